/*
 * Wraps a UiParameter list in a class that Compose treats as stable through @Immutable.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model

import androidx.compose.runtime.Immutable

@Immutable
data class UiResourceParameters(
    val parameters: List<UiParameter>,
)
