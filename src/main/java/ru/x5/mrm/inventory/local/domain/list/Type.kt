package ru.x5.mrm.inventory.local.domain.list

/**
 * Описывает тип инвентаризации.
 */
enum class Type {
    /**
     * Constant names and order set name and ordinal. Renaming or reordering changes both.
     */
    MANUAL,
    AUTO,
    SAP,
    SCHEDULE,
}
