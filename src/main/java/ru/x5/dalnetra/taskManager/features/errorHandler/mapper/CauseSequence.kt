/*
 * Walks a throwable's cause chain with a depth cap, so cyclic or very deep chains stop after 32
 * entries, and picks a fallback Exception from it.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler.mapper

import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

private const val MAX_CAUSE_DEPTH = 32

// Yields this throwable and its chain of causes, at most MAX_CAUSE_DEPTH entries.
internal fun Throwable.causeSequence(): Sequence<Throwable> = sequence {
    var current: Throwable? = this@causeSequence
    repeat(MAX_CAUSE_DEPTH) {
        val throwable = current ?: return@sequence
        yield(throwable)
        current = throwable.cause
    }
}

/**
 * Prefers the first HttpClientException in the chain; otherwise the throwable itself, wrapped when
 * it is not an Exception.
 */
internal fun Throwable.toPlatformFallbackException(): Exception =
    causeSequence()
        .filterIsInstance<HttpClientException>()
        .firstOrNull() as? Exception
        ?: asException()

internal fun Throwable.asException(): Exception = this as? Exception ?: Exception(this)
