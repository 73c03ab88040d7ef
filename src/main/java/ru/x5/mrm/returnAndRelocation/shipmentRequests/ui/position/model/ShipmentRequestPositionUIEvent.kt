package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.model

import java.time.LocalDateTime

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.ShipmentDefectSelectorScreenResult
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.ShipmentRequestPositionScreenData

/**
 * UI события экрана позиции фактической отгрузки.
 */
sealed class ShipmentRequestPositionUIEvent {

    /**
     * Событие заполнения полей данными.
     */
    class Init(val screenData: ShipmentRequestPositionScreenData) : ShipmentRequestPositionUIEvent()

    /**
     * Событие изменения фактического количества фактической отгрузки.
     */
    class QuantityChange internal constructor(
        val quantity: Float?
    ) : ShipmentRequestPositionUIEvent()

    /**
     * Событие нажатия на кнопку удаления фактической отгрузки.
     */
    data object DeleteClick : ShipmentRequestPositionUIEvent()

    /**
     * Событие нажатия на кнопку корректировки фактического количества фактической отгрузки.
     */
    data object CorrectionClick : ShipmentRequestPositionUIEvent()

    /**
     * Событие нажатия на кнопку ошибки (брака).
     */
    data object DefectClick : ShipmentRequestPositionUIEvent()

    /**
     * Событие выбора ошибки (брака).
     */
    class DefectSelected(val defect: ShipmentDefectSelectorScreenResult.DefectResult) : ShipmentRequestPositionUIEvent()

    /**
     * Событие нажатия на кнопку суммы.
     */
    data object SumClick : ShipmentRequestPositionUIEvent()

    /**
     * Событие изменения даты и времени производства.
     */
    class ProductionDateTimeChanged internal constructor(
        val productionDateTime: LocalDateTime?
    ) : ShipmentRequestPositionUIEvent()

    /**
     * Событие изменения состояния ошибки поля производства.
     */
    class ProductionDateTimeFieldErrorChanged internal constructor(
        val error: Boolean
    ) : ShipmentRequestPositionUIEvent()

    /**
     * Событие изменения даты и времени срока годности.
     */
    class ExpirationDateTimeChanged internal constructor(
        val expirationDateTime: LocalDateTime?
    ) : ShipmentRequestPositionUIEvent()

    /**
     * Событие изменения состояния ошибки поля срока годности.
     */
    class ExpirationDateTimeFieldErrorChanged internal constructor(
        val error: Boolean
    ) : ShipmentRequestPositionUIEvent()

    /**
     * Событие нажатия на кнопку фотографирования.
     */
    data object PhotoClick : ShipmentRequestPositionUIEvent()

    /**
     * Событие нажатия на кнопку "Сохранить".
     */
    data object SaveClick : ShipmentRequestPositionUIEvent()

    /**
     * Событие нажатия на кнопку назад позиции фактической отгрузки.
     */
    internal data object BackClick : ShipmentRequestPositionUIEvent()

    /**
     * Событие успешной авторизации Gk.
     */
    data object GkAuthSuccess : ShipmentRequestPositionUIEvent()

}
