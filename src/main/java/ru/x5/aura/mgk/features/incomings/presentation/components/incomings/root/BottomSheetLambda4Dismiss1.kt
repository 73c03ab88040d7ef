/*
 * Single-argument function that ignores its input and always returns null.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object BottomSheetLambda4Dismiss1 : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
