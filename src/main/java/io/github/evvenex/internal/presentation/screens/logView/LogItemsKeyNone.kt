/*
 * Key function that returns null for every item.
 */
package io.github.evvenex.internal.presentation.screens.logView

internal object LogItemsKeyNone : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
