/*
 * Holds a start and end Float pair, marked @Immutable so Compose treats it as stable.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model

import androidx.compose.runtime.Immutable

@Immutable
data class UiTargetRange(
    val start: Float,
    val end: Float,
)
