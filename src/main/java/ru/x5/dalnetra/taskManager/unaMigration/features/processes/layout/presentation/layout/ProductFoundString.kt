/*
 * Loads the localized "product found" message from the processes_layout__product_found string
 * resource; as a suspend call it needs a coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__product_found
import org.jetbrains.compose.resources.getString

private suspend fun productFoundString() = getString(Res.string.processes_layout__product_found)
