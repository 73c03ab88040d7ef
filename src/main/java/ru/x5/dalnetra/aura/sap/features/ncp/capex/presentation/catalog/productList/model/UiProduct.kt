/*
 * Holds one product card's display data for the catalog list: both prices arrive as
 * ready-formatted text, while quantum stays numeric next to its unit name.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction

data class UiProduct(
    val id: String,
    val plu: String,
    val images: List<WebImage>,
    val title: String,
    val price: String,
    val quantumPrice: String,
    val quantum: Double,
    val unitName: String,
    val action: ProductAction,
)
