/*
 * Builds a CIS request from domain CIS info. The code, EAN and quantity are copied as they are,
 * and the production date is formatted as day-month-year without time. A missing date stays null.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

import ru.x5.aura.mgk.common.data.mapper.RepositoryMapper
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.CisRequest
import ru.x5.aura.mgk.features.goodsreturn.domain.model.CisInfo
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class CisRequestMapper : RepositoryMapper<CisInfo, CisRequest> {

    override fun mapForRepository(t: CisInfo): CisRequest {
        return CisRequest(
            value = t.cis,
            ean = t.ean,
            productionDate = t.productionDate?.let(::formatDate),
            quantity = t.quantity,
        )
    }

    private fun formatDate(date: LocalDate): String {
        return date.format(LocalDateTimeFormat.dd_MM_yyyy)
    }
}
