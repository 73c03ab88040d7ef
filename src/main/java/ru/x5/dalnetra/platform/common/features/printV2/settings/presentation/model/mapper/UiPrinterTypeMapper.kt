/*
 * Maps the domain printer type to the UI printer type one to one.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.mapper

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiPrinterType

/**
 * The when has no else branch, so a new domain value must be given a UI value here before this
 * compiles.
 */
internal fun PrinterType.toUi(): UiPrinterType = when (this) {
    PrinterType.SYSTEM -> UiPrinterType.SYSTEM
    PrinterType.MOBILE -> UiPrinterType.MOBILE
}
