package com.belrozo.videobox.viewmodel.helper

import java.util.LinkedList

/**
 * [LinkedList] that drops its oldest elements once [maxSize] is reached.
 *
 * @param maxSize The maximum size.
 */
class MaxSizeList<T>(private val maxSize: Int) : LinkedList<T>() {

    override fun add(element: T): Boolean {
        // Evicts the head, so the newest element is always at the tail.
        if (size >= maxSize) {
            removeFirst()
        }
        return super.add(element)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        // A batch larger than maxSize is rejected rather than trimmed.
        if (elements.size > maxSize) {
            throw RuntimeException("elements is too large!")
        }
        // Example: with maxSize 5 and size 4, adding 3 gives endIndex 2, so the two oldest are
        // dropped and the size ends at 5.
        if (size + elements.size >= maxSize) {
            val startIndex = 0
            val endIndex = size + elements.size - maxSize
            removeRange(startIndex, endIndex)
        }
        return super.addAll(elements)
    }

    override fun removeAt(index: Int): T = super.removeAt(index)

    override fun add(index: Int, element: T) {
        if (index == size) {
            add(element)
            return
        }
        // Eviction happens first, so index refers to positions after the head is gone.
        if (size >= maxSize) {
            removeFirst()
        }
        super.add(index, element)
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        if (elements.size > maxSize) {
            throw RuntimeException("elements is too large!")
        }
        val oldSize = size
        if (size + elements.size >= maxSize) {
            val startIndex = 0
            val endIndex = size + elements.size - maxSize
            removeRange(startIndex, endIndex)
        }
        // An index up to the old size that the eviction put past the end appends, as in add(index, element).
        return super.addAll(if (index in size..oldSize) size else index, elements)
    }

    companion object {
        private const val serialVersionUID = 7091164135301319828L
    }
}
