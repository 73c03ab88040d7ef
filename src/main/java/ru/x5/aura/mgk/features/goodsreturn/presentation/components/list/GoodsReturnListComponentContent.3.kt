package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_kind_fictitious
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_kind_real
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_title
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_title_archive
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.utils.extensions.ellipsize
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.GoodsReturnListComponent.FilterFieldName
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloInputChip
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Filter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sort
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

@Composable
private fun TopBar(
    isArchive: Boolean,
    isFilterActive: Boolean,
    onBackClick: () -> Unit,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(
            if (isArchive) Res.string.goods_return_list_title_archive else Res.string.goods_return_list_title
        ),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(HaloIcons.X24.ArrowLeft)
            }
        },
        actions = {
            HaloIconButton(onClick = onSortClick) {
                Icon(HaloIcons.X24.Sort)
            }
            // The badge marks the filter button while a non-default filter is applied
            HaloAnchoredBadgeLayout(
                badge = {
                    HaloBadge(
                        value = if (isFilterActive) HaloBadgeState.Empty else HaloBadgeState.Hidden
                    )
                },
                content = { anchorModifier ->
                    HaloIconButton(onClick = onFilterClick) {
                        Icon(HaloIcons.X24.Filter, anchorModifier)
                    }
                }
            )
        }
    )
}

@Composable
private fun FilterChips(
    filter: GoodsReturnFilter,
    onClearFilterField: (GoodsReturnListComponent.FilterFieldName) -> Unit,
) {
    // A default filter shows no chips, matching the hidden badge in the top bar.
    if (filter.isDefault) return
    // stringResource is composable, so the kind label is resolved here and passed in; toChipData
    // is a plain function and cannot look up resources.
    val kindText = filter.kindOfShipment?.let {
        stringResource(
            when (it) {
                GoodsReturnClaim.KindOfShipment.REAL -> Res.string.goods_return_list_item_kind_real
                GoodsReturnClaim.KindOfShipment.FICTITIOUS -> Res.string.goods_return_list_item_kind_fictitious
            }
        )
    }
    val chips = filter.toChipData(kindText)
    // A non-default filter can still yield no chips, for example when only an end date is set,
    // since dateRangeText needs a start date. The row is then not drawn at all.
    if (chips.isEmpty()) return
    LazyRow(
        contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // The key is the field name, and toChipData adds each field name at most once, so keys
        // stay unique within the row. Closing a chip clears exactly that field.
        items(
            items = chips,
            key = { it.fieldName }
        ) { chip ->
            HaloInputChip(
                text = chip.label,
                onCloseClick = { onClearFilterField(chip.fieldName) }
            )
        }
    }
}

/**
 * Chips appear in the order they are added here. Free-text labels are cut by ellipsize(40), while
 * dates and kind are shown in full.
 */
private fun GoodsReturnFilter.toChipData(kindText: String?): List<GoodsReturnChipInfo> = buildList {
    dateRangeText(creationDateFrom, creationDateTo)?.let {
        add(GoodsReturnChipInfo(it, FilterFieldName.CREATION_DATE))
    }
    dateRangeText(dueDateFrom, dueDateTo)?.let {
        add(GoodsReturnChipInfo(it, FilterFieldName.DUE_DATE))
    }
    recipient?.let { add(GoodsReturnChipInfo(it.name.ellipsize(40), FilterFieldName.RECIPIENT)) }
    kindText?.let { add(GoodsReturnChipInfo(it, FilterFieldName.KIND)) }
    plu?.let { add(GoodsReturnChipInfo(it.ellipsize(40), FilterFieldName.PLU)) }
    goodsName?.let { add(GoodsReturnChipInfo(it.ellipsize(40), FilterFieldName.GOODS_NAME)) }
    merchandiseGroupNames?.let { add(GoodsReturnChipInfo(it.ellipsize(40), FilterFieldName.GROUP)) }
    documentNumber?.let { add(GoodsReturnChipInfo(it.ellipsize(40), FilterFieldName.DOCUMENT_NUMBER)) }
}

// Without a start date there is no range text, even if an end date is set
private fun dateRangeText(from: LocalDate?, to: LocalDate?): String? =
    from?.let {
        val fromText = it.format(LocalDateTimeFormat.dd_MM_yy)
        val toText = to?.format(LocalDateTimeFormat.dd_MM_yy)
        // With both dates the label is the two formatted dates joined by a hyphen. With only a
        // start date it is that date alone, with no trailing hyphen.
        if (toText != null) "$fromText-$toText" else fromText
    }
