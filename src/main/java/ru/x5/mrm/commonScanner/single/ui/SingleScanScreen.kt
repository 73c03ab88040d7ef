package ru.x5.mrm.commonScanner.single.ui

import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

private const val MOVEMENT_PLACEHOLDER_COUNT = 5

/**
 * Builds the root screen from a typed-in value, marked as manually entered.
 */
internal fun singleScanScreen(barcodeValue: String): NavigationNode = SingleScanScreen(
    barcode = UiManuallyEnteredBarcode(value = barcodeValue)
)
