/*
 * Builds a close-able header for a web view by passing the title and caller's modifier to
 * BaseHeader and filling its actions slot with a clickable close icon that invokes onClick; a
 * themed preview renders it with sample data.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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

/**
 * The caller's modifier styles the whole header, while the close box builds its own Modifier and
 * is vertically centred in the actions row.
 */
@Composable
internal fun WebViewHeader(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) = BaseHeader(
    title = title,
    actions = {
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(48.dp)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The 48dp box is the tap target, larger than the 24dp icon it centres;
            // contentDescription uses the localized close string.
            Icon(
                modifier = Modifier.align(Alignment.Center),
                imageVector = HaloIcons.X24.close,
                contentDescription = stringResource(Res.string.close),
                tint = HaloTheme.colors.surface
            )
        }
    },
    modifier = modifier,
)

/**
 * Preview with a fixed title and a no-op click, wrapped in HaloTheme, which the icon tint reads
 * its surface color from.
 */
@Composable
private fun PreviewWebHeader() = HaloTheme {
    WebViewHeader(
        title = "Title",
        onClick = {}
    )
}
