/*
 * Draws one counted inventory position as a product card whose right-to-left swipe reveals a red
 * delete action. The caller's `data.revealed` flag drives the swipe state, and the swipe reports
 * back through `onReveal`: `false` while a reveal is under way, `true` once it is fully open. A
 * local `showDeleteIcon` flag hides the trash button while the action is opening or open, and
 * shows it again on dismiss. Tapping the open delete area closes it before calling
 * `onDeleteClick`. Tapping the card closes an open action; otherwise it opens the card if the
 * position can be updated.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.highlight.Highlight
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeDirection
import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayout
import ru.x5.mrm.composeUiComponents.swipeToReveal.rememberSwipeToRevealLayoutState
import ru.x5.mrm.resources.R

@Composable
fun LocalInventoryPositionCard(
    data: UiLocalInventoryPositionCardData,
    onCardClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onReveal: (Boolean) -> Unit,
    onHighlightEnd: () -> Unit,
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    highlight: Boolean = false,
) {
    val scope = rememberCoroutineScope()
    // The state starts from `data.revealed`, so a card that is already open at first composition
    // starts open. `RTL` means the content slides left and the delete area appears on the right.
    val swipeRightToRevealState =
        rememberSwipeToRevealLayoutState(
            direction = SwipeDirection.RTL,
            isRevealed = data.revealed,
        )

    // This keeps the swipe position in step with the caller's flag. It runs on first composition
    // and again each time `data.revealed` changes, so whoever owns `data` can open or close the
    // card.
    LaunchedEffect(data.revealed) {
        if (data.revealed) {
            swipeRightToRevealState.reveal()
        } else {
            swipeRightToRevealState.dismiss()
        }
    }

    // The flag is rebuilt when `revealed` or `onDeleteClick` changes. Between those changes, only
    // the swipe callbacks below change it. For example, with `canBeDeleted` true and `revealed`
    // false the trash icon shows; with `revealed` true it is hidden.
    var showDeleteIcon by remember(data.revealed, onDeleteClick) {
        mutableStateOf(data.canBeDeleted && !data.revealed)
    }

    // `enabled` follows `canBeDeleted`, so a position that can't be deleted cannot be swiped at
    // all. `onRevealInProgress` hides the trash icon and reports `false` before `onRevealed`
    // reports `true`. `onDismissed` shows the icon again only if the position is deletable.
    SwipeToRevealLayout(
        state = swipeRightToRevealState,
        modifier = modifier,
        enabled = data.canBeDeleted,
        onRevealInProgress = {
            showDeleteIcon = false
            onReveal(false)
        },
        onRevealed = { onReveal(true) },
        onDismissed = { showDeleteIcon = data.canBeDeleted },
        revealContent = {
            Box(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .background(AppTheme.colors.negative)
                        .clickable(enabled = swipeRightToRevealState.isRevealed) {
                            // The delete area is clickable only while fully revealed. `dismiss`
                            // suspends until the card is closed, and only then is `onDeleteClick`
                            // called, so the card is back in place before the caller acts on the
                            // deletion.
                            scope.launch {
                                swipeRightToRevealState.dismiss()
                                onDeleteClick()
                            }
                        }
                        .padding(horizontal = AppTheme.dimens.offset.dp12),
                contentAlignment = Alignment.Center,
            ) {
                // `spacedBy` also puts `dp2` on each side of the explicit spacer. So icon and
                // label end up three `dp2` steps apart: gap, spacer, gap.
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        icon = AppTheme.icons.x24.crossFilled,
                        tint = AppTheme.colors.iconWhite,
                    )
                    Spacer(Modifier.height(AppTheme.dimens.offset.dp2))
                    Text(
                        text = stringResource(R.string.local_inventory_position_delete),
                        color = AppTheme.colors.textWhite,
                        style = AppTheme.typography.caption,
                    )
                }
            }
        },
    ) {
        // True only when the position is deletable and the action is currently revealed. The keys
        // reset it whenever either input changes.
        var canBeDeletedAndCurrentRevealed by remember(data.canBeDeleted, swipeRightToRevealState.isRevealed) {
            mutableStateOf(data.canBeDeleted && swipeRightToRevealState.isRevealed)
        }

        // This rewrites the same combination after each change of the two inputs, so the click
        // branch below reads the latest revealed state.
        LaunchedEffect(data.canBeDeleted, swipeRightToRevealState.isRevealed) {
            canBeDeletedAndCurrentRevealed = data.canBeDeleted && swipeRightToRevealState.isRevealed
        }

        // While the delete action is open, a tap closes it instead of opening the card
        val clickableModifier =
            if (data.canBeUpdated || canBeDeletedAndCurrentRevealed) {
                // A handler is attached only when a tap has something to do. It either closes the
                // open action or, when the position can be updated, opens the card.
                Modifier.clickable {
                    if (canBeDeletedAndCurrentRevealed) {
                        scope.launch {
                            swipeRightToRevealState.dismiss()
                        }
                    } else {
                        onCardClick()
                    }
                }
            } else {
                // When the position can't be updated and the action is closed, the card gets no
                // click handling and no ripple.
                Modifier
            }

        // `Highlight` wraps the whole card and passes the end of the highlight straight to the
        // caller.
        Highlight(
            highlight = highlight,
            onHighlightEnd = { onHighlightEnd() },
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().then(clickableModifier),
            ) {
                // The same `searchQuery` marks matches in both the name and the PLU. With the
                // default empty query, nothing is marked.
                BaseProductCardV2(
                    data.photoUrl,
                    data.name,
                    null,
                    data.plu,
                    backgroundColor = AppTheme.colors.transparent,
                    highlightNameString = searchQuery, // <--- Передача поискового запроса
                    highlightPluString = searchQuery,
                    onPhotoClick = { onPhotoClick() },
                    actionContent = {
                        if (showDeleteIcon) {
                            // This opens the delete action from code, giving a deletable card the
                            // same result as a swipe. It is only reached while `showDeleteIcon` is
                            // true.
                            IconButton(
                                onClick = {
                                    scope.launch {
                                        swipeRightToRevealState.reveal()
                                    }
                                },
                            ) {
                                Icon(
                                    icon = AppTheme.icons.x24.trash,
                                    tint = AppTheme.colors.negative,
                                )
                            }
                        }
                    },
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimens.offset.dp4),
                        ) {
                            // The counted quantity is always shown, formatted with the position's
                            // unit by `StockString`.
                            Text(
                                text = stringResource(R.string.counted),
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.body2,
                            )
                            Spacer(Modifier.width(AppTheme.dimens.offset.dp4))
                            Text(
                                text = StockString(data.count, data.unit),
                                modifier = Modifier,
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body2Medium,
                            )
                        }
                        // The difference row appears only when `difference` is non-null. It uses
                        // the same unit formatting as the count.
                        data.difference?.let {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimens.offset.dp4),
                            ) {
                                Text(
                                    text = stringResource(R.string.difference),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.body2,
                                )
                                Spacer(Modifier.width(AppTheme.dimens.offset.dp4))
                                Text(
                                    text = StockString(data.difference, data.unit),
                                    modifier = Modifier,
                                    color = AppTheme.colors.textPrimary,
                                    style = AppTheme.typography.body2Medium,
                                )
                            }
                        }
                        // The amount row appears only when `differenceAmount` is non-null. It is
                        // formatted as a price, with no unit.
                        data.differenceAmount?.let {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimens.offset.dp4),
                            ) {
                                Text(
                                    text = stringResource(R.string.differenceAmount),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.body2,
                                )
                                Spacer(Modifier.width(AppTheme.dimens.offset.dp4))
                                Text(
                                    text = PriceString(data.differenceAmount),
                                    modifier = Modifier,
                                    color = AppTheme.colors.textPrimary,
                                    style = AppTheme.typography.body2Medium,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview only applies `AppTheme` and renders nothing inside it.
 */
@Preview
@Composable
private fun LocalInventoryPositionCardPreview() {
    AppTheme {
    }
}
