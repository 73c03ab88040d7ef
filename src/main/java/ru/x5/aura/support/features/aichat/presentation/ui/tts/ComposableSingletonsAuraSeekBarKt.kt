/*
 * Holds one composable lambda, run in a FlowColumnScope, that lays out four AuraSeekBar instances.
 * Each bar sits in its own Box with a 232 dp width modifier, so all four are given the same width.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Preview gallery of [AuraSeekBar] states, each in a 232 dp wide box.
 */
internal object `ComposableSingletons$AuraSeekBarKt` {
    /**
     * The order of the Box calls sets the order of the bars in the column: enabled at 0.4, empty
     * at 0.0, full at 1.0, then disabled at 0.4. onSeek is a no-op in all four, so dragging never
     * changes the shown progress.
     */
    internal val `lambda$_275294408`: @Composable FlowColumnScope.() -> Unit = {
        Box(modifier = Modifier.width(width = 232.dp), contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
            // Only this bar passes a11yText; the other three pass none.
            AuraSeekBar(progress = 0.4f, onSeek = {}, modifier = Modifier.testTag(tag = AuraSeekBarDefaults.testTag(suffix = "Enabled")),
                        a11yText = "\u0441\u043b\u043e\u0432\u043e 12 \u0438\u0437 30")
        }
        Box(modifier = Modifier.width(width = 232.dp), contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
            AuraSeekBar(progress = 0.0f, onSeek = {}, modifier = Modifier.testTag(tag = AuraSeekBarDefaults.testTag(suffix = "Empty")))
        }
        Box(modifier = Modifier.width(width = 232.dp), contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
            AuraSeekBar(progress = 1.0f, onSeek = {}, modifier = Modifier.testTag(tag = AuraSeekBarDefaults.testTag(suffix = "Full")))
        }
        Box(modifier = Modifier.width(width = 232.dp), contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
            // Its progress matches the enabled bar, so enabled = false is the only difference
            // between the two.
            AuraSeekBar(progress = 0.4f, onSeek = {}, modifier = Modifier.testTag(tag = AuraSeekBarDefaults.testTag(suffix = "Disabled")), enabled = false)
        }
    }
}
