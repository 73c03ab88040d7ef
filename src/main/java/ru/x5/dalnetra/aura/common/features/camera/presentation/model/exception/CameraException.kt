/*
 * A closed set of camera failures. Each subclass wraps only an optional cause, so a when over
 * CameraException can cover every case without an else branch.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.model.exception

/**
 * The message is always null, so callers tell errors apart by subclass, not by text.
 */
sealed class CameraException(
    override val cause: Throwable? = null,
) : Exception(null, cause) {

    class OtherRecoverableException(
        override val cause: Throwable? = null
    ) : CameraException(cause)

    class CameraInUseException(
        override val cause: Throwable? = null
    ) : CameraException(cause)

    class MaxCamerasInUseException(override val cause: Throwable? = null) : CameraException(cause)

    class CameraDisabledException(override val cause: Throwable? = null) : CameraException(cause)

    class CameraFatalException(override val cause: Throwable? = null) : CameraException(cause)

    class StreamConfigException(override val cause: Throwable? = null) : CameraException(cause)

    // Включен режим "Не беспокоить"
    class DoNotDisturbModeEnabledException(override val cause: Throwable? = null) : CameraException(cause)

    // Неизвестная ошибка
    class UnknownException(override val cause: Throwable? = null) : CameraException(cause)
}
