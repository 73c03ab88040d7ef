/*
 * Ignores its single argument and always returns null, as one shared object.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private object BottomSheetLambda1Dismiss1 : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
