/*
 * Maps a list index to the key of the item there.
 */
package ru.x5.mrm.printPriceTag.ui

private class ItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
