/*
 * Suspending helper that reads the localized close label from the generated Compose resources, for
 * use when showing a message dialog.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__close
import org.jetbrains.compose.resources.getString

internal suspend fun showMessageDialogCloseText() = getString(Res.string.processes_layout__close)
