/*
 * Builds the request body for updating a goods return position. The quantity becomes a Double,
 * both dates are formatted with the day-month-year time pattern, and only the defect's code is
 * sent.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import ru.x5.aura.mgk.common.data.mapper.RepositoryMapper
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.UpdatePositionRequest
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal class UpdatePositionRequestMapper : RepositoryMapper<GoodsReturnPosition, UpdatePositionRequest> {
    /**
     * Quantity is a precondition: if it is null, requireNotNull throws IllegalArgumentException
     * naming the article. Null dates and a null defect are sent as null.
     */
    override fun mapForRepository(t: GoodsReturnPosition): UpdatePositionRequest =
        UpdatePositionRequest(
            quantity = requireNotNull(t.quantity) { "Update goods return position quantity for ${t.article} is null" }.toDouble(),
            productionDateTime = t.productionDateTime?.formatDateTime(),
            expirationDateTime = t.expirationDateTime?.formatDateTime(),
            defectCode = t.defect?.code,
        )

    private fun LocalDateTime.formatDateTime() =
        this.format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
}
