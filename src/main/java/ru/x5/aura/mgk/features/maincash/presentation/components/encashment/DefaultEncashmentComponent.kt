package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

/**
 * 30_000 ms is 30 seconds, kept as a Long for millisecond arithmetic.
 */
private const val LOCK_CHECK_MIN_TIMEOUT_IN_MS = 30_000L
