/*
 * Holds one composable lambda that draws a rounded, clickable card row. A column with a text line
 * and the current time sits on the left, and a chevron icon is pushed to the right edge. The time
 * is read each time the lambda composes, with no remember, so it changes only on recomposition.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

internal object ComposableSingletonsSwipeItemKt {
    /**
     * The modifier clips to the same rounded shape as the background before clickable, so the
     * touch ripple stays inside the corners. Padding comes after clickable, so the padded area
     * also responds to taps.
     */
    val `lambda$-422169664`: @Composable () -> Unit = {
        val clickableModifier = Modifier.fillMaxWidth().background(
            HaloTheme.colors.surfaceContainer,
            RoundedCornerShape(HaloTheme.spacings.m6)
        ).clip(RoundedCornerShape(HaloTheme.spacings.m6)).clickable { }

        Box(
            clickableModifier.padding(
                HaloTheme.spacings.m8,
                HaloTheme.spacings.m6
            )
        ) {
            // CenterVertically lines the chevron up with the middle of the two-line column instead
            // of its top.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier) {
                    Text(
                        "",
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurface
                    )

                    // Current time as HH:mm, with "--" for any part that is unavailable
                    val localTime = LocalDateTime.now()
                    // For 7:05 the hour pads to "07" and the minute to "05", giving "07:05". A
                    // null time gives "--:--".
                    val hour = localTime?.hour?.toString()?.padStart(2, '0') ?: "--"
                    val mins = localTime?.minute?.toString()?.padStart(2, '0') ?: "--"
                    val representableTime = "$hour:$mins"

                    Text(
                        representableTime,
                        style = HaloTheme.typography.labelTiny,
                        color = HaloTheme.colors.outline
                    )
                }

                // weight(1f) takes all leftover row width, so the chevron stays at the trailing
                // edge however short the texts are.
                Spacer(Modifier.weight(1f))

                // A null contentDescription makes accessibility services treat the chevron as
                // decoration.
                Icon(
                    imageVector = HaloIcons.X24.Chevron1Right,
                    contentDescription = null,
                    tint = HaloTheme.colors.outline,
                    modifier = Modifier.size(HaloTheme.spacings.m12)
                )
            }
        }
    }
}
