/*
 * Renders the price-and-budgets block with Compose. ContentExtended reads the component's current
 * state and passes it to a private content function, which picks one of two layouts. With no
 * budgets, it shows a single card holding only the order price. Otherwise, it stacks one cost card
 * per budget showing that budget's price, its available amount and an optional overrun label. The
 * preview functions feed hand-built states to the same content function so both layouts can be
 * seen, and fixed test tags give UI tests stable handles on the label and value views.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.CompositionLocalProvider

import evnetra.features.ncp.consumables.components.priceandbudgets.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.priceandbudgets.presentation.generated.resources.features_services_powers_ncp__available_budget
import evnetra.features.ncp.consumables.components.priceandbudgets.presentation.generated.resources.features_services_powers_ncp__available_budget_short
import evnetra.features.ncp.consumables.components.priceandbudgets.presentation.generated.resources.features_services_powers_ncp__order_price

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.dataContainer.DataContainer
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.cost.CostCard
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.model.UiAvailableBudget
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Extension on PriceAndBudgetsComponent that passes the caller's modifier through unchanged.
 */
@Composable
fun PriceAndBudgetsComponent.ContentExtended(modifier: Modifier = Modifier) =
    MviComponentContent {
        // The state is read inside the MviComponentContent block and handed over as a plain value,
        // so the content function never touches the component itself.
        PriceAndBudgetsComponentContent(modifier, uiState.value)
    }

@Composable
private fun PriceAndBudgetsComponentContent(
    modifier: Modifier = Modifier,
    state: PriceAndBudgetsComponent.State,
) {
    // An empty budget list falls back to the total: if totalCostString is also null, nothing is
    // drawn and the caller's modifier goes unused.
    if (state.budgets.isEmpty()) {
        state.totalCostString?.let { orderPrice ->
            TotalCostCard(orderPrice, modifier)
        }
    } else {
        // The caller's modifier sits on the outer Column, and each card adds its own fillMaxWidth.
        // Cards are separated by the theme's m2 spacing.
        Column(
            modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // One card per budget, in list order. Every card reuses the same test tags, so two
            // budgets yield two nodes per tag.
            for (budget in state.budgets) {
                CostCard(
                    modifier = Modifier.fillMaxWidth(),
                    header = {
                        DataContainer(
                            labelText = stringResource(Res.string.features_services_powers_ncp__order_price),
                            modifier = Modifier.fillMaxWidth(),
                            dataText = budget.cost,
                            valueModifier = Modifier.testTag("ConsumablesPriceAndBudgets_OrderPriceValue"),
                        )
                    },
                    content = {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // When monthName is "Август", the label is the short budget text
                            // followed by " (Август)". When monthName is null, the long budget
                            // text is used with no month.
                            val title = budget.monthName?.let { name ->
                                "${stringResource(Res.string.features_services_powers_ncp__available_budget_short)} " +
                                    "($name)"
                            } ?: stringResource(Res.string.features_services_powers_ncp__available_budget)
                            // The amount turns the error colour whenever over is non-null,
                            // whatever its text, even an empty string. Otherwise it uses
                            // outlineVariant.
                            DataContainer(
                                labelText = title,
                                modifier = Modifier.fillMaxWidth(),
                                dataText = budget.amount,
                                dataTextStyle = HaloTheme.typography.bodyMedium.copy(
                                    color = budget.over?.let { HaloTheme.colors.error }
                                        ?: HaloTheme.colors.outlineVariant,
                                ),
                                labelModifier = Modifier.testTag("ConsumablesPriceAndBudgets_BudgetMonth"),
                                valueModifier = Modifier.testTag("ConsumablesPriceAndBudgets_AvailableBudgetValue"),
                            )

                            // The overrun label appears only when over is non-null, aligned to the
                            // column's end and showing the text as given, for example "-27,51".
                            budget.over?.let { over ->
                                HaloMediumLabel(
                                    modifier = Modifier
                                        .align(Alignment.End)
                                        .testTag("ConsumablesPriceAndBudgets_BudgetOver"),
                                    backgroundColor = HaloTheme.colors.error,
                                ) {
                                    Text(over)
                                }
                            }
                        }
                    },
                )
            }
        }
    }
}

/**
 * Single card for the empty-budget case, filling only the header slot. It sets onSurface as the
 * header's content colour and uses explicit bodyMedium and titleSmall styles, while the per-budget
 * headers keep DataContainer's own styles. It shares the order-price test tag with those cards.
 */
@Composable
private fun TotalCostCard(
    orderPrice: String,
    modifier: Modifier = Modifier,
) {
    CostCard(
        modifier = modifier,
        header = {
            CompositionLocalProvider(
                LocalContentColor provides HaloTheme.colors.onSurface,
            ) {
                DataContainer(
                    labelText = stringResource(Res.string.features_services_powers_ncp__order_price),
                    modifier = Modifier.fillMaxWidth(),
                    dataText = orderPrice,
                    labelTextStyle = HaloTheme.typography.bodyMedium,
                    dataTextStyle = HaloTheme.typography.titleSmall,
                    valueModifier = Modifier.testTag("ConsumablesPriceAndBudgets_OrderPriceValue"),
                )
            }
        },
    )
}

/**
 * Wrapped in HaloTheme because the content reads HaloTheme spacings, colours and typography.
 */
@Preview
@Composable
private fun AvailableBudgetComponentContentExtendedPreview() {
    HaloTheme {
        AvailableBudgetComponentContentExtendedPreviewTemplate()
    }
}

/**
 * Public template that shows both branches stacked in one column.
 */
@Composable
fun AvailableBudgetComponentContentExtendedPreviewTemplate(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,

    ) {
        // Two budgets, both with an overrun, so each card draws the error-coloured amount and the
        // end-aligned label. The second budget's cost of "0" is shown as plain text.
        PriceAndBudgetsComponentContent(
            modifier = Modifier.fillMaxWidth(),
            state = PriceAndBudgetsComponent.State(
                budgets = listOf(
                    UiAvailableBudget(
                        id = "0",
                        date = LocalDate(2025, 8, 12),
                        monthName = "Август",
                        amount = "353,49",
                        cost = "123,42",
                        over = "-27,51",
                    ),
                    UiAvailableBudget(
                        id = "1",
                        date = LocalDate(2025, 9, 12),
                        monthName = "Сентябрь",
                        amount = "353,49",
                        cost = "0",
                        over = "-27,51",
                    ),
                ),
            ),
        )


        // Empty budgets send this call down the total-only branch. A card appears only if this
        // State yields a non-null totalCostString from the totalCost given.
        PriceAndBudgetsComponentContent(
            modifier = Modifier.fillMaxWidth(),
            state = PriceAndBudgetsComponent.State(
                budgets = emptyList(),
                totalCost = 2332.24,
            ),
        )
    }
}
