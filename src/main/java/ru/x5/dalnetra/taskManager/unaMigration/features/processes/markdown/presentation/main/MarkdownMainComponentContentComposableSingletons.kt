/*
 * Holds fixed composable lambdas for the markdown main screen as shared single values, so each is
 * built once and reused rather than recreated on every composition. Most draw a 24-size icon with
 * a theme tint and no content description, leaving any accessibility label to the enclosing
 * control. One renders the localized delete label. Another renders MarkdownMainContent in a
 * loading state with callbacks that ignore every intent and route.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.cicCheckList
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.cicCross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState

internal object `ComposableSingletons$MarkdownMainComponentContentKt` {
    /**
     * The back arrow is tinted onSurface, matching content drawn on the plain surface colour.
     */
    internal val `lambda$-1639568720`: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.arrowLeft,
            tint = HaloTheme.colors.onSurface,
            contentDescription = null
        )
    }

    /**
     * Has a RowScope receiver, so it can only be placed in a slot that supplies a row scope, such
     * as a button's content.
     */
    internal val `lambda$845746137`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.markdown__delete)
        )
    }

    /**
     * The onPrimary tint suits a control filled with the primary colour.
     */
    internal val `lambda$-1208130233`: @Composable () -> Unit = {
        Icon(
            imageVector = LegacyIcons.X24.cicCross,
            tint = HaloTheme.colors.onPrimary,
            contentDescription = null
        )
    }

    internal val `lambda$-1913965225`: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.scannerBarcodeRay,
            tint = HaloTheme.colors.onPrimary,
            contentDescription = null
        )
    }

    /**
     * The check-list icon uses the muted onSurfaceVariant tint.
     */
    internal val `lambda$-760142621`: @Composable () -> Unit = {
        Icon(
            imageVector = LegacyIcons.X24.cicCheckList,
            tint = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null
        )
    }

    /**
     * Every State field except isLoading keeps its default, so the content shows its loading
     * branch. The remember calls keep the same no-op callback instances across recompositions.
     */
    internal val `lambda$1710406845`: @Composable () -> Unit = {
        // Sample content with no-op callbacks
        val state = MarkdownMainComponent.State(
            isLoading = true
        )
        val messageState = AuraMessageHostState()
        val emitIntent = remember { { _: MarkdownMainComponent.Intent -> } }
        val emitRoute = remember { { _: MarkdownMainComponent.Route -> } }
        MarkdownMainContent(
            state,
            messageState,
            emitIntent,
            emitRoute
        )
    }

    /**
     * Has a BoxScope receiver, so it fits only a slot that provides a box scope.
     */
    internal val `lambda$274901973`: @Composable BoxScope.() -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.filter,
            tint = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null
        )
    }
}
