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

/**
 * Preview of HorizontalField filled either with custom content or with a subtitle string, one case
 * per variant: row content, short value, long value, long label and a two-line subtitle.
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
            // alignByBaseline is a RowScope modifier, so the content lambda is laid out in a row.
            // Both prices share one baseline, and the spacer keeps a side-offset gap between the
            // struck-through price and the current one.
            HorizontalField(
                label = "Цена",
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
                label = "Остаток",
                subtitle = StockString(1000f, ProductUnit.ST),
            )
            // The long quoted supplier name shows how a value wider than the row is laid out.
            HorizontalField(
                label = "Поставщик",
                subtitle = "ООО \"АСД ГРУПП Кэпиталз инкорпарейтед\""
            )
            HorizontalField(
                label = "Информация по найденному товару",
                subtitle = "Информация не доступна"
            )
            // The embedded newline checks that a subtitle spanning two lines is shown in full.
            HorizontalField(
                label = "Описание",
                subtitle = "Первая строка\nВторая строка"
            )
            // onValueChange and onDone do nothing, so the field keeps showing its initial value in
            // the preview. The fixed 130 dp width and noMinimumHeight keep the field no taller or
            // wider than the text beside it.
            HorizontalField(
                label = "Цена с уценкой",
                content = {
                    AppTextField(
                        modifier = Modifier.width(130.dp).alignByBaseline(),
                        value = PriceString(1000.99f, false),
                        suffix = stringResource(R.string.special_symbol_rub),
                        textStyle = AppTheme.typography.body1.copy(textAlign = TextAlign.End),
                        selectionBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.END,
                        onValueChange = { },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { }),
                        dimensions = AppTextFieldDefaults.dimensions(
                            decorationType = AppTextFieldDefaults.DecorationType.FILLED,
                            noMinimumHeight = true
                        ),
                        outerLabel = "${stringResource(R.string.at_least)} ${PriceString(800.99f)}",
                        singleLine = true,
                        layoutDirection = LayoutDirection.Rtl
                    )
                }
            )
        }
    }
}
