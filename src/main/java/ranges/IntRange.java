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
      boolean result;
      if (other instanceof IntRange) {
         if (!this.isEmpty() || !((IntRange)other).isEmpty()) {
            IntRange range = (IntRange)other;
            if (this.first != range.first || this.last != range.last) {
               result = false;
               return result;
            }
         }

         result = true;
         return result;
      } else {
         result = false;
         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Every empty range hashes to -1 so that hashing agrees with equals. A non-empty range uses
      // first * 31 + last, which may wrap around.
      boolean empty = this.isEmpty();
      int hash = -1;
      if (!empty) {
         hash = this.first * 31 + this.last;
      }

      return hash;
   }

   public final boolean isEmpty() {
      boolean empty;
      if (this.first > this.last) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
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
