/*
 * Draws a warning-style card with an error-container background and a thin border. Inside, an
 * optional header row with a message icon and the title sits above a full-width body text.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.messageBubbleLinesH
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The title is optional: a null or empty title drops the whole header row, while the body text is
 * always drawn.
 */
@Composable
fun DocDetailsBanner(
    title: String?,
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, then full width and an m8 horizontal inset. The colors
    // start from the card defaults and replace only the container color, so the other card colors
    // stay at their defaults.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = HaloTheme.spacings.m8,
            ),
        shape = HaloTheme.shapes.xLarge,
        colors = CardDefaults.cardColors().copy(
            containerColor = HaloTheme.colors.errorContainer,
        ),
        border = BorderStroke(HaloTheme.strokes.thin.width, color = HaloTheme.colors.ext.color3Lowest)
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m6
                ),
        ) {
            // takeIf turns an empty title into null, so "" gives no icon-only row and "A" gives a
            // row showing A.
            title?.takeIf { it.isNotEmpty() }?.let { msg ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {

                    // A null content description marks the icon as decorative for accessibility
                    // services.
                    Icon(
                        HaloIcons.X24.messageBubbleLinesH,
                        null,
                        tint = HaloTheme.colors.error
                    )
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                    // This child overrides the Row's Top alignment, so the title centres against
                    // the icon while the icon stays at the top.
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = msg,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleSmall
                    )
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

                }
            }
            // The body sits directly under the header row, or alone when there is no title.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = text,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
private fun Preview() {
    // The sample title is non-empty, so the preview shows the header row as well as the body.
    DocDetailsBanner(
        title = "Пётр  Сидорович Образцов-Примеров",
        text = "Много хотите, ничего не получите"
    )
}
