/*
 * Renders a support-request form field as a list of numeric text rows, under a title row with an
 * add button; each row has its own length limit, remaining-symbols hint, error state and optional
 * delete button. The composable keeps no row data of its own: the rows shown come only from the
 * passed field, and every edit, add and delete is reported through the callbacks, with the row
 * index where one applies. The per-row lists in the field are read by index with fallbacks, so
 * they may be shorter than the rows list. A preview renders two sample rows.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__remaining_symbols

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.limitedNumberInputTransformation
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldInnerHorizontalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldInnerVerticalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.supportRequestFieldLayout
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestSmallIconButton
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * Change and delete callbacks receive the zero-based index of the row in field.rows; the add
 * callback gets no arguments.
 */
@Composable
fun UiLimitedNumberMultiInputFieldComponent(
    field: UiSupportRequestTemplateField.UiTextMultiInputFieldData,
    onLimitedNumberMultiInputChange: (Int, String) -> Unit,
    onLimitedNumberMultiInputAddRow: () -> Unit,
    onLimitedNumberMultiInputDeleteRow: (Int) -> Unit,
    contentPadding: PaddingValues = fieldContentPadding,
    modifier: Modifier = Modifier,
) {
    // animateContentSize animates the height change when rows are added or removed.
    Column(
        modifier = modifier
            .animateContentSize()
            .supportRequestFieldLayout(contentPadding = contentPadding),
        verticalArrangement = Arrangement.spacedBy(fieldInnerVerticalGap),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(fieldInnerHorizontalGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SupportRequestFieldTitle(
                isRequired = field.required,
                text = field.name,
                modifier = Modifier.weight(1f),
            )
            // The add button is shown unconditionally and only forwards the tap; this composable
            // applies no limit on the number of rows.
            SupportRequestSmallIconButton(
                onClick = onLimitedNumberMultiInputAddRow,
            ) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        }

        // One UI row per entry in field.rows; the index links it to the parallel lists
        // remainingSymbols, rowMaxLengths, rowErrors and canDeleteRows.
        field.rows.forEachIndexed { index, rowValue ->
            val remainingSymbols = field.remainingSymbols.getOrElse(index) { 0 }
            // Fallback chain: with rowMaxLengths = [11] and index 2, the row gets 11; with an
            // empty list it gets field.fallbackMaxLength.
            val rowMaxLength = field.rowMaxLengths.getOrElse(index) {
                field.rowMaxLengths.firstOrNull() ?: field.fallbackMaxLength
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(fieldInnerHorizontalGap),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The state is ERROR whenever rowErrors holds a non-null entry at this index,
                // whatever its text. A null or missing entry gives DEFAULT. The change lambda is
                // remembered per callback and index, so it keeps its identity across
                // recompositions and always reports edits for its own row. The NumberPassword
                // keyboard only shapes the on-screen keypad. Length limiting is left to the input
                // transformation built from rowMaxLength. The field grows to at most 10 visible
                // lines.
                HaloTextField(
                    state = field.rowErrors.getOrNull(index)
                        ?.let { HaloTextFieldState.ERROR }
                        ?: HaloTextFieldState.DEFAULT,
                    text = rowValue,
                    onTextChange = remember(onLimitedNumberMultiInputChange, index) {
                        { value: String -> onLimitedNumberMultiInputChange(index, value) }
                    },
                    placeholder = { Text(field.placeholder) },
                    hint = {
                        Text(
                            stringResource(
                                Res.string.features_supportRequests_creation__remaining_symbols,
                                remainingSymbols,
                            ),
                        )
                    },
                    lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 10),
                    inputTransformation = limitedNumberInputTransformation(rowMaxLength),
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.NumberPassword,
                    ),
                )

                // The delete button appears only when canDeleteRows holds true at this index; a
                // missing entry hides it.
                if (field.canDeleteRows.getOrElse(index) { false }) {
                    SupportRequestSmallIconButton(
                        onClick = remember(onLimitedNumberMultiInputDeleteRow, index) {
                            { onLimitedNumberMultiInputDeleteRow(index) }
                        },
                    ) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
        }

        // A field-level error takes priority; otherwise the first non-null row error is shown, and
        // null is passed when neither exists.
        SupportRequestFieldError(field.error ?: field.rowErrors.firstNotNullOfOrNull { it })
    }
}

@Composable
private fun UiLimitedNumberMultiInputFieldComponentPreview() {
    HaloThemeFlowColumnPreview {
        // The sample hints are consistent with a limit of 11: "123" leaves 11 − 3 = 8 symbols, and
        // the empty row leaves 11.
        UiLimitedNumberMultiInputFieldComponent(
            field = UiSupportRequestTemplateField.UiTextMultiInputFieldData(
                id = 1,
                required = true,
                name = "Номера",
                placeholder = "Только цифры",
                rows = listOf("123", ""),
                error = null,
                fallbackMaxLength = 11,
                remainingSymbols = listOf(8, 11),
            ),
            onLimitedNumberMultiInputChange = { _, _ -> },
            onLimitedNumberMultiInputAddRow = {},
            onLimitedNumberMultiInputDeleteRow = {},
        )
    }
}
