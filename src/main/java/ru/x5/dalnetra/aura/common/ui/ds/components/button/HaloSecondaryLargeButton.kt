/*
 * Builds the secondary large button of the design system as a thin wrapper that passes all of its
 * arguments to BasicLargeButton. Defaults come from two objects: HaloSecondaryLargeButtonDefaults
 * for colors, and HaloLargeButtonDefaults for shape and padding. A public template sets sample
 * content, and a private preview renders that template.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview

/**
 * Only the default values set this button apart. Every argument goes unchanged to
 * BasicLargeButton. The interactionSource default is remembered at the call site, so a caller that
 * passes none keeps the same source across recompositions.
 */
@Composable
fun HaloSecondaryLargeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = HaloSecondaryLargeButtonDefaults.colors(),
    shape: Shape = HaloLargeButtonDefaults.shape,
    contentPadding: PaddingValues = HaloLargeButtonDefaults.default,
    scaleTextToFit: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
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
        scaleTextToFit = scaleTextToFit,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        content = content,
    )
}

@Composable
fun HaloSecondaryLargeButtonPreviewTemplate(
    enabled: Boolean = true,
) {
    // remember keeps one empty lambda across recompositions, so onClick keeps the same identity
    // and does not count as a changed argument.
    val onClick = remember { {} }

    HaloSecondaryLargeButton(
        onClick = onClick,
        enabled = enabled,
        trailingContent = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null) },
        content = { Text(text = "Button") },
    )
}

@Preview
@Composable
private fun HaloSecondaryLargeButtonPreview() {
    HaloThemeFlowColumnPreview {
        // Called with default arguments, so the preview shows only the enabled state.
        HaloSecondaryLargeButtonPreviewTemplate()
    }
}
