/*
 * Declares voice recording. Here startRecording lists IO and reflective exceptions it may throw,
 * stopRecording yields a nullable String, cancelRecording returns nothing, and amplitude arrives
 * as a Flow of Float.
 */
package ru.x5.aura.support.features.aichat.domain.repository

import kotlinx.coroutines.flow.Flow
import java.io.IOException
import java.lang.reflect.InvocationTargetException

interface AudioRecorderRepository {

    @Throws(
        IOException::class,
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    suspend fun startRecording()

    suspend fun stopRecording(): String?

    suspend fun cancelRecording()

    fun getAmplitudeFlow(): Flow<Float>
}
