/*
 * Converts a bottling-date response into its domain model, parsing the date leniently and keeping
 * only recognized affordance strings.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.PositionBottlingDateResponse
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.PositionBottlingDate
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class PositionBottlingDateMapper : Mapper<PositionBottlingDateResponse, PositionBottlingDate> {

    override fun map(t: PositionBottlingDateResponse): PositionBottlingDate =
        t.run {
            // Affordance strings are matched case-insensitively against each enum value, and
            // unknown strings are dropped. If nothing is left, the result is null rather than an
            // empty list; for example, ["x"] with no match gives null.
            PositionBottlingDate(
                id = id,
                date = parseLocalDateOrNull(date),
                quantity = quantity,
                affordances = affordances?.mapNotNull { affordance ->
                    PositionBottlingDate.PositionBottlingDateAffordances.values()
                        .find { it.value.equals(affordance, ignoreCase = true) }
                }?.takeIf { it.isNotEmpty() }
            )
        }

    /**
     * A null input, or any string not in day-month-year form, yields null instead of throwing.
     */
    private fun parseLocalDateOrNull(date: String?): LocalDate? =
        date?.let {
            runCatching { LocalDate.parse(date, LocalDateTimeFormat.dd_MM_yyyy) }.getOrNull()
        }
}
