/*
 * Holds ready-made composable lambdas as object fields: two icon lambdas, and four lambdas that
 * each render OrdersComponentContent in one fixed state (Loading, Empty, Error, or Content with
 * sample orders). Each state lambda passes its own pair of empty slot lambdas and an empty
 * trailing lambda, so only the State value differs between them. Because the lambdas live in the
 * object, every caller shares the same instances.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrder
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus

internal object ComposableSingletonsOrdersComponentContent {
    /**
     * Draws the 24-size left-arrow icon with Icon's default tint, since no tint is passed.
     */
    val arrowLeftIcon = @Composable {
        Icon(
            icon = HaloIcons.X24.arrowLeft,
        )
    }
    /**
     * Unlike arrowLeftIcon, this passes an explicit tint read from HaloTheme.colors when it is
     * composed.
     */
    val infoIcon = @Composable {
        Icon(
            icon = HaloIcons.X24.info,
            tint = HaloTheme.colors.ext.color1High,
        )
    }
    /**
     * The slot lambdas render nothing, so in the Loading state only what OrdersComponentContent
     * draws by itself appears.
     */
    val loadingSlot1: @Composable () -> Unit = {}
    val loadingSlot2: @Composable () -> Unit = {}
    /**
     * Passes State.Loading with no data, and the trailing lambda is empty as well.
     */
    val loadingState: @Composable () -> Unit = {
        OrdersComponentContent(
            state = OrdersComponent.State.Loading,
            slot1 = loadingSlot1,
            slot2 = loadingSlot2
        ) {}
    }

    val emptySlot1: @Composable () -> Unit = {}
    val emptySlot2: @Composable () -> Unit = {}
    /**
     * Same shape as loadingState, only with State.Empty.
     */
    val emptyState: @Composable () -> Unit = {
        OrdersComponentContent(
            state = OrdersComponent.State.Empty,
            slot1 = emptySlot1,
            slot2 = emptySlot2
        ) {}
    }

    val errorSlot1: @Composable () -> Unit = {}
    val errorSlot2: @Composable () -> Unit = {}
    /**
     * Same shape as loadingState, only with State.Error.
     */
    val errorState: @Composable () -> Unit = {
        OrdersComponentContent(
            state = OrdersComponent.State.Error,
            slot1 = errorSlot1,
            slot2 = errorSlot2
        ) {}
    }

    val contentSlot1: @Composable () -> Unit = {}
    val contentSlot2: @Composable () -> Unit = {}
    /**
     * Builds a PagingUiState whose current event is a successful Refresh with hasMoreItems = true
     * and renewed = true, holding two sample orders. The orders differ in id, from, status, offer
     * text and isFavorite, so both values of each flag appear. The items sit in a
     * mutableStateListOf, which Compose observes for changes.
     */
    val contentState: @Composable () -> Unit = {
        OrdersComponentContent(
            state = OrdersComponent.State.Content(
                PagingUiState(
                    currentEvent = PagingEvent.Refresh(loadState = PagingLoadState.Success(hasMoreItems = true, renewed = true)),
                    items = mutableStateListOf(
                        UiOrder(
                            id = "0",
                            number = "1231235",
                            from = true,
                            status = UiOrderStatus.COORDINATED,
                            commercialOfferNumber = "CAPEX SUPPLIER NAME",
                            date = "23.04.2025",
                            time = "13:23",
                            itemCount = "4",
                            sum = "188 217,68",
                            isFavorite = false,
                        ),
                        UiOrder(
                            id = "1",
                            number = "1231235",
                            from = false,
                            status = UiOrderStatus.COORDINATION_REJECTED,
                            commercialOfferNumber = "SUPPLIER REJECTED",
                            date = "23.04.2025",
                            time = "13:23",
                            itemCount = "4",
                            sum = "188 217,68",
                            isFavorite = true,
                        )
                    )
                )
            ),
            slot1 = contentSlot1,
            slot2 = contentSlot2
        ) {}
    }
}
