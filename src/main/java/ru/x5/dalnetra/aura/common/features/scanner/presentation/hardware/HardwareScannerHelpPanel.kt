/*
 * Draws a help panel for the hardware scanner: a fixed-width box clipped to a circle, with a
 * bottom-aligned column inside. The column stacks an activation instruction with the side-button
 * phrase highlighted, a scan instruction, and a button that calls onClose. Sizes come from the
 * top-level constants, and panelHeight lets a caller change the visible height while the width and
 * circle stay fixed.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__help_instruction_activation
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__help_instruction_scan
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__side_buttons
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal val HardwareScannerHelpPanelHeight = 374.dp
/**
 * Half of HardwareScannerHelpPanelContainerWidth (362 * 2 = 724), so the clipping circle is
 * exactly as wide as the container.
 */
internal val HardwareScannerHelpPanelRadius = 362.dp
internal val HardwareScannerHelpPanelContainerWidth = 724.dp
/**
 * Bottom padding on the close button, which keeps it clear of the narrowing lower arc of the
 * clipped circle.
 */
internal val HardwareScannerHelpPanelCloseButtonBottomOffset = 42.dp

@Composable
internal fun HardwareScannerHelpPanel(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    panelHeight: Dp = HardwareScannerHelpPanelHeight,
) {
    // The dp radius is converted to pixels because the GenericShape lambda receives its size in
    // pixels, and the conversion uses the current screen density.
    val panelCircleRadius = with(LocalDensity.current) { HardwareScannerHelpPanelRadius.toPx() }
    // Circle centered horizontally, its bottom edge touching the bottom of the panel
    val panelShape = GenericShape { size, _ ->
        val circle = Rect(
            center = Offset(size.width / 2f, size.height - panelCircleRadius),
            radius = panelCircleRadius,
        )
        // With the default 374dp height the center lands 12dp below the top (374 - 362), so the
        // circle reaches 350dp above the box. The clip then leaves a flat top edge and a rounded
        // bottom, and a shorter panelHeight keeps less of the circle.
        addOval(circle)
    }
    Box(
        modifier = modifier
            .size(
                width = HardwareScannerHelpPanelContainerWidth,
                height = panelHeight,
            )
            .clip(panelShape)
            .background(color = HaloTheme.colors.onSurface),
    ) {
        // Bottom-centered alignment anchors the text and button to the round end of the shape,
        // whatever panelHeight is.
        Column(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val descriptionStartEndMargin = HaloTheme.spacings.m16
            val text = stringResource(Res.string.features_scanner__help_instruction_activation)
            val textAnnotated = buildAnnotatedString {
                append(text)

                val buttonName = stringResource(Res.string.features_scanner__side_buttons)
                // indexOf finds only the first occurrence, so only that one is highlighted. It
                // returns -1 when the localized button name is not a substring of the sentence.
                val styleStartIndex = text.indexOf(buttonName)
                val styleEndIndex = styleStartIndex + buttonName.length
                // On -1 no style is added and the plain text is shown; the end index is computed
                // before this check but is used only when the match exists.
                if (styleStartIndex != -1) {
                    addStyle(
                        style = SpanStyle(
                            color = HaloTheme.colors.ext.color4,
                            fontWeight = FontWeight.Medium
                        ),
                        start = styleStartIndex,
                        end = styleEndIndex,
                    )
                }
            }
            Text(
                modifier = Modifier.padding(horizontal = descriptionStartEndMargin),
                text = textAnnotated,
                color = HaloTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyLarge,
            )
            Text(
                modifier = Modifier
                    .padding(horizontal = descriptionStartEndMargin)
                    .padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m16),
                text = stringResource(Res.string.features_scanner__help_instruction_scan),
                color = HaloTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyLarge,
            )
            // The test tag lets UI tests find the close button.
            HaloSecondaryLargeButton(
                onClick = onClose,
                content = {},
                modifier = Modifier
                    .padding(bottom = HardwareScannerHelpPanelCloseButtonBottomOffset)
                    .testTag(
                        tag = "HardwareScannerHelpPanel_CloseButton"
                    ),
            )
        }
    }
}
