package ru.x5.dalnetra.features.fivePost.inventory.domain.model

/**
 * Действие после сканирования посылки в инвентаризации:
 * Obtain - автоматический Obtain,
 * Отображение сообщения о статусе (ShowMessage(messageText))
 */
sealed class ScanParcelAction {

    /**
     * Equality compares the message text, so two ShowMessage values with the same text are equal.
     */
    data class ShowMessage(
        val message: String,
    ) : ScanParcelAction()

    /**
     * Carries no data, so every Obtain result is this one instance and can be matched by identity.
     */
    data object Obtain : ScanParcelAction()
}
