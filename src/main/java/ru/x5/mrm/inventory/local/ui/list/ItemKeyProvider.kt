/*
 * Maps an index to the non-null key computed for that item.
 */
package ru.x5.mrm.inventory.local.ui.list

private class ItemKeyProvider(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
