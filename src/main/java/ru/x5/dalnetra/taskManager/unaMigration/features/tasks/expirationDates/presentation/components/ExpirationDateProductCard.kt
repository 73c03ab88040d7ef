/*
 * Draws one product card for the expiration-dates task. It has the shared ProductCard header with
 * a stock line, a block of price and recommendation fields, then status rows and action buttons
 * chosen from the product's state and its markdown and write-off flags. ExpirationDateProductCard
 * lays out all of these and calls the private AdditionalInfo and StateRow only when a product is
 * present. With a null product only the header is drawn, with an empty photo and null fields.
 * Whether the whole card is clickable, and whether it shows a chevron, both depend on
 * onProductCardClick being non-null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__cancel_action
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__markdown_created_in_gk
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__markdown_until_before_date
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__price
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_added_to_write_off
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_checked
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__recommend_to_markdown_short
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__recommend_to_write_off_short



import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCard
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyHorizontalField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevronRight
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProduct

/**
 * Opacity of the StateRow background, which uses the same colour as the row's icon and text, so
 * the strip is a pale tint of its own text colour.
 */
private const val STATE_AREA_ALPHA = 0.12f

/**
 * Minimum StateRow height in dp; the row can grow taller when its text wraps.
 */
private const val STATE_ROW_HEIGHT = 40

/**
 * The three action callbacks are optional, but ProductActions is rendered only when all of them
 * are non-null. Passing any one as null hides the whole action block.
 */
@Composable
fun ExpirationDateProductCard(
    product: UiExpirationDateProduct?,
    onProductPhotoClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
    onProductCardClick: (() -> Unit)? = null,
    onNormalClick: (() -> Unit)? = null,
    onMarkdownClick: (() -> Unit)? = null,
    onWriteOffClick: (() -> Unit)? = null,
) {
    // The clickable is applied before the padding, so the bottom padding strip also reacts to
    // clicks on the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onProductCardClick != null) Modifier.clickable { onProductCardClick() } else Modifier)
            .padding(bottom = HaloTheme.spacings.m8),
    ) {
        // A missing product or photo URL becomes an empty string here, while name, category and
        // PLU are passed on as nullable values.
        ProductCard(
            productPhoto = product?.photoUrl.orEmpty(),
            productName = product?.name,
            productCategory = product?.categoryName,
            productPlu = product?.plu,
            backgroundColor = HaloTheme.colors.surface,
            elevation = 0.dp,
            onPhotoClick = onProductPhotoClick,
            actionContent = if (onProductCardClick != null) {
                {
                    Icon(
                        imageVector = HaloIcons.X16.chevronRight,
                        tint = HaloTheme.colors.onSurfaceVariant,
                    )
                }
            } else {
                null
            },
            bottomContent = {
                Text(
                    text = StockString(product?.stock, product?.unit),
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            },
        )
        product?.let {
            AdditionalInfo(
                product = it,
                modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8),
            )

            // A missing state is treated as TO_CHECK and missing done flags as false, so a product
            // without status data still gets the TO_CHECK layout.
            val state = it.state ?: TaskItemState.TO_CHECK
            val isMarkdownDone = it.isMarkdownDone == true
            val isWriteOffDone = it.isWriteOffDone == true

            // Gap between the info block and whichever row comes first below it.
            val stateActionsOffset = HaloTheme.spacings.m8 + HaloTheme.spacings.m4

            // When the product is checked and neither markdown nor write-off is done, only the
            // cancel row appears. Each done flag adds its own row instead, and when both are set
            // the two rows stack.
            if (state == TaskItemState.CHECKED && !isMarkdownDone && !isWriteOffDone) {
                StateRow(
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8).padding(top = stateActionsOffset),
                    text = stringResource(Res.string.features_task_expiration_dates__product_checked),
                    buttonText = stringResource(Res.string.features_task_expiration_dates__cancel_action),
                    onButtonClick = onCancelClick,
                )
            }

            if (state == TaskItemState.CHECKED && isMarkdownDone) {
                StateRow(
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8).padding(top = stateActionsOffset),
                    text = stringResource(Res.string.features_task_expiration_dates__markdown_created_in_gk),
                )
            }

            if (state == TaskItemState.CHECKED && isWriteOffDone) {
                // When both flags are set, this row follows the markdown row, so it uses the small
                // m2 gap instead of the full offset.
                val topOffset = if (isMarkdownDone) HaloTheme.spacings.m2 else stateActionsOffset
                StateRow(
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8).padding(top = topOffset),
                    text = stringResource(Res.string.features_task_expiration_dates__product_added_to_write_off),
                )
            }

            // Because && binds tighter than ||, this reads as TO_CHECK, or CHECKED with at least
            // one of the two flags set. A checked product with nothing done shows only the cancel
            // row and no actions, and any other state shows neither.
            if (
                onNormalClick != null &&
                onMarkdownClick != null &&
                onWriteOffClick != null &&
                (state == TaskItemState.TO_CHECK || state == TaskItemState.CHECKED && (isMarkdownDone || isWriteOffDone))
            ) {
                // A done flag means a status row already sits above, so a smaller m6 gap is used.
                // With no flag set, the state here can only be TO_CHECK, no status row was drawn,
                // and the full offset is used.
                val actionsOffset = if (isMarkdownDone || isWriteOffDone) {
                    HaloTheme.spacings.m6
                } else {
                    stateActionsOffset
                }

                ProductActions(
                    state = state,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8)
                        .padding(top = actionsOffset),
                    onNormalClick = onNormalClick,
                    onMarkdownClick = onMarkdownClick,
                    onWriteOffClick = onWriteOffClick,
                    isWriteOffDone = it.isWriteOffDone ?: false,
                )
            }
        }
    }
}

/**
 * Four label and value rows, spaced m4 apart: price, write-off recommendation, markdown
 * recommendation and markdown-until date.
 */
@Composable
private fun AdditionalInfo(product: UiExpirationDateProduct, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        LegacyHorizontalField(stringResource(Res.string.features_task_expiration_dates__price)) {
            Text(
                text = priceString(product.sellingPrice),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleSmall,
            )
            // The regular price is drawn struck through after the selling price only when it
            // exists, so a product with a single price shows one figure.
            product.regularPrice?.let {
                Text(
                    modifier = Modifier.padding(start = HaloTheme.spacings.m4),
                    text = priceString(it, false),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.titleSmall,
                    textDecoration = TextDecoration.LineThrough,
                )
            }
        }
        LegacyHorizontalField(
            stringResource(Res.string.features_task_expiration_dates__recommend_to_write_off_short),
        ) {
            // A null recommendation shows a dash instead of going through StockString, so an
            // absent value is not formatted as a quantity.
            Text(
                text = if (product.recommendWriteOff == null) {
                    "—"
                } else {
                    StockString(product.recommendWriteOff, product.unit)
                },
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleSmall,
            )
        }
        LegacyHorizontalField(
            stringResource(Res.string.features_task_expiration_dates__recommend_to_markdown_short),
        ) {
            // Baseline alignment lines this value up with other baseline-aligned elements in the
            // field's row.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = if (product.recommendMarkdown == null) {
                    "—"
                } else {
                    StockString(product.recommendMarkdown, product.unit)
                },
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleSmall,
            )
        }
        LegacyHorizontalField(
            stringResource(Res.string.features_task_expiration_dates__markdown_until_before_date),
            titleWeight = 0.7F,
        ) {
            // Only the date part of markdownUntil is formatted, so its time of day is never shown.
            // A null value shows a dash, as the recommendation fields do.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = product.markdownUntil?.let { LocalDateTimeFormat.dd_MM_yy.format(it.date) } ?: "—",
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleSmall,
            )
        }
    }
}

/**
 * A status strip with a check icon and text, plus a trailing button only when buttonText is given.
 */
@Composable
private fun StateRow(text: String, modifier: Modifier = Modifier, buttonText: String? = null, onButtonClick: (() -> Unit)? = null) {
    // The caller's modifier comes first, so its padding sits outside the tinted area. Clip runs
    // before background so the tint follows the rounded shape. The final paddings come after
    // background, so they lie inside the tint.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = STATE_ROW_HEIGHT.dp)
            .clip(HaloTheme.shapes.small)
            .background(HaloTheme.colors.ext.color2Highest.copy(alpha = STATE_AREA_ALPHA))
            .padding(vertical = HaloTheme.spacings.m6)
            .padding(start = HaloTheme.spacings.m6, end = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier.padding(end = HaloTheme.spacings.m4),
            imageVector = HaloIcons.X16.checkFilled,
            tint = HaloTheme.colors.ext.color2Highest,
        )
        // Weight 1f gives the text all leftover width, which pushes the optional button to the end
        // of the row and lets long text wrap rather than squeeze the button.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = HaloTheme.typography.titleSmall,
            color = HaloTheme.colors.ext.color2Highest,
            textAlign = TextAlign.Start,
        )
        // The button depends only on buttonText. If onButtonClick is null, the button still shows,
        // but tapping it does nothing because of the safe call.
        buttonText?.let {
            HaloSecondaryLargeButton(
                modifier = Modifier.padding(start = HaloTheme.spacings.m2),
                onClick = { onButtonClick?.invoke() },
            ) {
                Text(buttonText)
            }
        }
    }
}
