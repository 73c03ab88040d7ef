/*
 * Catalog sort options: title, price or PLU, each ascending or descending.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

enum class CatalogOrdering {
    TITLE_ASC,
    TITLE_DESC,
    PRICE_ASC,
    PRICE_DESC,
    PLU_ASC,
    PLU_DESC,
}
