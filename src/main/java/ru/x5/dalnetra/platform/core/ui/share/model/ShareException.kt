/*
 * Typed share failures: one for saving a file and one for unknown errors, each with an optional
 * cause and a null message.
 */
package ru.x5.dalnetra.platform.core.ui.share.model

sealed class ShareException(override val cause: Throwable? = null) : Exception(null, cause) {
    class SavingFileException(override val cause: Throwable? = null) : ShareException(cause)

    class UnknownException(override val cause: Throwable? = null) : ShareException(cause)
}
