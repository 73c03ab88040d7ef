/*
 * Enumerates absence kinds, each carrying a fixed integer typeId from 0 to 3.
 */
package ru.x5.dalnetra.aura.features.schedule.domain.model

enum class VacationType(val typeId: Int) {
    OTHER(0), SINGLE(1), VACATION(2), MATERNITY(3)
}
