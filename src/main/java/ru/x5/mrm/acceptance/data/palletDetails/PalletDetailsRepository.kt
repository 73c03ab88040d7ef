/*
 * Serves pallet details by streaming one pallet from the local DAO, loading violation types from
 * the server and pushing pallet updates. save always marks the pallet confirmed.
 * saveWithIsConfirmed keeps the caller's confirmation flag and actual weight. Both updates send a
 * one-element list and run their network work on the IO dispatcher.
 */
package ru.x5.mrm.acceptance.data.palletDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import ru.x5.mrm.acceptance.domain.palletDetails.PalletData
import ru.x5.mrm.acceptance.ui.isConsistentWeight
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.entities.wrapper.PalletWrapper
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.pallet.PalletViolationResponse
import ru.x5.mrm.gk.model.pallet.UpdatePalletRequest

class PalletDetailsRepository(
    private val api: GkAuthApi,
    private val dao: ArrivalDao
) {

    fun subscribeOnPallet(palletId: Long): Flow<PalletWrapper> {
        // filterNotNull hides the interval when the pallet row is missing, so collectors only see
        // existing pallets.
        return dao.subscribeOnPallet(palletId).filterNotNull()
    }

    suspend fun getViolations(): List<PalletViolationResponse> {
        return withContext(Dispatchers.IO) {
            api.getIncomingPalletViolations()
        }
    }

    /**
     * Setting needAddToAct forces hasDifference true even when no violation is chosen.
     */
    suspend fun save(data: PalletData, needAddToAct: Boolean) {
        withContext(Dispatchers.IO) {
            api.updatePallet(
                arrivalId = data.arrivalId,
                body = listOf(
                    UpdatePalletRequest(
                        id = data.palletId,
                        isConfirmed = true,
                        hasDifference = needAddToAct || data.violation != null ||
                            isConsistentWeight(data.actualWeight, data.registryWeight, data.minDiffWeight),
                        violationTypeName = data.violation,
                        actualWeight = data.registryWeight ?: 0f
                    )
                )
            )
        }
    }

    /**
     * The request is the same as in save but without the act flag. Here isConfirmed and
     * actualWeight are taken directly from data.
     */
    suspend fun saveWithIsConfirmed(data: PalletData) {
        withContext(Dispatchers.IO) {
            api.updatePallet(
                arrivalId = data.arrivalId,
                body = listOf(
                    UpdatePalletRequest(
                        id = data.palletId,
                        isConfirmed = data.isConfirmed,
                        hasDifference = data.violation != null ||
                            isConsistentWeight(data.actualWeight, data.registryWeight, data.minDiffWeight),
                        violationTypeName = data.violation,
                        actualWeight = data.actualWeight
                    )
                )
            )
        }
    }
}
