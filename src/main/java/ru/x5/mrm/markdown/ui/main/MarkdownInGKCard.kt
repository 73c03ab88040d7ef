/*
 * Renders one product card for a markdown entry that can be swiped right-to-left, or opened with
 * its trash icon, to show a red delete panel; tapping that panel slides the card back and then
 * calls onDeleteClick. The open/closed position is driven from both sides: changes to
 * data.isRevealed move the layout through a LaunchedEffect, and user swipes are reported through
 * onReveal so the caller can store the new value. In selection mode swiping is turned off and a
 * checkbox replaces the trash icon; entries with isRemoveWithCis are dimmed, marked with a lock
 * and covered by an overlay. A private helper lays out the markdown date and the prices under the
 * product header.
 */
package ru.x5.mrm.markdown.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.info.TitleValueInfo
import ru.x5.mrm.composeUiComponents.modifier.drawSwipeableIndicator
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeDirection
import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayout
import ru.x5.mrm.composeUiComponents.swipeToReveal.rememberSwipeToRevealLayoutState
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownInGK
import ru.x5.mrm.resources.R as Rs

/**
 * Alpha used only when selection mode is on and the entry has isRemoveWithCis; every other case
 * uses ENABLED_ALPHA.
 */
private const val DISABLED_ALPHA = 0.3f
private const val ENABLED_ALPHA = 1f

/**
 * Плитка со свайпом товарной маркировки
 *
 * @param data данные для отображения
 * @param modifier
 * @param selectionMode состояние выделения (будет заблокировано удаление для продуктов из состава КИ в состоянии true)
 * @param onClick
 * @param onLongClick
 * @param onPhotoClick
 * @param onDeleteClick клик по удалению
 * @param onCheckboxClick
 * @param onReveal пользователь развернул плитку маркировки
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
    onReveal: (isReveal: Boolean) -> Unit
) {
    // Scope bound to this card's composition, used to run the suspending reveal and dismiss
    // animations from click handlers.
    val scope = rememberCoroutineScope()
    // The state starts from data.isRevealed; later changes of that flag reach it through the
    // effect below.
    val revealState =
        rememberSwipeToRevealLayoutState(SwipeDirection.RTL, isRevealed = data.isRevealed)
    // Restarts every time data.isRevealed changes and animates the layout to match it. A user
    // swipe does not change data by itself, so this key only moves if the caller writes the value
    // from onReveal back into the model.
    LaunchedEffect(data.isRevealed) {
        if (data.isRevealed) {
            revealState.reveal()
        } else {
            revealState.dismiss()
        }
    }
    // Example: selectionMode true and isRemoveWithCis true gives 0.3; selectionMode false, or
    // isRemoveWithCis false, gives 1.
    val alpha = if (selectionMode && data.isRemoveWithCis) DISABLED_ALPHA else ENABLED_ALPHA
    // Keyed on isDeletable and isRevealed, so any new value of either resets it to "deletable and
    // closed" and drops what the swipe callbacks set. The callbacks below hide the icon while a
    // swipe is under way and show it again once the card is dismissed.
    var showDeleteIcon by remember(data.isDeletable, data.isRevealed) {
        mutableStateOf(data.isDeletable && !data.isRevealed)
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Swiping is allowed only outside selection mode and only for deletable entries, which
        // matches the condition for drawing the swipe hint.
        SwipeToRevealLayout(
            state = revealState,
            modifier = Modifier.alpha(alpha),
            enabled = !selectionMode && data.isDeletable,
            onDismissed = {
                showDeleteIcon = true
                onReveal(false)
            },
            onRevealed = {
                onReveal(true)
            },
            onRevealInProgress = {
                showDeleteIcon = false
            },
            revealContent = {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(AppTheme.colors.negative)
                        .clickable(enabled = revealState.isRevealed) {
                            // The panel is clickable only when fully revealed. The dismiss
                            // animation runs to its end before onDeleteClick is called, so the
                            // card is closed again when the caller removes the entry.
                            scope.launch {
                                revealState.dismiss()
                                onDeleteClick()
                            }
                        }
                        .padding(horizontal = AppTheme.dimens.offset.dp12),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            icon = AppTheme.icons.x24.crossFilled,
                            tint = AppTheme.colors.iconWhite
                        )
                        // Together with the column's spacedBy, this Spacer makes the gap between
                        // icon and label dp2 + dp2 + dp2, so dp6 in all.
                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))
                        Text(
                            text = stringResource(Rs.string.delete_markdown),
                            color = AppTheme.colors.textWhite,
                            style = AppTheme.typography.caption
                        )
                    }
                }
            },
            swipeContent = {
                // The swipe hint is drawn only while the card can actually be swiped away
                val swipeIndicator = if (!selectionMode && data.isDeletable) {
                    Modifier.drawSwipeableIndicator(end = true)
                } else {
                    Modifier
                }
                Column(
                    modifier = Modifier
                        .background(AppTheme.colors.surface)
                        .fillMaxWidth()
                        .combinedClickable(
                            enabled = true,
                            role = Role.Button,
                            onClick = {
                                if (revealState.isRevealed) scope.launch { revealState.dismiss() }
                                else onClick()
                            }, onLongClick = {
                                if (revealState.isRevealed) scope.launch { revealState.dismiss() }
                                else onLongClick()
                            }
                        )
                        .then(swipeIndicator),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A lock badge on the photo marks entries with isRemoveWithCis; null leaves
                    // the photo without a label.
                    val photoLabelContent: (@Composable BoxScope.() -> Unit)? = if (data.isRemoveWithCis) {
                        {
                            Icon(
                                icon = AppTheme.icons.x24.lockPad,
                                tint = AppTheme.colors.iconWhite
                            )
                        }
                    } else {
                        null
                    }
                    // Header with photo, name and PLU. Its background is transparent, so the
                    // surface colour of the surrounding column shows through.
                    BaseProductCardV2(
                        productPhoto = data.photoUrl,
                        productName = data.name.getOrDummy(),
                        productPlu = data.plu,
                        backgroundColor = AppTheme.colors.transparent,
                        onPhotoClick = { onPhotoClick() },
                        photoLabelContent = photoLabelContent,
                        actionContent = {
                            if (selectionMode) {
                                // In selection mode, entries with isRemoveWithCis get no checkbox
                                // and so cannot be ticked from this card.
                                if (!data.isRemoveWithCis) {
                                    AppCheckboxButton(
                                        checked = data.checked,
                                        onClick = { onCheckboxClick() }
                                    )
                                }
                            } else {
                                // Hidden while a swipe is in progress or the panel is open.
                                // Tapping the icon only reveals the panel and does not delete, so
                                // deletion always goes through the red panel.
                                if (data.isDeletable && showDeleteIcon) {
                                    IconButton(
                                        onClick = { scope.launch { revealState.reveal() } }
                                    ) {
                                        Icon(
                                            icon = AppTheme.icons.x24.trash,
                                            tint = AppTheme.colors.negative
                                        )
                                    }
                                }
                            }
                        },
                        bottomContent = {
                            Text(
                                text = StockString(data.quantity, data.unit),
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.caption
                            )
                        }
                    )

                    // Date and price block below the header, padded by the side offset on the
                    // left, right and bottom.
                    AdditionalInfoItems(
                        data = data,
                        modifier = Modifier
                            .padding(horizontal = AppTheme.dimens.offset.side)
                            .padding(bottom = AppTheme.dimens.offset.side)
                    )
                    // Divider at the bottom of the swipeable content, so it moves along with the
                    // card when it is swiped.
                    ContentDivider()
                }
            }
        )
        // Added after SwipeToRevealLayout, so it is drawn above the whole card and fills the Box
        // through matchParentSize. Its clickable is created with enabled = false and an empty
        // handler.
        if (selectionMode && data.isRemoveWithCis)
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(enabled = false) {
                    }
            )
    }
}

/**
 * Two equal-weight columns in a row whose height is IntrinsicSize.Min, so both TitleValueInfo
 * blocks can use fillMaxHeight and end up the same height even when one wraps to more lines.
 */
@Composable
private fun AdditionalInfoItems(
    data: UiMarkdownInGK,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            TitleValueInfo(
                title = stringResource(Rs.string.markdown_date),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                // A null markdownDate skips formatting and falls back to getOrDummy. Otherwise the
                // date is printed with the DD_MM_YYYY__HH_MM pattern.
                Text(
                    text = data.markdownDate?.format(DateTimePattern.DD_MM_YYYY__HH_MM).getOrDummy(),
                    modifier = Modifier,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )
            }
            // dp4 gap between the date column and the price column.
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
            // Title is the price label and the rouble sign joined with ", ".
            TitleValueInfo(
                title = stringResource(Rs.string.price) + ", " + stringResource(Rs.string.special_symbol_rub),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The new price uses body1 and the old price uses the smaller caption style
                    // with a strike-through. alignByBaseline on both lines up their text baselines
                    // despite the different font sizes.
                    Text(
                        text = PriceString(data.priceAfter, false),
                        modifier = Modifier.alignByBaseline(),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1,
                    )
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
                    Text(
                        text = PriceString(data.priceBefore, false),
                        modifier = Modifier.alignByBaseline(),
                        color = AppTheme.colors.textAdditional,
                        style = AppTheme.typography.caption,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
        }
    }
}

/**
 * Preview renders only AdditionalInfoItems and not the full swipeable card.
 */
@Preview
@Composable
private fun MarkdownInGKCardsPreview() {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // Sample entry with equal before and after prices of 199.9 and the current time as
            // markdown date; fields that are not passed keep the model's defaults.
            AdditionalInfoItems(
                data = UiMarkdownInGK(
                    id = 1,
                    name = "testtest",
                    priceBefore = 199.9f,
                    priceAfter = 199.9f,
                    isDeletable = true,
                    quantity = 1f,
                    isRemoveWithCis = false,
                    markdownDate = LocalDateTime.now(),
                )
            )
        }
    }
}
