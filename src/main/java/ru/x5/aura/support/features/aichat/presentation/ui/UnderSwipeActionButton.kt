/*
 * Pairs composable button content with the callback run on click.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.runtime.Composable

data class UnderSwipeActionButton(
    val content: @Composable () -> Unit,
    val onActionClick: () -> Unit
)
