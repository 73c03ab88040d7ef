/*
 * Shows at most one error line for a scanned product, or nothing. SingleScanError picks the
 * message: a wrong selling price comes first, then the CHANGE or REMOVE price-tag action.
 * ErrorText draws that message in a full-width row, with an error-tinted info icon, a gap and the
 * text.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__invalid_selling_price_warning
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__remove_tag
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__replace_and_scan_price_tag

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.PriceTagActionType
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiProduct

@Composable
fun SingleScanError(
    product: UiProduct,
    modifier: Modifier = Modifier
) {

    val priceTagType = product.priceTagType

    // Branches are checked top to bottom, so a product whose selling price is wrong and whose tag
    // type is CHANGE shows only the selling-price warning. Any other tag type with a correct price
    // gives null.
    val errorState = when {
        !product.isSellingPriceCorrect -> stringResource(Res.string.common_scanner__invalid_selling_price_warning)
        priceTagType == PriceTagActionType.CHANGE -> stringResource(Res.string.common_scanner__replace_and_scan_price_tag)
        priceTagType == PriceTagActionType.REMOVE -> stringResource(Res.string.common_scanner__remove_tag)
        else -> null
    }
    // When the message is null nothing is emitted, so the caller's modifier is not applied and the
    // element takes no space.
    if (errorState != null) {
        ErrorText(errorState, modifier)
    }
}

@Composable
private fun ErrorText(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = HaloIcons.X16.Info,
            modifier = Modifier.requiredSize(HaloTheme.spacings.m4),
            tint = HaloTheme.colors.error
        )

        Spacer(Modifier.width(HaloTheme.spacings.m4))

        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.error,
            overflow = TextOverflow.Ellipsis
        )
    }
}
