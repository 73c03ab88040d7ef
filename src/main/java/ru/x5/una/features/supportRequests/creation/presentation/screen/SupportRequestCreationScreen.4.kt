/*
 * Composes the support-request creation screen from one observed UI state and a set of event
 * callbacks. The failure flag in that state picks between an error view and the main layout.
 * Inside the layout, the tab state picks either the catalog-level section or the request form
 * section, and a create button sits at the bottom. ScreenContent holds no state of its own and
 * hands each callback on unchanged, so every change must come back to it as a new state value. The
 * field callbacks name a field only by an Int position, and the number-input and HR-selection
 * callbacks use the same form.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.LocalDate
import java.time.LocalDateTime
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiState
import ru.x5.una.ui.components.v2.progress.UnaFullScreenLoader

/**
 * Screen class built on ScreenMVI. Its content function reads uiState.value at each use during
 * composition, so each read subscribes to the State and a new value triggers recomposition.
 */
class SupportRequestCreationScreen : ScreenMVI() {

    // Renders the creation form inside a full-screen loader driven by the loading flag of the state.
    @Composable
    fun ScreenContent(
        uiState: State<SupportRequestsCreationUiState>,
        onCatalogLevelSelected: (UiSupportRequestsCatalogLevel) -> Unit,
        onThemeSelectorClicked: () -> Unit,
        onFieldSelectClick: (position: Int) -> Unit,
        onFieldCheckboxClick: (position: Int) -> Unit,
        onFieldTextChanged: (position: Int, text: String) -> Unit,
        onFieldTextFocusChanged: (position: Int, focused: Boolean) -> Unit,
        onFieldDateChanged: (position: Int, text: LocalDate) -> Unit,
        onFieldDateFocusChanged: (position: Int, focused: Boolean) -> Unit,
        onFieldDateOnlyAfterNextDayChanged: (position: Int, text: LocalDate) -> Unit,
        onFieldDateOnlyAfterNextDayFocusChanged: (position: Int, focused: Boolean) -> Unit,
        onFieldDateTimeChanged: (position: Int, text: LocalDateTime) -> Unit,
        onFieldDateTimeFocusChanged: (position: Int, focused: Boolean) -> Unit,
        onFieldDateTimeRangeStartChanged: (position: Int, text: LocalDateTime) -> Unit,
        onFieldDateTimeRangeStartFocusChanged: (position: Int, focused: Boolean) -> Unit,
        onFieldDateTimeRangeEndChanged: (position: Int, text: LocalDateTime) -> Unit,
        onFieldDateTimeRangeEndFocusChanged: (position: Int, focused: Boolean) -> Unit,
        onFieldPreparedFileClick: (position: Int) -> Unit,
        onDescriptionChanged: (text: String) -> Unit,
        onDescriptionFocusChanged: (focused: Boolean) -> Unit,
        onAddPhotoClicked: () -> Unit,
        onAddFileClicked: () -> Unit,
        onAttachmentFileClick: (position: Int) -> Unit,
        onAttachmentFileDeleteClick: (position: Int) -> Unit,
        onAttachmentPhotoClick: (position: Int) -> Unit,
        onAttachmentPhotoDeleteClick: (position: Int) -> Unit,
        onAddPhoneNumberClick: () -> Unit,
        onEditPhoneNumberClicked: () -> Unit,
        onCreateClicked: () -> Unit,
        onFieldNumberInputChanged: (Int, String) -> Unit,
        onFieldNumberInputFocusChanged: (Int, Boolean) -> Unit,
        onFieldSelectApiIntegrationHrClicked: (Int) -> Unit,
    ) {
        // The loader wraps both the failure view and the form. The isLoading flag therefore
        // controls the loader no matter which branch below is shown.
        UnaFullScreenLoader(
            isLoading = uiState.value.isLoading,
        ) {
            // The failure check is made before the tab state. When the initial data request has
            // failed, no tab section and no create button are composed, whatever tabState holds.
            if (uiState.value.isDataLoadingRequestFailed) {
                // The topic is passed as it is, even when null, for example when materialsRequest
                // was never filled. The failure view decides what to show when there is no topic.
                FailInitialScreenContent(uiState.value.materialsRequest?.topic)
            } else {
                // fillMaxSize makes the Box span the whole area, so the create button's
                // BottomCenter alignment places it at the bottom edge of the screen rather than
                // under the section content.
                Box(modifier = Modifier.fillMaxSize()) {
                    // Only the three listed tab states are handled. EmptyTabState composes nothing
                    // here, but the create button below is still added.
                    when (uiState.value.tabState) {
                        is SupportCreationTabUiState.FormTypeTabState -> {
                            // The form-type section gets the four platform enable flags and the
                            // current catalog level. A null topic becomes an empty title: with
                            // materialsRequest = null, title is "".
                            ru.x5.una.features.supportRequests.creation.presentation.screen.sections.FormTypeScreenSection(
                                title = uiState.value.materialsRequest?.topic ?: "",
                                branchId = uiState.value.branchId,
                                callToFranchisee = uiState.value.platformEnableState.callToFranchisee,
                                chat = uiState.value.platformEnableState.chat,
                                feedbackRequest = uiState.value.platformEnableState.feedbackRequest,
                                codeForm = uiState.value.platformEnableState.codeForm,
                                selectedCatalogLevel = uiState.value.selectedCatalogLevel,
                                onCatalogLevelSelected = onCatalogLevelSelected,
                            )
                        }
                        is SupportCreationTabUiState.RequestTabState -> {
                            // Null values are replaced before they reach the section. A null title
                            // becomes "" and null fields become an empty list. selectedThemeName
                            // stays null when scheme or its type is null. All field, attachment
                            // and phone callbacks are passed through unchanged.
                            ru.x5.una.features.supportRequests.creation.presentation.screen.sections.RequestTypeScreenSection(
                                titleTheme = uiState.value.title ?: "",
                                selectedThemeName = uiState.value.scheme?.type?.typeName,
                                fieldUis = uiState.value.fields ?: emptyList(),
                                description = uiState.value.description,
                                attachmentFiles = uiState.value.attachmentFiles,
                                attachmentPhotosPresenters = uiState.value.attachmentPhotos,
                                phoneNumber = uiState.value.phoneNumber,
                                onThemeSelectorClicked = onThemeSelectorClicked,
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
                                onFieldSelectApiIntegrationHrClicked = onFieldSelectApiIntegrationHrClicked,
                                onDescriptionChanged = onDescriptionChanged,
                                onDescriptionFocusChanged = onDescriptionFocusChanged,
                                onAddPhotoClicked = onAddPhotoClicked,
                                onAddFileClicked = onAddFileClicked,
                                onAttachmentFileClick = onAttachmentFileClick,
                                onAttachmentFileDeleteClick = onAttachmentFileDeleteClick,
                                onAttachmentPhotoClick = onAttachmentPhotoClick,
                                onAttachmentPhotoDeleteClick = onAttachmentPhotoDeleteClick,
                                onAddPhoneNumberClick = onAddPhoneNumberClick,
                                onEditPhoneNumberClicked = onEditPhoneNumberClicked,
                            )
                        }
                        is SupportCreationTabUiState.EmptyTabState -> Unit
                    }

                    // The button is added after the tab content, so in the Box it is drawn over
                    // that content. It receives the whole state value rather than single flags,
                    // and it is composed for every tab state, EmptyTabState included.
                    SupportCreationButton(
                        uiState = uiState.value,
                        onCreateClicked = onCreateClicked,
                        modifier = Modifier.align(Alignment.BottomCenter)
                    )
                }
            }
        }
    }
}
