/*
 * Carries an item's name and plu, with an optional veterinary status given both as a type and as
 * text.
 */
package ru.x5.mrm.acceptance.ui.components

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType

data class AcceptanceDescriptionData(
    val name: String,
    val plu: String,
    val vetStatusType: VeterinaryStatusType?,
    val vetStatus: String?,
)
