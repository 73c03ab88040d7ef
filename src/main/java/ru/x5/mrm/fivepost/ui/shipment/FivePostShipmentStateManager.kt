/*
 * Keeps the shipment screen's UI state in one `state` property and changes it only through copies.
 * Each update method copies the current state with one or two fields changed, stores the copy as
 * the new `state` and returns it, so the caller can publish the returned value directly. Because
 * every method starts from the latest stored copy, fields set by earlier calls are kept unless a
 * later call overwrites them.
 */
package ru.x5.mrm.fivepost.ui.shipment

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.fivepost.data.model.ShipmentInfo
import ru.x5.mrm.fivepost.domain.Shipment
import ru.x5.mrm.fivepost.domain.mapper.ShipmentMapper
import ru.x5.mrm.fivepost.ui.shipment.model.FivePostShipmentUIState

class FivePostShipmentStateManager : BaseStateManager<FivePostShipmentUIState>() {

    override var state: FivePostShipmentUIState = FivePostShipmentUIState()

    fun updateShipmentInfoAndVerificationStatus(shipmentInfo: ShipmentInfo?): FivePostShipmentUIState {
        // With no shipment info the status becomes NotVerified, and the `shipment` field keeps
        // whatever value the previous state held.
        return if (shipmentInfo == null) {
            state.copy(verificationStatus = FivePostShipmentUIState.VerificationStatus.NotVerified)
                .also { state = it }
        } else {
            state.copy(
                verificationStatus = shipmentInfo.needToVerify?.let {
                    FivePostShipmentUIState.VerificationStatus.NeedToVerify(it)
                }
                    ?: FivePostShipmentUIState.VerificationStatus.Verified,
                shipment = ShipmentMapper(shipmentInfo),
            ).also { state = it }
        }
    }

    fun updateStoreNumber(storeNumber: String): FivePostShipmentUIState {
        return state.copy(storeNumber = storeNumber).also { state = it }
    }

    /**
     * Overwrites any status, including NeedToVerify, and leaves the shipment and parcels
     * unchanged.
     */
    fun setShipmentVerified(): FivePostShipmentUIState {
        state = state.copy(verificationStatus = FivePostShipmentUIState.VerificationStatus.Verified)
        return state
    }

    /**
     * Passing null clears the message field.
     */
    fun setMessage(message: String?): FivePostShipmentUIState {
        state = state.copy(message = message)
        return state
    }


    /**
     * Adds to the existing collection rather than replacing it, so parcels from earlier calls stay
     * recorded.
     */
    fun addVerifiedParcels(parcels: List<Shipment.ShelfInfo>): FivePostShipmentUIState {
        state = state.copy(verifiedParcels = state.verifiedParcels + parcels)
        return state
    }

}
