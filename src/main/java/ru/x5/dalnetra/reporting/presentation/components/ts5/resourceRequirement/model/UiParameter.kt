/*
 * Describes one parameter row: display name and value strings, plus the unformatted value, which
 * is null by default.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model

data class UiParameter(
    val name: String,
    val value: String,
    val rawValue: Double? = null,
)
