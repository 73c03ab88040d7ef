/*
 * Error callback that passes every Throwable it receives to the screen's postError.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

internal class ShipmentPositionScreenScreenContent2131(
    private val receiver: ShipmentPositionScreen,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        receiver.postError(throwable)
    }
}
