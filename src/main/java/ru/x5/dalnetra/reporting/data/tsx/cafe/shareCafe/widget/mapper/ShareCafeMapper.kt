package ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.model.ShareCafeResponse
import ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.model.ShareCafeModel

/**
 * Converts a cafe-share response into the domain model, field by field.
 */
object ShareCafeMapper : (ShareCafeResponse) -> ShareCafeModel {
    override fun invoke(response: ShareCafeResponse): ShareCafeModel {
        // Every field is read through safe calls, so a missing result or data yields nulls rather
        // than an exception.
        return ShareCafeModel(
            primaryText = response.result?.data?.primaryText,
            primaryTextColor = response.result?.data?.primaryTextColor,
            prevPct = response.result?.data?.prevPct,
            period = response.result?.data?.period,
            widgetColor = response.result?.data?.color ?: response.result?.config?.base?.color,
            isHaveDetail = response.result?.config?.base?.hasDetail,
            updatedAt = response.result?.data?.updatedAt
        )
    }
}
