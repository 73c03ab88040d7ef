/*
 * Tuning constants for the product list: a child key for catalog filters and debounce intervals
 * for search input and quantity updates.
 */
@file:JvmName("ProductListComponentKt")

package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList

import kotlin.time.Duration.Companion.milliseconds

private const val CATALOG_FILTERS_CHILD = "CatalogFilters"

@Suppress("MagicNumber")
private const val SEARCH_QUERY_DEBOUNCE = 250L

@Suppress("MagicNumber")
internal val UPDATE_QUANTITY_DEBOUNCE = 300.milliseconds
