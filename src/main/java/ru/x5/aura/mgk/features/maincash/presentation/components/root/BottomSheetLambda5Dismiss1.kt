/*
 * Always yields null no matter what argument it is given.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

private object BottomSheetLambda5Dismiss1 : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
