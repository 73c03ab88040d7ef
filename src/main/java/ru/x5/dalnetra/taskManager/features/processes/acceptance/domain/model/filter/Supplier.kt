package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter

import kotlinx.serialization.Serializable

/**
 * Encoded with kotlinx.serialization; only the supplier name is kept.
 */
@Serializable
class Supplier(
    val name: String
)
