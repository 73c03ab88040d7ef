/*
 * Converts the network NPS widget response into the domain model, taking the detail flag from
 * result.config.base and every other value from result.data.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.widget.mapper

import ru.x5.dalnetra.reporting.data.ts4.nps.widget.model.NpsTSHDResponse
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.HappinessVariant
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.NpsTSHDColor
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.NpsTSHDModel

/**
 * Each read uses safe calls, so a null result, config or data leaves the matching fields null.
 * Only primaryColor and mood go through fromString, while secondaryColor is passed on as a raw
 * string.
 */
internal fun NpsTSHDResponse.toDomain() =
    NpsTSHDModel(
        hasDetail = result?.config?.base?.hasDetail,
        metricAmt = result?.data?.metricAmt,
        period = result?.data?.period,
        updatedAt = result?.data?.updatedAt,
        primaryText = result?.data?.primaryText,
        primaryColor = NpsTSHDColor.fromString(result?.data?.primaryColor),
        secondaryText = result?.data?.secondaryText,
        secondaryColor = result?.data?.secondaryColor,
        arrowDirection = result?.data?.calculateArrowDirection,
        secondarySummaryText = result?.data?.secondarySummaryText,
        updatedAtFmt = result?.data?.updatedAtFmt,
        mood = HappinessVariant.fromString(result?.data?.mood)
    )
