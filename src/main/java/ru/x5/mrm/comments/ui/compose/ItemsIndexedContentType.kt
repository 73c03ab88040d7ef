/*
 * Per-index content-type lookup that gives null for every index within the list's bounds.
 */
package ru.x5.mrm.comments.ui.compose

class ItemsIndexedContentType(
    private val items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
