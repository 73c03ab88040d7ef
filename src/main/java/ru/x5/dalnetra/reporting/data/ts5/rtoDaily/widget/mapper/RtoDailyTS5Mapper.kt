/*
 * Turns a decoded daily turnover response into the domain widget item. It copies each of the six
 * values under the matching name, with no conversion, defaults or checks, so a null in the
 * response stays null in the item.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.widget.mapper

import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.widget.model.RtoDailyTS5Response
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.model.RtoDailyTS5WidgetItem

/**
 * As an object of function type, the mapper can be passed anywhere a (RtoDailyTS5Response) ->
 * RtoDailyTS5WidgetItem function is expected.
 */
object RtoDailyTS5Mapper : (RtoDailyTS5Response) -> RtoDailyTS5WidgetItem {
    override fun invoke(response: RtoDailyTS5Response): RtoDailyTS5WidgetItem =
        RtoDailyTS5WidgetItem(
            salesToday = response.salesToday,
            plan = response.plan,
            remainPct = response.remainPct,
            remainRub = response.remainRub,
            turnoverPct = response.turnoverPct,
            updatedAt = response.updatedAt,
        )
}
