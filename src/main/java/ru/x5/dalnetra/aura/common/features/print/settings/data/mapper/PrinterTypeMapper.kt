/*
 * Maps a serialized printer type to the domain PrinterType. Because the when is exhaustive with no
 * else, a new serialized constant must be added here before the code compiles.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.data.model.PrintSettingsParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType

internal object PrinterTypeMapper {

    operator fun invoke(printerType: PrintSettingsParams.PrinterType): PrinterType {
        return when (printerType) {
            PrintSettingsParams.PrinterType.SYSTEM -> PrinterType.SYSTEM
            PrintSettingsParams.PrinterType.MOBILE -> PrinterType.MOBILE
        }
    }
}
