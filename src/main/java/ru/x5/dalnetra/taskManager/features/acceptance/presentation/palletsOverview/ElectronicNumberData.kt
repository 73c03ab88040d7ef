/*
 * Reads the short electronic transport number label from generated Compose resources, suspending
 * because getString loads resources asynchronously.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__electronic_transport_number_short
import org.jetbrains.compose.resources.getString

private suspend fun electronicNumberData(): String = getString(Res.string.features_acceptance__electronic_transport_number_short)
