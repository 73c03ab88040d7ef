/*
 * Maps each color print type from the request enum to the domain constant of the same name, one to
 * one.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.ColorPrintTypeRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintType

object ColorPrintTypeMapper {

    operator fun invoke(request: ColorPrintTypeRequest): ColorPrintType {
        // The parameter is non-null, so callers such as PrintPriceMapper check for null before
        // calling. The when has no else branch, so adding a ColorPrintTypeRequest constant breaks
        // compilation until a branch is added here.
        return when (request) {
            ColorPrintTypeRequest.COLOR -> ColorPrintType.COLOR
            ColorPrintTypeRequest.COLOR_AND_SMALL_BLANK -> ColorPrintType.COLOR_AND_SMALL_BLANK
            ColorPrintTypeRequest.COLOR_AND_BIG_BLANK -> ColorPrintType.COLOR_AND_BIG_BLANK
            ColorPrintTypeRequest.BLANK -> ColorPrintType.BLANK
            ColorPrintTypeRequest.SMALL_BLANK -> ColorPrintType.SMALL_BLANK
            ColorPrintTypeRequest.BIG_BLANK -> ColorPrintType.BIG_BLANK
            ColorPrintTypeRequest.ALL -> ColorPrintType.ALL
        }
    }

}
