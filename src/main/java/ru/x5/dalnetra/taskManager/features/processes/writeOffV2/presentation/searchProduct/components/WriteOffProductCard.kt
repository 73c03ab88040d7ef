/*
 * Renders one result of the write-off product search as a rounded, clickable card with the product
 * name, PLU, stock and a photo thumbnail. A tap is reported to the caller as a ProductClick intent
 * carrying the product's PLU. The card only reads its data from UiWriteOffSearchProduct and sends
 * events through onIntent. Every visible element gets a test tag built from both the PLU and the
 * list index. The loading flag is applied to the three texts through the placeholder modifier, and
 * a preview renders one sample card.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__number_plu

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ImageBroken
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.WriteOffSearchProductComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.locators.WriteOffSearchProductLocators
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.model.UiWriteOffSearchProduct

/**
 * Side of the square photo frame; the text column on its left takes whatever width remains.
 */
private val ProductPhotoDefaultSize = 64.dp

/**
 * productIndex is used only to build test tags. loading defaults to false and reaches the three
 * texts, but never the photo.
 */
@Composable
fun WriteOffProductCard(
    product: UiWriteOffSearchProduct,
    productIndex: Int,
    onIntent: (Intent) -> Unit,
    loading: Boolean = false,
) {

    // Read during composition because the click lambda runs outside composition, where
    // CompositionLocals cannot be read.
    val focusManager = LocalFocusManager.current
    // Modifier order matters here: padding comes before clip and background, so the horizontal
    // margin stays outside the coloured rounded area. Because clickable comes after clip, the
    // touch area and its indication are limited to the rounded shape.
    Column(
        modifier = Modifier
            .padding(
                horizontal = HaloTheme.spacings.m2
            )
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .fillMaxWidth()
            .testTag(WriteOffSearchProductLocators.ProductCard.card(product.plu, productIndex))
            .clickable {
                // Focus is cleared before the intent is sent, so whichever field held focus gives
                // it up before the click is handled.
                focusManager.clearFocus()
                onIntent(Intent.ProductClick(product.plu))
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this column all the row width left after the fixed 64 dp photo and
            // its start padding. Without it, a long name could push the photo out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When the name is null, a dash is shown instead, so the line is never empty.
                Text(
                    text = product.name ?: "—",
                    modifier = Modifier
                        .placeholder(loading)
                        .testTag(WriteOffSearchProductLocators.ProductCard.name(product.plu, productIndex)),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
                Row(
                    modifier = Modifier
                        .padding(top = HaloTheme.spacings.m1),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The PLU is passed as a format argument to a localized string resource rather
                    // than being shown raw.
                    Text(
                        text = stringResource(Res.string.features_write_off_v2__number_plu, product.plu),
                        modifier = Modifier
                            .placeholder(loading)
                            .testTag(WriteOffSearchProductLocators.ProductCard.plu(product.plu, productIndex)),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium
                    )
                    // Fixed gap that keeps the PLU and stock texts apart on the same line.
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
                    // StockString combines the amount with its unit. For example, the preview
                    // passes 12.0f with ProductUnit.KG.
                    Text(
                        text = StockString(product.stock, product.unit),
                        modifier = Modifier
                            .placeholder(loading)
                            .testTag(WriteOffSearchProductLocators.ProductCard.stock(product.plu, productIndex)),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium
                    )
                }
            }

            // One modifier is shared by both branches below, so the inspection frame and the real
            // image get the same size, shape, background and test tag. The 1 dp border uses a
            // transparent colour.
            val shimmerModifier = Modifier
                .padding(start = HaloTheme.spacings.m4)
                .size(ProductPhotoDefaultSize)
                .clip(HaloTheme.shapes.medium)
                .background(HaloTheme.colors.surface)
                .border(
                    width = 1.dp,
                    color = HaloTheme.colors.transparent,
                    shape = HaloTheme.shapes.medium
                )
                .testTag(WriteOffSearchProductLocators.ProductCard.photo(product.plu, productIndex))

            // In inspection mode only the empty photo frame is drawn
            if (LocalInspectionMode.current)
                Box(modifier = shimmerModifier)
            else {
                // The image is loaded from photoUrl, with a separate placeholder for each state.
                // While loading, the image icon is drawn at its own size in onSurfaceVariant. On
                // error, the broken-image icon fills the frame, and with no image the image icon
                // fills the frame, both in outlineVariant.
                HaloAsyncImage(
                    state = rememberHaloAsyncImageState(
                        imagePath = product.photoUrl
                    ),
                    modifier = shimmerModifier,
                    imageBackground = HaloTheme.colors.background,
                    loadingPlaceholder = { Icon(imageVector = HaloIcons.X24.Image, tint = HaloTheme.colors.onSurfaceVariant, contentDescription = null) },
                    errorPlaceholder = {
                        Icon(
                            modifier = Modifier.fillMaxSize(),
                            imageVector = HaloIcons.X24.ImageBroken,
                            tint = HaloTheme.colors.outlineVariant,
                            contentDescription = null
                        )
                    },
                    noImagePlaceholder = {
                        Icon(
                            modifier = Modifier.fillMaxSize(),
                            imageVector = HaloIcons.X24.Image,
                            tint = HaloTheme.colors.outlineVariant,
                            contentDescription = null
                        )
                    },
                )
            }
        }
    }
}

/**
 * The preview leaves loading at false and photoUrl null. In inspection mode only the empty frame
 * is drawn, so the placeholders and image loading are not exercised.
 */
@Composable
@Preview
private fun WriteOffDocumentCardPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        WriteOffProductCard(
            product = UiWriteOffSearchProduct(
                plu = "100100100",
                name = "Наименование товара",
                photoUrl = null,
                stock = 12.0f,
                unit = ProductUnit.KG,
            ),
            productIndex = 0,
            onIntent = {}
        )
    }
}
