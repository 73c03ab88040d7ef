/*
 * Fetches raw planogram entries for a PLU from GkApi.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.planogram.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.model.planogram.PlanogramResponse

class PlanogramRepository(
    private val gkApi: GkApi,
) {

    /**
     * The call runs on Dispatchers.IO so the network request stays off the caller's thread.
     */
    suspend fun fetchPlanogram(plu: String): List<PlanogramResponse> = withContext(Dispatchers.IO) {
        gkApi.getPlanogramSuspend(plu)
    }
}
