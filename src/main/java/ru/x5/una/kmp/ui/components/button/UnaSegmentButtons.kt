package ru.x5.una.kmp.ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

private val SegmentButtonsDefaultPadding = 4.dp
private val SegmentIconButtonSize = 36.dp
private val SegmentIconButtonCornerSize = 8.dp
private const val SELECTED_BACKGROUND_COLOR_ALPHA = 0.3f

/**
 * @param modifier - отступы + трансформации, но не для контента! см [padding].
 *
 * @param containerColor - дефолтный цвет контейнера основного фрейма. он теперь это скорее
 * фон а не контейнер.
 *
 * @param shape - скругление основного фрейма (внешней части).
 *
 * @param padding - отступы между кнопками и до границ фрейма.
 *
 * @param elevation - тень для *основного* фрейма, вокруг контейнера.
 *
 * @param buttonsRow - RowScope для самих кнопок
 * @see UnaSegmentButton один или несколько
 */
@Composable
fun UnaSegmentButtons(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.surface,
    shape: Shape = UnaTheme.shapes.large,
    elevation: Dp = UnaTheme.elevations.noShadow,
    padding: Dp = SegmentButtonsDefaultPadding,
    buttonsRow: @Composable RowScope.() -> Unit,
) {
    // Only the shadow reflects elevation. Tonal elevation is fixed at zero.
    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        tonalElevation = 0.dp, // todo не используем пока
        shadowElevation = elevation,
        border = null, // todo не используем пока
    ) {
        // The same value is used as the outer inset and as the gap between buttons. With the
        // default 4dp, two buttons get 4dp at each edge and 4dp between them.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(padding),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.Top,
            content = buttonsRow,
        )
    }
}

/**
 *
 * @param selected - выделен ли сегмент; от него зависит цвет подложки по умолчанию.
 *
 * @param onClick - обработчик нажатия на кнопку.
 *
 * @param containerColor - по умолчанию зависит от [selected]
 *
 * @param contentColor - выделенный цвет, для текста и иконки
 *
 * @param shape - скругление СЕГМЕНТНОЙ кнопки (должно быть меньше контейнерного)
 *
 * @param contentPadding - контейнер имеет дефолтный минимальный размер. отступы
 * внутри его.
 *
 * @param content - содержимое кнопки.
 *
 * @see UnaSegmentButtons
 */
@Composable
fun UnaSegmentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    shape: Shape = UnaTheme.shapes.medium.copy(CornerSize(SegmentIconButtonCornerSize)),
    contentColor: Color = UnaTheme.colors.accent,
    containerColor: Color = if (selected) {
        // This default reads contentColor, so a custom contentColor also tints the selected
        // background, at 30% alpha. An explicit containerColor ignores selected.
        val alpha =
            SELECTED_BACKGROUND_COLOR_ALPHA
        contentColor.copy(alpha = alpha)
    } else Color.Transparent,
    contentPadding: Dp = SegmentButtonsDefaultPadding,
    content: @Composable () -> Unit,
) {
    // Order matters: clip comes before background and clickable so the fill and the ripple follow
    // the shape. sizeIn comes before padding, so the 36dp minimum includes the padding. clickable
    // comes before padding, so the padded area also takes taps.
    Box(
        modifier = modifier
            .clip(shape)
            .sizeIn(
                minWidth = SegmentIconButtonSize,
                minHeight = SegmentIconButtonSize
            )
            .background(containerColor)
            .clickable(onClick = onClick)
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        // Text and icons inside content take contentColor from LocalContentColor, so callers need
        // not pass the colour to each child.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}


@Preview
@Composable
private fun UnaSegmentButtonsPreview() {
    UnaTheme {}
}
