/*
 * Builds the Compose screen for creating a support request on top of ScreenMVI, which supplies the
 * view model, its state flow and postUiEvent. screenContent starts the view model with the
 * constructor arguments, collects its state and turns every user callback into a matching
 * SupportRequestsCreationUiEvent. ScreenContent lays out a scaffold with a back button, a bottom
 * bar, a message host and a body. The body shows either a lazy column of form sections or an error
 * empty state, depending on whether the state carries a loadingError. The body passes the State
 * holder itself down and reads its value only where a section needs it, through
 * screenContentState.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.supportRequests.creation.presentation.R
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiEvent
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiState
import ru.x5.una.ui.components.message.UnaMessageHost
import ru.x5.una.ui.components.v2.appBar.UnaBottomAppBar
import ru.x5.una.ui.components.v2.appBar.UnaTopAppBar
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyStateDefaults
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyState
import ru.x5.una.ui.components.v2.scaffold.UnaScaffold
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.chevronLeft
import ru.x5.una.ui.icons.x24.document
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The state type starts as a default SupportRequestsCreationUiState passed as initial, so the
 * first frame renders from that default until the view model emits. UI events are the only input
 * channel used here: every interaction, including back, goes through postUiEvent.
 */
class SupportRequestCreationScreen(
    private val initialArgs: SupportRequestsCreationArgs
) : ScreenMVI<SupportRequestsCreationUiState,
    SupportRequestsCreationUiAction,
    SupportRequestsCreationUiEvent,
    NothingEffect>(
    initial = SupportRequestsCreationUiState()
) {

    /**
     * Runs the base screenContent first, then starts the view model and collects its state. The
     * call to start sits directly in the composable body rather than in an effect, so it is
     * invoked on every composition or recomposition of this function. How repeated calls with the
     * same args are handled is up to the view model.
     */
    @Composable
    override fun screenContent() {
        super.screenContent()

        viewModel.start(args = initialArgs)

        // collectAsState returns a remembered State whose identity stays the same across
        // recompositions. Passing the holder rather than its value lets deeper lambdas read the
        // value themselves. It also makes the holder usable as a stable key for the remembered
        // list content further down.
        val screenStateDelegate = viewModel.state.collectAsState()

        // Each callback only wraps its arguments into the event of the same name and posts it,
        // keeping argument order: for example (fieldId = 7, text = "abc") becomes
        // FieldTextChanged(fieldId = 7, text = "abc"). The screen holds no logic of its own.
        ScreenContent(
            state = screenStateDelegate,
            onCreateClicked = { postUiEvent(SupportRequestsCreationUiEvent.Create) },
            onCatalogLevelSelected = { postUiEvent(SupportRequestsCreationUiEvent.CatalogLevelSelected(it)) },
            onThemeSelectorClicked = { postUiEvent(SupportRequestsCreationUiEvent.ThemeSelectorClicked) },
            onFieldSelectClick = { postUiEvent(SupportRequestsCreationUiEvent.FieldSelectClick(it)) },
            onFieldCheckboxClick = { postUiEvent(SupportRequestsCreationUiEvent.FieldCheckboxClick(it)) },
            onFieldTextChanged = { fieldId, text -> postUiEvent(SupportRequestsCreationUiEvent.FieldTextChanged(fieldId = fieldId, text = text)) },
            onFieldTextFocusChanged = { fieldId, hasFocus -> postUiEvent(SupportRequestsCreationUiEvent.FieldTextFocusChanged(fieldId = fieldId, hasFocus = hasFocus)) },
            onFieldDateChanged = { fieldId, date -> postUiEvent(SupportRequestsCreationUiEvent.FieldDateChanged(fieldId = fieldId, date = date)) },
            onFieldDateFocusChanged = { fieldId, hasFocus -> postUiEvent(SupportRequestsCreationUiEvent.FieldDateFocusChanged(fieldId = fieldId, hasFocus = hasFocus)) },
            onFieldDateOnlyAfterNextDayChanged = { fieldId, date -> postUiEvent(SupportRequestsCreationUiEvent.FieldDateOnlyAfterNextDayChanged(fieldId = fieldId, date = date)) },
            onFieldDateOnlyAfterNextDayFocusChanged = { fieldId, hasFocus -> postUiEvent(SupportRequestsCreationUiEvent.FieldDateOnlyAfterNextDayFocusChanged(fieldId = fieldId, hasFocus = hasFocus)) },
            onFieldDateTimeChanged = { fieldId, dateTime -> postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeChanged(fieldId = fieldId, dateTime = dateTime)) },
            onFieldDateTimeFocusChanged = { fieldId, hasFocus -> postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeFocusChanged(fieldId = fieldId, hasFocus = hasFocus)) },
            onFieldDateTimeRangeStartChanged = { fieldId, dateTime -> postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeRangeStartChanged(fieldId = fieldId, dateTime = dateTime)) },
            onFieldDateTimeRangeStartFocusChanged = { fieldId, hasFocus -> postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeRangeStartFocusChanged(fieldId = fieldId, hasFocus = hasFocus)) },
            onFieldDateTimeRangeEndChanged = { fieldId, dateTime -> postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeRangeEndChanged(fieldId = fieldId, dateTime = dateTime)) },
            onFieldDateTimeRangeEndFocusChanged = { fieldId, hasFocus -> postUiEvent(SupportRequestsCreationUiEvent.FieldDateTimeRangeEndFocusChanged(fieldId = fieldId, hasFocus = hasFocus)) },
            onFieldPreparedFileClick = { postUiEvent(SupportRequestsCreationUiEvent.FieldPreparedFileClick(it)) },
            onFieldNumberInputChanged = { fieldId, value -> postUiEvent(SupportRequestsCreationUiEvent.FieldNumberInputChanged(fieldId = fieldId, value = value)) },
            onFieldNumberInputFocusChanged = { fieldId, hasFocus -> postUiEvent(SupportRequestsCreationUiEvent.FieldNumberInputFocusChanged(fieldId = fieldId, hasFocus = hasFocus)) },
            onFieldSelectApiIntegrationHrClicked = { postUiEvent(SupportRequestsCreationUiEvent.FieldSelectApiIntegrationHrClicked(it)) },
            onDescriptionChanged = { postUiEvent(SupportRequestsCreationUiEvent.DescriptionChanged(it)) },
            onDescriptionFocusChanged = { postUiEvent(SupportRequestsCreationUiEvent.DescriptionFocusChanged(it)) },
            onAddPhotoClicked = { postUiEvent(SupportRequestsCreationUiEvent.AddPhotoClicked) },
            onAddFileClicked = { postUiEvent(SupportRequestsCreationUiEvent.AddFileClicked) },
            onAttachmentFileClick = { postUiEvent(SupportRequestsCreationUiEvent.AttachmentFileClick(it)) },
            onAttachmentFileDeleteClick = { postUiEvent(SupportRequestsCreationUiEvent.AttachmentFileDeleteClick(it)) },
            onAttachmentPhotoClick = { postUiEvent(SupportRequestsCreationUiEvent.AttachmentPhotoClick(it)) },
            onAttachmentPhotoDeleteClick = { postUiEvent(SupportRequestsCreationUiEvent.AttachmentPhotoDeleteClick(it)) },
            onAddPhoneNumberClick = { postUiEvent(SupportRequestsCreationUiEvent.AddPhoneNumberClick) },
            onEditPhoneNumberClicked = { postUiEvent(SupportRequestsCreationUiEvent.EditPhoneNumberClicked) }
        )

    }

    // Reads the current value of the screen state on every call.
    private fun screenContentState(state: State<SupportRequestsCreationUiState>): SupportRequestsCreationUiState {
        // Every section calls this at the point where it needs data, so the value is read inside
        // that section's own composition scope instead of once at the top.
        return state.value
    }

    /**
     * Stateless apart from postUiEvent for back: all data arrives through the State holder and all
     * other actions through the callbacks. The field callbacks are keyed by an Int field id, while
     * the attachment callbacks receive the UI item itself.
     */
    @Composable
    private fun ScreenContent(
        state: State<SupportRequestsCreationUiState>,
        onCreateClicked: () -> Unit,
        onCatalogLevelSelected: (uiItem: UiCatalogLevel) -> Unit,
        onThemeSelectorClicked: () -> Unit,
        onFieldSelectClick: (fieldId: Int) -> Unit,
        onFieldCheckboxClick: (fieldId: Int) -> Unit,
        onFieldTextChanged: (fieldId: Int, text: String) -> Unit,
        onFieldTextFocusChanged: (fieldId: Int, hasFocus: Boolean) -> Unit,
        onFieldDateChanged: (fieldId: Int, date: LocalDate) -> Unit,
        onFieldDateFocusChanged: (fieldId: Int, hasFocus: Boolean) -> Unit,
        onFieldDateOnlyAfterNextDayChanged: (fieldId: Int, date: LocalDate) -> Unit,
        onFieldDateOnlyAfterNextDayFocusChanged: (fieldId: Int, hasFocus: Boolean) -> Unit,
        onFieldDateTimeChanged: (fieldId: Int, dateTime: LocalDateTime) -> Unit,
        onFieldDateTimeFocusChanged: (fieldId: Int, hasFocus: Boolean) -> Unit,
        onFieldDateTimeRangeStartChanged: (fieldId: Int, dateTime: LocalDateTime) -> Unit,
        onFieldDateTimeRangeStartFocusChanged: (fieldId: Int, hasFocus: Boolean) -> Unit,
        onFieldDateTimeRangeEndChanged: (fieldId: Int, dateTime: LocalDateTime) -> Unit,
        onFieldDateTimeRangeEndFocusChanged: (fieldId: Int, hasFocus: Boolean) -> Unit,
        onFieldPreparedFileClick: (fieldId: Int) -> Unit,
        onFieldNumberInputChanged: (fieldId: Int, value: String) -> Unit,
        onFieldNumberInputFocusChanged: (fieldId: Int, hasFocus: Boolean) -> Unit,
        onFieldSelectApiIntegrationHrClicked: (fieldId: Int) -> Unit,
        onDescriptionChanged: (text: String) -> Unit,
        onDescriptionFocusChanged: (hasFocus: Boolean) -> Unit,
        onAddPhotoClicked: () -> Unit,
        onAddFileClicked: () -> Unit,
        onAttachmentFileClick: (uiItem: UiAttachmentFile) -> Unit,
        onAttachmentFileDeleteClick: (uiItem: UiAttachmentFile) -> Unit,
        onAttachmentPhotoClick: (uiItem: UiAttachmentPhoto) -> Unit,
        onAttachmentPhotoDeleteClick: (uiItem: UiAttachmentPhoto) -> Unit,
        onAddPhoneNumberClick: () -> Unit,
        onEditPhoneNumberClicked: () -> Unit,
    ) {
        // Both the scaffold container and the bottom bar use backgroundLevel0Variant, so the bars
        // and the body share one background colour.
        UnaScaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                UnaTopAppBar(
                    title = AnnotatedString(stringResource(R.string.features_supportRequests_creation__new_request)),
                    navigationIcon = {
                        IconButton(onClick = { postUiEvent(SupportRequestsCreationUiEvent.Back) }) {
                            // The back button posts Back straight to the view model instead of
                            // going through a ScreenContent parameter. The icon is the file-level
                            // backIcon composable.
                            backIcon()
                        }
                    },
                    showDivider = true,
                )
            },
            bottomBar = {
                UnaBottomAppBar(
                    containerColor = UnaThemeV2.colors.backgroundLevel0Variant
                ) {
                    // Hands the create callback, the State holder and the receiver scope that
                    // UnaBottomAppBar gives its content lambda to bottomBarContent.
                    bottomBarContent(onCreateClicked, state, this)
                }
            },
            snackbarHost = {
                UnaTheme {
                    // The message host is wrapped in UnaTheme rather than UnaThemeV2, so it is
                    // styled by that theme. Its state comes from
                    // rememberUnaDefaultMessageHostState at this point in the composition.
                    UnaMessageHost(
                        hostState = rememberUnaDefaultMessageHostState().unaMessageHostState
                    )
                }
            },
            containerColor = UnaThemeV2.colors.backgroundLevel0Variant
        ) { paddingValues ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // A non-null loadingError replaces the whole form with the error state. With a
                // null loadingError, every section below is built, even if some of them render
                // nothing.
                if (screenContentState(state).loadingError == null) {
                    // Scaffold padding is applied first and then marked as consumed. Because of
                    // that, imePadding adds only the part of the keyboard inset that goes beyond
                    // the bottom bar. Without consumeWindowInsets, the bottom padding would be
                    // applied twice while the keyboard is open.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .consumeWindowInsets(paddingValues)
                            .imePadding(),
                        contentPadding = PaddingValues(vertical = UnaThemeV2.dimens.dp16),
                        content = remember(
                            state,
                            onCatalogLevelSelected,
                            onThemeSelectorClicked,
                            onFieldSelectClick,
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
                            onFieldNumberInputChanged,
                            onFieldNumberInputFocusChanged,
                            onFieldSelectApiIntegrationHrClicked,
                            onDescriptionChanged,
                            onDescriptionFocusChanged,
                            onAddPhotoClicked,
                            onAddFileClicked,
                            onAttachmentFileClick,
                            onAttachmentFileDeleteClick,
                            onAttachmentPhotoClick,
                            onAttachmentPhotoDeleteClick,
                            onAddPhoneNumberClick,
                            onEditPhoneNumberClicked,
                        ) {
                            {
                                // The list builder is remembered against the State holder and
                                // every callback, so it is rebuilt only when one of those
                                // identities changes, not when the state value changes. The keys
                                // below are computed from the current state each time LazyColumn
                                // runs the builder. This fixed key keeps the catalog and theme
                                // section as the same item across template changes.
                                item(key = "CATALOG_THEME") {
                                    catalogThemeItem(
                                        onThemeSelectorClicked,
                                        state,
                                        onCatalogLevelSelected,
                                    )
                                }

                                // The key embeds the template id, with 0 when there is no
                                // template: id 42 gives "TEMPLATE_FIELDS_42" and a null template
                                // gives "TEMPLATE_FIELDS_0". Switching templates therefore
                                // produces a new item, and anything remembered inside the old
                                // field section is dropped rather than reused.
                                item(
                                    key = "TEMPLATE_FIELDS_${screenContentState(state).template?.id ?: 0}"
                                ) {
                                    templateFieldsItem(
                                        onFieldSelectClick,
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
                                        onFieldNumberInputChanged,
                                        onFieldNumberInputFocusChanged,
                                        onFieldSelectApiIntegrationHrClicked,
                                        state,
                                    )
                                }

                                item(
                                    key = "TEMPLATE_DESCRIPTION_DIVIDER",
                                ) {
                                    // The divider item always exists so that the item keys stay
                                    // fixed. It draws a line only while a template is set, and
                                    // otherwise stays empty.
                                    if (screenContentState(state).template != null) {
                                        HorizontalDivider(
                                            thickness = 1.dp,
                                            color = UnaThemeV2.colors.divider,
                                        )
                                    }
                                }

                                // Like the field section, the description is keyed by template id,
                                // so a template switch recreates it with fresh remembered state.
                                // With no template both use id 0.
                                item(
                                    key = "DESCRIPTION_${screenContentState(state).template?.id ?: 0}",
                                ) {
                                    descriptionItem(
                                        onDescriptionChanged,
                                        onDescriptionFocusChanged,
                                        state,
                                    )
                                }

                                item(
                                    key = "DESCRIPTION_ATTACHMENTS_DIVIDER",
                                ) {
                                    if (screenContentState(state).template != null) {
                                        HorizontalDivider(
                                            thickness = 1.dp,
                                            color = UnaThemeV2.colors.divider,
                                        )
                                    }
                                }

                                // The attachments item is keyed by template id in the same way, so
                                // photo and file lists composed under one template are not carried
                                // into another as the same item.
                                item(
                                    key = "ATTACHMENTS_${screenContentState(state).template?.id ?: 0}",
                                ) {
                                    attachmentsItem(
                                        onAddPhotoClicked,
                                        onAddFileClicked,
                                        onAttachmentFileClick,
                                        onAttachmentFileDeleteClick,
                                        onAttachmentPhotoClick,
                                        onAttachmentPhotoDeleteClick,
                                        state,
                                    )
                                }

                                item(
                                    key = "ATTACHMENTS_INITIATOR_DIVIDER",
                                ) {
                                    // Unlike the two dividers above, this one depends on
                                    // attachments being non-null rather than on the template.
                                    if (screenContentState(state).attachments != null) {
                                        HorizontalDivider(
                                            thickness = 1.dp,
                                            color = UnaThemeV2.colors.divider,
                                        )
                                    }
                                }

                                // The initiator section uses a fixed key and is not tied to the
                                // template, so it stays the same item whichever template is
                                // chosen.
                                item(
                                    key = "INITIATOR"
                                ) {
                                    initiatorItem(
                                        onAddPhoneNumberClick,
                                        onEditPhoneNumberClicked,
                                        state,
                                    )
                                }
                            }
                        }
                    )
                } else {
                    // Title, description and tag are each taken from loadingError and wrapped in
                    // AnnotatedString only when present. A missing field is passed as null. The
                    // error colour set is copied with its container colour replaced, so the error
                    // screen matches the scaffold's backgroundLevel0Variant.
                    UnaEmptyState(
                        true,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(0.dp),
                        title = screenContentState(state).loadingError?.title?.let { AnnotatedString(it) },
                        description = screenContentState(state).loadingError?.description?.let { AnnotatedString(it) },
                        icon = UnaIcons.x24.document,
                        tagText = screenContentState(state).loadingError?.id?.let { AnnotatedString(it) },
                        colors = UnaEmptyStateDefaults.unaErrorEmptyStateColors()
                            .copy(containerColor = UnaThemeV2.colors.backgroundLevel0Variant),
                    )
                }
            }
        }
    }
}

/**
 * The content description comes from the shared back-button string resource, so accessibility
 * services announce the chevron as a back action.
 */
@Composable
private fun backIcon() {
    Icon(
        imageVector = UnaIcons.x24.chevronLeft,
        contentDescription = stringResource(R.string.base_ui_back_button),
    )
}

/**
 * Held by the screen as initialArgs and handed unchanged to viewModel.start whenever screenContent
 * composes. template and initialInitiatorPhoneNumber are nullable, so the screen can start without
 * either. demand, isTemplateSuggested and params are always required.
 */
data class SupportRequestsCreationArgs(
    val demand: UiSupportRequestCatalogDemand,
    val template: UiSupportRequestTemplate?,
    val isTemplateSuggested: Boolean,
    val params: SupportRequestCreationParams,
    val initialInitiatorPhoneNumber: UiPhoneNumber?,
)
