/*
 * Lists the kinds of value a table cell can hold as a closed set of cases, so a `when` over them
 * can be checked for completeness.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.analytics.common.ui.UISignedValueState

sealed interface TableCellContent {
    data class Simple(val text: String) : TableCellContent
    data class Total(val value: String, val isBold: Boolean = false) : TableCellContent
    data class SignedPercent(val text: UISignedValueState) : TableCellContent

    data class SignedColorizedText(val value: UISignedValueState) : TableCellContent
    data class SignedColorizedTextAndBg(
        val value: UISignedValueState,
        val bgColor: Color
    ): TableCellContent

    data class ValueWithLfl(val value: String, val lflValue: UISignedValueState) : TableCellContent
    /**
     * onClick defaults to an empty lambda, so a Link can be created without a handler.
     */
    data class Link(val text: String, val onClick: () -> Unit = {}) : TableCellContent
}
