/*
 * Drives the mark-code (DataMatrix) and barcode scanning flow for one return position as a small
 * state machine. State is not held here; every read and write goes through the getState and
 * setState lambdas. addCis, addEan and saveEanBlock all funnel into doRequest, which records the
 * request in lastCisInfo, calls the use case and then marks the state COMPLETED. If the call
 * throws, COMPLETED is skipped. handleError turns known error codes into new statuses, relying on
 * the lastCisInfo saved before the failed call.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.features.goodsreturn.domain.model.CisInfo
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnCisReasonCode
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.MarkCisGoodsReturnPositionUseCase
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

/**
 * Контроллер логики сканирования КИЗ для позиции возврата.
 */
public class GoodsReturnCisScanController(
    private val documentId: Long,
    private val positionId: Long,
    private val markCisUseCase: MarkCisGoodsReturnPositionUseCase,
    private val getState: () -> CisState,
    private val setState: (CisState) -> Unit,
) {

    /**
     * Header style derived from a status by Status.headerMessageType.
     */
    public enum class HeaderMessageType {
        SUCCESS,
        WARNING,
        INFO,
    }

    /**
     * Состояние сканирования.
     *
     * @property lastCisInfo Данные, по которым делался последний запрос.
     */
    public data class CisState(
        val status: Status = Status.WAITING_CIS_OR_GOODS_BARCODE,
        val message: String? = null,
        val eanBlock: EanBlock? = null,
        val lastCisInfo: CisInfo? = null,
    ) {
        /**
         * True only in the status that handleError sets for the production-date error code.
         */
        val isProductionBlockVisible: Boolean
            get() = status == Status.WAITING_CIS_OR_PRODUCTION_DATE
    }

    /**
     * quantity starts at 1 and is nullable so the user can clear the field.
     */
    public data class EanBlock(
        val ean: String,
        val productionDate: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
        val quantity: Int? = 1,
    )

    /**
     * canScanCis gates addCis and canScanEan gates addEan; isFinal is not read in this class.
     */
    public  enum class Status(
        val canScanCis: Boolean,
        val canScanEan: Boolean,
        val isFinal: Boolean,
    ) {
        /**
         * Only the default and production-date statuses accept a barcode. COMPLETED accepts
         * nothing, so scans are ignored until reset.
         */
        WAITING_CIS_OR_GOODS_BARCODE(canScanCis = true, canScanEan = true, isFinal = false),
        WAITING_CIS_ONLY_DEFAULT(canScanCis = true, canScanEan = false, isFinal = false),
        WAITING_CIS_AFTER_ERROR(canScanCis = true, canScanEan = false, isFinal = false),
        WAITING_CIS_OR_PRODUCTION_DATE(canScanCis = true, canScanEan = true, isFinal = false),
        COMPLETED(canScanCis = false, canScanEan = false, isFinal = true),
        ;

        /**
         * Exhaustive over all five statuses, so adding a status forces a choice of header type
         * here.
         */
        fun headerMessageType(): HeaderMessageType =
            when (this) {
                COMPLETED -> HeaderMessageType.SUCCESS
                WAITING_CIS_OR_PRODUCTION_DATE, WAITING_CIS_ONLY_DEFAULT, WAITING_CIS_AFTER_ERROR -> HeaderMessageType.WARNING
                WAITING_CIS_OR_GOODS_BARCODE -> HeaderMessageType.INFO
            }
    }

    /**
     * Обработать сканирование DataMatrix (КИЗ).
     *
     * Функция ничего не делает, если в текущем статусе нельзя сканировать КИЗ.
     */
    public suspend fun addCis(cis: String) {
        // Disallowed scans are dropped silently, with no state change and no request.
        if (!getState().status.canScanCis) return

        // Only cis is set; the barcode, date and quantity keep CisInfo's defaults.
        doRequest(CisInfo(cis = cis))
    }

    /**
     * Обработать сканирование штрих-кода.
     *
     * Функция ничего не делает, если в текущем статусе нельзя сканировать штрих-код.
     */
    public suspend fun addEan(ean: String) {
        if (!getState().status.canScanEan) return

        doRequest(CisInfo(ean = ean))
    }

    /**
     * Изменить дату производства, введённую пользователем.
     */
    public fun setProductionDate(date: HaloDateTextFieldState) {
        // Despite its name, this holds the whole CisState, not the block.
        val eanBlock = getState()
        if (eanBlock.status != Status.WAITING_CIS_OR_PRODUCTION_DATE) return

        // If there is no block, copy yields null and the state keeps no block.
        val newEanBlock = eanBlock.eanBlock?.copy(productionDate = date)

        setState(eanBlock.copy(eanBlock = newEanBlock))
    }

    /**
     * Изменить количество, введённое пользователем.
     */
    public fun setQuantity(quantity: Int?) {
        val eanBlock = getState()
        if (eanBlock.status != Status.WAITING_CIS_OR_PRODUCTION_DATE) return

        val newEanBlock = eanBlock.eanBlock?.copy(quantity = quantity)

        setState(eanBlock.copy(eanBlock = newEanBlock))
    }

    /**
     * Завершить обработку Штрих-кода, переданную от сотрудника.
     *
     * Обработка заключается в отправке запроса.
     *
     * Функция ничего не делает, если блока штрих-кода нет или статус не ожидает дату производства.
     */
    public suspend fun saveEanBlock() {
        val currentState = getState()

        val eanBlock = currentState.eanBlock ?: return

        // Both checks simply return, so a call in any other situation sends nothing.
        if (currentState.status != Status.WAITING_CIS_OR_PRODUCTION_DATE) return

        // Only the Date variant yields a date; Empty or any other field state sends null.
        val date = (eanBlock.productionDate as? HaloDateTextFieldState.Date)?.date

        doRequest(CisInfo(ean = eanBlock.ean, productionDate = date, quantity = eanBlock.quantity))
    }

    /**
     * Сбросить состояние до дефолтного.
     */
    public fun reset() {
        // Also clears lastCisInfo, message and the barcode block.
        setState(CisState())
    }

    /**
     * Запомнить данные запроса, отправить их и перевести состояние в завершённое.
     */
    private suspend fun doRequest(cisInfo: CisInfo) {
        // Saved before the call so handleError can still read the barcode if the request fails.
        setState(getState().copy(lastCisInfo = cisInfo))

        markCisUseCase(documentId = documentId, positionId = positionId, cisInfo = cisInfo)

        // Re-reads state instead of reusing the earlier snapshot, so changes made while suspended
        // are kept.
        setState(getState().copy(status = Status.COMPLETED, message = null, eanBlock = null))
    }

    /**
     * Обработать ошибку.
     *
     * @return true, если ошибка обработана.
     */
    public fun handleError(error: GkErrorData): Boolean {
        val currentState = getState()

        when (error.errorCode) {
            "SHIPMENT_ENTER_PRODUCTION_DATE_OR_SCAN_DM" -> {
                // A request that carried only a mark code has no ean, so the error stays unhandled
                // and the state is unchanged.
                val ean = currentState.lastCisInfo?.ean ?: return false

                // A fresh block replaces any earlier one, so a previously entered date is lost and
                // quantity returns to 1.
                val newState =
                    currentState.copy(
                        status = Status.WAITING_CIS_OR_PRODUCTION_DATE,
                        eanBlock = EanBlock(ean = ean),
                        message = error.errorMessage,
                    )

                setState(newState)

                return true
            }

            "NEED_SCAN_MARK_ERROR" -> {
                // WAITING_CIS_ONLY_DEFAULT has the same flags and header type as
                // WAITING_CIS_AFTER_ERROR; the two differ only as enum values.
                val newState =
                    currentState.copy(
                        status = Status.WAITING_CIS_ONLY_DEFAULT,
                        message = error.errorMessage,
                        eanBlock = null,
                    )

                setState(newState)

                return true
            }

            "NEED_MOBILE_SCAN_MARK_ERROR" -> {
                val newState =
                    currentState.copy(
                        status = Status.WAITING_CIS_AFTER_ERROR,
                        message = error.errorMessage,
                        eanBlock = null,
                    )
                setState(newState)

                return true
            }

            in GoodsReturnCisReasonCode.NO_NEXT_STAMP_CODES -> {
                setState(currentState.copy(message = error.errorMessage))
                return true
            }

            else -> return false
        }
    }
}
