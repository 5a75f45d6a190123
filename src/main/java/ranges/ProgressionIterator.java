/*
 * Holds the next value and a hasNext flag instead of computing past the end. For first 1, last 7
 * and step 3 it yields 1, 4 and 7; at 7 it clears the flag rather than adding the step. A step
 * whose sign points away from last yields nothing.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates first, first + step, ... up to last inclusive; last must lie on the progression. The
 * end is found by comparing with last, so a last of Integer.MAX_VALUE does not overflow.
 */
public final class ProgressionIterator implements Iterator<Integer> {
    private final int step;
    private final int last;
    private boolean hasNext;
    private int next;

    public ProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = first;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
