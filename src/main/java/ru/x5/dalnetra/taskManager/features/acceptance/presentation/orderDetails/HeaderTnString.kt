/*
 * Suspends while it loads the localized text of the features_acceptance__tn string resource from
 * the generated Res bundle, then returns that text.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__tn
import org.jetbrains.compose.resources.getString

internal suspend fun headerTnString() = getString(Res.string.features_acceptance__tn)
