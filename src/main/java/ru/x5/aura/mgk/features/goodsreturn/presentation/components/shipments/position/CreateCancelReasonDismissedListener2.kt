/*
 * Singleton two-argument function that ignores both arguments and does nothing.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

object CreateCancelReasonDismissedListener2 : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {}
}
