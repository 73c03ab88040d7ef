/*
 * Display model for the details screen, where actionUrl is optional and defaults to null.
 */
package ru.x5.dalnetra.aura.features.notifications.details.presentation.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
@Stable
data class UiNotificationDetails(
    val title: String,
    val text: String,
    val actionUrl: String? = null,
)
