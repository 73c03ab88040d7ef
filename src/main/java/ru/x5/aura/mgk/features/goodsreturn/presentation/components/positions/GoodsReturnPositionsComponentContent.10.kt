/*
 * Draws one goods-return claim's header labels and one card per return position, working only from
 * the arguments passed in. HeaderLabels reads the claim's document status and two tag flags, and
 * shows a coloured label for each one that applies. PositionItem lays out one position as a card
 * with a name, a two-by-two grid of quantity, price and dates, and a defect line. Each tap goes
 * back to the caller through a callback that receives the same position. Both functions hold no
 * state of their own and rebuild their output from the arguments on every recomposition.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_dash
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_date_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_defect_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_price_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_quantity_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_status_confirmed
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_status_declined
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_tag_en_issued_mm
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_tag_en_issued_us
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.utils.MonetaryAmountUtils

/**
 * Called with a claim whose status and tags decide which labels appear, from none up to three.
 */
@Composable
private fun HeaderLabels(
    claim: GoodsReturnClaim,
) {
    // Both flags come from one documentStatus value, so at most one of them is true and at most
    // one status label appears.
    val confirmed = claim.documentStatus == GoodsReturnClaim.Status.CONFIRMED
    val declined = claim.documentStatus == GoodsReturnClaim.Status.DECLINED
    // Nothing to show: skip the row entirely
    if (!confirmed && !declined && !claim.hasAlcoholTag && !claim.hasMarkableTag) return

    // Label order is fixed: status first, then the alcohol tag, then the markable tag. For
    // example, a confirmed claim with both tags shows three labels in that order, spaced by m2.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        if (confirmed) {
            HaloMediumLabel(
                contentColor = HaloTheme.colors.onPrimary,
                backgroundColor = HaloTheme.colors.ext.color2,
            ) {
                Text(stringResource(Res.string.goods_return_positions_status_confirmed))
            }
        }
        if (declined) {
            HaloMediumLabel(
                contentColor = HaloTheme.colors.onPrimary,
                backgroundColor = HaloTheme.colors.error
            ) {
                Text(stringResource(Res.string.goods_return_positions_status_declined))
            }
        }
        // Both tag labels use the same color9High background and are told apart only by their
        // text, so a claim can show both at once.
        if (claim.hasAlcoholTag) {
            HaloMediumLabel(
                contentColor = HaloTheme.colors.onPrimary,
                backgroundColor = HaloTheme.colors.ext.color9High
            ) {
                Text(stringResource(Res.string.goods_return_positions_tag_en_issued_us))
            }
        }
        if (claim.hasMarkableTag) {
            HaloMediumLabel(
                contentColor = HaloTheme.colors.onPrimary,
                backgroundColor = HaloTheme.colors.ext.color9High
            ) {
                Text(stringResource(Res.string.goods_return_positions_tag_en_issued_mm))
            }
        }
    }
}

/**
 * Each callback is passed the position it was tapped on, so the caller decides which dialog or
 * action follows.
 */
@Composable
internal fun PositionItem(
    position: GoodsReturnPosition,
    isArchive: Boolean,
    onDeleteClick: (GoodsReturnPosition) -> Unit,
    onQuantityClick: (GoodsReturnPosition) -> Unit,
    onDatesClick: (GoodsReturnPosition) -> Unit,
    onDefectClick: (GoodsReturnPosition) -> Unit
) {
    // The dash stands in for a blank goods name, a null quantity and a null write-off type. Dates
    // and price fall back to an empty string instead, so their labels show no value.
    val dash = stringResource(Res.string.goods_return_positions_dash)
    val requireScanCount = position.requireScanCount
    // A null requireScanCount counts as 0. So null or 0 leaves the card in its default colour,
    // while any count above zero, for example 3, gives it the error container colour.
    val requiresScan = (requireScanCount ?: 0) > 0
    // In archive mode every field tap is passed editable = false through widgetClickable. The
    // delete button's onClick does not use this flag.
    val editable = !isArchive

    // The third argument is passed by position as null, before the named arguments begin.
    HaloStatisticWidget(
        title = {
            Text(
                modifier = Modifier.fillMaxWidth(0.9f),
                text = position.goodsName.ifBlank { dash },
                style = HaloTheme.typography.titleMedium
            )
        },
        titleIcon = {
            Icon(
                modifier = Modifier.size(HaloTheme.sizes.iconSize),
                painter = rememberVectorPainter(
                    image = HaloIcons.Marking
                ),
                contentDescription = null,
            )
        },
        null,
        modifier = Modifier.fillMaxWidth(),
        // Highlight positions that still need scanning
        containerColor = if (requiresScan) HaloTheme.colors.error else null,
        titleAction = {
            IconButton(
                modifier = Modifier
                    .size(HaloTheme.sizes.iconTouchTarget),
                onClick = { onDeleteClick(position) }
            ) {
                // Tinted with the error colour like the highlight, and sized to iconSize inside
                // the larger iconTouchTarget button.
                Icon(
                    imageVector = HaloIcons.Delete24x24,
                    contentDescription = null,
                    tint = HaloTheme.colors.error,
                    modifier = Modifier.size(HaloTheme.sizes.iconSize),
                )
            }
        },
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                // Weight 1f lets the quantity and price cells take the spare width, so the date
                // cells on the right keep their natural width and line up in one column.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .widgetClickable(editable) { onQuantityClick(position) },
                    text = stringResource(
                        Res.string.goods_return_positions_quantity_label,
                        position.quantity?.toString() ?: dash
                    ),
                    style = HaloTheme.typography.bodySmall
                )
                // The first row shows dateFrom and the second row shows dateTo, both through the
                // same date label resource. Tapping either date opens onDatesClick, so both dates
                // are edited through one callback.
                Text(
                    modifier = Modifier
                        .widgetClickable(editable) { onDatesClick(position) },
                    text = stringResource(
                        Res.string.goods_return_positions_date_label,
                        position.dateFrom.orEmpty()
                    ),
                    style = HaloTheme.typography.bodySmall
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                // The price cell calls onQuantityClick, not a price callback, so tapping the price
                // acts the same as tapping the quantity. Its value goes through
                // MonetaryAmountUtils.format only when price is not null.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .widgetClickable(editable) { onQuantityClick(position) },
                    text = stringResource(
                        Res.string.goods_return_positions_price_label,
                        position.price?.let(MonetaryAmountUtils::format).orEmpty()
                    ),
                    style = HaloTheme.typography.bodySmall
                )
                // The defect line under these rows is limited to two lines with an ellipsis and
                // uses paragraph line breaking. Tapping it calls onDefectClick.
                Text(
                    modifier = Modifier
                        .widgetClickable(editable) { onDatesClick(position) },
                    text = stringResource(
                        Res.string.goods_return_positions_date_label,
                        position.dateTo.orEmpty()
                    ),
                    style = HaloTheme.typography.bodySmall
                )
            }
            Text(
                modifier = Modifier
                    .widgetClickable(editable) { onDefectClick(position) },
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                text = stringResource(
                    Res.string.goods_return_positions_defect_label,
                    position.writeOffTypeName ?: dash
                ),
                style = HaloTheme.typography.bodySmall.copy(lineBreak = LineBreak.Paragraph)
            )
        }
    )
}
