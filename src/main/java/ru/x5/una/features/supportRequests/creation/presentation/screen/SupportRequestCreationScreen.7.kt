/*
 * Composable helpers that draw parts of the support request creation form: a catalog level button,
 * the template's dynamic fields, the description input, the attachments block and the initiator
 * block. Each helper reads the current screen data through contentState(state) and draws its part
 * only when the matching piece (template, attachments or initiator) is non-null; otherwise it
 * emits nothing. No state is held here: user actions go straight to the callbacks passed in, and
 * the child components receive those callbacks unchanged.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.creation.presentation.R
import ru.x5.una.features.supportRequests.creation.presentation.components.SupportRequestAttachments
import ru.x5.una.features.supportRequests.creation.presentation.components.SupportRequestInitiatorInfo
import ru.x5.una.features.supportRequests.creation.presentation.components.SupportRequestTemplateFields
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.una.ui.components.v2.button.UnaBasicButtonDefaults
import ru.x5.una.ui.components.v2.button.UnaBasicTinyButton
import ru.x5.una.ui.components.v2.textField.UnaTextField
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Screen built on ScreenMVI; its helpers take the whole State<SupportRequestsCreationUiState>
 * instead of single values, and each one pulls the piece it needs out of contentState(state).
 */
@Suppress("LongMethod", "TooManyFunctions")
class SupportRequestCreationScreen : ScreenMVI() {
    /**
     * Draws one catalog level as a tiny outlined button labelled with the level's name; a click
     * passes that same level object to onCatalogLevelSelected.
     */
    @Composable
    private fun catalogLevelButton(
        onCatalogLevelSelected: (level: UiSupportRequestsCatalogLevel) -> Unit,
        state: State<SupportRequestsCreationUiState>,
        index: Int,
        item: UiSupportRequestsCatalogLevel
    ) {
        UnaBasicTinyButton(
            text = AnnotatedString(item.name),
            onClick = {
                onCatalogLevelSelected(item)
            },
            colors = if (index == contentState(state).catalogLevels.size - 1) {
                // The accent color is read once so the border and the text of the highlighted
                // button get the same color.
                val accent = UnaThemeV2.colors.accent

                // copy keeps every other secondary button color and replaces only the border and
                // content colors.
                UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                    .copy(
                        border = accent,
                        content = accent
                    )
            } else {
                // Every level except the last uses the unmodified secondary colors.
                UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
            },
            borderWidth = 1.dp,
            shadow = UnaThemeV2.elevations.noShadow
        )
    }

    /**
     * Passes the template's fields and every per-field-type callback (select, checkbox, text, the
     * date variants, date-time ranges, files, numbers, HR integration) to
     * SupportRequestTemplateFields without changing them.
     */
    @Composable
    private fun templateFields(
        onFieldSelectClick: (field: UiSupportRequestTemplateField) -> Unit,
        onFieldCheckboxClick: (field: UiSupportRequestTemplateField) -> Unit,
        onFieldTextChanged: (field: UiSupportRequestTemplateField, text: String) -> Unit,
        onFieldTextFocusChanged: (field: UiSupportRequestTemplateField, isFocused: Boolean) -> Unit,
        onFieldDateChanged: (field: UiSupportRequestTemplateField, date: String) -> Unit,
        onFieldDateFocusChanged: (field: UiSupportRequestTemplateField, isFocused: Boolean) -> Unit,
        onFieldDateOnlyAfterNextDayChanged: (field: UiSupportRequestTemplateField, date: String) -> Unit,
        onFieldDateOnlyAfterNextDayFocusChanged: (
            field: UiSupportRequestTemplateField,
            isFocused: Boolean
        ) -> Unit,
        onFieldDateTimeChanged: (field: UiSupportRequestTemplateField, dateTime: String) -> Unit,
        onFieldDateTimeFocusChanged: (field: UiSupportRequestTemplateField, isFocused: Boolean) -> Unit,
        onFieldDateTimeRangeStartChanged: (field: UiSupportRequestTemplateField, dateTime: String) -> Unit,
        onFieldDateTimeRangeStartFocusChanged: (field: UiSupportRequestTemplateField, isFocused: Boolean) -> Unit,
        onFieldDateTimeRangeEndChanged: (field: UiSupportRequestTemplateField, dateTime: String) -> Unit,
        onFieldDateTimeRangeEndFocusChanged: (field: UiSupportRequestTemplateField, isFocused: Boolean) -> Unit,
        onFieldPreparedFileClick: (field: UiSupportRequestTemplateField) -> Unit,
        onFieldNumberInputChanged: (field: UiSupportRequestTemplateField, number: String) -> Unit,
        onFieldNumberInputFocusChanged: (field: UiSupportRequestTemplateField, isFocused: Boolean) -> Unit,
        onFieldSelectApiIntegrationHrClicked: (field: UiSupportRequestTemplateField) -> Unit,
        state: State<SupportRequestsCreationUiState>,
        item: LazyItemScope
    ) {
        // With no template loaded, no fields are drawn. A template whose fields list is null is
        // drawn as an empty list through orEmpty().
        contentState(state).template?.let { template ->
            SupportRequestTemplateFields(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = UnaThemeV2.dimens.dp12,
                        bottom = UnaThemeV2.dimens.dp24
                    ),
                fields = template.fields.orEmpty(),
                onFieldSelectClick = onFieldSelectClick,
                onFieldCheckboxClick = onFieldCheckboxClick,
                onFieldTextChanged = onFieldTextChanged,
                onFieldTextFocusChanged = onFieldTextFocusChanged,
                onFieldDateChanged = onFieldDateChanged,
                onFieldDateFocusChanged = onFieldDateFocusChanged,
                onFieldDateOnlyAfterNextDayChanged = onFieldDateOnlyAfterNextDayChanged,
                onFieldDateOnlyAfterNextDayFocusChanged = onFieldDateOnlyAfterNextDayFocusChanged,
                onFieldDateTimeChanged = onFieldDateTimeChanged,
                onFieldDateTimeFocusChanged = onFieldDateTimeFocusChanged,
                onFieldDateTimeRangeStartChanged = onFieldDateTimeRangeStartChanged,
                onFieldDateTimeRangeStartFocusChanged = onFieldDateTimeRangeStartFocusChanged,
                onFieldDateTimeRangeEndChanged = onFieldDateTimeRangeEndChanged,
                onFieldDateTimeRangeEndFocusChanged = onFieldDateTimeRangeEndFocusChanged,
                onFieldPreparedFileClick = onFieldPreparedFileClick,
                onFieldNumberInputChanged = onFieldNumberInputChanged,
                onFieldNumberInputFocusChanged = onFieldNumberInputFocusChanged,
                onFieldSelectApiIntegrationHrClicked = onFieldSelectApiIntegrationHrClicked
            )
        }
    }

    /**
     * Draws the multi-line description input for the current template, with its value, error text,
     * length counter and a label that marks it as required when the template asks for a
     * description.
     */
    @Composable
    private fun descriptionField(
        onDescriptionChanged: (String) -> Unit,
        onDescriptionFocusChanged: (Boolean) -> Unit,
        state: State<SupportRequestsCreationUiState>,
        item: LazyItemScope
    ) {
        // The description field exists only together with a template; while the template is null
        // the whole field is missing.
        contentState(state).template?.let {
            // A required description gets a colored asterisk in front of its label
            val labelOrPlaceholderText = buildAnnotatedString {
                // A needDescription value of null counts the same as false, so the label has no
                // asterisk.
                if (contentState(state).template?.needDescription == true) {
                    append(
                        buildAnnotatedString {
                            append(stringResource(R.string.features_supportRequests_creation__asterisk))
                            // The negative color covers only the range 0 to 1, which is the first
                            // character of the appended text. This colors the asterisk only if the
                            // asterisk string starts at that character; the space after it keeps
                            // the default style.
                            addStyle(SpanStyle(color = UnaThemeV2.colors.negative), 0, 1)
                            // The space keeps the asterisk apart from the label word that follows.
                            append(" ")
                        }
                    )
                }
                append(stringResource(R.string.features_supportRequests_creation__description))
            }

            // The same annotated text is used for both the label and the placeholder, so the
            // asterisk appears in both.
            UnaTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = UnaThemeV2.dimens.side,
                        top = UnaThemeV2.dimens.dp24,
                        end = UnaThemeV2.dimens.side,
                        bottom = UnaThemeV2.dimens.dp12
                    ),
                value = contentState(state).template?.description,
                onValueChange = onDescriptionChanged,
                errorMessage = contentState(state).template?.descriptionError?.let {
                    AnnotatedString(it)
                },
                maxLength = 4000,
                lineLimits = TextFieldLineLimits.MultiLine(
                    minHeightInLines = 4,
                    maxHeightInLines = 6
                ),
                onFocusChanged = onDescriptionFocusChanged,
                showCounter = true,
                labelText = labelOrPlaceholderText,
                placeholderText = labelOrPlaceholderText
            )
        }
    }

    /**
     * Draws the list of attached photos and files along with the add buttons. Each open or delete
     * action reports the attachment by its string id.
     */
    @Composable
    private fun attachments(
        onAddPhotoClicked: () -> Unit,
        onAddFileClicked: () -> Unit,
        onAttachmentFileClick: (id: String) -> Unit,
        onAttachmentFileDeleteClick: (id: String) -> Unit,
        onAttachmentPhotoClick: (id: String) -> Unit,
        onAttachmentPhotoDeleteClick: (id: String) -> Unit,
        state: State<SupportRequestsCreationUiState>,
        item: LazyItemScope
    ) {
        // If attachments is null, neither the attachment list nor the add-photo and add-file
        // buttons are drawn.
        contentState(state).attachments?.let {
            SupportRequestAttachments(
                modifier = Modifier.fillMaxWidth(),
                attachments = it,
                onAddPhotoClicked = onAddPhotoClicked,
                onAddFileClicked = onAddFileClicked,
                onAttachmentFileClick = onAttachmentFileClick,
                onAttachmentFileDeleteClick = onAttachmentFileDeleteClick,
                onAttachmentPhotoClick = onAttachmentPhotoClick,
                onAttachmentPhotoDeleteClick = onAttachmentPhotoDeleteClick
            )
        }
    }

    /**
     * Draws the request initiator's details with horizontal side padding and passes on the add and
     * edit phone number actions.
     */
    @Composable
    private fun initiatorInfo(
        onAddPhoneNumberClick: () -> Unit,
        onEditPhoneNumberClicked: () -> Unit,
        state: State<SupportRequestsCreationUiState>,
        item: LazyItemScope
    ) {
        // If initiator is null nothing is drawn. Note that onEditPhoneNumberClicked is passed to
        // the child's onEditPhoneNumberClick parameter, whose name differs slightly.
        contentState(state).initiator?.let {
            SupportRequestInitiatorInfo(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = UnaThemeV2.dimens.side
                    ),
                initiator = it,
                onAddPhoneNumberClick = onAddPhoneNumberClick,
                onEditPhoneNumberClick = onEditPhoneNumberClicked
            )
        }
    }
}
