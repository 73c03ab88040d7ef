/*
 * Converts this widget's network response into the domain model by copying all four fields
 * unchanged, with nulls passed through as they are.
 */
package ru.x5.dalnetra.reporting.data.ts5.twoPI.widget.mapper

import ru.x5.dalnetra.reporting.data.ts5.twoPI.widget.model.TwoPiTS5Response
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.model.TwoPiTS5

/**
 * As an object implementing a function type, it can be passed wherever a (TwoPiTS5Response) ->
 * TwoPiTS5 function is expected.
 */
internal object TwoPiTS5Mapper : (TwoPiTS5Response) -> TwoPiTS5 {

    override fun invoke(response: TwoPiTS5Response): TwoPiTS5 {
        return TwoPiTS5(
            surplusPct = response.surplusPct,
            writeoffShortagePct = response.writeoffShortagePct,
            decision = response.decision,
            updatedAt = response.updatedAt,
        )
    }
}
