/*
 * Renders a radio button as a Canvas with a stroked ring and an animated filled dot, optionally
 * laid out in a Row with caller content. AppRadioButton builds the button lambda, makes the whole
 * row clickable only when content is given, and emits button, spacer and content in the order set
 * by buttonPosition. Both click paths call onChecked with the inverse of checked. The private
 * RadioButton animates the dot radius, adds selectable semantics when it gets a click handler, and
 * takes the touch-target size only when used alone. The geometry constants at the end of the file
 * fix the ring and dot sizes.
 */
package ru.x5.mrm.composeUiComponents.radio

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme

/**
 * Компонент радио-кнопки.
 *
 * @param modifier Изменитель для компонента.
 * @param enabled Состояние активности радио-кнопки.
 * @param checked Состояние радио-кнопки: false - выключена, true - включена.
 * @param buttonPosition Позиция радио-кнопки относительно контента: до или после контента.
 * @param buttonVerticalAlignment Вертикальное выравнивание радио-кнопки.
 * @param buttonOffset Отступ между радио-кнопкой и содержимым.
 * @param paddings Внутреннее расстояние от границ компонента до контента.
 * @param shape Форма компонента.
 * @param onChecked Обработчик нажатия на радио-кнопку, возвращает новое состояние: false - выключена,
 * true - включена.
 * @param content Содержимое радио-кнопки. Если содержимое не требуется, то параметр не требуется заполнять.
 */
@Composable
fun AppRadioButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = false,
    buttonPosition: AppRadioButtonPosition.Horizontal = AppRadioButtonPosition.Horizontal.START,
    buttonVerticalAlignment: Alignment.Vertical = Alignment.Top,
    buttonOffset: Dp = AppTheme.dimens.offset.checkboxRadioText,
    paddings: PaddingValues = PaddingValues(0.dp),
    shape: Shape = RectangleShape,
    onChecked: (Boolean) -> Unit = {},
    content: @Composable (RowScope.() -> Unit)? = null,
) {
    // The button is dimmed through the alpha modifier only, so content stays at full opacity when
    // disabled. Its click handler reports the toggled value: with checked = false a tap calls
    // onChecked(true), and with checked = true it calls onChecked(false). The remember keys
    // include checked so the lambda never captures a stale state.
    val button: @Composable RowScope.() -> Unit = {
        RadioButton(
            modifier = Modifier
                .align(buttonVerticalAlignment)
                .alpha(if (enabled) BUTTON_ENABLED_ALPHA else BUTTON_DISABLED_ALPHA),
            selected = checked,
            onClick = remember(onChecked, checked) { { onChecked(!checked) } },
            enabled = enabled,
            selectedColor = AppTheme.colors.accent,
            unselectedColor = AppTheme.colors.border,
            isStandalone = content == null,
        )
    }
    // Same toggle as the button's handler, used for the row click. Keying on both onChecked and
    // checked rebuilds the lambda whenever either changes.
    val onCheckedStable = remember(onChecked, checked) { { onChecked(!checked) } }
    // With content the whole row is clickable
    val clickableModifier = Modifier.clickable(
        enabled = enabled,
        onClick = onCheckedStable,
    )
    val layoutDirection = LocalLayoutDirection.current
    // Clipping comes before the clickable modifier, so the row ripple stays within the shape.
    // Padding comes after it, so the padded area also reacts to taps.
    Row(
        modifier = modifier
            .clip(shape)
            .then(if (content != null) clickableModifier else Modifier)
            .padding(paddings),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button is emitted before the content for START; Row mirrors the order under Rtl. In
        // every other case the content comes first. The Spacer is added only when content exists,
        // so a lone button gets no offset.
        if (buttonPosition == AppRadioButtonPosition.Horizontal.START) {
            button()
            if (content != null) {
                Spacer(Modifier.width(buttonOffset))
            }
            // Content is invoked on the Row's scope, so it can use RowScope modifiers such as
            // weight or align.
            content?.invoke(this)
        } else {
            content?.invoke(this)
            if (content != null) {
                Spacer(Modifier.width(buttonOffset))
            }
            button()
        }
    }
}

/**
 * Draws the 20 dp ring and dot. The handler is nullable, so a null onClick yields a purely visual
 * button with no selection semantics.
 */
@Composable
private fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    selectedColor: Color = AppTheme.colors.accent,
    unselectedColor: Color = AppTheme.colors.border,
    isStandalone: Boolean = true,
) {
    // Animates from 0 dp to half the dot size (14 dp / 2 = 7 dp) over 100 ms. The State object is
    // read inside onDraw, so each animation frame invalidates drawing rather than rebuilding the
    // modifier chain.
    val dotRadius = animateDpAsState(
        targetValue = if (selected) radioButtonDotSize / 2 else 0.dp,
        animationSpec = tween(ANIMATION_DURATION),
        label = "dotRadius",
    )
    // Добавляем выбор, если передали обработчик нажатия
    val selectableModifier = onClick?.let {
        // The ripple is unbounded with a radius of half the touch target, so it spreads beyond the
        // small circle. Role.RadioButton exposes the control to accessibility services.
        Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = AppTheme.dimens.size.touchTargetDefault / 2,
            ),
            enabled = enabled,
            role = Role.RadioButton,
            onClick = it,
        )
    } ?: Modifier

    // Only a standalone button takes the touch-target size. Next to content, the surrounding row
    // is the tap area, so the canvas keeps its natural size.
    val sizeModifier = if (isStandalone) {
        // Если кнопка выбора используется без контента, то ее размер является
        // минимальной единицей касания
        Modifier.size(AppTheme.dimens.size.touchTargetDefault)
    } else {
        Modifier
    }

    // Order matters here. Size is applied before selectable, so the whole touch target receives
    // taps. wrapContentSize then centers the inner box, which is 20 dp plus 2 dp padding on each
    // side, 24 dp in total, inside that target.
    val canvasModifier = modifier
        .then(sizeModifier)
        .then(selectableModifier)
        .wrapContentSize(Alignment.Center)
        .padding(radioButtonPadding)
        .requiredSize(radioButtonSize)

    // The lambda is rebuilt only when the selection or the colors change. The dotRadius State is a
    // stable object, so animation progress flows through its value rather than through this key.
    val onDraw: DrawScope.() -> Unit = remember(
        selected,
        selectedColor,
        unselectedColor,
        dotRadius,
    ) {
        {
            // The ring radius subtracts half the stroke width, 10 dp − 1 dp = 9 dp, so the
            // stroke's outer edge lands exactly on the 20 dp canvas bound.
            val strokeWidth = radioStrokeWidth.toPx()
            drawCircle(
                color = if (selected) selectedColor else unselectedColor,
                radius = radioRadius.toPx() - strokeWidth / 2,
                style = Stroke(strokeWidth),
            )
            // Skipping the fill at 0 dp means an unselected button draws only the ring.
            if (dotRadius.value > 0.dp) {
                // The filled dot is also reduced by half the stroke width, so a fully selected dot
                // has a radius of 7 dp − 1 dp = 6 dp.
                drawCircle(
                    color = selectedColor,
                    radius = dotRadius.value.toPx() - strokeWidth / 2,
                    style = Fill,
                )
            }
        }
    }

    Canvas(modifier = canvasModifier, onDraw = onDraw)
}

// region Preview
@Preview
@Composable
private fun AppRadioButtonPreview() {
    // AppTheme is required because the default parameters read AppTheme dimens and colors.
    AppTheme {
        Column {
            // Both positions are rendered one above the other, so START and END layouts can be
            // compared.
            RadioWithContentPreview(AppRadioButtonPosition.Horizontal.START)
            RadioWithContentPreview(AppRadioButtonPosition.Horizontal.END)
        }
    }
}

/**
 * Пример с радио-кнопкой и текстом.
 *
 * @param buttonPosition Позиция радио-кнопки относительно текста.
 */
@Composable
private fun RadioWithContentPreview(
    buttonPosition: AppRadioButtonPosition.Horizontal,
) {
    // A small shape with padding shows the clipped row ripple around a compact label.
    AppRadioButton(
        modifier = Modifier.padding(start = AppTheme.dimens.offset.side),
        checked = true,
        buttonPosition = buttonPosition,
        paddings = PaddingValues(
            horizontal = AppTheme.dimens.offset.buttonHorizontalSmall,
            vertical = AppTheme.dimens.offset.radioVertical,
        ),
        shape = AppTheme.shapes.small,
        content = {
            Text(
                text = "Sample",
            )
        },
    )

    // A full-width row with full-width text, using the default top alignment of the button.
    AppRadioButton(
        modifier = Modifier
            .fillMaxWidth(),
        checked = true,
        buttonPosition = buttonPosition,
        paddings = PaddingValues(
            horizontal = AppTheme.dimens.offset.side,
            vertical = AppTheme.dimens.offset.side,
        ),
        content = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Sample",
            )
        },
    )

    // CenterVertically places the button at the middle of the two-line column instead of beside
    // the first line.
    AppRadioButton(
        modifier = Modifier
            .fillMaxWidth(),
        checked = true,
        buttonPosition = buttonPosition,
        buttonVerticalAlignment = Alignment.CenterVertically,
        paddings = PaddingValues(
            horizontal = AppTheme.dimens.offset.side,
            vertical = AppTheme.dimens.offset.side,
        ),
        content = {
            Column {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Long",
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Sample",
                )
            }
        },
    )

    // Bottom alignment puts the button level with the last line of the column.
    AppRadioButton(
        modifier = Modifier
            .fillMaxWidth(),
        checked = true,
        buttonPosition = buttonPosition,
        buttonVerticalAlignment = Alignment.Bottom,
        paddings = PaddingValues(
            horizontal = AppTheme.dimens.offset.side,
            vertical = AppTheme.dimens.offset.side,
        ),
        content = {
            Column {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Long",
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Sample",
                )
            }
        },
    )
}

// endregion

private val radioButtonPadding = 2.dp
/**
 * Diameter of the ring. With 2 dp padding on each side, the canvas box measures 24 dp.
 */
private val radioButtonSize = 20.dp
private val radioRadius = radioButtonSize / 2
/**
 * Diameter of the selected dot. Half of it, 7 dp, is the animation target for dotRadius.
 */
private val radioButtonDotSize = 14.dp
private val radioStrokeWidth = 2.dp

/**
 * Duration of the dot tween, in milliseconds.
 */
private const val ANIMATION_DURATION = 100

private const val BUTTON_ENABLED_ALPHA = 1f

/**
 * Applied only to the radio circle. The content passed by the caller is not faded when disabled.
 */
private const val BUTTON_DISABLED_ALPHA = 0.32f
