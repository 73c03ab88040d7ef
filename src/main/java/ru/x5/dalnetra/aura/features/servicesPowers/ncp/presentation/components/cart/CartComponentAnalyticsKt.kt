/*
 * Holds the cart screen value and the attribute key used by the cart analytics class.
 */
@file:JvmName("CartComponentAnalyticsKt")

package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesScreen

internal const val ATTRIBUTE_PLU_LIST = "pluList"

internal val SCREEN = ConsumablesScreen.Cart
