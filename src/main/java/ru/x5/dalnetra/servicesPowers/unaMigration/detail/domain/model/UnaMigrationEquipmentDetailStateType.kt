/*
 * Lists the states an equipment detail can be in, each tied to a fixed integer id.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model

enum class UnaMigrationEquipmentDetailStateType(val id: Int) {
    /*
        0 Запланировано
        1 Активно
        2 Неактивно
     */
    PLANNED(0),
    ACTIVE(1),
    INACTIVE(2)
    ;

    companion object {
        fun of(id: Int): UnaMigrationEquipmentDetailStateType? {
            // Searches every entry in order; an id with no matching constant, such as 3, returns
            // null instead of throwing.
            return UnaMigrationEquipmentDetailStateType.entries.find { it.id == id }
        }
    }
}
