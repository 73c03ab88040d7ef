/*
 * Sends alcohol-package edits for one pallet of a reclamation through the injected Ktor
 * HttpClient: a PATCH updates one box of a position, and three POSTs report a found stamp,
 * validate a stamp, or report a found stamp list. Each call puts its request DTO in the body and
 * decodes the reply into the matching response type. The paths have no host, so they resolve
 * against whatever base URL the client is configured with.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageBoxRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageBoxResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageStampListRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageStampListResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageStampRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageStampResponse

/**
 * Holds no state of its own beyond the injected client.
 */
internal class AlcoholPackagePositionDetailsApiImpl(
    private val client: HttpClient,
) : AlcoholPackagePositionDetailsApi {

    override suspend fun updateBox(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        boxId: Int,
        request: AlcoholPackageBoxRequest,
    ): AlcoholPackageBoxResponse {
        // The box is addressed by all four ids in the path, for example
        // reclamations/R1/pallets/7/positions/P2/boxes/3.
        return client
            .patch(
                urlString = "api/incomings/reclamations/$reclamationId/pallets/" +
                        "$palletId/positions/$positionId/boxes/$boxId"
            ) {
                setBody(request)
            }
            .body()
    }

    override suspend fun addStamp(
        reclamationId: String,
        palletId: Long,
        request: AlcoholPackageStampRequest,
    ): AlcoholPackageStampResponse {
        return client
            .post(urlString = "api/incomings/reclamations/$reclamationId/pallets/$palletId/positions/excise-stamps/found") {
                setBody(request)
            }
            .body()
    }

    override suspend fun validateStamp(reclamationId: String, palletId: Long, request: AlcoholPackageStampRequest) {
        // The reply is decoded as Unit and discarded, so a caller learns of rejection only through
        // an exception from the client.
        client
            .post(urlString = "api/incomings/reclamations/$reclamationId/pallets/$palletId/alcohol-sets/validate-stamp") {
                setBody(request)
            }
            .body<Unit>()
    }

    override suspend fun addStampList(
        reclamationId: String,
        palletId: Long,
        request: AlcoholPackageStampListRequest,
    ): AlcoholPackageStampListResponse {
        return client
            .post(urlString = "api/incomings/reclamations/$reclamationId/pallets/$palletId/alcohol-sets/found") {
                setBody(request)
            }
            .body()
    }

}
