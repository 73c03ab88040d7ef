package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.model.FilterChip

/** Key lambda for itemsIndexed: applies [key] to the index and the item at that index. */
private class DSListKeyLambda(
    private val key: (Int, FilterChip) -> Any,
    private val items: List<FilterChip>,
) : (Int) -> Any {
    /**
     * The index must be within 0 until items.size; key receives both that index and its item.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
