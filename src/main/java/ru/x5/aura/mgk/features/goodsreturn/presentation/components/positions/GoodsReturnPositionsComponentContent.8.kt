/*
 * Renders two pieces of the goods-return positions screen: an empty state shown when there are no
 * positions, and a header card summarising one GoodsReturnClaim. The header keeps one piece of
 * local state, an expanded flag, which decides whether the order, creation, type, account,
 * warehouse and recipient rows are drawn. The edit date and the totals are always drawn below
 * those rows. Document-name and edit-date taps are passed up through callbacks, and this file
 * keeps no other state.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_created_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_edit_date_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_financial_account_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_order_date_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_order_number_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_recipient_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_total_quantity_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_total_volume_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_total_weight_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_document_warehouse_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_position_type_label
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_position_type_return
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_position_warehouse
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_dash
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_document
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_empty
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_no_data_description
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CaretDownFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CaretUpFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val NO_DATA_ICON_SIZE = 0.dp

/**
 * Empty-state layout of an icon tile, a title and a description, centred horizontally in the
 * available space.
 */
@Composable
private fun NoDataContent() {
    // The vertical scroll keeps the title and description reachable when the screen is shorter
    // than the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = HaloTheme.spacings.m20,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(NO_DATA_ICON_SIZE)
                .clip(HaloTheme.shapes.xLarge)
                .background(HaloTheme.colors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = HaloIcons.X24.SearchCrossed,
                contentDescription = null,
                tint = HaloTheme.colors.outlineVariant,
            )
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        Text(
            text = stringResource(Res.string.goods_return_positions_empty),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
        Text(
            text = stringResource(Res.string.goods_return_positions_no_data_description),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

/**
 * Collapsible claim summary. Every nullable claim field falls back to the localized dash string,
 * so rows never show an empty value.
 */
@Composable
private fun DocumentHeader(
    claim: GoodsReturnClaim,
    isArchive: Boolean,
    onDocumentNameClick: () -> Unit,
    onDueDateClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val dash = stringResource(Res.string.goods_return_positions_dash)
    // Held with remember, so the card starts collapsed and resets to collapsed when this header
    // leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        Column(modifier = Modifier.padding(HaloTheme.spacings.m3)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight gives the title all width left over by the toggle button, which keeps
                // the button at the end of the row. The clickable comes after the padding, so the
                // start padding is not part of the tap area.
                Text(
                    modifier = Modifier
                        .padding(start = HaloTheme.spacings.m3)
                        .weight(1f)
                        .clickable(onClick = onDocumentNameClick),
                    text = stringResource(Res.string.goods_return_positions_document, claim.documentNumber ?: dash),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
                // Flips the expanded flag; the caret points up while the details are shown and
                // down while they are hidden.
                HaloIconButton(
                    onClick = { expanded = !expanded },
                    icon = if (expanded) HaloIcons.X24.CaretUpFilled else HaloIcons.X24.CaretDownFilled,
                )
            }

            // Everything in this block is drawn only while expanded; the edit date and totals
            // after it are drawn in both states.
            if (expanded) {
                RowText(Res.string.goods_return_document_order_number_label, claim.orderNumber ?: dash)
                RowText(Res.string.goods_return_document_order_date_label, claim.orderDate ?: dash)
                // Date and author fall back to the dash separately, so a claim missing both shows
                // the dash, a comma and the dash again.
                RowText(
                    Res.string.goods_return_document_created_label,
                    "${claim.createdAt ?: dash}, ${claim.createdBy ?: dash}",
                )

                HorizontalDivider(modifier = Modifier.padding(vertical = HaloTheme.spacings.m2))

                RowText(Res.string.goods_return_position_type_label, claim.getLocalizedType())
                RowText(Res.string.goods_return_document_financial_account_label, claim.financialAccount ?: dash)

                HorizontalDivider(modifier = Modifier.padding(vertical = HaloTheme.spacings.m2))

                // The claim type is chosen by comparing display text: the localized type is
                // checked against the localized return label. Both strings must resolve in the
                // same locale for the branch to match. A return claim shows a warehouse heading
                // instead of the warehouse value row.
                if (claim.getLocalizedType() == stringResource(Res.string.goods_return_position_type_return)) {
                    Text(
                        modifier = Modifier.padding(start = HaloTheme.spacings.m3),
                        text = stringResource(Res.string.goods_return_position_warehouse),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleSmall,
                    )
                } else {
                    RowText(Res.string.goods_return_document_warehouse_label, claim.warehouse ?: dash)
                }

                HorizontalDivider(modifier = Modifier.padding(vertical = HaloTheme.spacings.m2))

                RowText(Res.string.goods_return_document_recipient_label, claim.recipient ?: dash)
            }

            // This divider separates the optional details from the always-visible edit date and
            // totals.
            HorizontalDivider(modifier = Modifier.padding(vertical = HaloTheme.spacings.m2))

            // Archived claims show the edit date as plain text. Otherwise the same value is drawn
            // as a clickable row in the secondary colour that calls onDueDateClick. The formatter
            // gets the dash as its fallback in both branches.
            if (isArchive) {
                RowText(
                    labelRes = Res.string.goods_return_document_edit_date_label,
                    value = claim.formatEditDateUtcPlus3(dash),
                )
            } else {
                ClickableRowText(
                    labelRes = Res.string.goods_return_document_edit_date_label,
                    value = claim.formatEditDateUtcPlus3(dash),
                    color = HaloTheme.colors.secondary,
                    style = HaloTheme.typography.bodyMedium,
                    onClick = onDueDateClick,
                )
            }

            HorizontalDivider(modifier = Modifier.padding(vertical = HaloTheme.spacings.m2))

            // Quantity is computed from the claim through getTotalQuantity, while weight and
            // volume come from the already-rounded fields. Each value then passes through its own
            // formatting extension before it is shown.
            RowText(Res.string.goods_return_document_total_quantity_label, claim.getTotalQuantity().formatQuantity())
            RowText(Res.string.goods_return_document_total_weight_label, claim.weightRounded.formatWeight())
            RowText(Res.string.goods_return_document_total_volume_label, claim.volumeRounded.formatVolume())
        }
    }
}
