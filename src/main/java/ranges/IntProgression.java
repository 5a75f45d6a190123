/*
 * Describes an arithmetic progression of ints from first toward last by a non-zero step. The
 * constructor moves last onto the final value actually reachable from first. Iteration hands the
 * three fields to ProgressionIterator.
 */
package ranges;

import java.util.Iterator;

public abstract class IntProgression implements Iterable {
   public final int first;
   public final int last;
   public final int step;

   /**
    * Step 0 is rejected, and so is Integer.MIN_VALUE, because negating it to get the absolute step
    * would overflow.
    */
   public IntProgression(int start, int end, int step) {
      if (step == 0) {
         throw new IllegalArgumentException("Step must be non-zero.");
      } else if (step == Integer.MIN_VALUE) {
         throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
      } else {
         this.first = start;
         if (step > 0) {
            // Remainders are shifted into [0, step), because Java's % keeps the sign of the
            // dividend: -7 % 3 is -1 and becomes 2. For start 0, end 10, step 3, the remainders
            // are 1 and 0, so last becomes 9, giving 0, 3, 6, 9. When start is not below end, end
            // is kept as given.
            if (start < end) {
               // move the end back onto the last value reachable from start
               int endRem = end % step;
               if (endRem < 0) {
                  endRem += step;
               }

               int startRem = start % step;
               if (startRem < 0) {
                  startRem += step;
               }

               int diff = (endRem - startRem) % step;
               if (diff < 0) {
                  diff += step;
               }

               end -= diff;
            }
         } else {
            if (step >= 0) {
               throw new IllegalArgumentException("Step is zero.");
            }

            // For start 10, end 0, step -3, absStep is 3 and the remainders are 1 and 0, so end
            // rises by 1 to 1, giving 10, 7, 4, 1.
            if (start > end) {
               int absStep = -step;
               int startRem = start % absStep;
               if (startRem < 0) {
                  startRem += absStep;
               }

               int endRem = end % absStep;
               if (endRem < 0) {
                  endRem += absStep;
               }

               int diff = (startRem - endRem) % absStep;
               if (diff < 0) {
                  diff += absStep;
               }

               end += diff;
            }
         }

         this.last = end;
         this.step = step;
      }
   }

   @Override
   public final Iterator iterator() {
      return new ProgressionIterator(first, last, step);
   }
}
