/*
 * Holds the screen identifier and attribute keys used by the catalog analytics events. The JvmName
 * annotation fixes the generated class name seen from Java.
 */
@file:JvmName("CatalogAnalyticsKt")

package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexScreen

internal val SCREEN = CapexScreen.Category

internal const val ATTRIBUTE_PLU = "plu"

internal const val ATTRIBUTE_QUANTITY = "quantity"

internal const val ATTRIBUTE_OLD_QUANTITY = "oldQuantity"

internal const val ATTRIBUTE_NEW_QUANTITY = "newQuantity"

internal const val ATTRIBUTE_CATEGORY_NAME = "categoryName"
