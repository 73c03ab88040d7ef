/*
 * Holds fixed, parameterless composable lambdas that callers can pass as slot content: three text
 * labels read from generated string resources, a tinted scanner icon, and a column of sample
 * toggle rows. Each string is resolved through stringResource when the lambda is composed, so the
 * text follows the current locale. The column draws on the theme surface with themed padding and
 * spacing.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.digitalcore.task.presentation.generated.resources.Res
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_find_process
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_finish
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_start

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object `ComposableSingletons$DigitalCoreActionPanelKt` {
    internal val startLabel: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.digital_core_start))
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it;
     * the tint comes from the theme's primary color.
     */
    internal val scannerIcon: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.scannerBarcodeRay,
            contentDescription = null,
            tint = HaloTheme.colors.primary,
        )
    }

    /**
     * This label and the find-process label centre their text, while the start label keeps the
     * default alignment.
     */
    internal val finishLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.digital_core_finish),
            textAlign = TextAlign.Center,
        )
    }

    internal val findProcessLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.digital_core_find_process),
            textAlign = TextAlign.Center,
        )
    }
}

internal object `ComposableSingletons$AcceptanceToggleRowKt` {
    /**
     * The rows are placed top to bottom, left-aligned, with a theme gap between them.
     */
    internal val acceptanceToggleRows: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(color = HaloTheme.colors.surface)
                .padding(HaloTheme.spacings.m16),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
            horizontalAlignment = Alignment.Start
        ) {
            // The first two rows differ only in isChecked, and the third differs from the first
            // only in cameraEnabled. All three share the same text.
            AcceptanceToggleRow(
                isChecked = true,
                cameraEnabled = true,
                text = "Беру задания в работу",
                onToggle = {}
            )

            AcceptanceToggleRow(
                isChecked = false,
                cameraEnabled = true,
                text = "Беру задания в работу",
                onToggle = {}
            )
            // Every onToggle handler is empty and each isChecked is a literal, so tapping a row
            // does not change what is shown.
            AcceptanceToggleRow(
                isChecked = true,
                cameraEnabled = false,
                text = "Беру задания в работу",
                onToggle = {}
            )
        }
    }
}
