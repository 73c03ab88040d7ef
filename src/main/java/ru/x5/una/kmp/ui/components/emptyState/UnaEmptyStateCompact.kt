/*
 * Draws a compact horizontal empty-state bar with the description on the left and an icon pushed
 * to the right edge, on the container color from the supplied colors object. Changing visible
 * fades the whole bar in or out with non-bouncing springs. Once the exit animation finishes,
 * AnimatedVisibility drops the content. Colors default to UnaEmptyStateDefaults, and tapping the
 * icon forwards to onButtonClick when one is given.
 */
package ru.x5.una.kmp.ui.components.emptyState

import androidx.compose.material3.Icon
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Fixed icon edge length applied through size, independent of the theme dimens used for padding.
 */
private val EmptyStateCompactIconSize = 24.dp

@Composable
fun UnaEmptyStateCompact(
    visible: Boolean,
    modifier: Modifier = Modifier,
    description: AnnotatedString,
    icon: ImageVector,
    onButtonClick: (() -> Unit)? = null,
    colors: UnaEmptyStateCompactColors = UnaEmptyStateDefaults.unaEmptyStateCompactColors(),
) {
    // The caller's modifier sits on the animated wrapper, so it sizes the whole bar, which the
    // inner Row then fills. The enter spring's stiffness of 1500 is lower than the exit's
    // StiffnessHigh, so appearing takes longer than disappearing.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = 1500f
            ),
            initialAlpha = 0f
        ),
        exit = fadeOut(
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = Spring.StiffnessHigh
            ),
            targetAlpha = 0f
        )
    ) {
        // Vertical padding is zero, so the bar's height comes from the caller's modifier or the
        // tallest child.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.containerColor)
                .padding(
                    horizontal = UnaTheme.dimens.dp12,
                    vertical = 0.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = description,
                color = colors.descriptionColor,
                style = UnaTheme.typography.labelMedium,
                textAlign = TextAlign.Center
            )

            // The weighted spacer takes all leftover width, keeping the icon at the end however
            // short the text is.
            Spacer(modifier = Modifier.weight(1f))

            // The icon stays clickable even without a handler; the click is then ignored
            val onClick: () -> Unit = remember(onButtonClick) { { onButtonClick?.invoke() } }

            // With a null contentDescription, accessibility services do not describe the icon.
            Icon(
                modifier = Modifier
                    .size(EmptyStateCompactIconSize)
                    .clickable(onClick = onClick),
                imageVector = icon,
                contentDescription = null,
                tint = colors.iconColor
            )
        }
    }
}
