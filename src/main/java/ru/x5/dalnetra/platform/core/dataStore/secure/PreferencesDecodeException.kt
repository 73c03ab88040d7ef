/*
 * Thrown by PreferencesCodec.decode when stored bytes cannot be rebuilt into Preferences.
 */
package ru.x5.dalnetra.platform.core.dataStore.secure

class PreferencesDecodeException(
    message: String,
    cause: Throwable?,
) : RuntimeException(message, cause)
