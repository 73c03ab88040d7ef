/*
 * Navigation events leaving the bound roll cages screen. Scan and Back carry no data, while the
 * others pass the pallet, roll cage and optional product identifiers onward.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.model

sealed class BoundRollCagesRouteEvent {
    object Scan : BoundRollCagesRouteEvent()
    object Back : BoundRollCagesRouteEvent()
    class Complete(val palletId: String) : BoundRollCagesRouteEvent()
    class RollCageProducts(
        val palletNumber: String,
        val rollCageId: String,
        val rollCageNumber: String?,
    ) :
        BoundRollCagesRouteEvent()
    /**
     * Same fields as RollCageProducts plus a nullable plu.
     */
    class Product(
        val palletNumber: String,
        val rollCageId: String,
        val rollCageNumber: String?,
        val plu: String?,
    ) : BoundRollCagesRouteEvent()
}
