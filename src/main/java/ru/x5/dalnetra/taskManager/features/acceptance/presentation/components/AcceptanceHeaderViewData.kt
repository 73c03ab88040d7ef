/*
 * Holds the header's name, PLU and optional veterinary status type and text; as a data class it
 * compares by value and supports copy.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType

data class AcceptanceHeaderViewData(
    val name: String,
    val plu: String,
    val vetStatusType: VeterinaryStatusType?,
    val vetStatus: String?
)
