package ru.x5.una.ui.components.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon

// Two composable labels: a heavy label and a white label.
// Both size their container from the label size and wrap the label content in a row.
@Composable
public fun UnaLabelHeavy(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize? = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
    color: Color = UnaTheme.colors.contentSecondary,
) {
    // Only SMALL picks the small height; a null labelSize or any other size falls back to
    // labelHeight.
    val labelSmallHeight =
        if (labelSize == UnaLabelSize.SMALL) UnaTheme.dimens.size.labelSmallHeight else UnaTheme.dimens.size.labelHeight
    // Clip comes before background so the fill takes the rounded shape; padding comes after, so it
    // insets the content within the filled area.
    Row(
        modifier = modifier
            .height(labelSmallHeight)
            .clip(UnaTheme.shapes.extraSmall)
            .background(color = color)
            .padding(UnaLabelDefaults.calculateContentPadding(labelSize, icon != null)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Here color fills the background and the content is always drawn in white.
        UnaLabelContent(text, icon, labelSize, UnaTheme.colors.contentWhite)
    }
}

@Composable
public fun UnaLabelWhite(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    labelSize: UnaLabelSize? = UnaLabelSize.SMALL,
    icon: UnaIcon? = null,
    color: Color = UnaTheme.colors.contentSecondary,
) {
    val labelSmallHeight =
        if (labelSize == UnaLabelSize.SMALL) UnaTheme.dimens.size.labelSmallHeight else UnaTheme.dimens.size.labelHeight
    Row(
        modifier = modifier
            .height(labelSmallHeight)
            .clip(UnaTheme.shapes.extraSmall)
            .background(color = UnaTheme.colors.contentWhite)
            .padding(UnaLabelDefaults.calculateContentPadding(labelSize, icon != null)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unlike UnaLabelHeavy, color tints the content while the background is always white.
        UnaLabelContent(text, icon, labelSize, color)
    }
}
