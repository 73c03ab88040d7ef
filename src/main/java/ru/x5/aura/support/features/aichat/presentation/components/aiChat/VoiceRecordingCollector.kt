/*
 * Copies each voice recording state emitted by a flow into the component's UI state, together with
 * the feature flag fixed when the collector is created.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingState

internal class VoiceRecordingCollector(
    private val component: DefaultAiChatComponent,
    private val voiceRecordIsEnabled: Boolean
) : FlowCollector<VoiceRecordingState> {
    override suspend fun emit(value: VoiceRecordingState) {
        Logger.e( "VOICE REC STATE UI 1: $value")

        with(component) {
            updateState {
                // The first emission creates the UI state from the flag and value when none
                // exists. Later emissions replace only these two fields and keep the others, such
                // as the amplitude.
                it.copy(
                    voiceRecordStateUi = it.voiceRecordStateUi?.copy(featureEnabled = voiceRecordIsEnabled, voiceRecordingState = value)
                        ?: AiChatComponent.VoiceRecordingStateUI(voiceRecordIsEnabled, value)
                )
            }
        }
    }
}
