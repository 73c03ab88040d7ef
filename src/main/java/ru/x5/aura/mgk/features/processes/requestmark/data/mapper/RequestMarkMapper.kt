/*
 * Maps a request mark response into the domain request mark, copying most fields and converting a
 * few: the unit code goes through UomCode, the creation date string is parsed, the color becomes a
 * status color, and the affordance strings become enum values. The mark number and rank are
 * grouped into MarkInfo, with rank becoming the series.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.RequestMarkResponse
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMark
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkAffordances
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object RequestMarkMapper {

    operator fun invoke(t: RequestMarkResponse): RequestMark {
        return RequestMark(
            merchandiseGroupName = t.merchandiseGroupName,
            status = t.status,
            statusCode = t.statusCode,
            uomCode = UomCode.getValueByCode(t.uomCode),
            itemName = t.itemName,
            article = t.article,
            type = t.type,
            creationDate = LocalDateTime.parse(
                t.creationDate,
                LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss
            ),
            merchandiseGroupId = t.merchandiseGroupId,
            stock = t.stock,
            dataMatrix = t.dataMatrix,
            statusColor = RequestMark.StatusColor.getByColor(t.color),
            action = t.action,
            priority = t.priority,
            affordances = t.affordances
                ?.mapNotNull {
                    // Each affordance string is matched against the enum values ignoring case, and
                    // strings with no match are dropped; a null list, or one where nothing
                    // matches, ends up as an empty list.
                    RequestMarkAffordances.values().find { affordance ->
                        affordance.value.equals(it, ignoreCase = true)
                    }
                }
                ?.takeIf(List<RequestMarkAffordances?>::isNotEmpty)
                ?: emptyList(),
            markInfo = RequestMark.MarkInfo(
                number = t.number,
                series = t.rank
            )
        )
    }
}
