/*
 * Gives each vacation kind a fixed integer typeId, with OTHER as zero.
 */
package ru.x5.dalnetra.aura.common.database.model

@Deprecated("")
enum class VacationType(val typeId: Int) {
    OTHER(0),
    SINGLE(1), // Одиночный
    VACATION(2), // Отпуск
    MATERNITY(3), // Декрет
}
