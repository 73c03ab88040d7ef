package ru.x5.una.ui.components.v2.text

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
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.transparent
import ru.x5.una.ui.utils.preview.PreviewUiModes

private const val DEFAULT_TITLE_WEIGHT = 0.5F

private const val CONTENT_MAX_WIDTH = 0.8F

private const val DASH_INTERVAL = 4F

/**
 * Компонент горизонтального текстового поля с разделителем.
 *
 * Заметка: Используйте этот композабл, чтобы отображать пары ключ-значение
 * (например: "Уплачено" / "5 700 ₽") в горизонтальном формате с разделительной линией.
 *
 * Пример использования:
 * ```
 * HorizontalField(
 *     title = "Уплачено",
 * ) {
 *     Text("5 700 ₽")
 * }
 * ```
 *
 * @param title Заголовок поля.
 * @param modifier Модификатор для кастомизации контейнера.
 * @param hasDivider Если true, отображает пунктирный разделитель между заголовком и контентом.
 * @param titleWeight весовой коэффициент для заголовка.
 * @param content Основной содержимое поля, расположенное справа от разделителя.
 */
@Composable
fun HorizontalField(
	title: String,
	modifier: Modifier = Modifier,
	hasDivider: Boolean = true,
	titleWeight: Float = DEFAULT_TITLE_WEIGHT,
	content: @Composable RowScope.() -> Unit,
) {
	Row(
		modifier = modifier.fillMaxWidth(),
		verticalAlignment = Alignment.Top
	) {
		WrapTextContent(
			text = title,
			modifier = Modifier
				.alignByBaseline()
				.fillMaxWidthInBound(titleWeight),
			color = UnaThemeV2.colors.contentSecondary,
			textStyle = UnaThemeV2.typography.textLineMedium
		)

		val dashColor = UnaThemeV2.colors.divider

		// Invisible filler: an empty, transparent Text in the title's style gives this slot a
		// baseline and one line of height, so the dashes sit mid-line beside the title's first
		// line and weight(1F) pushes the content to the right edge.
		Text(
			text = "",
			modifier = Modifier
				.alignByBaseline()
				.padding(horizontal = UnaThemeV2.dimens.dp4)
				.weight(1F)
				.drawBehind {
					// With the divider off, the filler still takes the free space, so the content
					// stays right-aligned.
					if (hasDivider) {
						// Dash and gap lengths are in pixels, not dp.
						drawLine(
							color = dashColor,
							start = Offset(0F, size.height / 2),
							end = Offset(size.width, size.height / 2),
							strokeWidth = 1.dp.toPx(),
							pathEffect = PathEffect.dashPathEffect(floatArrayOf(DASH_INTERVAL, DASH_INTERVAL))
						)
					}
				},
			color = UnaThemeV2.colors.transparent,
			style = UnaThemeV2.typography.textLineMedium,
		)

		content()
	}
}

/**
 * Компонент горизонтального текстового поля с разделителем и текстом справа.
 *
 * Пример использования:
 * ```
 * HorizontalField(
 *     title = "Уплачено",
 *     text = "5 700 ₽",
 * )
 * ```
 *
 * @param title Заголовок поля.
 * @param text Текстовое значение, отображаемое справа.
 * @param modifier Модификатор для кастомизации контейнера.
 * @param titleWeight весовой коэффициент для заголовка.
 * @param hasDivider Если true, отображает пунктирный разделитель между заголовком и текстом.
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
		modifier = modifier,
		title = title,
		hasDivider = hasDivider,
		titleWeight = titleWeight
	) {
		// The Row measures unweighted children before the weighted filler, so this 0.8 applies to
		// the width left after the title; e.g. 150 left gives at most 120.
		WrapTextContent(
			text = text,
			modifier = Modifier
				.alignByBaseline()
				.fillMaxWidthInBound(CONTENT_MAX_WIDTH),
			color = UnaThemeV2.colors.contentPrimary,
			textStyle = UnaThemeV2.typography.textLineMedium
		)
	}
}

// Ограничивает максимальную ширину долей от доступной, сохраняя минимальную.
private fun Modifier.fillMaxWidthInBound(proportion: Float) = this.then(
	object : LayoutModifier {
		override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
			// Width is a share of the offered maximum, kept within the incoming bounds; e.g.
			// maxWidth 300 and proportion 0.5 give 150.
			val itemWidth = if (constraints.hasBoundedWidth) {
				(constraints.maxWidth * proportion)
					.roundToInt()
					.coerceIn(minimumValue = constraints.minWidth, maximumValue = constraints.maxWidth)
			} else {
				// With unbounded width there is no maximum to take a share of, so the constraint
				// passes through unchanged.
				constraints.maxWidth
			}
			val placeable = measurable.measure(
				constraints.copy(
					maxWidth = itemWidth,
				)
			)
			// The reported size is the child's own size, so short text takes less than itemWidth.
			return layout(placeable.width, placeable.height) {
				placeable.placeRelative(0, 0)
			}
		}
	},
)

@Composable
@PreviewUiModes
private fun HorizontalFieldPreview() {
	UnaThemeV2 {
		HorizontalField(
			title = "Выдано",
			text = "79 000",
			modifier = Modifier.padding(UnaThemeV2.dimens.dp16)
		)
	}
}
