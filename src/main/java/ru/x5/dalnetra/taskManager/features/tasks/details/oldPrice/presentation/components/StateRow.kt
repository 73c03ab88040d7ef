/*
 * Renders one status row for a price tag in the old-price task, picking its layout, icon, label,
 * color and optional action button from a PriceTagType. StateRow switches on the type, and every
 * branch builds a full-width Row with the same top padding. Each branch takes its label and text
 * color from two private helpers that switch on the same enum. Only SCAN_TAG and REMOVE_TAG show a
 * button, wired to noPriceTagClick and removeClick; the other branches only display state. The
 * helper when expressions have no else branch, so a new PriceTagType value needs a branch in each
 * of the three switches.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import evmebex.features.tasks.details.oldprice.presentation.generated.resources.Res
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_multi_scan_print_and_scan_tag_text
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_no_price_tag
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_no_product
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_price_tag_replaced
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_remove_price_tag
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_removed_tag
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_scan
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_valid_price_tag

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.errorCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType.CHANGE_TAG
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType.CORRECTED_TAG
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType.CORRECT_TAG
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType.NO_PRODUCT
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType.REMOVED_TAG
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType.REMOVE_TAG
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType.SCAN_TAG

/**
 * removeClick is called only from the REMOVE_TAG button and noPriceTagClick only from the SCAN_TAG
 * button. For every other type both lambdas are accepted but never invoked.
 */
@Composable
internal fun StateRow(
    modifier: Modifier = Modifier,
    type: PriceTagType,
    removeClick: () -> Unit,
    noPriceTagClick: () -> Unit,
) {
    when (type) {
        CHANGE_TAG -> {
            // The caller's modifier is chained after fillMaxWidth and the m2 top padding, so any
            // padding it adds sits inside that spacing and cannot remove it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m2)
                    .then(modifier),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The info icon uses the error tint, the same color getPriceTagTypeColor returns
                // for CHANGE_TAG, so icon and label match.
                Icon(
                    modifier = Modifier.size(HaloTheme.spacings.m8),
                    imageVector = HaloIcons.X24.info,
                    tint = HaloTheme.colors.error
                )

                // The label is limited to one line with an ellipsis, so a long localized string is
                // cut off instead of making the row taller; the other branches repeat this setup.
                Text(
                    text = getPriceTagTypeText(type),
                    color = getPriceTagTypeColor(type),
                    style = HaloTheme.typography.bodyMedium,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // SpaceBetween pushes the label to the start edge and the action button to the end edge of
        // the full-width row.
        SCAN_TAG -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m2)
                    .then(modifier),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Baseline alignment on both the label and the button lines up their text
                // baselines and overrides the row's Top alignment for these two children.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = getPriceTagTypeText(type),
                    color = getPriceTagTypeColor(type),
                    style = HaloTheme.typography.bodyMedium,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // absoluteOffset moves the drawn button m8 to the right after layout without
                // changing its measured slot. Being absolute, the shift stays rightward in
                // right-to-left layouts too, and it does not move the label.
                HaloPrimarySmallButton(
                    modifier = Modifier
                        .absoluteOffset(x = HaloTheme.spacings.m8)
                        .alignByBaseline(),
                    onClick = noPriceTagClick,
                    content = {
                        Text(text = stringResource(Res.string.features_task_old_price_no_price_tag))
                    }
                )
            }
        }

        // Same layout as SCAN_TAG, but the button is shifted by only m4 and calls removeClick.
        REMOVE_TAG -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m2)
                    .then(modifier),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = getPriceTagTypeText(type),
                    color = getPriceTagTypeColor(type),
                    style = HaloTheme.typography.bodyMedium,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The button text uses the same string resource that getPriceTagTypeText returns
                // for REMOVE_TAG, so the label and the button show the same words.
                HaloPrimarySmallButton(
                    modifier = Modifier
                        .absoluteOffset(x = HaloTheme.spacings.m4)
                        .alignByBaseline(),
                    onClick = removeClick,
                    content = {
                        Text(text = stringResource(Res.string.features_task_old_price_remove_price_tag))
                    }
                )
            }
        }

        // These three types share one branch: a filled check icon in ext.color2 next to a label
        // whose color, from getPriceTagTypeColor, is also ext.color2 for all three.
        CORRECT_TAG, REMOVED_TAG, CORRECTED_TAG -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m2)
                    .then(modifier),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An X16 icon is drawn at size m8, so its final size comes from the spacing token,
                // not from the icon set it belongs to.
                Icon(
                    modifier = Modifier.size(HaloTheme.spacings.m8),
                    imageVector = HaloIcons.X16.checkFilled,
                    tint = HaloTheme.colors.ext.color2
                )

                Text(
                    text = getPriceTagTypeText(type),
                    color = getPriceTagTypeColor(type),
                    style = HaloTheme.typography.bodyMedium,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // NO_PRODUCT has the same layout as the check branch but shows a cross icon. Its tint and
        // text color are also ext.color2.
        NO_PRODUCT -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m2)
                    .then(modifier),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No size modifier is set here, so the icon uses Icon's default size, unlike the
                // two other icon branches, which force m8.
                Icon(
                    imageVector = HaloIcons.X16.errorCrossFilled,
                    tint = HaloTheme.colors.ext.color2,
                )

                Text(
                    text = getPriceTagTypeText(type),
                    color = getPriceTagTypeColor(type),
                    style = HaloTheme.typography.bodyMedium,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * All seven strings are resolved on each call, and then one is chosen. The result follows the
 * current locale's resources, and a type change simply picks another already-read string. For
 * example, CHANGE_TAG returns the multi-scan print-and-scan text.
 */
@Composable
private fun getPriceTagTypeText(priceTagType: PriceTagType): String {
    val scanText: String = stringResource(Res.string.features_task_old_price_scan)
    val printAndScanText =
        stringResource(Res.string.features_task_old_price_multi_scan_print_and_scan_tag_text)
    val correctPriceTagText =
        stringResource(Res.string.features_task_old_price_valid_price_tag)
    val correctedPriceTagText =
        stringResource(Res.string.features_task_old_price_price_tag_replaced)
    // The same resource is used for the REMOVE_TAG button text in StateRow; changing it changes
    // both.
    val removePriceTagText = stringResource(Res.string.features_task_old_price_remove_price_tag)
    val removedPriceTagText = stringResource(Res.string.features_task_old_price_removed_tag)
    val noProductText = stringResource(Res.string.features_task_old_price_no_product)

    // Written as a when expression with no else, so the compiler demands a branch for every
    // PriceTagType value.
    return when (priceTagType) {
        SCAN_TAG -> scanText
        CHANGE_TAG -> printAndScanText
        CORRECT_TAG -> correctPriceTagText
        REMOVED_TAG -> removedPriceTagText
        CORRECTED_TAG -> correctedPriceTagText
        REMOVE_TAG -> removePriceTagText
        NO_PRODUCT -> noProductText
    }
}

/**
 * Returns the error color for SCAN_TAG, CHANGE_TAG and REMOVE_TAG, and ext.color2 for the other
 * four. The colors are read from HaloTheme during composition, so they follow the active theme.
 */
@Composable
private fun getPriceTagTypeColor(priceTagType: PriceTagType): Color {
    return when (priceTagType) {
        // SCAN_TAG and CHANGE_TAG both map to error, which matches the error tint of the
        // CHANGE_TAG info icon in StateRow.
        SCAN_TAG -> HaloTheme.colors.error
        CHANGE_TAG -> HaloTheme.colors.error
        CORRECT_TAG -> HaloTheme.colors.ext.color2
        REMOVED_TAG -> HaloTheme.colors.ext.color2
        CORRECTED_TAG -> HaloTheme.colors.ext.color2
        REMOVE_TAG -> HaloTheme.colors.error
        // NO_PRODUCT uses ext.color2, the same as the completed states, which matches its cross
        // icon tint.
        NO_PRODUCT -> HaloTheme.colors.ext.color2
    }
}
