/*
 * Two-argument callback whose invoke defers to invoke_2, which ignores its inputs.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

class DefaultShipmentPositionOverviewComponentCreatePrintComponentLambda0Dismiss2 : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        invoke_2(p1, p2)
    }

    fun invoke_2(o: Any?, oldConfiguration: Any?) {
    }
}
