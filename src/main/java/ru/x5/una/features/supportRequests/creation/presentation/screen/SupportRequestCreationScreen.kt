/*
 * Shows the form for creating a support request and passes every user action to a view model as a
 * UI event. The view model answers with new UI state, which ScreenContent and its section helpers
 * draw, and with one-shot UI effects, which Content turns into navigation, bottom sheets, the
 * photo and file pickers, the gallery or opening a file. Results from those pickers and sheets
 * come back as further UI events, so the view model holds the form's state. Content must post Init
 * with the constructor's theme and catalog levels so the view model can fill that state. The event
 * callbacks are built once per screen instance in contentLambda and passed down through
 * ScreenContent to the section helpers.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.SupportRequestsCatalogBottomSheetResult
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.supportRequestsCatalogBottomSheet
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.una.features.supportRequests.creation.presentation.R
import ru.x5.una.features.supportRequests.creation.presentation.bottomSheet.EnterPhoneNumberBottomSheet
import ru.x5.una.features.supportRequests.creation.presentation.bottomSheet.EnterPhoneNumberBottomSheetResult
import ru.x5.una.features.supportRequests.creation.presentation.bottomSheet.FieldSelectBottomSheet
import ru.x5.una.features.supportRequests.creation.presentation.bottomSheet.FieldSelectBottomSheetResult
import ru.x5.una.features.supportRequests.creation.presentation.components.SupportRequestAttachments
import ru.x5.una.features.supportRequests.creation.presentation.components.SupportRequestInitiatorInfo
import ru.x5.una.features.supportRequests.creation.presentation.components.SupportRequestTemplateFields
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.EmployeeIdSearchBottomSheet
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.EmployeeIdSearchBottomSheetResult
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestCreationUiEffect
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiEvent
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiState
import ru.x5.una.ui.components.message.UnaMessageHost
import ru.x5.una.ui.components.v2.alert.UnaAlert
import ru.x5.una.ui.components.v2.appBar.UnaBottomAppBar
import ru.x5.una.ui.components.v2.appBar.UnaTopAppBar
import ru.x5.una.ui.components.v2.button.UnaBasicButton
import ru.x5.una.ui.components.v2.button.UnaBasicButtonDefaults
import ru.x5.una.ui.components.v2.button.UnaBasicTinyButton
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyState
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyStateDefaults
import ru.x5.una.ui.components.v2.list.UnaHorizontalBreadcrumbs
import ru.x5.una.ui.components.v2.progress.UnaFullScreenLoader
import ru.x5.una.ui.components.v2.scaffold.UnaScaffold
import ru.x5.una.ui.components.v2.text.HtmlText
import ru.x5.una.ui.components.v2.textField.UnaSelectTextField
import ru.x5.una.ui.components.v2.textField.UnaTextField
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Chevron1Down
import ru.x5.una.ui.icons.x24.Info
import ru.x5.una.ui.icons.x24.ArrowLeft
import ru.x5.una.ui.icons.x24.Document
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Creation form for a support request. The theme and catalog levels chosen before opening it are
 * handed to the view model by the Init event; every navigation step here is driven by a UI effect.
 * Parcelize writes theme and catalogLevels into the saved state, so both types must stay
 * parcelable for this screen to be restored.
 */
@Suppress("LongMethod", "TooManyFunctions")
@Parcelize
internal class SupportRequestCreationScreen(
    private val theme: UiSupportRequestsCatalogTheme,
    private val catalogLevels: List<UiSupportRequestsCatalogLevel>,
) : ScreenMVI<SupportRequestsCreationUiState, SupportRequestsCreationUiEvent, SupportRequestCreationUiEffect>() {
    /**
     * Supplies SupportRequestCreationViewModel as the MVI view model for this screen. viewModel()
     * with no key returns the instance held by the current ViewModelStoreOwner and creates it only
     * on the first call, so recompositions keep the same view model and its state.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            SupportRequestsCreationUiState,
            SupportRequestsCreationUiEvent,
            SupportRequestCreationUiEffect,
            > = viewModel<SupportRequestCreationViewModel>()
    /**
     * Sets up the screen's side channels before drawing anything: the two activity-result
     * launchers, the back handler, the four sheet-result handlers, the UI-effect collector and the
     * Init event. Then it draws the form inside the v2 theme. Launchers must be registered here
     * during composition, because the effects that launch them arrive later from the view model.
     */
    @Suppress("LongMethod", "CombinedSurroundingWhitespace")
    @Composable
    override fun Content(uiState: State<SupportRequestsCreationUiState>) {
        // currentOrThrow fails at once if no stack navigator is provided above this screen, so
        // this screen must be shown from inside that navigator's host. The navigator pops, pushes
        // and shows every bottom sheet below.
        val navigator = LocalStackNavigator.currentOrThrow
        val router: AppRouter = LocalRouter.currentOrThrow
        // The activity is needed only by router.openFile, for the OpenFile effect.
        val activity = LocalContext.current.getActivity()
        // The photo launcher uses the router's take-photo contract and is started only by the
        // TakePhoto effect. Its result is a set of photo paths, and a null or empty result is
        // dropped with no event, so a cancelled capture leaves the attachments as they were.
        val takePhotoLauncher = rememberLauncherForActivityResult(
            contract = router.contractTakePhotoScreen(),
            onResult = { photoPaths ->
                if (!photoPaths.isNullOrEmpty()) {
                    // The paths are converted to a list before the event is posted, so the view
                    // model always gets a List. For example, three captured photos give
                    // AddedPhotos with three entries.
                    postUiEvent(SupportRequestsCreationUiEvent.AddedPhotos(photoPaths.toList()))
                }
            },
        )
        // A system back press does not pop directly. It becomes a Back event, and the view model
        // decides whether to answer with the Back effect, which is what actually pops the screen.
        BackHandler {
            // The top bar's arrow posts this same event, so both ways back follow one path through
            // the view model.
            postUiEvent(SupportRequestsCreationUiEvent.Back)
        }
        // Uses the system document picker. Unlike the photo result, this result is forwarded as
        // AddedFile without a check, so the view model receives whatever the picker returns,
        // including the cancelled case.
        val chooseFileLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.OpenDocument(),
            onResult = { paths ->
                postUiEvent(SupportRequestsCreationUiEvent.AddedFile(paths))
            },
        )
        // The sheets' results come back through the navigator's result store, each under its
        // result type's name, handled once and cleared.
        val resultManager = LocalStackNavigator.currentOrThrow
        // Reads the catalog sheet's result for the theme or level chosen there and passes it, with
        // the result store, to its handler.
        contentCatalogResultEffect(
            resultManager.getResult(SupportRequestsCatalogBottomSheetResult::class.java.canonicalName!!),
            resultManager
        )
        // Reads the result of the phone-number sheet opened by the EnterPhoneNumber effect.
        contentEnterPhoneResultEffect(
            resultManager.getResult(EnterPhoneNumberBottomSheetResult::class.java.canonicalName!!),
            resultManager
        )
        // Reads the result of the field-select sheet opened by the FieldSelectBottomSheet effect,
        // which carries the field id it was opened for.
        contentFieldSelectResultEffect(
            resultManager.getResult(FieldSelectBottomSheetResult::class.java.canonicalName!!),
            resultManager
        )
        // Reads the result of the employee-search sheet opened by the
        // FieldSelectApiIntegrationHrBottomSheet effect.
        contentEmployeeIdResultEffect(
            resultManager.getResult(EmployeeIdSearchBottomSheetResult::class.java.canonicalName!!),
            resultManager
        )
        // Each effect from the view model maps to exactly one action here, either a navigator
        // call, a launcher start or a router call. The screen keeps no state of its own about
        // which sheet is open.
        UiEffect { uiEffect ->
            when (uiEffect) {
                is SupportRequestCreationUiEffect.Back -> navigator.pop()
                is SupportRequestCreationUiEffect.CatalogLevel -> navigator.showBottomSheetM3(
                    bottomSheet = supportRequestsCatalogBottomSheet(
                        theme = uiEffect.theme,
                        catalogLevels = uiEffect.catalogLevels,
                    ),
                )

                is SupportRequestCreationUiEffect.TakePhoto -> takePhotoLauncher.launch(
                    TakePhotoParameters(
                        isMultiPhoto = true,
                    ),
                )

                is SupportRequestCreationUiEffect.ChooseFile -> {
                    // The picker is limited to the MIME types in ANY_VISUAL_MIME_TYPES. The chosen
                    // document comes back through chooseFileLauncher's callback as an AddedFile
                    // event.
                    chooseFileLauncher.launch(ANY_VISUAL_MIME_TYPES)
                }

                is SupportRequestCreationUiEffect.EnterPhoneNumber ->
                    navigator.showBottomSheetM3(
                        bottomSheet = EnterPhoneNumberBottomSheet(
                            title = uiEffect.title,
                            currentPhoneNumber = uiEffect.currentPhoneNumber,
                        ),
                    )

                is SupportRequestCreationUiEffect.OpenFile -> {
                    // Opens an attachment outside this screen. The router gets the host activity,
                    // the file's path and its MIME type exactly as the effect carries them.
                    router.openFile(activity, uiEffect.path, uiEffect.mimeType)
                }

                is SupportRequestCreationUiEffect.Gallery -> navigator.push(
                    GalleryScreen(
                        photoUrls = uiEffect.photos,
                        photoIndex = uiEffect.photoIndex,
                    ).withTransition(
                        NodeTransition.SlideFromDownToUp,
                    ),
                )

                is SupportRequestCreationUiEffect.FieldSelectBottomSheet -> {
                    // Opens a list-picker sheet for one template field. The field id travels with
                    // the sheet so that its result, read through FieldSelectBottomSheetResult
                    // above, can be matched back to the field. substitutionValues and
                    // selectedValue are passed on unchanged from the effect.
                    navigator.showBottomSheetM3(
                        bottomSheet = FieldSelectBottomSheet(
                            fieldId = uiEffect.fieldId,
                            title = uiEffect.title,
                            values = uiEffect.values,
                            substitutionValues = uiEffect.substitutionValues,
                            selectedValue = uiEffect.selectedValue,
                        ),
                    )
                }

                is SupportRequestCreationUiEffect.FieldSelectApiIntegrationHrBottomSheet -> {
                    // Opens employee search for one template field, starting from the field's
                    // current id and full name. The chosen employee comes back through
                    // EmployeeIdSearchBottomSheetResult under the same field id.
                    navigator.showBottomSheetM3(
                        bottomSheet = EmployeeIdSearchBottomSheet(
                            fieldId = uiEffect.fieldId,
                            currentIdAndFullName = uiEffect.value,
                        ),
                    )
                }
            }
        }
        // Hands the constructor's theme and catalog levels to the view model. These are the only
        // inputs the screen itself brings, and the state the form draws is built from them.
        InitEffect {
            postUiEvent(
                SupportRequestsCreationUiEvent.Init(
                    theme = theme,
                    catalogLevels = catalogLevels,
                ),
            )
        }
        // Wrapping the content in UnaThemeV2 makes the UnaThemeV2 colors, dimensions, typography
        // and elevations read below come from the v2 theme.
        UnaThemeV2 {
            contentLambda(uiState)
        }
    }

    // Builds the remembered callbacks that post UI events and passes them to ScreenContent.
    @Composable
    private fun contentLambda(uiState: State<SupportRequestsCreationUiState>) {
        // remember(this) keys each lambda on this screen instance, so every callback is created
        // once and keeps the same reference across recompositions. Stable references let
        // ScreenContent and the field components skip recomposition when only unrelated state
        // changes. A new screen instance builds a fresh set.
        val onCatalogLevelSelected = remember(this) {
            { level: UiSupportRequestsCatalogLevel ->
                postUiEvent(SupportRequestsCreationUiEvent.CatalogLevelSelected(level))
            }
        }
        val onThemeSelectorClick = remember(this) {
            { postUiEvent(SupportRequestsCreationUiEvent.ThemeSelectorClicked) }
        }

        // For template fields, the Int passed to each of these callbacks is the field's id and not
        // its index in the list.
        val onFieldSelect = remember(this) {
            { fieldId: Int -> postUiEvent(SupportRequestsCreationUiEvent.FieldSelectClicked(fieldId)) }
        }
        val onFieldCheckboxClick = remember(this) {
            { fieldId: Int -> postUiEvent(SupportRequestsCreationUiEvent.FieldCheckboxClick(fieldId)) }
        }
        // Text edits and focus changes are posted as separate events, so the view model sees both
        // each keystroke and the moment a field loses focus.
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
        // The DateOnlyAfterNextDay and DateTimeRange callbacks mirror the plain date ones but post
        // their own event types, so the view model can apply a different rule to each kind of
        // field.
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
        // Posts a click on a field's prepared file, identified by the field id.
        val onFieldPreparedFileClick = remember(this) {
            { fieldId: Int -> postUiEvent(SupportRequestsCreationUiEvent.FieldPreparedFileClicked(fieldId)) }
        }

        // The description's text and focus events carry no id, because the form has a single
        // description field.
        val onDescriptionChanged = remember(this) { { text: String -> postUiEvent(SupportRequestsCreationUiEvent.DescriptionChanged(text)) } }
        val onDescriptionFocusChanged = remember(this) {
            { isFocused: Boolean -> postUiEvent(SupportRequestsCreationUiEvent.DescriptionFocusChanged(isFocused)) }
        }
        val onAddPhotoClick = remember(this) { { postUiEvent(SupportRequestsCreationUiEvent.AddPhotoClicked) } }
        val onAddFileClick = remember(this) { { postUiEvent(SupportRequestsCreationUiEvent.AddFileClicked) } }
        // For attachments, the Int is the attachment's position in its list. Files and photos are
        // separate lists, so index 0 can mean either one depending on the callback used.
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
        // The two phone-number callbacks post different events. The view model can then tell
        // adding a number from editing one when it builds the EnterPhoneNumber effect.
        val onInitiatorAddPhoneNumberClick = remember(this) { { postUiEvent(SupportRequestsCreationUiEvent.InitiatorAddPhoneNumberClicked) } }
        val onInitiatorEditPhoneNumberClick = remember(this) { { postUiEvent(SupportRequestsCreationUiEvent.InitiatorEditPhoneNumberClicked) } }

        // Only posts CreateClicked. Whether a request is actually created is decided in the view
        // model, and the button's enabled flag comes from state.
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
        // Reports a click on an HR-integration select field by its id. The view model answers with
        // the employee-search sheet effect.
        val onFieldSelectApiIntegrationHrClick = remember(this) {
            { id: Int ->
                postUiEvent(SupportRequestsCreationUiEvent.FieldSelectApiIntegrationHrClicked(id))
            }
        }

        // The callbacks are passed by position, and many of them share a type such as (Int,
        // Boolean) -> Unit. Swapping two would still compile but would send events to the wrong
        // handler, so this order must match ScreenContent's parameter list.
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

    /**
     * The form under its top bar: the theme and catalog levels, the template's fields, the
     * description, the attachments and the initiator, each in its own list item and parted by
     * dividers; the create button in the bottom bar. A failed load shows its error instead of the
     * form.
     */
    @Composable
    fun ScreenContent(
        uiState: State<SupportRequestsCreationUiState>,
        onCatalogLevelSelected: (UiSupportRequestsCatalogLevel) -> Unit,
        onThemeSelectorClicked: () -> Unit,
        onFieldSelectClick: (position: Int) -> Unit,
        onFieldCheckboxClick: (position: Int) -> Unit,
        onFieldTextChanged: (position: Int, text: String) -> Unit,
        onFieldTextFocusChanged: (position: Int, focused: Boolean) -> Unit,
        onFieldDateChanged: (position: Int, text: LocalDate?) -> Unit,
        onFieldDateFocusChanged: (position: Int, focused: Boolean) -> Unit,
        onFieldDateOnlyAfterNextDayChanged: (position: Int, text: LocalDate?) -> Unit,
        onFieldDateOnlyAfterNextDayFocusChanged: (position: Int, focused: Boolean) -> Unit,
        onFieldDateTimeChanged: (position: Int, text: LocalDateTime?) -> Unit,
        onFieldDateTimeFocusChanged: (position: Int, focused: Boolean) -> Unit,
        onFieldDateTimeRangeStartChanged: (position: Int, text: LocalDateTime?) -> Unit,
        onFieldDateTimeRangeStartFocusChanged: (position: Int, focused: Boolean) -> Unit,
        onFieldDateTimeRangeEndChanged: (position: Int, text: LocalDateTime?) -> Unit,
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
        // The scaffold's padding values hold the space taken by the top and bottom bars. The list
        // below uses them so that no content sits under either bar.
        UnaScaffold(
            topBar = {
                UnaTopAppBar(
                    title = AnnotatedString(stringResource(R.string.features_supportRequests_creation__new_request)),
                    navigationIcon = {
                        IconButton(onClick = { postUiEvent(SupportRequestsCreationUiEvent.Back) }) {
                            // The back arrow goes through the same Back event as the system back
                            // press.
                            UnaIcons.x24.ArrowLeft.Icon()
                        }
                    }
                )
            },
            bottomBar = {
                UnaBottomAppBar {
                    // The create button sits in the bottom bar and stays there while the list
                    // scrolls.
                    createButton(onCreateClicked, uiState)
                }
            }
        ) { paddingValues ->
            UnaFullScreenLoader(visible = uiState.value.isLoading) {}
            // The content area shows one of three cases. A loading error takes precedence over
            // everything. Without an error, the list shows only once loading has finished. While
            // loading and without an error, only the loader shows and the form is not composed.
            val loadingError = uiState.value.loadingError
            if (loadingError != null) {
                // Shows the error's description, or an empty description when it has none. The
                // error's id, when present, appears as additional text.
                UnaEmptyState(
                    visible = true,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    description = AnnotatedString(loadingError.description.orEmpty()),
                    additionalText = loadingError.id?.let { AnnotatedString(it) },
                    icon = UnaIcons.x24.Document
                )
            } else if (!uiState.value.isLoading) {
                // consumeWindowInsets marks the insets already covered by the scaffold padding as
                // used. imePadding then adds only the part of the keyboard beyond them, which
                // keeps the focused field above the keyboard without counting the bottom bar
                // twice.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .consumeWindowInsets(paddingValues)
                        .imePadding()
                ) {
                    // Each section is a single list item with a fixed key. Every section is
                    // therefore composed as one unit, and its identity and scroll position hold
                    // when sections above it appear or change.
                    item(key = KEY_CATALOG_THEME) {
                        themeAndCatalogItem(uiState, onThemeSelectorClicked, onCatalogLevelSelected)
                    }
                    // The whole template, whatever its field count, is one list item. A long
                    // template is therefore composed as one block rather than lazily field by
                    // field.
                    item(key = KEY_TEMPLATE_FIELDS) {
                        templateFields(
                            onFieldSelectClick, onFieldCheckboxClick, onFieldTextChanged, onFieldTextFocusChanged,
                            onFieldDateChanged, onFieldDateFocusChanged, onFieldDateOnlyAfterNextDayChanged,
                            onFieldDateOnlyAfterNextDayFocusChanged, onFieldDateTimeChanged, onFieldDateTimeFocusChanged,
                            onFieldDateTimeRangeStartChanged, onFieldDateTimeRangeStartFocusChanged,
                            onFieldDateTimeRangeEndChanged, onFieldDateTimeRangeEndFocusChanged, onFieldPreparedFileClick,
                            onFieldNumberInputChanged, onFieldNumberInputFocusChanged, onFieldSelectApiIntegrationHrClicked,
                            uiState, this
                        )
                    }
                    // The dividers are list items of their own with their own keys, so they stay
                    // in place between sections. They still show when the section next to them
                    // renders nothing.
                    item(key = KEY_TEMPLATE_DESCRIPTION_DIVIDER) { HorizontalDivider(color = UnaThemeV2.colors.border) }
                    // Shows the description input, which appears only once a template is present.
                    item(key = KEY_DESCRIPTION) {
                        descriptionField(onDescriptionChanged, onDescriptionFocusChanged, uiState, this)
                    }
                    item(key = KEY_DESCRIPTION_ATTACHMENTS_DIVIDER) { HorizontalDivider(color = UnaThemeV2.colors.border) }
                    // Shows the attachment block, which is absent while state has no attachments.
                    item(key = KEY_ATTACHMENTS) {
                        attachments(
                            onAddPhotoClicked, onAddFileClicked, onAttachmentFileClick, onAttachmentFileDeleteClick,
                            onAttachmentPhotoClick, onAttachmentPhotoDeleteClick, uiState, this
                        )
                    }
                    item(key = KEY_ATTACHMENTS_INITIATOR_DIVIDER) { HorizontalDivider(color = UnaThemeV2.colors.border) }
                    // The initiator block comes last and shows only when state has an initiator.
                    item(key = KEY_INITIATOR) {
                        initiatorInfo(onAddPhoneNumberClick, onEditPhoneNumberClicked, uiState, this)
                    }
                }
            }
        }
    }

    /**
     * Draws the bottom bar's create button. The button is left out entirely while a loading error
     * is shown, so the bar is empty then. When shown, weight(1f) makes it take the bar's full
     * width. Its enabled flag comes straight from creationButtonEnabled, so the view model alone
     * decides when creating is allowed.
     */
    @Composable
    private fun RowScope.createButton(
        onCreateClicked: () -> Unit,
        state: State<SupportRequestsCreationUiState>,
    ) {
        if (state.value.loadingError == null) {
            UnaBasicButton(
                text = AnnotatedString(stringResource(R.string.features_supportRequests_creation__create_request)),
                modifier = Modifier.weight(1f),
                enabled = state.value.creationButtonEnabled,
                onClick = onCreateClicked
            )
        }
    }

    /**
     * Draws the top section: the breadcrumb row of catalog levels, the required theme selector and
     * at most one alert. If both creationUnavailableInUna and creationBlocked are true, only the
     * creation-unavailable alert is shown, because that check comes first.
     */
    @Composable
    private fun LazyItemScope.themeAndCatalogItem(
        state: State<SupportRequestsCreationUiState>,
        onThemeSelectorClicked: () -> Unit,
        onCatalogLevelSelected: (UiSupportRequestsCatalogLevel) -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp12),
            horizontalAlignment = Alignment.Start
        ) {
            // One tiny button is drawn for each catalog level in state, in list order, and each
            // receives its index so the last level can be highlighted.
            UnaHorizontalBreadcrumbs(
                modifier = Modifier.fillMaxWidth(),
                items = state.value.catalogLevels,
                breadcrumb = { index, item ->
                    catalogLevelButton(onCatalogLevelSelected, state, index, item)
                },
                contentPadding = PaddingValues(horizontal = UnaThemeV2.dimens.side)
            )
            // With no theme chosen, the field shows a dash. Tapping it posts ThemeSelectorClicked,
            // and the view model can answer with the CatalogLevel effect that opens the catalog
            // sheet.
            UnaSelectTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UnaThemeV2.dimens.side)
                    .padding(bottom = UnaThemeV2.dimens.dp8),
                text = state.value.theme?.name ?: "—",
                label = buildAnnotatedString {
                    // The label is built as a colored asterisk, then a space, then the theme
                    // label. Only the asterisk span is colored, to mark the theme as required.
                    withStyle(style = SpanStyle(color = UnaThemeV2.colors.negative)) {
                        append(stringResource(R.string.features_supportRequests_creation__asterisk))
                    }
                    append(" ")
                    append(stringResource(R.string.features_supportRequests_creation__theme))
                },
                placeholder = AnnotatedString(stringResource(R.string.features_supportRequests_creation__choose_theme)),
                trailingContent = { UnaIcons.x24.Chevron1Down.Icon() },
                onClick = onThemeSelectorClicked
            )
            // This attention-colored alert uses two fixed string resources, so its text does not
            // depend on the state.
            if (state.value.creationUnavailableInUna) {
                UnaAlert(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side)
                        .padding(bottom = UnaThemeV2.dimens.dp16),
                    label = AnnotatedString(stringResource(R.string.features_supportRequests_creation__creation_unavailable_title)),
                    additionalContent = {
                        Text(
                            text = AnnotatedString(
                                stringResource(R.string.features_supportRequests_creation__creation_unavailable_description)
                            ),
                            style = UnaThemeV2.typography.bodyMedium,
                            color = UnaThemeV2.colors.contentSecondary,
                        )
                    },
                    color = UnaThemeV2.colors.attention,
                    leadingIcon = { UnaIcons.x24.Info.Icon(tint = UnaThemeV2.colors.attention) }
                )
            } else if (state.value.creationBlocked) {
                // The blocked alert has no label. Its body is creationBlockedText drawn as HTML,
                // or an empty string when that text is null. Both this alert and its icon use the
                // negative color.
                UnaAlert(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side)
                        .padding(bottom = UnaThemeV2.dimens.dp16),
                    label = null,
                    additionalContent = {
                        HtmlText(
                            text = state.value.creationBlockedText ?: "",
                            textColor = UnaThemeV2.colors.contentSecondary,
                            textStyle = UnaThemeV2.typography.bodyMedium
                        )
                    },
                    color = UnaThemeV2.colors.negative,
                    leadingIcon = { UnaIcons.x24.Info.Icon() }
                )
            }
        }
    }
    /**
     * Draws one breadcrumb. A click posts that level through onCatalogLevelSelected. Only the last
     * level gets an accent border and accent text. For example, with three levels, index 2 is
     * accented and indices 0 and 1 use the default secondary colors.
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
            colors = if (index == state.value.catalogLevels.size - 1) {
                // The accent color is read once and used for both the border and the text of the
                // current level.
                val accent = UnaThemeV2.colors.accent

                // copy keeps the default secondary button colors and changes only the border and
                // content colors.
                UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
                    .copy(
                        borderColor = accent,
                        contentColor = accent
                    )
            } else {
                UnaBasicButtonDefaults.unaBasicSecondaryButtonColors()
            },
            borderWidth = 1.dp,
            elevation = UnaThemeV2.elevations.noShadow
        )
    }

    /**
     * Draws the template's dynamic fields and passes each field callback through unchanged.
     * Nothing is drawn while state has no template. A template whose field list is null is drawn
     * as an empty field list.
     */
    @Composable
    private fun templateFields(
        onFieldSelectClick: (fieldId: Int) -> Unit,
        onFieldCheckboxClick: (fieldId: Int) -> Unit,
        onFieldTextChanged: (fieldId: Int, text: String) -> Unit,
        onFieldTextFocusChanged: (fieldId: Int, isFocused: Boolean) -> Unit,
        onFieldDateChanged: (fieldId: Int, date: LocalDate?) -> Unit,
        onFieldDateFocusChanged: (fieldId: Int, isFocused: Boolean) -> Unit,
        onFieldDateOnlyAfterNextDayChanged: (fieldId: Int, date: LocalDate?) -> Unit,
        onFieldDateOnlyAfterNextDayFocusChanged: (fieldId: Int, isFocused: Boolean) -> Unit,
        onFieldDateTimeChanged: (fieldId: Int, dateTime: LocalDateTime?) -> Unit,
        onFieldDateTimeFocusChanged: (fieldId: Int, isFocused: Boolean) -> Unit,
        onFieldDateTimeRangeStartChanged: (fieldId: Int, dateTime: LocalDateTime?) -> Unit,
        onFieldDateTimeRangeStartFocusChanged: (fieldId: Int, isFocused: Boolean) -> Unit,
        onFieldDateTimeRangeEndChanged: (fieldId: Int, dateTime: LocalDateTime?) -> Unit,
        onFieldDateTimeRangeEndFocusChanged: (fieldId: Int, isFocused: Boolean) -> Unit,
        onFieldPreparedFileClick: (fieldId: Int) -> Unit,
        onFieldNumberInputChanged: (fieldId: Int, number: String) -> Unit,
        onFieldNumberInputFocusChanged: (fieldId: Int, isFocused: Boolean) -> Unit,
        onFieldSelectApiIntegrationHrClicked: (fieldId: Int) -> Unit,
        state: State<SupportRequestsCreationUiState>,
        item: LazyItemScope
    ) {
        // Reading template once here keeps the null check and the rendering on the same value.
        state.value.template?.let { template ->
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
                onFieldSelectApiIntegrationHrClick = onFieldSelectApiIntegrationHrClicked
            )
        }
    }

    /**
     * Draws the free-text description field, but only once a template is present. The same label
     * text, with or without the asterisk, is used as both label and placeholder.
     */
    @Composable
    private fun descriptionField(
        onDescriptionChanged: (String) -> Unit,
        onDescriptionFocusChanged: (Boolean) -> Unit,
        state: State<SupportRequestsCreationUiState>,
        item: LazyItemScope
    ) {
        state.value.template?.let {
            // A required description gets a colored asterisk in front of its label
            val labelOrPlaceholderText = buildAnnotatedString {
                // Only an explicit true adds the asterisk. A false or null needDescription leaves
                // the plain label.
                if (state.value.template?.needDescription == true) {
                    append(
                        buildAnnotatedString {
                            append(stringResource(R.string.features_supportRequests_creation__asterisk))
                            // The range 0 to 1 covers only the first character, the asterisk, so
                            // the space and the label text after it stay in the default color.
                            addStyle(SpanStyle(color = UnaThemeV2.colors.negative), 0, 1)
                            append(" ")
                        }
                    )
                }
                append(stringResource(R.string.features_supportRequests_creation__description))
            }

            // The text, error and required flag all come from the template in state, so edits
            // appear only after the view model updates the template. The counter stays visible
            // against DESCRIPTION_MAX_SYMBOLS, and the field grows from 4 to 6 lines before it
            // scrolls.
            UnaTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = UnaThemeV2.dimens.side,
                        top = UnaThemeV2.dimens.dp24,
                        end = UnaThemeV2.dimens.side,
                        bottom = UnaThemeV2.dimens.dp12
                    ),
                text = state.value.template?.description,
                onTextChanged = onDescriptionChanged,
                errorText = state.value.template?.descriptionError?.let {
                    // An error message appears only while descriptionError is non-null. Otherwise
                    // errorText stays null.
                    AnnotatedString(it)
                },
                counterMaxSymbols = DESCRIPTION_MAX_SYMBOLS,
                lineLimits = TextFieldLineLimits.MultiLine(
                    minHeightInLines = 4,
                    maxHeightInLines = 6
                ),
                onFocusChanged = onDescriptionFocusChanged,
                alwaysShowCounter = true,
                label = labelOrPlaceholderText,
                placeholder = labelOrPlaceholderText
            )
        }
    }

    /**
     * Draws the photo and file attachments with their add, open and delete actions. Nothing is
     * drawn while attachments in state are null.
     */
    @Composable
    private fun attachments(
        onAddPhotoClicked: () -> Unit,
        onAddFileClicked: () -> Unit,
        onAttachmentFileClick: (id: Int) -> Unit,
        onAttachmentFileDeleteClick: (id: Int) -> Unit,
        onAttachmentPhotoClick: (id: Int) -> Unit,
        onAttachmentPhotoDeleteClick: (id: Int) -> Unit,
        state: State<SupportRequestsCreationUiState>,
        item: LazyItemScope
    ) {
        state.value.attachments?.let {
            // The attachment callbacks pass on positions within the photo list or the file list.
            // The view model resolves them against its own lists.
            SupportRequestAttachments(
                modifier = Modifier.fillMaxWidth(),
                attachments = it,
                onAddPhotoClick = onAddPhotoClicked,
                onAddFileClick = onAddFileClicked,
                onAttachmentFileClick = onAttachmentFileClick,
                onAttachmentFileDeleteClick = onAttachmentFileDeleteClick,
                onAttachmentPhotoClick = onAttachmentPhotoClick,
                onAttachmentPhotoDeleteClick = onAttachmentPhotoDeleteClick
            )
        }
    }

    /**
     * Draws the initiator's details with the add or edit phone-number actions. Nothing is drawn
     * while state has no initiator.
     */
    @Composable
    private fun initiatorInfo(
        onAddPhoneNumberClick: () -> Unit,
        onEditPhoneNumberClicked: () -> Unit,
        state: State<SupportRequestsCreationUiState>,
        item: LazyItemScope
    ) {
        state.value.initiator?.let {
            // Both phone-number actions only post events. The view model then answers with the
            // EnterPhoneNumber effect that opens the sheet.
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
