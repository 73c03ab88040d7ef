/*
 * Maps a domain printer type to its serialized counterpart. The when has no else branch, so a new
 * PrinterType constant stops compilation until it is mapped here.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.data.model.PrintSettingsParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType

internal object PrintSettingsParamsPrinterTypeMapper {

    operator fun invoke(printerType: PrinterType): PrintSettingsParams.PrinterType {
        return when (printerType) {
            PrinterType.SYSTEM -> PrintSettingsParams.PrinterType.SYSTEM
            PrinterType.MOBILE -> PrintSettingsParams.PrinterType.MOBILE
        }
    }
}
