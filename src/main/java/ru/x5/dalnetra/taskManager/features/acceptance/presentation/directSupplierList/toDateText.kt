/*
 * Reads the features_acceptance__to string resource and inserts dateToString as its format
 * argument, suspending while Compose resources load it.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__to

import org.jetbrains.compose.resources.getString

internal suspend fun toDateText(dateToString: String): String =
    getString(Res.string.features_acceptance__to, dateToString)
