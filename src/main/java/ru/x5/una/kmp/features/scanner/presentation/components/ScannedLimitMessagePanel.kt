/*
 * Shows a bottom panel telling the user that the scan limit has been reached. It shows a heading,
 * the limit number, an explanatory line and a full-width button that calls onComplete. The panel
 * is clipped to a very large circle, so its top edge curves down towards the sides.
 */
package ru.x5.una.kmp.features.scanner.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import taltavel.una_kmp.features.scanner.presentation.generated.resources.Res
import taltavel.una_kmp.features.scanner.presentation.generated.resources.features_scanner__complete_scan
import taltavel.una_kmp.features.scanner.presentation.generated.resources.features_scanner__scan_max_in_one
import taltavel.una_kmp.features.scanner.presentation.generated.resources.features_scanner__scanned_barcodes
import org.jetbrains.compose.resources.stringResource
import ru.x5.una.kmp.ui.components.button.UnaBasicButton
import ru.x5.una.kmp.ui.theme.UnaTheme

@Composable
fun ScannedLimitMessagePanel(
    modifier: Modifier = Modifier,
    limitNumber: Int,
    onComplete: () -> Unit,
) {
    // The radius is converted to pixels with the current density, because GenericShape works in
    // pixel sizes.
    val panelCircleRadius = with(LocalDensity.current) {
        PanelCircleRadius.toPx()
    }

    // Clips the panel to a large circle centered horizontally, so its top edge is an arc
    val shape = remember(panelCircleRadius) {
        // The circle's centre is placed one radius below the top edge, so it touches y=0 at the
        // horizontal middle. On a 360 dp wide panel, the arc drops about 27 dp at each side edge,
        // because 616 minus the square root of 616 squared minus 180 squared is about 27.
        // Re-remembering on the radius rebuilds the shape when density changes.
        GenericShape { size, _ ->
            addOval(
                Rect(
                    center = Offset(size.width / 2f, panelCircleRadius),
                    radius = panelCircleRadius
                )
            )
        }
    }

    // Order matters here: the clip comes before the background, so colour fills only the circle.
    // navigationBarsPadding comes after the background, so colour runs behind the navigation bar
    // while the children sit above it. Bottom arrangement keeps the children at the bottom if the
    // panel is taller than they are.
    Column(
        modifier = modifier
            .clip(shape)
            .background(UnaTheme.colors.backgroundLevel0)
            .navigationBarsPadding()
            .padding(
                horizontal = UnaTheme.dimens.dp24
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top padding of one and a half times dp40 keeps this heading below the arc where the
        // clipped sides drop.
        Text(
            text = stringResource(Res.string.features_scanner__scanned_barcodes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = UnaTheme.dimens.dp40 * 1.5f,
                    bottom = UnaTheme.dimens.dp8
                ),
            style = UnaTheme.typography.bodyLarge,
            color = UnaTheme.colors.contentPrimary,
            textAlign = TextAlign.Start,
        )
        // The limit is shown as a raw decimal number with no formatting.
        Text(
            text = limitNumber.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = UnaTheme.dimens.dp40,
                ),
            style = UnaTheme.typography.headlineLarge,
            color = UnaTheme.colors.contentPrimary,
            textAlign = TextAlign.Start,

            )
        // Each of the three texts spans the full width with start alignment, so all of them line
        // up on the same left edge.
        Text(
            text = stringResource(Res.string.features_scanner__scan_max_in_one),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = UnaTheme.dimens.dp40,
                ),
            style = UnaTheme.typography.bodyMedium,
            color = UnaTheme.colors.contentPrimary,
            textAlign = TextAlign.Start,
        )
        // The button spans the panel width and passes onComplete straight through as its click
        // handler.
        UnaBasicButton(
            text = AnnotatedString(stringResource(Res.string.features_scanner__complete_scan)),
            onClick = onComplete,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = UnaTheme.dimens.dp16,
                ),
        )
    }
}

/**
 * Large radius chosen in dp so that the arc keeps the same curvature on every screen density.
 */
private val PanelCircleRadius = 616.dp
