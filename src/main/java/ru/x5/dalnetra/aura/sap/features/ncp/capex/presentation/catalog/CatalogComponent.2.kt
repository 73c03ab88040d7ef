package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog

/**
 * Names for the child components; keep them distinct so each child can be told apart.
 */
private const val TOP_BAR_CHILD = "TopBar"
private const val PRODUCT_LIST_CHILD = "ProductList"
private const val PRODUCT_FILTERS_CHILD = "ProductFilters"
