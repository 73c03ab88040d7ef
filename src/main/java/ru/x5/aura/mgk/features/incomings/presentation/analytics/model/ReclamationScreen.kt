/*
 * Defines a closed set of singleton screen identifiers, one per reclamation screen, each
 * overriding the name inherited from Screen with a fixed uppercase string. Nothing here holds
 * state or logic, so callers only pick an object and read its name. The 22 name strings are all
 * distinct, so a screen can be told apart by its name alone.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

/**
 * Being sealed, every subclass must sit in this package and module, so a when over
 * ReclamationScreen can be exhaustive without an else branch; adding a screen makes such a when
 * fail to compile until it is handled.
 */
sealed class ReclamationScreen : Screen() {

    /**
     * As a data object, toString yields the object name "ReclamationCreation", not the name value,
     * so code must read name to get "RECLAMATION_CREATION".
     */
    data object ReclamationCreation : ReclamationScreen() {
        override val name: String = "RECLAMATION_CREATION"
    }

    data object ReclamationSelectType : ReclamationScreen() {
        override val name: String = "RECLAMATION_SELECT_TYPE"
    }

    data object ReclamationIncomingsList : ReclamationScreen() {
        override val name: String = "RECLAMATION_INCOMINGS_LIST"
    }

    data object ReclamationAttachments : ReclamationScreen() {
        override val name: String = "RECLAMATION_ATTACHMENTS"
    }

    data object ReclamationAttachmentInfo : ReclamationScreen() {
        override val name: String = "RECLAMATION_ATTACHMENT_INFO"
    }

    data object ReclamationMarkedPositionScan : ReclamationScreen() {
        override val name: String = "RECLAMATION_MARKED_POSITION_SCAN"
    }

    data object ReclamationQuantityPositions : ReclamationScreen() {
        override val name: String = "RECLAMATION_QUANTITY_POSITIONS"
    }

    data object ReclamationQuantityPositionCount : ReclamationScreen() {
        override val name: String = "RECLAMATION_QUANTITY_POSITION_COUNT"
    }

    data object ReclamationQuantityPositionAlcoholBoxes : ReclamationScreen() {
        override val name: String = "RECLAMATION_QUANTITY_POSITION_ALCOHOL_BOXES"
    }

    data object ReclamationAlcoholBox : ReclamationScreen() {
        override val name: String = "RECLAMATION_ALCOHOL_BOX"
    }

    data object ReclamationAddExciseAlcoholStamp : ReclamationScreen() {
        override val name: String = "RECLAMATION_ADD_EXCISE_ALCOHOL_STAMP"
    }

    data object ReclamationDeleteTobaccoStamp : ReclamationScreen() {
        override val name: String = "RECLAMATION_DELETE_TOBACCO_STAMP"
    }

    data object ReclamationQualityPositions : ReclamationScreen() {
        override val name: String = "RECLAMATION_QUALITY_POSITIONS"
    }

    data object ReclamationQualityCreatePosition : ReclamationScreen() {
        override val name: String = "RECLAMATION_QUALITY_CREATE_POSITION"
    }

    data object ReclamationInfo : ReclamationScreen() {
        override val name: String = "RECLAMATION_INFO"
    }

    data object ReclamationList : ReclamationScreen() {
        override val name: String = "RECLAMATION_LIST"
    }

    data object ReclamationPallets : ReclamationScreen() {
        override val name: String = "RECLAMATION_PALLETS"
    }

    data object ReclamationPalletSelection : ReclamationScreen() {
        override val name: String = "RECLAMATION_PALLET_SELECTION"
    }

    /**
     * Unlike the rest, this string starts with "RECLAMATIONS_" rather than "RECLAMATION_", so a
     * prefix check for "RECLAMATION_" is false for it.
     */
    data object ReclamationsHome : ReclamationScreen() {
        override val name: String = "RECLAMATIONS_HOME"
    }

    data object ReclamationQualityPositionInfo : ReclamationScreen() {
        override val name: String = "RECLAMATION_QUALITY_POSITION_INFO"
    }

    data object ReclamationAdditionalMenu : ReclamationScreen() {
        override val name: String = "RECLAMATION_ADDITIONAL_MENU"
    }

    data object ReclamationDefectCharacteristicSelect : ReclamationScreen() {
        override val name: String = "RECLAMATION_DEFECT_CHARACTERISTIC_SELECT"
    }
}
