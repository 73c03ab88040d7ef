package ru.x5.una.kmp.ui.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent

/**
 * Компонент отвечающий за отображение поля с заголовком и контентом, в виде одной строки (с выравниванием на базовой линии)
 *
 * ## Пример использования:
 *  ```
 *  HorizontalField(
 *      title = title,
 *  ) {
 *      WrapTextContent(
 *          text = text,
 *          modifier = modifier.alignByBaseline(),
 *          color = UnaTheme.colors.contentPrimary,
 *          style = UnaTheme.typography.textLineMedium,
 *      )
 *  }
 *  ```
 *
 *  @param title customizable title композабл
 *  @param modifier Modifier(), который будет применен к контейнеру Row, включающему в себя заголовок и контент в теле
 *  @param hasDivider если true – после title композабла отображается пунктирный разделитель
 *  @param titleWeight вес title композабла при распределении доступного пространства (по умолчанию 50/50)
 *  @param content composable контент
 */
@Composable
fun HorizontalField(
    title: String,
    modifier: Modifier = Modifier,
    hasDivider: Boolean = true,
    titleWeight: Float = DEFAULT_TITLE_WEIGHT,
    content: @Composable RowScope.() -> Unit,
) {
    // Children use alignByBaseline, so Alignment.Top applies only to a child without it.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        WrapTextContent(
            text = title,
            modifier = Modifier
                .alignByBaseline()
                .fillMaxWidthInBound(titleWeight),
            color = UnaTheme.colors.contentSecondary,
            style = UnaTheme.typography.textLineMedium,
        )

        // Read here because the theme can't be read inside the non-composable drawBehind lambda.
        val dashColor = UnaTheme.colors.divider
        // An empty, transparent Text still has one line's height and a baseline, so it can align
        // by baseline with the title and content. weight(1f) makes it take the space they leave,
        // which pushes content to the end even when no divider is drawn.
        Text(
            text = "",
            modifier = Modifier
                .alignByBaseline()
                .padding(horizontal = UnaTheme.dimens.dp4)
                .weight(1f)
                .drawBehind {
                    if (hasDivider) {
                        // Dashes are 4 px on and 4 px off, not dp. The line runs along the
                        // vertical middle with a 1 dp stroke.
                        drawLine(
                            color = dashColor,
                            start = Offset(0F, size.height / 2F),
                            end = Offset(size.width, size.height / 2F),
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(DASH_INTERVAL, DASH_INTERVAL), 0F),
                            strokeWidth = 1.dp.toPx(),
                        )
                    }
                },
            color = UnaTheme.colors.transparent,
            style = UnaTheme.typography.textLineMedium,
        )

        content()
    }
}

/**
 * Компонент отвечающий за отображение поля с заголовком и ограниченным по ширине (относительно HorizontalField) строковым контентом, в виде одной строки (с выравниванием на базовой линии)
 *
 * ## Пример использования:
 *  ```
 *  HorizontalField(
 *     title = stringResource(FeatureUiStrings.card_number_label_single),
 *     text = barcode,
 *  )
 *  ```
 *
 * @param title заголовок
 * @param text контент
 * @param modifier Modifier(), который будет применен к контейнеру Row, включающему в себя заголовок и контент в теле
 * @param titleWeight вес заголовка при распределении доступного пространства (по умолчанию 50/50)
 * @param hasDivider если true – после заголовка отображается пунктирный разделитель
 */
@Composable
fun HorizontalField(
    title: String,
    text: String,
    modifier: Modifier = Modifier,
    titleWeight: Float = DEFAULT_TITLE_WEIGHT,
    hasDivider: Boolean = true,
) {
    HorizontalField(
        title = title,
        modifier = modifier,
        hasDivider = hasDivider,
        titleWeight = titleWeight,
    ) {
        WrapTextContent(
            text = text,
            modifier = Modifier
                .alignByBaseline()
                .fillMaxWidthInBound(CONTENT_MAX_WIDTH),
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.textLineMedium,
        )
    }
}

/**
 * Caps the child's max width at a fraction of the offered max width, e.g. max 300 px × 0.5 → 150
 * px, × 0.8 → 240 px. This is a cap, not a Row weight: a shorter child keeps its own width.
 */
private fun Modifier.fillMaxWidthInBound(fraction: Float): Modifier {
    return this.then(object : LayoutModifier {
        override fun MeasureScope.measure(
            measurable: Measurable,
            constraints: Constraints,
        ): MeasureResult {
            // coerceIn keeps the new max within [minWidth, maxWidth], so a fraction above 1 or a
            // rounded value below minWidth never makes an invalid Constraints.
            val maxWidth = if (constraints.hasBoundedWidth) {
                (constraints.maxWidth * fraction).roundToInt()
                    .coerceIn(constraints.minWidth, constraints.maxWidth)
            } else {
                // With unbounded width a fraction of Infinity has no meaning, so the constraints
                // pass through uncapped.
                constraints.maxWidth
            }
            val placeable = measurable.measure(constraints.copy(maxWidth = maxWidth))
            return layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
            }
        }
    })
}

private const val CONTENT_MAX_WIDTH = 0.8F

private const val DEFAULT_TITLE_WEIGHT = 0.5F

private const val DASH_INTERVAL = 4F

@Composable
@Preview
private fun HorizontalFieldPreview() {
    UnaTheme {
        HorizontalField(
            title = "Some title",
            text = "1"
        )
    }
}
