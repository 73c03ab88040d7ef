/*
 * Tracks the scan state of one shipment position: scanning a CIS code or goods barcode (EAN) and,
 * when the server asks for it, entering a production date and quantity for that EAN. The state
 * lives outside the controller and is read and written through the getState and setState lambdas,
 * so each method takes a fresh snapshot before it copies it. Scans and the EAN block save all go
 * through doRequest, which stores the CisInfo it sends, calls the use case and then sets
 * COMPLETED. If the call throws, the exception leaves doRequest before COMPLETED is set.
 * handleError receives error data separately and maps known codes to new statuses, using the
 * stored CisInfo to open the EAN block.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.CisInfo
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.MarkCisShipmentPositionUseCase
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

/**
 * Контроллер сканирования КИЗ/ШК товара для позиции.
 */
class ShipmentPositionCisScanController(
    private val shipmentId: Long,
    private val positionId: Long,
    private val markCisUseCase: MarkCisShipmentPositionUseCase,
    private val getState: () -> CisState,
    private val setState: (CisState) -> Unit,
) {

    /**
     * Ignored unless the current status allows CIS scans; COMPLETED does not, so after success
     * every scan is dropped until reset.
     */
    suspend fun addCis(cis: String) {
        if (getState().status.canScanCis) {
            doRequest(CisInfo(cis = cis))
        }
    }

    /**
     * Accepted only in WAITING_CIS_OR_GOODS_BARCODE and WAITING_CIS_OR_PRODUCTION_DATE; in the
     * latter a new EAN is sent at once, without the date or quantity typed into the block.
     */
    suspend fun addEan(ean: String) {
        if (getState().status.canScanEan) {
            doRequest(CisInfo(ean = ean))
        }
    }

    /**
     * Edits apply only while the date block is shown; if eanBlock is null, copy yields null and
     * the state is written back unchanged.
     */
    fun setProductionDate(date: HaloDateTextFieldState) {
        val state = getState()
        if (state.status == Status.WAITING_CIS_OR_PRODUCTION_DATE) {
            val eanBlock = state.eanBlock?.copy(productionDate = date)
            setState(state.copy(eanBlock = eanBlock))
        }
    }

    /**
     * A null quantity (empty field) is kept and later sent as is.
     */
    fun setQuantity(quantity: Int?) {
        val state = getState()
        if (state.status == Status.WAITING_CIS_OR_PRODUCTION_DATE) {
            val eanBlock = state.eanBlock?.copy(quantity = quantity)
            setState(state.copy(eanBlock = eanBlock))
        }
    }

    suspend fun saveEanBlock() {
        val state = getState()
        state.eanBlock?.let {
            if (state.status == Status.WAITING_CIS_OR_PRODUCTION_DATE) {
                // Only a filled HaloDateTextFieldState.Date gives a date; Empty or any other field
                // state sends productionDate as null.
                val productionDate = (it.productionDate as? HaloDateTextFieldState.Date)?.date
                doRequest(CisInfo(ean = it.ean, productionDate = productionDate, quantity = it.quantity))
            }
        }
    }

    /**
     * Restores the defaults: WAITING_CIS_OR_GOODS_BARCODE with no message, block or last request.
     */
    fun reset() {
        setState(CisState())
    }

    /**
     * Выполнить запрос на сохранение и обновить состояние
     */
    private suspend fun doRequest(cisInfo: CisInfo) {
        // Обновляем lastCisInfo
        setState(getState().copy(lastCisInfo = cisInfo))

        // Запрос
        markCisUseCase(shipmentId, positionId, cisInfo)

        // Успех - сбрасываем сообщение и переводим в финальный статус
        setState(getState().copy(
            status = Status.COMPLETED,
            message = null,
            eanBlock = null,
        ))
    }

    /**
     * Обработать shipments ошибку и обновить состояние.
     * @return true если ошибка обработана, false если Parent нужно обработать ошибку
     */
    fun handleError(error: GkErrorData): Boolean {
        // Every branch copies this one snapshot, so lastCisInfo survives the change of status.
        val state = getState()

        when (error.errorCode) {
            "NEED_MOBILE_SCAN_MARK_ERROR" -> {
                setState(state.copy(
                    status = Status.WAITING_CIS_AFTER_ERROR,
                    message = error.errorMessage,
                    eanBlock = null,
                ))
                return true
            }

            "SHIPMENT_ENTER_PRODUCTION_DATE_OR_SCAN_DM" -> {
                // The date block opens only if the last request carried an EAN; after a CIS scan
                // ean is null, and returning false leaves the error to the parent.
                val lastCisInfo = state.lastCisInfo ?: return false
                val ean = lastCisInfo.ean ?: return false
                // The new block starts with an empty date and quantity 1, which are the EanBlock
                // defaults.
                setState(state.copy(
                    status = Status.WAITING_CIS_OR_PRODUCTION_DATE,
                    message = error.errorMessage,
                    eanBlock = EanBlock(ean = ean)
                ))
                return true
            }

            "NEED_SCAN_MARK_ERROR" -> {
                setState(state.copy(
                    status = Status.WAITING_CIS_ONLY_DEFAULT,
                    message = error.errorMessage,
                    eanBlock = null,
                ))
                return true
            }

            else -> return false
        }
    }

    /**
     * The default state is the initial one, so CisState() is a fresh start.
     */
    data class CisState(
        val status: Status = Status.WAITING_CIS_OR_GOODS_BARCODE,
        val message: String? = null,
        val eanBlock: EanBlock? = null,
        val lastCisInfo: CisInfo? = null,
    ) {
        /** Видимость блока ввода даты производства */
        val isProductionBlockVisible get() = status == Status.WAITING_CIS_OR_PRODUCTION_DATE
    }

    /**
     * Состояние блока ввода данных для даты производства
     */
    data class EanBlock(
        val ean: String,
        val productionDate: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
        val quantity: Int? = 1,
    )

    /**
     * The flags gate addCis and addEan; isFinal is set only for COMPLETED.
     */
    enum class Status(
        val canScanCis: Boolean = false, // Можно сканировать КИЗ
        val canScanEan: Boolean = false, // Можно сканировать ЕАН
        val isFinal: Boolean = false // Позицию отсканировали
    ) {
        /** Ожидание сканирования КИЗ или ШК товара */
        WAITING_CIS_OR_GOODS_BARCODE(canScanCis = true, canScanEan = true),

        /** Ожидание сканирования только КИЗ */
        WAITING_CIS_ONLY_DEFAULT(canScanCis = true),

        /**
         * Нужно мобильно сканировать КИЗ
         */
        WAITING_CIS_AFTER_ERROR(canScanCis = true),

        /**
         * Кроме КИЗ можно ввести дату производства и количество
         *  после сканирования EAN
         */
        WAITING_CIS_OR_PRODUCTION_DATE(canScanCis = true, canScanEan = true),

        /**
         * Все отсканировали
         */
        COMPLETED(isFinal = true);

        /**
         * Возвращает тип сообщения заголовка по текущему статусу
         */
        fun headerMessageType(): HeaderMessageType = when (this) {
            WAITING_CIS_OR_PRODUCTION_DATE -> HeaderMessageType.WARNING
            // Only the initial status gets INFO; the statuses reached through errors get WARNING.
            WAITING_CIS_OR_GOODS_BARCODE -> HeaderMessageType.INFO
            WAITING_CIS_ONLY_DEFAULT -> HeaderMessageType.WARNING
            WAITING_CIS_AFTER_ERROR -> HeaderMessageType.WARNING
            COMPLETED -> HeaderMessageType.SUCCESS
        }
    }

    enum class HeaderMessageType {
        SUCCESS,
        WARNING,
        INFO
    }
}
