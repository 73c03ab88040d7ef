/*
 * Holds the recording state in a StateFlow and passes start, stop and cancel to the repository. It
 * also exposes the repository's amplitude stream, both raw and throttled. Stopping moves the state
 * to DECODING, and no method here leaves DECODING.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlin.time.Clock

import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingState
import ru.x5.aura.support.features.aichat.domain.repository.AudioRecorderRepository

class VoiceMessageInteractor(
    private val audioRecorderRepository: AudioRecorderRepository,
) {
    private val _recordingState = MutableStateFlow(VoiceRecordingState.IDLE)
    val recordingState: StateFlow<VoiceRecordingState> = _recordingState

    val amplitudeFlow: Flow<Float> = audioRecorderRepository.getAmplitudeFlow()

    // Emits at most one amplitude value every 250 ms
    val throttledAmplitudeFlow: Flow<Float> = flow {
        // Each collector gets its own timer; starting at 0 lets the first value through.
        var lastEmitTime = 0L
        amplitudeFlow.collect { amplitude ->
            val currentTime = Clock.System.now().toEpochMilliseconds()
            // After a value is emitted at 1000 ms, one at 1200 is dropped and one at 1250 is
            // emitted.
            if (currentTime - lastEmitTime >= 250L) {
                emit(amplitude)
                lastEmitTime = currentTime
            }
        }
    }

    suspend fun startRecording() {
        _recordingState.value = VoiceRecordingState.RECORDING
        audioRecorderRepository.startRecording()
    }

    suspend fun stopRecording(): String? {
        val audioPath = audioRecorderRepository.stopRecording()
        _recordingState.value = VoiceRecordingState.DECODING
        return audioPath
    }

    suspend fun cancelRecording() {
        audioRecorderRepository.cancelRecording()
        _recordingState.value = VoiceRecordingState.IDLE
    }
}
