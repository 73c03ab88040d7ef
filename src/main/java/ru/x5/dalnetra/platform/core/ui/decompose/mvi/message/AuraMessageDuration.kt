/*
 * Preset display times for a message, in milliseconds.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

enum class AuraMessageDuration(internal val durationMillis: Long) {
    Short(4000L),
    Long(10000L),
    Indefinite(kotlin.Long.MAX_VALUE);
}
