/*
 * Turns a per-item key function into an index-based one by applying key to items[index]; an
 * out-of-range index throws.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

class ShipmentPositionScreenUnmarkedAlcoholPositionContentLambda000ItemsDefault2(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    public override fun invoke(index: Int): Any? = this.key.invoke(this.items[index])
}
