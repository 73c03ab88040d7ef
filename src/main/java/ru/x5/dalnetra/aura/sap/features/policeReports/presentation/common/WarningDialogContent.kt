/*
 * Draws a centered warning body for a dialog using the design system's error-state component with
 * a filled exclamation icon. WarningDialogContent supplies the icon, colors and paddings, then
 * hands the title and description to a private column that stacks them. Either text may be null,
 * and a null text is left out of the layout.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloStateDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.exclamationFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun getStatePaddings(): PaddingValues {
    val top = HaloTheme.spacings.m16
    val bottom = HaloTheme.spacings.m12
    return PaddingValues(
        start = HaloTheme.spacings.m12,
        top = top,
        end = HaloTheme.spacings.m12,
        bottom = bottom,
    )
}

@Composable
fun WarningDialogContent(
    title: String?,
    description: String?,
) {
    // The palette comes from emptyColors, with only the icon background and icon color overridden
    // to the color4 extended tones.
    HaloErrorState(
        icon = HaloIcons.X16.exclamationFilled,
        colors = HaloStateDefaults.emptyColors(
            iconBackgroundColor = HaloTheme.colors.ext.color4Lowest,
            iconColor = HaloTheme.colors.ext.color4Highest,
        ),
        paddingValues = getStatePaddings(),
        content = {
            StateTitleAndDescription(
                title = title,
                description = description,
            )
        },
    )
}

@Composable
private fun StateTitleAndDescription(title: String?, description: String?) {
    // spacedBy puts the m3 gap only between children, so a single text gets no extra gap and two
    // null texts leave the column empty.
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (title != null) {
            Text(
                text = title,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
            )
        }

        // The description keeps the default text color and style, while the title uses onSurface
        // and titleLarge.
        if (description != null) {
            Text(
                text = description,
                textAlign = TextAlign.Center,
            )
        }
    }
}
