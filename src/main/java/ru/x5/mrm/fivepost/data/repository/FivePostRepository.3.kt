package ru.x5.mrm.fivepost.data.repository

import kotlinx.coroutines.delay
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.mrm.fivepost.data.api.FivePostApi
import ru.x5.mrm.fivepost.data.api.request.CreateIncidentRequest
import ru.x5.mrm.fivepost.data.api.request.ShipmentInfoExcludeCargoesRequest
import ru.x5.mrm.fivepost.data.api.response.CreateIncidentResponse
import ru.x5.mrm.fivepost.data.api.response.NewShelfResponse
import ru.x5.mrm.fivepost.data.api.response.ReportObtainResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostShipmentInfoMapper
import ru.x5.mrm.fivepost.data.model.ShipmentInfo
import ru.x5.mrm.fivepost.domain.FivePostIncidentProblemType
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.mrm.fivepost.domain.mapper.ShelfMapper

class FivePostRepository(
    private val fivePostApi: FivePostApi
) {

    suspend fun createIncident(
        partnerBarcode: String,
        problemType: FivePostIncidentProblemType
    ): CreateIncidentResponse {
        // The store number is sent as the batch code.
        val batchCode = storeNumber
        val request: CreateIncidentRequest = CreateIncidentRequest(
            partnerBarcode,
            batchCode,
            null,
            problemType
        )
        val response = fivePostApi.createIncident(request)
        // Suspends for 500 ms without blocking the thread. If the caller is cancelled during this
        // pause, the incident already exists but its response is never returned.
        delay(500L)
        return response
    }

    fun getBagToObtain(barcode: String): NetworkBoundResource<ReportObtainResponse, FivePostBagToObtainWrapper> =
        FivePostRepositoryBagToObtain(this, barcode)

    suspend fun getShelves(): List<Shelf> {
        val batchCode = storeNumber
        // An empty shelf list from the API yields an empty list.
        return fivePostApi.getShelfList(batchCode).map(ShelfMapper)
    }

    suspend fun changeShelf(barcode: String, shelfNo: String): NewShelfResponse {
        val response = fivePostApi.changeShelf(barcode, shelfNo)
        // Same 500 ms pause as in createIncident: on cancellation here the shelf change has
        // already been sent.
        delay(500L)
        return response
    }

    /**
     * Looked up by session only; unlike getShipmentInfo, no store number is sent.
     */
    suspend fun getShipmentInfoExcludeCargoes(sessionId: String): ShipmentInfo {
        val request = ShipmentInfoExcludeCargoesRequest(sessionId)
        val result = fivePostApi.getShipmentInfoExcludeCargoes(request)
        return FivePostShipmentInfoMapper(result)
    }

    suspend fun getShipmentInfo(barcodeOrSmsCode: String): ShipmentInfo {
        val batchCode = storeNumber
        val result = fivePostApi.getShipmentInfo(
            batchCode,
            barcodeOrSmsCode,
        )
        return FivePostShipmentInfoMapper(result)
    }
}
