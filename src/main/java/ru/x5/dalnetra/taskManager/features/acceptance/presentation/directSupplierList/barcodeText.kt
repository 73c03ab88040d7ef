/*
 * Reads the features_acceptance__barcode string resource and inserts the given barcode as its
 * format argument, suspending while Compose resources load it.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__barcode

import org.jetbrains.compose.resources.getString

internal suspend fun barcodeText(barcode: String): String =
    getString(Res.string.features_acceptance__barcode, barcode)
