/*
 * Defines one composable lambda for a FlowColumnScope that emits three AuraSpeakButton instances,
 * covering the idle, speaking and disabled states. onClick is empty in each, so tapping has no
 * effect.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Preview gallery of [AuraSpeakButton] states.
 */
internal object `ComposableSingletons$AuraSpeakButtonKt` {
    /**
     * The disabled button also has isSpeaking = false, so it differs from the idle one only in
     * enabled. Each button's test tag is built from its own suffix.
     */
    internal val `lambda$_960265704`: @Composable FlowColumnScope.() -> Unit = {
        AuraSpeakButton(isSpeaking = false, onClick = {}, modifier = Modifier.testTag(tag = AuraSpeakButtonDefaults.testTag(suffix = "Idle")))
        AuraSpeakButton(isSpeaking = true, onClick = {}, modifier = Modifier.testTag(tag = AuraSpeakButtonDefaults.testTag(suffix = "Speaking")))
        AuraSpeakButton(isSpeaking = false, onClick = {}, modifier = Modifier.testTag(tag = AuraSpeakButtonDefaults.testTag(suffix = "Disabled")),
                        enabled = false)
    }
}
