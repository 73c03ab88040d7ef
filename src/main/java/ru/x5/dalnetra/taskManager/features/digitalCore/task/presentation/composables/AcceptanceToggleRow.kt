/*
 * Draws a full-width rounded row with a title and a switch, plus a scrim with a spinner shown
 * during submission. The whole row handles taps through `toggleable`, and the switch only displays
 * the state. `checked`, `enabled` and `submitting` come from the caller. Only the local
 * `showLoader` flag, driven by a delayed effect, decides whether the scrim is drawn.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.toggle.LegacyToggle
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Строка действия приёмки: переключение через [toggleable] на всей строке.
 * [LegacyToggle] только рисует состояние (`checked` / `enabled`, колбэк не задаём).
 * Пока идёт сабмит приёмки, поверх строки появляется полупрозрачная завеса той же высоты
 * со спиннером.
 */
@Composable
fun AcceptanceToggleRow(
    checked: Boolean,
    enabled: Boolean,
    title: String,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    submitting: Boolean = false,
) {
    // Чтобы не мигать на быстрых ответах, спиннер показываем только когда `submitting=true`
    // держится [SUBMIT_LOADER_DELAY_MS]; если флаг гаснет раньше — завеса не появляется вообще.
    var showLoader by remember { mutableStateOf(false) }
    // Keying the effect on `submitting` cancels a pending `delay` whenever the flag changes. For
    // example, if the flag turns true at 0 ms and false at 600 ms, the coroutine is cancelled
    // before it sets `showLoader`, so no scrim is drawn.
    LaunchedEffect(submitting) {
        // The flag is reset at the start of every run, so the scrim disappears as soon as
        // `submitting` turns false. A later true→false→true cycle also restarts the full wait.
        showLoader = false
        if (submitting) {
            delay(SUBMIT_LOADER_DELAY_MS)
            showLoader = true
        }
    }
    // The outer `Box` lets the scrim stack on top of the row, with the same bounds.
    Box(modifier = modifier.fillMaxWidth()) {
        // Modifier order matters here. `clip` comes before `background` and `toggleable`, so the
        // fill and the touch ripple follow the rounded shape. `alpha` dims the whole row when it
        // is disabled. `padding` comes after `toggleable`, so the padded area is also tappable.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(HaloTheme.shapes.xxLarge)
                    .testTag("TaskAcceptanceToggle_Row")
                    .alpha(if (enabled) 1f else 0.5f)
                    .background(HaloTheme.colors.surfaceContainerLow)
                    .toggleable(
                        value = checked,
                        role = Role.Switch,
                        enabled = enabled,
                        onValueChange = onCheckedChange,
                    ).padding(
                        horizontal = HaloTheme.spacings.m12,
                        vertical = HaloTheme.spacings.m8,
                    ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1f)` gives the title all the width the switch does not use, so the switch
            // stays at the end of the row.
            Text(
                text = title,
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.weight(1f),
            )
            // A null callback means the switch has no click handling of its own, so all taps reach
            // the row's `toggleable`.
            LegacyToggle(
                checked = checked,
                enabled = enabled,
                modifier = Modifier.padding(start = HaloTheme.spacings.m8),
                onCheckedChange = null,
            )
        }

        if (showLoader) {
            // `matchParentSize` sizes the scrim to the row without changing how the outer `Box` is
            // measured.
            Box(
                modifier =
                    Modifier
                        .matchParentSize()
                        .clip(HaloTheme.shapes.xxLarge)
                        // Полупрозрачный фон поверх строки
                        .background(HaloTheme.colors.surfaceContainerLow.copy(alpha = SUBMIT_SCRIM_ALPHA)),
                contentAlignment = Alignment.Center,
            ) {
                HaloLoader(
                    modifier = Modifier.size(36.dp),
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}

/** Сколько ждать перед показом спиннера завесы. */
private const val SUBMIT_LOADER_DELAY_MS = 1000L

/** Прозрачность завесы поверх строки, когда идёт сабмит. */
private const val SUBMIT_SCRIM_ALPHA = 0.7f

@Composable
@Preview(showBackground = true)
private fun AcceptanceToggleRowPreview() {
    HaloTheme {
        // The preview passes `submitting = true`, which exercises the scrim path once the delay
        // has elapsed.
        AcceptanceToggleRow(
            title = "Принято",
            checked = true,
            onCheckedChange = { },
            enabled = true,
            submitting = true,
            modifier = Modifier.padding(16.dp),
        )
    }
}
