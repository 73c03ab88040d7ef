/*
 * Holds one category row of the local inventory report; every field is nullable, so callers must
 * handle missing values.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model

data class LocalInventoryCategory(
    val ui3: String?,
    val pluCount: Int?,
    val lossesPct: Double?,
    val lossesValue: Int?,
    val dateLi: String?,
)
