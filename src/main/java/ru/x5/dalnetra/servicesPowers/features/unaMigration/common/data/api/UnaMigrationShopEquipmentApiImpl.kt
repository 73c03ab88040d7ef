/*
 * Implements the equipment calls with a Ktor HttpClient. Two GET requests under /api/dto/ decode
 * their response bodies into the response models. A POST to the item's new_task path ignores what
 * it returns.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post

import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.model.UnaMigrationEquipmentDetailResponse
import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.model.UnaMigrationEquipmentResponse

internal class UnaMigrationShopEquipmentApiImpl(
    private val backendPrivateClient: HttpClient
) : UnaMigrationShopEquipmentApi {

    override suspend fun getEquipmentList(): List<UnaMigrationEquipmentResponse> {
        return backendPrivateClient
            .get("/api/dto/")
            .body()
    }

    override suspend fun getEquipmentDetail(id: String): UnaMigrationEquipmentDetailResponse {
        return backendPrivateClient
            .get("/api/dto/$id/")
            .body()
    }

    override suspend fun createNewCheck(id: String) {
        backendPrivateClient
            .post("/api/dto/$id/new_task/")
            .body<Unit>()
    }
}
