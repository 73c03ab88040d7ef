/*
 * Draws one shipment request position as a product card inside a swipe-to-reveal layout, where
 * swiping right-to-left or tapping the small cross icon opens a red delete area behind the card.
 * The model flag data.revealed drives the layout through a LaunchedEffect, and the layout reports
 * back through onReveal once it has fully opened or closed, so the two stay in step. The visible
 * card shows the photo, name and PLU, the quantity to ship with its unit, and an optional
 * expiration line. Deleting is a second step: onDeleteClick runs only from a tap on the already
 * revealed red area, after it has animated shut. A preview renders one deletable, closed card.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.highlight.Highlight
import ru.x5.mrm.composeUiComponents.modifier.drawSwipeableIndicator
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeDirection
import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayout
import ru.x5.mrm.composeUiComponents.swipeToReveal.rememberSwipeToRevealLayoutState
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

/**
 * Every callback goes to the caller, and the card holds no position data of its own. onReveal is
 * the only way the layout reports its open state, so the caller has to store it in data.revealed
 * for the LaunchedEffect below to keep the layout matching the model. highlight and onHighlightEnd
 * are passed straight to the Highlight wrapper around the visible card.
 */
@Composable
fun ShipmentRequestPositionCard(
    data: UiShipmentRequestPositionCardData,
    onCardClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onReveal: (Boolean) -> Unit,
    onHighlightEnd: () -> Unit,
    modifier: Modifier = Modifier,
    highlight: Boolean = false
) {
    // Scope for the reveal and dismiss animations started from click handlers. It is bound to this
    // composition, so an animation still running when the card leaves the screen is cancelled with
    // it.
    val scope = rememberCoroutineScope()
    // The layout state is built from the RTL direction and the current data.revealed, so the red
    // area sits at the end side and opens with a right-to-left drag.
    val swipeToRevealState = rememberSwipeToRevealLayoutState(
        SwipeDirection.RTL,
        data.revealed
    )
    // Keyed on data.revealed, so the block runs on first composition and again each time the model
    // flag flips. For example, if the caller sets revealed to false on another card, that card's
    // effect restarts and calls dismiss(). A value that does not change triggers nothing.
    LaunchedEffect(
        key1 = data.revealed
    ) {
        if (data.revealed) {
            swipeToRevealState.reveal()
        } else {
            swipeToRevealState.dismiss()
        }
    }
    // Reset whenever data.revealed or onDeleteClick changes. It starts visible only for a
    // deletable card that is not revealed. Afterwards a drag or reveal hides it and the end of a
    // dismiss shows it again.
    val showDeleteIcon = remember(data.revealed, data.canBeDeleted, onDeleteClick) {
        mutableStateOf(data.canBeDeleted && !data.revealed)
    }
    // onReveal(true) is reported once the card is fully revealed and onReveal(false) once it is
    // fully closed again, so the model keeps its value for the duration of a drag.
    SwipeToRevealLayout(
        state = swipeToRevealState,
        modifier = modifier,
        enabled = data.canBeDeleted,
        onDismissed = {
            showDeleteIcon.value = data.canBeDeleted
            onReveal(false)
        },
        onRevealed = { onReveal(true) },
        onRevealInProgress = {
            showDeleteIcon.value = false
        },
        revealContent = {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxHeight()
                    .background(AppTheme.colors.negative)
                    .clickable(swipeToRevealState.isRevealed) {
                        // The delete callback runs only after animateDismiss() returns, so the red
                        // area is closed before the position is removed. The click is enabled only
                        // while revealed, so taps on the partly shown area during a drag do
                        // nothing.
                        scope.launch {
                            swipeToRevealState.animateDismiss()
                            onDeleteClick()
                        }
                    }
                    .padding(horizontal = AppTheme.dimens.offset.dp12)
            ) {
                // spacedBy adds dp2 between each pair of children, and the Spacer is a child too.
                // That gives two gaps plus the Spacer's own height, so the icon and label end up
                // dp2 + dp2 + dp2 = dp6 apart.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2)
                ) {
                    Icon(
                        icon = AppTheme.icons.x24.crossFilled,
                        tint = AppTheme.colors.iconWhite
                    )
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))
                    Text(
                        text = stringResource(id = R.string.delete_position),
                        color = AppTheme.colors.textWhite,
                        style = AppTheme.typography.caption
                    )
                }
            }
        },
        swipeContent = {
            val canBeDeletedAndCurrentRevealed = data.canBeDeleted && swipeToRevealState.isRevealed
            val swipeableIndicatorModifier = if (data.canBeDeleted) {
                // The swipe indicator on the end side is drawn only for deletable cards. Those are
                // also the only cards whose layout is enabled, so the hint appears exactly where a
                // swipe works.
                Modifier.drawSwipeableIndicator(end = true)
            } else {
                Modifier
            }
            // A tap on a revealed card closes the delete area instead of opening the card
            val onClick by rememberUpdatedState {
                // canBeDeletedAndCurrentRevealed is read once per composition of swipeContent.
                // rememberUpdatedState keeps onClick pointing at the lambda from the latest
                // composition, so the clickable below always acts on the current revealed state
                // and the current onCardClick.
                if (canBeDeletedAndCurrentRevealed) {
                    scope.launch {
                        swipeToRevealState.animateDismiss()
                    }
                } else {
                    onCardClick()
                }
            }
            val clickModifier = if (!data.canBeUpdated && !canBeDeletedAndCurrentRevealed) {
                // With no clickable, taps on the card do nothing. This happens only when the
                // position cannot be updated and its delete area is not open. A card with
                // canBeUpdated = false that is revealed still gets a click handler, so a tap can
                // close the red area, while onCardClick stays unreachable for it once closed.
                Modifier
            } else {
                Modifier.clickable {
                    onClick()
                }
            }
            Highlight(
                highlight = highlight,
                onHighlightEnd = onHighlightEnd
            ) {
                // The indicator modifier is applied before the click modifier, so both act on the
                // full-width column that holds the whole product card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(swipeableIndicatorModifier)
                        .then(clickModifier),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        BaseProductCardV2(
                            productPhoto = data.photoUrl,
                            productName = data.name,
                            onPhotoClick = onPhotoClick,
                            productPlu = data.plu,
                            labelBackgroundColor = AppTheme.colors.transparent,
                            actionContent = {
                                if (showDeleteIcon.value) {
                                    // Opens the delete area of a closed card and closes an open
                                    // one; it deletes nothing.
                                    IconButton(
                                        onClick = {
                                            scope.launch {
                                                // The branch follows the layout state at tap time,
                                                // not data.revealed. This means a tap during an
                                                // out-of-sync moment still toggles whatever the user
                                                // actually sees. Both animations suspend in the
                                                // remembered scope, and completion is reported
                                                // through onRevealed and onDismissed, which update
                                                // onReveal and showDeleteIcon.
                                                if (swipeToRevealState.isRevealed) swipeToRevealState.animateDismiss()
                                                else swipeToRevealState.animateReveal()
                                            }
                                        },
                                        content = {
                                            Icon(
                                                icon = AppTheme.icons.x16.cross,
                                                tint = AppTheme.colors.textSecondary
                                            )
                                        }
                                    )
                                }
                            },
                            bottomContent = {
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                    content = {
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.Top,
                                            content = {
                                                Text(
                                                    text = stringResource(id = R.string.for_shipment),
                                                    modifier = Modifier.alignByBaseline(),
                                                    color = AppTheme.colors.textSecondary,
                                                    style = AppTheme.typography.body2
                                                )
                                                Text(
                                                    text = StockString(
                                                        value = data.quantity,
                                                        unit = if (data.inputByUom) {
                                                            // When inputByUom is true, the quantity is labelled
                                                            // with ProductUnit.UP whatever data.unit holds.
                                                            // Otherwise the position's own unit is used, so the
                                                            // preview's quantity 100f with inputByUom = false is
                                                            // shown with ProductUnit.KG.
                                                            ProductUnit.UP
                                                        } else {
                                                            data.unit
                                                        }
                                                    ),
                                                    color = AppTheme.colors.textPrimary,
                                                    modifier = Modifier
                                                        .padding(start = AppTheme.dimens.offset.dp4)
                                                        .weight(1f, false)
                                                        .alignByBaseline(),
                                                    style = AppTheme.typography.body2Medium
                                                )
                                            }
                                        )
                                        data.expirationDateTime?.let { expirationDateTime ->
                                            val datePattern = remember(expirationDateTime, data.expirationTimeCanBeEdited) {
                                                // The time part is shown only when the expiration
                                                // time is editable; otherwise only the date is
                                                // shown. The result is cached per
                                                // expirationDateTime and editable flag.
                                                if (data.expirationTimeCanBeEdited) {
                                                    expirationDateTime.format(DateTimePattern.DD_MM_YYYY_HH_MM)
                                                } else {
                                                    expirationDateTime.format(DateTimePattern.DD_MM_YYYY)
                                                }
                                            }

                                            // The expiration line is added only when
                                            // expirationDateTime is non-null, and the formatted
                                            // text goes into the valid_until_value string. The
                                            // line may wrap to two lines and is ellipsized beyond
                                            // that, unlike the quantity row, which shrinks its
                                            // value text through weight(1f, false).
                                            Text(
                                                text = stringResource(
                                                    id = R.string.valid_until_value,
                                                    datePattern
                                                ),
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(
                                                        top = AppTheme.dimens.offset.dp8
                                                    ),
                                                color = AppTheme.colors.textSecondary,
                                                style = AppTheme.typography.body2,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 2
                                            )
                                        }
                                    }
                                )
                            }
                        )
                    }
                )
            }
        }
    )
}

/**
 * The preview card has canBeDeleted = true and revealed = false, so it shows the end-side swipe
 * indicator and the small cross icon. The long product name exercises wrapping in the card.
 */
@Composable
@Preview
private fun ShipmentRequestPositionCardPreview() {
    AppTheme {
        // Every callback is a no-op, so onReveal stores nothing and data.revealed never changes.
        // The layout animates on its own, but tapping the revealed red area only closes it.
        ShipmentRequestPositionCard(
            data = UiShipmentRequestPositionCardData(
                id = 1L,
                expirationDateTime = LocalDateTime.of(2025, 2, 2, 12, 25),
                name = "Рис круглозерный картофель томат лук огурец фиолетовый",
                plu = "1234567890",
                unit = ProductUnit.KG,
                quantity = 100f,
                canBeDeleted = true,
                revealed = false,
                canBeUpdated = true,
                photoUrl = null,
                expirationTimeCanBeEdited = false,
                inputByUom = false
            ),
            onCardClick = {},
            onPhotoClick = {},
            onDeleteClick = {},
            onReveal = {},
            onHighlightEnd = {}
        )
    }
}
