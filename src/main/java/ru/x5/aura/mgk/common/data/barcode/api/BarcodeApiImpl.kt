/*
 * Looks up a barcode's placement with a GET that passes the barcode as a query parameter,
 * returning null on 204 No Content and otherwise decoding the body.
 */
package ru.x5.aura.mgk.common.data.barcode.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.common.data.barcode.api.model.BarcodePlacementResponse

class BarcodeApiImpl(
    privateGkClient: HttpClient
) : BaseApiImpl(privateGkClient),
    BarcodeApi {

    override suspend fun resolveBarcode(barcode: String): BarcodePlacementResponse? {
        val queries = listOf("barcode" to barcode)
        val response = gkClient.get(BarcodeApi.Urls.barcode()) {
            setup(queries)
        }
        // A 204 response has no body, so decoding is skipped and null is returned instead.
        return if (response.status == HttpStatusCode.NoContent) {
            null
        } else {
            response.body<BarcodePlacementResponse?>()
        }
    }
}
