/*
 * Tuning constants for the product list: page size, plus search and quantity-update debounce
 * intervals.
 */
@file:JvmName("ProductListComponentKt")

package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList

import kotlin.time.Duration.Companion.milliseconds

private const val PAGE_SIZE = 20

private const val SEARCH_QUERY_DEBOUNCE = 250L

internal val UPDATE_QUANTITY_DEBOUNCE = 300.milliseconds
