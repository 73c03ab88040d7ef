package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_plu
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_sum
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_dates_warning
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_defect
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_defect_empty
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_vetrisk_high
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_vetrisk_low
import ru.x5.aura.mgk.common.presentation.extensions.toCurrencyWithComma
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Delete icon, shown when the position or its marking codes may be removed
@Composable
private fun PositionItemDeleteAction(position: GoodsReturnPosition, onDeleteClick: (GoodsReturnPosition) -> Unit) {
    // Shows the icon when the whole position can be removed, or when only its marking codes can be
    // removed and the position was not added the EMPTY way.
    if (position.canRemovePosition ||
        (position.canRemoveCis && position.addPositionWay != GoodsReturnPosition.AddPositionWay.EMPTY)
    ) {
        // The click lambda is remembered per callback and position, so it is rebuilt only when
        // either of them changes.
        Icon(
            HaloIcons.X24.trashBin,
            Modifier.clickable(onClick = remember(onDeleteClick, position) { { onDeleteClick.invoke(position) } }),
            HaloTheme.colors.primary
        )
    }
}

/**
 * Body of a return position card. The editable flag only affects clickability and the dates
 * warning. Which rows appear depends on the position's own flags.
 */
@Composable
private fun ColumnScope.PositionItemContent(
    position: GoodsReturnPosition,
    editable: Boolean,
    dash: String,
    onQuantityClick: (GoodsReturnPosition) -> Unit,
    onDatesClick: (GoodsReturnPosition) -> Unit,
    onDefectClick: (GoodsReturnPosition) -> Unit
) {
    FieldRow {
        Field(
            stringResource(Res.string.goods_return_positions_item_plu),
            position.article
        )
        // The weighted spacer takes the rest of the row, so the lone PLU field stays at the start.
        Spacer(Modifier.weight(1f))
    }

    Spacer(Modifier.height(HaloTheme.spacings.m4))

    FieldRow {
        ClickableField(
            title = stringResource(Res.string.goods_return_positions_item_quantity),
            value = position.quantityText(dash),
            isClickable = editable,
            onClick = remember(onQuantityClick, position) { { onQuantityClick.invoke(position) } }
        )
        Field(
            stringResource(Res.string.goods_return_positions_item_sum),
            position.totalSum.toCurrencyWithComma()
        )
    }

    if (position.areDatesEditable) {
        Spacer(Modifier.height(HaloTheme.spacings.m4))

        FieldRow {
            PositionItemDates(position, dash, editable, onDatesClick)
        }

        // The warning shows only while both dates are null; setting either one hides it.
        if (editable && position.productionDateTime == null && position.expirationDateTime == null) {
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            Text(
                text = stringResource(Res.string.goods_return_positions_item_dates_warning),
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.error
            )
        }
    }

    // A set defect is still shown when it can't be changed, but it is then not clickable. A null
    // defect shows the empty-defect text.
    if (position.canChangeDefect || position.defect != null) {
        Spacer(Modifier.height(HaloTheme.spacings.m4))

        FieldRow {
            ClickableField(
                title = stringResource(Res.string.goods_return_positions_item_defect),
                value = position.defect?.description
                    ?: stringResource(Res.string.goods_return_positions_item_defect_empty),
                isClickable = position.canChangeDefect && editable,
                onClick = remember(onDefectClick, position) { { onDefectClick.invoke(position) } }
            )
        }
    }

    // Early return: nothing after this renders for positions without a vet-risk category, so rows
    // added below are skipped for them.
    if (!position.vetRisk.hasCategory) {
        return
    }

    Spacer(Modifier.height(HaloTheme.spacings.m6))

    HaloSmallLabel(
        color = if (position.vetRisk.isHighRisk) {
            HaloTheme.colors.error
        } else {
            HaloTheme.colors.ext.color9Highest
        },
        textColor = HaloTheme.colors.onPrimary
    ) {
        Text(
            text = stringResource(
                if (position.vetRisk.isHighRisk) {
                    Res.string.goods_return_positions_vetrisk_high
                } else {
                    Res.string.goods_return_positions_vetrisk_low
                }
            ),
            style = HaloTheme.typography.labelMedium
        )
    }
}
