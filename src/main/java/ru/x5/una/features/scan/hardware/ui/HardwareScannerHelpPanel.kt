/*
 * Draws a bottom help panel for the hardware scanner: a fixed-width box clipped to the lower part
 * of a circle, holding two centred instruction texts and a close button. The first instruction
 * gets an accent style on one phrase if that phrase is found in the localized string. Closing is
 * left to the caller through onClose.
 */
package ru.x5.una.features.scan.hardware.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.features.scan.hardware.R
import ru.x5.una.ui.components.button.UnaButtonDefaults
import ru.x5.una.ui.components.button.UnaPrimaryButton
import ru.x5.una.ui.theme.UnaTheme

/**
 * panelHeight only sets the box height. The circle's radius is a fixed 362dp, so the clip curve
 * does not follow this parameter.
 */
@Composable
fun HardwareScannerHelpPanel(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    panelHeight: Dp = 374.dp,
) {
    // Converted to pixels because GenericShape works in pixels. 362dp is half of the 724dp width,
    // so the circle spans the full box width. With the default 374dp height, the centre sits 12dp
    // below the top edge.
    val panelHeightPx = with(LocalDensity.current) { 362.dp.toPx() }
    // remember is keyed on the pixel radius, so the shape is only rebuilt when the density
    // changes, not on every recomposition.
    Box(
        modifier = modifier.size(width = 724.dp, height = panelHeight)
            .clip(
                remember(panelHeightPx) {
                    // Circle centered horizontally whose lowest point touches the bottom edge
                    GenericShape { size, _ ->
                        addOval(
                            Rect(
                                center = Offset(
                                    x = size.width / 2f,
                                    y = size.height - panelHeightPx
                                ),
                                radius = panelHeightPx
                            )
                        )
                    }
                }
            )
            .background(UnaTheme.colors.backgroundLevel1),
        contentAlignment = Alignment.TopStart,
    ) {
        // Aligning the column to BottomCenter stacks the content upward from the bottom. This
        // keeps it inside the round part of the clip.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val descriptionStartEndMargin = UnaTheme.dimens.offset.dp32

            val instructionTextActivation = stringResource(R.string.features_scan_hardware__help_instruction_activation)
            // Only the first match of the phrase is styled, because indexOf returns the earliest
            // position.
            val instructionTextInteractive = buildAnnotatedString {
                append(instructionTextActivation)
                // This literal must match the localized resource text exactly. If a translation
                // does not contain it, indexOf returns -1 and the text shows unstyled.
                val highlightText = "боковых кнопок"
                val startIndex = instructionTextActivation.indexOf(highlightText)
                if (startIndex != -1) {
                    // For example, a match at index 10 styles characters 10 up to 10 plus the
                    // phrase length, not including that end index.
                    addStyle(
                        style = SpanStyle(
                            color = UnaTheme.colors.attention,
                            fontWeight = FontWeight.Medium
                        ),
                        start = startIndex,
                        end = startIndex + highlightText.length
                    )
                }
            }

            Text(
                text = instructionTextInteractive,
                color = UnaTheme.colors.contentPrimary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = descriptionStartEndMargin),
                style = UnaTheme.typography.bodyLarge,
            )
            // The 32dp bottom padding separates this text from the button below.
            Text(
                text = stringResource(R.string.features_scan_hardware__help_instruction_scan),
                color = UnaTheme.colors.contentPrimary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = descriptionStartEndMargin)
                    .padding(
                        top = UnaTheme.dimens.offset.dp16,
                        bottom = UnaTheme.dimens.offset.dp32
                    ),
                style = UnaTheme.typography.bodyLarge,
            )
            // The button is always enabled and keeps the default primary colors.
            UnaPrimaryButton(
                text = AnnotatedString(stringResource(R.string.features_scan_hardware__close)),
                onClick = onClose,
                modifier = Modifier.padding(bottom = 42.dp),
            )
        }
    }
}
