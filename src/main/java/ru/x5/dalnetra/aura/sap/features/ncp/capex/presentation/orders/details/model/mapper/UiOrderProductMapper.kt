/*
 * Turns a domain order product into display strings. The quantity is formatted as a number with
 * two decimal places, grouping and trailing zeros trimmed. The price is shown in rubles, and a
 * blank write-off request number is dropped.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model.UiOrderProduct
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter

internal object UiOrderProductMapper {

    operator fun invoke(product: OrderProduct): UiOrderProduct {
        // A fresh formatter is built on every call rather than shared between products.
        val formatter = decimalFormatter(decimalPlaces = 2, trimTrailingZeros = true, useGrouping = true)
        return with(product) {
            // writeOffRequestNumber uses isNotBlank, so a value of only spaces also becomes null.
            // The details mapper's reject comment checks only for empty.
            UiOrderProduct(
                id = id,
                name = name,
                plu = plu,
                quantity = formatter.format(quantity),
                unit = unit,
                image = image,
                price = product.price.formatAsRubles(),
                categoryId = categoryId,
                writeOffRequestNumber = product.writeOffRequestNumber?.takeIf { it.isNotBlank() }
            )
        }
    }
}
