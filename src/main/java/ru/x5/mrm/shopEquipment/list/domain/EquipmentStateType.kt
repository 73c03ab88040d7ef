/*
 * Stored equipment state codes and their sort ranks, looked up by code.
 */
package ru.x5.mrm.shopEquipment.list.domain

private const val PLANNED_ID = 0
private const val ACTIVE_ID = 1
private const val INACTIVE_ID = 2

/**
 * Sort ranks put active first, then planned, then inactive.
 */
private const val ACTIVE_SORT_ID = 0
private const val PLANNED_SORT_ID = 1
private const val INACTIVE_SORT_ID = 2

enum class EquipmentStateType(val id: Int, val sortId: Int) {
    /** Предстоящий */
    PLANNED(PLANNED_ID, PLANNED_SORT_ID),

    /** Активный */
    ACTIVE(ACTIVE_ID, ACTIVE_SORT_ID),

    /** Неактивный */
    INACTIVE(INACTIVE_ID, INACTIVE_SORT_ID);

    companion object {
        /**
         * Unknown codes, e.g. 5, give null.
         */
        fun of(id: Int): EquipmentStateType? = entries.find { it.id == id }
    }
}
