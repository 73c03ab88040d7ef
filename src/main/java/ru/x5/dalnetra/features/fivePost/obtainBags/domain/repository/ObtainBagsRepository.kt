/*
 * Declares the data source that every obtain-bags use case in this package delegates to, keyed
 * mostly by bag barcode. Point info, the bag list, a single bag and the store summary come back as
 * a Flow of Resource values that callers collect over time. The redirect check, obtain check,
 * obtain, reject, incident, shelves and shipment message calls are suspend functions that each
 * return one result or throw.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.model.FivePostIncidentProblemType
import ru.x5.dalnetra.features.fivePost.common.model.ObtainCheckResult
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectResult
import ru.x5.dalnetra.features.fivePost.common.model.ObtainResult
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.RedirectCheckResult
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.model.BagToObtain

interface ObtainBagsRepository {
    fun getPointInfo(): Flow<Resource<PointInfo>>
    fun getBagsToObtain(): Flow<Resource<List<BagToObtain>>>
    /**
     * The bag is nullable inside the Resource, so a successful Resource may still carry no bag for
     * the given barcode.
     */
    fun getBagToObtain(barcode: String): Flow<Resource<BagToObtain?>>
    /**
     * Besides returning a RedirectCheckResult, this call may throw NeedToShowParcelStatusScreen,
     * which the annotation also declares for Java callers.
     */
    @Throws(UnaMigrationFivePostException.NeedToShowParcelStatusScreen::class)
    suspend fun checkIsNeedToRedirect(barcode: String): RedirectCheckResult
    suspend fun obtainCheck(barcode: String): ObtainCheckResult
    /**
     * shelfNo may be null, which is what ObtainUseCase passes when no shelf is given.
     */
    suspend fun obtain(barcode: String, shelfNo: String?): ObtainResult
    suspend fun obtainReject(barcode: String, reason: ObtainRejectReason): ObtainRejectResult
    suspend fun createIncident(partnerBarcode: String, problemType: FivePostIncidentProblemType)
    /**
     * Callers must be ready for ShelvesDisabled as well as a returned list.
     */
    @Throws(UnaMigrationFivePostException.ShelvesDisabled::class)
    suspend fun getShelves(): List<Shelf>
    suspend fun getShipmentMessage(code: ShipmentMessageCode): String
    fun getStoreSummary(): Flow<Resource<StoreSummary>>
}
