/*
 * Shows one price tag entry as a product card with its name, PLU and photo, a promo badge, a
 * delete icon and a row for choosing the price tag type. A second row names the printer once both
 * a type and a printer are known. Two private helpers turn a nullable type name into the text and
 * colour for the type row. A missing type shows fallback text in the error colour.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model.UiPriceTag
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__choice_type_name
import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCard
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.PriceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.PrinterAirprint
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.LabelPercentFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun PrintPriceTagCard(
    item: UiPriceTag,
    removeClick: () -> Unit,
    photoClick: (String) -> Unit,
    onTypeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Barcode is passed as null, so the card identifies the product only by name and PLU. Each
    // slot lambda below fills one area of the shared ProductCard layout.
    ProductCard(
        modifier = modifier,
        name = item.name,
        plu = item.plu,
        barcode = null,
        photoUrl = item.photoUrl,
        onPhotoClick = remember(photoClick, item) {
            {
                // The card shows photoUrl, but a tap passes fullSizePhotoUrl to the caller. The
                // remembered lambda is rebuilt only when photoClick or item changes.
                photoClick(item.fullSizePhotoUrl)
            }
        },
        decorationBlock = {
            if (item.isPromo()) {
                // The badge is drawn only when item.isPromo() is true, so non-promo cards leave
                // the decoration slot empty.
                Icon(
                    HaloIcons.X24.LabelPercentFilled,
                    tint = HaloTheme.colors.ext.color3
                )
            }
        },
        endAdornment = {
            Icon(
                HaloIcons.X24.TrashBin,
                tint = HaloTheme.colors.onSurfaceVariant,
                modifier = Modifier.clickable(onClick = removeClick)
            )
        },
        subContent = {
            Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)) {

                // Clip comes before clickable so the ripple is limited to the small shape. Padding
                // comes after clickable so the padded edges are still part of the tap target that
                // calls onTypeClick.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .clip(HaloTheme.shapes.small)
                        .clickable(onClick = onTypeClick)
                        .padding(horizontal = HaloTheme.spacings.m1)
                ) {
                    Icon(
                        HaloIcons.X16.PriceTag,
                        tint = HaloTheme.colors.onSurfaceVariant,
                        modifier = Modifier.size(iconSize16)
                    )
                    Spacer(Modifier.width(spacerWidth4))
                    // With a null typeName this shows the fallback string in the error colour,
                    // prompting the user to pick a type.
                    Text(
                        text = getTypeName(item.typeName),
                        color = getPriceTagTypeColor(item.typeName),
                        style = HaloTheme.typography.labelLarge,
                        textAlign = TextAlign.Start
                    )
                    // The chevron uses the same colour as the type text, so both switch to the
                    // error colour together. It is rotated by CHEVRON_RIGHT_ROTATE degrees from
                    // its drawn direction.
                    Icon(
                        HaloIcons.X16.Chevron1Right,
                        tint = getPriceTagTypeColor(item.typeName),
                        modifier = Modifier.size(iconSize16)
                            .rotate(CHEVRON_RIGHT_ROTATE)
                    )
                }
                // Both values must be non-null for the printer row to render. Without a chosen
                // type, no printer is shown even if printerName is set.
                if (item.typeName != null && item.printerName != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(horizontal = HaloTheme.spacings.m1)
                    ) {
                        Icon(
                            HaloIcons.X16.PrinterAirprint,
                            tint = HaloTheme.colors.onSurfaceVariant
                        )
                        Spacer(Modifier.width(spacerWidth4))
                        // printerName is non-null inside this branch, so getTypeName returns it
                        // unchanged and the fallback string is never used here.
                        Text(
                            text = getTypeName(item.printerName),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.labelLarge,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
        }
    )
}

@Composable
private fun getTypeName(typeName: String?): String {
    // A non-null name is returned as is, even if empty. Only null falls back to the localized
    // string resource.
    return typeName
        ?: stringResource(Res.string.features_print_price_tag__choice_type_name)
}

// A missing type is highlighted with the error color
@Composable
private fun getPriceTagTypeColor(typeName: String?): Color {
    // A non-null type uses the theme's ext.color2.
    return if (typeName == null) HaloTheme.colors.error else HaloTheme.colors.ext.color2
}

@Composable
private fun PrintPriceTagCardPreview() {
    HaloTheme {
        // Sample item with a set typeName, so the type row shows "Промышленный M" in the normal
        // colour. Every callback does nothing.
        PrintPriceTagCard(
            item = UiPriceTag(
                isDeletable = false,
                entityId = 1,
                name = "Производитель (любой)",
                plu = "19719024",
                photoUrl = "",
                typeId = "55",
                typeName = "Промышленный M",
                fullSizePhotoUrl = "",
            ),
            removeClick = {},
            photoClick = {},
            onTypeClick = {}
        )
    }
}

/**
 * Rotation in degrees applied to the right-pointing chevron in the type row.
 */
private const val CHEVRON_RIGHT_ROTATE = 90f
private val spacerWidth4 = 4.dp
private val iconSize16 = 16.dp
