/*
 * Data class carrying a product's name, PLU and optional veterinary status fields.
 */
package ru.x5.mrm.acceptance.ui.components

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType

data class AcceptanceHeaderViewData(
    val name: String,
    val plu: String,
    val vetStatusType: VeterinaryStatusType?,
    val vetStatus: String?,
)
