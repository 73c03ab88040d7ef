package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model

/**
 * Тип заявки на отгрузку
 */
enum class UiShipmentType {
    /**
     * valueOf and name() use this exact spelling; renaming a constant changes both.
     */
    RL,
    FK;
}
