package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Locale
import ru.x5.dalnetra.analytics.common.toMonthName
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model.EbitdarPrevDetailTSXModel
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component.EbitdarPrevDetailTSXState
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component.EbitdarPrevHeaderTSXState
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component.EbitdarPrevTableTSXState
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.model.EbitdarPrevTSXUI

// Preview content of the detail screen filled with sample data.
internal val ComposableSingletonsEbitdarPrevDetailTSXContentKt: @Composable FlowColumnScope.() -> Unit = {
    val period = "2025-11-01".toUi()
    val monthName =
        period.toMonthName().lowercase(
            Locale.ROOT
        )
    val bonusRateValue =  -5661974
    val fact =  19884564
    val norm =  19558999
    val divergenceValue =  14971177
    val factToNormDeviationValue =  60
    val factToPrevValue =  55
    val lastUpdate = "1 сентября, 15:44"
    val widgetInfo = EbitdarPrevTSXUI(
        monthName = monthName,
        bonusRate = bonusRateValue.toUi(),
        fact = fact.toUi(),
        norm = norm.toUi().toMoneyWithSign(),
        divergence = divergenceValue.toUi().toMoneyWithSign(),
        factToNorm = factToNormDeviationValue.toUi().toPercentageWithSign(),
        factToPrev = factToPrevValue.toUi().toPercentageWithSign(),
        lastUpdateDate = lastUpdate,
        isOk = true
    )
    val headerState = EbitdarPrevHeaderTSXState.Content(widgetInfo)

    val items = listOf(
        EbitdarPrevDetailTSXModel(
            kpi = "Валовый доход",
            id = "A_PL_03",
            parentId = null,
            fact =  23058.00,
            norm =  27610.00,
            bonusRate =  29.87,
            factRate =  30.96,
            divergence = -4552.00,
            factToNormDeviation =  -1.09,
            factToPrevMonth =  2292.00,
            factToPrevMonthDeviation =  11.04
        ).toUi(),
        EbitdarPrevDetailTSXModel(
            kpi = "Коммерческая маржа",
            id = "A_PL_0301",
            parentId = "A_PL_03",
            fact =  23058.00,
            norm =  27610.00,
            bonusRate =  29.87,
            factRate =  30.96,
            divergence = -4552.00,
            factToNormDeviation =  -1.09,
            factToPrevMonth =  2292.00,
            factToPrevMonthDeviation =  11.04
        ).toUi(),
        EbitdarPrevDetailTSXModel(
            kpi = "Расходы логистики",
            id = "A_PL_0302",
            parentId = null,
            fact =  23058.00,
            norm =  27610.00,
            bonusRate =  29.87,
            factRate =  30.96,
            divergence = -4552.00,
            factToNormDeviation =  -1.09,
            factToPrevMonth =  2292.00,
            factToPrevMonthDeviation =  11.04
        ).toUi()
    )
    val tableState = EbitdarPrevTableTSXState.Content(
        data = items
    )

    val state = EbitdarPrevDetailTSXState(
        headerState = headerState,
        tableState = tableState
    )

    EbitdarPrevDetailTSXContent(
        state = state,
        modifier = Modifier,
        onRefresh = {},
        onIndicatorClick = {},
        onHeaderClick = {},
        onSearchQueryChange = {},
        onSearchClick = {},
        isPreview = true,
        widgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TSX,
    )
}
