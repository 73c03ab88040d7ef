/*
 * Returns the localized prompt to scan a product barcode or mark; getString suspends while the
 * resource loads, so it runs only inside a coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__scan_product_barcode_or_mark
import org.jetbrains.compose.resources.getString

internal suspend fun ScannerPromptTwo(): String {
    return getString(Res.string.processes_layout__scan_product_barcode_or_mark)
}
