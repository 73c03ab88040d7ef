/*
 * Catalog sort options: price, title or PLU, each ascending or descending.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model

enum class UiCatalogOrderingType {
    PRICE_ASC,
    PRICE_DESC,
    TITLE_ASC,
    TITLE_DESC,
    PLU_ASC,
    PLU_DESC,
}
