/*
 * Shows a product's computed quantity and its difference as up to two labelled CountInfoItem
 * entries in one top-aligned row, driven only by a UiProductHistorySection. isCheckDiff hides the
 * quantity entry and a null differenceValue hides the difference entry, so the row may be empty or
 * hold one or two entries. Both entries receive the same isNegative flag. A preview renders one
 * model built from negative values and one built from null inputs.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__difference_quantity
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_difference

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format.formatAsRubles
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format.formatAsRublesNullable
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.countFormattedStringFromRes

/**
 * Stateless: everything shown comes from the model, so a change in any of its fields recomposes
 * the row.
 */
@Composable
internal fun TaskInfoStockAndCostDiffSection(
    uiProductHistorySection: UiProductHistorySection,
    modifier: Modifier = Modifier,
) {
    // The spacing applies only between entries, so a single visible entry has no gap added.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        // В режиме проверки не показываем первый блок
        if (!uiProductHistorySection.isCheckDiff) {
            // Первая секция: информация о количестве
            CountInfoItem(
                label = stringResource(Res.string.local_inventory__difference_quantity),
                value = uiProductHistorySection.calculatedValue,
                modifier = Modifier.weight(1f),
                isNegative = uiProductHistorySection.isNegative,
            )
        }

        // Вторая секция: информация о разнице (только если есть разница)
        if (uiProductHistorySection.differenceValue != null) {
            // Each visible entry uses weight(1f), so two entries split the row width evenly and a
            // lone entry fills it.
            CountInfoItem(
                label = stringResource(Res.string.local_inventory_difference),
                value = uiProductHistorySection.differenceValue,
                modifier = Modifier.weight(1f),
                isNegative = uiProductHistorySection.isNegative,
            )
        }
    }
}

/**
 * Feeds the section with strings made by the same formatters used for real data, covering both
 * filled and empty values.
 */
@Preview
@Composable
private fun Preview() {
    // Joins two unit-formatted counts with " / ", e.g. the ST count of -123.0 followed by the KG
    // count of -123.126.
    val calculatedValue = buildString {
        append(ProductUnit.ST.countFormattedStringFromRes(-123.toDouble()))
        append(" / ")
        append(ProductUnit.KG.countFormattedStringFromRes(-123.126))
    }
    // The parentheses apply the minus to the number before the call, so the formatter receives
    // -36000.
    val price = (-36000).formatAsRubles()
    val calculatedValueNull = buildString {
        append(ProductUnit.ST.countFormattedStringFromRes(null))
        append(" / ")
        append(ProductUnit.KG.countFormattedStringFromRes(null))
    }
    // The cast to Long? is needed so that the nullable-receiver formatter is selected for a bare
    // null literal.
    val priceNull = (null as Long?).formatAsRublesNullable()

    HaloTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            TaskInfoStockAndCostDiffSection(
                uiProductHistorySection = UiProductHistorySection(
                    calculatedValue = calculatedValue,
                    differenceValue = price,
                    isNegative = true,
                ),
            )
            // Whether this preview shows a difference entry depends on whether the nullable
            // formatter returns null.
            TaskInfoStockAndCostDiffSection(
                uiProductHistorySection = UiProductHistorySection(
                    calculatedValue = calculatedValueNull,
                    differenceValue = priceNull,
                    isNegative = false,
                ),
            )
        }
    }
}
