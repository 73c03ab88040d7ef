/*
 * Renders one product movement as a card: a header row with the date, a signed quantity chip and
 * the resulting stock, then the movement type, then price and an optional note that can be shown
 * or hidden. The expanded state is not kept here. It is read from data.expanded, and a toggle in
 * the bottom-right corner only reports the requested new value through onExpand, so the caller
 * must supply updated data before the card changes. One transition keyed on that flag drives both
 * the chevron rotation and the details animation. QuantityText colours and signs the quantity, and
 * the preview feeds the card fixed sample data.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import evmebex.features.products.movements.presentation.generated.resources.Res
import evmebex.features.products.movements.presentation.generated.resources.features_products_movements__balance
import evmebex.features.products.movements.presentation.generated.resources.features_products_movements__collapse
import evmebex.features.products.movements.presentation.generated.resources.features_products_movements__more
import evmebex.features.products.movements.presentation.generated.resources.features_products_movements__note
import evmebex.features.products.movements.presentation.generated.resources.features_products_movements__price

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.UiMovementItem

import kotlin.math.absoluteValue

/**
 * The chevron turns from 0 to 180 degrees, so at full expansion the downward chevron points up.
 */
private const val EXPAND_ROTATION_START = 0f
private const val EXPAND_ROTATION_END = 180f

/**
 * Lays out the card; backgroundColor is also passed to the quantity chip and to the details
 * column, so a zero quantity and the details blend into the card.
 */
@Composable
internal fun MovementCard(
    data: UiMovementItem,
    onExpand: (expand: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = HaloTheme.colors.surface
) {
    // A single transition on data.expanded keeps the icon rotation and the details enter/exit in
    // step; the target changes only when the caller passes new data.
    val expandCardTransition = updateTransition(targetState = data.expanded, label = "ExpandCardTransition")
    val expandCardIconRotation by expandCardTransition.animateFloat(label = "ExpandCardIconRotationTransition") {
        if (it) EXPAND_ROTATION_END else EXPAND_ROTATION_START
    }

    // The caller's modifier is applied before full width, content height and background; a Box is
    // used so the toggle row can be aligned over the column's bottom-right corner.
    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = backgroundColor)
        )
    ) {
        Column(
            modifier = Modifier
                .padding(all = HaloTheme.spacings.m8)
                .fillMaxWidth()
        ) {

            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {

                Text(
                    text = data.dateTime,
                    style = HaloTheme.typography.labelLarge,
                    color = HaloTheme.colors.onSurface
                )

                // Emits nothing when the quantity is null, so the header then shows only the date
                // and the stock.
                QuantityText(
                    quantity = data.quantity,
                    unit = data.unit,
                    backgroundColor = backgroundColor
                )

                // The weighted spacer takes all free width, pushing the stock text to the row's
                // end whatever the row's arrangement.
                Spacer(modifier = Modifier.weight(1f))
                // Joins the balance label resource and the formatted stock with one space, using
                // the same unit as the quantity chip.
                val stockString = "${stringResource(Res.string.features_products_movements__balance)} ${StockString(data.resultStock, unit = data.unit)}"
                Text(
                    text = stockString,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant
                )
            }

            // A null type becomes an empty string, so the text slot and its top padding are still
            // laid out; longer types are cut to two lines with an ellipsis.
            Text(
                text = data.type ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = HaloTheme.spacings.m4
                    ),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The visible lambda maps the Boolean target straight through: details expand and fade
            // in when it becomes true and shrink and fade out when it becomes false.
            expandCardTransition.AnimatedVisibility(
                visible = { targetState -> targetState },
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // The enlarged bottom padding (m8 + m6 + m4) leaves room below the details for the
                // toggle row that is aligned to the Box's bottom edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = HaloTheme.spacings.m8,
                            bottom = HaloTheme.spacings.m8 + HaloTheme.spacings.m6 + HaloTheme.spacings.m4
                        )
                        .background(color = backgroundColor),
                ) {

                    Text(
                        stringResource(Res.string.features_products_movements__price),
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurfaceVariant
                    )

                    // The selling price is formatted by priceString directly below its label.
                    Text(
                        text = priceString(data.sellingPrice),
                        modifier = Modifier.padding(top = HaloTheme.spacings.m1),
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurface
                    )

                    // Both the note label and its text appear only when a comment exists; the
                    // price block is always shown once expanded.
                    if (data.comment != null) {

                        Text(
                            stringResource(Res.string.features_products_movements__note),
                            modifier = Modifier.padding(top = HaloTheme.spacings.m6),
                            style = HaloTheme.typography.bodyMedium,
                            color = HaloTheme.colors.onSurfaceVariant
                        )

                        // Long comments are limited to four lines with an ellipsis.
                        Text(
                            text = data.comment,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = HaloTheme.spacings.m1
                                ),
                            style = HaloTheme.typography.bodySmall,
                            color = HaloTheme.colors.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 4
                        )
                    }
                } // column expanded
            }
        }

        // Expand / collapse toggle pinned to the bottom-right corner of the card
        Row(
            modifier = Modifier
                .align(alignment = Alignment.BottomEnd)
                .padding(
                    top = HaloTheme.spacings.m16,
                    end = HaloTheme.spacings.m2,
                    bottom = HaloTheme.spacings.m6
                )
                .clip(HaloTheme.shapes.small)
                .clickable {
                    // Tapping anywhere in the toggle row asks for the opposite of the current
                    // state; nothing changes unless the caller updates data.expanded.
                    onExpand(!data.expanded)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The label follows the current flag: the collapse text while expanded, the more text
            // while collapsed.
            Text(
                text = stringResource(if (data.expanded) Res.string.features_products_movements__collapse else Res.string.features_products_movements__more),
                modifier = Modifier,
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )

            // The icon button sends the same toggle request as the row's click, so both tap
            // targets behave the same.
            HaloIconButton(
                onClick = {
                    onExpand(!data.expanded)
                }
            ) {
                // The rotation value comes from the transition, so the chevron animates rather
                // than jumping when the flag changes.
                HaloIcons.X16.Chevron1Down.Icon(
                    modifier = Modifier
                        .padding(start = HaloTheme.spacings.m1)
                        .rotate(expandCardIconRotation),
                    tint = HaloTheme.colors.onSurfaceVariant
                )
            }
        }

    }
}

/**
 * Shows a quantity with a sign prefix and colours chosen by its sign: positive uses color2 tones,
 * negative uses color3 tones, and zero uses the passed background with onSurface text.
 */
@Composable
private fun QuantityText(
    quantity: Float?,
    unit: ProductUnit,
    backgroundColor: Color
) {
    // A null quantity returns before anything is emitted.
    quantity ?: return

    // This local backgroundColor shadows the parameter; the parameter is used only in the zero
    // branch.
    val backgroundColor = when {
        quantity > 0f -> HaloTheme.colors.ext.color2Low
        quantity < 0f  -> HaloTheme.colors.ext.color3Low
        else -> backgroundColor
    }

    val textColor = when {
        quantity > 0f -> HaloTheme.colors.ext.color2
        quantity < 0f  -> HaloTheme.colors.ext.color3
        else -> HaloTheme.colors.onSurface
    }

    // For example 5 becomes "+ " plus StockString(5), and -3 becomes "- " plus StockString(3).
    val resultStockStr = when {
        quantity > 0f -> "+ ${StockString(quantity, unit)}"
        // absoluteValue keeps the minus sign from appearing twice, once from the prefix and once
        // from the formatted number.
        quantity < 0f  -> "- ${StockString(quantity.absoluteValue, unit)}"
        else -> StockString(quantity, unit)
    }

    Box {
        // Modifier order matters: the first padding acts as a margin outside the clipped, coloured
        // shape, and the second padding spaces the text inside it.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = HaloTheme.spacings.m4,
                    vertical = HaloTheme.spacings.m2
                )
                .clip(HaloTheme.shapes.small)
                .background(color = backgroundColor)
                .padding(
                    horizontal = HaloTheme.spacings.m4
                ),
            text = resultStockStr,
            style = HaloTheme.typography.labelMedium,
            color = textColor
        )

    }
}

@Composable
@Preview
private fun Preview() {
    // The sample has a positive quantity and expanded = false, so the preview shows the positive
    // chip with the details hidden.
    val forPreview = UiMovementItem(
        id = "movement_1",
        dateTime = "2023-12-01T10:30:00",
        type = "Перемещение",
        comment = "Пример комментария",
        quantity = 5f,
        resultStock = 15f,
        unit = ProductUnit.ST,
        sellingPrice = 100f,
        expanded = false
    )

    // The no-op onExpand leaves the preview collapsed, because the card cannot change its own
    // expanded state.
    MovementCard(
        data = forPreview,
        onExpand = {}
    )
}
