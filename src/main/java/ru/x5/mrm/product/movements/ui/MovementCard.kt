/*
 * Renders one product movement as a card: a header row with the date and a signed quantity, then
 * the movement type and the resulting balance, and below them a panel with price and note that
 * animates open and closed. The card keeps no expansion state of its own. It reads `data.expanded`
 * and reports the requested new state through `onExpand`, so nothing changes until the caller
 * passes back updated data. `QuantityText` picks the sign prefix and colour for the quantity. The
 * preview keeps an index of the single open card and rebuilds every card's data from it.
 */
package ru.x5.mrm.product.movements.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp

import kotlin.math.absoluteValue

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

/**
 * Chevron angle when expanded; 180 degrees turns the down-pointing chevron upward, while the start
 * value leaves it as drawn.
 */
private const val EXPAND_ROTATION_END = 180f

private const val EXPAND_ROTATION_START = 0f

/**
 * Clicking the toggle calls `onExpand(!data.expanded)`; the caller must answer with a copy whose
 * `expanded` matches, otherwise the card stays as it is.
 */
@Composable
fun MovementCard(
    data: UiMovement,
    onExpand: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.surface
) {
    // One transition keyed on `data.expanded` drives both the chevron rotation and the panel
    // visibility, so the two animations start and finish together.
    val expandCardTransition = updateTransition(
        targetState = data.expanded, label = "ExpandCardTransition"
    )
    // Switching `expanded` from false to true animates the angle from 0 to 180, and switching back
    // animates it from 180 to 0.
    val expandCardIconRotation by expandCardTransition.animateFloat(
        label = "ExpandCardIconRotationTransition"
    ) { expand ->
        if (expand) EXPAND_ROTATION_END else EXPAND_ROTATION_START
    }
    // A Box is used so the toggle row can be aligned to the bottom-end corner on top of the column
    // instead of taking a row of its own.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
    ) {
        Column(modifier = Modifier
            .padding(AppTheme.dimens.offset.side)
            .fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = data.dateTime.format(DateTimePattern.DD_MM_YYYY__HH_MM),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.overline
                )

                // The weighted spacer pushes the quantity to the right edge; when `QuantityText`
                // emits nothing, the date simply stays on the left.
                Spacer(modifier = Modifier.weight(1f))

                QuantityText(quantity = data.quantity, unit = data.unit)
            }

            // The type falls back through `getOrDummy` and is capped at two lines with an
            // ellipsis, so a long name cannot push the balance down indefinitely.
            Text(
                text = data.type.getOrDummy(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.offset.dp8),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The localized label and the formatted stock are joined with a single space, for
            // example the label followed by the `StockString` of `resultStock` in the card's unit.
            Text(
                text = stringResource(R.string.balance) + ' ' + StockString(
                    value = data.resultStock,
                    unit = data.unit
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.offset.dp4),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body2
            )

            // The `visible` lambda receives the transition's state, so the panel stays composed
            // while it is expanded or still animating out, and it is removed once collapsed.
            expandCardTransition.AnimatedVisibility(
                visible = { expand -> expand },
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // The bottom padding adds `dp12` and `dp8` on top of the side offset, leaving room
                // below the panel for the toggle row that overlays the card's bottom-end corner.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = AppTheme.dimens.offset.side,
                            bottom = AppTheme.dimens.offset.side + AppTheme.dimens.offset.dp12 +
                                AppTheme.dimens.offset.dp8
                        )
                        .clip(AppTheme.shapes.medium)
                        .background(AppTheme.colors.background5)
                        .padding(AppTheme.dimens.offset.dp12)
                ) {
                    Text(
                        text = stringResource(id = R.string.price),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption,
                    )

                    Text(
                        text = PriceString(data.sellingPrice),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1,
                        modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
                    )

                    Text(
                        text = stringResource(R.string.note),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption,
                        modifier = Modifier.padding(top = AppTheme.dimens.offset.dp12),
                    )

                    // The note uses the same fallback as the type and is limited to four lines.
                    Text(
                        text = data.comment.getOrDummy(),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp2),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4
                    )
                }
            }
        }

        // Modifier order matters here. The first padding acts as an outer margin, clipping before
        // `clickable` keeps the ripple inside the small shape, and the inner padding widens the
        // tap target around the label and icon.
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = AppTheme.dimens.offset.dp8, bottom = AppTheme.dimens.offset.dp12)
                .clip(AppTheme.shapes.small)
                .clickable { onExpand(data.expanded.not()) }
                .padding(horizontal = AppTheme.dimens.offset.dp8, vertical = AppTheme.dimens.offset.dp4),
            verticalAlignment = Alignment.Bottom
        ) {
            // The label reflects the current state: collapse while expanded, more while collapsed.
            Text(
                text = stringResource(if (data.expanded) R.string.collapse else R.string.more),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2Medium
            )

            Icon(
                icon = AppTheme.icons.x16.chevronDown,
                modifier = Modifier
                    .padding(start = AppTheme.dimens.offset.dp2)
                    .rotate(expandCardIconRotation),
                tint = AppTheme.colors.iconSecondary
            )
        }
    }
}

/**
 * Shows a quantity as a signed, coloured, upper-cased stock string, or nothing at all when the
 * quantity is null.
 */
@Composable
private fun QuantityText(quantity: Float?, unit: ProductUnit) {
    // An early return on null emits no Text, and it smart-casts `quantity` to a non-null Float for
    // the branches below.
    quantity ?: return
    val color: Color
    // Each branch assigns `color` exactly once, which lets it be a `val`. For example, -3f takes
    // the second branch and becomes "— " plus the `StockString` of 3f in the negative colour; 0f
    // shows without a sign in the secondary colour.
    val text = when {
        quantity > 0 -> {
            color = AppTheme.colors.positive
            "+ " + StockString(quantity, unit = unit)
        }
        quantity < 0 -> {
            color = AppTheme.colors.negative
            "— " + StockString(quantity.absoluteValue, unit = unit)
        }
        else -> {
            color = AppTheme.colors.textSecondary
            StockString(quantity, unit = unit)
        }
    }
    // Upper-casing applies to the whole string, so the unit text from `StockString` is upper-cased
    // as well.
    Text(
        text = text.uppercase(),
        color = color,
        style = AppTheme.typography.overline,
        modifier = Modifier.padding(start = AppTheme.dimens.offset.dp8)
    )
}

/**
 * The preview shows five cards that cover a null quantity with a long comment, positive and
 * negative whole numbers, a fractional gain and a fractional loss.
 */
@Preview(showBackground = true)
@Composable
private fun MovementCardsPreview() {
    AppTheme {
        val list = List(5) { index ->
            UiMovement(
                id = index.toString(),
                type = when (index) {
                    0 -> "Ревизия"
                    1 -> "Приход"
                    2 -> "Списание"
                    3 -> "Продажа"
                    else -> "Иное"
                },
                dateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime(),
                quantity = when (index) {
                    0 -> null
                    1 -> 10f
                    2 -> -3f
                    3 -> 5.8f
                    else -> -1.14f
                },
                resultStock = 12.15f,
                unit = ProductUnit.UP,
                comment = when (index) {
                    0 -> "Злобная комментария " + LoremIpsum(2).values.joinToString(" ")
                    else -> null
                },
                sellingPrice = 109f
            )
        }

        Column(modifier = Modifier.padding(top = 32.dp).fillMaxSize()) {
            // Holds the index of the one open card; -1 means none. It starts at 0, so the first
            // card appears expanded.
            var expandedIndex by remember { mutableStateOf(0) }

            list.forEachIndexed { index, data ->
                MovementCard(
                    data = if (index == expandedIndex) data.copy(expanded = expandedIndex == index)
                    else data,
                    onExpand = { expand -> expandedIndex = if (expand) index else -1 },
                )
            }
        }
    }
}
