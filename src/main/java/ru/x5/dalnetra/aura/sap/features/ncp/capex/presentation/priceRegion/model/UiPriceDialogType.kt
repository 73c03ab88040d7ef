/*
 * Kinds of price a region price dialog can show.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.model

enum class UiPriceDialogType {
    DELIVERY,
    INSTALLATION
}
