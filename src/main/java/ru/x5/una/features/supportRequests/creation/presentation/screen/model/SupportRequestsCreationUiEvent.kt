/*
 * Defines the closed set of inputs that the support-request creation screen can send, each a
 * BaseUiEvent that carries only the data it needs. Because the interface is sealed, a `when` over
 * it can be exhaustive without an else branch. Events for dynamic form fields are keyed by an Int
 * fieldId, and attachment events by a list index. Many value payloads are nullable, so a cleared
 * input can arrive as null.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen.model

import android.net.Uri
import java.time.LocalDate
import java.time.LocalDateTime
import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme

/**
 * Adding a subtype here breaks every exhaustive `when` over this interface until that `when`
 * handles the new case.
 */
sealed interface SupportRequestsCreationUiEvent : BaseUiEvent {

    /**
     * Events without a payload are data objects, so they compare equal and print readably. Events
     * with a payload are plain classes, so two instances with the same values are not equal.
     */
    data object Back : SupportRequestsCreationUiEvent

    /**
     * Has the same shape as CatalogChanged, but as a separate type it lets a handler tell the
     * first setup apart from a later catalog switch.
     */
    class Init(
        val theme: UiSupportRequestsCatalogTheme,
        val catalogLevels: List<UiSupportRequestsCatalogLevel>
    ) : SupportRequestsCreationUiEvent

    class InitiatorAdditionalPhoneNumberChanged(val phoneNumber: String?) : SupportRequestsCreationUiEvent

    /**
     * photoIndex is a position in the attached photo list, and nothing here checks it against the
     * list bounds.
     */
    class AttachmentPhotoClicked(val photoIndex: Int) : SupportRequestsCreationUiEvent

    class AttachmentPhotoDeleteClicked(val photoIndex: Int) : SupportRequestsCreationUiEvent

    class AttachmentFileClicked(val fileIndex: Int) : SupportRequestsCreationUiEvent

    class AttachmentFileDeleteClicked(val fileIndex: Int) : SupportRequestsCreationUiEvent

    data object AddPhotoClicked : SupportRequestsCreationUiEvent

    data object AddFileClicked : SupportRequestsCreationUiEvent

    data object CreateClicked : SupportRequestsCreationUiEvent

    /**
     * Carries a whole batch of photos in one event, each given as a String.
     */
    class AddedPhotos(val photos: List<String>) : SupportRequestsCreationUiEvent

    /**
     * fileUri is nullable, so a handler must allow for an event that arrives without a file.
     */
    class AddedFile(val fileUri: Uri?) : SupportRequestsCreationUiEvent

    class DescriptionChanged(val description: String?) : SupportRequestsCreationUiEvent

    class DescriptionFocusChanged(val focused: Boolean) : SupportRequestsCreationUiEvent

    /**
     * fieldId ties the text to one dynamic field, and a null text can stand for an empty input.
     */
    class FieldTextChanged(val fieldId: Int, val text: String?) : SupportRequestsCreationUiEvent

    class FieldTextFocusChanged(val fieldId: Int, val focused: Boolean) : SupportRequestsCreationUiEvent

    class FieldNumberInputChanged(val fieldId: Int, val text: String?) : SupportRequestsCreationUiEvent

    class FieldNumberInputFocusChanged(val fieldId: Int, val focused: Boolean) : SupportRequestsCreationUiEvent

    class FieldSelectClicked(val fieldId: Int) : SupportRequestsCreationUiEvent

    class FieldSelectApiIntegrationHrClicked(val fieldId: Int) : SupportRequestsCreationUiEvent

    class FieldSelectApiIntegrationHrChanged(val fieldId: Int, val value: String?) : SupportRequestsCreationUiEvent

    /**
     * Unlike the other value events, value is non-null here.
     */
    class FieldSelectOrCheckboxChanged(val fieldId: Int, val value: String) : SupportRequestsCreationUiEvent

    class FieldCheckboxClick(val fieldId: Int) : SupportRequestsCreationUiEvent

    class FieldDateChanged(val fieldId: Int, val date: LocalDate?) : SupportRequestsCreationUiEvent

    class FieldDateFocusChanged(val fieldId: Int, val focused: Boolean) : SupportRequestsCreationUiEvent

    class FieldDateOnlyAfterNextDayChanged(
        val fieldId: Int,
        val date: LocalDate?,
    ) : SupportRequestsCreationUiEvent

    class FieldDateOnlyAfterNextDayFocusChanged(
        val fieldId: Int,
        val focused: Boolean,
    ) : SupportRequestsCreationUiEvent

    class FieldDateTimeChanged(
        val fieldId: Int,
        val dateTime: LocalDateTime?,
    ) : SupportRequestsCreationUiEvent

    class FieldDateTimeFocusChanged(val fieldId: Int, val focused: Boolean) : SupportRequestsCreationUiEvent

    /**
     * Start and end of a range arrive as separate events, so these types do not enforce that start
     * comes before end.
     */
    class FieldDateTimeRangeStartChanged(
        val fieldId: Int,
        val startDateTime: LocalDateTime?,
    ) : SupportRequestsCreationUiEvent

    class FieldDateTimeRangeStartFocusChanged(
        val fieldId: Int,
        val focused: Boolean,
    ) : SupportRequestsCreationUiEvent

    class FieldDateTimeRangeEndChanged(
        val fieldId: Int,
        val endDateTime: LocalDateTime?,
    ) : SupportRequestsCreationUiEvent

    class FieldDateTimeRangeEndFocusChanged(
        val fieldId: Int,
        val focused: Boolean,
    ) : SupportRequestsCreationUiEvent

    class FieldPreparedFileClicked(val fieldId: Int) : SupportRequestsCreationUiEvent

    data object InitiatorAddPhoneNumberClicked : SupportRequestsCreationUiEvent

    data object InitiatorEditPhoneNumberClicked : SupportRequestsCreationUiEvent

    data object ThemeSelectorClicked : SupportRequestsCreationUiEvent

    class CatalogChanged(
        val theme: UiSupportRequestsCatalogTheme,
        val catalogLevels: List<UiSupportRequestsCatalogLevel>,
    ) : SupportRequestsCreationUiEvent

    /**
     * A null catalogLevel is a valid payload.
     */
    class CatalogLevelSelected(val catalogLevel: UiSupportRequestsCatalogLevel?) : SupportRequestsCreationUiEvent
}
