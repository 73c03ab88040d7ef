/*
 * Supplies a composable that draws the bakery widget content twice inside a flow column: once in
 * the success state with fixed sample data, then once in the loading state. Both calls pass a bare
 * Modifier and empty click handlers, so taps do nothing here.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.component.BakeryTSXWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.model.BakeryTSXWidgetUI

internal object ComposableSingletons {

    /**
     * Held as a property of an object, so the same lambda instance is reused on every access.
     */
    @Suppress("ObjectPropertyName")
    val `lambda-1`: @Composable (FlowColumnScope.() -> Unit) = {
        with(this) {
            // Success state, filled from the sample model below.
            BakeryTSXComponentContent(
                state = BakeryTSXWidgetComponent.State.Success(
                    previewBakeryTSXWidgetUI()
                ),
                modifier = Modifier,
                onComponentClick = {},
                onDetailsClicked = {}
            )

            // Loading state carries no data, so only the loading rendering of the same content
            // composable appears.
            BakeryTSXComponentContent(
                state = BakeryTSXWidgetComponent.State.Loading,
                modifier = Modifier,
                onComponentClick = {},
                onDetailsClicked = {}
            )
        }
    }

}

/**
 * Builds the sample model from hard-coded display strings, with the status colour given as the
 * name "red".
 */
private fun previewBakeryTSXWidgetUI() = BakeryTSXWidgetUI(
    title = "Пекарня",
    period = "Сегодня",
    isEnableButton = true,
    breadDiscountPct = "84%",
    breadRtlTxnLcm = "20541/24454₽",
    breadRtlTxnPctFmt = "20541/24454",
    breadTxnTxt1 = "штучного:",
    breadTxnPct1 = "89%",
    breadTxnLcm1 = "560/629шт",
    breadTxnPctFmt1 = "560/629",
    breadTxnTxt2 = "весового:",
    breadTxnPct2 = "50%",
    breadTxnLcm2 = "1,54/3,08кг",
    breadTxnPctFmt2 = "1,54/3,08",
    breadTurnoverPct = "7%",
    breadTurnoverPctFmt = "3,02%",
    statusColor = "red",
    updatedAt = "5 мая, 15:44",
)
