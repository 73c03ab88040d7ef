/*
 * Holds fixed composable lambdas for the markdown detail screen. They draw a back-arrow icon, a
 * barcode-scanner icon, a text label from string resources, and the detail content in its default
 * state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__create_in_gk

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable lambdas used by the markdown detail screen.
internal object ComposableSingletonsMarkdownDetailComponentContent {
    /**
     * The tint uses the theme's on-surface colour so the arrow matches the surface behind it.
     */
    internal val `lambda$417748896`: @Composable () -> Unit = {
        Icon(
            icon = HaloIcons.X24.arrowLeft,
            tint = HaloTheme.colors.onSurface,
        )
    }

    /**
     * No tint is passed, so the icon keeps its default tint.
     */
    internal val `lambda$1800569856`: @Composable () -> Unit = {
        Icon(
            icon = HaloIcons.X24.scannerBarcodeRay,
        )
    }

    /**
     * The label is looked up in the resources each time it is composed.
     */
    internal val `lambda$208208693`: @Composable () -> Unit = {
        Text(stringResource(Res.string.markdown__create_in_gk))
    }

    /**
     * Builds the content from a new default State and an empty second lambda, so nothing in this
     * rendering reacts to input.
     */
    internal val `lambda$1302564645`: @Composable () -> Unit = {
        MarkdownDetailContent(
            MarkdownDetailComponent.State(),
            { },
        )
    }
}
