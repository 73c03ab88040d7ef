/*
 * Renders one write-off document position as a product card that can be swiped right-to-left to
 * uncover a red delete panel. The parent owns whether the card is open through data.revealed; the
 * layout reports user swipes back through onReveal, and a keyed effect moves the swipe state
 * whenever data.revealed changes. Taps go to one of two places. While the card is deletable and
 * open, a tap closes it; otherwise it calls onCardClick, but only if the position still allows
 * changes. A delete runs only from the uncovered panel, and onDeleteClick is called after the
 * dismiss animation finishes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.components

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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__alcohol_sets_for_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__delete_position
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_write_off
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import androidx.compose.foundation.layout.size
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.hightlight.LegacyHighlight
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.modifier.drawSwipeableIndicator
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.LegacySwipeToRevealLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.SwipeDirection
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.rememberSwipeToRevealLayoutState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.closeCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.mobile
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

/**
 * The parent controls the open or closed state. It should store the value passed to onReveal into
 * data.revealed, and this function then syncs the swipe state from it. highlight and
 * onHighlightEnd pass straight through to LegacyHighlight around the card content.
 */
@Composable
internal fun WriteOffDocumentPositionCard(
    data: UiWriteOffDocumentTypedPosition,
    onCardClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onReveal: (Boolean) -> Unit,
    onHighlightEnd: () -> Unit,
    modifier: Modifier = Modifier,
    highlight: Boolean = false,
) {
    // This scope is tied to this composition and launches the swipe animations started from click
    // handlers, which cannot suspend themselves.
    val scope = rememberCoroutineScope()
    // The state starts open or closed from data.revealed on first composition only. Later changes
    // reach it through the effect below.
    val swipeToRevealState = rememberSwipeToRevealLayoutState(
        direction = SwipeDirection.RTL,
        isRevealed = data.revealed
    )
    // The effect is keyed on data.revealed, so it restarts on each flip. For example, if the
    // parent changes revealed from true to false, the effect runs again and calls dismiss().
    LaunchedEffect(data.revealed) {
        if (data.revealed) {
            swipeToRevealState.reveal()
        } else {
            swipeToRevealState.dismiss()
        }
    }

    // This reads data.revealed, not the live swipe state. The icon stays visible during a swipe
    // until the parent stores the new value. For example, with canBeDeleted true and revealed
    // false the icon shows, and after the parent sets revealed to true it hides.
    val showDeleteIcon = data.canBeDeleted && !data.revealed

    // When canBeDeleted is false the swipe is disabled, so non-deletable positions never show the
    // red panel.
    LegacySwipeToRevealLayout(
        state = swipeToRevealState,
        modifier = modifier,
        enabled = data.canBeDeleted,
        onReveal = { onReveal(true) },
        onDismiss = { onReveal(false) },
        swipeContent = {
            val drawSwipeableIndicator = if (data.canBeDeleted) {
                // The end-edge indicator is drawn only on cards that can actually be swiped.
                Modifier.drawSwipeableIndicator(end = true)
            } else {
                Modifier
            }
            // Whether the position still allows changes (stamps, marking codes or count)
            val canBeUpdated = when (data) {
                is UiWriteOffDocumentTypedPosition.UiAlcoholPosition ->
                    data.canBeAddedAlcoholStamp || data.canBeDeletedAlcoholStamp
                is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition ->
                    data.canBeAddedAlcoholStamp || data.canBeDeletedAlcoholStamp
                is UiWriteOffDocumentTypedPosition.UiManualCountPosition -> data.canBeUpdated
                is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> data.canBeAddedCis
                is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition -> data.canBeAddedCis
                is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition -> data.canBeAddedCis
            }
            val canBeDeletedAndCurrentRevealed = data.canBeDeleted && swipeToRevealState.isRevealed
            val clickableModifier = if (!canBeUpdated && !canBeDeletedAndCurrentRevealed) {
                // With no clickable modifier the card has no ripple and ignores taps. For example,
                // this happens for an alcohol position whose two stamp flags are both false and
                // that is closed or not deletable.
                Modifier
            } else {
                Modifier.clickable {
                    // An open deletable card takes priority over opening the position. The first
                    // tap only slides it closed.
                    if (canBeDeletedAndCurrentRevealed) {
                        scope.launch {
                            swipeToRevealState.animateDismiss()
                        }
                    } else {
                        // This is reached only when the card is closed or not deletable, and
                        // canBeUpdated is true.
                        onCardClick()
                    }
                }
            }
            LegacyHighlight(
                highlight = highlight,
                onHighlightEnd = { onHighlightEnd() },
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .then(drawSwipeableIndicator)
                        .then(clickableModifier)
                ) {
                    // The arguments are positional. A missing photo URL is replaced by an empty
                    // string, and the third argument is always null here.
                    LegacyBaseProductCardV2(
                        data.product.photoUrl.orEmpty(),
                        data.product.name,
                        null,
                        data.product.plu,
                        backgroundColor = HaloTheme.colors.transparent,
                        onPhotoClick = { onPhotoClick() },
                        actionContent = {
                            if (showDeleteIcon) {
                                // The button is shown only under showDeleteIcon. It gives a tap
                                // path to the same panel that a swipe opens.
                                HaloIconButton(
                                    onClick = {
                                        scope.launch {
                                            // Opens the same delete action as a swipe. The layout
                                            // then reports it through onReveal, which calls
                                            // onReveal(true).
                                            swipeToRevealState.animateReveal()
                                        }
                                    }
                                ) {
                                    Icon(
                                        imageVector = HaloIcons.X24.closeCircled,
                                        contentDescription = null
                                    )
                                }
                            }
                        },
                        photoLabelContent = if (data.isInLocalInventory) {
                            {
                                // This draws a 16dp circular badge at the top-end of the photo. It
                                // is shifted 6dp right and 6dp up so it sits over the photo's
                                // corner, and it marks positions with isInLocalInventory set.
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .offset(6.dp, (-6).dp)
                                        .size(16.dp)
                                        .background(HaloTheme.colors.inverseSurface, CircleShape),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Icon(
                                        imageVector = HaloIcons.X24.mobile,
                                        tint = HaloTheme.colors.inverseOnSurface,
                                        contentDescription = null,
                                    )
                                }
                            }
                        } else {
                            // Passing null leaves the photo label slot empty instead of supplying
                            // an empty lambda.
                            null
                        },
                        bottomContent = {
                            Column(Modifier.fillMaxWidth()) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Only UiAlcoholSetPosition gets the alcohol-set wording.
                                    // Every other position type shares the generic "for write-off"
                                    // label.
                                    Text(
                                        text = stringResource(
                                            if (data is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition) {
                                                Res.string.features_write_off__alcohol_sets_for_write_off
                                            } else {
                                                Res.string.features_write_off__for_write_off
                                            }
                                        ),
                                        color = HaloTheme.colors.onSurfaceVariant,
                                        style = HaloTheme.typography.bodyMedium,
                                        modifier = Modifier.alignByBaseline(),
                                    )
                                    // The counted quantity is formatted with the product's unit.
                                    // weight(1f, false) lets it take the remaining row width and
                                    // shrink without being forced to fill it. Both texts align by
                                    // baseline, so the different text styles sit on one line.
                                    Text(
                                        text = StockString(data.countedQuantity, data.product.unit),
                                        color = HaloTheme.colors.onSurface,
                                        style = HaloTheme.typography.titleSmall,
                                        modifier = Modifier
                                            .padding(start = HaloTheme.spacings.m2)
                                            .padding(bottom = HaloTheme.spacings.m2)
                                            .weight(1f, false)
                                            .alignByBaseline()
                                    )
                                }
                            }
                        }
                    )
                }
            }
        },
        revealContent = {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(HaloTheme.colors.error)
                    .clickable(
                        enabled = swipeToRevealState.isRevealed
                    ) {
                        // onDeleteClick runs after the dismiss animation, so the row first slides back to
                        // rest and deletion is reported only after dismiss completes.
                        scope.launch {
                            // The panel's click is enabled only while the swipe state reports it
                            // as open. Taps on it while it is closed do nothing.
                            swipeToRevealState.animateDismiss()
                            onDeleteClick()
                        }
                    }
                    .padding(horizontal = HaloTheme.spacings.m6),
                contentAlignment = Alignment.Center
            ) {
                // The gap between icon and text equals spacedBy(m1) plus the Spacer's m1, so it is
                // twice m1.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)
                ) {
                    Icon(
                        imageVector = HaloIcons.X24.closeCircled,
                        tint = HaloTheme.colors.onPrimary,
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))
                    // The label uses onPrimary so it stays readable on the error-colored panel
                    // background.
                    Text(
                        text = stringResource(Res.string.features_write_off__delete_position),
                        color = HaloTheme.colors.onPrimary,
                        style = HaloTheme.typography.bodySmall
                    )
                }
            }
        }
    )
}

/**
 * Each preview sets up HaloTheme so the theme colors, typography and spacings read by the card can
 * resolve.
 */
@Composable
@Preview
private fun WriteOffDocumentPositionCardManualCountPreview() {
    HaloTheme {
    }
}

@Composable
@Preview
private fun WriteOffDocumentPositionCardLocalInventoryPreview() {
    HaloTheme {
    }
}

@Composable
@Preview
private fun WriteOffDocumentPositionCardAlcoholPreview() {
    HaloTheme {
    }
}

@Composable
@Preview
private fun WriteOffDocumentPositionCardAlcoholSetPreview() {
    HaloTheme {
    }
}
