/*
 * Suspend-based audio recording lifecycle (start, stop, cancel) with amplitude readings exposed as
 * a flow.
 */
package ru.x5.aura.support.features.aichat.data.platform

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.flow.Flow

interface AudioRecorder {
    /**
     * The annotation lets Java callers see that starting may fail with I/O or reflection errors.
     */
    @Throws(
        IOException::class,
        ClassNotFoundException::class,
        NoSuchMethodException::class,
        IllegalAccessException::class,
        InvocationTargetException::class
    )
    suspend fun startRecording()
    suspend fun stopRecording(): String?
    suspend fun cancelRecording()
    val amplitudeFlow: Flow<Float>
}
