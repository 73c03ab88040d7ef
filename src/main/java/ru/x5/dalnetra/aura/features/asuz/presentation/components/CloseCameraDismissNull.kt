/*
 * Single shared callback that ignores its argument and always returns null.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

@Suppress("FunctionNaming")
object CloseCameraDismissNull : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
