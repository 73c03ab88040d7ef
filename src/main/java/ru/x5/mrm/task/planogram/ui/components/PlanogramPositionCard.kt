/*
 * Renders one planogram position as a product card: the photo, name and PLU go to
 * BaseProductCardV2, and its bottom slot gets three stacked blocks for stock, price and position
 * info. PlanogramPositionCard reads every value from UiPlanogramPositionCardData and keeps no
 * state, so each recomposition redraws from the passed data. A private PlanogramPositionInfoRow
 * draws the last block. The only interaction is the photo click, passed up through
 * onProductPhotoClick. A preview composes the card inside AppTheme with sample data.
 */
package ru.x5.mrm.task.planogram.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.toStringOrDummy
import ru.x5.mrm.resources.R

/**
 * Draws the card from data alone and holds no remembered state. The caller supplies layout
 * constraints through modifier, which goes only to the outer base card. Inner rows build their own
 * Modifier.fillMaxWidth chains.
 */
@Composable
fun PlanogramPositionCard(
    data: UiPlanogramPositionCardData,
    onProductPhotoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The product name goes through getOrDummy before it reaches the base card, while photo and
    // PLU pass through as they are. The background is set to the theme's transparent colour.
    // onPhotoClick wraps the callback in a new lambda instead of passing the reference.
    BaseProductCardV2(
        productPhoto = data.productPhoto,
        productName = data.productName.getOrDummy(),
        productPlu = data.productPlu,
        modifier = modifier,
        backgroundColor = AppTheme.colors.transparent,
        onPhotoClick = { onProductPhotoClick() },
        bottomContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Остаток
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // In each row, the label and its value use different text styles.
                    // alignByBaseline on both makes them share a text baseline, which takes the
                    // place of the row's Top alignment for these children.
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary,
                        text = stringResource(R.string.balance),
                    )
                    // weight(1f) gives the stock value all the row width left after the label.
                    // StockString formats the value together with productUnit.
                    Text(
                        modifier = Modifier
                            .padding(start = AppTheme.dimens.offset.dp4)
                            .weight(1f)
                            .alignByBaseline(),
                        style = AppTheme.typography.body2Medium,
                        color = AppTheme.colors.textPrimary,
                        text = StockString(
                            value = data.stock,
                            unit = data.productUnit
                        )
                    )
                }

                // The same dp8 gap separates the stock row from the price row and, further down,
                // the price row from the info row.
                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

                // Цена
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A sellingPrice of exactly 0f switches both the label and the value to the
                    // attention colour. Otherwise the label is secondary and the value primary.
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        style = AppTheme.typography.body2,
                        color = if (data.sellingPrice == 0f) AppTheme.colors.attention else AppTheme.colors.textSecondary,
                        text = stringResource(R.string.price),
                    )

                    // Unlike the stock value, this Text has no weight. It takes only its own
                    // width, so a struck-out regular price can follow right after it.
                    Text(
                        modifier = Modifier
                            .padding(start = AppTheme.dimens.offset.dp4)
                            .alignByBaseline(),
                        style = AppTheme.typography.body2Medium,
                        color = if (data.sellingPrice == 0f) AppTheme.colors.attention else AppTheme.colors.textPrimary,
                        text = PriceString(data.sellingPrice)
                    )

                    // The comparison is exact Float equality. With the preview data (selling 55f,
                    // regular 99f), the row shows the selling price and then 99 struck through,
                    // formatted without the currency symbol. If selling is 0f, or equals regular,
                    // only one price appears.
                    if (data.sellingPrice != 0f && data.sellingPrice != data.regularPrice) {
                        // Обычная цена, если отличается от цены продажи
                        Text(
                            modifier = Modifier
                                .padding(start = AppTheme.dimens.offset.dp4)
                                .alignByBaseline(),
                            style = AppTheme.typography.body2Medium,
                            color = AppTheme.colors.textAdditional,
                            textDecoration = TextDecoration.LineThrough,
                            text = PriceString(
                                value = data.regularPrice,
                                withCurrencySymbol = false
                            )
                        )
                    }
                }

                // Position details sit below the prices and stretch across the full width.
                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

                PlanogramPositionInfoRow(
                    positionNumber = data.positionNumber,
                    faceWidth = data.faceWidth,
                    faceHeight = data.faceHeight,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    )
}

/**
 * Lays out position number, face width and face height in a single row. Bullet separators sit
 * between the pairs, and no item has a weight, so the items keep their natural widths.
 */
@Composable
private fun PlanogramPositionInfoRow(
    positionNumber: Int?,
    faceWidth: Int?,
    faceHeight: Int?,
    modifier: Modifier = Modifier
) {
    // alignByBaseline on each Text ties labels and values to one baseline. It does this instead of
    // the row's CenterVertically alignment.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Позиция {N}
        Text(
            modifier = Modifier.alignByBaseline(),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textSecondary,
            text = stringResource(R.string.position),
        )

        // positionNumber, faceWidth and faceHeight are nullable Ints, and each is rendered through
        // toStringOrDummy rather than toString.
        Text(
            modifier = Modifier
                .padding(start = AppTheme.dimens.offset.dp4)
                .alignByBaseline(),
            style = AppTheme.typography.body2Medium,
            color = AppTheme.colors.textPrimary,
            text = positionNumber.toStringOrDummy(),
        )
        // Each bullet has padding on both sides, while each value has only start padding. This
        // keeps the gaps even on either side of the separator.
        Text(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.offset.dp4)
                .alignByBaseline(),
            style = AppTheme.typography.body2Medium,
            color = AppTheme.colors.textAdditional,
            text = stringResource(R.string.bullet),
        )

        // Лицевая ширина {N}
        Text(
            modifier = Modifier.alignByBaseline(),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textSecondary,
            text = stringResource(R.string.faces),
        )

        // The face width value follows the faces label, using the same padding and style as the
        // position value.
        Text(
            modifier = Modifier
                .padding(start = AppTheme.dimens.offset.dp4)
                .alignByBaseline(),
            style = AppTheme.typography.body2Medium,
            color = AppTheme.colors.textPrimary,
            text = faceWidth.toStringOrDummy(),
        )

        // This is the second separator, between the faces pair and the height pair.
        Text(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.offset.dp4)
                .alignByBaseline(),
            style = AppTheme.typography.body2Medium,
            color = AppTheme.colors.textAdditional,
            text = stringResource(R.string.bullet),
        )

        // Лицевая высота {N}
        Text(
            modifier = Modifier.alignByBaseline(),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textSecondary,
            text = stringResource(R.string.height),
        )
        // The face height value ends the row. Nothing follows it, so it has no trailing padding.
        Text(
            modifier = Modifier
                .padding(start = AppTheme.dimens.offset.dp4)
                .alignByBaseline(),
            style = AppTheme.typography.body2Medium,
            color = AppTheme.colors.textPrimary,
            text = faceHeight.toStringOrDummy(),
        )
    }
}

/**
 * Preview of the card with a discounted price, so the struck-out regular price is visible.
 */
@Preview(showBackground = true)
@Composable
private fun PlanogramPositionCardPreview() {
    // AppTheme wraps the card so that the AppTheme.colors, typography and dimens lookups inside it
    // resolve.
    AppTheme {
        // segmentNumber and shelfNumber are filled in here, but the card never reads them.
        // Changing them has no effect on the preview.
        PlanogramPositionCard(
            data = UiPlanogramPositionCardData(
                productName = "Name",
                productPhoto = null,
                productPlu = "123456",
                positionNumber = 1,
                faceWidth = 20,
                faceHeight = 40,
                productUnit = ProductUnit.ST,
                segmentNumber = 1,
                shelfNumber = 2,
                regularPrice = 99f,
                sellingPrice = 55f,
                stock = 13f
            ),
            onProductPhotoClick = {},
            modifier = Modifier
                .padding(AppTheme.dimens.offset.dp16)
                .fillMaxWidth()
        )
    }
}
