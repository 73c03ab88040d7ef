/*
 * Maps a list index to the content type of the item there.
 */
package ru.x5.mrm.printPriceTag.ui

private class ItemContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
