/*
 * Pairs a badge's string resource id with the Compose Color used for its text.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.ui.graphics.Color

internal data class BadgeStyle(val resourceId: String, val textColor: Color)
