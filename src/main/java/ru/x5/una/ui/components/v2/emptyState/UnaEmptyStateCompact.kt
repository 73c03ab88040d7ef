/*
 * Shows a compact empty-state strip: a description on the left and a small tinted icon pushed to
 * the right end, fading in and out as the visible flag changes. Colors come from an
 * UnaEmptyStateCompactColors value that defaults to UnaEmptyStateDefaults, while padding and text
 * style come from UnaThemeV2. Tapping the icon runs onButtonClick when one is passed. A preview
 * renders the strip visible inside UnaThemeV2.
 */
package ru.x5.una.ui.components.v2.emptyState

import ru.x5.una.ui.icons.x24.Info
import androidx.compose.material3.Icon
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * The icon is drawn in a 16 dp box even when its vector is 24 dp, because the size modifier limits
 * the drawn bounds.
 */
private val EmptyStateCompactIconSize = 16.dp

@Composable
fun UnaEmptyStateCompact(
    visible: Boolean,
    modifier: Modifier = Modifier,
    description: AnnotatedString,
    icon: ImageVector,
    onButtonClick: (() -> Unit)? = null,
    colors: UnaEmptyStateCompactColors = UnaEmptyStateDefaults.unaEmptyStateCompactColors()
) {
    // The caller's modifier goes on the animated container rather than the row, so the caller's
    // size and placement also hold during the fade. Neither spring bounces, and the exit spring is
    // stiffer, so hiding settles faster than showing.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(
            initialAlpha = 0f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = Spring.StiffnessMedium
            )
        ),
        exit = fadeOut(
            targetAlpha = 0f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = Spring.StiffnessHigh
            )
        )
    ) {
        // fillMaxSize lets the background cover all the space the parent allows, and only
        // horizontal padding is added, so the content stays vertically centred.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colors.containerColor)
                .padding(
                    vertical = 0.dp,
                    horizontal = UnaThemeV2.dimens.dp12
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = description,
                textAlign = TextAlign.Center,
                color = colors.descriptionColor,
                style = UnaThemeV2.typography.labelMedium
            )
            // The weighted spacer takes all leftover width, so the icon lands at the trailing edge
            // whatever the text length.
            Spacer(modifier = Modifier.weight(1f))
            // Clickable comes after size, so the touch area is the same 16 dp box, and the safe
            // call turns a tap into a no-op when onButtonClick is null.
            Icon(
                modifier = Modifier
                    .size(size = EmptyStateCompactIconSize)
                    .clickable(
                        onClick = {
                            onButtonClick?.invoke()
                        }
                    ),
                imageVector = icon,
                tint = colors.iconColor,
                contentDescription = null
            )
        }
    }
}

@Composable
@PreviewUiModes
private fun UnaEmptyStateCompactPreview() {
    UnaThemeV2 {
        // The preview leaves out onButtonClick, modifier and colors, so it shows the default
        // colors.
        UnaEmptyStateCompact(
            description = buildAnnotatedString { append("Информация не загрузилась") },
            visible = true,
            icon = UnaIcons.x24.Info
        )
    }
}
