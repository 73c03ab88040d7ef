/*
 * Turns a key function of index and chip into a key lookup by index alone.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

private class FilterChipKeyLambda(
    private val items: List<FilterChip>,
    private val key: (index: Int, item: FilterChip) -> Any
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
