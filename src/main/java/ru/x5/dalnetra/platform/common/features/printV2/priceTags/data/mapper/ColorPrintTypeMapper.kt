/*
 * Maps the request enum of color print types onto the domain enum one to one, as the inverse of
 * toColorPrintTypeRequest.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.ColorPrintTypeRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintType

/**
 * The when has no else branch, so adding a constant to the request enum stops compilation here
 * until that constant is mapped.
 */
internal fun ColorPrintTypeRequest.toColorPrintType(): ColorPrintType = when (this) {
    ColorPrintTypeRequest.COLOR -> ColorPrintType.COLOR
    ColorPrintTypeRequest.COLOR_AND_SMALL_BLANK -> ColorPrintType.COLOR_AND_SMALL_BLANK
    ColorPrintTypeRequest.COLOR_AND_BIG_BLANK -> ColorPrintType.COLOR_AND_BIG_BLANK
    ColorPrintTypeRequest.BLANK -> ColorPrintType.BLANK
    ColorPrintTypeRequest.SMALL_BLANK -> ColorPrintType.SMALL_BLANK
    ColorPrintTypeRequest.BIG_BLANK -> ColorPrintType.BIG_BLANK
    ColorPrintTypeRequest.ALL -> ColorPrintType.ALL
}
