package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

/**
 * Maps an index of [items] to the key of the item at that index.
 */
class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        // Throws IndexOutOfBoundsException if index is outside items. The item passed to key may
        // be null.
        return key.invoke(index, items[index])
    }
}
