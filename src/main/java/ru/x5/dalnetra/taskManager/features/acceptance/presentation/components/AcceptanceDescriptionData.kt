package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType

/**
 * Holds a product's name and PLU, with an optional veterinary status type and status text.
 */
data class AcceptanceDescriptionData(
    val name: String,
    val plu: String,
    val vetStatusType: VeterinaryStatusType?,
    val vetStatus: String?
)
