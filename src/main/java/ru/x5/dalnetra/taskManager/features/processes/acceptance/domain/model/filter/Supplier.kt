package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Encoded with kotlinx.serialization; only the supplier name is kept.
 */
@Serializable
class Supplier(
    val name: String,
    /** The supplier that the filter being edited holds (the list marks it). */
    @Transient val selected: Boolean = false,
)
