/*
 * Shows a column of three texts (two string resources around the limitNumber value) and a
 * full-width button that calls onComplete. The background is clipped to a large circle whose top
 * touches the panel's top edge, which gives the panel a domed outline. Items are packed toward the
 * bottom, above the navigation bar.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.components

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__complete
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__scan_max_in_one
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__scanned_barcodes
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ScannedLimitMessagePanel(
    modifier: Modifier = Modifier,
    limitNumber: Int,
    onComplete: () -> Unit
) {
    // The radius is converted to pixels here because GenericShape builds its path in pixels.
    val panelCircleRadius = with(LocalDensity.current) { PanelCircleRadius.toPx() }
    // Keyed on the pixel radius, so the shape is rebuilt only when a density change alters that
    // value.
    val shape = remember(panelCircleRadius) {
        // The circle is centred at half the width and one radius down, so its top touches the
        // panel's top centre. Example: for a 360dp-wide panel, the circle meets each side about
        // 27dp below the top (616 minus the square root of 616 squared minus 180 squared), so the
        // upper corners are cut in a curve. A panel taller than twice the radius would also lose
        // its bottom.
        GenericShape { size, _ ->
            val circleCenterX = size.width / 2f
            val circleCenterY = panelCircleRadius
            addOval(
                Rect(
                    center = Offset(circleCenterX, circleCenterY),
                    radius = panelCircleRadius
                )
            )
        }
    }

    // Order matters here. The clip comes before the background so the fill takes the domed shape.
    // navigationBarsPadding comes after the background, so the fill reaches under the navigation
    // bar while the children are inset above it. Bottom arrangement packs the children downward
    // when the column is taller than they are.
    Column(
        modifier = modifier
            .clip(shape)
            .background(HaloTheme.colors.background)
            .navigationBarsPadding()
            .padding(
                horizontal = HaloTheme.spacings.m12
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title gets 1.5 times the m20 spacing on top, more than any gap between the later
        // items, which puts the first line further below the curved top edge.
        Text(
            text = stringResource(Res.string.features_scanner__scanned_barcodes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 1.5f * HaloTheme.spacings.m20,
                    bottom = HaloTheme.spacings.m4
                ),
            color = HaloTheme.colors.onPrimary,
            textAlign = TextAlign.Start,
            style = HaloTheme.typography.bodyLarge
        )

        // The limit is shown as the plain Int string with no formatting. The test tag lets UI
        // tests find this node.
        Text(
            text = limitNumber.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m20)
                .testTag("ScannedLimitMessagePanel_LimitNumber"),
            color = HaloTheme.colors.onPrimary,
            textAlign = TextAlign.Start,
            style = HaloTheme.typography.headlineLarge
        )

        Text(
            text = stringResource(Res.string.features_scanner__scan_max_in_one),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m20),
            color = HaloTheme.colors.onPrimary,
            textAlign = TextAlign.Start,
            style = HaloTheme.typography.bodyMedium
        )

        // Each tap calls onComplete directly.
        HaloPrimaryLargeButton(
            onClick = onComplete,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m8)
                .testTag("ScannedLimitMessagePanel_CompleteButton"),
            content = { Text(text = stringResource(Res.string.features_scanner__complete)) }
        )
    }
}

/**
 * This is the radius of the clipping circle. The larger it is relative to the panel width, the
 * shallower the top arc becomes.
 */
private val PanelCircleRadius = 616.dp
