package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_empty
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_no_data_description
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.searchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.MutableState
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_creation
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_kind
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_number
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_positions
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_release
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Composable
private fun NoDataContent() {
    // fillMaxSize comes before verticalScroll, so the viewport fills the screen and
    // Arrangement.Center still centres short content. Taller content, as on small screens or with
    // large fonts, scrolls instead of being cut off.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = HaloTheme.spacings.m20),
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
                imageVector = HaloIcons.X24.searchCrossed,
                contentDescription = null,
                tint = HaloTheme.colors.outlineVariant,
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m8))
        Text(
            text = stringResource(Res.string.goods_return_list_empty),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )

        // The smaller gap keeps the title and description together as one block under the icon.
        Spacer(Modifier.height(HaloTheme.spacings.m3))
        Text(
            text = stringResource(Res.string.goods_return_list_no_data_description),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

@Composable
private fun SkeletonList() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Always three placeholder rows, however many items eventually load.
        repeat(3) {
            SkeletonItem()
        }
    }
}

// Card content of a goods return list item: status stripe on the left, claim details on the right.
@Composable
private fun ColumnScope.requestItemCard(
    claim: GoodsReturnClaim,
    isArchive: Boolean,
    dash: String,
    menuExpanded: MutableState<Boolean>,
) {
    // IntrinsicSize.Min gives the row a fixed height, so the stripe's fillMaxHeight matches the
    // details column. Without it, the stripe does not follow the card's height.
    Row(Modifier.height(IntrinsicSize.Min)) {
        Box(
            Modifier
                .width(HaloTheme.spacings.m2)
                .fillMaxHeight()
                .background(claim.summaryMarkusStatus.stripeColor()),
        )
        Column(
            Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // ifBlank shows the dash for both empty and whitespace-only names. weight(1f)
                // keeps the menu button at the right end.
                Text(
                    text = claim.recipient.name
                        .ifBlank { dash },
                    modifier = Modifier.weight(1f),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
                // Archived claims get no menu button. This only sets menuExpanded to true; closing
                // the menu happens elsewhere.
                if (!isArchive) {
                    HaloIconButton(
                        onClick = { menuExpanded.value = true },
                    ) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                }
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            FieldRow {
                Field(
                    title = stringResource(Res.string.goods_return_list_item_kind),
                    value = claim.kindOfShipment.name(dash),
                )
                // Creation shows date and time, while release shows only the date part. A null
                // value falls back to the dash.
                Field(
                    title = stringResource(Res.string.goods_return_list_item_creation),
                    value = claim.creationDateTime
                        ?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }
                        ?: dash,
                )
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            FieldRow {
                Field(
                    title = stringResource(Res.string.goods_return_list_item_number),
                    value = claim.documentNumber ?: dash,
                )
                // positionsCount has no dash fallback, so zero is shown as "0".
                Field(
                    title = stringResource(Res.string.goods_return_list_item_positions),
                    value = claim.positionsCount.toString(),
                )
            }
            // The release date is shown only for archived claims.
            if (isArchive) {
                Spacer(Modifier.height(HaloTheme.spacings.m4))
                FieldRow {
                    Field(
                        title = stringResource(Res.string.goods_return_list_item_release),
                        value = claim.releaseDateTime
                            ?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it.date) }
                            ?: dash,
                    )
                    // Fills the rest of the row with weight 1f where a second field would go, so
                    // the lone release field lines up with the fields above.
                    Spacer(Modifier.weight(1f))
                }
            }
            Labels(claim)
        }
    }
}
