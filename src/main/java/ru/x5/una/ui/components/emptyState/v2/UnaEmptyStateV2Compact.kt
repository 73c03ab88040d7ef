/*
 * Shows a compact empty-state strip that fades in and out with the visible flag, with description
 * text at the start and a clickable icon pushed to the end, painted from a colors holder whose
 * defaults come from UnaEmptyStateV2Defaults. A preview flips the flag from a button so both
 * animations can be watched.
 */
package ru.x5.una.ui.components.emptyState.v2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
fun UnaEmptyStateV2Compact(
    visible: Boolean,
    modifier: Modifier = Modifier,
    description: AnnotatedString,
    icon: UnaIcon,
    onButtonClick: (() -> Unit)? = null,
    colors: UnaEmptyStateV2CompactColors = UnaEmptyStateV2Defaults.unaEmptyStateCompactColors()
) {
    // The enter spring uses medium stiffness and the exit spring high stiffness, so hiding settles
    // faster than showing. The caller's modifier sizes and places this wrapper, and the row inside
    // fills whatever space it gives.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = spring(stiffness = Spring.StiffnessMedium)
        ),
        exit = fadeOut(
            animationSpec = spring(stiffness = Spring.StiffnessHigh)
        ),
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colors.containerColor)
                .padding(horizontal = UnaTheme.dimens.offset.dp12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Text is measured at its content width inside the Row, so centered alignment only
            // shows when the description wraps onto several lines. Letter spacing is tightened to
            // -0.25sp on top of labelMedium.
            Text(
                text = description,
                textAlign = TextAlign.Center,
                style = UnaTheme.typography.labelMedium.copy(letterSpacing = (-0.25).sp),
                color = colors.descriptionColor
            )
            // The weighted spacer takes all leftover width, so the icon stays at the end of the
            // row for any length of text.
            Spacer(modifier = Modifier.weight(1F))
            // The click lambda is remembered and keyed on onButtonClick, so it is rebuilt only
            // when the callback changes. With a null callback the icon still takes clicks, but
            // they do nothing.
            icon.Icon(
                modifier = Modifier
                    .size(30.dp)
                    .clickable(onClick = remember(onButtonClick) {
                        { onButtonClick?.invoke() }
                    }),
                tint = colors.iconColor
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaEmptyStateCompactPreview() {
    UnaTheme {
        var visible by remember {
            mutableStateOf(true)
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding()
        ) {
            Button(onClick = {
                visible = !visible
            }) {
                Text(text = "Toggle Visibility")
            }
            // The preview passes no onButtonClick, so tapping the icon there has no effect.
            UnaEmptyStateV2Compact(
                visible = visible,
                description = AnnotatedString("HI"),
                icon = UnaTheme.icons.x24.trash
            )
        }
    }
}
