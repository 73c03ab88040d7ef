/*
 * Lists the kinds of remove-something banner that the available budget state can hold.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget

enum class BannerType {
    REMOVE_SOMETHING_TS5,
    REMOVE_SOMETHING_TSX,
    REMOVE_SOMETHING_TSHD,
}
