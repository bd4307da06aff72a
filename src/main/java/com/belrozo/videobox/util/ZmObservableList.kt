/*
 * Each mutating call runs the ArrayList operation first and then, through forEachObserver, calls
 * the matching r63 callback and then onSizeChanged on every registered observer. Methods that
 * return Boolean pass the superclass result through runIf, so observers are not notified when
 * nothing changed. clear, removeAt and add(index, element) always notify. Observers are held in a
 * HashSet, so registering one observer twice has no extra effect, and they are called in no fixed
 * order.
 */
package com.belrozo.videobox.util

import us.zoom.proguard.r63

/**
 * [ArrayList] that notifies every registered observer when elements are added or removed,
 * when the list is cleared and when its size changes.
 */
class ZmObservableList<E> : ArrayList<E>() {
    /**
     * Registered observers; a HashSet keeps each observer once and gives no call order.
     */
    private val observers = HashSet<r63<E>>()

    // Runs function only when element is true and returns element unchanged.
    private inline fun runIf(element: Boolean, function: () -> Unit): Boolean {
        if (element) {
            function()
        }
        return element
    }

    private fun forEachObserver(function: (r63<E>) -> Unit) {
        observers.forEach {
            function(it)
        }
    }

    override fun add(element: E) = runIf(super.add(element)) {
        forEachObserver {
            it.onAdded(element)
            it.onSizeChanged()
        }
    }

    override fun addAll(elements: Collection<E>) = runIf(super.addAll(elements)) {
        forEachObserver {
            it.onAdded(elements)
            it.onSizeChanged()
        }
    }

    fun addObserver(observer: r63<E>) {
        observers.add(observer)
    }

    /**
     * Observers are notified even when the list was already empty.
     */
    override fun clear() {
        super.clear()
        forEachObserver {
            it.onClear()
            it.onSizeChanged()
        }
    }

    override val size: Int
        get() = super.size

    override fun removeAll(elements: Collection<E>): Boolean {
        // target is filled before the removal, while contains can still find the elements. It
        // keeps duplicates from the argument, so removing [a, a] from a list that holds a reports
        // a twice.
        val target = ArrayList<E>()
        elements.forEach {
            if (this.contains(it)) {
                target.add(it)
            }
        }

        return runIf(super.removeAll(elements.toSet())) {
            forEachObserver {
                it.onRemoved(target)
                it.onSizeChanged()
            }
        }
    }

    /**
     * An out-of-range index throws before any observer is called.
     */
    override fun removeAt(index: Int): E {
        val removedElement = super.removeAt(index)
        forEachObserver {
            it.onRemoved(removedElement)
            it.onSizeChanged()
        }
        return removedElement
    }

    fun removeObserver(observer: r63<E>) {
        observers.remove(observer)
    }

    override fun remove(element: E) = runIf(super.remove(element)) {
        forEachObserver {
            it.onRemoved(element)
            it.onSizeChanged()
        }
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        // This collects every element of this list that is not in the argument, including repeats,
        // before retaining. For example, the list [a, b, b] retained against [a] reports [b, b].
        val target = ArrayList<E>()
        forEach {
            if (!elements.contains(it)) {
                target.add(it)
            }
        }
        return runIf(super.retainAll(elements.toSet())) {
            forEachObserver {
                it.onRemoved(target)
                it.onSizeChanged()
            }
        }
    }

    override fun addAll(index: Int, elements: Collection<E>) = runIf(super.addAll(index, elements)) {
        forEachObserver {
            it.onAdded(elements)
            it.onSizeChanged()
        }
    }

    override fun add(index: Int, element: E) {
        super.add(index, element)
        forEachObserver {
            it.onAdded(element)
            it.onSizeChanged()
        }
    }
}
