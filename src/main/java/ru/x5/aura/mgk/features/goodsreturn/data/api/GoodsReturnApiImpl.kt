package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimResponse

/**
 * Requests go through the private client passed here; the base class supplies gkClient and setup.
 */
class GoodsReturnApiImpl(
    privateGkClient: HttpClient,
) : BaseApiImpl(privateGkClient), GoodsReturnApi {

    private companion object {
        /**
         * 60 * 1000 = 60000 milliseconds, one minute.
         */
        const val TIME_OUT_1_MINUTE = 60 * 1000L
        const val EXPAND_CONTENT_TYPE = "contentType"
        /**
         * Both expand parts go in one comma-separated value, with no spaces.
         */
        const val EXPAND_CONTENT_TYPE_POSITIONS = "contentType,positions"
        const val RECIPIENTS_LIMIT = 1000
    }

    override suspend fun getGoodsReturnList(
        isArchive: Boolean,
        shipmentTypeCode: String?,
        recipientId: String?,
        docNumber: String?,
        creationFromDateTime: LocalDateTime?,
        creationToDateTime: LocalDateTime?,
        dueFromDateTime: LocalDateTime?,
        dueToDateTime: LocalDateTime?,
        itemIds: String?,
        itemNameContains: String?,
        merchandiseGroupIds: String?
    ): List<GoodsReturnClaimResponse> {
        val url = Urls.shipmentsRequests()

        // The archive flag is sent as "released", and each date is formatted only when present, so
        // absent filters reach setup as null values.
        val queriesList = listOf(
            "released" to isArchive,
            "shipmentTypeCode" to shipmentTypeCode,
            "recipientId" to recipientId,
            "docNumber" to docNumber,
            "creationFromDateTime" to creationFromDateTime?.let { formatDateTime(it) },
            "creationToDateTime" to creationToDateTime?.let { formatDateTime(it) },
            "dueFromDateTime" to dueFromDateTime?.let { formatDateTime(it) },
            "dueToDateTime" to dueToDateTime?.let { formatDateTime(it) },
            "itemIds" to itemIds,
            "itemNameContains" to itemNameContains,
            "merchandiseGroupIds" to merchandiseGroupIds,
        )

        val response = gkClient.get(url) {
            setup(this, queriesList)
        }

        // A 204 response carries no body, so the non-null result cannot be produced
        if (response.status == HttpStatusCode.NoContent) {
            return null as List<GoodsReturnClaimResponse>
        }

        return response.call.bodyNullable(typeInfo<List<GoodsReturnClaimResponse>>()) as List<GoodsReturnClaimResponse>
    }

}
