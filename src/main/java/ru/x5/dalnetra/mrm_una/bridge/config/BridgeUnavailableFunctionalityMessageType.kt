package ru.x5.dalnetra.mrm_una.bridge.config

/**
 * Passed to BridgeUnavailableFunctionality.notify to select which unavailability notification is
 * sent.
 */
enum class BridgeUnavailableFunctionalityMessageType {
    /**
     * Функционал в карточки задачи не доступен
     */
    TASK_DETAIL,

    /**
     * Общий функционал не доступен
     */
    GENERAL
}
