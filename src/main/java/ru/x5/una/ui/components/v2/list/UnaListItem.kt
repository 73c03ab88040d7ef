package ru.x5.una.ui.components.v2.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.v2.placeholder.placeholder
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/** Минимальная высота элемента списка. */
val UnaListItemMinHeight = 48.dp

/**
 * Элемент списка (лейбл) в дизайне v2:
 *
 * @param title текст заголовка.
 * @param modifier стандартный [Modifier].
 * @param leadingContent левый composable slot. Переменная
 * типа [LocalContentColor] автоматически протаскивается в [leadingContent] и имеет
 * цвет [UnaListItemColors.leadingContentColor].
 * @param trailingContent правый composable slot. Переменная
 * типа [LocalContentColor] автоматически протаскивается в [trailingContent] и имеет
 * цвет [UnaListItemColors.trailingContentColor].
 * @param onClick действия на нажатие.
 * @param titleTextStyle стиль текста заголовка.
 * @param shape форма списков.
 * @param elevation эфекты высоты.
 * @param colors цвета блоков списка.
 * @param showPlaceholder признак показа заглушки вместо контента.
 * @param contentPadding паддинги блока контента внутри списка.
 *
 */
@Composable
fun UnaListItem(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    titleTextStyle: TextStyle = UnaThemeV2.typography.titleMedium,
    shape: Shape = UnaThemeV2.shapes.large,
    elevation: Dp = UnaThemeV2.elevations.raised,
    showPlaceholder: Boolean = false,
    maxLines: Int = 1,
    colors: UnaListItemColors = UnaListItemDefaults.unaListLabelItemColors(),
    contentPadding: PaddingValues = PaddingValues(
        horizontal = UnaThemeV2.dimens.side,
        vertical = UnaThemeV2.dimens.dp12
    ),
) {
    // Clicks are active only when a handler is given and no placeholder is shown; the wrapper
    // lambda hands Surface a non-null callback either way.
    Surface(
        onClick = { onClick?.invoke() },
        modifier = modifier.fillMaxWidth(),
        enabled = !showPlaceholder && onClick != null,
        shape = shape,
        color = colors.containerColor,
        tonalElevation = 0.dp,
        shadowElevation = elevation
    ) {
        // sizeIn comes before padding, so the 48 dp minimum covers the padding too: with 12 dp top
        // and bottom, at least 24 dp is left for content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .sizeIn(minHeight = UnaListItemMinHeight)
                .placeholder(
                    showPlaceholder,
                    UnaThemeV2.colors.backgroundLevel1,
                    UnaThemeV2.shapes.small,
                    contentPadding = PaddingValues(
                        horizontal = UnaThemeV2.dimens.side,
                        vertical = UnaThemeV2.dimens.dp12
                    )
                )
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp12),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A missing slot emits nothing, so spacedBy adds no 12 dp gap for it. Content inside
            // gets leadingContentColor through LocalContentColor rather than taking a color
            // parameter.
            leadingContent?.let { slot ->
                CompositionLocalProvider(
                    LocalContentColor provides colors.leadingContentColor,
                ) {
                    slot()
                }
            }
            // weight(1f) gives the title all width the slots leave, so trailing content stays at
            // the right edge and long titles are cut with an ellipsis after maxLines.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = colors.contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = titleTextStyle
            )
            // Same as the leading slot, but with trailingContentColor.
            trailingContent?.let { slot ->
                CompositionLocalProvider(
                    LocalContentColor provides colors.trailingContentColor
                ) {
                    slot()
                }
            }
        }
    }
}


@PreviewUiModes
@Composable
private fun UnaListLabelItemPreview() {
    UnaThemeV2 {

    }
}
