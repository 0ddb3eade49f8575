/*
 * Checks the expected behaviour of PLVSequenceWrapper chains: intermediate steps run lazily and
 * again from the source on every terminal call, the ordering and deduplication rules, reductions
 * and predicates, conversion to an Observable, and the consumer overloads of onEach and forEach.
 */
package com.pelrinex.foundationsdk.component.collection;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;

public class PLVSequenceWrapperTest {

    /**
     * Shared empty source used to check the empty-input cases of reduce, firstOrNull and all.
     */
    private static final PLVSequenceWrapper<Integer> EMPTY = PLVSequenceWrapper.wrap(Collections.<Integer>emptyList());

    @Test
    public void chainRunsAgainFromTheSourceOnEachTerminalCall() {
        List<Integer> seen = new ArrayList<>();
        PLVSequenceWrapper<Integer> chain = PLVSequenceWrapper.wrap(Arrays.asList(1, null, 2, 3, 4, 5))
                .filterNotNull()
                .onEach(x -> {
                    seen.add(x);
                    return Unit.INSTANCE;
                })
                .drop(1)
                .filter(x -> x != 4)
                .map(x -> x * 10)
                .take(2);
        // Nothing has run yet, since only a terminal call walks the chain.
        assertTrue(seen.isEmpty());
        // Trace: removing nulls gives 1,2,3,4,5; drop(1) gives 2,3,4,5; filtering out 4 gives
        // 2,3,5; map gives 20,30,50; take(2) keeps 20,30.
        assertEquals(Arrays.asList(20, 30), chain.toMutableList());
        assertEquals(Arrays.asList(20, 30), chain.toMutableList());
        // take still walks the source to its end
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 1, 2, 3, 4, 5), seen);

        // flatMap splices each inner sequence in place, so the order is a, A, b, B, and
        // joinToString with no arguments is expected to separate them with a comma and a space.
        PLVSequenceWrapper<String> letters = PLVSequenceWrapper.wrap(new String[]{"a", "b"})
                .flatMap(s -> PLVSequenceWrapper.just(s, s.toUpperCase()));
        assertEquals("a, A, b, B", letters.joinToString());

        // repeat(3) is expected to yield the indices 0, 1, 2.
        assertEquals(new LinkedHashSet<>(Arrays.asList(0, 1, 2)), PLVSequenceWrapper.repeat(3).toMutableSet());

        List<String> out = new ArrayList<>();
        letters.forEach(s -> {
            out.add(s);
            return Unit.INSTANCE;
        });
        assertEquals(Arrays.asList("a", "A", "b", "B"), out);
    }

    @Test
    public void sortedByIsStableWithNullKeysFirstAndDistinctKeepsFirstSeen() {
        PLVSequenceWrapper<String> words = PLVSequenceWrapper.just("cc", "x", "-", "a", "bb");
        // Keys are cc=2, x=1, -=null, a=1, bb=2; null sorts first and equal keys keep their input
        // order, giving -, x, a, cc, bb.
        assertEquals(Arrays.asList("-", "x", "a", "cc", "bb"),
                words.sortedBy(s -> s.equals("-") ? null : s.length()).toMutableList());
        assertEquals(Arrays.asList(3, 1, 2), PLVSequenceWrapper.just(3, 1, 3, 2, 1).distinct().toMutableList());
        // distinctBy keeps the first element for each first letter, dropping avocado and
        // blueberry.
        assertEquals(Arrays.asList("apple", "banana", "cherry"),
                PLVSequenceWrapper.just("apple", "avocado", "banana", "blueberry", "cherry")
                        .distinctBy(s -> s.charAt(0)).toMutableList());
    }

    @Test
    public void terminalReductionsAndPredicates() {
        PLVSequenceWrapper<Integer> numbers = PLVSequenceWrapper.just(3, 1, 4);
        assertEquals(Integer.valueOf(8), numbers.reduce((a, b) -> a + b));
        // A single element is returned without calling the reducer, even when it is null.
        assertNull(PLVSequenceWrapper.just((String) null).reduce((a, b) -> {
            throw new AssertionError("a single element is returned as it is");
        }));
        try {
            EMPTY.reduce((a, b) -> a + b);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Empty collection can't be reduced.", expected.getMessage());
        }
        // The accumulator is a String, so 3, 1 and 4 are concatenated after the initial value
        // rather than added.
        assertEquals(">314", numbers.fold(">", (acc, x) -> acc + x));
        assertEquals(Integer.valueOf(4), numbers.firstOrNull(x -> x > 3));
        assertNull(EMPTY.firstOrNull());
        assertEquals(Integer.valueOf(1), numbers.minBy(x -> x));
        assertEquals(Integer.valueOf(4), numbers.maxBy(x -> x));
        assertTrue(numbers.any(x -> x == 4));
        assertTrue(numbers.none(x -> x > 4));
        assertFalse(numbers.all(x -> x > 1));
        // all on an empty sequence is true whatever the predicate.
        assertTrue(EMPTY.all(x -> false));
    }

    @Test
    public void toObservableEmitsThenCompletesOrErrors() {
        PLVSequenceWrapper.just(1, 2, 3).map(x -> x * 2).toObservable().test().assertResult(2, 4, 6);
        RuntimeException boom = new RuntimeException("boom");
        // The exception thrown in map reaches the subscriber as onError after the values already
        // emitted, and no completion follows.
        PLVSequenceWrapper.just(1, 2).map(x -> {
            if (x == 2) {
                throw boom;
            }
            return x;
        }).toObservable().test().assertValues(1).assertError(boom).assertNotComplete();
    }

    @Test
    public void sugarConsumerFormsOfOnEachAndForEach() {
        List<Integer> seen = new ArrayList<>();
        List<Integer> out = new ArrayList<>();
        // These lambdas return nothing, so they target the void-returning overloads rather than
        // the Unit-returning ones used above.
        PLVSequenceWrapper.just(1, 2).onEach(x -> {
            seen.add(x);
        }).map(x -> x * 10).forEach(x -> {
            out.add(x);
        });
        assertEquals(Arrays.asList(1, 2), seen);
        assertEquals(Arrays.asList(10, 20), out);
    }
}
