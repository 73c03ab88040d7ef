/*
 * Draws a full-width coloured banner with a message, an optional leading icon and an optional
 * close button. Whether the icon and `onClose` are given decides the text's start and end padding,
 * so the message always sits one side offset from either edge. The close button gets a full
 * touch-target click area, with paddings worked out so the cross glyph itself lines up on that
 * same side offset. `contentColor` is used both as the text colour and as the tint of every icon.
 */
package ru.x5.mrm.composeUiComponents.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Текстовый баннер
 *
 * @param message Текст сообщения
 * @param leftIcon Иконка слева
 * @param backgroundColor Основной цвет
 * @param contentColor Цвет текста
 * @param onClose имплементация закрытие баннера. Если закрытие не требуется, то не указывается
 */
@Composable
fun Banner(
    modifier: Modifier = Modifier,
    message: String,
    leftIcon: AppIcon? = null,
    contentColor: Color = AppTheme.colors.textWhite,
    backgroundColor: Color = AppTheme.colors.info,
    onClose: (() -> Unit)? = null,
) {

    // The caller's modifier comes first in the chain; the width, background and disabled clickable
    // are added after it.
    Box(
        modifier = modifier then Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            // disabled clickable with an empty action
            .clickable(enabled = false) {},
    ) {
        Row {
            // Иконка
            leftIcon.takeIf { it != null }?.let {
                // The icon sits in a fixed-width slot of toolbarTitle width, so the text after it
                // starts at the same x for any icon.
                Box(modifier = Modifier.width(AppTheme.dimens.offset.toolbarTitle)) {
                    Icon(
                        icon = it,
                        modifier = Modifier
                            .padding(
                                top = AppTheme.dimens.offset.side,
                                bottom = AppTheme.dimens.offset.side,
                                start = AppTheme.dimens.offset.side,
                            )
                            .size(AppTheme.dimens.size.icon),
                        tint = contentColor,
                    )
                }
            }

            // Текст
            val startPadding = when  {
                // With no icon, the text supplies its own start gap; with an icon, the icon's slot
                // already provides it.
                leftIcon == null -> AppTheme.dimens.offset.side
                else -> 0.dp
            }
            val endPadding = when  {
                // The close button carries its own spacing, so the text needs no end padding when
                // `onClose` is set.
                onClose == null -> AppTheme.dimens.offset.side
                else -> 0.dp
            }
            // weight(1f) gives the text all width left over, which pushes the cross to the end;
            // long messages stop at 6 lines with an ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = AppTheme.dimens.offset.side,
                        bottom = AppTheme.dimens.offset.side,
                        start = startPadding,
                        end = endPadding,
                    ),
                text = message,
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 6,
                style = AppTheme.typography.body1,
            )

            // Крестик
            onClose.takeIf { it != null }?.let {
                val buttonSize = AppTheme.dimens.size.touchTargetDefault
                // Example: a 48dp target and a 24dp icon give 12dp of inner padding; with a 16dp
                // side offset the outer padding is 4dp, so the glyph ends up 4 + 12 = 16dp from
                // the edge, matching the text padding.
                val closableIconPaddings = (buttonSize - AppTheme.dimens.size.icon) / 2
                val closeIconPadding = AppTheme.dimens.offset.side - closableIconPaddings
                // Modifier order matters: outer padding, then touch-target size, then a circle
                // clip so the ripple is round, then the click, then inner padding to shrink the
                // drawn icon. remember(onClose) keeps the click lambda until `onClose` changes.
                Icon(
                    icon = AppTheme.icons.x24.cross,
                    modifier = Modifier
                        .padding(closeIconPadding)
                        .size(buttonSize)
                        .clip(CircleShape)
                        .clickable(onClick = remember(onClose) { { it() } })
                        .padding(closableIconPaddings),
                    tint = contentColor,
                )
            }
        }
    }
}

@Preview
@Composable
private fun BannerPreview() {
    AppTheme { }
}
