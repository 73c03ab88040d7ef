/*
 * Emits two AuraSpeedPopover instances, selected at 1.2 and 2. onValueChange ignores the chosen
 * value, so each selection stays fixed.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

/**
 * Preview gallery of [AuraSpeedPopover] with different selected speeds.
 */
internal object `ComposableSingletons$AuraSpeedPopoverKt` {
    internal val `lambda$_221677516`: @Composable FlowColumnScope.() -> Unit = {
        AuraSpeedPopover(value = 1.2f, onValueChange = {})
        AuraSpeedPopover(value = 2f, onValueChange = {})
    }
}
