/*
 * Declares the contract for the shipment position overview screen as a base screen component typed
 * by its own Intent, State, Effect and Route. The view sends Intent values, reads State, and
 * receives Route values that describe where to navigate next. bottomSheetSlot is an observable
 * Decompose Value holding a ChildSlot, which holds at most one child, so at most one bottom sheet
 * from BottomSheetChild is active at a time. State keeps the shipment, its positions and the
 * chosen sort, and derives the grouped and sorted list from them on every read; Effect declares no
 * members.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentWithMessages
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.ShipmentAlcoholScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.ShipmentAlcoholSetScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cancel.ShipmentCancelReasonComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ShipmentPositionCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearquantity.ShipmentPositionClearQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearscan.ShipmentPositionClearScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.ShipmentPositionCountComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.dates.ShipmentPositionDatesComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print.ShipmentPrintComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle.ShipmentVehicleNumberComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Компонента экрана обзора позиций отгрузки
 */
interface ShipmentPositionOverviewComponent :
    BaseScreenComponent<
        ShipmentPositionOverviewComponent.Intent,
        ShipmentPositionOverviewComponent.State,
        ShipmentPositionOverviewComponent.Effect,
        ShipmentPositionOverviewComponent.Route
        > {

    /**
     * Слот для диалоговых окон
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>>

    /**
     * Дочерние диалоговые окна
     */
    sealed interface BottomSheetChild {
        // Every variant is a plain class rather than a data class, so two instances compare by
        // identity, even when they wrap the same component or position.
        class ClearScan(
            val component: ShipmentPositionClearScanComponent,
        ) : BottomSheetChild

        // Like most variants, this one wraps a child component that owns its own logic, so the
        // overview only has to put it into the slot.
        class CancelReason(
            val component: ShipmentCancelReasonComponent,
        ) : BottomSheetChild

        // EditDates, ClearQuantity and Count are the sheet variants named after actions on one
        // position; the screen's intents include an EditDatesClick that carries the position.
        class EditDates(
            val component: ShipmentPositionDatesComponent,
        ) : BottomSheetChild

        // CisScan wraps its own child component rather than a bare position, unlike ClearOptions,
        // ClearMixedCis and BlockedCounting.
        class CisScan(
            val component: ShipmentPositionCisComponent,
        ) : BottomSheetChild

        // VehicleNumber wraps its own child component, kept separate from the TransportInfo route,
        // which opens a full screen by shipment id.
        class VehicleNumber(
            val component: ShipmentVehicleNumberComponent,
        ) : BottomSheetChild

        // The clearing flow has four sheet variants: ClearScan, ClearQuantity, ClearOptions and
        // ClearMixedCis.
        class ClearQuantity(
            val component: ShipmentPositionClearQuantityComponent,
        ) : BottomSheetChild

        // Count wraps its own child component, while BlockedCounting carries only the position.
        class Count(
            val component: ShipmentPositionCountComponent,
        ) : BottomSheetChild

        // Print wraps its own child component, separate from the PrintSettings route, which leaves
        // this screen.
        class Print(
            val component: ShipmentPrintComponent,
        ) : BottomSheetChild

        // Holds only the ShipmentPosition and no child component, so this sheet has no lifecycle
        // or state of its own and any choice made in it has to come back through this screen's
        // Intents.
        class ClearOptions(
            val position: ShipmentPosition,
        ) : BottomSheetChild

        // Like ClearOptions, this variant carries just the position the sheet is about.
        class ClearMixedCis(
            val position: ShipmentPosition,
        ) : BottomSheetChild

        // Wraps the shared MgkSortComponent from the common package rather than a
        // shipment-specific component; State.sortField and State.orderType are the values that
        // sortedItems sorts by.
        class Sort(
            val component: MgkSortComponent,
        ) : BottomSheetChild

        // AlcoholScan and AlcoholSetScan are distinct variants, each backed by its own component
        // type.
        class AlcoholScan(
            val component: ShipmentAlcoholScanComponent,
        ) : BottomSheetChild

        // Shares the alcohol package with AlcoholScan but is a separate sheet, so only one of the
        // two can be in the slot at once.
        class AlcoholSetScan(
            val component: ShipmentAlcoholSetScanComponent,
        ) : BottomSheetChild

        // Carries only the position, as ClearOptions and ClearMixedCis do, with no child
        // component.
        class BlockedCounting(
            val position: ShipmentPosition
        ) : BottomSheetChild
    }

    /**
     * Состояние экрана
     */
    data class State(
        val isLoading: Boolean = false,
        val shipment: Shipment,
        val positions: List<ShipmentPosition>? = null,
        val sortField: ShipmentPositionSortField = ShipmentPositionSortField.DEFAULT,
        val orderType: OrderType = OrderType.DEFAULT
    ) : UiState {
        /**
         * Reads straight through to the shipment, so this flag always matches whichever shipment
         * the current State holds, and there is no second copy to keep in sync.
         */
        val isArchive: Boolean get() = shipment.isArchive

        /**
         * Tells not loaded apart from loaded but empty: positions = null gives false, while
         * positions = emptyList() gives true.
         */
        val arePositionsLoaded: Boolean get() = positions != null

        /**
         * A getter with no backing field, so the grouping and sorting run again on each read; code
         * that reads it several times per render pays that cost each time.
         */
        val sortedItems: List<ShipmentPositionListItem> get() {
            // Null positions become an empty list before the call, so reading this before loading
            // never throws. Because State is a data class, a copy with a new sortField or
            // orderType changes the result on the next read with no other step.
            return groupAndSortShipmentPositions(
                positions = positions.orEmpty(),
                field = sortField,
                order = orderType
            )
        }
    }

    /**
     * Намерения пользователя
     */
    sealed interface Intent : UiIntent {
        /**
         * Обновить позиции
         */
        data object Refresh : Intent

        /**
         * Нажатие на кнопку применения
         */
        data object ApplyClick : Intent

        /**
         * Нажатие на кнопку сканирования
         */
        data object ScanClick : Intent

        /**
         * Нажатие на кнопку завершения
         */
        data object FinishClick : Intent

        /**
         * Редактировать даты позиции
         */
        data class EditDatesClick(val position: ShipmentPosition) : Intent

        /**
         * Очистить позицию
         */
        data class ClearPositionClick(val position: ShipmentPosition) : Intent

        /**
         * Сбросить ошибки
         */
        data object ResetErrorsClick : Intent

        /**
         * Нажатие на кнопку отчёта
         */
        data object ReportClick : Intent

        /**
         * Открыть сортировку позиций
         */
        data object SortClick : Intent

        /**
         * Нажатие назад
         */
        data object BackClick : Intent

        /**
         * Ввод по штрих-коду
         */
        data class Scan(
            val barcode: String,
        ) : Intent

        /**
         * Обработать результат закрытия отгрузки
         */
        data class ShipmentReleased(
            val result: ShipmentWithMessages,
        ) : Intent

        /**
         * Запросить сертификаты
         */
        data object RequestCertificatesClick : Intent

        /**
         * Отменить сертификаты
         */
        data object CancelCertificatesClick : Intent

        /**
         * Отменить отгрузку
         */
        data object CancelShipmentClick : Intent

        /**
         * Очистить позицию по DM
         */
        data class ClearByDmClick(
            val position: ShipmentPosition,
        ) : Intent

        /**
         * Очистить позицию по количеству
         */
        data class ClearByQuantityClick(
            val position: ShipmentPosition,
        ) : Intent

        /**
         * Очистить позицию полностью
         */
        data class ClearWholeClick(
            val position: ShipmentPosition,
        ) : Intent

        /**
         * Очистить одну позицию
         */
        data class ClearOneClick(
            val position: ShipmentPosition,
        ) : Intent

        /**
         * Открыть даты розлива
         */
        data class BottlingDatesClick(
            val position: ShipmentPosition,
        ) : Intent

        /**
         * Подпись водителя
         */
        data object SignDriverClick : Intent

        /**
         * Открыть подпозиции
         */
        data class OpenSubPositionsClick(val positions: List<ShipmentPosition>) : Intent

        /**
         * Подтвердить в ГИС
         */
        data object ConfirmInGisClick : Intent

        /**
         * Закрыть диалог позиции
         */
        data object DismissPositionDialog : Intent

        /**
         * Нажатие на позицию
         */
        data class PositionClick(val position: ShipmentPosition) : Intent
    }

    /**
     * Одноразовые эффекты, сигналы
     */
    sealed interface Effect : UiEffect

    /**
     * Маршруты, переходы на другой экран
     */
    sealed interface Route : UiRoute {
        /** Переход на экран с архивными данными */
        data object Archived : Route

        /**
         * Подписание водителем
         *
         * @param shipment отгрузка
         * @param showPrintSuccess показать успешную печать или нет
         */
        data class DriverSign(val shipment: Shipment, val showPrintSuccess: Boolean = false) : Route

        /** Переход на экран с информацией о транспорте */
        data class TransportInfo(
            val shipmentId: Long
        ) : Route

        /**
         * Переход после завершения проводки
         */
        data object PostingCompleted : Route

        /** Переход на экран настройки печати */
        data object PrintSettings : Route

        /** Открыть сканер */
        data object ShowScanner : Route

        /**
         * Переход к подпозициям
         */
        data class SubPositions(
            val shipment: Shipment,
            val plu: String,
            val positionName: String?,
            val sortField: ShipmentPositionSortField,
            val orderType: OrderType
        ) : Route

        /** Переход назад по навигационной структуре */
        data object Back : Route

        /** Открыть экран дат розлива */
        data class BottlingDates(
            val shipmentId: Long,
            val positionId: Long
        ) : Route
    }
}
