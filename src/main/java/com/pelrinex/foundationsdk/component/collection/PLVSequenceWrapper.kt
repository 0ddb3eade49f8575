/*
 * Builds lazy, push-based pipelines. Each wrapper's consume feeds every element to a sink
 * callback, and operators such as map, filter, take and drop return new wrappers whose consume
 * calls the upstream consume with a transformed sink. Nothing runs until a terminal call such as
 * toMutableList, fold, reduce, forEach or an Observable subscription drives the chain. Each
 * terminal call re-runs the whole chain from its source. sortedBy, distinct and distinctBy instead
 * collect the upstream when they are called and wrap a snapshot.
 */
package com.pelrinex.foundationsdk.component.collection

import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import io.reactivex.Observable

abstract class PLVSequenceWrapper<T> {

    companion object {
        @JvmStatic
        fun <T> wrap(iterable: Iterable<T>): PLVSequenceWrapper<T> = object : PLVSequenceWrapper<T>() {
            override fun consume(sink: (T) -> Unit) {
                for (item in iterable) {
                    sink(item)
                }
            }
        }

        @JvmStatic
        fun <T> wrap(array: Array<T>): PLVSequenceWrapper<T> = wrap(array.toList())

        @JvmStatic
        fun <T> just(vararg elements: T): PLVSequenceWrapper<T> = wrap(elements.toList())

        @JvmStatic
        fun <T> repeat(n: Int): PLVSequenceWrapper<Int> = object : PLVSequenceWrapper<Int>() {
            override fun consume(sink: (Int) -> Unit) {
                for (i in 0 until n) {
                    sink(i)
                }
            }
        }
    }

    fun <R> map(mapper: (T) -> R): PLVSequenceWrapper<R> = object : PLVSequenceWrapper<R>() {
        override fun consume(sink: (R) -> Unit) {
            // The label targets the upstream wrapper; an unlabeled consume would call this
            // anonymous object's own consume and recurse without end.
            this@PLVSequenceWrapper.consume { sink(mapper(it)) }
        }
    }

    fun <R> flatMap(mapper: (T) -> PLVSequenceWrapper<R>): PLVSequenceWrapper<R> = object : PLVSequenceWrapper<R>() {
        override fun consume(sink: (R) -> Unit) {
            // Each inner sequence is pushed completely into the sink before the next upstream
            // element is mapped.
            this@PLVSequenceWrapper.consume { mapper(it).consume(sink) }
        }
    }

    fun filter(predicate: (T) -> Boolean): PLVSequenceWrapper<T> = object : PLVSequenceWrapper<T>() {
        override fun consume(sink: (T) -> Unit) {
            this@PLVSequenceWrapper.consume {
                if (predicate(it)) {
                    sink(it)
                }
            }
        }
    }

    /**
     * The result is still typed T, so callers get no non-null type from it.
     */
    fun filterNotNull(): PLVSequenceWrapper<T> = filter { it != null }

    fun take(n: Int): PLVSequenceWrapper<T> = object : PLVSequenceWrapper<T>() {
        override fun consume(sink: (T) -> Unit) {
            // The counter lives inside consume, so every terminal run starts counting from zero
            // again.
            var count = 0
            this@PLVSequenceWrapper.consume {
                // Upstream is not stopped after n elements. take(2) over five elements still
                // visits all five and only discards the last three, so upstream onEach side
                // effects run for every element.
                if (count < n) {
                    count++
                    sink(it)
                }
            }
        }
    }

    fun drop(n: Int): PLVSequenceWrapper<T> = object : PLVSequenceWrapper<T>() {
        override fun consume(sink: (T) -> Unit) {
            var count = 0
            this@PLVSequenceWrapper.consume {
                // drop(2) over a, b, c sends only c downstream.
                if (count < n) {
                    count++
                } else {
                    sink(it)
                }
            }
        }
    }

    /**
     * A null key compares as smaller than any other key, so elements whose selector returns null
     * come first.
     */
    fun <R : Comparable<R>> sortedBy(selector: (T) -> R?): PLVSequenceWrapper<T> = wrap(toMutableList().sortedBy(selector))

    /**
     * mutableSetOf keeps first-occurrence order and compares elements by equals and hashCode.
     */
    fun distinct(): PLVSequenceWrapper<T> = wrap(toMutableSet())

    fun <K> distinctBy(selector: (T) -> K): PLVSequenceWrapper<T> {
        val set = HashSet<K>()
        val list = ArrayList<T>()
        toMutableList().forEach {
            val key = selector(it)
            // add returns false for a key already seen, so only the first element for each key is
            // kept.
            if (set.add(key)) {
                list.add(it)
            }
        }
        return wrap(list)
    }

    fun onEach(consumer: (T) -> Unit): PLVSequenceWrapper<T> = object : PLVSequenceWrapper<T>() {
        override fun consume(sink: (T) -> Unit) {
            this@PLVSequenceWrapper.consume {
                consumer(it)
                sink(it)
            }
        }
    }

    fun onEach(consumer: PLVSugarUtil.Consumer<T>): PLVSequenceWrapper<T> = onEach { consumer.accept(it) }

    fun toMutableList(): MutableList<T> = mutableListOf<T>().apply {
        consume { add(it) }
    }

    fun toMutableSet(): MutableSet<T> = mutableSetOf<T>().apply {
        consume { add(it) }
    }

    fun toObservable(): Observable<T> = Observable.create { emitter ->
        consume { emitter.onNext(it) }
        emitter.onComplete()
    }

    fun reduce(reducer: (T, T) -> T): T {
        // Sentinel marking that no element has been seen yet
        val notSet = object {}
        // A sentinel is used rather than null so that null elements can still be reduced. Folding
        // [3, 4] with addition takes 3 first, then yields 7.
        var result: Any? = notSet
        consume { result = if (result === notSet) it else reducer(result as T, it) }
        if (result === notSet) {
            throw IllegalStateException("Empty collection can't be reduced.")
        }
        return result as T
    }

    fun <R> fold(initial: R, reducer: (R, T) -> R): R {
        var result = initial
        consume { result = reducer(result, it) }
        return result
    }

    fun forEach(consumer: (T) -> Unit) = consume(consumer)

    fun forEach(consumer: PLVSugarUtil.Consumer<T>) = consume { consumer.accept(it) }

    @JvmOverloads
    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        transform: ((T) -> CharSequence)? = null
    ): String = toMutableList().joinToString(separator, prefix, postfix, transform = transform)

    @JvmOverloads
    fun firstOrNull(predicate: ((T) -> Boolean) = { true }): T? = toMutableList().firstOrNull(predicate)

    fun <R : Comparable<R>> minBy(selector: (T) -> R): T? = toMutableList().minByOrNull(selector)

    fun <R : Comparable<R>> maxBy(selector: (T) -> R): T? = toMutableList().maxByOrNull(selector)

    fun any(predicate: (T) -> Boolean): Boolean = toMutableList().any(predicate)

    fun none(predicate: (T) -> Boolean): Boolean = toMutableList().none(predicate)

    fun all(predicate: (T) -> Boolean): Boolean = toMutableList().all(predicate)

    /**
     * Implementations push each element to sink once, in order.
     */
    protected abstract fun consume(sink: (T) -> Unit)

}
