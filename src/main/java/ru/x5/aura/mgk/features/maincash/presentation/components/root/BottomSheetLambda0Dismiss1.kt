/*
 * Returns null for any argument, from one shared singleton object.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private object BottomSheetLambda0Dismiss1 : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
