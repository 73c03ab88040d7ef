/*
 * Maps a list index to contentType applied to items at that index; indices outside items throw.
 */
package ru.x5.mrm.inventory.local.v2.ui.list

class ScreenContentItemsContentType<T, K>(
    private val contentType: kotlin.jvm.functions.Function1<T, K>,
    private val items: List<T>,
) : kotlin.jvm.functions.Function1<Int, K> {
    override fun invoke(p: Int): K {
        return contentType(items[p])
    }
}
