/*
 * Step-1 progression with value semantics. Every empty range is equal to every other and hashes to
 * -1; non-empty ranges compare by first and last, and print as "first..last".
 */
package ranges;

public final class IntRange extends IntProgression {
   static {
      new IntRange(1, 0);
   }

   public IntRange(int start, int end) {
      super(start, end, 1);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof IntRange) {
         // Two empty ranges are equal even with different bounds, so 5..3 equals 2..1.
         if (!this.isEmpty() || !((IntRange)other).isEmpty()) {
            IntRange range = (IntRange)other;
            if (this.first != range.first || this.last != range.last) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int hash = -1;
      if (!this.isEmpty()) {
         // For 2..5 the hash is 2 * 31 + 5 = 67.
         hash = this.first * 31 + this.last;
      }

      return hash;
   }

   public final boolean isEmpty() {
      return this.first > this.last;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.first);
      builder.append("..");
      builder.append(this.last);
      return builder.toString();
   }
}
