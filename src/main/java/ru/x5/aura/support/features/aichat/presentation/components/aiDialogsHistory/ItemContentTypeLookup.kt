/*
 * Adapts an item-based content-type function to an index-based one by applying it to items[index].
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

private class ItemContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
