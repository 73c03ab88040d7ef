/*
 * Returns null for any input; one singleton serves every caller.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private object BottomSheetLambda3Dismiss1 : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
