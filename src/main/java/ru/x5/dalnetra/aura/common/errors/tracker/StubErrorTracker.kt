/*
 * Satisfies ErrorTracker without sending anything: both overloads ignore their input and return an
 * empty string.
 */
package ru.x5.dalnetra.aura.common.errors.tracker

/**
 * NO-OP реализация для [ErrorTracker]
 */
class StubErrorTracker : ErrorTracker {
    override suspend fun sendError(
        throwable: Throwable,
        extras: Map<String, String>
    ): String = ""

    override suspend fun sendError(message: String): String = ""
}
