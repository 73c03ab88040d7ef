/*
 * Draws one queued price tag as a product card, taking the name, PLU and photo from a UiPriceTag
 * and adding a promo label, a bin icon and a bottom area with the tag type and printer. The type
 * row is always shown and clickable; when no type is set, getTypeName and getPriceTagTypeColor
 * turn it into a prompt from resources drawn in the error color. The printer row appears only when
 * both a type and a printer are known. The three callbacks are handed straight to the clickable
 * parts, and the photo click receives the full-size photo URL rather than the thumbnail URL.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model.UiPriceTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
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

/**
 * Preview of three card states: a promo tag with type and printer, a tag with neither, and another
 * product with both.
 */
@Preview
@Composable
private fun PrintPriceTagCardPreview() {
    // The theme wrapper is needed because the card reads its colors, shapes, spacings and
    // typography from HaloTheme.
    HaloTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start
        ) {

            // Promo card with type and printer filled in. The three callbacks do nothing in the
            // preview.
            PrintPriceTagCard(
                UiPriceTag(
                    id = "id",
                    name = "Вода СВЯТОЙ ИСТОЧНИК б/г  0,33л",
                    plu = "32529",
                    photoUrl = "",
                    fullSizePhotoUrl = "",
                    typeName = "А4",
                    printerName = "Термо",
                    isPromo = true
                ),
                {}, {}, {})

            // Type and printer are null here, so the card's layout without those values is
            // shown.
            PrintPriceTagCard(
                UiPriceTag(
                    id = "id",
                    name = "Вода СВЯТОЙ ИСТОЧНИК б/г  0,33л",
                    plu = "32529",
                    photoUrl = "",
                    fullSizePhotoUrl = "",
                    typeName = null,
                    printerName = null,
                    isPromo = false
                ),
                {}, {}, {})

            // Same fields as the first card, but not promo and with another name, so the two
            // looks can be compared.
            PrintPriceTagCard(
                UiPriceTag(
                    id = "id",
                    name = "Чипсы Pringles Original",
                    plu = "32529",
                    photoUrl = "",
                    fullSizePhotoUrl = "",
                    typeName = "А4",
                    printerName = "Термо",
                    isPromo = false
                ),
                {}, {}, {})
        }
    }
}

/**
 * The category slot of the shared product card is always passed as null, so a price tag card never
 * shows a category line.
 */
@Composable
fun PrintPriceTagCard(
    item: UiPriceTag,
    removeClick: () -> Unit,
    photoClick: (String) -> Unit,
    onTypeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Everything but the bottom area comes from the shared product card; this function only fills
    // its label, action and bottom slots.
    ProductCard(
        modifier = modifier,
        productName = item.name,
        productCategory = null,
        productPlu = item.plu,
        productPhoto = item.photoUrl.orEmpty(),
        onPhotoClick = remember(photoClick, item) {
            {
                // remember keyed on photoClick and item keeps one lambda instance across
                // recompositions and builds a new one only when either key changes, so it never
                // posts an outdated URL. orEmpty passes a null URL on as an empty string.
                photoClick(item.fullSizePhotoUrl.orEmpty())
            }
        },
        photoLabelContent = {
            if (item.isPromo) {
                // The label is drawn only for promo items; for other items the slot stays empty.
                HaloIcons.X24.LabelPercentFilled.Icon(
                    tint = HaloTheme.colors.ext.color3
                )
            }
        },
        actionContent = {
            HaloIcons.X24.TrashBin.Icon(
                tint = HaloTheme.colors.onSurfaceVariant,
                modifier = Modifier.clickable(onClick = removeClick)
            )
        },
        bottomContent = {
            Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)) {

                // clip comes before clickable so the press ripple is cut to the small shape, and
                // padding comes after it so the padded area also responds to taps.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .clip(HaloTheme.shapes.small)
                        .clickable(onClick = onTypeClick)
                        .padding(horizontal = HaloTheme.spacings.m1)
                ) {
                    HaloIcons.X16.PriceTag.Icon(
                        tint = HaloTheme.colors.onSurfaceVariant,
                        modifier = Modifier.size(iconSize16)
                    )
                    Spacer(Modifier.width(spacerWidth4))
                    Text(
                        text = getTypeName(item.typeName),
                        color = getPriceTagTypeColor(item.typeName),
                        style = HaloTheme.typography.labelLarge,
                        textAlign = TextAlign.Start
                    )
                    // A rotation of CHEVRON_RIGHT_ROTATE (90 degrees clockwise) makes the right
                    // chevron point down. Its tint follows the same type rule as the text, so both
                    // switch to the error color together.
                    HaloIcons.X16.Chevron1Right.Icon(
                        tint = getPriceTagTypeColor(item.typeName),
                        modifier = Modifier.size(iconSize16)
                            .rotate(CHEVRON_RIGHT_ROTATE)
                    )
                }
                // Both values must be present: a known printer is hidden while the type is still
                // missing, as in the second preview card.
                if (item.typeName != null && item.printerName != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(horizontal = HaloTheme.spacings.m1)
                    ) {
                        HaloIcons.X16.PrinterAirprint.Icon(
                            tint = HaloTheme.colors.onSurfaceVariant
                        )
                        Spacer(Modifier.width(spacerWidth4))
                        // printerName is non-null inside this branch, so getTypeName returns it
                        // unchanged and the resource fallback is never used here.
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
    // With a null type the text becomes the choice prompt from resources; otherwise the type name
    // is shown as it is, for example "А4".
    return typeName
        ?: stringResource(Res.string.features_print_price_tag__choice_type_name)
}

// A missing type is highlighted with the error color
@Composable
private fun getPriceTagTypeColor(typeName: String?): Color {
    return if (typeName == null) HaloTheme.colors.error else HaloTheme.colors.ext.color2
}

/**
 * Degrees for Modifier.rotate; the values below are the gap between the icons and the text and the
 * size of the 16 dp icons.
 */
private const val CHEVRON_RIGHT_ROTATE = 90f
private val spacerWidth4 = 4.dp
private val iconSize16 = 16.dp
