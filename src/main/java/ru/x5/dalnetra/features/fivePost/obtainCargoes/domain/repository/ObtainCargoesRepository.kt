/*
 * Defines the data operations for obtaining cargoes at a point. The parcel list, point info and
 * store summary come back as streams of Resource values. Checking, obtaining, rejecting, redirect
 * checks, incidents, shelves and shipment messages are suspend calls that return one result each.
 * Every use case in this feature holds one instance of this interface and forwards to one of its
 * methods.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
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
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.model.CargoToObtain

interface ObtainCargoesRepository {
    /**
     * Each emission wraps the whole list of cargoes, not single items.
     */
    fun getObtainParcelList(): Flow<Resource<List<CargoToObtain>>>

    fun getPointInfo(): Flow<Resource<PointInfo>>

    fun getStoreSummary(): Flow<Resource<StoreSummary>>

    /**
     * The result is nullable, so callers must handle a code that has no message.
     */
    suspend fun getShipmentMessage(code: ShipmentMessageCode): String?

    suspend fun createIncident(partnerBarcode: String, problemType: FivePostIncidentProblemType)

    /**
     * shelfNo may be null; ObtainUseCase sends null when its caller names no shelf.
     */
    suspend fun obtain(barcode: String, shelfNo: String?): ObtainResult

    /**
     * Takes only the barcode and returns an ObtainCheckResult.
     */
    suspend fun obtainCheck(barcode: String): ObtainCheckResult

    /**
     * Takes the barcode together with one ObtainRejectReason and returns an ObtainRejectResult.
     */
    suspend fun obtainReject(barcode: String, reason: ObtainRejectReason): ObtainRejectResult

    suspend fun checkIsNeedToRedirect(barcode: String): RedirectCheckResult

    suspend fun getShelves(): List<Shelf>
}
