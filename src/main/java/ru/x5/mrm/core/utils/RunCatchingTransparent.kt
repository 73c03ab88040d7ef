package ru.x5.mrm.core.utils

import java.util.concurrent.CancellationException

/**
 * пробрасывает дальше корутиновый [CancellationException]. нужно,
 * если в runCatching используются суспендные функции - без
 * данного метода CancellationException будет "проглочен"
 */
inline fun <T, R> T.runCatchingTransparent(block: T.() -> R): Result<R> =
    runCatching(block).onFailure {
        // Rethrown so a cancelled coroutine stops instead of coming back as a failed Result.
        if (it is CancellationException) throw it
    }
