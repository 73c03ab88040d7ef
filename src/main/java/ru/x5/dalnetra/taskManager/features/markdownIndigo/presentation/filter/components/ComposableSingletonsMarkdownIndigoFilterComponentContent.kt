/*
 * Holds the filter screen's composable pieces as lambdas stored in an object, so each one is a
 * single shared instance rather than a new lambda on every call site. There is a decorative close
 * icon, plus reset and apply labels that read localized strings and share the same padding and
 * body typography. Only the reset label sets its own primary colour.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__apply
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__reset

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsMarkdownIndigoFilterComponentContent {

    /**
     * A null contentDescription gives the icon no accessibility label, so screen readers skip it
     * as decorative.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.close,
            contentDescription = null
        )
    }

    val closeIconPreviewLambda: @Composable () -> Unit = {
        HaloIcons.X24.close
    }

    /**
     * The padding is asymmetric, m8 horizontal and m6 vertical, and it is identical to the apply
     * label's so the two actions line up.
     */
    val resetTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_markdown_indigo__reset),
            modifier = Modifier
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m6
                ),
            color = HaloTheme.colors.primary,
            style = HaloTheme.typography.bodyLarge
        )
    }

    /**
     * No color is passed, so Material3 Text falls back to the surrounding content colour, for
     * example the colour its button provides, unlike the reset label.
     */
    val applyTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_markdown_indigo__apply),
            modifier = Modifier
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m6
                ),
            style = HaloTheme.typography.bodyLarge
        )
    }

}
