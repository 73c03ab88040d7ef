package io.github.evvenex.internal.logger

internal fun getPlatformStackTrace(throwable: Throwable): String = throwable.stackTraceToString()
