/*
 * Passes the bridge's reports of an unavailable feature to the app's
 * SendUnavailableFeatureEventUseCase, after mapping the bridge's message type onto the use case's
 * own message type.
 */
package ru.x5.dalnetra.aura.app.bridge

import ru.x5.dalnetra.aura.features.unavailable.domain.usecase.SendUnavailableFeatureEventUseCase
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeUnavailableFunctionality
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeUnavailableFunctionalityMessageType

internal class MrmUnaBridgeUnavailableFunctionality(
    private val sendUnavailableFeatureEventUseCase: SendUnavailableFeatureEventUseCase
) : BridgeUnavailableFunctionality {

    override fun notify(messageType: BridgeUnavailableFunctionalityMessageType) {
        sendUnavailableFeatureEventUseCase(asFeatureType(messageType))
    }

    /**
     * A when expression with no else branch, so adding a bridge message type stops compilation
     * here until that type is mapped.
     */
    private fun asFeatureType(bridgeMessageType: BridgeUnavailableFunctionalityMessageType): SendUnavailableFeatureEventUseCase.MessageType = when (bridgeMessageType) {
        BridgeUnavailableFunctionalityMessageType.TASK_DETAIL -> SendUnavailableFeatureEventUseCase.MessageType.TASK_DETAIL
        BridgeUnavailableFunctionalityMessageType.GENERAL -> SendUnavailableFeatureEventUseCase.MessageType.GENERAL
    }
}
