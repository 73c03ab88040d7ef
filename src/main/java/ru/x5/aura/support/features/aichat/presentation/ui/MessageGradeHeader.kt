/*
 * Builds a header with a title and a pill-shaped cancel button in its actions slot. BaseHeader
 * draws the title, and a rounded, clickable box with a localized label calls onClick when tapped.
 * A preview shows the header inside HaloTheme.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.header_cancel_button

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier goes only to BaseHeader, and the button keeps its own fixed modifier
 * chain.
 */
@Composable
fun MessageGradeHeader(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click lambda is remembered with onClick as its key, so clickable gets the same instance
    // on each recomposition until a different onClick is passed.
    BaseHeader(
        modifier = modifier,
        title = title,
        actions = {
            Box(
                modifier = Modifier.background(
                    color = HaloTheme.colors.onBackground,
                    shape = HaloTheme.shapes.xxLarge,
                )
                    .clickable(
                        onClick = remember(onClick) { { onClick() } },
                    )
                    .height(32.dp)
                    .testTag("MessageGradeHeader", "CancelButton"),
                contentAlignment = Alignment.TopStart,
            ) {
                // The label has 12dp of padding on each side and 6dp above and below, inside the
                // 32dp-tall box.
                Text(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    text = stringResource(Res.string.header_cancel_button),
                    color = HaloTheme.colors.onPrimary,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }
    )
}

@Preview()
@Composable
private fun PreviewMessageGradeHeader() {
    // The preview is wrapped in HaloTheme so the header's theme values resolve.
    HaloTheme {
        MessageGradeHeader(
            onClick = {},
            title = "Hello from Halo"
        )
    }
}
