/*
 * Base exception that carries string extras. A null message falls back to the cause's message.
 */
package ru.x5.dalnetra.platform.common.exceptions

sealed class AuraException(
    message: String?,
    cause: Throwable?,
    val extras: Map<String, String> = emptyMap()
) : Exception(message ?: cause?.message, cause)
