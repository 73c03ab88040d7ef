/*
 * Maps the domain color print type onto its request enum one to one, so it can be sent in a
 * request; it inverts toColorPrintType.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.ColorPrintTypeRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintType

internal fun ColorPrintType?.toColorPrintTypeRequest(): ColorPrintTypeRequest? = when (this) {
    // A null receiver yields null, so callers with no chosen type can pass it straight through
    // without a safe call and get a null request value.
    null -> null
    ColorPrintType.COLOR -> ColorPrintTypeRequest.COLOR
    ColorPrintType.COLOR_AND_SMALL_BLANK -> ColorPrintTypeRequest.COLOR_AND_SMALL_BLANK
    ColorPrintType.COLOR_AND_BIG_BLANK -> ColorPrintTypeRequest.COLOR_AND_BIG_BLANK
    ColorPrintType.BLANK -> ColorPrintTypeRequest.BLANK
    ColorPrintType.SMALL_BLANK -> ColorPrintTypeRequest.SMALL_BLANK
    ColorPrintType.BIG_BLANK -> ColorPrintTypeRequest.BIG_BLANK
    ColorPrintType.ALL -> ColorPrintTypeRequest.ALL
}
