/*
 * Suspending wrapper that resolves a Compose resources string to its text for the current
 * environment.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

internal suspend fun loadString(resource: StringResource): String {
    return getString(resource)
}
