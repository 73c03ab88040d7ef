/*
 * Deprecated UI state for printer settings, pairing an optional printer name with a layout group.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.model

@Deprecated("")
data class UiPrinterSettings (
    val printerName: String?,
    val shouldShowChoice: Boolean,
    val isChecked: Boolean,
    val type: UiLayoutGroupType
)
