package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme

private const val ENABLED_ALPHA = 1f
private const val DISABLED_ALPHA = 0.32f

// Horizontal padding depends on which of icon, text and label are present; an icon-only button has none.
@Composable
private fun buttonContentPadding(
    icon: Boolean,
    text: Boolean,
    label: Boolean,
    isCompact: Boolean
) = if (icon && !text && !label) {
    PaddingValues(0.dp)
} else {
    if (isCompact) {
        // Compact ignores icon and label and uses one value on both sides.
        PaddingValues(horizontal = AppTheme.dimens.offset.buttonHorizontalSmall)
    } else {
        var padding = AppTheme.dimens.offset.buttonHorizontal
        var paddingEnd = AppTheme.dimens.offset.buttonHorizontal
        // Each side next to an icon or label gets the wider value: icon is on the start, label on
        // the end.
        if (text && icon && label) {
            padding = AppTheme.dimens.offset.buttonHorizontalWithIcon
            paddingEnd = AppTheme.dimens.offset.buttonHorizontalWithIcon
        } else if (text && icon) {
            padding = AppTheme.dimens.offset.buttonHorizontalWithIcon
        } else if (text && label) {
            paddingEnd = AppTheme.dimens.offset.buttonHorizontalWithIcon
        }

        PaddingValues(start = padding, top = 0.dp, end = paddingEnd, bottom = 0.dp)
    }
}

@Composable
private fun ButtonContent(
    text: String? = null,
    icon: (@Composable BoxScope.() -> Unit)? = null,
    label: (@Composable BoxScope.() -> Unit)? = null,
    contentColor: Color = AppTheme.colors.textWhite,
    isCompact: Boolean = false,
    betweenElementsPadding: Dp = AppTheme.dimens.offset.buttonBetweenElements,
    textStyle: TextStyle = if (isCompact) AppTheme.typography.overline else AppTheme.typography.button
) {
    if (icon != null) {
        Box(contentAlignment = Alignment.TopStart) { icon() }
        if (text != null) {
            Spacer(Modifier.width(betweenElementsPadding))
        }
    }

    if (text != null) {
        Text(
            text = text,
            modifier = Modifier.wrapContentWidth(),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = textStyle
        )
    }

    if (label != null) {
        // The spacer only separates the label from something before it, so a label alone has no
        // leading gap.
        if (text != null || icon != null) {
            Spacer(Modifier.width(betweenElementsPadding))
        }
        Box(contentAlignment = Alignment.TopStart) {
            label()
        }
    }
}
@Composable
fun textButton(
    text: String,
    icon: (@Composable BoxScope.() -> Unit)? = null,
    label: (@Composable BoxScope.() -> Unit)? = null,
    isEnabled: Boolean = true,
    isCompact: Boolean = false,
    minHeight: Dp = AppTheme.dimens.button.smallHeight,
    shape: Shape = AppTheme.shapes.full,
    contentColor: Color = AppTheme.colors.iconPurple,
    betweenElementsPadding: Dp = AppTheme.dimens.offset.buttonBetweenElements,
    onClick: () -> Unit
) {
    // copy replaces the alpha rather than scaling it, so any disabled colour ends at 0.32 alpha,
    // e.g. a 0.5-alpha colour also becomes 0.32. Border and content share it.
    val color: Color = if (isEnabled) contentColor else contentColor.copy(alpha = DISABLED_ALPHA)
    Row(
        modifier = defaultButtonModifier(isEnabled, minHeight, isCompact)
            .defaultMinSize(minHeight = AppTheme.dimens.button.smallHeight)
            .border(AppTheme.dimens.border.small, color, shape)
            .clip(shape)
            .clickable(enabled = isEnabled) { onClick() }
            .padding(buttonContentPadding(icon != null, text.isNotEmpty(), label != null, isCompact)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        ButtonContent(
            text = text,
            icon = icon,
            label = label,
            contentColor = color,
            isCompact = isCompact,
            betweenElementsPadding = betweenElementsPadding,
            textStyle = AppTheme.typography.body3
        )
    }
}
