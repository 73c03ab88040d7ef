/*
 * Shows a centered placeholder for an empty list: an optional tinted icon, a centered message and
 * an optional text button, stacked in a column over a background color. The default colors and all
 * spacing come from AppTheme, and the preview wraps its call in AppTheme.
 */
package ru.x5.mrm.composeUiComponents.emptyState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppTextButton

/**
 * The bottom padding depends on the button: with buttonText set it is dp12 and the button sits dp4
 * below the text, otherwise it is dp24 on every side.
 */
@Composable
fun ListEmptyState(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = AppTheme.colors.textSecondary,
    icon: AppIcon? = null,
    iconColor: Color = AppTheme.colors.iconAdditional,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    backgroundColor: Color = AppTheme.colors.surface
) = Column(
    modifier = modifier
        .background(backgroundColor)
        .padding(
            start = AppTheme.dimens.offset.dp24,
            top = AppTheme.dimens.offset.dp24,
            end = AppTheme.dimens.offset.dp24,
            bottom = if (buttonText != null) AppTheme.dimens.offset.dp12
            else AppTheme.dimens.offset.dp24
        ),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The icon is drawn only when icon is non-null, tinted with iconColor and spaced from the text
    // by the side offset.
    icon?.run {
        Icon(
            icon = icon,
            modifier = Modifier.padding(
                bottom = AppTheme.dimens.offset.side
            ),
            tint = iconColor
        )
    }
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = textColor,
        style = AppTheme.typography.body2,
        textAlign = TextAlign.Center
    )
    // The button appears whenever buttonText is non-null, even if onButtonClick is null, in which
    // case the safe call makes a click do nothing.
    buttonText?.run {
        AppTextButton(
            onClick = { onButtonClick?.invoke() },
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
            text = buttonText
        )
    }
}

@Preview
@Composable
private fun ListEmptyStatesPreview(){
    AppTheme {
        // With only text given, no icon or button is shown and the bottom padding stays dp24.
        ListEmptyState(text = "hello")
    }
}
