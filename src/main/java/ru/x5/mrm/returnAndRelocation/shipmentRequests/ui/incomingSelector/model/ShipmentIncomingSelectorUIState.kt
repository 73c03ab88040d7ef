/*
 * Immutable screen state pairing product-info data with list data, both of which default to their
 * Init values.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model

data class ShipmentIncomingSelectorUIState(
    val productInfoData: IncomingSelectorProductInfoData = IncomingSelectorProductInfoData.Init,
    val listData: IncomingSelectorListData = IncomingSelectorListData.Init,
) {
    companion object {
        /**
         * Shared instance built from all defaults, used as the starting state.
         */
        internal val DEFAULT_STATE = ShipmentIncomingSelectorUIState()
    }
}
