/*
 * Maps a list index to key applied to the item at that index; indices outside items throw.
 */
package ru.x5.mrm.inventory.local.v2.ui.list

class ScreenContentItemsKeySelector<T, K>(
    private val key: kotlin.jvm.functions.Function1<T, K>,
    private val items: List<T>,
) : kotlin.jvm.functions.Function1<Int, K> {
    override fun invoke(p: Int): K {
        return key(items[p])
    }
}
