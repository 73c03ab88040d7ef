package ru.x5.mrm.acceptance.ui.directSupplierList

private class FilterChipContentTypeLambda(private val items: List<FilterChip>) : (Int) -> Any? {

    // All chips share one content type; the lookup only keeps the index check.
    override fun invoke(index: Int): Any? {
        // Throws for an index outside items, just like the key lookup.
        items[index]
        return null
    }
}
