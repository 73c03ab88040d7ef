/*
 * Maps a domain color print type back to the request enum of the same name, the reverse of
 * ColorPrintTypeMapper, and accepts a missing value.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.ColorPrintTypeRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintType

object ColorPrintTypeRequestMapper {

    operator fun invoke(colorPrintType: ColorPrintType?): ColorPrintTypeRequest? {
        // A null input returns null instead of failing. Because there is no else branch, every
        // ColorPrintType constant must have a branch here or the when will not compile.
        return when (colorPrintType) {
            null -> null
            ColorPrintType.COLOR -> ColorPrintTypeRequest.COLOR
            ColorPrintType.COLOR_AND_SMALL_BLANK -> ColorPrintTypeRequest.COLOR_AND_SMALL_BLANK
            ColorPrintType.COLOR_AND_BIG_BLANK -> ColorPrintTypeRequest.COLOR_AND_BIG_BLANK
            ColorPrintType.BLANK -> ColorPrintTypeRequest.BLANK
            ColorPrintType.SMALL_BLANK -> ColorPrintTypeRequest.SMALL_BLANK
            ColorPrintType.BIG_BLANK -> ColorPrintTypeRequest.BIG_BLANK
            ColorPrintType.ALL -> ColorPrintTypeRequest.ALL
        }
    }

}
