/*
 * Suspending lookup of the counting-recyclables quantity-in-packages string from the generated
 * Compose resources for the current locale, so callers must run inside a coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__when_counting_recyclables_you_must_indicate_quantity_in_packages

import org.jetbrains.compose.resources.getString

internal suspend fun routeToPositionCountingRecyclables(): String {
    return getString(Res.string.features_shipmen_requests__when_counting_recyclables_you_must_indicate_quantity_in_packages)
}
