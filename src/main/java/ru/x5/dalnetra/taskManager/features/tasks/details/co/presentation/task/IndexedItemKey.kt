/*
 * Adapts a two-argument key function into an index-only one; an out-of-range index throws from the
 * list lookup.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

public class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any>,
): (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
