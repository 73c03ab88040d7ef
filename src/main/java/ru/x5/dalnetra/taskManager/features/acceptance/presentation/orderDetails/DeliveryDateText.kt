/*
 * Loads the localized delivery-date caption from the generated acceptance string resources;
 * getString suspends while resolving it for the current environment.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__delivery_date
import org.jetbrains.compose.resources.getString

internal suspend fun deliveryDateText(): String =
    getString(Res.string.features_acceptance__delivery_date)
