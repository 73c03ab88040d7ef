/*
 * Builds a segmented toggle control in Compose. UnaSegmentButtons draws a themed Surface holding a
 * Row, and the caller fills that Row with UnaSegmentButton items. Each button only shows the
 * selected look from the flag it is given, so the caller keeps track of which item is selected, as
 * the preview does with remembered state that onClick updates. One padding value sets both the
 * inset around the row and the gap between buttons, so changing it moves both at once.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Shared default used for the row's outer inset, the gap between buttons and each button's inner
 * padding.
 */
private val SegmentButtonsDefaultPadding = 4.dp
/**
 * Minimum width and height of a button; larger content makes the button grow past it.
 */
private val SegmentIconButtonSize = 36.dp
private val SegmentIconButtonCornerSize = 8.dp
/**
 * Alpha for the selected background, taken from the content color, so an accent content color
 * gives an accent background at 30% opacity.
 */
private const val SELECTED_BACKGROUND_COLOR_ALPHA = 0.3f

/**
 * Компонент “сегментированное переключение в две или более кнопок”
 *
 *
 * @param modifier Модификатор композиции
 * @param containerColor Цвет фона компоненты
 * @param shape Форма компоненты
 * @param elevation Значение тени
 * @param padding Отступ вокруг ряда кнопок и между кнопками
 * @param buttonsRow Список кнопок
 */
@Composable
fun UnaSegmentButtons(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaThemeV2.colors.surface,
    shape: Shape = UnaThemeV2.shapes.large,
    elevation: Dp = UnaThemeV2.elevations.noShadow,
    padding: Dp = SegmentButtonsDefaultPadding,
    buttonsRow: @Composable RowScope.() -> Unit
) {
    // Surface supplies the background, shape clip and shadow, and the caller's modifier goes here
    // rather than on the Row.
    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        shadowElevation = elevation
    ) {
        // With the default 4.dp and three buttons, the row is 4 + b1 + 4 + b2 + 4 + b3 + 4 dp
        // wide.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(padding),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.Top
        ) {
            // Runs in RowScope, so buttons may use weight or align modifiers.
            buttonsRow()
        }
    }
}

/**
 * Компонента “кнопка переключение в сегементированных кнопках”
 *
 * ```
 * UnaSegmentButton(
 *              onClick = { /* обработчик нажатия */ },
 *              selected = true/false,
 *          ) {
 *              // определение иконки или текста
 *          }
 * ```
 *
 * @param onClick Обработчик нажатия
 * @param modifier Модификатор компоненты
 * @param selected Флаг определяющий цвет подложки компоненты
 * @param shape Форма кнопки
 * @param contentColor Цвет контента кнопки
 * @param containerColor Цвет подложки кнопки
 * @param contentPadding Отступ внутренего (иконки/текста) контента кнопки со всех сторон
 * @param content Контент кнопки
 */
@Composable
fun UnaSegmentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    shape: Shape = UnaThemeV2.shapes.medium.copy(CornerSize(SegmentIconButtonCornerSize)),
    contentColor: Color = UnaThemeV2.colors.accent,
    containerColor: Color =
        if (selected) {
            // This default is derived from contentColor, so a custom contentColor also tints the
            // selected background unless containerColor is passed explicitly.
            contentColor.copy(alpha = SELECTED_BACKGROUND_COLOR_ALPHA)
        } else {
            Color.Transparent
        },
    contentPadding: Dp = SegmentButtonsDefaultPadding,
    content: @Composable () -> Unit
) {
    // Modifier order matters here: clip comes first so the background and click ripple follow the
    // shape. sizeIn comes before padding, so the 36.dp minimum includes the padding. padding comes
    // last, so it insets only the content and the whole area stays clickable. LocalContentColor is
    // provided to the content so that text and icons pick up contentColor.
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
        content = {
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                content = content
            )
        }
    )
}

/**
 * Shows three labelled buttons, with the first label selected at start.
 */
@PreviewUiModes
@Composable
private fun UnaSegmentButtonsPreview() {
    UnaThemeV2 {
        Box(modifier = Modifier.size(300.dp)) {
            UnaSegmentButtons(
                modifier = Modifier.align(Alignment.Center),
                containerColor = UnaThemeV2.colors.surface,
                shape = UnaThemeV2.shapes.large,
                elevation = UnaThemeV2.elevations.noShadow,
                padding = SegmentButtonsDefaultPadding,
                buttonsRow = {
                    val alignments = listOf("left", "center", "right")
                    val defaultAlignment = alignments.first()
                    var selectedItem by remember { mutableStateOf(defaultAlignment) }

                    alignments.forEach { label ->
                        val selected = label == selectedItem
                        // Tapping a button sets selectedItem to its label, and recomposition moves
                        // the selected background to that button.
                        UnaSegmentButton(
                            onClick = { selectedItem = label },
                            selected = selected
                        ) {
                            // No color is given, so Text takes the one the button provides through
                            // LocalContentColor.
                            Text(text = label)
                        }
                    }
                }
            )
        }
    }
}
