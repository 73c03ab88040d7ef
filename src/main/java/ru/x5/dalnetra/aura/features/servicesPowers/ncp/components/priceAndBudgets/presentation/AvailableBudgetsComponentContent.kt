/*
 * Shows each available budget held in the component's MVI state as a row with a label, an amount
 * and an optional overspend badge. The Content extension reads the current state inside
 * MviComponentContent and hands it to AvailableBudgetsComponentContent. That function emits one
 * Column per budget, each holding a single AvailableBudgetItem. The preview template builds a
 * one-budget state with sample values so the layout can be shown without a live component.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import evnetra.features.ncp.consumables.components.priceandbudgets.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.priceandbudgets.presentation.generated.resources.features_services_powers_ncp__available_budget
import evnetra.features.ncp.consumables.components.priceandbudgets.presentation.generated.resources.features_services_powers_ncp__available_budget_short

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.model.UiAvailableBudget
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
internal fun PriceAndBudgetsComponent.Content(modifier: Modifier = Modifier) {
    // uiState comes from the MviComponentContent scope; only its current value is passed down, so
    // the inner composables take a plain State rather than the holder.
    MviComponentContent {
        AvailableBudgetsComponentContent(
            modifier = modifier,
            state = uiState.value,
        )
    }
}

@Composable
private fun AvailableBudgetsComponentContent(
    modifier: Modifier = Modifier,
    state: PriceAndBudgetsComponent.State,
) {
    // An empty budget list emits nothing. Each budget gets its own Column, and the caller's
    // modifier is applied to every one of them.
    state.budgets.forEach { budget ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            horizontalAlignment = Alignment.Start
        ) {
            AvailableBudgetItem(budget)
        }
    }
}

@Composable
private fun AvailableBudgetItem(
    budgetItem: UiAvailableBudget,
    modifier: Modifier = Modifier
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // With a month name, the short string is followed by the month in parentheses, so "Август"
        // gives "<short> (Август)". With a null monthName, the full string is shown alone.
        Text(
            text = budgetItem.monthName?.let {
                "${stringResource(Res.string.features_services_powers_ncp__available_budget_short)} ($it)"
            } ?: stringResource(Res.string.features_services_powers_ncp__available_budget),
            style = HaloTheme.typography.labelLarge,
        )

        // A weight of 1f makes the spacer take the remaining width of its FlowRow line, pushing
        // the amount and badge to the end. The m2 size keeps a minimum gap when space is tight.
        Spacer(modifier = Modifier.size(HaloTheme.spacings.m2).weight(1f))

        Text(
            text = budgetItem.amount,
            modifier = Modifier
                .padding(start = HaloTheme.spacings.m2)
                .testTag("ConsumablesPriceAndBudgets_AvailableBudgetValue"),
            style = HaloTheme.typography.labelLarge,
            textAlign = TextAlign.End
        )

        // The badge with the error background appears only when over is non-null.
        budgetItem.over?.let { overAmount ->
            HaloMediumLabel(
                backgroundColor = HaloTheme.colors.error,
                modifier = Modifier
                    .padding(start = HaloTheme.spacings.m2)
                    .testTag("ConsumablesPriceAndBudgets_BudgetOver")
            ) {
                Text(
                    text = overAmount,
                )
            }
        }
    }
}

@Preview
@Composable
private fun AvailableBudgetComponentContentPreview() {
    HaloTheme {
        AvailableBudgetComponentContentPreviewTemplate()
    }
}

/**
 * Public, unlike the other composables here, and it adds fillMaxWidth to the given modifier.
 */
@Composable
fun AvailableBudgetComponentContentPreviewTemplate(modifier: Modifier = Modifier) {
    AvailableBudgetsComponentContent(
        modifier = modifier.fillMaxWidth(),
        state = PriceAndBudgetsComponent.State(
            budgets = listOf(
                UiAvailableBudget(
                    id = "0",
                    date = LocalDate(2025, 8, 12),
                    monthName = "Август",
                    amount = "353,49",
                    cost = "123,42",
                    over = "-27,51",
                )
            )
        )
    )
}
