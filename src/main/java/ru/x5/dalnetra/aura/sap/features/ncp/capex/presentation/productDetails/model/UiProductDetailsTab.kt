/*
 * Names the two product-details tabs, characteristics and description, as constants.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model

enum class UiProductDetailsTab {
    CHARACTERISTICS,
    DESCRIPTION
}
