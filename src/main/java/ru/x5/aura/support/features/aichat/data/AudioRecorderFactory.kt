/*
 * Supplies the Android microphone recorder as the platform AudioRecorder, creating a new one on
 * each call.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.aura.support.features.aichat.data

import ru.x5.aura.support.features.aichat.data.platform.AudioRecorder

internal actual fun getAudioRecorder(): AudioRecorder = AndroidAudioRecorder()
