/*
 * Holds a ready-made composable lambda that draws DefectRateDetailContent with fixed sample data
 * and callbacks that do nothing. The lambda builds a DefectRateDetailState whose table and header
 * are both in their Content state, so the screen draws filled rows and a filled header rather than
 * a loading, error or empty view. The lambda is a val on an object, so it is created once and
 * every caller shares the same instance.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component.DefectRateDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component.DefectRateHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component.DefectRateTableState
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateListTableModelUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.TableFilterPeriod

/**
 * The holder object is used as named. Its member is internal, so only code in the same module can
 * reach the lambda.
 */
object `ComposableSingletons$DefectRateDetailContentKt` {
    /**
     * The receiver is FlowColumnScope, so this lambda can only be invoked inside a flow column.
     * Six table rows are passed as defectRateTableItem calls, each with a label and three numbers;
     * in each row the second and third numbers add up to the first, for example 3.0 + 11.0 = 14.0
     * and 5.0 + 15.0 = 20.0. The header takes ten positional string and boolean values, so their
     * order must match the DefectRateHeaderUi constructor. All five callbacks do nothing, and
     * onSort throws away the DefectRateOrderFieldUi it receives, so a tap or refresh never changes
     * what is shown.
     */
    internal val `lambda$-91579891`: @Composable FlowColumnScope.() -> Unit = {
        DefectRateDetailContent(
            state = DefectRateDetailState(
                tableState = DefectRateTableState.Content(
                    DefectRateListTableModelUi(
                        listOf(
                            defectRateTableItem(
                                "06.09.2026",
                                14.0,
                                3.0,
                                11.0
                            ),
                            defectRateTableItem(
                                "05.09.2026",
                                12.0,
                                3.0,
                                9.0
                            ),
                            defectRateTableItem(
                                "04.09.2026",
                                15.0,
                                3.0,
                                12.0
                            ),
                            defectRateTableItem(
                                "03.09.2026",
                                20.0,
                                5.0,
                                15.0
                            ),
                            defectRateTableItem(
                                "02.09.2026",
                                14.0,
                                3.0,
                                11.0
                            ),
                            defectRateTableItem(
                                "01.09.2026",
                                13.0,
                                3.0,
                                10.0
                            )
                        )
                    )
                ),
                headerState = DefectRateHeaderState.Content(
                    DefectRateHeaderUi(
                        "Сентябрь",
                        "0%",
                        "15,5 мин",
                        false,
                        "2,3%",
                        true,
                        false,
                        "3,9 мин",
                        "11,6 мин",
                        "4,5"
                    )
                ),
                selectedGroup = TableFilterPeriod.CURRENT_MONTH
            ),
            onBackClick = {},
            onRefresh = {},
            onPullRefresh = {},
            onOpenFilter = {},
            onSort = { _: DefectRateOrderFieldUi -> },
            widgetType = WidgetType.DEFECT_RATE_TS5
        )
    }
}
