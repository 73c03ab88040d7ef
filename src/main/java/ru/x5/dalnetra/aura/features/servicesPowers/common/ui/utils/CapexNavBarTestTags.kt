/*
 * Holds compile-time string identifiers for three navigation bar buttons, each value prefixed with
 * CapexNavBar_.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object CapexNavBarTestTags {
    const val CART_BUTTON = "CapexNavBar_CartButton"
    const val CATALOG_BUTTON = "CapexNavBar_CatalogButton"
    const val MY_REQUESTS_BUTTON = "CapexNavBar_MyRequestsButton"
}
