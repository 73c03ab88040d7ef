package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_expiration_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_production_date
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

// Production and expiration date fields of a position; both open the dates editor on click.
@Composable
private fun RowScope.PositionDateFields(
    position: GoodsReturnPosition,
    dash: String,
    editable: Boolean,
    onDatesClick: (GoodsReturnPosition) -> Unit
) {
    // The click lambda is remembered per onDatesClick and position, so recompositions with the
    // same pair pass the same onClick instance. Only the date part is formatted, the time is
    // dropped, and a missing date shows the dash.
    ClickableField(
        title = stringResource(Res.string.goods_return_positions_item_production_date),
        value = position.productionDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it.date) } ?: dash,
        isClickable = editable,
        onClick = remember(onDatesClick, position) { { onDatesClick(position) } },
    )
    ClickableField(
        title = stringResource(Res.string.goods_return_positions_item_expiration_date),
        value = position.expirationDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it.date) } ?: dash,
        isClickable = editable,
        onClick = remember(onDatesClick, position) { { onDatesClick(position) } },
    )
}

@Composable
private fun GoodsReturnPosition.quantityText(dash: String): String {
    // A null quantity shows the dash. Otherwise the unit of measure decides how the number is
    // formatted.
    return quantity?.let { uomCode.getFormattedString(it) } ?: dash
}

@Composable
private fun FieldRow(
    content: @Composable RowScope.() -> Unit,
) {
    // Fields are top-aligned, so titles line up when values wrap to different heights.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
        content = content,
    )
}

@Composable
private fun RowScope.Field(
    title: String,
    value: String,
) {
    // Equal weight splits the row width evenly among its fields.
    ValueDescriptionText(
        modifier = Modifier.weight(1f),
        title = title,
        value = value,
    )
}

@Composable
private fun RowScope.ClickableField(
    title: String,
    value: String,
    isClickable: Boolean,
    onClick: () -> Unit
) {
    // Only the primary color is overridden. The other default colors are kept, and the value shows
    // in primary only when the field is clickable.
    val colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault
    // With isClickable false the field still renders but ignores clicks.
    ValueDescriptionText(
        modifier = Modifier
            .weight(1f)
            .clickable(enabled = isClickable, onClick = onClick),
        title = title,
        value = value,
        colors = colors.copy(
            primary = if (isClickable) {
                HaloTheme.colors.primary
            } else {
                HaloTheme.colors.onSurface
            }
        )
    )
}
