/*
 * Passes starting, stopping and cancelling a recording, and the amplitude stream, straight to the
 * one recorder obtained from getAudioRecorder.
 */
package ru.x5.aura.support.features.aichat.data.repository

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.flow.Flow
import ru.x5.aura.support.features.aichat.data.getAudioRecorder
import ru.x5.aura.support.features.aichat.domain.repository.AudioRecorderRepository

class AudioRecorderRepositoryImpl : AudioRecorderRepository {

    /**
     * Created when the repository is constructed and shared by every call.
     */
    private val audioRecorder = getAudioRecorder()

    /**
     * Nothing here catches these, so failures from the recorder's startRecording reach the caller.
     */
    @Throws(
        IOException::class,
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    override suspend fun startRecording() {
        audioRecorder.startRecording()
    }

    /**
     * Returns the recorder's result unchanged, including null.
     */
    override suspend fun stopRecording(): String? {
        return audioRecorder.stopRecording()
    }

    override suspend fun cancelRecording() {
        audioRecorder.cancelRecording()
    }

    override fun getAmplitudeFlow(): Flow<Float> {
        return audioRecorder.amplitudeFlow
    }
}
