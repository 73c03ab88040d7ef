/*
 * Sample composables render the cafe front margin detail content with fixed data, so its layout
 * can be checked without live data. One function draws only a back-arrow icon. The other is an
 * extension on FlowColumnScope, so it can only be called inside a flow column. It calls
 * CafeFrontMarginDetailContent twice in a row, first with every section loading and then with
 * filled header and table states built from literal strings. Each callback is an empty lambda, so
 * no interaction has any effect.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component.CafeFrontMarginDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component.CafeFrontMarginHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component.CafeFrontMarginTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginCategoryUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginTableUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.model.CafeFrontMarginUI

/**
 * Draws the 24-size left arrow icon alone, with no click handler or other arguments passed.
 */
@Composable
private fun BackIconPreview() {
    Icon(HaloIcons.X24.ArrowLeft)
}

@Composable
private fun FlowColumnScope.CafeFrontMarginDetailContentPreview() {
    // Header and table both use their Loading variants, so this call shows the fully loading
    // state. The six empty lambdas fill the callback parameters by position, and newFrontEnabled
    // stays true.
    CafeFrontMarginDetailContent(
        CafeFrontMarginDetailState(
            headerState = CafeFrontMarginHeaderState.Loading,
            tableState = CafeFrontMarginTableState.Loading
        ),
        widgetType = WidgetType.CAFE_FRONT_MARGIN_TSX,
        Modifier,
        {},
        {},
        {},
        {},
        {},
        {},
        newFrontEnabled = true
    )

    // Filled variant: header fields hold text that is already formatted, such as a percent and
    // ruble amounts, and colors are given as the plain string "black". The table repeats one
    // identical category row six times to show a list of rows. The three trailing booleans go to
    // CafeFrontMarginTableUI by position.
    CafeFrontMarginDetailContent(
        CafeFrontMarginDetailState(
            headerState = CafeFrontMarginHeaderState.Content(
                ui = CafeFrontMarginUI(
                    period = "ноябрь",
                    primaryText = "35,42%",
                    prev = "6 900 517 ₽",
                    secondaryText = "2 160 606 ₽",
                    color = "black",
                    primaryTextColor = "black",
                    prevPctColor = "black",
                    updatedAt = "19 сентября, 15:44",
                    hasDetail = true
                )
            ),
            tableState = CafeFrontMarginTableState.Content(
                data = CafeFrontMarginTableUI(
                    categories = listOf(
                        CafeFrontMarginCategoryUI(
                            ui4 = "Кулинария СП ПРИЛ",
                            marginPct = "35,42%",
                        ),
                        CafeFrontMarginCategoryUI(
                            ui4 = "Кулинария СП ПРИЛ",
                            marginPct = "35,42%",
                        ),
                        CafeFrontMarginCategoryUI(
                            ui4 = "Кулинария СП ПРИЛ",
                            marginPct = "35,42%",
                        ),
                        CafeFrontMarginCategoryUI(
                            ui4 = "Кулинария СП ПРИЛ",
                            marginPct = "35,42%",
                        ),
                        CafeFrontMarginCategoryUI(
                            ui4 = "Кулинария СП ПРИЛ",
                            marginPct = "35,42%",
                        ),
                        CafeFrontMarginCategoryUI(
                            ui4 = "Кулинария СП ПРИЛ",
                            marginPct = "35,42%",
                        ),
                    ),
                    true,
                    false,
                    false,
                )
            )
        ),
        widgetType = WidgetType.CAFE_FRONT_MARGIN_TSX,
        Modifier,
        {},
        {},
        {},
        {},
        {},
        {},
        newFrontEnabled = true
    )
}
