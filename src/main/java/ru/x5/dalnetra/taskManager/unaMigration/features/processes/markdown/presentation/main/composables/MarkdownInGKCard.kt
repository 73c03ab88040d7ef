/*
 * Draws one markdown row of a list as a swipe-to-reveal card: a product card with date and prices,
 * over a red delete panel that appears when the row is swiped. MarkdownInGKCard keeps the swipe
 * state in step with data.isRevealed and reports the panel opening and closing through onReveal.
 * It sends taps either to the caller or to closing an open panel. AdditionalInfoItems adds the
 * markdown date and the new and old prices under the product card, and StickerCishQuantity marks
 * the photo of rows flagged isRemoveWithCis. In selection mode swiping is off and the close button
 * gives way to a checkbox; isRemoveWithCis rows are dimmed and get no checkbox.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MarkDatamatrix
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__markdown_date
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__price
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__special_symbol_rub

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.legacyDrawSwipeableIndicator
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.LegacySwipeToRevealLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.SwipeDirection
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.swipeToReveal.rememberSwipeToRevealLayoutState
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownInGK

/**
 * Opacity for rows that can't be chosen in selection mode, that is, rows with isRemoveWithCis.
 */
private const val DISABLED_ALPHA = 0.3f
/**
 * Opacity for every other row, so the card stays fully opaque.
 */
private const val ENABLED_ALPHA = 1f

/**
 * The card keeps no selection or open state of its own. The checkbox shows data.checked, and the
 * panel follows data.isRevealed. The caller has to turn the events from onCheckboxClick and
 * onReveal into new data for the row to change.
 */
@Composable
fun MarkdownInGKCard(
    data: UiMarkdownInGK,
    modifier: Modifier = Modifier,
    selectionMode: Boolean = false,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCheckboxClick: () -> Unit,
    onReveal: (Boolean) -> Unit,
) {
    // Click handlers can't suspend, so the suspending calls on the swipe state are launched in
    // this scope. The scope lives as long as this card stays in the composition.
    val coroutineScope = rememberCoroutineScope()
    // data.isRevealed sets only the starting position here. Later changes to it are applied by the
    // effect below.
    val swipeToRevealState = rememberSwipeToRevealLayoutState(
        direction = SwipeDirection.RTL,
        isRevealed = data.isRevealed,
    )

    // Runs on first composition and again each time data.isRevealed changes, animating the panel
    // to match. If the user swipes but the caller keeps passing the same value, the key doesn't
    // change and the effect doesn't run again.
    LaunchedEffect(data.isRevealed) {
        if (data.isRevealed) swipeToRevealState.reveal()
        else swipeToRevealState.dismiss()
    }

    // Both conditions must hold. For example, selectionMode true with isRemoveWithCis true gives
    // 0.3, and either one false gives 1.
    val alpha = if (selectionMode && data.isRemoveWithCis) {
        DISABLED_ALPHA
    } else {
        ENABLED_ALPHA
    }

    // Whether the close button is shown. It resets to isDeletable && !isRevealed whenever either
    // input changes. Between such changes, the swipe callbacks set it to true on dismiss and to
    // false as soon as a reveal starts, so the button disappears while the panel moves in. For
    // example, isDeletable true and isRevealed false shows it.
    var showDeleteIcon by remember(data.isDeletable, data.isRevealed) {
        mutableStateOf(data.isDeletable && !data.isRevealed)
    }

    // The Box lets the blocking overlay at the end be stacked on the swipe layout and sized to it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Swiping works only outside selection mode and only for deletable items. onReveal(false)
        // is reported when the card returns to its start and onReveal(true) only once the panel
        // is fully open.
        LegacySwipeToRevealLayout(
            state = swipeToRevealState,
            modifier = Modifier.alpha(alpha),
            enabled = !selectionMode && data.isDeletable,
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
                val revealed = swipeToRevealState.isRevealed

                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(HaloTheme.colors.error)
                        .clickable(revealed) {
                            // The click is enabled only when the state reads as revealed.
                            // dismissAndDelete suspends, so it is launched in the card's scope.
                            coroutineScope.launch {
                                // onDeleteClick is handed to the state instead of being called
                                // here. This leaves the order of closing the panel and deleting to
                                // dismissAndDelete.
                                swipeToRevealState.dismissAndDelete(onDeleteClick)
                            }
                        }
                        .padding(horizontal = HaloTheme.spacings.m6, vertical = 0.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Icon over the label, centred in the red panel.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                    ) {
                        // Decorative, with a null contentDescription. The text below names the
                        // action.
                        Icon(
                            imageVector = LegacyIcons.X24.CicCrossFilled,
                            contentDescription = null,
                            tint = HaloTheme.colors.onError,
                        )

                        // This spacer adds to the m1 gap that spacedBy already puts between the
                        // icon and the text.
                        Spacer(
                            modifier = Modifier.height(HaloTheme.spacings.m1),
                        )

                        // Label in the onError colour, matching the icon on the error background.
                        Text(
                            text = stringResource(
                                resource = Res.string.markdown__delete_markdown,
                            ),
                            color = HaloTheme.colors.onError,
                            style = HaloTheme.typography.labelSmall,
                        )
                    }
                }
            },
            swipeContent = {
                Column(
                    modifier = Modifier
                        .background(HaloTheme.colors.surface)
                        .fillMaxWidth()
                        .combinedClickable(
                            enabled = true,
                            role = Role.Button,
                            onLongClick = {
                                if (swipeToRevealState.isRevealed) {
                                    // While the panel is open, a long press only closes it, and
                                    // onLongClick isn't called.
                                    coroutineScope.launch { swipeToRevealState.dismissSwipe() }
                                } else {
                                    onLongClick()
                                }
                            },
                            onClick = {
                                if (swipeToRevealState.isRevealed) {
                                    // A tap works the same way: closing an open panel comes before
                                    // onClick.
                                    coroutineScope.launch { swipeToRevealState.dismissSwipe() }
                                } else {
                                    onClick()
                                }
                            },
                        )
                        .then(
                            if (selectionMode || !data.isDeletable) {
                                // This condition is the negation of the enabled flag given to the
                                // swipe layout. So the hint is drawn exactly when the row can be
                                // swiped.
                                Modifier
                            } else {
                                // Draws the swipe hint on rows that can be swiped.
                                Modifier.legacyDrawSwipeableIndicator(false, false, false, true, true)
                            },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null photoUrl becomes an empty string, and the name passes through
                    // getOrDummy, so the product card always gets non-null values.
                    LegacyBaseProductCardV2(
                        productPhoto = data.photoUrl.orEmpty(),
                        productName = data.name.getOrDummy(),
                        productCategory = null,
                        productPlu = data.plu,
                        backgroundColor = Color.Transparent,
                        onPhotoClick = onPhotoClick,
                        photoLabelContent = if (data.isRemoveWithCis) {
                            { StickerCishQuantity() }
                        } else {
                            // Rows without isRemoveWithCis have no label on the photo.
                            null
                        },
                        actionContent = {
                            if (selectionMode) {
                                // Rows with isRemoveWithCis get no checkbox in selection mode.
                                // They are also covered by the overlay at the end of the card.
                                if (!data.isRemoveWithCis) {
                                    // Shows data.checked. The value passed to onCheckedChange is
                                    // dropped and only onCheckboxClick is called, so the caller
                                    // decides the new state.
                                    HaloCheckbox(
                                        checked = data.checked,
                                        onCheckedChange = { onCheckboxClick() },
                                    )
                                }
                            } else {
                                // The close button appears only outside selection mode. It opens
                                // the delete panel and never deletes.
                                if (data.isDeletable && showDeleteIcon) {
                                    // Opens the panel with the same suspending reveal call the
                                    // effect uses, launched in the card's scope.
                                    IconButton(
                                        onClick = { coroutineScope.launch { swipeToRevealState.reveal() } },
                                        content = {
                                            Icon(
                                                imageVector = LegacyIcons.X24.CicCrossFilled,
                                                modifier = Modifier,
                                                tint = HaloTheme.colors.outline,
                                                contentDescription = null,
                                            )
                                        },
                                    )
                                }
                            }
                        },
                        labelContent = {
                            Text(
                                text = StockString(data.quantity, data.unit),
                                color = HaloTheme.colors.onSurfaceVariant,
                                style = HaloTheme.typography.labelMedium,
                            )
                        },
                    )

                    // Padded m8 on both sides and m8 at the bottom, with none on top, so it sits
                    // right under the product card and keeps space above the divider.
                    AdditionalInfoItems(
                        data = data,
                        modifier = Modifier
                            .padding(
                                horizontal = HaloTheme.spacings.m8,
                                vertical = 0.dp,
                            )
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = HaloTheme.spacings.m8,
                            ),
                    )

                    // The divider is part of the swiped content, so it moves with the row.
                    LegacyContentDivider()
                }
            },
        )

        // Blocks clicks on items that can't be selected
        if (selectionMode && data.isRemoveWithCis) {
            // As the Box's last child it is drawn above the swipe layout. matchParentSize makes it
            // cover the card's bounds without changing the Box's size.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(false) { },
            )
        }
    }
}

/**
 * Lays out two columns: the markdown date on the left and the current and old prices on the right.
 */
@Composable
private fun AdditionalInfoItems(
    data: UiMarkdownInGK,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // IntrinsicSize.Min sets the row to the taller column's natural height. fillMaxHeight then
        // gives both columns that same height instead of all the available space.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both columns have weight(1f), so they split the width left after the m2 spacer
            // equally.
            TitleValueInfo(
                stringResource(Res.string.markdown__markdown_date),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
            ) {
                // Formatted again whenever the date changes. A null date falls back to the getOrDummy
                // placeholder.
                val markdownDateValue = remember(data.markdownDate) {
                    // format runs only for a non-null date. Otherwise the safe call yields null,
                    // and getOrDummy turns the result into the shown text.
                    data.markdownDate
                        ?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }
                        .getOrDummy()
                }

                Text(
                    text = markdownDateValue,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
            }

            Spacer(Modifier.width(HaloTheme.spacings.m2))

            // Title joins two strings with ", ": the price label, then the ruble sign.
            TitleValueInfo(
                title = "${stringResource(Res.string.markdown__price)}, " +
                        stringResource(Res.string.markdown__special_symbol_rub),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
            ) {
                // The current price comes first, followed by the old price.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both texts align by baseline, so their text sits on one line even though
                    // bodyMedium and labelSmall differ in size.
                    Text(
                        text = priceString(data.priceAfter, false),
                        modifier = Modifier.alignByBaseline(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyMedium,
                    )

                    Spacer(Modifier.width(HaloTheme.spacings.m2))

                    // The old price is in the outline colour with a line through it. Both prices
                    // go through the same priceString call.
                    Text(
                        text = priceString(data.priceBefore, false),
                        modifier = Modifier.alignByBaseline(),
                        color = HaloTheme.colors.outline,
                        style = HaloTheme.typography.labelSmall,
                        textDecoration = TextDecoration.LineThrough,
                    )
                }
            }
        }
    }
}

/**
 * Renders two sample cards in the theme: one with default settings and one in selection mode with
 * checked set. Both samples set isDeletable, so the first one shows the swipe hint and close
 * button.
 */
@Composable
private fun MarkdownInGKCardsPreview() {
    HaloTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // The default settings give normal mode, so the row can be swiped and shows the close
            // button.
            MarkdownInGKCard(
                data = mockUiMarkdownInGK(
                    remainsDays = 35,
                ),
                onClick = {},
                onLongClick = {},
                onPhotoClick = {},
                onDeleteClick = {},
                onCheckboxClick = {},
                onReveal = {},
            )

            // Selection mode turns swiping off and shows the checkbox in place of the close
            // button.
            MarkdownInGKCard(
                data = mockUiMarkdownInGK(
                    remainsDays = 35,
                    checked = true,
                ),
                selectionMode = true,
                onClick = {},
                onLongClick = {},
                onPhotoClick = {},
                onDeleteClick = {},
                onCheckboxClick = {},
                onReveal = {},
            )
        }
    }
}

/**
 * The DataMatrix sticker on the photo of a markdown whose CIS is removed with it.
 */
@Composable
private fun BoxScope.StickerCishQuantity() {
    // A square of side m12. As a BoxScope extension it can only be called inside Box content; here
    // that is the photoLabelContent slot.
    Surface(
        modifier = Modifier.size(HaloTheme.spacings.m12),
        shape = HaloTheme.shapes.small,
        color = HaloTheme.colors.surfaceContainerLow,
        tonalElevation = HaloTheme.spacings.m1,
    ) {
        // A decorative icon with a null contentDescription, aligned through the BoxScope receiver.
        Icon(
            modifier = Modifier.align(Alignment.Center),
            imageVector = HaloIcons.X24.MarkDatamatrix,
            tint = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null,
        )
    }
}

/**
 * A sample markdown for the previews.
 */
private fun mockUiMarkdownInGK(remainsDays: Int, checked: Boolean = false) = UiMarkdownInGK(
    id = remainsDays,
    name = "Йогурт",
    plu = "3001",
    quantity = 2f,
    priceBefore = 89.9f,
    priceAfter = 59.9f,
    isDeletable = true,
    checked = checked,
)
