/*
 * Defines the large ghost button composable and its previews. HaloGhostLargeButton takes its
 * default colours from HaloGhostLargeButtonDefaults and its shape and padding from
 * HaloLargeButtonDefaults. It then passes every argument unchanged to BasicLargeButton. The
 * preview template adds a fixed label and trailing text, and the private preview draws that
 * template enabled and disabled inside HaloThemeFlowColumnPreview.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview

/**
 * The default interaction source is remembered, so it stays the same across recompositions at this
 * call site. Pass your own to watch press or focus interactions from outside.
 */
@Composable
fun HaloGhostLargeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = HaloGhostLargeButtonDefaults.colors(),
    shape: Shape = HaloLargeButtonDefaults.shape,
    contentPadding: PaddingValues = HaloLargeButtonDefaults.default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    BasicLargeButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        shape = shape,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        content = content,
    )
}

@Preview
@Composable
fun HaloGhostLargeButtonPreviewTemplate(
    enabled: Boolean = true,
) {
    // Remembering the empty lambda keeps the same onClick instance on every recomposition of the
    // preview.
    val onClick = remember {
        {}
    }
    HaloGhostLargeButton(
        onClick = onClick,
        enabled = enabled,
        trailingContent = {
            Text(text = "Info")
        },
    ) {
        Text(text = "Label")
    }
}

@Preview
@Composable
private fun HaloGhostLargeButtonPreview() = HaloThemeFlowColumnPreview {
    HaloGhostLargeButtonPreviewTemplate()
    HaloGhostLargeButtonPreviewTemplate(enabled = false)
}
