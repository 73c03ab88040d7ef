/*
 * Takes any two values and does nothing with either of them.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

class OpenClearScanHandler : (Any?, Any?) -> Unit
{
    // No-op completion callback
    override fun invoke(any1: Any?, any2: Any?) { }
}
