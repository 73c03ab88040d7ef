package ru.x5.dalnetra.aura.common.telemetry.trace

/**
 * Ключ атрибута span с идентификатором сессии приложения.
 */
const val SPAN_ATTRIBUTE_SESSION_ID: String = "session.id"
