/*
 * Returns the key of the item at the given index; an index outside the list throws.
 */
package io.github.evvenex.internal.presentation.screens.logView

internal class LogItemsKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = key(items[index])
}
