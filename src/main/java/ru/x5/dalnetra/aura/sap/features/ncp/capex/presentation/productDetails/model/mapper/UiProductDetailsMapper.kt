/*
 * Converts a domain ProductDetails into UiProductDetails in a single call. Each price field is
 * turned into a string with formatAsRubles, while identifiers, numeric quantities and photos are
 * copied across as they are.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.ProductDetails
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model.UiProductCharacteristics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model.UiProductDetails

object UiProductDetailsMapper {
    /**
     * Called as UiProductDetailsMapper(details); the optional delivery and installation prices
     * stay null when absent instead of being formatted.
     */
    operator fun invoke(productDetails: ProductDetails): UiProductDetails {
        // The domain field unitName is mapped to unit; every other field keeps its name.
        return UiProductDetails(
            id = productDetails.id,
            name = productDetails.name,
            price = productDetails.price.formatAsRubles(),
            pricePerQuantum = productDetails.pricePerQuantum.formatAsRubles(),
            quantum = productDetails.quantum,
            unit = productDetails.unitName,
            quantity = productDetails.quantity,
            deliveryPrice = productDetails.deliveryPrice?.formatAsRubles(),
            installationPrice = productDetails.installationPrice?.formatAsRubles(),
            characteristics = productDetails.characteristics.map {
                // Characteristics keep their original order, and a null value becomes "-" so that
                // every row has text.
                UiProductCharacteristics(
                    displayName = it.displayName,
                    value = it.value ?: "-"
                )
            },
            photos = productDetails.photos
        )
    }
}
