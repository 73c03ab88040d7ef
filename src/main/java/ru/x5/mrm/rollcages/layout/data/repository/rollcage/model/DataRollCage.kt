/*
 * Roll cage model; only number, ui3 and daysOnStock may be null.
 */
package ru.x5.mrm.rollcages.layout.data.repository.rollcage.model

class DataRollCage(
    val id: String,
    val number: String?,
    val ui3: String?,
    val status: String,
    val occupancyRate: Float,
    val daysOnStock: Int?
)
