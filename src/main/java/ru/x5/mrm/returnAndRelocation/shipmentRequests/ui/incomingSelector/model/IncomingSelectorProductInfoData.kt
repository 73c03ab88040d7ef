/*
 * The load status of the product card: Init, Error, or Success with product info that may be null.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model

sealed class IncomingSelectorProductInfoData {

    data object Init : IncomingSelectorProductInfoData()

    data object Error : IncomingSelectorProductInfoData()

    class Success(
        val productInfo: UiProductInfo? = null,
    ) : IncomingSelectorProductInfoData()
}
