/*
 * Fetches the defects available for one position of a claim: builds a GET request from the claim
 * and position ids, passes it through the inherited setup, executes it on gkClient and reads the
 * body as a list. A 204 reply raises an exception rather than yielding an empty list.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.DefectResponse

class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    override suspend fun getAvailableDefects(claimId: Long, positionId: Long): List<DefectResponse> {
        val builder = HttpRequestBuilder()
        builder.url(GoodsReturnApi.Urls.shipmentsRequestPositionAvailableDefects(claimId, positionId))
        setup(builder, emptyList())
        // The method is set after setup, so GET is what gets sent.
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, gkClient).execute()
        // An empty response cannot be turned into the non-null list
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException(
                "null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.goodsreturn.data.api.model.DefectResponse>"
            )
        }
        // typeInfo keeps the DefectResponse element type, so the body is read as that list type.
        return response.call.bodyNullable(typeInfo<List<DefectResponse>>()) as List<DefectResponse>
    }

    private companion object
}
