/*
 * Renders one row of product acceptance quantities: ordered, accepted and TN counts, plus a VSD
 * count and an editable return-by-VSD field when a VSD count is present. Every value is formatted
 * by stringByUnit for the product unit and suffixed with that unit's string. The return field
 * keeps its text in local state seeded from data.returnVSDCount and passes each edit up through
 * onReturnVSDListener. The preview renders the view in AppTheme with sample values in pieces.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.stringByUnit
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.pieceQuantityFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.weightQuantityFormatter
import ru.x5.mrm.core.ktx.parseFloatOrNullWithComma
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

/**
 * Only the return-by-VSD field takes input. The caller gets the raw edited text and may send a new
 * returnVSDCount back through data.
 */
@Composable
internal fun AcceptanceCountView(
    data: AcceptanceCountViewData,
    onReturnVSDListener: (String) -> Unit
) {

    Row(
        modifier = Modifier
            .background(color = AppTheme.colors.surface)
            .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp8)
    ) {
        // The first column stacks ordered over accepted, and accepted is drawn in body1Medium.
        Column(Modifier.weight(1f)) {
            AppTextFieldNonEditable(
                labelText = stringResource(R.string.ordered),
                text = stringByUnit(
                    data.orderedCount,
                    unit = data.productUnit
                ),
                suffixText = data.productUnit.string()
            )
            AppTextFieldNonEditable(
                labelText = stringResource(R.string.accepted),
                text = stringByUnit(
                    data.acceptedCount,
                    unit = data.productUnit
                ),
                textStyle = AppTheme.typography.body1Medium,
                suffixText = data.productUnit.string()
            )
        }
        Column(Modifier.weight(1f).padding(start = AppTheme.dimens.offset.dp8)) {
            AppTextFieldNonEditable(
                labelText = stringResource(R.string.tn_count),
                text = stringByUnit(
                    data.tnCount,
                    unit = data.productUnit
                ),
                suffixText = data.productUnit.string()
            )
        }

        // This weighted column is emitted even when it has no content, so the other two columns
        // keep their one-third widths whether or not the VSD fields appear.
        Column(modifier = Modifier.weight(1f)) {
            // The VSD fields are shown only when a VSD count is present
            if (data.vsdCount != null) {
                AppTextFieldNonEditable(
                    modifier = Modifier.padding(start = AppTheme.dimens.offset.side),
                    labelText = stringResource(R.string.count_by_vsd),
                    text = stringByUnit(
                        data.vsdCount,
                        unit = data.productUnit
                    ),
                    suffixText = data.productUnit.string()
                )

                // The focus manager is read here only so the Done key can clear focus and close
                // the keyboard.
                val focusManager = LocalFocusManager.current
                // Keying remember on data.returnVSDCount resets the text whenever the caller
                // supplies a different value. Otherwise user edits survive recomposition. A null
                // value means the field starts with no quantity.
                val quantityState: MutableState<String?> =
                    remember(data.returnVSDCount) { mutableStateOf(data.returnVSDCount) }

                // The formatter is rebuilt only when the unit changes. KG gets the weight
                // formatter, while ST and UP share the piece formatter. Because the when is used
                // as a value, it must cover every unit.
                val formatterTransform: TextFieldValueFormatter = remember(data.productUnit) {
                    @Suppress("SpellCheckingInspection")
                    when (data.productUnit) {
                        ProductUnit.KG -> weightQuantityFormatter()
                        ProductUnit.ST,
                        ProductUnit.UP -> pieceQuantityFormatter()
                    }
                }

                // The shown text is not the raw input. The stored string is parsed by
                // parseFloatOrNullWithComma and then reformatted by stringByUnit. Text that cannot
                // be parsed becomes null before formatting.
                AppTextField(
                    modifier = Modifier,
                    labelText = stringResource(R.string.return_by_vsd),
                    text = stringByUnit(
                        quantityState.value?.parseFloatOrNullWithComma(),
                        unit = data.productUnit
                    ),
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                        }
                    ),
                    onTextChanged = remember(quantityState, onReturnVSDListener) {
                        {
                            // Local state is written before the listener runs, so the field shows
                            // the edit even if the caller never sends a new returnVSDCount.
                            // Remembering the lambda on both keys avoids a new callback on every
                            // recomposition.
                            quantityState.value = it
                            onReturnVSDListener.invoke(it)
                        }
                    },
                    suffixText = data.productUnit.string(),
                    textFormatter = formatterTransform
                )
            }
        }

    }
}

@Preview
@Composable
@Suppress("FunctionName")
fun AcceptanceCountViewPreview() {
    // The sample uses ProductUnit.ST, so the piece formatter applies. The empty trailing lambda
    // discards edits made in the preview.
    AppTheme {
        AcceptanceCountView(
            AcceptanceCountViewData(
                1f,
                1f,
                1f,
                "1",
                1f,
                ProductUnit.ST
            )
        ) { }
    }
}
