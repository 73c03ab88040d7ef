/*
 * Renders one stock batch as a swipe-to-reveal card. The front shows the expiration date, an
 * editable quantity and a segmented state selector, and the hidden back holds a delete action. The
 * card keeps its own text for the quantity field and rebuilds it only when the caller's
 * stack.quantity stops matching the parsed text. Edits, state taps, date taps and delete taps go
 * out through callbacks, and the card never changes the stack itself. Swiping is switched off
 * until the overflow button reveals the back, and it is switched off again when the layout reports
 * dismissal.
 */
package ru.x5.mrm.composeUiComponents.stack

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.highlight.Highlight
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.ktx.statusLine
import ru.x5.mrm.composeUiComponents.modifier.drawSwipeableIndicator
import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeDirection
import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayout
import ru.x5.mrm.composeUiComponents.swipeToReveal.rememberSwipeToRevealLayoutState
import ru.x5.mrm.composeUiComponents.tab.SegmentTab
import ru.x5.mrm.composeUiComponents.tab.SegmentTabRow
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.composeUiComponents.textfield.formatter.pieceQuantityFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.weightQuantityFormatter
import ru.x5.mrm.core.ktx.parseFloatWithDecimalSeparator
import ru.x5.mrm.core.ktx.toStringWithDecimalSymbols
import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

@Composable
fun StackCard(
    stack: UiStack,
    onDeleteClick: () -> Unit,
    onStateChange: (ProductItemStackState) -> Unit,
    onQuantityChange: (Float?) -> Unit,
    onExpirationDateClick: () -> Unit,
    modifier: Modifier = Modifier,
    isHighlight: Boolean = false,
    onHighlightEnd: (() -> Unit)? = null,
    focusManager: FocusManager? = null,
) {
    // A FocusManager passed in by the caller takes priority, and the composition's own is the
    // fallback. It is used only to clear focus when the keyboard's Done action fires.
    val focusManager = focusManager ?: LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // remember has no keys, so this initial text is built once per card. Later outside changes are
    // handled by the comparison below, not by re-running this block.
    var quantityText by remember {
        mutableStateOf(
            getCurrentStockText(
                stack.quantity,
                stack.unit,
            )
        )
    }
    // Keep the text in sync when the quantity changes from outside
    if (stack.quantity != quantityText?.parseFloatWithDecimalSeparator()) {
        // The comparison parses the current text, so when the parent echoes back the value
        // reported by onQuantityChange, the user's typed text is left alone. For example, with
        // text "2.5" and quantity 2.5 there is no reset. A different quantity replaces the text
        // with the formatted value. If both sides are null, nothing happens.
        quantityText = getCurrentStockText(
            stack.quantity,
            stack.unit,
        )
    }

    // The expiration colour draws a stripe on the card's edge. The positive colour is swapped for
    // transparent, so only batches that are not in the positive range get a visible stripe.
    val statusLineColor =
        getExpirationColor(stack.daysBeforeExpire, stack.markdownDays)
            .let {
                if (it == AppTheme.colors.positive)
                    AppTheme.colors.transparent
                else it
            }
    // Swiping starts disabled, so the front cannot be dragged open by accident. The overflow
    // button turns it on, and onDismissed turns it off again after the card closes.
    var isSwipeEnabled by remember { mutableStateOf(false) }
    // The layout reveals its back content when swiped right-to-left. animateReveal in the overflow
    // button drives the same state.
    val layoutState = rememberSwipeToRevealLayoutState(SwipeDirection.RTL)
    SwipeToRevealLayout(
        state = layoutState,
        modifier = modifier,
        enabled = isSwipeEnabled,
        swipeableAreaSize = AppTheme.dimens.size.swipeableArea,
        onDismissed = { isSwipeEnabled = false },
        revealContent = {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(AppTheme.colors.negative)
                    .clickable(
                        enabled = layoutState.isRevealed,
                        onClick = {
                            onDeleteClick()
                        },
                    )
                    .padding(
                    horizontal = AppTheme.dimens.offset.dp12,
                ),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        icon = AppTheme.icons.x24.trash,
                        tint = AppTheme.colors.iconWhite,
                    )
                    Text(
                        text = stringResource(R.string.delete),
                        color = AppTheme.colors.textWhite,
                    )
                }
            }
        },
        swipeContent = {
            Highlight(
                highlight = isHighlight,
                onHighlightEnd = { onHighlightEnd?.invoke() },
                content = {
                    Column(
                        modifier = Modifier
                            .borderBottom(color = AppTheme.colors.divider)
                            .background(
                                AppTheme.colors.transparent,
                            )
                            .statusLine(statusLineColor)
                            .drawSwipeableIndicator(false, false, false, true, true)
                            .padding(
                                all = AppTheme.dimens.offset.side,
                            ),
                        verticalArrangement = Arrangement.spacedBy(
                            AppTheme.dimens.offset.side
                        ),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(
                                AppTheme.dimens.offset.dp8,
                            ),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The date field is read-only. Its onClick is non-null only when
                            // stack.isNew, because takeIf yields null otherwise, so only new
                            // batches can open the date picker. The caption colour uses the
                            // expiration colour without the transparent substitution applied to
                            // the stripe.
                            AppTextFieldNonEditable(
                                text = stack.expirationDate.orEmpty(),
                                modifier = Modifier.weight(
                                    EXPIRATION_DATE_FIELD_WEIGHT,
                                ),
                                onClick = onExpirationDateClick
                                    .takeIf { stack.isNew },
                                labelText = stringResource(R.string.expiration_date),
                                afterTextBox = {
                                    Text(
                                        text = getExpirationDateDescription(
                                            stack.daysBeforeExpire,
                                            stack.markdownDays
                                        ),
                                        color = getExpirationColor(
                                            stack.daysBeforeExpire,
                                            stack.markdownDays
                                        ),
                                        style = AppTheme.typography.caption,
                                    )
                                },
                            )
                            // Each keystroke is stored as raw text first and then reported as a
                            // parsed value. Because the parent sees the same number the text
                            // parses to, the sync check above leaves the text untouched.
                            AppTextField(
                                text = quantityText,
                                onTextChanged = {
                                    quantityText = it
                                    onQuantityChange(it.parseFloatWithDecimalSeparator())
                                },
                                modifier = Modifier.weight(STOCK_FIELD_WEIGHT),
                                labelText = stringResource(R.string.quantity),
                                suffixText = stringResource(stack.unit.strRsId),
                                error = stack.hasQuantityError,
                                keyboardOptions = KeyboardOptions.Default.copy(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(
                                    onDone = { focusManager.clearFocus() }
                                ),
                                maxLines = 1,
                                textFormatter = when (stack.unit) {
                                    // The formatter is chosen by unit: the piece formatter for ST
                                    // and UP, and the weight formatter for KG. Because the when is
                                    // used as a value, adding a ProductUnit without a branch here
                                    // will not compile.
                                    ProductUnit.ST, ProductUnit.UP -> pieceQuantityFormatter()
                                    ProductUnit.KG -> weightQuantityFormatter()
                                }
                            )
                        }
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(
                                AppTheme.dimens.offset.side
                            ),
                        ) {
                            // The selected index is the state's position in orderedStackStates, so
                            // that list fixes both the tab order and the highlight. A state
                            // missing from the list yields -1. Tabs only report taps, and the
                            // highlight moves once the parent passes back a stack with the new
                            // state.
                            SegmentTabRow(
                                selectedTabIndex = orderedStackStates.indexOf(stack.state),
                                modifier = Modifier.weight(1f),
                                tabs = {
                                    orderedStackStates.forEach { stackState ->
                                        SegmentTab(
                                            title = resolveStateName(stackState),
                                            selected = stack.state == stackState,
                                            onClick = {
                                                onStateChange(stackState)
                                            },
                                            enabled = resolveStateIsEnabled(stack, stackState)
                                        )
                                    }
                                }
                            )
                            // The button starts the reveal animation in the composition's
                            // coroutine scope and enables swiping at the same moment. This lets
                            // the user drag the card shut again, which triggers onDismissed.
                            IconButton(
                                content = {
                                    Icon(
                                        icon = AppTheme.icons.x24.moreVertical,
                                        contentDescription = null,
                                    )
                                },
                                onClick = {
                                    scope.launch { layoutState.animateReveal() }
                                    isSwipeEnabled = true
                                },
                                modifier = Modifier.size(AppTheme.dimens.size.icon),
                            )
                        }
                    }
                },
            )
        },
    )
}

/**
 * Tab order shown in the selector, left to right. The index lookup above depends on this order.
 */
private val orderedStackStates = listOf(
    ProductItemStackState.NORMAL,
    ProductItemStackState.MARKDOWN,
    ProductItemStackState.WRITE_OFF,
)

/**
 * The expiration field and the quantity field share their row about 60 to 40 through these
 * weights.
 */
private const val EXPIRATION_DATE_FIELD_WEIGHT = .6f

private const val STOCK_FIELD_WEIGHT = .4f

@Composable
private fun resolveStateName(state: ProductItemStackState) = when (state) {
    ProductItemStackState.NORMAL -> stringResource(R.string.norm)
    ProductItemStackState.MARKDOWN -> stringResource(R.string.markdown_ru)
    ProductItemStackState.WRITE_OFF -> stringResource(R.string.write_off)
}

/**
 * Decides whether a tab may be tapped. NORMAL is disabled only when the batch is expired
 * (daysBeforeExpire at or below 0) and its state is not already NORMAL. For example, 0 days in
 * MARKDOWN disables it, while 0 days in NORMAL keeps it enabled. MARKDOWN needs days left and
 * permission, unless it is already the current state. WRITE_OFF is enabled only when it is already
 * current, so the user cannot pick it from here.
 */
private fun resolveStateIsEnabled(
    stack: UiStack,
    state: ProductItemStackState,

    ) = when (state) {
    ProductItemStackState.NORMAL -> (stack.daysBeforeExpire <= 0 && stack.state != ProductItemStackState.NORMAL)
        .not()
    ProductItemStackState.MARKDOWN -> (stack.daysBeforeExpire > 0 && stack.isMarkdownAllowed) ||
            stack.state == ProductItemStackState.MARKDOWN
    ProductItemStackState.WRITE_OFF -> stack.state == ProductItemStackState.WRITE_OFF
}

/**
 * For KG, the quantity is formatted with three decimal symbols by the core extension. Other units,
 * including a null unit, are truncated to whole numbers, so 3.7 shows as "3". A null quantity
 * gives null text.
 */
private fun getCurrentStockText(
    currentStock: Float?,
    unit: ProductUnit?,
): String? {
    return if (unit == ProductUnit.KG)
        currentStock?.toStringWithDecimalSymbols(3, true)
    else currentStock?.toInt()?.toString()
}

/**
 * Previews a new KG batch with 15 days left and markdown allowed, in WRITE_OFF state. In this
 * preview NORMAL and MARKDOWN both stay enabled because the batch is not expired.
 */
@Preview
@Composable
private fun StackCardPreview() {
    AppTheme {
        StackCard(
            stack = UiStack(
                id = "1",
                quantity = 3f,
                expirationDate = "10.10.2055",
                daysBeforeExpire = 15,
                isNew = true,
                markdownDays = 5,
                state = ProductItemStackState.WRITE_OFF,
                unit = ProductUnit.KG,
                hasQuantityError = false,
                hasExpirationDateError = false,
                isMarkdownAllowed = true,
            ),
            onStateChange = {},
            onQuantityChange = {},
            onExpirationDateClick = {},
            onDeleteClick = {},
        )
    }
}
