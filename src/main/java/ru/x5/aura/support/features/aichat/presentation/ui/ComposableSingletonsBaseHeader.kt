/*
 * Holds reusable composable lambdas as single shared values in an object, so callers pass the same
 * lambda instead of building a new one on each composition. Two of them draw a close icon button
 * for a header row, and the last lays out two BaseHeader instances that each take one of those
 * buttons as their left row content.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.close

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

public object ComposableSingletonsBaseHeader {
    /**
     * Renders nothing; it fills a RowScope slot that needs a value but shows no content.
     */
    internal val `lambda-1`: @Composable (RowScope.() -> Unit) = { }

    /**
     * Renders nothing; it is a no-op slot with no receiver scope.
     */
    internal val `lambda-2`: @Composable () -> Unit = { }

    /**
     * Builds a 48 dp square tap target centred vertically in its row, with the close icon centred
     * inside it and tinted with the theme surface colour. Its content description comes from the
     * close string resource, so screen readers announce the button.
     */
    internal val `lambda-3`: @Composable (RowScope.() -> Unit) = { Box(
        modifier = Modifier.Companion.align(Alignment.Companion.CenterVertically).size(size = 48.0.dp).clickable(onClick = { }),
        contentAlignment = Alignment.Companion.Center
    ) { Icon(
        imageVector = HaloIcons.X24.close,
        contentDescription = stringResource(resource = Res.string.close),
        modifier = Modifier.Companion.align(Alignment.Companion.Center),
        tint = HaloTheme.colors.surface
    ) } }

    /**
     * Draws the same button as lambda-3 as a separate value, so each header below gets its own
     * lambda.
     */
    internal val `lambda-4`: @Composable (RowScope.() -> Unit) = { Box(
        modifier = Modifier.Companion.align(Alignment.Companion.CenterVertically).size(size = 48.0.dp).clickable(onClick = { }),
        contentAlignment = Alignment.Companion.Center
    ) { Icon(
        imageVector = HaloIcons.X24.close,
        contentDescription = stringResource(resource = Res.string.close),
        modifier = Modifier.Companion.align(Alignment.Companion.Center),
        tint = HaloTheme.colors.surface
    ) } }

    /**
     * Inside a flow column, renders two headers titled with the literal text title, each with a
     * close button at the left of its row.
     */
    internal val `lambda-5`: @Composable (FlowColumnScope.() -> Unit) = { BaseHeader(title = """title""", rowLeft = `lambda-3`)
    BaseHeader(title = """title""", rowLeft = `lambda-4`) }
}
