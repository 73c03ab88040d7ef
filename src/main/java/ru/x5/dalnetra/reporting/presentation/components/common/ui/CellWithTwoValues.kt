/*
 * Lays out one report table row: a main-indicator text cell, then a signed value with a triangle
 * when one is given. Both children get the widget type and the horizontal and vertical indices of
 * the same locator, so they report the same position.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.ui.TableCellMainIndicators

/**
 * Ячейка со значением
 *
 * Ячейка содержит на своей строке два значения:
 * основное значение и текст со знаком и треугольником изменения
 */
@Composable
fun CellWithTwoValues(
    text: String,
    signedValue: UISignedValueState?,
    arrangement: Arrangement.Horizontal = Arrangement.spacedBy(HaloTheme.spacings.m4),
    locator: LocatorItem,
    modifier: Modifier = Modifier
) {
    // The row fills the full width and aligns children at their top edge. The default arrangement
    // puts theme spacing m4 between the two children.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.Top
    ) {
        // The locator passed here is rebuilt from only the given locator's widget type and two
        // indices.
        TableCellMainIndicators(
            text = text,
            locator = LocatorItem(
                widgetType = locator.widgetType,
                horizontalIndex = locator.horizontalIndex,
                verticalIndex = locator.verticalIndex
            )
        )
        // When signedValue is null, the row holds only the text cell.
        signedValue?.let { metadata ->
            SignedValueWithTriangle(
                value = metadata,
                widgetType = locator.widgetType,
                horizontalIndex = locator.horizontalIndex,
                verticalIndex = locator.verticalIndex
            )
        }
    }
}
