/*
 * Holds two composable lambdas as fields of one object, so each is built once and shared by every
 * reader. The first stacks two quantum footers filled with fixed sample data, one editable and one
 * locked, to show both states side by side. The second renders a one-line secondary label. Neither
 * lambda keeps state, and none of the footer callbacks do anything.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

internal object `ComposableSingletons$LocalInventoryPositionDetailWithQuantumFooterKt` {
    internal val `lambda$-1583315224`: @Composable
        () -> Unit = composableLambdaInstance(
            -1583315224,
            false
        ) @Composable {
            // The column fills the width and wraps its height. It separates children by the
            // theme's dp8 offset and aligns them to the start, on the background5 color read from
            // AppTheme during composition.
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.background5)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                horizontalAlignment = Alignment.Start
            ) {
                // This is the editable case with no quantum weight: 2 boxes, 5 units and weight
                // 10. Every callback is an empty lambda and no focus requester is attached, so
                // taps change nothing.
                LocalInventoryPositionDetailWithQuantumFooter(
                    data = UiLocalInventoryPositionFooterWithQuantumData(
                        editEnabled = true,
                        unit = ProductUnit.ST,
                        quantumWeight = null,
                        boxQuantity = 2,
                        unitQuantity = 5,
                        weight = 10f
                    ),
                    onBoxUpClick = { },
                    onBoxDownClick = { },
                    onUnitUpClick = { },
                    onUnitDownClick = { },
                    onClear = { },
                    focusRequester = null,
                    expirationFormatErrorShown = false
                )
                // This is the locked case, with quantumWeight 998, 3 boxes, 4 units and weight
                // 1010. It also sets the expiration-format error flag, covering the states the
                // first footer leaves out.
                LocalInventoryPositionDetailWithQuantumFooter(
                    data = UiLocalInventoryPositionFooterWithQuantumData(
                        editEnabled = false,
                        unit = ProductUnit.ST,
                        quantumWeight = 998F,
                        boxQuantity = 3,
                        unitQuantity = 4,
                        weight = 1010F
                    ),
                    onBoxUpClick = { },
                    onBoxDownClick = { },
                    onUnitUpClick = { },
                    onUnitDownClick = { },
                    onClear = { },
                    focusRequester = null,
                    expirationFormatErrorShown = true
                )
            }
        } as @Composable () -> Unit

    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$1893439078`: @Composable
        () -> Unit = composableLambdaInstance(
            1893439078,
            false
        ) @Composable {
            // The label uses the unit_up string resource and is cut to one line with an ellipsis
            // when too long. It is drawn in the secondary text color with body2 style.
            Text(
                text = stringResource(R.string.unit_up),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2
            )
        } as @Composable () -> Unit
}
