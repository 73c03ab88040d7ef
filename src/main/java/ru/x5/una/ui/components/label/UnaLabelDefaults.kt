/*
 * Works out a label's inner padding and draws its content: an optional tinted icon, then one line
 * of text. calculateContentPadding picks start and end padding from the size, whether there is an
 * icon and the outlined flag. UnaLabelContent picks the text style from the size. Both read
 * UnaTheme values, so they must run inside composition.
 */
package ru.x5.una.ui.components.label

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon

/**
 * Объект с настройкой значений по умолчанию UnaLabel компонента
 */
object UnaLabelDefaults {

    @Composable
    fun calculateContentPadding(
        size: UnaLabelSize,
        isIconExists: Boolean,
        isOutlined: Boolean = false,
    ): PaddingValues {
        // With an icon, SMALL gets zero start padding unless outlined, and MEDIUM gets the small
        // padding. Without an icon, the default padding is used. Example: SMALL, icon, not
        // outlined gives 0.dp.
        val horizontalStart =  when {
            (isIconExists && size == UnaLabelSize.SMALL) -> {
                if(isOutlined) UnaTheme.dimens.offset.labelHorizontalContentPaddingSmall else 0.dp
            }

            (isIconExists && (size == UnaLabelSize.MEDIUM)) -> {
                UnaTheme.dimens.offset.labelHorizontalContentPaddingSmall
            }

            else -> UnaTheme.dimens.offset.labelHorizontalContentPadding
        }

        // Only MEDIUM with an icon gets the large end padding. The outlined flag does not affect
        // the end side.
        val horizontalEnd = when {
            (isIconExists && size == UnaLabelSize.MEDIUM) -> {
                UnaTheme.dimens.offset.labelHorizontalContentPaddingLarge
            }

            else -> UnaTheme.dimens.offset.labelHorizontalContentPadding
        }

        return PaddingValues(start = horizontalStart, end = horizontalEnd)
    }
}

/**
 * Компонент содержимого лейбла, отображающий текст и опционально иконку
 */
@Composable
fun UnaLabelContent(
    text: AnnotatedString,
    icon: UnaIcon?,
    labelSize: UnaLabelSize,
    contentColor: Color
) {

    // The icon and its spacer are emitted straight into the caller's layout, and only when an icon
    // is given.
    icon?.let {
        // Shifts the icon in by 1dp at the top, bottom and start.
        Box(
            modifier = Modifier
                .padding(vertical = 1.dp)
                .padding(start = 1.dp),
            contentAlignment = Alignment.TopStart
        ) {
            icon.Icon(
                contentDescription = null,
                tint = contentColor
            )
        }
        Spacer(Modifier.width(UnaTheme.dimens.offset.labelIconPadding))
    }

    // SMALL uses bodySmall; any other size uses labelLarge.
    val textStyle =
        if (labelSize == UnaLabelSize.SMALL) UnaTheme.typography.bodySmall else UnaTheme.typography.labelLarge

    Text(
        text = text,
        color = contentColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle
    )
}
