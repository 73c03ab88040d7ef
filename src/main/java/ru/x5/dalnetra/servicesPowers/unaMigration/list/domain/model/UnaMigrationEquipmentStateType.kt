/*
 * Lists the equipment states, gives each a lookup id and a separate sort position, and maps a
 * numeric id back to its state.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model

private const val PLANNED_ID = 0
private const val ACTIVE_ID = 1
private const val INACTIVE_ID = 2

/**
 * Sort positions differ from ids: ACTIVE sorts first (0), then PLANNED (1), then INACTIVE (2).
 */
private const val PLANNED_SORT_ID = 1
private const val ACTIVE_SORT_ID = 0
private const val INACTIVE_SORT_ID = 2

enum class UnaMigrationEquipmentStateType(
    val id: Int,
    val sortId: Int
) {
    PLANNED(
        id = PLANNED_ID,
        sortId =  PLANNED_SORT_ID
    ),
    ACTIVE(id = ACTIVE_ID,
        sortId = ACTIVE_SORT_ID
    ),
    INACTIVE(
        id = INACTIVE_ID,
        sortId = INACTIVE_SORT_ID
    );

    companion object {
        /**
         * Returns null for an id that matches no entry, for example of(5).
         */
        fun of(id: Int): UnaMigrationEquipmentStateType? =
            entries.firstOrNull { it.id == id }
    }
}
