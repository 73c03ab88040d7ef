/*
 * Singleton one-argument function that ignores its argument and always returns null.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

object CreateCancelReasonDismissed3 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
