/*
 * Renders the card for one planogram position. The shared legacy product card supplies the photo,
 * name and PLU, and its content slot gets three stacked rows: stock balance, price, then position
 * and face sizes. PlanogramPositionCard reads every value from one UiPlanogramPositionCardData and
 * passes photo taps to the caller. PlanogramPositionInfoRow shows the position number, face width
 * and face height, each through toStringOrDummy so a null appears as a dash. The preview wraps the
 * card in HaloTheme with sample data that takes the strikethrough price path.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__balance
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__bullet
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__faces
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__height
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__position
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__price

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.getTransparent
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

/**
 * Stateless: each shown value comes from data, and the only event is the photo tap, which goes to
 * onProductPhotoClick. The card background is transparent, so the surface behind it comes from the
 * parent.
 */
@Composable
internal fun PlanogramPositionCard(
    data: UiPlanogramPositionCardData,
    onProductPhotoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null photo is passed as an empty string, and the category is always null here, so the base
    // card gets no category value from this screen.
    LegacyBaseProductCardV2(
        productPhoto = data.productPhoto.orEmpty(),
        productName = data.productName.getOrDummy(),
        productCategory = null,
        productPlu = data.productPlu,
        modifier = modifier,
        backgroundColor = HaloTheme.colors.getTransparent(),
        onPhotoClick = { onProductPhotoClick() },
    ) {
        // The content slot stacks the balance row, the price row and the position row, with an m4
        // spacer between each pair.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Labels use bodyMedium and values use titleSmall. alignByBaseline on both keeps
                // the different font sizes on one text baseline instead of aligning their tops.
                Text(
                    text = stringResource(Res.string.features_task_planogram__balance),
                    modifier = Modifier.alignByBaseline(),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
                // weight(1f) lets the stock value fill the rest of the row after the label.
                // StockString formats the amount together with the product unit.
                Text(
                    text = StockString(value = data.stock, unit = data.productUnit),
                    modifier = Modifier
                        .padding(start = HaloTheme.spacings.m2)
                        .weight(1f)
                        .alignByBaseline(),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleSmall,
                )
            }

            Spacer(Modifier.height(HaloTheme.spacings.m4))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A selling price of exactly 0f turns both the label and the value to ext.color3.
                // The same test is repeated on each Text, so any change to the zero rule must be
                // made in both places.
                Text(
                    text = stringResource(Res.string.features_task_planogram__price),
                    modifier = Modifier.alignByBaseline(),
                    color = if (data.sellingPrice == 0f) {
                        HaloTheme.colors.ext.color3
                    } else {
                        HaloTheme.colors.onSurfaceVariant
                    },
                    style = HaloTheme.typography.bodyMedium,
                )
                // With a zero price the value is still formatted by priceString, only its colour
                // changes.
                Text(
                    text = priceString(value = data.sellingPrice),
                    modifier = Modifier
                        .padding(start = HaloTheme.spacings.m2)
                        .alignByBaseline(),
                    color = if (data.sellingPrice == 0f) {
                        HaloTheme.colors.ext.color3
                    } else {
                        HaloTheme.colors.onSurface
                    },
                    style = HaloTheme.typography.titleSmall,
                )
                // The regular price is shown struck through when a different selling price applies
                if (data.sellingPrice != 0f && data.sellingPrice != data.regularPrice) {
                    // Example from the preview: sellingPrice 99 and regularPrice 55 are non-zero
                    // and differ, so a struck-through "55" appears after the 99 price, without the
                    // currency symbol. If sellingPrice is 0 this Text is never shown, even when
                    // regularPrice differs.
                    Text(
                        text = priceString(value = data.regularPrice, withCurrencySymbol = false),
                        modifier = Modifier
                            .padding(start = HaloTheme.spacings.m2)
                            .alignByBaseline(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.titleSmall,
                        textDecoration = TextDecoration.LineThrough,
                    )
                }
            }

            Spacer(Modifier.height(HaloTheme.spacings.m4))

            // Only the position number and face sizes reach the info row. segmentNumber and
            // shelfNumber from data are not shown on this card.
            PlanogramPositionInfoRow(
                positionNumber = data.positionNumber,
                faceWidth = data.faceWidth,
                faceHeight = data.faceHeight,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Lays out three label and value pairs in one line: position, faces (width) and height. Each value
 * goes through toStringOrDummy, so a missing number shows a dash rather than an empty gap.
 */
@Composable
private fun PlanogramPositionInfoRow(
    positionNumber: Int?,
    faceWidth: Int?,
    faceHeight: Int?,
    modifier: Modifier = Modifier,
) {
    // The Row centres vertically, but every child sets alignByBaseline, which takes precedence and
    // lines all texts up on their baseline.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(Res.string.features_task_planogram__position),
            modifier = Modifier.alignByBaseline(),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )

        Text(
            text = positionNumber.toStringOrDummy(),
            modifier = Modifier
                .padding(start = HaloTheme.spacings.m2)
                .alignByBaseline(),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleSmall,
        )

        // The bullet has padding on both sides, so it sits evenly between the position value and
        // the faces label. Values get only start padding from their labels.
        Text(
            text = stringResource(Res.string.features_task_planogram__bullet),
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m2)
                .alignByBaseline(),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.titleSmall,
        )

        Text(
            text = stringResource(Res.string.features_task_planogram__faces),
            modifier = Modifier.alignByBaseline(),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )

        Text(
            text = faceWidth.toStringOrDummy(),
            modifier = Modifier
                .padding(start = HaloTheme.spacings.m2)
                .alignByBaseline(),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleSmall,
        )

        // This is the same separator as above, placed between the width pair and the height pair.
        Text(
            text = stringResource(Res.string.features_task_planogram__bullet),
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m2)
                .alignByBaseline(),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.titleSmall,
        )

        Text(
            text = stringResource(Res.string.features_task_planogram__height),
            modifier = Modifier.alignByBaseline(),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )

        Text(
            text = faceHeight.toStringOrDummy(),
            modifier = Modifier
                .padding(start = HaloTheme.spacings.m2)
                .alignByBaseline(),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleSmall,
        )
    }
}

/**
 * Example: 3 gives "3", 0 gives "0", and null gives the dash. Only null is replaced. The function
 * is public and top-level, so other files can call it too.
 */
fun Int?.toStringOrDummy(): String = this?.toString() ?: "—"

/**
 * The sample data uses different non-zero selling and regular prices, so the preview shows the
 * strikethrough regular price. The empty photo string exercises the base card with no image URL.
 */
@Composable
@Preview
private fun PlanogramPositionCardPreview() {
    HaloTheme {
        // A surface background is painted here because the card itself draws a transparent
        // background.
        Column(Modifier.background(HaloTheme.colors.surface)) {
            PlanogramPositionCard(
                data = UiPlanogramPositionCardData(
                    segmentNumber = 1,
                    shelfNumber = 1,
                    positionNumber = 1,
                    productPhoto = "",
                    productName = "Name".getOrDummy(),
                    productPlu = "1234567890",
                    productUnit = ProductUnit.ST,
                    sellingPrice = 99f,
                    regularPrice = 55f,
                    stock = 1f,
                    faceWidth = 3,
                    faceHeight = 2,
                ),
                onProductPhotoClick = {},
                modifier = Modifier.padding(10.dp),
            )
        }
    }
}
