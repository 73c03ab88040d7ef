package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.tts_error_engine_unavailable
import talvonia.aichat.presentation.generated.resources.tts_error_initialization_failed
import talvonia.aichat.presentation.generated.resources.tts_error_platform_not_supported
import talvonia.aichat.presentation.generated.resources.tts_error_synthesis_failed
import talvonia.aichat.presentation.generated.resources.tts_error_voice_data_missing
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechError

/**
 * Welcome message ids are cut down to their first parts so analytics sees one stable id.
 */
internal fun String.asAnalyticsMessageId(): String =
    if (startsWith(WELCOME_MESSAGE_ID_PREFIX)) {
        // For example, "welcome-abc-42" splits into welcome, abc and 42, and comes back as
        // "welcome-abc". An id with two or fewer parts comes back unchanged.
        split(MESSAGE_ID_SEPARATOR)
            .take(WELCOME_MESSAGE_ID_PARTS)
            .joinToString(MESSAGE_ID_SEPARATOR)
    } else {
        // Non-welcome ids go to analytics as they are.
        this
    }

/**
 * Analytics receives these strings. With no else branch, a new SpeechError case will not compile
 * until it is mapped here.
 */
internal fun SpeechError.analyticsReason(): String =
    when (this) {
        SpeechError.EngineUnavailable -> "ENGINE_UNAVAILABLE"
        SpeechError.InitializationFailed -> "INITIALIZATION_FAILED"
        SpeechError.VoiceDataMissing -> "VOICE_DATA_MISSING"
        SpeechError.SynthesisFailed -> "SYNTHESIS_FAILED"
        SpeechError.PlatformNotSupported -> "PLATFORM_NOT_SUPPORTED"
    }

/**
 * The user-facing text for each error.
 */
internal fun SpeechError.messageResource(): StringResource =
    when (this) {
        SpeechError.EngineUnavailable -> Res.string.tts_error_engine_unavailable
        SpeechError.InitializationFailed -> Res.string.tts_error_initialization_failed
        SpeechError.VoiceDataMissing -> Res.string.tts_error_voice_data_missing
        SpeechError.SynthesisFailed -> Res.string.tts_error_synthesis_failed
        SpeechError.PlatformNotSupported -> Res.string.tts_error_platform_not_supported
    }

private const val MESSAGE_ID_SEPARATOR = "-"
private const val WELCOME_MESSAGE_ID_PREFIX = "welcome-"
/**
 * Keeps the prefix word and the part after it.
 */
private const val WELCOME_MESSAGE_ID_PARTS = 2
