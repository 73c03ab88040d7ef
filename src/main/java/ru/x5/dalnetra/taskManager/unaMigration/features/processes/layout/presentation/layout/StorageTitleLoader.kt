/*
 * Resolves the localized storage title from generated Compose resources; it differs from the
 * layout title loader only in its string key.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__storage

import org.jetbrains.compose.resources.getString

private class StorageTitleLoader {
    suspend fun load(): String = getString(Res.string.processes_layout__storage)
}
