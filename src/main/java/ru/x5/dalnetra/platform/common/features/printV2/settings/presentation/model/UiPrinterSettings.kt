/*
 * Pairs a printer with a choice-visibility flag and layout group.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model

data class UiPrinterSettings(
    val printer: UiPrinter,
    val shouldShowChoice: Boolean,
    val type: UiLayoutGroupType
)
