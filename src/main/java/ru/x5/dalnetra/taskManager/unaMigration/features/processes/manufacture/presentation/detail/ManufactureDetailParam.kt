/*
 * Bundles a Manufacture, one ManufactureProduct and a flag for whether the product was entered
 * manually into a single value object.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail

import kotlinx.serialization.Serializable

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.Manufacture
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.ManufactureProduct

/**
 * kotlinx.serialization can encode this value only if Manufacture and ManufactureProduct are
 * serializable too.
 */
@Serializable
data class ManufactureDetailParam(
    val manufacture: Manufacture,
    val product: ManufactureProduct,
    val isManuallyEntered: Boolean,
)
