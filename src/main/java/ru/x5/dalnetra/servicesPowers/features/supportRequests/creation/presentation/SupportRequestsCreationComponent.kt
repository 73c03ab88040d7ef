/*
 * Declares the contract of the support-request creation screen as a BaseScreenComponent typed by
 * four nested kinds: Intent for user actions and for results returned from other screens, State
 * for what is rendered, Effect for one-off events, and Route for navigation targets. InitialData
 * names the two starting points: a theme id from a deeplink, or a theme already picked in the
 * catalog together with its level path. Several routes pass a fieldId or the current selection to
 * another screen, and an intent of matching shape, such as EmployeeSearchResult or
 * ObserversSearchResult, carries the answer back.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestAttachments
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestInitiator
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestObserver
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate

interface SupportRequestsCreationComponent :
    BaseScreenComponent<
        SupportRequestsCreationComponent.Intent,
        SupportRequestsCreationComponent.State,
        SupportRequestsCreationComponent.Effect,
        SupportRequestsCreationComponent.Route
    > {

    // Route is not sealed, so a when over routes cannot be exhaustive and needs an else branch.
    interface Route : UiRoute {

        object Back : Route

        /**
         * A data class, so two routes with the same serviceId compare equal.
         */
        data class SelectInventoryNumber(val serviceId: Int) : Route

        /**
         * A plain class, so two instances with equal fields are not equal; currentPhoneNumber
         * defaults to null when the caller passes none.
         */
        class EnterPhoneNumber(val title: String, val currentPhoneNumber: String? = null) : Route

        data object TakePhoto : Route

        data object ChooseFile : Route

        data class OpenAttachment(val path: String, val mimeType: String) : Route

        /**
         * photoIndex is a position in photos, meaningful only in 0 until photos.size, for example
         * 2 with three photos points at the last one.
         */
        class Gallery(val photos: List<String>, val photoIndex: Int) : Route

        /**
         * fieldId identifies which form field started the search; EmployeeSearchResult carries a
         * fieldId of the same type for the reply.
         */
        class EmployeeSearch(val fieldId: Int, val value: String?) : Route

        /**
         * Passes the observers already chosen so the search screen can start from them;
         * ObserversSearchResult returns a full list of the same type.
         */
        class ObserversSearch(
            val selectedObservers: List<UiSupportRequestObserver>
        ) : Route

        /**
         * Carries the current theme and level path, the same pair that CatalogChanged returns.
         */
        class CatalogLevel(
            val catalogLevels: List<UiSupportRequestsCatalogLevel>,
            val theme: UiSupportRequestsCatalogTheme
        ) : Route
    }

    // Sealed, so a when over InitialData is exhaustive with just Deeplink and Catalog.
    sealed interface InitialData {

        data class Deeplink(val themeId: Int) : InitialData

        data class Catalog(
            val theme: UiSupportRequestsCatalogTheme,
            val catalogLevels: List<UiSupportRequestsCatalogLevel>,
        ) : InitialData
    }

    // Defaults describe a screen still loading: isLoading is true and theme, template, attachments
    // and initiator are null until filled in, so anything reading them must handle null.
    // showCatalogBreadcrumbs, showObserversField and isInitiatorPhoneEditable start true, while
    // creationUnavailable, creationBlocked and isUploadingAttachments start false.
    data class State(
        val isLoading: Boolean = true,
        val loadingErrorMessage: String? = null,
        val catalogLevels: List<UiSupportRequestsCatalogLevel> = emptyList(),
        val theme: UiSupportRequestsCatalogTheme? = null,
        val showCatalogBreadcrumbs: Boolean = true,
        val template: UiSupportRequestTemplate? = null,
        val attachments: UiSupportRequestAttachments? = null,
        val initiator: UiSupportRequestInitiator? = null,
        val creationUnavailable: Boolean = false,
        val creationBlocked: Boolean = false,
        val showInventorySelector: Boolean = false,
        val inventoryNumberLabel: String? = null,
        val isUploadingAttachments: Boolean = false,
        val showObserversField: Boolean = true,
        val isInitiatorPhoneEditable: Boolean = true
    ) : UiState

    interface Intent : UiIntent {
        data object Back : Intent

        data object ThemeSelectorClicked : Intent

        /**
         * catalogLevel is nullable, so handlers must accept an event with no level.
         */
        class CatalogLevelSelected(val catalogLevel: UiSupportRequestsCatalogLevel?) : Intent

        class CatalogChanged(
            val theme: UiSupportRequestsCatalogTheme,
            val catalogLevels: List<UiSupportRequestsCatalogLevel>
        ) : Intent

        class DescriptionChanged(val description: String?) : Intent

        data object AddPhotoClicked : Intent

        data object AddFileClicked : Intent

        data object InventorySelectorClicked : Intent

        data object InventoryCleared : Intent

        /**
         * number is nullable while id and name are not; as a data class, two selections with equal
         * fields compare equal.
         */
        data class InventorySelected(
            val id: Int,
            val number: String?,
            val name: String
        ) : Intent

        data object InitiatorEditPhoneNumberClicked : Intent

        data object InitiatorAddPhoneNumberClicked : Intent

        class InitiatorAdditionalPhoneNumberChanged(val phoneNumber: String?) : Intent

        class AttachmentPhotoDeleteClicked(val photoIndex: Int) : Intent

        class AttachmentFileDeleteClicked(val fileIndex: Int) : Intent

        class AttachmentPhotoClicked(val photoIndex: Int) : Intent

        class AttachmentFileClicked(val fileIndex: Int) : Intent

        data object CreateClicked : Intent

        /**
         * The list may be empty, so handlers must not assume at least one photo.
         */
        class AddedPhotos(val photos: List<String>) : Intent

        /**
         * fileUri is nullable, so handlers must accept an event without a file.
         */
        class AddedFile(val fileUri: String?) : Intent

        class FieldDateChanged(val fieldId: Int, val date: LocalDate?) : Intent

        class FieldNumberInputChanged(val fieldId: Int, val text: String?) : Intent

        class FieldLimitedNumberInputChange(val fieldId: Int, val text: String?) : Intent

        class FieldTextChanged(val fieldId: Int, val text: String?) : Intent

        class FieldSelectOrCheckboxChanged(val fieldId: Int, val value: String) : Intent

        /**
         * Carries one value per event, whereas FieldMultiSelectValuesChanged carries the whole
         * selected list.
         */
        class FieldMultiSelectValueToggle(val fieldId: Int, val value: String) : Intent

        class FieldTableMultiSelectValueToggle(val fieldId: Int, val value: String) : Intent

        class FieldMultiSelectValuesChanged(
            val fieldId: Int,
            val selectedValues: List<String>
        ) : Intent

        class FieldDateTimeChanged(val fieldId: Int, val dateTime: LocalDateTime?) : Intent
        class FieldDateNoTimeRangeStartChange(val fieldId: Int, val start: LocalDate?) : Intent
        class FieldDateNoTimeRangeEndChange(val fieldId: Int, val end: LocalDate?) : Intent

        class EmployeeSearchResult(
            val fieldId: Int,
            val idAndFullName: String?
        ) : Intent

        class ObserversSearchResult(
            val selectedObservers: List<UiSupportRequestObserver>
        ) : Intent

        class FieldTextMultiInputAddRow(val fieldId: Int) : Intent

        /**
         * rowIndex is a position among the rows of the field named by fieldId.
         */
        class FieldTextMultiInputDeleteRow(val fieldId: Int, val rowIndex: Int) : Intent

        class FieldTextMultiInputChange(val fieldId: Int, val rowIndex: Int, val value: String) : Intent

        /**
         * Text-, select- and date-to-brief-description changes each carry fieldId and a nullable
         * value, like the plain field intents.
         */
        class FieldTextToBriefDescriptionChange(val fieldId: Int, val text: String?) : Intent

        class FieldSelectToBriefDescriptionChanged(val fieldId: Int, val value: String?) : Intent

        class FieldDateToBriefDescriptionChange(val fieldId: Int, val date: LocalDate?) : Intent

        class FieldDateTimeRangeStartChanged(
            val fieldId: Int,
            val startDateTime: LocalDateTime?
        ) : Intent

        class FieldDateTimeRangeEndChanged(
            val fieldId: Int,
            val endDateTime: LocalDateTime?
        ) : Intent

        class FieldDateOnlyAfterNextDayChanged(
            val fieldId: Int,
            val date: LocalDate?
        ) : Intent

        data object FieldObserversRequiredAdd : Intent

        /**
         * Observers are keyed by a Long employeeId, while form fields use Int ids.
         */
        class FieldObserversRequiredRemove(val employeeId: Long) : Intent

        class FieldPreparedFileClicked(val fieldId: Int) : Intent

        class FieldSelectApiIntegrationHrClicked(val fieldId: Int) : Intent

        class FieldSelectApiIntegrationHrChanged(val fieldId: Int, val value: String?) : Intent
    }

    // Declares no members, so this screen's effects add nothing beyond UiEffect.
    interface Effect : UiEffect
}
