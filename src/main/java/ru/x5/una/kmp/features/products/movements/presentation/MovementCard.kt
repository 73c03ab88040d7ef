/*
 * Renders one stock movement as a card: a top row with the date, a signed quantity badge and the
 * resulting balance, then the movement type, then an animated section with the selling price and
 * an optional note. The card holds no expansion state of its own. It reads data.expanded and
 * reports the wanted new value through onExpand, so the caller must store that value and pass back
 * an updated item before anything changes. One transition keyed on data.expanded drives both the
 * section's enter and exit animation and the chevron's rotation, so the two stay in step.
 */
package ru.x5.una.kmp.features.products.movements.presentation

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
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import org.jetbrains.compose.resources.stringResource
import kotlin.math.abs
import model.UiMovementItem
import taltavel.una_kmp.features.products.movements.presentation.generated.resources.Res
import taltavel.una_kmp.features.products.movements.presentation.generated.resources.features_products_movements__balance
import taltavel.una_kmp.features.products.movements.presentation.generated.resources.features_products_movements__collapse
import taltavel.una_kmp.features.products.movements.presentation.generated.resources.features_products_movements__more
import taltavel.una_kmp.features.products.movements.presentation.generated.resources.features_products_movements__note
import taltavel.una_kmp.features.products.movements.presentation.generated.resources.features_products_movements__price
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit
import ru.x5.una.kmp.features.products.common.presentation.PriceString
import ru.x5.una.kmp.features.products.common.presentation.StockString
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x16.Chevron1Down
import ru.x5.una.kmp.ui.theme.UnaTheme

@Composable
fun MovementCard(
    data: UiMovementItem,
    onExpand: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = UnaTheme.colors.surface
) {

    // Whenever a recomposition brings a flipped data.expanded, this transition animates from the
    // old state to the new one, and every child that reads it shares that single timeline.
    val expandCardTransition = updateTransition(
        data.expanded,
        label = "ExpandCardTransition"
    )
    // Collapsed maps to 0 degrees and expanded to 180, so the chevron turns half a revolution on
    // each toggle, with the timing set by expandCardIconRotationSpec.
    val expandCardIconRotation by expandCardTransition.animateFloat(
        label = "ExpandCardIconRotationTransition",
        transitionSpec = { expandCardIconRotationSpec() }
    ) { expanded ->
        if (expanded) EXPAND_ROTATION_END else EXPAND_ROTATION_START
    }

    // A Box is used so the expand button row can be laid over the bottom end of the column instead
    // of taking a line of its own below it.
    Box(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
    ) {
        Column(
            Modifier
                .padding(UnaTheme.dimens.dp16)
                .fillMaxWidth()
        ) {
            // date, quantity, balance row
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // dateTime is shown exactly as the item holds it, with no formatting here.
                Text(
                    text = data.dateTime,
                    color = UnaTheme.colors.contentPrimary,
                    style = UnaTheme.typography.labelLarge
                )
                // When quantity is null, QuantityText draws nothing, and the row then shows only
                // the date and the balance.
                QuantityText(data.quantity, data.unit, backgroundColor)
                // The weighted spacer takes all the width that is left, which pushes the balance
                // text to the end edge.
                Spacer(Modifier.weight(1f))
                // The balance label is followed by resultStock, formatted by StockString in the
                // same unit as the quantity badge.
                Text(
                    "${stringResource(Res.string.features_products_movements__balance)} ${
                        StockString(
                            data.resultStock,
                            data.unit
                        )
                    }",
                    color = UnaTheme.colors.contentSecondary,
                    style = UnaTheme.typography.bodyMedium
                )
            }
            // type row
            Text(
                text = data.type ?: "",
                Modifier
                    .fillMaxWidth()
                    .padding(top = UnaTheme.dimens.dp8),
                color = UnaTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = UnaTheme.typography.bodyMedium
            )
            // expanding elements
            expandCardTransition.AnimatedVisibility(
                visible = { it },
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // The large bottom padding (dp16 + dp12 + dp8) leaves empty space at the foot of
                // the expanded section, where the overlaid expand button sits, so the button does
                // not cover the note.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = UnaTheme.dimens.dp16, bottom = UnaTheme.dimens.dp16 + UnaTheme.dimens.dp12 + UnaTheme.dimens.dp8)
                        .clip(UnaTheme.shapes.medium)
                        .background(backgroundColor)
                ) {
                    // price row
                    Text(
                        text = stringResource(Res.string.features_products_movements__price),
                        color = UnaTheme.colors.contentSecondary,
                        style = UnaTheme.typography.bodyMedium
                    )
                    // The price is formatted by PriceString from sellingPrice, and this line is
                    // shown whenever the section is expanded.
                    Text(
                        text = PriceString(data.sellingPrice),
                        Modifier.padding(top = UnaTheme.dimens.dp2),
                        color = UnaTheme.colors.contentPrimary,
                        style = UnaTheme.typography.bodyMedium
                    )
                    // comment row
                    data.comment?.let {
                        // The note label and its text appear only when comment is non-null. An
                        // empty string still shows the label together with a blank line.
                        Text(
                            text = stringResource(Res.string.features_products_movements__note),
                            Modifier.padding(top = UnaTheme.dimens.dp12),
                            color = UnaTheme.colors.contentSecondary,
                            style = UnaTheme.typography.bodyMedium
                        )
                        // Long notes are cut at four lines and end with an ellipsis.
                        Text(
                            text = it,
                            Modifier
                                .fillMaxWidth()
                                .padding(top = UnaTheme.dimens.dp2),
                            color = UnaTheme.colors.contentPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 4,
                            style = UnaTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
        // expand button
        Row(
            Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    top = UnaTheme.dimens.dp36,
                    end = UnaTheme.dimens.dp4,
                    bottom = UnaTheme.dimens.dp12
                )
                .clip(UnaTheme.shapes.small)
                .clickable { onExpand(!data.expanded) },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label switches at once when data.expanded changes, while the chevron beside it
            // animates to its new angle.
            Text(
                text = if (data.expanded) {
                    stringResource(Res.string.features_products_movements__collapse)
                } else {
                    stringResource(Res.string.features_products_movements__more)
                },
                modifier = Modifier,
                color = UnaTheme.colors.contentSecondary,
                style = UnaTheme.typography.bodyMedium
            )
            // The icon button sends the same negated value as the clickable row around it, so
            // either tap asks for the same toggle.
            IconButton(
                onClick = { onExpand(!data.expanded) }
            ) {
                // Rotation is applied after the start padding. contentDescription is null because
                // the neighbouring text already names the action.
                UnaIcons.x16.Chevron1Down.Icon(
                    modifier = Modifier
                        .padding(start = UnaTheme.dimens.dp2)
                        .rotate(expandCardIconRotation),
                    tint = UnaTheme.colors.contentSecondary,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Draws the movement quantity as a coloured badge with a sign. For example, 3 gives "+ " followed
 * by StockString(3, unit) on the positive background. -2.5 gives "- " followed by StockString(2.5,
 * unit) on the negative background, because the absolute value is passed and the sign is written
 * separately. Zero gets no sign.
 */
@Composable
private fun QuantityText(
    quantity: Float?,
    unit: ProductUnit,
    backgroundColor: Color
) {
    // A null quantity renders nothing. NaN compares false both ways, so it takes the zero branch
    // in each of the when blocks below.
    quantity?.let {
        // At zero the badge takes the card's own backgroundColor, so no distinct badge shape is
        // visible.
        val badgeColor = when {
            it > 0f -> UnaTheme.colors.positiveBackground
            it < 0f -> UnaTheme.colors.negativeBackground
            else -> backgroundColor
        }

        // At zero the text takes the primary content colour, so it stays visible on the card's
        // backgroundColor.
        val textColor = when {
            it > 0f -> UnaTheme.colors.positive
            it < 0f -> UnaTheme.colors.negative
            else -> UnaTheme.colors.contentPrimary
        }

        // The sign is separated from the number by a space, as in "+ 3" or "- 2.5", each followed
        // by whatever StockString appends for the unit.
        val quantityText = when {
            it > 0f -> "+ ${StockString(it, unit)}"
            it < 0f -> "- ${StockString(abs(it), unit)}"
            else -> StockString(it, unit)
        }

        Box {
            // Modifier order matters here. The first padding sits outside the clipped background
            // and insets the badge from its neighbours. The last horizontal padding sits inside it
            // and gives the text room at its sides.
            Text(
                text = quantityText,
                Modifier
                    .padding(horizontal = UnaTheme.dimens.dp8, vertical = UnaTheme.dimens.dp4)
                    .clip(UnaTheme.shapes.small)
                    .background(badgeColor)
                    .padding(horizontal = UnaTheme.dimens.dp8),
                color = textColor,
                style = UnaTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Angles are in degrees and are passed straight to Modifier.rotate.
 */
private const val EXPAND_ROTATION_START = 0f

/**
 * 180 degrees turns the chevron upside down, which marks the expanded state.
 */
private const val EXPAND_ROTATION_END = 180f

/**
 * The stiffness of the default expandVertically and shrinkVertically, so the chevron turns in step
 * with the content.
 */
private fun expandCardIconRotationSpec(): FiniteAnimationSpec<Float> =
    spring(stiffness = Spring.StiffnessMediumLow)
