/*
 * Single-argument function that ignores its input and always returns null.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object BottomSheetLambda2Dismiss3 : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
