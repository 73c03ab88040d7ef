/*
 * Converts a navigation root price tag into print price tag parameters, copying the product fields
 * and mapping the optional layout through UiLayoutMapper only when one is present.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute

internal object PriceTagMapper {

    operator fun invoke(rootPriceTag: PlatformRoute.RootProductPriceTag): PrintPriceTagParams.PriceTag {
        return PrintPriceTagParams.PriceTag(
            plu = rootPriceTag.plu,
            name = rootPriceTag.name,
            photoUrl = rootPriceTag.photoUrl,
            layout = rootPriceTag.layout?.let { UiLayoutMapper.invoke(it) }
        )
    }
}
