/*
 * Builds labeled value blocks for a task details screen. KeyDescriptionContentColumn stacks a
 * muted label above caller content and spaces the two apart, and FactPlanValue shows a fact count
 * and a plan count side by side. While the fact is loading, a fixed-width placeholder takes its
 * place. The previews place FactPlanValue inside the column for three fact states against a plan
 * of 10.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.ext.formatPieces

@Composable
fun KeyDescriptionContentColumn(
    label: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
        )

        // Sets bodyMedium as the default for any Text in content that sets no style of its own, so
        // FactPlanValue matches the label without passing a style.
        ProvideTextStyle(HaloTheme.typography.bodyMedium) {
            content()
        }
    }
}

private val FACT_PLACEHOLDER_WIDTH = 24.dp

@Composable
fun FactPlanValue(
    factQty: Int?,
    planQty: Int?,
    isFactLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the fact part is swapped for the placeholder; the plan part below still renders.
        if (isFactLoading) {
            Placeholder(width = FACT_PLACEHOLDER_WIDTH)
        } else {
            // Only a null fact gets the error color, so a fact of 0 still shows in the normal
            // color.
            Text(
                text = factQty.formatPieces(),
                color = if (factQty == null) HaloTheme.colors.error else HaloTheme.colors.onSurface,
            )
        }
        Text(
            text = " / ${planQty.formatPieces()}",
            color = HaloTheme.colors.onSurface,
        )
    }
}

@Preview
@Composable
private fun FactPlanValueWithoutFactPreview() {
    FactPlanValuePreview(null)
}

@Preview
@Composable
private fun FactPlanValueFilledPreview() {
    FactPlanValuePreview(10)
}

@Preview
@Composable
private fun FactPlanValueLoadingPreview() {
    // The fact of 5 is never shown here, because the placeholder replaces it while loading.
    FactPlanValuePreview(5, true)
}

@Composable
private fun FactPlanValuePreview(factQty: Int?, isFactLoading: Boolean = false) {
    HaloTheme {
        KeyDescriptionContentColumn(
            "Факт/План",
            Modifier.padding(HaloTheme.spacings.m8)
        ) {
            FactPlanValue(
                factQty,
                10,
                isFactLoading,
            )
        }
    }
}
