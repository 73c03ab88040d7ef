/*
 * Converts a product-details transfer object into the domain ProductDetails. Scalar fields are
 * copied one to one. Each characteristic and photo entry is rebuilt as its domain type, and photos
 * go through WebImageMapper.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.ProductDetailsDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.ProductCharacteristics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.ProductDetails

internal object ProductDetailsMapper {

    operator fun invoke(
        dto: ProductDetailsDto
    ): ProductDetails = with(dto) {
        ProductDetails(
            id = id,
            name = name,
            price = price,
            pricePerQuantum = pricePerQuantum,
            quantum = quantum,
            installationPrice = installationPrice,
            deliveryPrice = deliveryPrice,
            quantity = quantity,
            unitName = unitName,
            characteristics = characteristics.map {
                ProductCharacteristics(
                    displayName = it.displayName,
                    value = it.value
                )
            },
            photos = photos.map(WebImageMapper::invoke)
        )
    }
}
