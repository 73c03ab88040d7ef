/*
 * Modifier extension that forwards its trigger and onFinish callback to the shared pulseRing
 * modifier, with a fixed 20 dp value.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.taskManager.features.digitalCore.common.pulseRing

/**
 * onFinish defaults to a no-op, so callers that don't need the end of the pulse can omit it.
 */
@Composable
public fun Modifier.attentionPulse(trigger: Long, onFinish: () -> Unit = {}): Modifier =
    pulseRing(trigger, 20.dp, onFinish)
