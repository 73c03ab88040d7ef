/*
 * Holds one roll cage's id and status, plus nullable descriptive fields.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.model

data class DataRollCage(
    val id: String,
    val number: String?,
    val category: String?,
    val subCategories: String?,
    val status: String,
    val action: String?,
)
