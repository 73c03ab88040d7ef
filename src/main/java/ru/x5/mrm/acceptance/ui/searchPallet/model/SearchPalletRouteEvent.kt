/*
 * Closed set of navigation requests that a when can match exhaustively.
 */
package ru.x5.mrm.acceptance.ui.searchPallet.model

sealed class SearchPalletRouteEvent {
    /**
     * Plain class, not data class, so equality compares references, not ids.
     */
    class OpenPallet(val palletId: Long) : SearchPalletRouteEvent()
    data object OpenScan : SearchPalletRouteEvent()
    data object Back : SearchPalletRouteEvent()
    data object Login : SearchPalletRouteEvent()
}
