package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import java.time.LocalDate
import java.time.LocalDateTime
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiEvent

class SupportRequestCreationScreen : ScreenMVI() {

    // Builds the remembered callbacks that post UI events and passes them to ScreenContent.
    @Composable
    private fun contentLambda(uiState: State<*>) {
        // Each callback is remembered with the screen instance as key, so recompositions reuse the
        // same lambda objects and ScreenContent sees stable parameters. A new screen instance gets
        // new lambdas, which post to that instance's postUiEvent. Every callback below follows
        // this pattern, so a new one added without remember would be a fresh instance on every
        // recomposition.
        val onCatalogLevelSelected = remember(this) {
            { level: UiSupportRequestsCatalogLevel ->
                postUiEvent(SupportRequestsCreationUiEvent.CatalogLevelSelected(level))
            }
        }
        val onThemeSelectorClick = remember(this) {
            { postUiEvent(SupportRequestsCreationUiEvent.ThemeSelectorClicked) }
        }

        // Field callbacks carry the field's id rather than a list position, so the event still
        // targets the right field if the field list is rebuilt.
        val onFieldSelect = remember(this) {
            { fieldId: Int -> postUiEvent(SupportRequestsCreationUiEvent.FieldSelectClicked(fieldId)) }
        }
        val onFieldCheckboxClick = remember(this) {
            { fieldId: Int -> postUiEvent(SupportRequestsCreationUiEvent.FieldCheckboxClick(fieldId)) }
        }
        val onFieldTextChanged = remember(this) {
            { fieldId: Int, text: String ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldTextChanged(fieldId, text))
            }
        }
        val onFieldTextFocusChanged = remember(this) {
            { fieldId: Int, isFocused: Boolean ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldTextFocusChanged(fieldId, isFocused))
            }
        }
        // A null date is forwarded unchanged inside the event; this lambda does not filter or
        // substitute it.
        val onFieldDateChanged = remember(this) {
            { fieldId: Int, date: LocalDate? ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldDateChanged(fieldId, date))
            }
        }
        val onFieldDateFocusChanged = remember(this) {
            { fieldId: Int, isFocused: Boolean ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldDateFocusChanged(fieldId, isFocused))
            }
        }
        // This pair has its own event types, separate from the plain date events, so the receiver
        // can handle this field kind apart from ordinary date fields.
        val onFieldDateOnlyAfterNextDayChanged = remember(this) {
            { fieldId: Int, date: LocalDate? ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldDateOnlyAfterNextDayChanged(fieldId, date))
            }
        }
        val onFieldDateOnlyAfterNextDayFocusChanged = remember(this) {
            { fieldId: Int, isFocused: Boolean ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldDateOnlyAfterNextDayFocusChanged(fieldId, isFocused))
            }
        }
        val onFieldDateTimeChanged = remember(this) {
            { fieldId: Int, dateTime: LocalDateTime? ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeChanged(fieldId, dateTime))
            }
        }
        val onFieldDateTimeFocusChanged = remember(this) {
            { fieldId: Int, isFocused: Boolean ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeFocusChanged(fieldId, isFocused))
            }
        }
        // The range start and end have separate event types, so a range field sends two value
        // streams and two focus streams under the same fieldId.
        val onFieldDateTimeRangeStartChanged = remember(this) {
            { fieldId: Int, dateTime: LocalDateTime? ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeRangeStartChanged(fieldId, dateTime))
            }
        }
        val onFieldDateTimeRangeStartFocusChanged = remember(this) {
            { fieldId: Int, isFocused: Boolean ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeRangeStartFocusChanged(fieldId, isFocused))
            }
        }
        val onFieldDateTimeRangeEndChanged = remember(this) {
            { fieldId: Int, dateTime: LocalDateTime? ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeRangeEndChanged(fieldId, dateTime))
            }
        }
        val onFieldDateTimeRangeEndFocusChanged = remember(this) {
            { fieldId: Int, isFocused: Boolean ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeRangeEndFocusChanged(fieldId, isFocused))
            }
        }
        val onFieldPreparedFileClick = remember(this) {
            { fieldId: Int -> postUiEvent(SupportRequestsCreationUiEvent.FieldPreparedFileClicked(fieldId)) }
        }

        // Description and attachment callbacks take no fieldId, because the screen has only one
        // description and one attachment list.
        val onDescriptionChanged = remember(this) { { text: String -> postUiEvent(SupportRequestsCreationUiEvent.DescriptionChanged(text)) } }
        val onDescriptionFocusChanged = remember(this) {
            { isFocused: Boolean -> postUiEvent(SupportRequestsCreationUiEvent.DescriptionFocusChanged(isFocused)) }
        }
        val onAddPhotoClick = remember(this) { { postUiEvent(SupportRequestsCreationUiEvent.AddPhotoClicked) } }
        val onAddFileClick = remember(this) { { postUiEvent(SupportRequestsCreationUiEvent.AddFileClicked) } }
        // Attachment callbacks pass a position in the file or photo list, not an id. A deletion
        // shifts the later positions, so an index is valid only against the list that was on
        // screen when it was clicked.
        val onAttachmentFileClick = remember(this) {
            { index: Int -> postUiEvent(SupportRequestsCreationUiEvent.AttachmentFileClicked(index)) }
        }
        val onAttachmentFileDeleteClick = remember(this) {
            { index: Int -> postUiEvent(SupportRequestsCreationUiEvent.AttachmentFileDeleteClicked(index)) }
        }
        val onAttachmentPhotoClick = remember(this) {
            { index: Int -> postUiEvent(SupportRequestsCreationUiEvent.AttachmentPhotoClicked(index)) }
        }
        val onAttachmentPhotoDeleteClick = remember(this) {
            { index: Int -> postUiEvent(SupportRequestsCreationUiEvent.AttachmentPhotoDeleteClicked(index)) }
        }
        val onInitiatorAddPhoneNumberClick = remember(this) { { postUiEvent(SupportRequestsCreationUiEvent.InitiatorAddPhoneNumberClicked) } }
        val onInitiatorEditPhoneNumberClick = remember(this) { { postUiEvent(SupportRequestsCreationUiEvent.InitiatorEditPhoneNumberClicked) } }

        val onCreateClick = remember(this) { { postUiEvent(SupportRequestsCreationUiEvent.CreateClicked) } }
        val onFieldNumberInputChanged = remember(this) {
            { fieldId: Int, text: String ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldNumberInputChanged(fieldId, text))
            }
        }
        val onFieldNumberInputFocusChanged = remember(this) {
            { fieldId: Int, isFocused: Boolean ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldNumberInputFocusChanged(fieldId, isFocused))
            }
        }
        val onFieldSelectApiIntegrationHrClick = remember(this) {
            { id: Int ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldSelectApiIntegrationHrClicked(id))
            }
        }

        // Arguments are passed by position, and many callbacks share a type, such as (Int) -> Unit
        // or (Int, Boolean) -> Unit. Swapping two of them still compiles but routes clicks to the
        // wrong event. Keep this order matching ScreenContent's parameters.
        ScreenContent(
            uiState,
            onCatalogLevelSelected,
            onThemeSelectorClick,
            onFieldSelect,
            onFieldCheckboxClick,
            onFieldTextChanged,
            onFieldTextFocusChanged,
            onFieldDateChanged,
            onFieldDateFocusChanged,
            onFieldDateOnlyAfterNextDayChanged,
            onFieldDateOnlyAfterNextDayFocusChanged,
            onFieldDateTimeChanged,
            onFieldDateTimeFocusChanged,
            onFieldDateTimeRangeStartChanged,
            onFieldDateTimeRangeStartFocusChanged,
            onFieldDateTimeRangeEndChanged,
            onFieldDateTimeRangeEndFocusChanged,
            onFieldPreparedFileClick,
            onDescriptionChanged,
            onDescriptionFocusChanged,
            onAddPhotoClick,
            onAddFileClick,
            onAttachmentFileClick,
            onAttachmentFileDeleteClick,
            onAttachmentPhotoClick,
            onAttachmentPhotoDeleteClick,
            onInitiatorAddPhoneNumberClick,
            onInitiatorEditPhoneNumberClick,
            onCreateClick,
            onFieldNumberInputChanged,
            onFieldNumberInputFocusChanged,
            onFieldSelectApiIntegrationHrClick
        )
    }
}
