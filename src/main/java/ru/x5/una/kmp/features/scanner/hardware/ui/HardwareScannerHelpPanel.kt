/*
 * Draws a help panel for the hardware scanner: a fixed-width box clipped to a large circle so that
 * only the circle's lower arc shows, with two centered instruction texts and a close button
 * stacked at its bottom. The first instruction gets a highlighted span when it contains a fixed
 * phrase. The panel holds no state of its own; a tap on the button only calls onClose, and hiding
 * the panel is left to the caller.
 */
package ru.x5.una.kmp.features.scanner.hardware.ui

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
import ru.x5.mrm.una.kmp.features.scanner.hardware.R
import ru.x5.una.kmp.ui.components.button.UnaBasicButton
import ru.x5.una.kmp.ui.components.button.UnaBasicButtonDefaults
import ru.x5.una.kmp.ui.theme.UnaTheme

@Composable
fun HardwareScannerHelpPanel(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    panelHeight: Dp = 374.dp
) {
    // The radius is converted to pixels because the GenericShape lambda receives its size in
    // pixels; 362dp is half of the 724dp panel width, so the circle spans the full width.
    val panelCircleRadius = with(LocalDensity.current) { 362.dp.toPx() }
    // Circle whose bottom edge touches the bottom edge of the panel
    val panelShape = remember(panelCircleRadius) {
        // Worked example with the default 374dp height: the center sits at (362dp, 12dp) and the
        // oval runs from y = -350dp to 374dp, so the top is cut off by the box and the sides meet
        // the box edges at y = 12dp. Keying remember on the radius rebuilds the shape only when
        // the density changes.
        GenericShape { size, _ ->
            addOval(
                Rect(
                    center = Offset(
                        x = size.width / 2,
                        y = size.height - panelCircleRadius,
                    ),
                    radius = panelCircleRadius,
                )
            )
        }
    }
    // Clipping comes before background so the fill is painted only inside the circle; a
    // panelHeight above 724dp would leave an unfilled band at the top.
    Box(
        modifier = modifier
            .size(
                width = 724.dp,
                height = panelHeight,
            )
            .clip(panelShape)
            .background(UnaTheme.colors.backgroundLevel1),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligned to the bottom center, the content grows upward from the circle's lowest point.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val descriptionStartEndMargin = UnaTheme.dimens.dp32
            val instructionText = stringResource(id = R.string.features_scan_hardware__help_instruction_activation)
            val instructionTextAnnotated = buildAnnotatedString {
                val styleText = "боковых кнопок"
                // indexOf finds only the first occurrence and returns -1 when the localized string
                // lacks the phrase, so other translations appear unstyled.
                val styleIndex = instructionText.indexOf(styleText)

                append(instructionText)
                // Highlight the side buttons phrase if it is present in the localized text
                if (styleIndex != -1) {
                    // The span ends at styleIndex plus the phrase length, covering exactly the
                    // matched characters; it overrides the base contentPrimary color only there.
                    addStyle(
                        style = SpanStyle(
                            color = UnaTheme.colors.attention,
                            fontWeight = FontWeight.Medium
                        ),
                        start = styleIndex,
                        end = styleIndex + styleText.length
                    )
                }
            }

            Text(
                text = instructionTextAnnotated,
                color = UnaTheme.colors.contentPrimary,
                textAlign = TextAlign.Center,
                style = UnaTheme.typography.bodyLarge,
                modifier = Modifier
                    .padding(horizontal = descriptionStartEndMargin),
            )
            // Top and bottom padding separate this text from the first instruction and from the
            // close button.
            Text(
                text = stringResource(R.string.features_scan_hardware__help_instruction_scan),
                color = UnaTheme.colors.contentPrimary,
                textAlign = TextAlign.Center,
                style = UnaTheme.typography.bodyLarge,
                modifier = Modifier
                    .padding(horizontal = descriptionStartEndMargin)
                    .padding(
                        top = UnaTheme.dimens.dp16,
                        bottom = UnaTheme.dimens.dp32,
                    ),
            )
            // The 42dp bottom padding lifts the button off the panel's lower edge; the copied
            // button colors take a white at 10% alpha as the first copy argument.
            UnaBasicButton(
                onClick = onClose,
                modifier = Modifier.padding(
                    bottom = 42.dp,
                ),
                text = AnnotatedString(stringResource(R.string.features_scan_hardware__close)),
                colors = UnaBasicButtonDefaults
                    .unaBasicPrimaryButtonColors()
                    .copy(UnaTheme.colors.contentWhite.copy(alpha = 0.1f)),
            )
        }
    }
}
