/*
 * Renders one position of a price-tag verification list as a Compose card: a status badge, the
 * product name, a PLU and stock row and a price row on the left, with a print-selection checkbox
 * and a product photo on the right. ProductCard reads every displayed value from the passed
 * UiVerifyPricePosition and holds no state of its own, so selection and the old price are supplied
 * by the caller and changes come back through the callbacks. formatStock picks the stock string by
 * product unit. ProductCardPreview feeds sample rows built from the private Sample class through
 * ProductCard.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.copmponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__correct
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__no_photo
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__no_product
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__plu
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__price
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__print
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__print_and_replace
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__printed
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__stock_fallback
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__stock_kg
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__stock_st
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__stock_up
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloOutlinedLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ImageCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.UiVerifyPricePosition

/**
 * Fixed edge of the photo slot, shared by the loaded image, its placeholders and the plain preview
 * box, so the right column keeps the same width in every image state.
 */
private val ProductPhotoSize = 64.dp

/**
 * Карточка товара из списка проверки ценников.
 *
 * @param product Позиция проверки: статус, название, PLU, остаток, цена и фото.
 * @param oldPrice Старая цена; когда не null, текущая цена выделяется цветом ошибки,
 *   а старая рендерится зачеркнутой рядом с ней.
 * @param checked Состояние чекбокса выбора печати.
 * @param onCheckedChange Обработчик смены выбора.
 * @param onCardClick Клик по карточке.
 * @param loading Показывать плейсхолдеры вместо текстов.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    product: UiVerifyPricePosition,
    oldPrice: String? = null,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
    onCardClick: () -> Unit,
    loading: Boolean = false,
) {
    // Maps each verification status to its localized badge text. The when has no else branch, so a
    // new VerificationStatus entry stops compilation here until it gets a text. UNKNOWN yields an
    // empty string, which still draws the outlined badge, only with no text inside.
    val statusText = when (product.status) {
        UiVerifyPricePosition.VerificationStatus.CORRECT -> stringResource(Res.string.features_price_tag_verification_v2__correct)
        UiVerifyPricePosition.VerificationStatus.PRINT -> stringResource(Res.string.features_price_tag_verification_v2__print)
        UiVerifyPricePosition.VerificationStatus.PRINT_AND_REPLACE -> stringResource(Res.string.features_price_tag_verification_v2__print_and_replace)
        UiVerifyPricePosition.VerificationStatus.PRINTED -> stringResource(Res.string.features_price_tag_verification_v2__printed)
        UiVerifyPricePosition.VerificationStatus.NO_PRODUCT -> stringResource(Res.string.features_price_tag_verification_v2__no_product)
        UiVerifyPricePosition.VerificationStatus.UNKNOWN -> ""
    }
    // Badge colour groups the statuses into three tiers: CORRECT and PRINTED share one colour,
    // PRINT and PRINT_AND_REPLACE share another, and NO_PRODUCT and UNKNOWN fall back to the muted
    // outline colour. The same colour is reused below for the badge border at 30% alpha, so both
    // stay in step.
    val statusColor = when (product.status) {
        UiVerifyPricePosition.VerificationStatus.CORRECT,
        UiVerifyPricePosition.VerificationStatus.PRINTED -> HaloTheme.colors.ext.color2Highest
        UiVerifyPricePosition.VerificationStatus.PRINT,
        UiVerifyPricePosition.VerificationStatus.PRINT_AND_REPLACE -> HaloTheme.colors.ext.color4Highest
        UiVerifyPricePosition.VerificationStatus.NO_PRODUCT,
        UiVerifyPricePosition.VerificationStatus.UNKNOWN -> HaloTheme.colors.outlineVariant
    }

    // The outer padding is applied before clickable, so the spacing around the card stays outside
    // the click area. Taps on the checkbox go to onCheckedChange rather than to onCardClick.
    Card(
        modifier = modifier
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m1)
            .clickable(onClick = onCardClick),
        shape = HaloTheme.shapes.xLarge,
        colors = CardDefaults.cardColors(HaloTheme.colors.surfaceContainerLow)
    ) {
        // Top alignment keeps the checkbox level with the status badge even when a long name makes
        // the left column taller than the photo.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Левый столбец: бейдж статуса, название, ряд PLU и остатка, ряд цен
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The badge and every text below take Modifier.placeholder(loading), but the
                // checkbox and the photo do not, so those two stay interactive and visible while
                // loading is true.
                HaloOutlinedLabel(
                    contentColor = statusColor,
                    borderColor = statusColor.copy(alpha = 0.3f),
                    modifier = Modifier.placeholder(loading),
                ) {
                    // statusText is computed before the Card, so the status lookups run once per
                    // composition regardless of layout.
                    Text(statusText, style = HaloTheme.typography.labelMedium)
                }

                // Equal m4 gaps separate the four stacked blocks of the left column: badge, name,
                // PLU and stock row, price row.
                Spacer(Modifier.height(HaloTheme.spacings.m4))

                // The name has no maxLines or overflow setting, so a long name wraps and grows the
                // card's height instead of being cut.
                Text(
                    text = product.name,
                    modifier = Modifier.placeholder(loading),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )

                // Spacing before the PLU and stock row, matching the other m4 gaps of this column.
                Spacer(Modifier.height(HaloTheme.spacings.m4))

                // PLU and stock sit side by side with an m8 gap in the same muted colour, as
                // secondary details under the name.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                ) {
                    // The PLU value is passed as a format argument to the localized PLU resource.
                    Text(
                        text = stringResource(Res.string.features_price_tag_verification_v2__plu, product.plu),
                        modifier = Modifier.placeholder(loading),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                    // The stock text comes from formatStock, which chooses the resource by unit
                    // and substitutes an empty value when stock is null.
                    Text(
                        text = formatStock(product.stock, product.productUnit),
                        modifier = Modifier.placeholder(loading),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }

                // Spacing before the price row, matching the other m4 gaps of this column.
                Spacer(Modifier.height(HaloTheme.spacings.m4))

                // Bottom alignment lines up the baselines of the current and old price when both
                // are shown in the same style.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // Two layouts for the price row depend only on whether oldPrice is null. With
                    // the preview values price "129,99" and oldPrice "140,00", the row shows the
                    // current price in the error colour followed by "140,00" struck through. With
                    // oldPrice null, only the current price is shown, in the normal onSurface
                    // colour.
                    if (oldPrice != null) {
                        // Current price, in the error colour to flag that it differs from the old
                        // price.
                        Text(
                            text = stringResource(Res.string.features_price_tag_verification_v2__price, product.price),
                            modifier = Modifier.placeholder(loading),
                            color = HaloTheme.colors.error,
                            style = HaloTheme.typography.labelLarge,
                        )
                        // The old price goes through the same price resource as the current one,
                        // so both get identical formatting and differ only by colour and
                        // strikethrough.
                        Text(
                            text = stringResource(Res.string.features_price_tag_verification_v2__price, oldPrice),
                            modifier = Modifier.placeholder(loading),
                            color = HaloTheme.colors.outlineVariant,
                            textDecoration = TextDecoration.LineThrough,
                            style = HaloTheme.typography.labelLarge,
                        )
                    } else {
                        // Without an old price there is nothing to compare against, so the current
                        // price uses the regular text colour.
                        Text(
                            text = stringResource(Res.string.features_price_tag_verification_v2__price, product.price),
                            modifier = Modifier.placeholder(loading),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.labelLarge,
                        )
                    }
                }
            }

            // The right column has no weight, so it is measured first at its natural width, set by
            // the checkbox and the 64 dp photo, and the weighted left column takes the remaining
            // width.
            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                horizontalAlignment = Alignment.End
            ) {
                // checked is passed straight through with no local remember, so the checkbox only
                // changes when the caller updates checked in response to onCheckedChange.
                HaloCheckbox(checked = checked, onCheckedChange = onCheckedChange)

                // One modifier chain is shared by the preview box and the async image, so the
                // size, rounded clip and dim background match in both branches. The clip comes
                // before the background so the fill follows the rounded shape.
                val imageModifier = Modifier
                    .size(ProductPhotoSize)
                    .clip(HaloTheme.shapes.medium)
                    .background(HaloTheme.colors.surfaceDim)

                // В режиме превью фото не загружается
                if (LocalInspectionMode.current) {
                    // In inspection mode an empty box with the same size and background stands in
                    // for the image, keeping the preview layout identical without starting a load.
                    Box(imageModifier)
                } else {
                    // The image state is built from product.photoUrl. The image composable then
                    // chooses among the loading, error and no-image placeholders from this state.
                    val state = rememberHaloAsyncImageState(product.photoUrl)

                    // A loading photo shows the image icon, a failed one the crossed image icon, a missing one "no photo".
                    HaloAsyncImage(
                        state = state,
                        modifier = imageModifier,
                        imageBackground = HaloTheme.colors.surfaceDim,
                        loadingPlaceholder = { Icon(HaloIcons.X24.Image, tint = HaloTheme.colors.onSurfaceVariant) },
                        errorPlaceholder = { Icon(HaloIcons.X24.ImageCrossed, tint = HaloTheme.colors.onSurfaceVariant) },
                        noImagePlaceholder = {
                            Text(
                                stringResource(Res.string.features_price_tag_verification_v2__no_photo),
                                color = HaloTheme.colors.onSurfaceVariant,
                                textAlign = TextAlign.Center,
                                style = HaloTheme.typography.labelMedium,
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Builds the stock label from a nullable amount and unit. A null stock becomes an empty string
 * before formatting, so the unit resource is still used, only with an empty value. For example,
 * stock "1000" with ProductUnit.KG formats the KG stock resource with "1000", and a null unit uses
 * the fallback resource with the same value.
 */
@Composable
private fun formatStock(stock: String?, unit: ProductUnit?): String {
    val value = stock ?: ""
    // The when covers ST, KG, UP and null with no else branch, so a new ProductUnit entry breaks
    // compilation here until it gets its own stock resource.
    return when (unit) {
        ProductUnit.ST -> stringResource(Res.string.features_price_tag_verification_v2__stock_st, value)
        ProductUnit.KG -> stringResource(Res.string.features_price_tag_verification_v2__stock_kg, value)
        ProductUnit.UP -> stringResource(Res.string.features_price_tag_verification_v2__stock_up, value)
        null -> stringResource(Res.string.features_price_tag_verification_v2__stock_fallback, value)
    }
}

/**
 * Draws the card for a grid of sample positions inside the light-theme preview container, with no
 * photo and no-op callbacks.
 */
@Composable
private fun ProductCardPreview() {
    // The flow-column container lays the sample cards out in columns so the whole set can be seen
    // at once.
    HaloThemeLightBackgroundFlowColumnPreview {
        // Twelve samples: each of the ST, KG and UP units is paired with CORRECT, PRINTED, PRINT
        // and PRINT_AND_REPLACE. Only the PRINT samples carry an oldPrice, so each unit shows the
        // struck-through layout once. None of the samples uses NO_PRODUCT or UNKNOWN, and all
        // leave checked false.
        val samples = listOf(
            Sample(
                name = "Молоко Простоквашино 3.2% 930мл",
                price = "129,99",
                plu = "302693",
                stock = "1000",
                productUnit = ProductUnit.ST,
                status = UiVerifyPricePosition.VerificationStatus.CORRECT,
            ),
            Sample(
                name = "Молоко Простоквашино 3.2% 930мл",
                price = "129,99",
                plu = "302693",
                stock = "1000",
                productUnit = ProductUnit.ST,
                status = UiVerifyPricePosition.VerificationStatus.PRINTED,
            ),
            Sample(
                name = "Молоко Простоквашино 3.2% 930мл",
                price = "129,99",
                oldPrice = "140,00",
                plu = "302693",
                stock = "1000",
                productUnit = ProductUnit.ST,
                status = UiVerifyPricePosition.VerificationStatus.PRINT,
            ),
            Sample(
                name = "Молоко Простоквашино 3.2% 930мл",
                price = "129,99",
                plu = "302693",
                stock = "1000",
                productUnit = ProductUnit.ST,
                status = UiVerifyPricePosition.VerificationStatus.PRINT_AND_REPLACE,
            ),

            Sample(
                name = "Молоко Простоквашино 3.2% 930мл",
                price = "129,99",
                plu = "302693",
                stock = "1000",
                productUnit = ProductUnit.KG,
                status = UiVerifyPricePosition.VerificationStatus.CORRECT,
            ),
            Sample(
                name = "Молоко Простоквашино 3.2% 930мл",
                price = "129,99",
                plu = "302693",
                stock = "1000",
                productUnit = ProductUnit.KG,
                status = UiVerifyPricePosition.VerificationStatus.PRINTED,
            ),
            Sample(
                name = "Молоко Простоквашино 3.2% 930мл",
                price = "129,99",
                oldPrice = "140,00",
                plu = "302693",
                stock = "1000",
                productUnit = ProductUnit.KG,
                status = UiVerifyPricePosition.VerificationStatus.PRINT,
            ),
            Sample(
                name = "Молоко Простоквашино 3.2% 930мл",
                price = "129,99",
                plu = "302693",
                stock = "1000",
                productUnit = ProductUnit.KG,
                status = UiVerifyPricePosition.VerificationStatus.PRINT_AND_REPLACE,
            ),

            Sample(
                name = "Молоко Простоквашино 3.2% 930мл",
                price = "129,99",
                plu = "302693",
                stock = "1000",
                productUnit = ProductUnit.UP,
                status = UiVerifyPricePosition.VerificationStatus.CORRECT,
            ),
            Sample(
                name = "Молоко Простоквашино 3.2% 930мл",
                price = "129,99",
                plu = "302693",
                stock = "1000",
                productUnit = ProductUnit.UP,
                status = UiVerifyPricePosition.VerificationStatus.PRINTED,
            ),
            Sample(
                name = "Молоко Простоквашино 3.2% 930мл",
                price = "129,99",
                oldPrice = "140,00",
                plu = "302693",
                stock = "1000",
                productUnit = ProductUnit.UP,
                status = UiVerifyPricePosition.VerificationStatus.PRINT,
            ),
            Sample(
                name = "Молоко Простоквашино 3.2% 930мл",
                price = "129,99",
                plu = "302693",
                stock = "1000",
                productUnit = ProductUnit.UP,
                status = UiVerifyPricePosition.VerificationStatus.PRINT_AND_REPLACE,
            ),
        )
        // Each sample becomes a UiVerifyPricePosition with the PLU reused as id, printed false and
        // a null photoUrl. In preview the inspection-mode branch draws the empty photo box anyway.
        samples.forEach {
            ProductCard(
                product = UiVerifyPricePosition(
                    id = it.plu,
                    printed = false,
                    name = it.name,
                    price = it.price,
                    plu = it.plu,
                    stock = it.stock,
                    productUnit = it.productUnit,
                    status = it.status,
                    photoUrl = null,
                ),
                oldPrice = it.oldPrice,
                onCheckedChange = {},
                onCardClick = {},
                checked = it.checked,
            )
            // Vertical gap between consecutive preview cards, since ProductCard adds only small
            // vertical padding itself.
            Spacer(Modifier.height(HaloTheme.spacings.m8))
        }
    }
}

/**
 * Preview-only input row. It holds the fields the preview varies, including oldPrice and checked,
 * which ProductCard takes as separate parameters rather than reading from UiVerifyPricePosition.
 */
private data class Sample(
    val name: String,
    val price: String,
    val oldPrice: String? = null,
    val plu: String,
    val stock: String,
    val productUnit: ProductUnit? = null,
    val checked: Boolean = false,
    val status: UiVerifyPricePosition.VerificationStatus,
)
