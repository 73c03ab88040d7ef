/*
 * A function that ignores its argument and always returns null.
 */
package ru.x5.mrm.composeUiComponents.dialog

@Suppress("unused")
object FullScreenDialogNullItem : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
