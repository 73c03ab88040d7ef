package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.taskManager.features.digitalCore.common.pulseRing

/**
 * "Товар найден" — по срабатыванию даёт haptic ([HapticFeedbackType.LongPress]) и короткий
 * «всплеск»: сразу snap до 0.96, потом spring-возврат к 1.0, плюс пульсирующее кольцо.
 *
 * Срабатывает при каждой смене значения [trigger] (нужен counter, не boolean — иначе при
 * повторном срабатывании с тем же значением эффект не повторится). При [trigger] == 0
 * модификатор возвращается без изменений.
 */
@Composable
fun Modifier.foundFlash(trigger: Long): Modifier {
    // Zero skips remember and LaunchedEffect entirely, so no scale state or haptic exists until
    // the first nonzero trigger.
    if (trigger == 0L) return this
    val scale = remember { Animatable(1f) }
    val haptic = LocalHapticFeedback.current
    LaunchedEffect(trigger) {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        // A new trigger cancels the running effect; snapping first restarts each flash from 0.96
        // rather than from the mid-spring value.
        scale.snapTo(0.96f)
        scale.animateTo(1f, spring(dampingRatio = 0.5f))
    }
    return this
        .graphicsLayer {
            // Read inside the layer block, so animation frames update the layer without
            // recomposing.
            scaleX = scale.value
            scaleY = scale.value
        }
        .pulseRing(trigger, 24.dp)
}
