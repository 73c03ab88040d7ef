/*
 * Renders one product row of the price-tag print list as a product card with a remove button, an
 * optional promo badge and a bottom section for the chosen price-tag type and printer. The type
 * row is clickable through onTypeClick. When typeName is null it shows a localized prompt in the
 * negative colour; once a type is set, the text and chevron turn positive. The printer row appears
 * only when both a type and a printer name are set. The three private helpers choose the text and
 * colours from whether typeName is null.
 */
package ru.x5.mrm.printPriceTag.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.resources.R

/**
 * Degrees of clockwise rotation for the chevron, turning the right-pointing glyph to point down.
 */
private const val CHEVRON_RIGHT_ROTATE = 90f

@Composable
fun PrintPriceTagItem(
    item: UiPrintPriceTagItem,
    removeClick: () -> Unit,
    photoClick: (String?) -> Unit,
    onTypeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once here in composable scope because getTypeName is a plain function and cannot call
    // stringResource itself.
    val choiceTypeNameTitle = stringResource(R.string.print_price_choice_type_name)
    BaseProductCardV2(
        productPhoto = item.photoUrl,
        productPlu = item.plu,
        productName = item.name,
        modifier = modifier,
        photoSize = AppTheme.dimens.size.imageM,
        onPhotoClick = { photoClick(item.fullSizePhotoUrl) },
        photoLabelContent = {
            if (item.isPromoIconVisible == true) {
                Icon(
                    icon = AppTheme.icons.x24.percentPolygonFilled,
                    tint = AppTheme.colors.negative,
                )
            }
        },
        actionContent = {
            IconButton(
                onClick = removeClick,
                modifier = Modifier.size(AppTheme.dimens.size.icon),
            ) {
                Icon(
                    icon = AppTheme.icons.x24.trash,
                    tint = AppTheme.colors.negative,
                )
            }
        },
        bottomContent = {
            Column {
                // Modifier order matters: clickable comes after padding, so the top padding strip
                // is not part of the tap target.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimens.offset.dp4)
                        .clickable { onTypeClick() },
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This tint comes from getTypeIconColor and turns muted once a type is chosen,
                    // while the text and chevron next to it turn positive.
                    Icon(
                        icon = AppTheme.icons.x24.priceTag,
                        modifier = Modifier.size(AppTheme.dimens.offset.side),
                        tint = getTypeIconColor(typeName = item.typeName),
                    )
                    Text(
                        text = getTypeName(
                            choiceTypeNameTitle = choiceTypeNameTitle,
                            typeName = item.typeName,
                        ),
                        color = getPriceTagTypeColor(typeName = item.typeName),
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.body2,
                    )
                    Icon(
                        icon = AppTheme.icons.x24.chevronRight,
                        modifier = Modifier
                            .size(AppTheme.dimens.offset.side)
                            .rotate(CHEVRON_RIGHT_ROTATE),
                        tint = getPriceTagTypeColor(typeName = item.typeName),
                    )
                }
                // Both values must be non-null. For example, type "AB-905" with printerName null
                // shows only the type row.
                if (item.typeName != null && item.printerName != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp4),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            icon = AppTheme.icons.x24.printerAir,
                            modifier = Modifier.size(AppTheme.dimens.offset.side),
                            tint = AppTheme.colors.textAdditional,
                        )
                        // Reuses getTypeName for the printer label; the enclosing check makes
                        // printerName non-null, so the prompt fallback never appears here.
                        Text(
                            text = getTypeName(
                                choiceTypeNameTitle = choiceTypeNameTitle,
                                typeName = item.printerName,
                            ),
                            color = AppTheme.colors.textAdditional,
                            textAlign = TextAlign.Start,
                            style = AppTheme.typography.body2,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Null returns the prompt and any other value returns unchanged: null gives the choice-type
 * prompt, and "AB-905" stays "AB-905".
 */
private fun getTypeName(
    choiceTypeNameTitle: String,
    typeName: String?,
): String = if (typeName == null) {
    choiceTypeNameTitle
} else {
    typeName
}

/**
 * A null typeName (no type chosen yet) gives the negative tint; any name, even an empty one, gives
 * the muted textAdditional tint.
 */
@Composable
private fun getTypeIconColor(typeName: String?): Color = if (typeName == null) {
    AppTheme.colors.negative
} else {
    AppTheme.colors.textAdditional
}

/**
 * Shares the null test with getTypeIconColor but uses positive for a chosen type, so text and
 * chevron stand out more than the icon.
 */
@Composable
private fun getPriceTagTypeColor(typeName: String?): Color = if (typeName == null) {
    AppTheme.colors.negative
} else {
    AppTheme.colors.positive
}

/**
 * Previewed in both light and dark themes with a type, a printer and the promo flag all set, so
 * both bottom rows and the badge render.
 */
@PreviewLightDark
@Composable
private fun PrintPriceTagItemPreview() {
    AppTheme {
        // The background5 box gives the card a backdrop to sit on in the preview, and the vertical
        // padding passed below spaces it from the edges.
        Box(
            modifier = Modifier.background(color = AppTheme.colors.background5),
        ) {
            PrintPriceTagItem(
                item = UiPrintPriceTagItem(
                    plu = "5678",
                    photoUrl = "",
                    name = "Вода в бутылках вода в бутылках",
                    isPromoIconVisible = true,
                    id = "1",
                    fullSizePhotoUrl = "",
                    typeName = "AB-905",
                    printerName = "Принтер в колл. зале11",
                ),
                removeClick = {},
                photoClick = { },
                modifier = Modifier.padding(vertical = AppTheme.dimens.offset.dp4),
                onTypeClick = { },
            )
        }
    }
}
