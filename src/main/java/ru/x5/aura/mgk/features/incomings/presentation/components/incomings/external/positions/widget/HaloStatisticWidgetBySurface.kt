/*
 * A Compose card that paints a theme-shaped surface with a container colour and an optional radial
 * glow in its top-right corner, and is clickable only when onClick is given. Inside, optional
 * background content sits beneath a padded column made of a header row, a small gap and the
 * caller's content. The header stacks title over subtitle on the left and puts the action icon on
 * the right. Composition locals give every slot a default text style and colour, and the title and
 * subtitle override them.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun HaloStatisticWidgetBySurface(
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    containerColor: Color = HaloTheme.colors.surfaceContainerLow,
    gradientColor: Color? = null,
    actionIcon: @Composable () -> Unit = {},
    backgroundContent: @Composable BoxScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    val surfaceShape = HaloTheme.shapes.xxLarge
    Surface(
        modifier = modifier,
        shape = surfaceShape,
    ) {
        // When gradientColor is null every stop is transparent, so no glow shows. An x of positive
        // infinity makes Compose place the centre at the right edge, so the centre is the
        // top-right corner. The five stops are spaced evenly, fading from 0.85 alpha to nothing at
        // density × 100 px, which is 100 dp.
        val brush = Brush.radialGradient(
            colors = listOf(
                gradientColor?.copy(alpha = 0.85f) ?: Color.Transparent,
                gradientColor?.copy(alpha = 0.7f) ?: Color.Transparent,
                gradientColor?.copy(alpha = 0.4f) ?: Color.Transparent,
                gradientColor?.copy(alpha = 0.1f) ?: Color.Transparent,
                Color.Transparent,
            ),
            center = Offset(x = Float.POSITIVE_INFINITY, y = 0f),
            radius = LocalDensity.current.density * 100f,
        )

        // combinedClickable needs a non-null onClick, so a remembered no-op stands in. Because
        // enabled is false when onClick is null, a given onLongClick also does nothing then.
        val clickHandler = onClick ?: remember { {} }

        // The card sizes to its content's maximum intrinsic size but is at least 200 × 130 dp. The
        // glow is drawn after the container colour, so it sits on top, and both are clipped to the
        // surface shape.
        Box(
            modifier =
                Modifier
                    .width(IntrinsicSize.Max)
                    .height(IntrinsicSize.Max)
                    .defaultMinSize(minWidth = 200.dp, minHeight = 130.dp)
                    .background(color = containerColor, shape = surfaceShape)
                    .background(brush = brush, shape = surfaceShape)
                    .combinedClickable(
                        enabled = onClick != null,
                        onLongClick = onLongClick,
                        onClick = clickHandler,
                    ),
        ) {
            // These defaults reach the subtitle, action icon and caller content unless they set
            // their own.
            CompositionLocalProvider(
                LocalTextStyle provides HaloTheme.typography.bodySmall,
                LocalContentColor provides HaloTheme.colors.outlineVariant,
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Drawn before the column, so it is layered behind the text and fills the
                    // whole card.
                    backgroundContent()
                    Column(
                        modifier =
                            Modifier.padding(
                                horizontal = HaloTheme.spacings.m10,
                                vertical = HaloTheme.spacings.m8,
                            ),
                    ) {
                        // SpaceBetween pushes the action icon to the far right of the full-width
                        // row.
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Column {
                                // The title gets labelMedium in onSurface colour.
                                CompositionLocalProvider(
                                    LocalTextStyle provides HaloTheme.typography.labelMedium,
                                    LocalContentColor provides HaloTheme.colors.onSurface,
                                    content = title,
                                )

                                // Only the text style changes here, so the subtitle keeps the
                                // outer outlineVariant colour.
                                CompositionLocalProvider(
                                    LocalTextStyle provides HaloTheme.typography.textLineSmall,
                                    content = subtitle,
                                )
                            }

                            actionIcon()
                        }

                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))

                        // Caller content is laid out in the padded column below the header and
                        // spacer.
                        content()
                    }
                }
            }
        }
    }
}
