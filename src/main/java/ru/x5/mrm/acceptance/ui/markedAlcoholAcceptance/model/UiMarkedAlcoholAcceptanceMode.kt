/*
 * Four modes the acceptance screen can take; state holds null before one is chosen.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model

enum class UiMarkedAlcoholAcceptanceMode {
    CIS,
    WITHOUT_CIS,
    ENTER_ACTUAL_QUANTITY,
    ENTER_PRODUCTION_DATE
}
