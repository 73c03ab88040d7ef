/*
 * Turns a domain return position into the request body for adding it to a claim. Both dates are
 * formatted as day-month-year with time, and only the defect's code is sent.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format

import ru.x5.aura.mgk.common.data.mapper.RepositoryMapper
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.AddPositionRequest
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class AddPositionRequestMapper : RepositoryMapper<GoodsReturnPosition, AddPositionRequest> {

    override fun mapForRepository(t: GoodsReturnPosition): AddPositionRequest {
        // Quantity must be set before mapping: a null quantity throws IllegalArgumentException
        // naming the article. Null dates or a null defect just pass through as null.
        return AddPositionRequest(
            article = t.article,
            quantity = requireNotNull(t.quantity) { "Add goods return position quantity for ${t.article} is null" },
            productionDateTime = t.productionDateTime?.let(::formatDateTime),
            expirationDateTime = t.expirationDateTime?.let(::formatDateTime),
            defectCode = t.defect?.code,
        )
    }

    private fun formatDateTime(dateTime: LocalDateTime): String {
        return dateTime.format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
    }
}
