/*
 * Defines a themed content button on top of the Material3 Button, and previews for the primary,
 * secondary, elevated, outlined, text and content button variants. AppContentButton fills its
 * defaults from AppTheme, adds a minimum size and alpha dimming to the caller's modifier, and
 * passes the text, icon and label slots to ButtonContent. Each preview wraps its buttons in
 * AppTheme and stacks the variations in a Column.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.R

/**
 * Parameter defaults read AppTheme dimens, colors, shapes and texts, so the function must be
 * called inside AppTheme. Both minimum height and minimum width use buttonHeightCompact, so a
 * button with little content is still at least a square of that size.
 */
@Composable
fun AppContentButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    sidePadding: Dp = AppTheme.dimens.offset.m,
    backgroundColor: Color = AppTheme.colors.buttonPrimaryBackground,
    contentColor: Color = AppTheme.colors.buttonPrimaryContent,
    onClick: () -> Unit = {},
    shape: Shape = AppTheme.shapes.defaultComponentShape,
    text: String = "",
    icon: (@Composable RowScope.() -> Unit)? = null,
    label: (@Composable RowScope.() -> Unit)? = null,
    textStyle: TextStyle = AppTheme.texts.medium.copy(fontWeight = FontWeight.Bold),
) {
    // The caller's modifier comes first in the chain, so any size it sets takes precedence over
    // these minimums. Dimming applies to the whole button: with enabled = false the container,
    // text, icon and label all draw at 0.32 opacity.
    val buttonModifier = modifier
        .defaultMinSize(minHeight = AppTheme.dimens.size.buttonHeightCompact, minWidth = AppTheme.dimens.size.buttonHeightCompact)
        .alpha(if (enabled) 1f else 0.32f)

    // enabled is still passed to Button, so a disabled button ignores clicks as well as looking
    // dimmed.
    Button(
        modifier = buttonModifier,
        enabled = enabled,
        onClick = onClick,
        shape = shape,
        // Disabled state keeps the enabled colors; dimming is done through alpha
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = contentColor,
            disabledContainerColor = backgroundColor,
            disabledContentColor = contentColor,
        ),
        contentPadding = PaddingValues(start = sidePadding, end = sidePadding, top = 0.dp, bottom = 0.dp),
    ) {

        // Centering is fixed here because AppContentButton has no arrangement parameter, unlike
        // the variants in the previews that accept horizontalArrangement. The spacing between
        // elements always uses the small theme offset.
        ButtonContent(
            text = text,
            contentColor = contentColor,
            icon = icon,
            label = label,
            centered = true,
            spacing = AppTheme.dimens.offset.buttonBetweenElementsSmall,
            textStyle = textStyle,
        )
    }
}

/**
 * Shows the primary variant in four layouts: intrinsic width, full width, leading icon with label,
 * and the same content with centered arrangement.
 */
@AppPreviewAnnotation

@PreviewGroup.AppButtons
@Composable
private fun AppPrimaryButtonPreview() {
    // AppTheme supplies the theme values that the button defaults read.
    AppTheme {
        Column {
            AppPrimaryButton(text = "Primary button", onClick = {})
            // fillMaxWidth checks how the content lays out when the button is wider than its
            // content.
            AppPrimaryButton(modifier = Modifier.fillMaxWidth(), text = "Primary button", onClick = {})

            AppPrimaryButton(
                text = "Primary label",
                onClick = {},
                icon = { AppButtonLeadingIcon(R.drawable.ic_alarm) },
                label = { AppLabel(text = "Label") },
            )

            // Arrangement.Center is the only difference from the previous call, so the two can be
            // compared directly.
            AppPrimaryButton(
                text = "Primary label centered text",
                onClick = {},
                horizontalArrangement = Arrangement.Center,
                icon = { AppButtonLeadingIcon(R.drawable.ic_alarm) },
                label = { AppLabel(text = "Label") },
            )
        }
    }
}

/**
 * Mirrors the primary preview for the secondary variant, using the same four layouts.
 */
@AppPreviewAnnotation

@PreviewGroup.AppButtons
@Composable
private fun AppSecondaryButtonPreview() {
    AppTheme {
        Column {
            AppSecondaryButton(text = "Secondary button", onClick = {})
            AppSecondaryButton(modifier = Modifier.fillMaxWidth(), text = "Secondary button", onClick = {})

            AppSecondaryButton(
                text = "Secondary label",
                onClick = {},
                icon = { AppButtonLeadingIcon(R.drawable.ic_alarm) },
                label = { AppLabel(text = "Label") },
            )

            AppSecondaryButton(
                text = "Secondary label centered text",
                onClick = {},
                horizontalArrangement = Arrangement.Center,
                icon = { AppButtonLeadingIcon(R.drawable.ic_alarm) },
                label = { AppLabel(text = "Label") },
            )
        }
    }
}

/**
 * Same four layouts for the elevated variant.
 */
@AppPreviewAnnotation

@PreviewGroup.AppButtons
@Composable
private fun AppElevatedButtonPreview() {
    AppTheme {
        Column {
            AppElevatedButton(text = "Elevated button", onClick = {})
            AppElevatedButton(modifier = Modifier.fillMaxWidth(), text = "Elevated button", onClick = {})

            AppElevatedButton(
                text = "Elevated label",
                onClick = {},
                icon = { AppButtonLeadingIcon(R.drawable.ic_alarm) },
                label = { AppLabel(text = "Label") },
            )

            AppElevatedButton(
                text = "Elevated label centered text",
                onClick = {},
                horizontalArrangement = Arrangement.Center,
                icon = { AppButtonLeadingIcon(R.drawable.ic_alarm) },
                label = { AppLabel(text = "Label") },
            )
        }
    }
}

/**
 * Same four layouts for the outlined variant, with each call's arguments on separate lines.
 */
@AppPreviewAnnotation

@PreviewGroup.AppButtons
@Composable
private fun AppOutlinedButtonPreview() {
    AppTheme {
        Column {
            AppOutlinedButton(
                text = "Outlined button",
                onClick = {},
            )

            AppOutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Outlined button",
                onClick = {},
            )

            AppOutlinedButton(
                text = "Outlined label",
                onClick = {},
                icon = { AppButtonLeadingIcon(R.drawable.ic_alarm) },
                label = { AppLabel(text = "Label") },
            )

            AppOutlinedButton(
                text = "Outlined label centered text",
                onClick = {},
                horizontalArrangement = Arrangement.Center,
                icon = { AppButtonLeadingIcon(R.drawable.ic_alarm) },
                label = { AppLabel(text = "Label") },
            )
        }
    }
}

/**
 * Shows only a single text button, with no width, icon or label variations.
 */
@AppPreviewAnnotation

@PreviewGroup.AppButtons
@Composable
private fun AppTextButtonPreview() {
    AppTheme {
        AppTextButton(
            text = "Text button",
            onClick = {},
        )
    }
}

/**
 * Renders AppContentButton with theme defaults, so the enabled state, primary colors and compact
 * minimum size are what appear.
 */
@AppPreviewAnnotation

@PreviewGroup.AppButtons
@Composable
private fun AppContentButtonPreview() {
    AppTheme {
        AppContentButton(
            text = "Content button",
            onClick = {},
        )
    }
}
