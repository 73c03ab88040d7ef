/*
 * Turns a per-item content-type function into an index-based one by first reading items[index].
 */
package ru.x5.mrm.composeUiComponents.dialog

class FullScreenDialogItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
