/*
 * Lays out one labeled row: a title on the left, a dashed filler line across the free gap, and the
 * caller's content on the right, with the title and content aligned by their first baselines. The
 * text overload wraps a plain value and passes it to the content overload. A private layout
 * modifier caps the title and text value to a fraction of the width they are offered, so the
 * dashed filler takes whatever width remains. The previews exercise both overloads with prices,
 * stock, long, multiline and editable values.
 */
package ru.x5.mrm.composeUiComponents.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt
import ru.x5.mrm.composeResources.color.transparent

/**
 * Shows both overloads stacked with dp8 spacing, including a long supplier name and a two-line
 * value that wrap inside their width caps.
 */
@Preview
@Composable
internal fun previewLabeledComponent() {
    AppTheme {
        Column(
            modifier = Modifier.background(AppTheme.colors.surface)
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each piece of custom content calls alignByBaseline, which RowScope provides, so the
            // struck-through old price and the new price sit on the title's baseline.
            HorizontalField(
                title = "Цена",
                content = {
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = PriceString(1399f, false),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.textSecondary,
                        textDecoration = TextDecoration.LineThrough,
                    )
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = PriceString(1199f),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1,
                    )
                }
            )
            HorizontalField(
                title = "Остаток",
                text = StockString(1000f, ProductUnit.ST),
            )
            HorizontalField(
                title = "Поставщик",
                text = "ООО \"АСД ГРУПП Кэпиталз инкорпарейтед\""
            )
            HorizontalField(
                title = "Информация по найденному товару",
                text = "Информация не доступна"
            )
            HorizontalField(
                title = "Описание",
                text = "Первая строка\nВторая строка"
            )
            // onTextChanged and onDone do nothing, so the field keeps showing its initial value in
            // the preview. The fixed 130 dp width and the dense dimensions keep the field no taller
            // or wider than the text beside it.
            HorizontalField(
                title = "Цена с уценкой",
                content = {
                    AppTextField(
                        modifier = Modifier.width(130.dp).alignByBaseline(),
                        text = PriceString(1000.99f, false),
                        suffixText = stringResource(R.string.special_symbol_rub),
                        textStyle = AppTheme.typography.body1.copy(textAlign = TextAlign.End),
                        selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.END,
                        onTextChanged = { },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { }),
                        dimensions = AppTextFieldDefaults.run {
                            AppTextFieldDefaults.DecorationType.FILLED.dimensions(dense = true)
                        },
                        helperText = "${stringResource(R.string.at_least)} ${PriceString(800.99f)}",
                        helperCounterDirection = LayoutDirection.Rtl
                    )
                }
            )
        }
    }
}

/**
 * Passed straight to dashPathEffect, so these are pixel lengths, not dp: 4 px of dash, then a 4 px
 * gap.
 */
private const val DASH_INTERVAL = 4f
/**
 * Share of the offered width that a plain text value may take, for example 800 px when 1000 px is
 * offered.
 */
private const val CONTENT_MAX_WIDTH = 0.8f
/**
 * Default share of the row's width for the title; with a 1000 px row the title is capped at 500
 * px.
 */
private const val DEFUALT_TITLE_WEIGHT = 0.5f

/**
 * titleWeight is not a Row weight: it is the fraction handed to fillMaxWidthInBound for the title.
 * The empty Text between title and content is the only child with weight(1f), so it takes the
 * width left after the title and content are measured.
 */
@Composable
fun HorizontalField(
    title: String,
    modifier: Modifier = Modifier,
    hasDivider: Boolean = true,
    titleWeight: Float = DEFUALT_TITLE_WEIGHT,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Alignment.Top applies only to children that don't align by baseline; the title uses
        // baseline alignment so its first line matches the content's first line even when either
        // wraps.
        val baseModifier = Modifier
            .alignByBaseline()
            .fillMaxWidthInBound(titleWeight)
        WrapTextContent(
            text = title,
            modifier = baseModifier,
            fontColor = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2
        )
        // The color is captured here so that remember, keyed on it and hasDivider, recreates the
        // draw lambda only when one of them changes.
        val dashColor = AppTheme.colors.divider
        // Empty text that fills the gap between title and content, with a dashed line drawn at its middle
        Text(
            text = "",
            modifier = Modifier
                .alignByBaseline()
                .padding(horizontal = AppTheme.dimens.offset.side, vertical = 0.dp)
                .weight(1f)
                .drawBehind(
                    remember(hasDivider, dashColor) {
                        // When hasDivider is false nothing is drawn, but the empty Text keeps its
                        // place and size, so the row layout stays the same with or without the
                        // line.
                        fun DrawScope.() {
                            if (hasDivider) {
                                // drawBehind follows the padding in the chain, so size excludes
                                // the side offsets and the line stops short of the title and
                                // content; its height is one body2 line, so a 20 px tall filler
                                // gets its line at y = 10.
                                val y = size.height / 2
                                drawLine(
                                    color = dashColor,
                                    start = Offset(0f, y),
                                    end = Offset(size.width, y),
                                    strokeWidth = 1.dp.toPx(),
                                    pathEffect = PathEffect.dashPathEffect(
                                        floatArrayOf(
                                            DASH_INTERVAL,
                                            DASH_INTERVAL
                                        ), phase = 0f
                                    )
                                )
                            }
                        }
                    },
                ),
            color = AppTheme.colors.transparent,
            style = AppTheme.typography.body2,
        )
        // Content runs in the Row's scope after the filler, so its children can use
        // alignByBaseline or weight like the title does.
        content()
    }
}

/**
 * Shows the value in primary color with body1, capped at CONTENT_MAX_WIDTH of the width it is
 * offered, so a long value wraps instead of pushing the filler to zero.
 */
@Composable
fun HorizontalField(
    title: String,
    text: String,
    modifier: Modifier = Modifier,
    titleWeight: Float = DEFUALT_TITLE_WEIGHT,
    hasDivider: Boolean = true,
) {
    // Positional arguments follow the content overload's order, where hasDivider comes before
    // titleWeight, unlike this overload's own parameter order.
    HorizontalField(title, modifier, hasDivider, titleWeight) {
        WrapTextContent(
            text = text,
            modifier = Modifier
                .alignByBaseline()
                .fillMaxWidthInBound(CONTENT_MAX_WIDTH),
            fontColor = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1
        )
    }
}

/**
 * Limits the maximum width to [fraction] of the incoming bounded maximum width.
 */
private fun Modifier.fillMaxWidthInBound(fraction: Float) = this then object : LayoutModifier {
    // Only the maximum width changes; the incoming minimum and height limits pass through to the
    // child.
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // With maxWidth 1000, minWidth 0 and fraction 0.5 the cap is 500; coerceIn raises it to
        // minWidth if that is larger, say 600, and keeps it at or below maxWidth for fractions
        // above 1. With unbounded width the max is left as is, so no cap applies.
        val fractionalWidth = if (constraints.hasBoundedWidth)
            (fraction * constraints.maxWidth).roundToInt().coerceIn(
                constraints.minWidth,
                constraints.maxWidth
            ) else constraints.maxWidth
        val placeable = measurable.measure(constraints.copy(maxWidth = fractionalWidth))
        // The layout takes exactly the child's measured size, so the modifier adds no space of its
        // own.
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}

/**
 * Checks the text overload at a fixed 18 dp inset: a long supplier name against a short numeric
 * value, where the dashed line fills most of the row.
 */
@Composable
@Preview
private fun HorizontalFieldPreview() {
    AppTheme {
        Column(modifier = Modifier.fillMaxWidth().padding(18.dp)) {
            HorizontalField(title = "Название", text = "ООО \"Товариство с открытыми слепыми\"")
            HorizontalField(title = "ѶRN", text = "123456789123")
        }
    }
}
