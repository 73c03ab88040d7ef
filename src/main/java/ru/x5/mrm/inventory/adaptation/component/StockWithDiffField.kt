package ru.x5.mrm.inventory.adaptation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit

/**
 * Holds one StockWithDiffField per input case, all with the same padding, width and no-op click,
 * so only the values and unit differ between them.
 */
internal val stockWithDiffFieldLambda = @Composable {
    Column(
        modifier = Modifier.background(color = AppTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StockWithDiffField(
            stockUnit = 12f,
            diffUnit = 13f,
            unit = ProductUnit.ST,
            modifier = Modifier
                .padding(AppTheme.dimens.offset.side)
                .fillMaxWidth(),
            onMoreClick = {}
        )

        // Fractional values with the KG unit, next to the whole-number ST case above.
        StockWithDiffField(
            stockUnit = 12.44f,
            diffUnit = 5.12f,
            unit = ProductUnit.KG,
            modifier = Modifier
                .padding(AppTheme.dimens.offset.side)
                .fillMaxWidth(),
            onMoreClick = {}
        )

        // Stock and diff are equal here.
        StockWithDiffField(
            stockUnit = 12f,
            diffUnit = 12f,
            unit = ProductUnit.ST,
            modifier = Modifier
                .padding(AppTheme.dimens.offset.side)
                .fillMaxWidth(),
            onMoreClick = {}
        )

        // Diff is null while stock is known.
        StockWithDiffField(
            stockUnit = 12f,
            diffUnit = null,
            unit = ProductUnit.ST,
            modifier = Modifier
                .padding(AppTheme.dimens.offset.side)
                .fillMaxWidth(),
            onMoreClick = {}
        )

        // Both stock and diff are null.
        StockWithDiffField(
            stockUnit = null,
            diffUnit = null,
            unit = ProductUnit.ST,
            modifier = Modifier
                .padding(AppTheme.dimens.offset.side)
                .fillMaxWidth(),
            onMoreClick = {}
        )
    }
}
