package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apply
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Composable lambda holding an apply label, for use as button content. The fixed
 * contentDescription replaces the localized text for accessibility services and stays the same in
 * every language.
 */
public val filterButtonText: @Composable (() -> Unit) = {
    Text(
        text =
            stringResource(Res.string.apply),
        modifier =
            Modifier.semantics(
                mergeDescendants = false,
                properties = {
                    contentDescription = "TableFilter_Button"
                }
            ),
        color = HaloTheme.colors.onPrimary,
        style = HaloTheme.typography.bodyLargeCompact
    )
}
