/*
 * Records microphone audio into an AAC/MPEG-4 temp file in the app cache and publishes a live
 * loudness level while recording. startRecording creates the file and recorder, then starts a
 * background thread that samples amplitude into a state flow. stopRecording, cancelRecording and
 * cleanup end that loop through isRecording, wait for the thread, then release the recorder.
 * stopRecording returns the path and keeps the file, while cancel and failure cleanup delete it.
 */
package ru.x5.aura.support.features.aichat.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import co.touchlab.kermit.Logger
import java.io.File
import java.lang.reflect.Method
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.x5.aura.support.features.aichat.data.platform.AudioRecorder

class AndroidAudioRecorder : AudioRecorder {

    private var mediaRecorder: MediaRecorder? = null
    private var outputFile: File? = null
    /**
     * Volatile so the polling thread sees the false written by stop, cancel or cleanup and leaves
     * its loop.
     */
    @Volatile
    private var isRecording = false
    private var amplitudeThread: Thread? = null

    /**
     * Starts at 0 and is reset to 0 on cancel or cleanup; stopRecording leaves the last sampled
     * value in place.
     */
    private val _amplitudeFlow = MutableStateFlow(0f)

    // Application context obtained reflectively from the current ActivityThread
    @get:SuppressLint("PrivateApi")
    private val context: Context
        get() {
            val contextClass = Class.forName("android.app.ActivityThread")
            val method: Method = contextClass.getDeclaredMethod("currentActivityThread")
            val activityThread = method.invoke(null)
            val app = activityThread.javaClass.getMethod("getApplication").invoke(activityThread) as Context
            return app.applicationContext
        }

    @Suppress("InlinedApi")
    override suspend fun startRecording() = suspendCoroutine<Unit> { continuation ->
        val ctx = context

        // Checked before any file or recorder is created, so a denied permission leaves no state
        // to undo.
        if (ctx.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("RECORD_AUDIO permission not granted")
        }

        try {
            // The timestamp varies the prefix per call; createTempFile still adds its own unique
            // part before .m4a.
            outputFile = File.createTempFile(
                "voice_message_${System.currentTimeMillis()}",
                ".m4a",
                ctx.cacheDir
            )

            // MediaRecorder needs this setter order: source, then format, then encoder and its
            // settings, then the output file, all before prepare and start.
            mediaRecorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioEncodingBitRate(96000)
                setAudioSamplingRate(44100)
                setOutputFile(outputFile?.absolutePath)

                prepare()
                start()
            }

            isRecording = true

            // Polls the recorder and publishes the amplitude normalized to 0..1
            amplitudeThread = Thread {
                while (isRecording) {
                    try {
                        val maxAmplitude = mediaRecorder?.maxAmplitude ?: 0
                        val normalized = if (maxAmplitude > 0) {
                            // maxAmplitude gives the peak since its previous call, so each 100 ms
                            // tick reports that window; for example, 16384 becomes about 0.5.
                            maxAmplitude / 32767f
                        } else 0f

                        _amplitudeFlow.value = normalized
                        Thread.sleep(100)
                    } catch (e: Exception) {
                        break
                    }
                }
            }.apply { start() }

            continuation.resume(Unit)
        } catch (e: Exception) {
            cleanup()
            throw e
        }
    }

    override suspend fun stopRecording(): String = suspendCoroutine { continuation ->
        try {
            isRecording = false
            // Waits up to 2000 ms so the thread stops reading maxAmplitude before the recorder is
            // stopped and released.
            amplitudeThread?.join(2000)

            mediaRecorder?.apply {
                stop()
                release()
            }
            mediaRecorder = null

            val path = outputFile?.absolutePath
            outputFile = null
            continuation.resume(path ?: throw IllegalStateException("Recording file not found"))
        } catch (e: Exception) {
            cleanup()
            throw e
        }
    }

    override suspend fun cancelRecording() {
        try {
            isRecording = false
            amplitudeThread?.join(2000)
            try {
                // Stop errors are logged and swallowed so that release and the finally block still
                // run.
                mediaRecorder?.stop()
            } catch (e: Exception) {
                Logger.e(e.toString())
            }
            mediaRecorder?.release()
            mediaRecorder = null
        } catch (e: Exception) {
            Logger.e(e.toString())
        } finally {
            outputFile?.delete()
            outputFile = null
            _amplitudeFlow.value = 0f
        }
    }

    override val amplitudeFlow: Flow<Float> = _amplitudeFlow

    /**
     * Shared failure path. Unlike stopRecording it skips stop and only releases, and each step is
     * guarded so one failure does not block the rest.
     */
    private fun cleanup() {
        try {
            isRecording = false
            amplitudeThread?.join(2000)
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
        try {
            mediaRecorder?.release()
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
        mediaRecorder = null
        outputFile?.delete()
        outputFile = null
        _amplitudeFlow.value = 0f
    }
}
