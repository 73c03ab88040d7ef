package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionListItem
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionSortField
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.ShipmentPositionCountComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.sortShipmentPositions
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Screen contract for the sub-positions of one PLU in a shipment. In State, a null positions list
 * means "not loaded yet" and an empty list means "loaded, nothing found"; arePositionsLoaded
 * relies on that difference. sortedPositions treats null as empty and re-sorts on every read,
 * because it is a getter and not a stored value. aggregated is null both before loading and for an
 * empty list, so it only groups positions when at least one exists. Changing sortField or
 * orderType changes sortedPositions only; positions keeps its order.
 */
interface ShipmentSubPositionOverviewComponent : BaseScreenComponent<ShipmentSubPositionOverviewComponent.Intent, ShipmentSubPositionOverviewComponent.State, ShipmentSubPositionOverviewComponent.Effect, ShipmentSubPositionOverviewComponent.Route> {

    /**
     * Состояние экрана [ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition.ShipmentSubPositionOverviewComponent].
     *
     * @property shipment отгрузка
     * @property plu PLU позиции
     * @property positionName наименование позиции
     * @property isLoading признак загрузки позиций
     * @property positions список позиций
     * @property sortField поле сортировки позиций отгрузки
     * @property orderType вид сортировки позиций отгрузки
     */
    data class State(
        val shipment: Shipment,
        val plu: String,
        val positionName: String?,
        val isLoading: Boolean = false,
        val positions: List<ShipmentPosition>? = null,
        val sortField: ShipmentPositionSortField = ShipmentPositionSortField.DEFAULT,
        val orderType: OrderType = OrderType.DEFAULT,
    ) : UiState {

        /** Признак архивной отгрузки. */
        val isArchive get() = shipment.isArchive

        /** Признак того, что позиции загружены. */
        val arePositionsLoaded: Boolean
            get() = positions != null

        /** Отсортированные позиции отгрузки. */
        val sortedPositions: List<ShipmentPosition>
            get() = sortShipmentPositions(positions.orEmpty(), sortField, orderType)

        /** Позиция отгрузки для отображения или null, если позиций нет. */
        val aggregated: ShipmentPositionListItem.Multiple?
            get() = positions
                ?.takeIf { it.isNotEmpty() }
                ?.let(ShipmentPositionListItem::Multiple)
    }

    /**
     * Интент экрана [ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition.ShipmentSubPositionOverviewComponent].
     */
    sealed interface Intent : UiIntent {

        /** Обновление списка позиций. */
        data object Refresh : Intent

        /** Обработчик события открытия диалогового окна со списком видов сортировки позиций отгрузки. */
        data object SortClick : Intent

        /** Обработчик события нажатия на кнопку "Назад" в заголовке экрана. */
        data object BackClick : Intent

        /** Обработчик события нажатия на позицию. */
        data class PositionClick(val position: ShipmentPosition) : Intent

        /** Обработчик события нажатия на кнопку редактирования дат. */
        data class EditDatesClick(val position: ShipmentPosition) : Intent

        /** Обработчик события закрытия диалога позиции. */
        data object DismissPositionDialog : Intent
    }

    /**
     * Эффект [ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition.ShipmentSubPositionOverviewComponent].
     */
    sealed interface Effect : UiEffect

    /**
     * Коммуникация между компонентом [ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition.ShipmentSubPositionOverviewComponent]
     * и его предком.
     */
    sealed interface Route : UiRoute {

        /** Возврат назад. */
        data object Back : Route
    }

    /**
     * Дочерние компоненты [ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition.ShipmentSubPositionOverviewComponent].
     */
    sealed interface BottomSheetChild {

        /** Компонент нижней шторки, отображающей диалог сортировки позиций. */
        class Sort(val component: MgkSortComponent) : BottomSheetChild

        /** Компонент нижней шторки, отображающей диалог подсчета позиции. */
        class Count(val component: ShipmentPositionCountComponent) : BottomSheetChild

        /** Компонент нижней шторки, отображающей диалог с информацией о заблокированной позиции. */
        class BlockedCounting(val position: ShipmentPosition) : BottomSheetChild
    }

    /**
     * A ChildSlot holds at most one child, so the sort, count and blocked-counting sheets never
     * show together; opening one replaces the other. The slot is empty when no sheet is shown.
     * BlockedCounting holds only the position and no component of its own.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>>
}
