/*
 * Loads the localized counted-total caption from the acceptance feature's generated Compose string
 * resources, suspending while getString resolves it for the current environment.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__count_counted_total
import org.jetbrains.compose.resources.getString

internal suspend fun countCountedTotalText(): String =
    getString(Res.string.features_acceptance__count_counted_total)
