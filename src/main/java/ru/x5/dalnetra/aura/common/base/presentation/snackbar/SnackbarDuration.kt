package ru.x5.dalnetra.aura.common.base.presentation.snackbar

/**
 * Durations in milliseconds. Indefinite is the largest Long, so no finite delay exceeds it.
 */
enum class SnackbarDuration(internal val millis: Long) {
    Short(4_000L),
    Long(10_000L),
    // The entry named Long shadows the type name here, so the full name is needed
    Indefinite(kotlin.Long.MAX_VALUE)
}
