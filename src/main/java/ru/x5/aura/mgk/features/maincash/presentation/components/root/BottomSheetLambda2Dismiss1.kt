/*
 * Every call returns null whatever it gets; the object has no state.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private object BottomSheetLambda2Dismiss1 : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
