package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason.model

import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model.RecountReason

sealed class RecountReasonUIEvent {
    data object Init : RecountReasonUIEvent()

    /**
     * Пользователь выбрал причину
     * @param reason причина пересчета
     */
    class ReasonChosen(val reason: RecountReason) : RecountReasonUIEvent()

    /**
     * Выполнить переход после выбора причины пересчета
     * @param isShowIdentifyVerificationDialog показать ли диалог идентификации/верификации
     */
    class Continue(val isShowIdentifyVerificationDialog: Boolean) : RecountReasonUIEvent()

    /**
     * Sent after successful authorisation, alongside the Login route event.
     */
    data object GkAuthSuccess: RecountReasonUIEvent()

    data object BackClick : RecountReasonUIEvent()

    /**
     * Answers to the dialog opened by ShowIdentifyVerificationDialog: confirm or dismiss
     * verification.
     */
    data object OnConfirmVerificationClick : RecountReasonUIEvent()
    data object OnNegativeVerificationClick : RecountReasonUIEvent()
}
