/*
 * Maps the settings-params printer type to the domain printer type, one constant to the matching
 * constant.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.settings.data.model.PrintSettingsParams
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType

/**
 * The when has no else branch, so adding a constant to the params enum breaks compilation until it
 * is mapped here.
 */
internal fun PrintSettingsParams.PrinterType.toPrinterType(): PrinterType = when (this) {
    PrintSettingsParams.PrinterType.SYSTEM -> PrinterType.SYSTEM
    PrintSettingsParams.PrinterType.MOBILE -> PrinterType.MOBILE
}
