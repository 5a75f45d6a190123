/*
 * Checks IntRange and IntProgression: iteration, end points, step checks, equality and text.
 * values() collects any Iterable into a list so whole sequences compare with equals. progression()
 * builds IntProgression through an empty anonymous subclass, so its constructor runs with the
 * test's arguments as they are.
 */
package com.valrolio.foodadditives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import ranges.IntProgression;
import ranges.IntRange;

/** The ranges library part. */
public class RangesTest {

    private static List<Object> values(Iterable<?> progression) {
        List<Object> values = new ArrayList<>();
        progression.forEach(values::add);
        return values;
    }

    private static IntProgression progression(int start, int end, int step) {
        return new IntProgression(start, end, step) {
        };
    }

    @Test
    public void rangesIterateTheirValues() {
        assertEquals(List.of(1, 2, 3, 4), values(new IntRange(1, 4)));
        assertEquals(List.of(), values(new IntRange(4, 1)));
        Iterator<?> iterator = new IntRange(1, 1).iterator();
        // A one-value range gives 1 once; a second next() must throw.
        iterator.next();
        assertThrows(NoSuchElementException.class, iterator::next);
    }

    @Test
    public void progressionsEndOnTheirLastElementWithoutOverflow() {
        // From 1 by 4 the values are 1, 5 and 9; the next one, 13, passes the end of 10.
        assertEquals(List.of(1, 5, 9), values(progression(1, 10, 4)));
        assertEquals(List.of(10, 6, 2), values(progression(10, 1, -4)));
        // A negative step with the start below the end gives nothing.
        assertEquals(List.of(), values(progression(1, 10, -1)));
        int max = Integer.MAX_VALUE;
        // From MAX_VALUE-2 by 2 the last value is MAX_VALUE exactly; one more step would wrap
        // around to a negative int, so iteration must stop on the last element instead of
        // computing the next one.
        assertEquals(List.of(max - 2, max), values(progression(max - 2, max, 2)));
    }

    @Test
    public void zeroAndMinValueStepsAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> progression(1, 2, 0));
        // Integer.MIN_VALUE is rejected like 0; in int arithmetic -MIN_VALUE is MIN_VALUE again.
        assertThrows(IllegalArgumentException.class, () -> progression(1, 2, Integer.MIN_VALUE));
    }

    @Test
    public void emptyRangesAreEqualAndHashToMinusOne() {
        // Any two empty ranges are equal whatever their bounds, and all of them hash to -1.
        assertEquals(new IntRange(4, 1), new IntRange(9, 0));
        assertEquals(-1, new IntRange(4, 1).hashCode());
        assertNotEquals(new IntRange(1, 4), new IntRange(1, 5));
        assertEquals(new IntRange(1, 4).hashCode(), new IntRange(1, 4).hashCode());
        assertEquals("1..4", new IntRange(1, 4).toString());
    }
}
