/*
 * Holds the display strings for the widget and its detail view, and builds them from the domain
 * model. Each text field defaults to the placeholder string and hasDetail defaults to false, so a
 * default-constructed instance shows placeholders everywhere. The mapper passes every domain field
 * through the shared toUi helper.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.model.EbitdarPrevClusterDomain

data class EbitdarPrevClusterUI(
    val hasDetail: Boolean = false,
    val period: String = "н/д",
    val primaryText: String = "н/д",
    val secondaryText: String = "н/д",
    val descriptionText: String = "н/д",
    val mainColor: String = "н/д",
    val detailPeriodText: String = "н/д",
    val detailUpdatedAtText: String = "н/д",
    val detailFactPctColor: String = "н/д",
    val detailPlanPctColor: String = "н/д",
    val factFmt: String = "н/д",
    val factPctFmt: String = "н/д",
    val planFmt: String = "н/д",
    val planPctFmt: String = "н/д",
    val updateFrequency: String = "н/д",
    val banner: String = "н/д",
)

// A missing hasDetail flag is treated as "no detail".
internal fun EbitdarPrevClusterDomain.toUi(): EbitdarPrevClusterUI = with(this) {
    /**
     * Arguments are positional, so their order must match the constructor's declaration order;
     * since the fields are all Strings, a swapped line would still compile but put text in the
     * wrong field.
     */
    EbitdarPrevClusterUI(
        hasDetail ?: false,
        period.toUi(),
        primaryText.toUi(),
        secondaryText.toUi(),
        descriptionText.toUi(),
        mainColor.toUi(),
        detailPeriodText.toUi(),
        detailUpdatedAtText.toUi(),
        detailFactPctColor.toUi(),
        detailPlanPctColor.toUi(),
        factFmt.toUi(),
        factPctFmt.toUi(),
        planFmt.toUi(),
        planPctFmt.toUi(),
        updateFrequency.toUi(),
        banner.toUi(),
    )
}
