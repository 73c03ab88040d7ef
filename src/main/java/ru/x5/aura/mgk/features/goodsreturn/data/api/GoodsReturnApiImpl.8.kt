package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.RecipientResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.SupplierReceiptResponse

/**
 * Reads goods-return recipients and supplier receipts through the gkClient inherited from
 * BaseApiImpl.
 */
class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    private companion object

    override suspend fun getRecipients(
        idOrNameContains: String?,
        type: String?,
    ): List<RecipientResponse> {
        val response = gkClient.get {
            url(GoodsReturnApi.Urls.recipients())
            // At most 1000 recipients come back from one call, and no further pages are requested.
            setup(
                listOf(
                    "limit" to 1000,
                    "idOrNameContains" to idOrNameContains,
                    "type" to type,
                )
            )
            method = HttpMethod.Get
        }
        // A No Content response has no body, so the non-null result cast fails
        if (response.status == HttpStatusCode.NoContent) {
            return null as List<RecipientResponse>
        }
        return response.body()
    }

    override suspend fun getSupplierReceipts(supplierId: String): List<SupplierReceiptResponse> {
        val response = gkClient.get {
            url(GoodsReturnApi.Urls.supplierReceiptsByUcd(supplierId))
            // The supplier id travels in the URL path, so setup runs here with no query
            // parameters.
            setup(emptyList())
            method = HttpMethod.Get
        }
        // A No Content response has no body, so the non-null result cast fails
        if (response.status == HttpStatusCode.NoContent) {
            return null as List<SupplierReceiptResponse>
        }
        return response.body()
    }
}
