/*
 * Implements PalletDetailsRepository on top of a local ArrivalDao and the remote AcceptanceApi.
 * Pallet observation reads from the database as a Flow, while the violation lookup and both pallet
 * writes call the API on the IO dispatcher. updatePallet and savePallet each send a one-item
 * UpdatePalletRequest list under the pallet's arrivalId, and differ in the confirmation flag and
 * weight they send.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletWrapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.UpdatePalletRequest
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.mapper.isConsistentWeight
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletDetailsRepository

@Deprecated("")
internal class PalletDetailsRepositoryImpl(
    private val api: AcceptanceApi,
    private val arrivalDao: ArrivalDao,
) : PalletDetailsRepository {

    /**
     * The DAO flow can emit null when no pallet matches palletId; filterNotNull drops those
     * emissions, so collectors receive only present pallets and wait otherwise.
     */
    override fun subscribeOnPallet(palletId: Long): Flow<PalletWrapper> {
        return arrivalDao.subscribeOnPallet(palletId).filterNotNull()
    }

    override suspend fun getIncomingPalletViolations(): List<Pair<Int, String>> =
        withContext(Dispatchers.IO) {
            // Each violation becomes a code-to-name pair, kept in the order the API returns them.
            api.getIncomingPalletViolations().map { it.code to it.name }
        }

    /**
     * Passes the caller's isConfirmed and actualWeight through unchanged, unlike savePallet.
     */
    override suspend fun updatePallet(data: PalletData) {
        withContext(Dispatchers.IO) {
            // The pallet has a difference when a violation is set or isConsistentWeight passes against
            // registryWeight and minDiffWeight; exactly one pallet is sent.
            api.updatePallet(
                data.arrivalId,
                listOf(
                    UpdatePalletRequest(
                        id = data.palletId,
                        isConfirmed = data.isConfirmed,
                        hasDifference = data.violation != null || isConsistentWeight(
                            data.actualWeight,
                            data.registryWeight,
                            data.minDiffWeight
                        ),
                        violationTypeName = data.violation,
                        actualWeight = data.actualWeight
                    )
                )
            )
        }
    }

    /**
     * With needAddToAct false, no violation, a false weight check and a null registryWeight, this
     * sends isConfirmed true, hasDifference false and actualWeight 0f.
     */
    override suspend fun savePallet(
        data: PalletData,
        needAddToAct: Boolean
    ) {
        // Any API exception is thrown to the caller from this suspend call, and nothing is written
        // to the DAO.
        withContext(Dispatchers.IO) {
            // Saving always confirms the pallet and sends the registry weight as the actual
            // weight, or 0 when none is set; needAddToAct alone marks a difference.
            api.updatePallet(
                data.arrivalId,
                listOf(
                    UpdatePalletRequest(
                        id = data.palletId,
                        isConfirmed = true,
                        hasDifference = needAddToAct || data.violation != null || isConsistentWeight(
                            data.actualWeight,
                            data.registryWeight,
                            data.minDiffWeight
                        ),
                        violationTypeName = data.violation,
                        actualWeight = data.registryWeight ?: 0f
                    )
                )
            )
        }
    }
}
