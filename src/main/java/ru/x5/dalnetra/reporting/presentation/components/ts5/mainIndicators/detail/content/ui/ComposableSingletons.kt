/*
 * Holds a composable lambda that renders MainIndicatorsContentBlock with fixed sample values.
 * Every callback is empty and isLoading is false, so nothing reacts to clicks or sort changes.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.ui

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UICommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UIMetricItemState
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.mainIndicatorsDetailTableHeaders

// Sample content block with static data for previewing the layout
val mainIndicatorsDetailPreview = @Composable {

    // The summary gets a date and three metric items: one has no label, one has a Neutral "0%"
    // label and one has a Positive "20%" label. The table gets headers from
    // mainIndicatorsDetailTableHeaders() with no sorted column, so each sortable header shows
    // DEFAULT order, and it has an empty item list.
    MainIndicatorsContentBlock(
        commonData = UICommonInfoState.Data(
            date = "14 сентября, 15:44",
            items = listOf(
                UIMetricItemState(
                    topText = "РТО, вчера 13 сен",
                    bottomText = "434 34 34 234"
                ),
                UIMetricItemState(
                    topText = "РТО неделю назад",
                    bottomText = "434 34 34 234",
                    labelState = UISignedValueState.Neutral(value = "0%")
                ),
                UIMetricItemState(
                    topText = "РТО год назад",
                    bottomText = "434 34 34 234",
                    labelState = UISignedValueState.Positive(value = "20%")
                )
            )
        ),
        tableData = TableUIState.Data(
            header = mainIndicatorsDetailTableHeaders(),
            items = listOf()
        ),
        onCloseClick = {},
        isLoading = false,
        onChangeSort = {_ ->}
    )
}
