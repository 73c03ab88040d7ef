/*
 * Maps the domain PrinterType to the serialized params enum, constant by constant.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.settings.data.model.PrintSettingsParams
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType

fun PrinterType.toPrintSettingsParamsPrinterType(): PrintSettingsParams.PrinterType {
    // The when has no else branch, so a new PrinterType constant will not compile until it is
    // mapped here.
    return when (this) {
        PrinterType.SYSTEM -> PrintSettingsParams.PrinterType.SYSTEM
        PrinterType.MOBILE -> PrintSettingsParams.PrinterType.MOBILE
    }
}
