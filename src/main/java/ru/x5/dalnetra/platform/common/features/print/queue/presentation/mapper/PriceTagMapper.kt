/*
 * Turns a PriceTagData into a PlatformRoute.RootProductPriceTag navigation route, copying plu,
 * name and photo URL and building an optional layout from the data's layout type name.
 */
package ru.x5.dalnetra.platform.common.features.print.queue.presentation.mapper

import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.aura.common.navigation.platform.RootLayout
import ru.x5.dalnetra.aura.common.navigation.platform.RootLayoutType
import ru.x5.dalnetra.platform.common.features.print.queue.domain.model.PriceTagData

object PriceTagMapper {
    /**
     * Called as PriceTagMapper(data) through the invoke operator; with() lets the data's fields be
     * read unqualified inside the route builder.
     */
    operator fun invoke(priceTagData: PriceTagData) = with(priceTagData) {
        PlatformRoute.RootProductPriceTag(
            plu = plu,
            name = name,
            photoUrl = photoUrl,
            layout = this.layoutTypeName?.let {
                // layoutTypeName is matched to a RootLayoutType name, ignoring case. An unknown
                // or null name gives a null layout.
                RootLayout(
                    null,
                    RootLayoutType.entries.find { enum ->
                        enum.name.equals(it, true)
                    } ?: return@let null,
                    false
                )
            }
        )
    }
}
