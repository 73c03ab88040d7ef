/*
 * Holds a single composable lambda whose body is empty, so it renders nothing.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CustomAiChatMultilineTextFieldKt` {
    internal val `lambda$407466667`: @Composable () -> Unit = {}
}
