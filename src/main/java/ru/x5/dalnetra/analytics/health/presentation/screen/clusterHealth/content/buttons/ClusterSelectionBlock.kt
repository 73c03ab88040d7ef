/*
 * Renders the cluster selector as a full-width rounded button whose form follows the clusters
 * state: shimmer placeholders while loading, an inert button with only a chevron on error, and a
 * selected-style button with the given text once content is available. In the content case the
 * caller's callback is wrapped so taps reach it only while the state reports it is clickable. The
 * shared list button places the content in a weighted area beside a fixed-size icon slot, so the
 * row keeps the same geometry whether or not an icon is drawn.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClusterHealthClustersState
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListButtonColors
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloSelectedListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ClusterSelectionBlock(
    state: ClusterHealthClustersState,
    selectedText: String,
    modifier: Modifier = Modifier,
    onSelectionButton: () -> Unit,
) {
    when (state) {
        is ClusterHealthClustersState.Loading ->
            ButtonLoading()

        is ClusterHealthClustersState.Error ->
            ClusterSelectionListButton(
                modifier = Modifier.fillMaxWidth().padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                ),
                onClick = {},
                icon = HaloIcons.X16.Chevron1Down,
                colors = HaloLinkListButtonDefaults.colors(),
            ) {}

        is ClusterHealthClustersState.Content -> {
            // Keying on both state and callback rebuilds the lambda when either changes; without
            // the keys a stale isClickable or an old callback would stay captured.
            val itemOnClick = remember(state, onSelectionButton) {
                {
                    // The button itself is never disabled, so clickability is enforced here: a tap
                    // on a non-clickable state still shows press feedback but calls nothing.
                    if (state.isClickable) {
                        onSelectionButton()
                    }
                }
            }

            ClusterSelectionListButton(
                modifier = Modifier.fillMaxWidth().padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                ),
                onClick = itemOnClick,
                icon = HaloIcons.X16.Chevron1Down.takeIf { state.isClickable },
                colors = HaloSelectedListButtonDefaults.colors(),
            ) {
                Text(text = selectedText)
            }
        }
    }
}

@Composable
private fun ButtonLoading() {
    // The centered Box stacks children: a 60dp shimmer acts as the button background, and the row
    // drawn over it imitates the text line on the left and the 40dp icon slot on the right.
    Box(
        Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 8.dp,
        ).fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        HaloAnimatedShimmerBox(Modifier.fillMaxWidth().height(60.dp))
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HaloAnimatedShimmerBox(
                modifier = Modifier.width(141.dp).height(14.dp)
            )
            HaloAnimatedShimmerBox(Modifier.size(40.dp))
        }
    }
}

@Composable
fun ClusterSelectionListButton(
    modifier: Modifier = Modifier,
    icon: ImageVector?,
    colors: HaloListButtonColors,
    onClick: () -> Unit,
    content: @Composable (() -> Unit),
) {
    // Only the text and container colors go into the button colors; the icon colors are applied by
    // the Surface below.
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.filledTonalButtonColors(
            contentColor = colors.textColor,
            containerColor = colors.containerColor,
        ),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 12.dp,
            end = 10.dp,
            bottom = 12.dp,
        ),
    ) {
        // The weight gives the content all width left after the 12dp spacer and the icon slot, so
        // long text cannot push the icon out of the row.
        Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // Providing the body style here lets a plain Text in the content pick it up without
            // styling of its own.
            CompositionLocalProvider(
                value = LocalTextStyle provides HaloTheme.typography.bodyLargeCompact,
                content = content,
            )
        }

        Spacer(Modifier.width(12.dp))

        Surface(
            shape = RoundedCornerShape(16.dp),
            contentColor = colors.iconColor,
            color = if (icon != null) colors.iconBackground else Color.Transparent,
        ) {
            // Padding 12dp around a 16dp box gives a 40dp square, e.g. 12 + 16 + 12 = 40, the same
            // size as the loading placeholder, and it stays that size when the icon is absent.
            Box(
                Modifier.padding(12.dp).size(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                if (icon != null) {
                    // A null content description marks the chevron as decorative for accessibility
                    // services.
                    Icon(icon, null, Modifier.size(16.dp))
                }
            }
        }
    }
}
