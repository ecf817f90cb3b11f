/*
 * An immutable pair of keys with value equality. toString shows a single key when both are equal.
 */
package app.media;

public final class ValuePair {
   public final Key first;
   public final Key second;

   public ValuePair(Key first, Key second) {
      super();
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(other != null) {
         Class otherClass = other.getClass();
         // Exact class comparison; instances of any other class are never equal.
         if(ValuePair.class == otherClass) {
            ValuePair pair = (ValuePair)other;
            // Throws a NullPointerException if this pair's first or second is null.
            if((this.first.equals(pair.first)) && (this.second.equals(pair.second))) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // For example, key hashes 2 and 5 give 2 * 31 + 5 = 67; swapping the keys gives 67 + ...
      // namely 5 * 31 + 2 = 157, so order matters.
      return this.first.hashCode() * 31 + this.second.hashCode();
   }

   @Override
   public final String toString() {
      Key firstKey = this.first;
      String prefix = "[" + firstKey.toString();
      Key secondKey = this.second;
      // A pair of keys a and b prints as "[a, b]", and a pair of two equal keys prints as "[a]".
      return prefix + ((firstKey.equals(secondKey)) ? "" : ", " + secondKey.toString()) + "]";
   }
}
