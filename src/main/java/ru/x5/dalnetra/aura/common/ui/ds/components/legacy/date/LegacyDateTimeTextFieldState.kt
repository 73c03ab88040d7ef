/*
 * Models a date-time text field as either holding no value or holding one LocalDateTime.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date

import kotlinx.datetime.LocalDateTime

/**
 * Legacy date-time text field state model.
 */
sealed interface LegacyDateTimeTextFieldState {
    data object Empty : LegacyDateTimeTextFieldState
    data class Value(val dateTime: LocalDateTime) : LegacyDateTimeTextFieldState
}
