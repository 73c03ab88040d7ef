package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model

/**
 * A position of an arrival found by its PLU: its id and its item type ("ALCOHOL" opens the alcohol
 * acceptance).
 */
data class ItemIdWithType(
    val id: String,
    val type: String,
)
