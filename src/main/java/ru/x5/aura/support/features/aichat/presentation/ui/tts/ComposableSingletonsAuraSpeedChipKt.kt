/*
 * Defines one composable lambda that places three AuraSpeedChip instances in a FlowColumnScope,
 * each with its own value, expanded flag and test tag suffix. onClick is a no-op for all of them.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Preview gallery of [AuraSpeedChip] states.
 */
internal object `ComposableSingletons$AuraSpeedChipKt` {
    /**
     * Each chip has a different value (1.0, 1.2, 1.5), so no two states share a value. Only the
     * second chip is expanded, and only the third is disabled.
     */
    internal val `lambda$_232629256`: @Composable FlowColumnScope.() -> Unit = {
        AuraSpeedChip(value = 1.0f, expanded = false, onClick = {}, modifier = Modifier.testTag(tag = AuraSpeedChipDefaults.testTag(suffix = "Collapsed")))
        AuraSpeedChip(value = 1.2f, expanded = true, onClick = {}, modifier = Modifier.testTag(tag = AuraSpeedChipDefaults.testTag(suffix = "Expanded")))
        AuraSpeedChip(value = 1.5f, expanded = false, onClick = {}, modifier = Modifier.testTag(tag = AuraSpeedChipDefaults.testTag(suffix = "Disabled")),
                      enabled = false)
    }
}
