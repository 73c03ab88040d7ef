/*
 * Converts domain price tag data into a root price tag navigation route. It copies the plu, name
 * and photo URL unchanged, and turns the optional layout type name into a RootLayout when it names
 * a known layout type.
 */
package ru.x5.dalnetra.features.reMain.quickActions.presentation.mapper

import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.aura.common.navigation.platform.RootLayout
import ru.x5.dalnetra.aura.common.navigation.platform.RootLayoutType
import ru.x5.dalnetra.features.reMain.quickActions.domain.model.PriceTagData

internal object PriceTagMapper {
    operator fun invoke(priceTagData: PriceTagData): PlatformRoute.RootProductPriceTag {
        return PlatformRoute.RootProductPriceTag(
            plu = priceTagData.plu,
            name = priceTagData.name,
            photoUrl = priceTagData.photoUrl,
            layout = priceTagData.layoutTypeName?.let {
                // Layout names match enum entries ignoring case. An unknown name or
                // a null name leaves layout null.
                val layoutType = RootLayoutType.entries.firstOrNull { type ->
                    type.name.equals(
                        it,
                        ignoreCase = true
                    )
                } ?: return@let null
                // Only the layout type comes from the data; the other two constructor arguments
                // are the same fixed values for every route built here.
                RootLayout(null, layoutType, false)
            }
        )
    }
}
