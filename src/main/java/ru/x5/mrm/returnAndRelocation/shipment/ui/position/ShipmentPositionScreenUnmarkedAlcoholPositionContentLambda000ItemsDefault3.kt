/*
 * Index-based wrapper for the content-type function: it applies contentType to items[index] and
 * returns the result unchanged.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

class ShipmentPositionScreenUnmarkedAlcoholPositionContentLambda000ItemsDefault3(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    public override fun invoke(index: Int): Any? = this.contentType.invoke(this.items[index])
}
