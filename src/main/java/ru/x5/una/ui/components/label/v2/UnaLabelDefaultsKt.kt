/*
 * Lays out a label's inner content: an optional icon with a spacer, then single-line text cut with
 * an ellipsis when too long. The icon and the text share contentColor, and UnaLabelSize picks the
 * text style. The children are emitted without a Row of their own, so the caller's container
 * decides how they are arranged.
 */
package ru.x5.una.ui.components.label.v2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon

/**
 * Внутренний контент лейбла. Иконка слева от текста.
 */
@Composable
internal fun UnaLabelContent(
    text: AnnotatedString,
    icon: UnaIcon?,
    labelSize: UnaLabelSize,
    contentColor: Color,
) {
    if (icon != null) {
        // Insets the icon by 1.dp at the top, bottom and start, and pins it to the top-start of
        // its slot.
        Box(
            modifier = Modifier
                .padding(vertical = 1.dp)
                .padding(start = 1.dp),
            contentAlignment = Alignment.TopStart
        ) {
            icon.Icon(tint = contentColor)
        }
        // The gap is added only when an icon is shown, so text without an icon starts flush.
        Spacer(Modifier.width(UnaTheme.dimens.offset.labelIconPadding))
    }

    // SMALL uses bodySmall forced to 10.sp, while MEDIUM uses labelLarge unchanged.
    val textStyle: TextStyle = if (labelSize == UnaLabelSize.SMALL) {
        UnaTheme.typography.bodySmall.copy(fontSize = 10.sp)
    } else {
        UnaTheme.typography.labelLarge
    }

    Text(
        text = text,
        color = contentColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle
    )
}
