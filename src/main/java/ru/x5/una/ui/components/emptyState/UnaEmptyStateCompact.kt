/*
 * Shows a compact empty-state placeholder that fades in and out with `visible` and fills its area
 * with the container color. An optional icon, description and icon button are stacked in the
 * centre. Each part is drawn only when its arguments are non-null. Spacers are added only between
 * parts that are actually present. All colors come from one colors object, which defaults to
 * `UnaEmptyStateDefaults`.
 */
package ru.x5.una.ui.components.emptyState

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import ru.x5.una.ui.components.button.UnaSimpleIconButton
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
fun UnaEmptyStateCompact(
    visible: Boolean,
    modifier: Modifier = Modifier,
    description: AnnotatedString? = null,
    icon: UnaIcon? = null,
    onButtonClick: (() -> Unit)? = null,
    buttonIcon: UnaIcon? = null,
    colors: UnaEmptyStateCompactColors = UnaEmptyStateDefaults.unaEmptyStateCompactColors()
) {
    // The caller's modifier goes on this animated wrapper, not on the inner Box. Showing uses a
    // medium-stiffness spring and hiding uses a high-stiffness one, so the fade-out settles faster
    // than the fade-in.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(
            animationSpec = spring(
                stiffness = Spring.StiffnessMedium
            )
        ),
        exit = fadeOut(
            animationSpec = spring(
                stiffness = Spring.StiffnessHigh
            )
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.containerColor)
        ) {
            // The 16dp horizontal padding keeps long centred description lines away from the
            // container edges.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = UnaTheme.dimens.offset.dp16),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                icon?.let {
                    icon.Icon(
                        tint = colors.iconColor
                    )
                }

                description?.let {
                    // The 16dp gap appears only when an icon sits above, so a description on its
                    // own starts with no top gap.
                    if (icon != null) {
                        Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp16))
                    }
                    Text(
                        text = description,
                        style = UnaTheme.typography.bodySmall,
                        color = colors.descriptionColor,
                        textAlign = TextAlign.Center
                    )
                }

                // The button needs both a click handler and `buttonIcon`. If either is null, no
                // button and no spacer are drawn.
                onButtonClick?.let {
                    buttonIcon?.let {
                        // This 4dp gap is added only if an icon or description is above the
                        // button.
                        if (icon != null || description != null) {
                            Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp4))
                        }
                        UnaSimpleIconButton(
                            icon = buttonIcon,
                            onClick = onButtonClick,
                            contentColor = colors.buttonIconColor
                        )
                    }
                }
            }
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaEmptyStateCompactPreview() {
    UnaTheme {
        // With every optional argument left at its default, the preview shows only the filled
        // background box.
        UnaEmptyStateCompact(visible = true)
    }
}
