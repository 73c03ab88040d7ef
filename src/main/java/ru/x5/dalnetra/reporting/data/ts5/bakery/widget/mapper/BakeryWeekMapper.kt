/*
 * Builds the domain BakeryWeek from a BakeryWeekResponse by copying each field of the nested
 * result data unchanged; when result or data is null, every field comes out null.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.widget.mapper

import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.model.BakeryWeek
import ru.x5.dalnetra.reporting.data.ts5.bakery.widget.model.BakeryWeekResponse

/**
 * As a singleton implementing the function type, it can be passed wherever a (BakeryWeekResponse)
 * -> BakeryWeek is expected.
 */
object BakeryWeekMapper : (BakeryWeekResponse) -> BakeryWeek {

    override fun invoke(response: BakeryWeekResponse) = BakeryWeek(
        period = response.result?.data?.period,
        primaryText = response.result?.data?.primaryText,
        mainColor = response.result?.data?.mainColor,
        annotationText = response.result?.data?.annotationText,
        arrowDirection = response.result?.data?.arrowDirection,
        arrowColor = response.result?.data?.arrowColor,
        isDescending = response.result?.data?.isDescending,
        isDescendingColor = response.result?.data?.isDescendingColor,
        description = response.result?.data?.description,
        updatedAtFormated = response.result?.data?.updatedAtFormated,
        breadRtlPct = response.result?.data?.breadRtlPct,
        breadTurnoverPct = response.result?.data?.breadTurnoverPct
    )
}
