/*
 * Holds the attribute keys and screen identifier used by ProductDetailsAnalytics. They are
 * internal, so they are visible only within this module.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexScreen

internal const val ATTRIBUTE_PLU = "plu"
internal const val ATTRIBUTE_QUANTITY = "quantity"
internal const val ATTRIBUTE_OLD_QUANTITY = "oldQuantity"
internal const val ATTRIBUTE_NEW_QUANTITY = "newQuantity"

internal val SCREEN = CapexScreen.ProductDetails
