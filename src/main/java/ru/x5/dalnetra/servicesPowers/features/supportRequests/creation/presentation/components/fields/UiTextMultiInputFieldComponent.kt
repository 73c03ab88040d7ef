/*
 * Renders one support-request form field that holds a variable list of text rows: a title line
 * with an add button, one multi-line text input per row with an optional delete button, and one
 * error line beneath them. The component keeps no state of its own. It reads the row texts,
 * per-row errors and per-row delete flags from the field data by position. It reports edits,
 * additions and deletions through callbacks, so the caller must update the field data before any
 * change shows. The column animates its size as rows appear or disappear.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldInnerHorizontalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldInnerVerticalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.supportRequestFieldLayout
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestSmallIconButton
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * The rows, rowErrors and canDeleteRows lists are matched by index, and the last two may be
 * shorter than rows, because a missing entry counts as no error and no delete button.
 */
@Composable
internal fun UiTextMultiInputFieldComponent(
    field: UiSupportRequestTemplateField.UiTextMultiInputFieldData,
    onTextMultiInputChange: (Int, String) -> Unit,
    onTextMultiInputAddRow: () -> Unit,
    onTextMultiInputDeleteRow: (Int) -> Unit,
    contentPadding: PaddingValues = fieldContentPadding,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .animateContentSize()
            .supportRequestFieldLayout(contentPadding),
        verticalArrangement = Arrangement.spacedBy(fieldInnerVerticalGap)
    ) {
        // Заголовок и кнопка добавления
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(fieldInnerHorizontalGap),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title all the width the add button leaves, which keeps the
            // button at the end of the line.
            SupportRequestFieldTitle(
                isRequired = field.required,
                text = field.name,
                modifier = Modifier.weight(1f)
            )
            // The add callback carries no index, so the caller alone decides where a new row goes
            // and what it starts with.
            SupportRequestSmallIconButton(
                onClick = onTextMultiInputAddRow,
                content = {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = null
                    )
                }
            )
        }

        // Строки
        field.rows.forEachIndexed { index, value ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(fieldInnerHorizontalGap),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // getOrNull turns an index past the end of rowErrors into null. For example, with
                // three rows and a rowErrors list of size one, rows 1 and 2 get the default state.
                val rowError = field.rowErrors.getOrNull(index)
                val textFieldState = if (rowError != null) 
                    HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT
                
                // Each lambda captures its own row index and sends the row's full new text. The
                // multi-line limit lets the input grow to ten lines of height, after which its
                // content scrolls.
                HaloTextField(
                    text = value,
                    onTextChange = { text -> 
                        onTextMultiInputChange(index, text)
                    },
                    state = textFieldState,
                    placeholder = {
                        Text(field.placeholder)
                    },
                    lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 10),
                    modifier = Modifier.weight(1f)
                )
                // The delete button appears only when the flag at this index exists and is true. A
                // false, null or missing entry hides it, so the field data decides which rows can
                // be removed.
                if (field.canDeleteRows.getOrNull(index) == true) {
                    SupportRequestSmallIconButton(
                        onClick = { onTextMultiInputDeleteRow(index) },
                        content = {
                            Icon(
                                imageVector = Icons.Filled.Delete,
                                contentDescription = null
                            )
                        }
                    )
                }
            }
        }
        
        // Отображаем общую ошибку поля или первую ошибку строки
        val error = field.error ?: field.rowErrors.firstOrNull { it != null }
        // A field-level error takes precedence over row errors. Otherwise the first non-null row
        // error is shown: with rowErrors [null, "A", "B"] and no field error, "A" is shown. When
        // both are absent, null is passed.
        SupportRequestFieldError(error)
    }
}

@Preview
@Composable
private fun UiTextMultiInputFieldComponentPreview() {
    HaloThemeFlowColumnPreview { }
}
