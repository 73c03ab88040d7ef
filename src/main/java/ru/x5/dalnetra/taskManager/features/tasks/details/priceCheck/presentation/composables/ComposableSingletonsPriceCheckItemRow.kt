/*
 * Holds composable lambdas as fixed values of one object, so the same instances are reused
 * wherever they are referenced. Three of them draw the no-image placeholder inside a box scope.
 * One lays out sample price check rows in five statuses, and one shows an error-colored icon and
 * label for a missing product. The values share no state, can be read in any order and run only
 * when composed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment

import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.Res
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__no_product_action

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.boxX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus

internal object ComposableSingletonsPriceCheckItemRow {
    /**
     * The three placeholder values have identical bodies; each is a BoxScope extension, so it can
     * only run as content of a box-style layout.
     */
    val noImagePlaceholder1: @Composable() (BoxScope.() -> Unit) =
        @Composable {
        NoImagePlaceholderBox() }
    val noImagePlaceholder2: @Composable() (BoxScope.() -> Unit) =
        @Composable {
        NoImagePlaceholderBox() }
    val noImagePlaceholder3: @Composable() (BoxScope.() -> Unit) =
        @Composable {
        NoImagePlaceholderBox() }
    val priceCheckItemListPreview: @Composable() (() -> Unit) =
        @Composable {
        // Rows stack from the top with the m4 gap and align to the start edge, so differences
        // between statuses are easy to compare.
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            // Only this sample is marked selected, which shows the selected state next to
            // unselected ones.
            PriceCheckItemRow(
                item = previewItem(PriceCheckItemStatus.SCAN_TAG),
                isOptional = false,
                selected = true,
                onClick = {},
            )
            // The sole optional sample, showing how isOptional changes the row.
            PriceCheckItemRow(
                item = previewItem(PriceCheckItemStatus.CORRECT_TAG),
                isOptional = true,
                selected = false,
                onClick = {},
            )
            // Only this sample passes checked and onCheckedChange, which shows the row with its
            // check control turned on.
            PriceCheckItemRow(
                item = previewItem(PriceCheckItemStatus.CHANGE_TAG),
                isOptional = false,
                selected = false,
                onClick = {},
                enabled = true,
                checked = true,
                onCheckedChange = {},
            )
            // The disabled case carries an error text given as a literal rather than a resource,
            // so it does not follow the locale.
            PriceCheckItemRow(
                item = previewItem(PriceCheckItemStatus.PRODUCT_WITHOUT_TAG),
                isOptional = false,
                selected = false,
                onClick = {},
                enabled = false,
                error = "Печать ценника недоступна для этой позиции",
            )
            PriceCheckItemRow(
                item = previewItem(PriceCheckItemStatus.NO_PRODUCT),
                isOptional = false,
                selected = false,
                onClick = {},
                enabled = true,
            )
        }
    }
    val priceCheckItemRowPreview: @Composable() (() -> Unit) =
        @Composable {
        // The icon sits centered above the label with the smaller m2 gap, and both use the error
        // color.
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = HaloIcons.X16.boxX,
                contentDescription = null,
                tint = HaloTheme.colors.error,
            )
            Text(
                text = stringResource(Res.string.features_tasks_details_price_check__no_product_action),
                color = HaloTheme.colors.error,
                style = HaloTheme.typography.labelTiny,
            )
        }
    }
}
