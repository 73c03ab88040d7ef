/*
 * Loads the localized counted-positions label from the generated acceptance string resources;
 * getString suspends while resolving it for the current environment.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__counted_positions
import org.jetbrains.compose.resources.getString

internal suspend fun countedPositionsLabel(): String =
    getString(Res.string.features_acceptance__counted_positions)
