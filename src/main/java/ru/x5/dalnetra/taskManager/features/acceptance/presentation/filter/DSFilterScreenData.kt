/*
 * Serializable payload carrying the supplier list and the filter currently applied.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter.DSFilter
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter.Supplier

/**
 * Both properties are required, since neither has a default value.
 */
@Serializable
data class DSFilterScreenData(
    val suppliers: List<Supplier>,
    val currentFilter: DSFilter,
)
