/*
 * Two lambdas wrap string resources in Text for use as label content. A third shows
 * StockWithDiffField five times in a top-aligned column, each field padded by the theme spacing m8
 * and filling the width. Every onChanged is a remembered handler that drops its Float argument.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__balance
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__fact_balance_short
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * stringResource has to be called from a composable. That is why the label is held as a composable
 * lambda and not as a plain string.
 */
internal val `stockBalanceLambda`: @Composable () -> Unit =
    {
        Text(stringResource(Res.string.features_inventory_adaptation__balance))
    }

/**
 * Same pattern as the lambda above, reading the short fact-balance resource instead.
 */
internal val `stockFactBalanceShortLambda`: @Composable () -> Unit =
    {
        Text(stringResource(Res.string.features_inventory_adaptation__fact_balance_short))
    }

internal val `stockWithDiffFieldPreviewLambda`: @Composable FlowColumnScope.() -> Unit =
    {
        Column(
            modifier = Modifier.background(HaloTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Pieces unit where the current value exceeds the root value: 13 − 12 = 1.
            StockWithDiffField(
                rootStock = 12.0f,
                currentStock = 13.0f,
                unitType = ProductUnit.ST,
                modifier = Modifier.padding(HaloTheme.spacings.m8).fillMaxWidth(),
                onChanged = remember { { _: Float -> } },
            )
            // Kilogram unit with fractional values where the current value is below the root
            // value: 5.12 − 12.44 = −7.32.
            StockWithDiffField(
                rootStock = 12.44f,
                currentStock = 5.12f,
                unitType = ProductUnit.KG,
                modifier = Modifier.padding(HaloTheme.spacings.m8).fillMaxWidth(),
                onChanged = remember { { _: Float -> } },
            )
            // Root and current are equal at 12, so the difference is 0.
            StockWithDiffField(
                rootStock = 12.0f,
                currentStock = 12.0f,
                unitType = ProductUnit.ST,
                modifier = Modifier.padding(HaloTheme.spacings.m8).fillMaxWidth(),
                onChanged = remember { { _: Float -> } },
            )
            // A root value of 12 but a null current value, so there is nothing to subtract from.
            StockWithDiffField(
                rootStock = 12.0f,
                currentStock = null,
                unitType = ProductUnit.ST,
                modifier = Modifier.padding(HaloTheme.spacings.m8).fillMaxWidth(),
                onChanged = remember { { _: Float -> } },
            )
            // Both values are null, so the field receives no numbers at all.
            StockWithDiffField(
                rootStock = null,
                currentStock = null,
                unitType = ProductUnit.ST,
                modifier = Modifier.padding(HaloTheme.spacings.m8).fillMaxWidth(),
                onChanged = remember { { _: Float -> } },
            )
        }
    }
