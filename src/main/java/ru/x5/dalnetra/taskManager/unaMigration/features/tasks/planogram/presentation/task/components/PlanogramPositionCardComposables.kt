/*
 * Holds a private composable lambda that stacks three PlanogramPositionCard samples in a Column,
 * with a LegacyContentDivider between each pair, so the card can be seen with different inputs
 * side by side. Each sample builds a UiPlanogramPositionCardData with a null imageUrl and an empty
 * onClick, so no image is supplied and taps do nothing. The lambda takes no parameters, so all
 * sample values are fixed here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val planogramPositionCardLambda = @Composable {
    // The column paints surfaceContainerLowest while each card paints surface, so the two colours
    // contrast at the card edges.
    Column(
        modifier = Modifier.background(HaloTheme.colors.surfaceContainerLowest),
    ) {
        // First sample uses small whole-number stocks, with minStock 5 above maxStock 2, a width
        // of 1f and both column values at 100f.
        PlanogramPositionCard(
            data = UiPlanogramPositionCardData(
                imageUrl = null,
                name = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                productId = "1860",
                salesUnit = ProductUnit.ST,
                deliveryStock = 1,
                storageStock = 1,
                shelfStock = 3,
                minStock = 5,
                maxStock = 2,
                planogramPositionWidth = 1f,
                column1Value = 100f,
                column2Value = 100f,
            ),
            onClick = {},
            modifier = Modifier.background(HaloTheme.colors.surface),
        )
        LegacyContentDivider()
        // Second sample uses large figures: stocks of 99, 88 and 77, a width of 999.999f and
        // column values of 99 999.99 and 100 000.99, so long numbers appear in the card.
        PlanogramPositionCard(
            data = UiPlanogramPositionCardData(
                imageUrl = null,
                name = "Виноград красный Ред Глоб 1кг",
                productId = "133",
                salesUnit = ProductUnit.KG,
                deliveryStock = 99,
                storageStock = 99,
                shelfStock = 99,
                minStock = 88,
                maxStock = 77,
                planogramPositionWidth = 999.999f,
                column1Value = 99_999.99f,
                column2Value = 100_000.99f
            ),
            onClick = {},
            modifier = Modifier.background(HaloTheme.colors.surface),
        )
        LegacyContentDivider()
        // Third sample mixes scales: shelfStock 999 against single-digit delivery and storage
        // stocks, a fractional width of 0.5f and a zero column1Value.
        PlanogramPositionCard(
            data = UiPlanogramPositionCardData(
                imageUrl = null,
                name = "Ягода зам. Черника весовая",
                productId = "3077847",
                salesUnit = ProductUnit.KG,
                deliveryStock = 4,
                storageStock = 1,
                shelfStock = 999,
                minStock = 88,
                maxStock = 7,
                planogramPositionWidth = 0.5f,
                column1Value = 0f,
                column2Value = 100f,
            ),
            onClick = {},
            modifier = Modifier.background(HaloTheme.colors.surface),
        )
    }
}
