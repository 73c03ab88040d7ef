package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_asc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_desc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_title

import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import ru.x5.aura.mgk.common.presentation.sort.Content
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.domain.model.MarkingTag
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.aura.mgk.features.goodsreturn.domain.model.SubDocStatus
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.GoodsReturnListComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent

/**
 * Maps every list callback to an Intent posted to the component, so this composable holds no
 * screen logic; the sort sheet is the only piece it derives itself.
 */
@Composable
internal fun GoodsReturnListComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        GoodsReturnListContent(
            state = uiState.value,
            snackbar = snackbar,
            onBackClick = { postIntent(Intent.BackClick) },
            onSortClick = { postIntent(Intent.SortClick) },
            onFilterClick = { postIntent(Intent.FilterClick) },
            onClearFilterField = { postIntent(Intent.ClearFilterField(it)) },
            onSelectTab = { postIntent(Intent.SelectTab(it)) },
            onArchiveClick = { postIntent(Intent.ArchiveClick) },
            onCreateClick = { postIntent(Intent.CreateClick) },
            onRefresh = { postIntent(Intent.Refresh) },
            onApplyClick = { postIntent(Intent.ApplyClick(it)) },
            onDeleteClick = { postIntent(Intent.DeleteClick(it)) },
            onItemClick = { postIntent(Intent.ItemClick(it)) },
            modifier = modifier,
        )

        // Sort sheet is shown only while the sort slot holds a child
        val sortChild by sortSlot.subscribeAsState()
        // The sort strings are passed in so the shared sort sheet shows this feature's title,
        // apply label and order names.
        sortChild.child?.instance?.let { sortComponent ->
            sortComponent.Content(
                titleRes = Res.string.goods_return_sort_title,
                applyRes = Res.string.goods_return_sort_apply,
                orderAscRes = Res.string.goods_return_sort_order_asc,
                orderDescRes = Res.string.goods_return_sort_order_desc,
            )
        }
    }
}

private const val PREVIEW_WIDTH_DP = 400
private const val PREVIEW_HEIGHT_DP = 860
private const val SKELETON_ITEMS_COUNT = 3
/**
 * Caps the text length of a chip.
 */
private const val CHIP_MAX_LENGTH = 40
/**
 * Skeleton width fractions stay within 0..1, so a bar is never wider than its available width.
 */
private const val SKELETON_LABEL_WIDTH_FRACTION = 0.60f
private const val SKELETON_TITLE_WIDTH_FRACTION = 0.50f
private const val SKELETON_VALUE_WIDTH_FRACTION = 0.85f
private val NO_DATA_ICON_SIZE = 56.dp

/**
 * Fully populated claim: both deadline dates, two affordances and both marking tags, so every
 * optional part of a card has data.
 */
private val previewExternalClaim = GoodsReturnClaim(
    id = 1L,
    name = "Возврат поставщику",
    identifierBpmn = "4700123456",
    status = GoodsReturnClaim.Status.CONFIRMED,
    recipient = Recipient(curid = "1000123", name = "ООО «Мираторг»", type = Recipient.Type.OR),
    type = GoodsReturnClaim.Type.RTE,
    kindOfShipment = GoodsReturnClaim.KindOfShipment.REAL,
    dateCreate = LocalDateTime(2026, 8, 12, 9, 30),
    dateOfNearDeliveryTo = LocalDateTime(2026, 8, 15, 18, 0),
    dateOfNearConfirmationTo = LocalDateTime(2026, 8, 14, 12, 15),
    volume = 12,
    affordance = listOf(GoodsReturnClaim.Affordance.RELEASE, GoodsReturnClaim.Affordance.PRINT),
    alcohol = GoodsReturnClaim.AlcoholType.MIXED,
    status_akvc = SubDocStatus.FINISHED,
    twoTagsList = listOf(MarkingTag.MARKABLE, MarkingTag.ALCOHOL),
)

/**
 * Declined claim with null dates and empty affordance and tag lists, covering the empty branches.
 */
private val previewDeclinedClaim = GoodsReturnClaim(
    id = 2L,
    name = "Возврат поставщику",
    identifierBpmn = "4700123457",
    status = GoodsReturnClaim.Status.DECLINED,
    recipient = Recipient(curid = "1000456", name = "АО «Молочный дом»", type = Recipient.Type.OR),
    type = GoodsReturnClaim.Type.RTE,
    kindOfShipment = GoodsReturnClaim.KindOfShipment.FICTITIOUS,
    dateCreate = LocalDateTime(2026, 8, 11, 16, 5),
    dateOfNearDeliveryTo = null,
    dateOfNearConfirmationTo = null,
    volume = 3,
    affordance = emptyList(),
    alcohol = GoodsReturnClaim.AlcoholType.NON_ALCOHOL,
    status_akvc = SubDocStatus.REQUIRES_SCAN,
    twoTagsList = emptyList(),
)

/**
 * Nullable name, identifier and shipment kind with zero volume, so the card must render without
 * them.
 */
private val previewInProgressClaim = GoodsReturnClaim(
    id = 3L,
    name = null,
    identifierBpmn = null,
    status = GoodsReturnClaim.Status.PROGRESS,
    recipient = Recipient(curid = "1000789", name = "ООО «Свежий хлеб»", type = Recipient.Type.OR),
    type = GoodsReturnClaim.Type.RTE,
    kindOfShipment = null,
    dateCreate = LocalDateTime(2026, 8, 10, 8, 0),
    dateOfNearDeliveryTo = null,
    dateOfNearConfirmationTo = null,
    volume = 0,
    affordance = listOf(GoodsReturnClaim.Affordance.SPLIT),
    alcohol = GoodsReturnClaim.AlcoholType.DIVIDED,
    status_akvc = SubDocStatus.BOOKING,
    twoTagsList = emptyList(),
)

/**
 * Only sample with a DC recipient and RTI type, so the other recipient and type branch gets shown.
 */
private val previewDcClaim = GoodsReturnClaim(
    id = 4L,
    name = "Возврат на РЦ",
    identifierBpmn = "4700998877",
    status = GoodsReturnClaim.Status.OPENED,
    recipient = Recipient(curid = "5149001004", name = "РЦ Софьино", type = Recipient.Type.DC),
    type = GoodsReturnClaim.Type.RTI,
    kindOfShipment = GoodsReturnClaim.KindOfShipment.REAL,
    dateCreate = LocalDateTime(2026, 8, 13, 11, 45),
    dateOfNearDeliveryTo = LocalDateTime(2026, 8, 18, 20, 0),
    dateOfNearConfirmationTo = LocalDateTime(2026, 8, 17, 9, 0),
    volume = 27,
    affordance = listOf(GoodsReturnClaim.Affordance.RELEASE),
    alcohol = GoodsReturnClaim.AlcoholType.ALCOHOL,
    status_akvc = SubDocStatus.NEW,
    twoTagsList = listOf(MarkingTag.ALCOHOL),
)

/**
 * One claim per variant above, each with a distinct id.
 */
private val previewClaims = listOf(
    previewExternalClaim,
    previewDeclinedClaim,
    previewInProgressClaim,
    previewDcClaim,
)

/**
 * Every filter field is set, so each filter chip can appear at once. Recipient and identifier
 * match previewExternalClaim, and the date range starts before it ends.
 */
private val previewFilter = GoodsReturnFilter(
    dateFrom = LocalDate(2026, 8, 1),
    dateTo = LocalDate(2026, 8, 14),
    recipient = Recipient(curid = "1000123", name = "ООО «Мираторг»", type = Recipient.Type.OR),
    kindOfShipmentFilter = GoodsReturnClaim.KindOfShipment.REAL,
    identifierBpmn = "4700123456",
)
