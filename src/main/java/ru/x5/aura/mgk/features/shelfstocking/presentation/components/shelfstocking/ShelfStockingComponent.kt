package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking

import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Screen contract tying together the state, intents, effects and routes below. Effect has no
 * cases, so this screen emits no one-off effects.
 */
interface ShelfStockingComponent : BaseScreenComponent<
    ShelfStockingComponent.Intent,
    ShelfStockingComponent.State,
    ShelfStockingComponent.Effect,
    ShelfStockingComponent.Route
> {
    /* ----------------------------------------------------------------------
     *   Data
     * ---------------------------------------------------------------------- */

    data class State(
        /** Тип операции размещения товаров (обязательный) */
        val operation: Operation,
        /** Номер приёмного документа (опциональный) */
        val receiptDocumentNumber: String? = null,
        /** Номер паллеты (опциональный) */
        val palletNumber: String? = null,
        /** Признак загрузки новых данных */
        val isLoading: Boolean = false,
        /** Количество размещаемого товара */
        val quantity: Double? = null,
        /** Данные о размещаемом товаре */
        val itemInfo: ItemInfo? = null,
        /** Первое значение пары - сообщение, второе - строковый ресурс */
        val message: Pair<String?, StringResource?>? = null,
        /** Окрас контейнера сообщения */
        val messageColor: MessageColor = MessageColor.INFO,
        val canScanQrTarget: Boolean = false,
        val canScanQrSource: Boolean = false,
        val canInputQuantity: Boolean = false,
        val canOfferPendingDistributionQuantity: Boolean = false,
        /** Название зоны, с которой было взято количество размещаемого товара */
        val previousStoragePlace: String? = null,
        /** Признак успешного подтверждения введенного количества размещаемого товара */
        val isQuantityConfirmed: Boolean = false,
        /** Последний отсканированный штрих-код */
        val lastBarcode: String? = null,
        /** Крестик назад закрывает полностью при успешной привязке */
        val closeOnSuccessfulBinding: Boolean = false
    ) : UiState {
        /** Признак перехода с первого этапа на второй */
        val isSecondStage get() = itemInfo != null

        /** Признак валидности введенного количества размещаемого товара */
        val isQuantityValid get() = (quantity ?: 0.0) > 0

        /** Признак доступности поля ввода количества размещаемого товара на втором этапе */
        val quantityFieldEnabled get() = !isLoading && isSecondStage && canInputQuantity

        /** Признак режима сканирования штрих-кода 1-й зоны (source) */
        val isScanningSourceQr get() =
            isSecondStage && canScanQrSource && previousStoragePlace == null

        /** Признак режима сканирования штрих-кода 2-й зоны (target) */
        val isScanningTargetQr get() =
            isSecondStage && (!canScanQrSource || previousStoragePlace != null)

        /** Признак доступности кнопки сканирования */
        val scanButtonEnabled get() = !isLoading && when {
            // First stage has no itemInfo yet, so scanning is allowed whenever nothing is loading.
            !isSecondStage -> true
            // Source zone is scanned while the second stage has no previousStoragePlace yet. If
            // quantity can be entered, it must be above zero first; a null quantity counts as 0.0
            // and keeps the button disabled.
            isScanningSourceQr -> !canInputQuantity || isQuantityValid
            // Target zone also needs canScanQrTarget, with the same quantity rule. This branch
            // covers every second-stage state the source branch does not, including when
            // canScanQrSource is false.
            isScanningTargetQr -> canScanQrTarget && (!canInputQuantity || isQuantityValid)
            else -> false
        }
    }

    /* ----------------------------------------------------------------------
     *   Effect
     * ---------------------------------------------------------------------- */

    sealed interface Effect: UiEffect

    /* ----------------------------------------------------------------------
     *   Intent
     * ---------------------------------------------------------------------- */

    sealed interface Intent : UiIntent {
        /**
         * Carries the raw barcode text from the scanner.
         */
        data class BarcodeScanned(val barcode: String) : Intent
        data object Scan : Intent
        /**
         * Null is allowed so the field can be empty; isQuantityValid then treats it as zero.
         */
        data class QuantityChanged(val quantity: Double?) : Intent
        data object BackClick : Intent
    }

    /* ----------------------------------------------------------------------
     *   Route
     * ---------------------------------------------------------------------- */

    sealed interface Route : UiRoute {
        data object Scan : Route
        data object Back : Route
        /**
         * Separate from Back so that a successful binding can close the whole flow.
         */
        data object BindingSucceeded : Route
    }
}
