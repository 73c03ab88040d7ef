/*
 * Copies each emitted amplitude into the component's voice recording UI state. While that state is
 * null, the update leaves it null and the value is dropped.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import kotlinx.coroutines.flow.FlowCollector

internal class AmplitudeCollector(
    private val component: DefaultAiChatComponent,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        with(component) {
            updateState {
                it.copy(voiceRecordStateUi = it.voiceRecordStateUi?.copy(voiceRecordingAmplitude = value))
            }
        }
    }
}
