/*
 * Maps one markdown list response item onto the domain Markdown model, filling defaults for
 * missing fields. Null itemName becomes an empty string, null markdownPrice and maxMarkdownPrice
 * become 0.0, and a null delete-scan flag becomes true. The creation time is parsed with the
 * day-month-year pattern, and the status and unit codes are resolved through their own lookups.
 */
package ru.x5.aura.mgk.features.markdown.data.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.markdown.data.api.model.MarkdownListResponse
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownAffordances
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownOrigin
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object MarkdownListMapper : Mapper<MarkdownListResponse, Markdown> {

    /**
     * Affordances such as ["ACTIVATE", "foo"] yield [ACTIVATE]. Origin must match an enum constant
     * name exactly; an unmatched or null origin becomes null instead of failing.
     */
    override fun map(t: MarkdownListResponse): Markdown = with(t) {
        Markdown(
            markdownId = markdownId,
            markdownSapId = markdownSapId,
            markdownCode = markdownCode,
            plu = article,
            itemName = itemName.orEmpty(),
            status = MarkdownStatus.fromCode(statusCode),
            creationDateTime = LocalDateTime.parse(creationDateTime, LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss),
            quantity = quantity,
            unitOfMeasureCode = UomCode.getValueByCode(unitOfMeasureCode),
            regularPrice = regularPrice,
            markdownPercentage = markdownPercentage,
            markdownPrice = markdownPrice ?: 0.0,
            minMarkdownPrice = minMarkdownPrice,
            maxMarkdownPrice = maxMarkdownPrice ?: 0.0,
            isScanDatamatrixDeleteRequired = isScanDatamatrixDeleteRequired ?: true,
            // Unknown affordance names are skipped; matching ignores case
            affordances = affordances
                ?.mapNotNull { affordance ->
                    MarkdownAffordances.values().firstOrNull { it.value.equals(affordance, ignoreCase = true) }
                }
                ?.takeIf { it.isNotEmpty() }
                ?: emptyList(),
            origin = origin?.let { runCatching { MarkdownOrigin.valueOf(it) }.getOrNull() },
        )
    }
}
