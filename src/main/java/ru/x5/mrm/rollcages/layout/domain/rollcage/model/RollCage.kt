/*
 * Domain view of one roll cage; number, ui3 and daysOnStock are nullable.
 */
package ru.x5.mrm.rollcages.layout.domain.rollcage.model

class RollCage(
    val id: String,
    val number: String?,
    val ui3: String?,
    val status: RollCageStatus,
    val occupancyRate: Float,
    val daysOnStock: Int?
)
