/*
 * Renders one shipment request position as a product card that can be swiped right to left to
 * reveal a delete action. The caller owns the revealed flag: the card follows data.revealed and
 * reports user reveals and dismissals back through onReveal, so the caller can store the new
 * value. Deletion is reported only after the dismiss animation finishes. A cross icon inside the
 * card opens the same action without a swipe, and below the product info the card shows the
 * quantity for shipment and an optional expiration date.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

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
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__delete_position
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__for_shipment
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__valid_until_value
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.hightlight.LegacyHighlight
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.modifier.drawSwipeableIndicator
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.LegacySwipeToRevealLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.SwipeDirection
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.rememberSwipeToRevealLayoutState
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Draws a single position card. onReveal receives true when the delete action opens and false when
 * it closes. highlight plays the LegacyHighlight effect, which calls onHighlightEnd when it ends.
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
    highlight: Boolean = false,
) {

    // Scope tied to this composition, used to launch the suspending swipe animations from click
    // handlers.
    val scope = rememberCoroutineScope()

    // Starting from data.revealed makes the first frame already match the caller's flag, before
    // the effect below runs.
    val swipeToRevealState = rememberSwipeToRevealLayoutState(
        direction = SwipeDirection.RTL,
        isRevealed = data.revealed,
    )

    // Restarts only when data.revealed changes. A swipe the user makes without the caller updating
    // the flag is left as it is, because the key has not changed.
    LaunchedEffect(data.revealed) {
        // Moves the swipe state to match the caller's new flag, for example a revealed row being
        // closed from outside.
        if (data.revealed) {
            swipeToRevealState.reveal()
        } else {
            swipeToRevealState.dismiss()
        }
    }


    // Hidden as soon as a swipe starts, shown again once the swipe action is hidden
    var showDeleteIcon by remember(data.revealed, data.canBeDeleted, onDeleteClick) { mutableStateOf(data.canBeDeleted && !data.revealed) }


    // Swiping is enabled only for deletable positions. The three callbacks keep the inline cross
    // icon in step with the swipe: it hides while a reveal is in progress and returns on dismiss,
    // and the reveal state is forwarded to the caller.
    LegacySwipeToRevealLayout(
        state = swipeToRevealState,
        modifier = modifier,
        enabled = data.canBeDeleted,
        onDismiss = {
            showDeleteIcon = true
            onReveal(false)
        },
        onReveal = {
            onReveal(true)
        },
        onRevealInProgress = {
            showDeleteIcon = false
        },
        revealContent = {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(HaloTheme.colors.error)
                    .clickable(
                        enabled = swipeToRevealState.isRevealed,
                    ) {
                        // The card is closed first and onDeleteClick runs only after
                        // animateDismiss returns, so the row is back in place before the caller
                        // removes it. The clickable above is enabled only while revealed, so the
                        // hidden red area cannot be tapped.
                        scope.launch {
                            swipeToRevealState.animateDismiss()
                            onDeleteClick()
                        }
                    }
                    .padding(horizontal = HaloTheme.spacings.m6),
                contentAlignment = Alignment.Center
            ) {
                // Stacks the cross icon above the delete label in the red revealed area.
                Column(
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // White cross on the error background. contentDescription is null, so the
                    // label below is the only text in this area.
                    Icon(

                        imageVector = LegacyIcons.X24.CicCrossFilled,
                        contentDescription = null,
                        tint = HaloTheme.colors.onPrimary
                    )

                    // spacedBy already adds m1 between children, so with this spacer the icon and
                    // label are separated by three times m1: the gap before the spacer, its
                    // height, and the gap after it.
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))

                    // Label shown under the cross icon in the revealed delete area.
                    Text(
                        text = stringResource(Res.string.features_shipmen_requests__delete_position),
                        color = HaloTheme.colors.onPrimary,
                        style = HaloTheme.typography.bodySmall,
                    )
                }
            }
        },
        swipeContent = {

        val canBeDeletedAndCurrentRevealed = data.canBeDeleted && swipeToRevealState.isRevealed
        val canBeUpdated = data.canBeUpdated

        val drawSwipeableIndicatorModifier = if (data.canBeDeleted) {
            // Draws the swipe hint on the end edge only when the card can actually be swiped.
            Modifier.drawSwipeableIndicator(
                end = true,
            )
        } else {
            // Empty modifier so non-deletable cards show no swipe hint.
            Modifier
        }

        val onClick by rememberUpdatedState(
            {
                // While the delete action is open, a tap on the card closes it instead of opening
                // the position.
                if (canBeDeletedAndCurrentRevealed) {
                    // Launched because animateDismiss suspends and a click handler cannot.
                    scope.launch {
                        swipeToRevealState.animateDismiss()
                    }
                } else {
                    // Normal tap with the action closed: hand the click to the caller.
                    onCardClick()
                }
            }
        )

        val clickableModifier = if (canBeUpdated || canBeDeletedAndCurrentRevealed) {
            // The card is clickable if it can be updated, or if it is currently revealed so a tap
            // can close it. A non-updatable card in the closed state gets no click handler and no
            // ripple.
            Modifier.clickable(onClick = { onClick() })
        } else {
            // No click handling for cards that cannot be updated and are not revealed.
            Modifier
        }

        LegacyHighlight(
            highlight = highlight,
            onHighlightEnd = { onHighlightEnd() },
        ) {

            // Chains the swipe hint first and the click handling second, so both apply to the
            // whole card width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(drawSwipeableIndicatorModifier)
                    .then(clickableModifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A null photo URL is passed as an empty string. The trailing actionContent and
                // bottomContent slots carry the delete shortcut and the shipment details.
                LegacyBaseProductCardV2(
                    productPhoto = data.photoUrl.orEmpty(),
                    productName = data.name,
                    null,
                    productPlu = data.plu,
                    backgroundColor = HaloTheme.colors.transparent,
                    onPhotoClick = { onPhotoClick() },
                    actionContent = {

                        if (showDeleteIcon) {
                            // Opens the delete action by animation, the same end state a manual
                            // swipe reaches.
                            IconButton(
                                onClick = {
                                    scope.launch {
                                        swipeToRevealState.animateReveal()
                                    }
                                }
                            ) {

                                // Primary-tinted cross inside the card, shown only while
                                // showDeleteIcon is true.
                                Icon(

                                    imageVector = LegacyIcons.X24.CicCrossFilled,
                                    contentDescription = null,
                                    tint = HaloTheme.colors.primary
                                )

                            }
                        }
                    },
                    bottomContent = {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {

                            // Holds the shipment label and its quantity on one line.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {



                                // Aligned by baseline with the quantity next to it, so both texts
                                // sit on the same line despite any difference in height.
                                Text(
                                    text = stringResource(Res.string.features_shipmen_requests__for_shipment),
                                    modifier = Modifier.alignByBaseline(),
                                    color = HaloTheme.colors.onSurfaceVariant,
                                    style = HaloTheme.typography.bodyMedium,
                                )

                                // Quantities entered by unit of measure are shown in
                                // ProductUnit.UP, otherwise in the position's own unit. weight(1f,
                                // fill = false) lets a long value take only the space left after
                                // the label instead of pushing it aside.
                                Text(
                                    text = StockString(data.quantity, if (data.inputByUom) ProductUnit.UP else data.unit),
                                    modifier = Modifier
                                        .padding(start = HaloTheme.spacings.m2)
                                        .weight(1f, fill = false)
                                        .alignByBaseline(),
                                    color = HaloTheme.colors.onSurface,
                                    style = HaloTheme.typography.bodyMedium,
                                )
                            }

                            // The valid-until line appears only when an expiration date is
                            // present.
                            data.expirationDateTime?.let {

                                // Recomputed only when the date or the editable-time flag changes.
                                // With editable time, the date and time are both shown. Otherwise
                                // only the date part, it.date, is formatted.
                                val dateString = remember(it, data.expirationTimeCanBeEdited) {
                                    if (data.expirationTimeCanBeEdited) {
                                        LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it)
                                    } else {
                                        LocalDateTimeFormat.dd_MM_yyyy.format(it.date)
                                    }
                                }

                                // Inserts the formatted date into the valid-until text template.
                                val formattedString = stringResource(
                                    Res.string.features_shipmen_requests__valid_until_value,
                                    dateString
                                )

                                // Limited to two lines, with an ellipsis when the text is longer.
                                Text(
                                    text = formattedString,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            top = HaloTheme.spacings.m4,
                                        ),
                                    color = HaloTheme.colors.onSurfaceVariant,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = HaloTheme.typography.bodyMedium,
                                )

                            }
                        }
                    }
                )
            }
        }
    }
    )
}
