/*
 * Turns an integer equipment state code into PLANNED, ACTIVE or INACTIVE.
 */
package ru.x5.mrm.shopEquipment.detail.domain.detail

private const val PLANNED_ID = 0
private const val ACTIVE_ID = 1
private const val INACTIVE_ID = 2

/**
 * Enum of possible Equipment state going from backend
 */

enum class EquipmentDetailStateType(val id: Int) {
    PLANNED(PLANNED_ID),
    ACTIVE(ACTIVE_ID),
    INACTIVE(INACTIVE_ID);

    companion object {
        fun of(id: Int): EquipmentDetailStateType? {
            // Returns the first entry whose id matches; an unknown code yields null.
            return entries.firstOrNull { id == it.id }
        }
    }
}
