/*
 * Keeps three fixed-argument calls of DocumentHeader as composable lambdas with a FlowColumnScope
 * receiver, so each can only be invoked inside such a scope. The three range from every argument
 * filled in down to blank strings and a zero count.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.copmponents

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

internal val documentHeaderFullPreview: @Composable FlowColumnScope.() -> Unit = {
    DocumentHeader(
        "17.08.2026 10:30",
        "0001234567",
        42,
        "Иванов Иван Иванович",
        "Директор магазина",
        null,
    )
}

/**
 * Uses the same first two strings as the full variant, a count of 5, and null for the three
 * trailing arguments.
 */
internal val documentHeaderShortPreview: @Composable FlowColumnScope.() -> Unit = {
    DocumentHeader("17.08.2026 10:30", "0001234567", 5, null, null, null)
}

// Empty values with the last flag switched on
internal val documentHeaderEmptyPreview: @Composable FlowColumnScope.() -> Unit = {
    DocumentHeader("", "", 0, "", "", null, true)
}
