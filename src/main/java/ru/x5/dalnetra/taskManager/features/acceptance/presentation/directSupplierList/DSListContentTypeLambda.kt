package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.model.FilterChip

/** Content type lambda for itemsIndexed: reads the item and returns null for every index. */
private class DSListContentTypeLambda(private val items: List<FilterChip>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Returning null gives every chip one shared content type, but the read still throws on an
        // out-of-range index.
        items[index]
        return null
    }
}
