/*
 * Flattens a nested, nullable LossesTSHDResponse into the flat LossesTSHDModel. Most fields are
 * copied from result.data, while hasDetail comes from result.config.base. Badge colors are looked
 * up in result.detailHeaderConfig.summaries, finding a group by its position and an item by its
 * label. A missing level at any depth yields null for that field rather than an exception.
 */
package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.mapper

import ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model.LossesTSHDResponse
import ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model.LossesTSHDSummaryGroupResponse
import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.model.LossesTSHDModel

/**
 * Each of the three summary groups is read twice, once for its fact item and once for its plan
 * item, giving six badge colors. For example, factPctBadgeColor reads the "факт" item of
 * summaries[0], and woPlanPctBadgeColor reads the "план" item of summaries[1]. If several items
 * share a label, only the first one counts.
 */
internal fun LossesTSHDResponse.toDomain(): LossesTSHDModel =
    LossesTSHDModel(
        period = result?.data?.period,
        primaryText = result?.data?.primaryText,
        primaryColor = result?.data?.primaryColor,
        hasDetail = result?.config?.base?.hasDetail,
        updatedAt = result?.data?.updatedAt,
        planPctFmt = result?.data?.planPctFmt,
        planRubFmt = result?.data?.planRubFmt,
        factPctFmt = result?.data?.factPctFmt,
        factRubFmt = result?.data?.factRubFmt,
        factPctBadgeColor = extractBadgeColor(result?.detailHeaderConfig?.summaries, TOTAL_SUMMARIES_INDEX),
        planPctBadgeColor = extractPlanBadgeColor(result?.detailHeaderConfig?.summaries, TOTAL_SUMMARIES_INDEX),
        woPctFmt = result?.data?.woPctFmt,
        woPlanPctFmt = result?.data?.woPlanPctFmt,
        woPlanRubFmt = result?.data?.woPlanRubFmt,
        woFactPctFmt = result?.data?.woFactPctFmt,
        woFactRubFmt = result?.data?.woFactRubFmt,
        woPctColor = result?.data?.woPctColor,
        woFactPctBadgeColor = extractBadgeColor(result?.detailHeaderConfig?.summaries, WRITE_OFF_SUMMARIES_INDEX),
        woPlanPctBadgeColor = extractPlanBadgeColor(result?.detailHeaderConfig?.summaries, WRITE_OFF_SUMMARIES_INDEX),
        lPctFmt = result?.data?.lPctFmt,
        lPlanPctFmt = result?.data?.lPlanPctFmt,
        lPlanRubFmt = result?.data?.lPlanRubFmt,
        lFactPctFmt = result?.data?.lFactPctFmt,
        lFactRubFmt = result?.data?.lFactRubFmt,
        lPctColor = result?.data?.lPctColor,
        lFactPctBadgeColor = extractBadgeColor(result?.detailHeaderConfig?.summaries, L_SUMMARIES_INDEX),
        lPlanPctBadgeColor = extractPlanBadgeColor(result?.detailHeaderConfig?.summaries, L_SUMMARIES_INDEX),
    )

// Badge color of the item labelled "факт" (case-insensitive) in the given summary group.
private fun extractBadgeColor(
    summaries: List<LossesTSHDSummaryGroupResponse?>?,
    groupIndex: Int,
): String? = summaries?.getOrNull(groupIndex)?.items
    ?.firstOrNull { it?.label?.lowercase() == FACT_SUMMARIES_LABEL }?.value?.badgeColor

// Badge color of the item labelled "план" (case-insensitive) in the given summary group.
private fun extractPlanBadgeColor(
    summaries: List<LossesTSHDSummaryGroupResponse?>?,
    groupIndex: Int,
): String? = summaries?.getOrNull(groupIndex)?.items
    ?.firstOrNull { it?.label?.lowercase() == PLAN_SUMMARIES_LABEL }?.value?.badgeColor

/**
 * Compared against lowercased labels, so these constants must stay lowercase; Kotlin's lowercase()
 * is locale-independent, so a label such as "ФАКТ" also matches.
 */
private const val FACT_SUMMARIES_LABEL = "факт"

private const val PLAN_SUMMARIES_LABEL = "план"

/**
 * Group positions are fixed: 0 feeds the fact and plan colors, 1 the wo colors, and 2 the l
 * colors. If the list is shorter, getOrNull returns null.
 */
private const val TOTAL_SUMMARIES_INDEX = 0

private const val WRITE_OFF_SUMMARIES_INDEX = 1

private const val L_SUMMARIES_INDEX = 2
