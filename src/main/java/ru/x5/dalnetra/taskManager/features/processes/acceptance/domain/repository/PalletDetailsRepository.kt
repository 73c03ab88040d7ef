/*
 * Declares pallet-detail operations. Callers observe one pallet as a Flow of PalletWrapper and
 * write changes back through PalletData with update or save.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData

@Deprecated("")
interface PalletDetailsRepository {

    fun subscribeOnPallet(palletId: Long): Flow<PalletWrapper>
    suspend fun updatePallet(data: PalletData)

    /**
     * Each violation is an Int paired with a String.
     */
    suspend fun getIncomingPalletViolations(): List<Pair<Int, String>>
    /**
     * The needAddToAct flag travels with the data, so one call decides whether the pallet also
     * goes into the act.
     */
    suspend fun savePallet(data: PalletData, needAddToAct: Boolean)
}
