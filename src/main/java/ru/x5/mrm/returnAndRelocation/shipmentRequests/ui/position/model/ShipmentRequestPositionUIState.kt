package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.model

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestPosition

/**
 * UI состояние экрана позиции фактической отгрузки.
 */
data class ShipmentRequestPositionUIState(

    /**
     * Позиция фактической отгрузки.
     */
    val position: UiShipmentRequestPosition? = null,

    /**
     * Ошибка заполнения полей производства и срока годности.
     */
    val productionExpirationFieldsError: String? = null,

    /**
     * Ошибка заполнения поля даты и времени производства.
     */
    val productionDateTimeFieldError: Boolean = false,

    /**
     * Ошибка заполнения поля даты и времени срока годности.
     */
    val expirationDateTimeFieldError: Boolean = false,

    /**
     * Ошибка заполнения поля брака.
     */
    val defectFieldError: Boolean = false

) {

    /**
     * Holds the starting state shared by every user of this screen model.
     */
    internal companion object {

        /**
         * No position, no error text and every field error flag false. All properties are vals
         * holding null or false here, so one shared instance cannot change.
         */
        internal val DEFAULT_STATE: ShipmentRequestPositionUIState = ShipmentRequestPositionUIState()
    }
}
