/*
 * Renders the count summary of a local inventory product as a row of labelled values: a calculated
 * count that is always shown, and a quantity difference and a price difference that appear only
 * when the state supplies them. LocalInventoryCountInfoSection chooses which entries to show and
 * hands each one to CountInfoItem, which draws a muted label above a value. A difference value
 * turns to the error color when the state marks it as negative. CountInfoItemHeader is a variant
 * that shows two values, separated by a slash, under a single label. The previews build sample
 * state with the project's unit and rouble formatters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__difference_quantity
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_calculated
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_difference
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format.formatAsRubles
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.countFormattedStringFromRes

/**
 * Every visible entry gets weight 1f, so they share the row width equally. With both differences
 * present, each of the three entries takes a third of the width. With both absent, the calculated
 * entry takes the full width.
 */
@Composable
internal fun LocalInventoryCountInfoSection(
    state: UiProductHistorySection,
    calculatedLabel: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        // Always drawn, and never colored as negative, because it passes no isNegative value. The
        // test tags let UI tests find the label and the value separately.
        CountInfoItem(
            label = calculatedLabel,
            value = state.calculatedValue,
            modifier = Modifier.weight(1f),
            labelModifier = Modifier.testTag("LocalInventoryTaskScreenContent_CalculatedLabel"),
            valueModifier = Modifier.testTag("LocalInventoryTaskScreenContent_CalculatedValue"),
        )
        // A null difference drops the whole entry, label included, and the remaining entries widen
        // to fill the row.
        if (state.differenceValue != null) {
            CountInfoItem(
                label = stringResource(Res.string.local_inventory__difference_quantity),
                value = state.differenceValue,
                isNegative = state.isNegative,
                modifier = Modifier.weight(1f),
                labelModifier = Modifier.testTag("LocalInventoryTaskScreenContent_QuantityDifferenceLabel"),
                valueModifier = Modifier.testTag("LocalInventoryTaskScreenContent_QuantityDifferenceValue"),
            )
        }
        // Reuses the same isNegative flag as the quantity difference. When both differences are
        // shown, they are either both red or both in the normal color.
        if (state.priceDifferenceValue != null) {
            CountInfoItem(
                label = stringResource(Res.string.local_inventory_difference),
                value = state.priceDifferenceValue,
                isNegative = state.isNegative,
                modifier = Modifier.weight(1f),
                labelModifier = Modifier.testTag("LocalInventoryTaskScreenContent_PriceDifferenceLabel"),
                valueModifier = Modifier.testTag("LocalInventoryTaskScreenContent_PriceDifferenceValue"),
            )
        }
    }
}

/**
 * Lays out a label above a value in a column. The caller's modifier sizes the column, while
 * labelModifier and valueModifier go only to their own Text, which is how the section attaches
 * separate test tags.
 */
@Composable
internal fun CountInfoItem(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    isNegative: Boolean = false,
    labelModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.outlineVariant,
            modifier = labelModifier,
        )
        // The label always uses outlineVariant, while the value switches between error and
        // onSurface depending on isNegative.
        Text(
            text = value,
            style = HaloTheme.typography.bodyMedium,
            color = if (isNegative) HaloTheme.colors.error else HaloTheme.colors.onSurface,
            modifier = valueModifier,
        )
    }
}

/**
 * Same layout as CountInfoItem, but the value line holds two texts joined by a slash. Each text
 * gets its own negative flag, so one value can be red while the other is not. It takes no per-text
 * modifiers, so no test tags can be attached.
 */
@Composable
internal fun CountInfoItemHeader(
    label: String,
    value1: String,
    value2: String,
    modifier: Modifier = Modifier,
    isNegative1: Boolean = false,
    isNegative2: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.outlineVariant
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = value1,
                style = HaloTheme.typography.bodyMedium,
                color = if (isNegative1) HaloTheme.colors.error else HaloTheme.colors.onSurface
            )
            // The separator always uses onSurface, whatever the flags of the values on either
            // side.
            Text(
                text = "/",
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface
            )
            Text(
                text = value2,
                style = HaloTheme.typography.bodyMedium,
                color = if (isNegative2) HaloTheme.colors.error else HaloTheme.colors.onSurface
            )
        }
    }
}

@Preview
@Composable
private fun PreviewCountInfoItem() {
    // Both flags are true, so both values render in the error color around a slash in the normal
    // color.
    CountInfoItemHeader(
        "Разница, кол-во",
        "−360 шт.",
        "−144 кг",
        isNegative1 = true,
        isNegative2 = true,
    )
}

@Preview
@Composable
private fun ProductHistorySectionEnabledPreview() {
    // The count strings come from the same formatter the real state is built with, so the preview
    // shows real unit formatting. Here 150.0 is a positive count, and -120.0 and -123.99 are
    // negative amounts.
    val calculatedValue = ProductUnit.ST.countFormattedStringFromRes(150.0)
    val differenceValue = ProductUnit.ST.countFormattedStringFromRes(-120.0)
    val priceDifferenceValue = (-123.99).formatAsRubles()
    HaloTheme {
        Column(
            modifier = Modifier.background(HaloTheme.colors.surface).padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The state arguments are passed by position, so their order must match the
            // constructor of UiProductHistorySection. With the final true, both difference entries
            // appear in the error color.
            LocalInventoryCountInfoSection(
                UiProductHistorySection(
                    calculatedValue,
                    differenceValue,
                    priceDifferenceValue,
                    true
                ),
                stringResource(Res.string.local_inventory_calculated),
            )
        }
    }
}

@Preview
@Composable
private fun ProductHistorySectionDisabledPreview() {
    HaloTheme {

    }
}
