/*
 * Renders two OrderHeaderView headers stacked in a Column from fixed sample data, held as one
 * composable lambda on an object so it is built once and reused. The first header has a non-empty
 * second string and nine rows: five with no status, then one each with SPECIAL, EXCEPTION, WARNING
 * and SUCCESS, so all four statuses appear next to the plain rows. The second header passes an
 * empty second string and two rows, one of which has a null description, covering both the empty
 * and the null case. The lambda reads only its own literals and shares no state.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType

/**
 * These suppressions cover only the repeated row literals in this object and have no effect on how
 * it runs.
 */
@Suppress("DuplicatedCode", "MagicNumber")
object ComposableSingletonsOrderHeaderView {

    // Preview content: a header with every status variant and a header without store name
    internal val lambda2021048566: @Composable () -> Unit = {
        Column {
            // Rows built with three arguments leave the fourth parameter at its default. Because
            // of that default, they can sit beside the rows that pass a status explicitly in the
            // same list.
            OrderHeaderView(
                OrderHeaderViewData(
                    "ООО «Пример»",
                    "М",
                    VeterinaryStatusType.EXIST,
                    "Есть",
                    listOf(
                        UiTitleWithDescriptionData(
                            "Дата поставки",
                            "15.02.2022",
                            null,
                        ),
                        UiTitleWithDescriptionData(
                            "Дата поставки",
                            "15.02.2022",
                            null,
                        ),
                        UiTitleWithDescriptionData(
                            "Дата поставки",
                            "15.02.2022",
                            null,
                        ),
                        UiTitleWithDescriptionData(
                            "Дата поставки",
                            "15.02.2022",
                            null,
                        ),
                        UiTitleWithDescriptionData(
                            "Дата поставки",
                            "15.02.2022",
                            null,
                        ),
                        UiTitleWithDescriptionData(
                            "Дата поставки",
                            "15.02.2022",
                            null,
                            UiTitleWithDescriptionData.Status.SPECIAL,
                        ),
                        UiTitleWithDescriptionData(
                            "Дата поставки",
                            "15.02.2022",
                            null,
                            UiTitleWithDescriptionData.Status.EXCEPTION,
                        ),
                        UiTitleWithDescriptionData(
                            "Дата поставки",
                            "15.02.2022",
                            null,
                            UiTitleWithDescriptionData.Status.WARNING,
                        ),
                        UiTitleWithDescriptionData(
                            "Дата поставки",
                            "15.02.2022",
                            null,
                            UiTitleWithDescriptionData.Status.SUCCESS,
                        ),
                    ),
                )
            )
            // Only the second string and the rows differ from the first header. The empty second
            // string and the null description show how the view renders missing values with just
            // two rows.
            OrderHeaderView(
                OrderHeaderViewData(
                    "ООО «Пример»",
                    "",
                    VeterinaryStatusType.EXIST,
                    "Есть",
                    listOf(
                        UiTitleWithDescriptionData(
                            "Дата поставки",
                            "15.02.2022",
                            null,
                        ),
                        UiTitleWithDescriptionData(
                            "Дата поставки",
                            null,
                            null,
                        ),
                    ),
                )
            )
        }
    }
}
