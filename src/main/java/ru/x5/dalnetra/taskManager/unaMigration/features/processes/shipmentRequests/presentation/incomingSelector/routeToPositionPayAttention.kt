/*
 * Suspending lookup of the pay-attention string from the generated Compose resources for the
 * current locale, so callers must run inside a coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__pay_attention

import org.jetbrains.compose.resources.getString

internal suspend fun routeToPositionPayAttention(): String {
    return getString(Res.string.features_shipmen_requests__pay_attention)
}
