/*
 * Scanner screen state, which starts with scanning off and a zero barcode count.
 */
package ru.x5.una.features.scan.defaultScanner.screen.model

import ru.x5.una.base.ui.BaseUiState

data class DefaultScannerUiState(
    val scannerEnabled: Boolean = false,
    val barcodesCount: Int = 0,
) : BaseUiState
