/*
 * Roll cage record with optional number and categories, status and action.
 */
package ru.x5.mrm.rollcages.palletSort.domain.rollcage.model

data class RollCage(
    val id: String,
    val number: String?,
    val category: String?,
    val subCategories: String?,
    val status: RollCageStatus,
    val action: RollCageAction,
)
