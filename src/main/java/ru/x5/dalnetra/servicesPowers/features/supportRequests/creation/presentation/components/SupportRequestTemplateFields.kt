/*
 * Renders a support-request template as a vertical column of input widgets, one per entry in the
 * given field list, choosing each widget from the field's concrete subtype. Each widget reports
 * user edits through a small lambda that tags the value with the field's id and forwards it to one
 * of the callbacks supplied by the caller. The caller holds all field state and feeds it back in
 * as a new list. Every rendered widget shares the same content padding and full width, the column
 * spaces them by a common gap and animates its size as fields change, and several callbacks are
 * read through rememberUpdatedState so the newest one supplied is invoked.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiCheckboxFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiDateFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiDateNoTimeRangeFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiDateOnlyAfterNextDayFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiDateTimeFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiDateTimeRangeFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiDateToBriefDescriptionFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiInfoFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiLimitedNumberInputFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiLimitedNumberMultiInputFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiMultiSelectFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiNumberInputFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiPreparedFileFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiSelectApiIntegrationHrFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiSelectFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiSelectToBriefDescriptionFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiTableMultiSelectFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiTextFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiTextMultiInputFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiTextToBriefDescriptionFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiTextWithTitleFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldSectionGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * Draws the fields in list order and never changes them itself: every edit goes out through a
 * callback whose first argument is the field id, and the caller is expected to recompose with
 * updated fields. Routing is by subtype, except in two places: select and
 * select-to-brief-description fields share onFieldSelectValueChange, and text multi-input fields
 * use either the text or the limited-number multi-input callbacks depending on isInputNumber. The
 * modifier applies only to the outer column, while contentPadding is handed unchanged to every
 * child widget.
 */
@Composable
internal fun SupportRequestTemplateFields(
    fields: List<UiSupportRequestTemplateField>,
    onFieldSelectValueChange: (fieldId: Int, value: String) -> Unit,
    onFieldCheckboxValueChange: (fieldId: Int, value: String) -> Unit,
    onFieldTextChange: (fieldId: Int, value: String) -> Unit,
    onFieldDateChange: (fieldId: Int, value: LocalDate?) -> Unit,
    onFieldDateOnlyAfterNextDayChange: (fieldId: Int, value: LocalDate?) -> Unit,
    onFieldDateTimeChange: (fieldId: Int, value: LocalDateTime?) -> Unit,
    onFieldDateTimeRangeStartChange: (fieldId: Int, value: LocalDateTime?) -> Unit,
    onFieldDateTimeRangeEndChange: (fieldId: Int, value: LocalDateTime?) -> Unit,
    onFieldPreparedFileClick: (fieldId: Int) -> Unit,
    onFieldNumberInputChange: (fieldId: Int, value: String) -> Unit,
    onFieldSelectApiIntegrationHrClick: (fieldId: Int) -> Unit,
    onFieldMultiSelectValueToggle: (fieldId: Int, value: String) -> Unit,
    onFieldTableMultiSelectValueToggle: (fieldId: Int, apiValue: String) -> Unit,
    onFieldTextMultiInputChange: (fieldId: Int, index: Int, value: String) -> Unit,
    onFieldTextMultiInputAddRow: (fieldId: Int) -> Unit,
    onFieldTextMultiInputDeleteRow: (fieldId: Int, index: Int) -> Unit,
    onFieldLimitedNumberInputChange: (fieldId: Int, value: String) -> Unit,
    onFieldLimitedNumberMultiInputChange: (fieldId: Int, index: Int, value: String) -> Unit,
    onFieldLimitedNumberMultiInputAddRow: (fieldId: Int) -> Unit,
    onFieldLimitedNumberMultiInputDeleteRow: (fieldId: Int, index: Int) -> Unit,
    onFieldDateNoTimeRangeStartChange: (fieldId: Int, value: LocalDate?) -> Unit,
    onFieldDateNoTimeRangeEndChange: (fieldId: Int, value: LocalDate?) -> Unit,
    onFieldTextToBriefDescriptionChange: (fieldId: Int, value: String) -> Unit,
    onFieldDateToBriefDescriptionChange: (fieldId: Int, value: LocalDate?) -> Unit,
    contentPadding: PaddingValues = getFieldContentPadding(),
    modifier: Modifier = Modifier
) {
    // These eight callbacks are wrapped in State, and the child lambdas read them at the moment
    // they are invoked. As a result, if the caller passes a new lambda on a later recomposition,
    // an edit arriving through a child's older lambda still reaches the newest callback rather
    // than the one captured when that child was composed. The remaining callbacks are captured
    // directly inside the branch lambdas below.
    val selectValueChanged by rememberUpdatedState(onFieldSelectValueChange)
    val textChanged by rememberUpdatedState(onFieldTextChange)
    val dateChanged by rememberUpdatedState(onFieldDateChange)
    val dateTimeChanged by rememberUpdatedState(onFieldDateTimeChange)
    val dateTimeRangeStartChanged by rememberUpdatedState(onFieldDateTimeRangeStartChange)
    val dateTimeRangeEndChanged by rememberUpdatedState(onFieldDateTimeRangeEndChange)
    val dateOnlyAfterNextDayChanged by rememberUpdatedState(onFieldDateOnlyAfterNextDayChange)
    val numberInputChanged by rememberUpdatedState(onFieldNumberInputChange)

    // animateContentSize makes the column's height change smoothly when fields are added, removed
    // or resize. spacedBy inserts getFieldSectionGap() between adjacent children, but not before
    // the first child or after the last.
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(getFieldSectionGap()),
        horizontalAlignment = Alignment.Start
    ) {
        // key(field.id) ties each child's remembered composition state to the field id rather than
        // to its position. If the list is reordered or an entry is inserted above it, a widget
        // keeps its own internal state instead of inheriting a neighbour's.
        fields.forEach { field ->
            key(field.id) {
                // The concrete subtype selects both the widget and the callback that receives its
                // edits. The branches for file fields and observers-required fields contain no
                // calls, so those entries take up no space in the column and add no gap.
                when (field) {
                    is UiSupportRequestTemplateField.UiTextFieldData -> {
                        // The text value is forwarded unchanged. For example, typing "abc" into a
                        // field with id 7 results in onFieldTextChange(7, "abc") via the
                        // textChanged state.
                        UiTextFieldComponent(
                            field = field,
                            onTextChange = { value ->
                                textChanged(
                                    field.id,
                                    value
                                )
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiDateFieldData -> {
                        // The value is typed LocalDate?, so the handler must accept null as well
                        // as a date.
                        UiDateFieldComponent(
                            field = field,
                            onDateChange = { value ->
                                dateChanged(
                                    field.id,
                                    value
                                )
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiDateTimeFieldData -> {
                        // Works like the date field but reports a LocalDateTime?, and the update
                        // goes through the dateTimeChanged state.
                        UiDateTimeFieldComponent(
                            field = field,
                            onDateTimeChange = { value ->
                                dateTimeChanged(
                                    field.id,
                                    value
                                )
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiDateTimeRangeFieldData -> {
                        // The start and end of the range are reported through separate callbacks,
                        // each carrying the same field id. Picking a start on field 3 calls
                        // onFieldDateTimeRangeStartChange(3, value) and leaves the end untouched.
                        // This function does not compare the two ends against each other.
                        UiDateTimeRangeFieldComponent(
                            field = field,
                            onStartChange = { value ->
                                dateTimeRangeStartChanged(
                                    field.id,
                                    value
                                )
                            },
                            onEndChange = { value ->
                                dateTimeRangeEndChanged(
                                    field.id,
                                    value
                                )
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiInfoFieldData -> {
                        // No callback is passed here, so the field is display-only in this
                        // function and nothing the user does with it reaches the caller.
                        UiInfoFieldComponent(
                            field = field,
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiTextWithTitleFieldData -> {
                        // Like the info field, this widget receives only the field data and
                        // padding, so it produces no events through this function.
                        UiTextWithTitleFieldComponent(
                            field = field,
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiSelectFieldData -> {
                        // The selected value arrives as a String and reaches
                        // onFieldSelectValueChange through the selectValueChanged state.
                        UiSelectFieldComponent(
                            field = field,
                            onSelect = { value ->
                                selectValueChanged(
                                    field.id,
                                    value
                                )
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiCheckboxFieldData -> {
                        // The checkbox reports a String value rather than a Boolean. Its callback
                        // is captured directly instead of going through rememberUpdatedState.
                        UiCheckboxFieldComponent(
                            field = field,
                            onSelect = { value ->
                                onFieldCheckboxValueChange(field.id, value)
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiFileFieldData -> {
                        // Not rendered here
                    }
                    is UiSupportRequestTemplateField.UiPreparedFileFieldData -> {
                        // The click carries only the field id, with no value. Anything the field
                        // should end up holding has to come back to this function through the
                        // caller's own state in a later fields list.
                        UiPreparedFileFieldComponent(
                            field = field,
                            onClick = { onFieldPreparedFileClick(field.id) },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData -> {
                        // The date is forwarded as-is. Nothing in this function checks that it
                        // falls after the next day, so any such limit rests with the component or
                        // the handler.
                        UiDateOnlyAfterNextDayFieldComponent(
                            field = field,
                            onDateChange = { value ->
                                dateOnlyAfterNextDayChanged(field.id, value)
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiNumberInputFieldData -> {
                        // The number arrives as a String, so the handler receives the raw text and
                        // does any parsing or validation itself.
                        UiNumberInputFieldComponent(
                            field = field,
                            onValueChange = { value ->
                                numberInputChanged(field.id, value)
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData -> {
                        // Like the prepared-file field, this reports only a click with the field
                        // id, and the selection result is not delivered through this function.
                        UiSelectApiIntegrationHrFieldComponent(
                            field = field,
                            onClick = { onFieldSelectApiIntegrationHrClick(field.id) },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiMultiSelectFieldData -> {
                        // Each call carries one value, not the whole selection. The caller must
                        // apply it to the selection it holds for that field id, adding or removing
                        // it.
                        UiMultiSelectFieldComponent(
                            field = field,
                            onMultiSelectValueToggle = { value ->
                                onFieldMultiSelectValueToggle(field.id, value)
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiTableMultiSelectFieldData -> {
                        // Works like the multi-select field, but the component passes an apiValue
                        // string, which is forwarded unchanged alongside the field id.
                        UiTableMultiSelectFieldComponent(
                            field = field,
                            onTableMultiSelectValueToggle = { apiValue ->
                                onFieldTableMultiSelectValueToggle(field.id, apiValue)
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiTextMultiInputFieldData -> {
                        // Числовой ввод отображается компонентом ограниченного числового ввода
                        if (field.isInputNumber) {
                            // For numeric input, edits, added rows and deleted rows go to the
                            // limited-number multi-input callbacks rather than the text
                            // multi-input ones. The caller therefore sees changes to this
                            // text-multi-input field arrive on the limited-number handlers.
                            UiLimitedNumberMultiInputFieldComponent(
                                field = field,
                                onLimitedNumberMultiInputChange = { rowIndex, value ->
                                    onFieldLimitedNumberMultiInputChange(
                                        field.id,
                                        rowIndex,
                                        value
                                    )
                                },
                                onLimitedNumberMultiInputAddRow = { onFieldLimitedNumberMultiInputAddRow(field.id) },
                                onLimitedNumberMultiInputDeleteRow = { rowIndex ->
                                    onFieldLimitedNumberMultiInputDeleteRow(
                                        field.id,
                                        rowIndex
                                    )
                                },
                                contentPadding = contentPadding,
                                modifier = Modifier.fillMaxWidth()
                            )
                        } else {
                            // The row index from the component is forwarded unchanged. Editing row
                            // 2 of field 5 to "x" calls onFieldTextMultiInputChange(5, 2, "x"),
                            // and deleting that row calls onFieldTextMultiInputDeleteRow(5, 2).
                            // Adding a row passes only the field id, so the handler decides where
                            // the new row goes.
                            UiTextMultiInputFieldComponent(
                                field = field,
                                onTextMultiInputChange = { rowIndex, value ->
                                    onFieldTextMultiInputChange(
                                        field.id,
                                        rowIndex,
                                        value
                                    )
                                },
                                onTextMultiInputAddRow = { onFieldTextMultiInputAddRow(field.id) },
                                onTextMultiInputDeleteRow = { rowIndex ->
                                    onFieldTextMultiInputDeleteRow(
                                        field.id,
                                        rowIndex
                                    )
                                },
                                contentPadding = contentPadding,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                    is UiSupportRequestTemplateField.UiObserversRequiredFieldData -> {
                        // We are not processing such a fields
                    }
                    is UiSupportRequestTemplateField.UiLimitedNumberInputFieldData -> {
                        // A single-value counterpart of the limited-number multi-input: the text
                        // is forwarded with the field id, and the handler applies any limit.
                        UiLimitedNumberInputFieldComponent(
                            field = field,
                            onLimitedNumberInputChange = { value ->
                                onFieldLimitedNumberInputChange(field.id, value)
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData -> {
                        // The date-only range reports each end through its own LocalDate?
                        // callback, as the date-time range does, and nothing here compares the two
                        // ends.
                        UiDateNoTimeRangeFieldComponent(
                            field = field,
                            onDateNoTimeRangeStartChange = { value ->
                                onFieldDateNoTimeRangeStartChange(field.id, value)
                            },
                            onDateNoTimeRangeEndChange = { value ->
                                onFieldDateNoTimeRangeEndChange(field.id, value)
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData -> {
                        // The text is forwarded to onFieldTextToBriefDescriptionChange without
                        // change, using a callback separate from the plain text field's.
                        UiTextToBriefDescriptionFieldComponent(
                            field = field,
                            onTextToBriefDescriptionChange = { value ->
                                onFieldTextToBriefDescriptionChange(field.id, value)
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData -> {
                        // Unlike the other brief-description fields, this one reuses
                        // selectValueChanged, the same path as a plain select field. A handler
                        // that must treat the two differently has to tell them apart by the field
                        // id.
                        UiSelectToBriefDescriptionFieldComponent(
                            field = field,
                            onSelectToBriefDescriptionChange = { value ->
                                selectValueChanged(
                                    field.id,
                                    value
                                )
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    is UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData -> {
                        // The date is forwarded as LocalDate? to its own callback, separate from
                        // the plain date field's, and is passed directly rather than through
                        // rememberUpdatedState.
                        UiDateToBriefDescriptionFieldComponent(
                            field = field,
                            onDateToBriefDescriptionChange = { value ->
                                onFieldDateToBriefDescriptionChange(field.id, value)
                            },
                            contentPadding = contentPadding,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}
