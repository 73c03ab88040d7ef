package ru.x5.dalnetra.mrm_una.bridge.config

/**
 * Уведомление о недоступной функциональности.
 */
interface BridgeUnavailableFunctionality {

    /**
     * Отправить уведомление.
     */
    fun notify(messageType: BridgeUnavailableFunctionalityMessageType)
}
