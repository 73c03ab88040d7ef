/*
 * String codes that the notification-type mapper matches raw types against.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.model.mapper

internal const val DANGER_TYPE = "danger"

internal const val WARNING_TYPE = "warning"

internal const val OK_TYPE = "ok"
