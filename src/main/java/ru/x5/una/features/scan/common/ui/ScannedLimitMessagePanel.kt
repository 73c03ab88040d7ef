/*
 * Renders a bottom panel telling the user the scan limit was reached, showing the count and a
 * button to finish scanning. The panel's top edge is curved by clipping to a large circle. The
 * curve width is fixed in dp and converted to pixels for the current density. Content is stacked
 * toward the bottom, and the only interaction is forwarding the button click to onComplete.
 */
package ru.x5.una.features.scan.common.ui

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.button.UnaPrimaryButton
import ru.x5.una.ui.theme.UnaTheme

@Composable
fun ScannedLimitMessagePanel(
    modifier: Modifier = Modifier,
    limitNumber: Int,
    onComplete: () -> Unit,
) {
    // GenericShape works in pixels, so the dp radius is converted with the current density.
    val panelCircleRadius = with(LocalDensity.current) { 616.dp.toPx() }

    // Clips the panel top to the arc of a large circle centered horizontally
    val shape = remember(panelCircleRadius) {
        // The circle's centre is at (width/2, r) with radius r, so its top touches y=0 only at the
        // middle and drops toward the sides. For example, with r=616 px and a 360 px wide panel,
        // each corner is cut by about 616-√(616²-180²) ≈ 27 px. Anything below 2r is clipped too.
        GenericShape { size, _ ->
            addOval(Rect(Offset(size.width / 2, panelCircleRadius), panelCircleRadius))
        }
    }
    // Clip comes before background so the fill follows the arc. Navigation-bar padding comes after
    // it, so the fill extends under the bar while content stays above it.
    Column(
        modifier = modifier
            .clip(shape)
            .background(UnaTheme.colors.backgroundLevel0)
            .navigationBarsPadding()
            .padding(horizontal = UnaTheme.dimens.offset.dp24),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The extra top padding keeps the first line below the curved edge, where the corners are
        // cut away.
        Text(
            stringResource(R.string.features_scan_common_ui__scanned_barcodes),
            Modifier.fillMaxWidth()
                .padding(bottom = UnaTheme.dimens.offset.dp8, top = UnaTheme.dimens.offset.dp40 * 1.5f),
            color = UnaTheme.colors.contentPrimary,
            textAlign = TextAlign.Start,
            style = UnaTheme.typography.bodyLarge,
        )
        // The count is shown as its plain decimal string with no grouping or formatting.
        Text(
            limitNumber.toString(),
            Modifier.fillMaxWidth().padding(bottom = UnaTheme.dimens.offset.dp40),
            color = UnaTheme.colors.contentPrimary,
            textAlign = TextAlign.Start,
            style = UnaTheme.typography.headlineLarge,
        )
        Text(
            stringResource(R.string.features_scan_common_ui__scan_max_in_one),
            Modifier.fillMaxWidth().padding(bottom = UnaTheme.dimens.offset.dp40),
            color = UnaTheme.colors.contentPrimary,
            textAlign = TextAlign.Start,
            style = UnaTheme.typography.bodyMedium,
        )
        // The click goes straight to onComplete, and the panel itself keeps no state about
        // completion.
        UnaPrimaryButton(
            text = AnnotatedString(stringResource(R.string.features_scan_common_ui__complete_scan)),
            onClick = onComplete,
            modifier = Modifier.fillMaxWidth()
            .padding(bottom = UnaTheme.dimens.offset.dp16)
        )
    }
}
