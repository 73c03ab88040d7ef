package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component.CafeProductionDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component.CafeProductionHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component.CafeProductionTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionDetailCategoryUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.model.CafeProductionWidgetUI

/**
 * Preview content of the cafe production detail screen with sample data.
 */
internal val cafeProductionDetailLambda: @Composable FlowColumnScope.() -> Unit = {
    val widgetUi = CafeProductionWidgetUI(
        name = "Кафе",
        shift = "Сегодня",
        success = true,
        totalShare = "15,04%",
        totalMetrics = "26 541/24 454 ₽",
        totalMass = "26 541/24 454",
        weightLabel = "весового:",
        unitLabel = "штучного:",
        weightPercent = "50%",
        weightMass = "1,54/3,08 кг",
        unitMass = "100/200 шт",
        unitPercent = "50%",
        metrics = "1,54/3,08",
        custom = "100/200",
        profitability = "7%",
        maintenance = "3,2%",
        segment = "green",
        lastProductionDate = "25 мая, 16:30",
    )

    val headerState: CafeProductionHeaderState =
        CafeProductionHeaderState.Content(widgetUi)

    val categories = listOf(
        CafeProductionDetailCategoryUI(
            skuList = "4320657, 4287057, 5438056",
            categoryName = "Птица",
            description = "Курица охлаждённая",
            unit = "кг",
            planInfo = "10",
            factInfo = "20",
            correctInfo = "30",
            markInfo = "60",
            reason = "промо",
            lastProductionTime = "24 декабря, 18:34",
        ),
        CafeProductionDetailCategoryUI(
            skuList = "0000000",
            categoryName = "Птица",
            description = "Индейка охлаждённая",
            unit = "кг",
            planInfo = "5",
            factInfo = "10",
            correctInfo = "15",
            markInfo = "30",
            reason = "основной",
            lastProductionTime = "24 декабря, 18:34",
        ),
    )

    val emptyPlan = CafeProductionDetailCategoryUI(
        skuList = "",
        categoryName = "",
        description = "",
        unit = "",
        planInfo = "15",
        factInfo = "30",
        correctInfo = "45",
        markInfo = "90",
        reason = "",
        lastProductionTime = "",
    )

    val detailUi = CafeProductionDetailUI(
        isWeightSelected = true,
        isSearchVisible = false,
        isPeriodSelected = false,
        categories = categories,
        categoryB = emptyPlan,
        categoryC = emptyPlan,
    )

    val tableState: CafeProductionTableState =
        CafeProductionTableState.Content(detailUi)

    val detailState = CafeProductionDetailState(
        headerState = headerState,
        tableState = tableState,
    )

    CafeProductionDetailContent(
        state = detailState,
        widgetType = WidgetType.CAFE_PRODUCTION_TSX,
        onAction = remember { {} },
        onCalendarClick = remember { {} },
        onClearAction = remember { {} },
        onSearchAction = remember { {} },
        onSortAction = remember { { _: CafeProductionOrderFieldUI -> } },
        onCommentClick = remember { {} },
        onChooseCafeForComment = false,
    )
}
