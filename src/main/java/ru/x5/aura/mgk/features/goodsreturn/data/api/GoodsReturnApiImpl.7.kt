/*
 * Sends two HTTP calls for goods-return shipments through Ktor: a GET that fetches the available
 * shipment return types and a POST that creates a shipment. Each method takes its URL from
 * GoodsReturnApi.Urls, builds an HttpRequestBuilder, passes it to the inherited setup with an
 * empty parameter list, and runs it on the inherited gkClient. The response body is then read into
 * the expected model using a TypeInfo made from the class and its reflected type.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.CreateGoodsReturnShipmentRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnShipmentReturnTypesResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentResponse
import kotlin.reflect.typeOf

internal class GoodsReturnApiImpl(

) : BaseApiImpl(), GoodsReturnApi {

    private companion object


    /**
     * GET call; a 204 No Content status takes the first branch, so no body is read, and any other
     * status has its body deserialized.
     */
    override suspend fun getShipmentReturnTypes(): GoodsReturnShipmentReturnTypesResponse {
        val url = GoodsReturnApi.Urls.shipmentReturnTypes()
        val params =  listOf<Any>()
        val client = gkClient
        val request = HttpRequestBuilder()
        request.url(url)
        setup(request, params)
        request.method = HttpMethod.Get
        val statement = HttpStatement(request, client)
        val response = statement.execute()
        return if (response.status == HttpStatusCode.NoContent) {
            null as GoodsReturnShipmentReturnTypesResponse
        } else {
            // If typeOf throws, TypeInfo gets a null Kotlin type and body reading relies on the
            // class alone.
            response.call.bodyNullable(TypeInfo(GoodsReturnShipmentReturnTypesResponse::class, try { typeOf<GoodsReturnShipmentReturnTypesResponse>() } catch (e: Throwable) { null })) as GoodsReturnShipmentReturnTypesResponse
        }
    }


    /**
     * A null body sends the POST with no content set; the response body is always read, with no
     * 204 check.
     */
    override suspend fun createShipment(body: CreateGoodsReturnShipmentRequest?): ShipmentResponse {
        val url = GoodsReturnApi.Urls.shipments()
        val params =  listOf<Any>()
        val client = gkClient
        val request = HttpRequestBuilder()
        request.method = HttpMethod.Post
        request.url(url)
        setup(request, params)
        if (body != null) {
            val requestBody: Any = body
            // Ready-made content is sent as is, anything else is serialized by its type
            if (requestBody is OutgoingContent) {
                request.body = requestBody
                // No bodyType is given here because the content is already encoded and is not
                // passed through serialization.
                request.bodyType = null
            } else {
                request.body = requestBody
                request.bodyType = TypeInfo(CreateGoodsReturnShipmentRequest::class, try { typeOf<CreateGoodsReturnShipmentRequest>() } catch (e: Throwable) { null })
            }
        }
        request.method = HttpMethod.Post
        val statement = HttpStatement(request, client)
        val response = statement.execute()
        return response.call.bodyNullable(TypeInfo(ShipmentResponse::class, try { typeOf<ShipmentResponse>() } catch (e: Throwable) { null })) as ShipmentResponse
    }

}
