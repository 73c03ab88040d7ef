/*
 * Suspends while Compose resources load the text of the local_inventory_scan_product string for
 * the current locale, then returns it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_scan_product
import org.jetbrains.compose.resources.getString

suspend fun scannerSettingsTitle(): String =
    getString(Res.string.local_inventory_scan_product)
