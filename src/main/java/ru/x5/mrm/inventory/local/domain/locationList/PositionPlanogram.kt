/*
 * Holds one planogram placement of an item: rack, shelf, position, shelf quantity and style.
 */
package ru.x5.mrm.inventory.local.domain.locationList

class PositionPlanogram(
    val id: Long,
    val itemId: Long,
    val merchandiseGroupName: String?,
    val rackNumber: Int?,
    val shelfNumber: Int?,
    val positionNumber: Int?,
    val quantityOnShelf: Int?,
    val style: String?,

    )
