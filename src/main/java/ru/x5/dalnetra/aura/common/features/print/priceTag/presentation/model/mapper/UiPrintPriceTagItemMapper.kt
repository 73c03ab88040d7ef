/*
 * Builds the display row for one domain price tag by copying its identity, photo and promo fields
 * directly.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model.UiPriceTag

object UiPrintPriceTagItemMapper {

    operator fun invoke(
        priceTag: PriceTag,
        isColorPrintEnabled: Boolean
    ): UiPriceTag {

        // With colour printing enabled, printerName is null. Otherwise it is the current printer's
        // name, or a dash when no printer is set. fullSizePhotoUrl is always null here, and
        // typeName is null when no layout is set.
        return UiPriceTag(
            id = priceTag.id,
            name = priceTag.name,
            plu = priceTag.plu,
            photoUrl = priceTag.photoUrl,
            fullSizePhotoUrl = null,
            typeName = priceTag.currentLayout?.name,
            printerName = if (isColorPrintEnabled) null else priceTag.currentPrinter?.name ?: "—",
            isPromo = priceTag.isPromo
        )
    }

}
