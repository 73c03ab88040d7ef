/*
 * Holds the smart scanner screen state, in which the scanner starts disabled.
 */
package ru.x5.una.features.scan.smartScanner.presentation.screen.model

import ru.x5.una.base.ui.BaseUiState

data class SmartScannerUiState(
    val scannerEnabled: Boolean = false
) : BaseUiState
