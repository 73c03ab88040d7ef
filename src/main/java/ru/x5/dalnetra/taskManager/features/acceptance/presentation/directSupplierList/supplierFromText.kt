/*
 * Reads the features_acceptance__supplier_from_a string resource with no format arguments,
 * suspending while Compose resources load it for the current environment.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__supplier_from_a

import org.jetbrains.compose.resources.getString

internal suspend fun supplierFromText(): String =
    getString(Res.string.features_acceptance__supplier_from_a)
