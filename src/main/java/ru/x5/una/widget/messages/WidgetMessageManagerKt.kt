/*
 * Exposes a message manager through a composition local and creates one that is restored after
 * recreation through the saver.
 */
@file:JvmName("WidgetMessageManagerKt")

package ru.x5.una.widget.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Reading this with no provider throws instead of yielding null.
 */
val LocalMessageManager = staticCompositionLocalOf<MessageManager?> {
    error("Message manager is not provided for widget")
}

@Composable
fun rememberWidgetMessageManager(): MessageManager = rememberSaveable(saver = messageManagerSaver()) {
    WidgetMessageManager()
}
