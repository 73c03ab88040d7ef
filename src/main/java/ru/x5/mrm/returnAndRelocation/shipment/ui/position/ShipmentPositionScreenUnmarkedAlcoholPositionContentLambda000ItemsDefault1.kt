/*
 * Default per-item function that returns null for every argument.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

object ShipmentPositionScreenUnmarkedAlcoholPositionContentLambda000ItemsDefault1 : Function1<Any?, Void?> {
    public override fun invoke(it: Any?): Void? = null
}
