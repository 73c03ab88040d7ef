/*
 * Renders the product part of an inner-marking check screen in Compose: a header with a product
 * card and a notification banner, and an info column of labelled fields. The header maps the
 * product's notification type, and for warnings also its action type, to a banner icon and colour.
 * The info column adds a discounted price row only for discount products and shows manufacture and
 * shelf-life dates, with a dash when a date is missing. Both functions only read the passed
 * product and keep no state of their own.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.mrm.checks.innerMarkingCheck.ui.model.UiInnerMarkingActionType
import ru.x5.mrm.checks.innerMarkingCheck.ui.model.UiInnerMarkingNotificationType
import ru.x5.mrm.checks.innerMarkingCheck.ui.model.UiInnerMarkingProduct
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeUiComponents.banner.ContentBanner
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R

@Composable
fun InnerMarkingCheckProductHeader(product: UiInnerMarkingProduct, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The card shows only the name and PLU; image and pack info are passed as null, and the
        // card is never marked as selected.
        BaseProductCardV2(
            imageUrl = null,
            name = product.name,
            packInfo = null,
            plu = product.plu,
            isSelected = false
        )

        val title = product.headerNotification
        val text = product.notification
        var icon: AppIcon? = null
        // These defaults are what the OK case uses: no icon and the positive colour, since that
        // branch changes neither.
        var tint = AppTheme.colors.positive

        when (product.typeNotification) {
            UiInnerMarkingNotificationType.OK -> { /* no op */
            }

            UiInnerMarkingNotificationType.WARNING -> {
                icon = AppTheme.icons.x24.warningTriangleOutlined
                // A discount warning swaps the triangle for a percent icon but keeps the attention
                // tint set below.
                if (product.actionType == UiInnerMarkingActionType.DISCOUNT) {
                    icon = AppTheme.icons.x24.percentPolygonFilled
                }
                tint = AppTheme.colors.attention
            }

            UiInnerMarkingNotificationType.DANGER -> {
                icon = AppTheme.icons.x24.warningFilled
                tint = AppTheme.colors.negative
            }
        }

        // The banner is drawn for every notification type, including OK, with side padding only
        // and no click handler.
        ContentBanner(
            title = title,
            text = text,
            modifier = Modifier.padding(
                start = AppTheme.dimens.offset.side,
                top = 0.dp,
                end = AppTheme.dimens.offset.side,
                bottom = 0.dp
            ),
            icon = icon,
            tint = tint,
            onClick = null
        )
    }
}

@Composable
fun InnerMarkingCheckProductInfo(product: UiInnerMarkingProduct, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The discounted price row is added only when the action type is DISCOUNT; for other types
        // the column starts with the manufacture date.
        if (product.actionType == UiInnerMarkingActionType.DISCOUNT) {
            HorizontalField(
                modifier = Modifier.padding(vertical = AppTheme.dimens.offset.dp10),
                title = stringResource(R.string.price_with_discount),
                text = PriceString(value = product.priceAmount),
            )
        }
        HorizontalField(
            modifier = Modifier.padding(vertical = AppTheme.dimens.offset.dp10),
            title = stringResource(R.string.date_of_manufacture),
            text = product.manufactureDateTime?.format(DateTimePattern.DD_MM_YYYY__HH_MM) ?: "-",
        )
        HorizontalField(
            modifier = Modifier.padding(vertical = AppTheme.dimens.offset.dp10),
            title = stringResource(R.string.valid_until),
            text = product.shelfLifeDateTime?.format(DateTimePattern.DD_MM_YYYY__HH_MM) ?: "-",
        )
    }
}
