/*
 * Names the four modes the marked alcohol acceptance screen's UI can be in.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model

enum class UiMarkedAlcoholAcceptanceMode {
    CIS,
    WITHOUT_CIS,
    ENTER_ACTUAL_QUANTITY,
    ENTER_PRODUCTION_DATE
}
