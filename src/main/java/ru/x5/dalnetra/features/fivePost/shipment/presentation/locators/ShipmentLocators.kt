/*
 * Holds the string identifiers for the shipment screen's content and its age confirmation dialog,
 * grouped under one object; each value is prefixed with the name of the screen or dialog it
 * belongs to.
 */
package ru.x5.dalnetra.features.fivePost.shipment.presentation.locators

object ShipmentLocators {
    const val SCREEN = "ShipmentScreenContent_Screen"
    const val FINISH_BUTTON = "ShipmentScreenContent_FinishButton"
    const val BACK_BUTTON = "ShipmentScreenContent_BackButton"
    const val SCAN_BUTTON = "ShipmentScreenContent_ScanButton"

    /**
     * Identifiers for the age confirmation dialog all share the "ShipmentAgeConfirmation_" prefix.
     */
    const val AGE_CONFIRMATION_SCREEN = "ShipmentAgeConfirmation_Screen"
    const val AGE_BACK_BUTTON = "ShipmentAgeConfirmation_BackButton"
    const val AGE_MIN_BIRTH_DATE = "ShipmentAgeConfirmation_MinBirthDate"
    const val AGE_ACCEPT_BUTTON = "ShipmentAgeConfirmation_AcceptButton"
    const val AGE_REJECT_BUTTON = "ShipmentAgeConfirmation_RejectButton"
    const val AGE_WARNING = "ShipmentAgeConfirmation_Warning"
    const val AGE_RESPONSIBILITY = "ShipmentAgeConfirmation_Responsibility"
}
