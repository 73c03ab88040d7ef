package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.model.EbitdarPrevClusterDomain

// A missing hasDetail flag is treated as "no detail".
internal fun EbitdarPrevClusterDomain.toUi(): EbitdarPrevClusterUI = with(this) {
    // Arguments are positional, so their order must match the EbitdarPrevClusterUI constructor;
    // swapping two same-typed parameters there would not fail to compile.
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
