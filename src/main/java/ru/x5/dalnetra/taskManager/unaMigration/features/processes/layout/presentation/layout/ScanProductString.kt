/*
 * Loads the localized "scan product" prompt from the processes_layout__scan_product string
 * resource; as a suspend call it needs a coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__scan_product
import org.jetbrains.compose.resources.getString

private suspend fun scanProductString() = getString(Res.string.processes_layout__scan_product)
