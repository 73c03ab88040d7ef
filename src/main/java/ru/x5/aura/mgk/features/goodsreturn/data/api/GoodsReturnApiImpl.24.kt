package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.setBody
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    override suspend fun deleteShipmentPositionBottlingDates(
        shipmentId: Long,
        positionId: Long,
        bottlingDateIds: List<Long>,
    ) {
        // Reading the body as Unit discards any response payload.
        gkClient.delete(
            GoodsReturnApi.Urls.shipmentPositionBottlingDates(shipmentId, positionId),
        ) {
            setup(emptyList())
            // The explicit List<Long> type argument gives the serializer the element type, which
            // erasure would otherwise drop from the body.
            setBody<List<Long>>(bottlingDateIds)
        }.body<Unit>()
    }

    private fun LocalDateTime.formatDateTime(): String = format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
}
