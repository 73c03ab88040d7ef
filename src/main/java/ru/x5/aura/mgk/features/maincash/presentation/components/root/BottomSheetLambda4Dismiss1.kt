/*
 * Returns null for every argument, null included, from a single object.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private object BottomSheetLambda4Dismiss1 : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
