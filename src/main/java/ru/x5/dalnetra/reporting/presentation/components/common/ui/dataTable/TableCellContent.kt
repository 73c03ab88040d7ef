/*
 * Lists the kinds of content a table cell can hold, as a sealed set of data variants. Some carry
 * plain strings, and others carry a UISignedValueState.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.analytics.common.ui.UISignedValueState

sealed interface TableCellContent {
    data class Simple(
        val text: String
    ) : TableCellContent

    /**
     * Bold text is off unless the caller sets isBold.
     */
    data class Total(
        val value: String,
        val isBold: Boolean = false,
    ) : TableCellContent

    data class SignedPercent(
        val text: UISignedValueState
    ) : TableCellContent

    data class SignedColorizedText(
        val value: UISignedValueState
    ) : TableCellContent

    data class ValueWithLfl(
        val value: String,
        val lflValue: UISignedValueState
    ) : TableCellContent

    /**
     * Pairs a signed value with an explicit background color.
     */
    data class SignedColorizedTextAndBg(
        val value: UISignedValueState,
        val bgColor: Color,
    ) : TableCellContent
}
