package ru.x5.dalnetra.platform.core.dataStore.secure

import kotlin.text.encodeToByteArray

private const val UNAVAILABLE_RETRY_DELAY_MILLIS: Long = 2_000

/**
 * Four bytes, one per ASCII character.
 */
private val MAGIC_BYTES: ByteArray = "AURA".encodeToByteArray()
