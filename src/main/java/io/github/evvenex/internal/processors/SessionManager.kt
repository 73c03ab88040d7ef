package io.github.evvenex.internal.processors

import kotlin.uuid.Uuid

/**
 * One session per process: every log, request and exception recorded in it carries this id.
 */
internal object SessionManager {
    private val sessionId: String = Uuid.random().toString()

    fun getSessionId(): String = sessionId
}
