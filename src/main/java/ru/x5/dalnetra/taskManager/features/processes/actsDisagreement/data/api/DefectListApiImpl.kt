/*
 * Removes defect positions from one pallet of a reclamation act by sending an HTTP DELETE through
 * the injected Ktor client.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.setBody
import io.ktor.client.request.url

@Deprecated("")
class DefectListApiImpl(private val client: HttpClient) : DefectListApi {

    override suspend fun deleteDefect(
        actId: Long,
        palletId: Long,
        defectServerIds: List<String>
    ) {
        client.delete {
            url("api/incomings/reclamations/$actId/pallets/$palletId/positions")
            // The defect server ids go in the DELETE request body, not in the path or query.
            setBody(defectServerIds)
        }
    }
}
