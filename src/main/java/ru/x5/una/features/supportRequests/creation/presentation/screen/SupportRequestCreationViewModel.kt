/*
 * Runs the support request creation screen. Init loads the template for the chosen theme, adapts
 * it with employee info, maps its fields to editable UI fields and loads the user's profile as
 * initiator. Each later event rewrites a private copy (template, photo or file list,
 * initiatorData) and posts it as UI state. Picking an answer on a question checkbox replaces every
 * field after that question with the chosen answer's fields. Create runs checkBeforeCreation, then
 * flattens the fields into AnswerForm entries and sends them with attachments and phone numbers; a
 * confirmed theme change reruns the whole load.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ConfirmationDialogUiEffect
import ru.x5.una.base.ui.screen.MessageUiEffect
import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.attachments.common.domain.useCase.GetInternalAttachmentFileInfoUseCase
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFileMapper
import ru.x5.una.features.employees.profile.domain.useCase.GetUserProfileUseCase
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.una.features.supportRequests.creation.domain.model.AnswerForm
import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestAttachment
import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestCreation
import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.domain.useCase.CreateSupportRequestUseCase
import ru.x5.una.features.supportRequests.creation.domain.useCase.GetSupportTemplateUseCase
import ru.x5.una.features.supportRequests.creation.domain.useCase.UpdateSupportTemplateWithEmployeeInfoUseCase
import ru.x5.una.features.supportRequests.creation.presentation.R
import ru.x5.una.features.supportRequests.creation.presentation.SupportRequestsCreationAnalyticsEvent
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestAttachments
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestInitiator
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.una.features.supportRequests.creation.presentation.model.copy
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.UiSupportRequestTemplateFieldMapper
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.UiSupportRequestTemplateQuestionMapper
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestCreationUiEffect
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiEvent
import ru.x5.una.features.supportRequests.creation.presentation.screen.model.SupportRequestsCreationUiState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType
import ru.x5.una.ui.utils.error.UiError
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.format
import java.io.File

private const val MAX_FILE_SIZE_IN_MB = 20

private const val REGEX_CONTAINS_NON_DIGIT = "\\D+"

/**
 * Milliseconds that handleCreateClicked waits after showing the success message before it emits
 * Back, so the message stays visible for two seconds while the creation button is already
 * disabled.
 */
private const val CREATED_DELAY = 2000L

internal class SupportRequestCreationViewModel :
    BaseScreenViewModel<SupportRequestsCreationUiState, SupportRequestsCreationUiEvent, SupportRequestCreationUiEffect>(
        SupportRequestsCreationUiState()
    ), AnalyticsDelegate {

    // analytics delegate
    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.UNA_SUPPORT_REQUEST_CREATION)

    /**
     * Used only for getString calls that fill dialog texts, messages and field error strings.
     */
    private val context: Context by inject()

    /**
     * Like the other injected members, this is resolved lazily through Koin on first access, so
     * the use case is not created until a load or submit needs it.
     */
    private val getUserProfileUseCase: GetUserProfileUseCase by inject()
    private val getSupportTemplateUseCase: GetSupportTemplateUseCase by inject()
    private val updateSupportTemplateWithEmployeeInfoUseCase: UpdateSupportTemplateWithEmployeeInfoUseCase by inject()

    private val createSupportRequestUseCase: CreateSupportRequestUseCase by inject()

    private val getInternalAttachmentFileInfoUseCase: GetInternalAttachmentFileInfoUseCase by inject()

    private val userActionsLogger: UserActionsLogger by inject()

    /**
     * Set by handleInit and replaced only when a theme change is confirmed; reading either before
     * Init throws, which is why handleCatalogChanged checks isInitialized first.
     */
    private lateinit var theme: UiSupportRequestsCatalogTheme
    private lateinit var catalogLevels: List<UiSupportRequestsCatalogLevel>

    /**
     * Editable UI form. Every field handler finds a field here, swaps in a changed copy through
     * fieldDataChanged or copy, stores the result back and posts it, so this field, not the UI
     * state, holds the current field values.
     */
    private var template: UiSupportRequestTemplate? = null
    /**
     * Domain template from the last successful load. Answer lookups for question checkboxes start
     * from its root question, and its id and initialTemplateId go into the creation request.
     */
    private var supportRequestTemplate: SupportRequestTemplate? = null
    /**
     * Built from the profile on a successful load and stays null if the profile fails; additional
     * phone number edits are kept here.
     */
    private var initiatorData: UiSupportRequestInitiator? = null
    /**
     * True when the loaded template has at least one required file field. It is recomputed on
     * every load and checked in checkBeforeCreation, where one photo or one file satisfies it.
     */
    private var attachmentsRequired = false

    /**
     * Files accepted by handleAddedFile, in insertion order. The fileIndex of click and delete
     * events indexes this list, and the UI file list is remapped from it after every change.
     */
    private val addedFileAttachments = mutableListOf<AttachmentFileInfo.InternalAttachmentFileInfo>()
    /**
     * Photo URI strings exactly as received in AddedPhotos. The photoIndex of click and delete
     * events indexes this list, and these strings are passed unchanged to the creation use case.
     */
    private val addedPhotoAttachments = mutableListOf<String>()

    // field types supported by the creation form
    private val availableFieldTypes = arrayOf(
        SupportRequestTemplate.FieldOrQuestionType.CHECKBOX,
        SupportRequestTemplate.FieldOrQuestionType.INFO,
        SupportRequestTemplate.FieldOrQuestionType.TEXT,
        SupportRequestTemplate.FieldOrQuestionType.SELECT,
        SupportRequestTemplate.FieldOrQuestionType.CHECKBOX,
        SupportRequestTemplate.FieldOrQuestionType.DATE,
        SupportRequestTemplate.FieldOrQuestionType.DATE_NO_TIME,
        SupportRequestTemplate.FieldOrQuestionType.DATE_NO_TIME_ONLY_AFTER_NEXT_DAY,
        SupportRequestTemplate.FieldOrQuestionType.DATE_RANG,
        SupportRequestTemplate.FieldOrQuestionType.PREPARED_FILE,
        SupportRequestTemplate.FieldOrQuestionType.FILE,
        SupportRequestTemplate.FieldOrQuestionType.LABEL_WITH_LABEL,
        SupportRequestTemplate.FieldOrQuestionType.NUMBER_INPUT,
        SupportRequestTemplate.FieldOrQuestionType.SELECT_API_INTEGRATION_HR,
    )

    /**
     * Single entry point for screen events; each event goes to one handler. An AddedFile event
     * without a URI is dropped. Only the load, added-file and create paths launch coroutines; the
     * other handlers do their work without launching.
     */
    override fun handleUiEvent(uiEvent: SupportRequestsCreationUiEvent) {
        when (uiEvent) {
            is SupportRequestsCreationUiEvent.Init -> handleInit(uiEvent)
            is SupportRequestsCreationUiEvent.Back -> handleBackClick()
            is SupportRequestsCreationUiEvent.CatalogLevelSelected -> handleCatalogLevelSelected(uiEvent.catalogLevel)
            is SupportRequestsCreationUiEvent.CatalogChanged -> handleCatalogChanged(uiEvent.theme, uiEvent.catalogLevels)
            is SupportRequestsCreationUiEvent.ThemeSelectorClicked -> handleThemeSelectorClicked()
            is SupportRequestsCreationUiEvent.FieldDateChanged -> handleFieldDateChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldDateFocusChanged -> handleFieldDateFocusChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldDateTimeChanged -> handleFieldDateTimeChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldDateTimeFocusChanged -> handleFieldDateTimeFocusChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldTextChanged -> handleFieldTextChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldTextFocusChanged -> handleFieldTextFocusChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldSelectClicked -> handleFieldSelectClicked(uiEvent)
            is SupportRequestsCreationUiEvent.FieldCheckboxClick -> handleFieldCheckboxClick(uiEvent)
            is SupportRequestsCreationUiEvent.FieldSelectOrCheckboxChanged -> handleFieldSelectOrCheckboxChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldPreparedFileClicked -> handleFieldPreparedFileClicked(uiEvent)
            is SupportRequestsCreationUiEvent.DescriptionChanged -> handleDescriptionChanged(uiEvent)
            is SupportRequestsCreationUiEvent.DescriptionFocusChanged -> handleDescriptionFocusChanged(uiEvent)
            is SupportRequestsCreationUiEvent.AddPhotoClicked -> handleAddPhotoClicked()
            is SupportRequestsCreationUiEvent.AddFileClicked -> handleAddFileClicked()
            is SupportRequestsCreationUiEvent.AddedFile -> uiEvent.fileUri?.let(::handleAddedFile)
            is SupportRequestsCreationUiEvent.AddedPhotos -> handleAddedPhotos(uiEvent)
            is SupportRequestsCreationUiEvent.AttachmentFileClicked -> handleAttachmentFileClicked(uiEvent)
            is SupportRequestsCreationUiEvent.AttachmentFileDeleteClicked -> handleAttachmentFileDeleteClicked(uiEvent)
            is SupportRequestsCreationUiEvent.AttachmentPhotoClicked -> handleAttachmentPhotoClicked(uiEvent)
            is SupportRequestsCreationUiEvent.AttachmentPhotoDeleteClicked -> handleAttachmentPhotoDeleteClicked(uiEvent)
            is SupportRequestsCreationUiEvent.InitiatorAddPhoneNumberClicked -> handleInitiatorAddPhoneNumberClicked()
            is SupportRequestsCreationUiEvent.InitiatorEditPhoneNumberClicked -> handleInitiatorEditPhoneNumberClicked()
            is SupportRequestsCreationUiEvent.InitiatorAdditionalPhoneNumberChanged -> handleInitiatorAdditionalPhoneNumberChanged(uiEvent)
            is SupportRequestsCreationUiEvent.CreateClicked -> handleCreateClicked()

            is SupportRequestsCreationUiEvent.FieldDateTimeRangeStartChanged -> handleFieldDateTimeRangeStartChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldDateTimeRangeStartFocusChanged -> handleFieldDateTimeRangeStartFocusChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldDateTimeRangeEndChanged -> handleFieldDateTimeRangeEndChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldDateTimeRangeEndFocusChanged -> handleFieldDateTimeRangeEndFocusChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldDateOnlyAfterNextDayChanged -> handleFieldDateOnlyAfterNextDayChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldDateOnlyAfterNextDayFocusChanged -> handleFieldDateOnlyAfterNextDayFocusChanged(
                uiEvent
            )

            is SupportRequestsCreationUiEvent.FieldNumberInputChanged -> handleFieldNumberInputChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldNumberInputFocusChanged -> handleFieldNumberInputFocusChanged(uiEvent)
            is SupportRequestsCreationUiEvent.FieldSelectApiIntegrationHrClicked -> handleFieldSelectApiIntegrationHrClicked(
                uiEvent
            )

            is SupportRequestsCreationUiEvent.FieldSelectApiIntegrationHrChanged -> handleFieldSelectApiIntegrationHrChanged(
                uiEvent
            )
        }
    }

    /**
     * Field handlers share one pattern: look the field up by id, act only if it is the expected
     * subtype, replace it through fieldDataChanged with a copy carrying the new value, then post
     * the template. An unknown id or a field of another type changes nothing. Here the value
     * picked for the HR integration select is stored.
     */
    private fun handleFieldSelectApiIntegrationHrChanged(event: SupportRequestsCreationUiEvent.FieldSelectApiIntegrationHrChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData) {
            template = template?.fieldDataChanged(field.copy(value = event.value))
            updateUiStateTemplate()
        }
    }

    /**
     * Clears a pending error first so the field is no longer flagged, then opens the HR
     * integration sheet with the field id and its current value.
     */
    private fun handleFieldSelectApiIntegrationHrClicked(event: SupportRequestsCreationUiEvent.FieldSelectApiIntegrationHrClicked) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData) {
            if (field.error != null) {
                template = template?.fieldDataChanged(field.copy(error = null))
                postUiState { prevUiState -> prevUiState.copy(template = template) }
            }
            postUiEffect(
                SupportRequestCreationUiEffect.FieldSelectApiIntegrationHrBottomSheet(
                    field.id,
                    field.value
                )
            )
        }
    }

    /**
     * Focus handlers act only when focus is gained on a field that has an error: the error is
     * cleared as soon as the user returns to the field. Losing focus, or focusing an error-free
     * field, posts nothing.
     */
    private fun handleFieldNumberInputFocusChanged(event: SupportRequestsCreationUiEvent.FieldNumberInputFocusChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiNumberInputFieldData && event.focused && field.error != null) {
            template = template?.fieldDataChanged(field.copy(error = null))
            postUiState { prevUiState -> prevUiState.copy(template = template) }
        }
    }

    /**
     * Stores the typed text as is; whether it holds only digits is checked only at submit, in
     * checkBeforeCreation.
     */
    private fun handleFieldNumberInputChanged(event: SupportRequestsCreationUiEvent.FieldNumberInputChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiNumberInputFieldData) {
            template = template?.fieldDataChanged(field.copy(value = event.text))
            updateUiStateTemplate()
        }
    }


    /**
     * Same focus rule as handleFieldNumberInputFocusChanged, applied to
     * UiDateOnlyAfterNextDayFieldData.
     */
    private fun handleFieldDateOnlyAfterNextDayFocusChanged(
        event: SupportRequestsCreationUiEvent.FieldDateOnlyAfterNextDayFocusChanged,
    ) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData && event.focused && field.error != null) {
            template = template?.fieldDataChanged(field.copy(error = null))
            postUiState { prevUiState -> prevUiState.copy(template = template) }
        }
    }


    /**
     * The picked date is stored without a range check; checkBeforeCreation tests this field only
     * for null.
     */
    private fun handleFieldDateOnlyAfterNextDayChanged(
        event: SupportRequestsCreationUiEvent.FieldDateOnlyAfterNextDayChanged,
    ) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData) {
            template = template?.fieldDataChanged(field.copy(value = event.date))
            updateUiStateTemplate()
        }
    }


    /**
     * Theme and levels must be stored before the load starts because the loader reads theme.id and
     * theme.name. The loader runs in its own coroutine, so this method returns before loading
     * finishes.
     */
    private fun handleInit(event: SupportRequestsCreationUiEvent.Init) {
        theme = event.theme
        catalogLevels = event.catalogLevels
        loadRequestTemplateAndInitiatorData(true)
        // Marks the screen for the user-action log; this runs right after the load is launched,
        // not after it completes.
        userActionsLogger.setCurrentScreen(UserActionEventLocation.SUPPORT_CREATION)
    }

    /**
     * Reloads the whole form for the current theme. isInit only picks the analytics event; both
     * paths reset the state, drop attachments and reread the template and profile. Failures end
     * the coroutine early with loadingError set or, for the profile, with an error shown.
     */
    private fun loadRequestTemplateAndInitiatorData(isInit: Boolean) {
        launch {
            // The analytics name is the event name with the theme name appended, so a first
            // opening and a confirmed theme change are told apart.
            if (isInit) postAnalyticsEvent(SupportRequestsCreationAnalyticsEvent.OPEN_SCREEN.eventName + theme.name)
            else postAnalyticsEvent(SupportRequestsCreationAnalyticsEvent.CHANGE_THEME.eventName + theme.name)
            // set progress bar
            postUiState { prevUiState ->
                prevUiState.copy(
                    isLoading = true,
                    loadingError = null,
                    template = null,
                    attachments = null,
                    initiator = null,
                    creationButtonEnabled = false,
                )
            }


            // load request template
            supportRequestTemplate = runCatching {
                // The template is fetched by theme id and then passed through the employee-info
                // use case; only that second result is stored. A failure in either call lands in
                // the handleError block below.
                val tempTemplate = getSupportTemplateUseCase(theme.id)

                updateSupportTemplateWithEmployeeInfoUseCase(tempTemplate)
            }.handleError { exception ->
                postUiState { prevUiState ->
                    prevUiState.copy(
                        isLoading = false,
                        loadingError = UiError(
                            title = context.getString(R.string.features_supportRequests_creation__loading_template_error),
                            description = exception.message,
                            id = exception.id
                        )
                    )
                }
                // After logging, getOrNull yields null and the coroutine returns before the
                // assignment runs, so supportRequestTemplate keeps whatever the previous load left
                // in it.
                userActionsLogger.send(
                    UserActionEvent(
                        UserActionEventLevel.ERROR,
                        UserAction.SUPPORT_CREATION,
                        UserActionEventType.LOADING_SUPPORT_OPEN_SUPPORT_CREATION_ERROR
                    )
                )
            }.getOrNull() ?: return@launch

            // set template UI State data
            // check if any unavailable field
            if (isAnyFieldUnavailable(supportRequestTemplate?.fields, supportRequestTemplate?.question)) {
                // Any field type outside availableFieldTypes, at any nesting depth, marks the
                // theme as unavailable here: theme and levels are shown, the button stays disabled
                // and the template in state stays null from the reset.
                postUiState { prevUiState ->
                    prevUiState.copy(
                        isLoading = false,
                        catalogLevels = catalogLevels.toMutableStateList(),
                        theme = theme,
                        creationButtonEnabled = false,
                        creationUnavailableInUna = true,
                    )
                }
                // Returning here skips field mapping, so the private template keeps the form from
                // the previous load.
                return@launch
            }

            // check field blocker
            val fieldBlocker = getFieldBlocker(supportRequestTemplate?.fields)
            // A required INFO field blocks creation: its name becomes the blocker text and the
            // form is not built. Only top-level fields are checked, not fields inside answers.
            if (fieldBlocker != null) {
                postUiState { prevUiState ->
                    prevUiState.copy(
                        isLoading = false,
                        catalogLevels = catalogLevels.toMutableStateList(),
                        theme = theme,
                        creationButtonEnabled = false,
                        creationUnavailableInUna = false,
                        creationBlocked = true,
                        creationBlockedText = fieldBlocker.name
                    )
                }
                return@launch
            }


            // Fields the mapper returns null for are dropped. The root question, if any, is
            // appended last, so at load time the question is the final field and answer fields
            // later inserted after it end the list.
            val fields = mutableListOf<UiSupportRequestTemplateField>()
            fields.addAll(supportRequestTemplate!!.fields.mapNotNull { UiSupportRequestTemplateFieldMapper(it) })
            supportRequestTemplate!!.question?.let {
                fields.add(UiSupportRequestTemplateQuestionMapper(it))
            }

            // description starts null, so a template with needDescription fails
            // checkBeforeCreation until text is typed.
            template = UiSupportRequestTemplate(
                id = supportRequestTemplate!!.id,
                name = supportRequestTemplate!!.name,
                needDescription = supportRequestTemplate!!.needDescription,
                description = null,
                descriptionError = null,
                fields = fields.toMutableStateList()
            )

            // clear attachments
            addedPhotoAttachments.clear()
            // Both lists are emptied before the new form is posted so attachments of a previous
            // theme are neither shown nor sent.
            addedFileAttachments.clear()

            // For example a template whose fields include one required UiFileFieldData sets this
            // to true; with only optional file fields, or none, it stays false.
            attachmentsRequired = template?.fields?.any { it is UiSupportRequestTemplateField.UiFileFieldData && it.required } ?: false


            // load initiator employee info
            runCatching {
                // The profile loads only after the template is built. On failure isLoading is
                // cleared and the error shown, but the form is never posted, so the state keeps
                // the null template and attachments set by the reset. On success the username is
                // cut at the first "@" (for example "user@domain" gives "user") and a missing
                // position shows as a dash.
                getUserProfileUseCase()
            }.handleError { exception ->
                postUiState { prevUiState ->
                    prevUiState.copy(
                        isLoading = false,
                    )
                }
                showHandledError(exception)
            }.onSuccess { employeeData ->
                initiatorData = UiSupportRequestInitiator(
                    photoUrl = employeeData.photo,
                    firstName = employeeData.firstName,
                    lastName = employeeData.lastName,
                    username = employeeData.username.split("@").firstOrNull(),
                    position = employeeData.position ?: "—",
                    email = employeeData.username,
                    phoneNumber = employeeData.phoneNumber,
                    additionalPhoneNumber = null,
                )

                // The only place the full form is posted and the creation button enabled; the
                // attachments block starts empty but carries the required flag.
                postUiState { prevUiState ->
                    prevUiState.copy(
                        isLoading = false,
                        loadingError = null,
                        catalogLevels = catalogLevels.toMutableStateList(),
                        theme = theme,
                        template = template,
                        attachments = UiSupportRequestAttachments(
                            photos = mutableStateListOf(),
                            files = mutableStateListOf(),
                            required = attachmentsRequired
                        ),
                        initiator = initiatorData,
                        creationButtonEnabled = true,
                        creationUnavailableInUna = false,
                        creationBlocked = false,
                    )
                }
            }
            // Logged once the template stage passes, whether or not the profile loaded, because
            // neither profile branch returns.
            userActionsLogger.send(
                UserActionEvent(
                    level = UserActionEventLevel.INFO,
                    event = UserActionEventType.SUCCESS,
                    action = UserAction.SUPPORT_CREATION
                )
            )
        }
    }

    /**
     * Walks the template tree: true as soon as a field type is not in availableFieldTypes,
     * otherwise it recurses into each answer's fields and nested question. Question types
     * themselves are not checked. For example a TEXT field next to a question whose second answer
     * holds an unlisted field type returns true from that nested call.
     */
    private fun isAnyFieldUnavailable(
        fields: List<SupportRequestTemplate.Field>?,
        question: SupportRequestTemplate.Question?,
    ): Boolean {
        if (fields?.any { field -> !availableFieldTypes.contains(field.type) } == true) {
            return true
        }
        question?.let { question ->
            question.answers.forEach {
                val isAnyUnavailableField = isAnyFieldUnavailable(it.fields, it.question)
                if (isAnyUnavailableField) return true
            }
        }
        return false
    }

    /**
     * Returns the first required INFO field, or null when there is none or fields is null.
     */
    private fun getFieldBlocker(fields: List<SupportRequestTemplate.Field>?) =
        fields?.firstOrNull {
            it.type == SupportRequestTemplate.FieldOrQuestionType.INFO && it.required
        }

    /**
     * CANCEL is sent as soon as Back is pressed; the screen leaves only through the dialog's
     * confirm action, which also sends CANCEL_CONFIRM. Dismissing the dialog keeps all entered
     * data.
     */
    private fun handleBackClick() {
        postAnalyticsEvent(SupportRequestsCreationAnalyticsEvent.CANCEL.eventName)

        val dialogUiEffect = ConfirmationDialogUiEffect(
            title = context.getString(R.string.features_supportRequests_creation__are_you_sure),
            description = context.getString(R.string.features_supportRequests_creation__entered_data_will_be_erased),
            cancelButtonText = context.getString(R.string.features_supportRequests_creation__cancel),
            confirmButtonText = context.getString(R.string.features_supportRequests_creation__continue),
            confirmButtonAction = {
                postAnalyticsEvent(SupportRequestsCreationAnalyticsEvent.CANCEL_CONFIRM.eventName)
                postUiEffect(SupportRequestCreationUiEffect.Back)
            },
        )

        postDialogUiEffect(dialogUiEffect)
    }

    /**
     * Opens the catalog with the current levels and theme.
     */
    private fun handleThemeSelectorClicked() {
        postUiEffect(
            SupportRequestCreationUiEffect.CatalogLevel(
                catalogLevels,
                theme
            )
        )
    }

    /**
     * Asks for confirmation before switching to another theme, since reloading wipes the entered
     * data; on confirm the new theme and levels are stored before the reload reads them.
     */
    private fun handleCatalogChanged(
        theme: UiSupportRequestsCatalogTheme,
        catalogLevels: List<UiSupportRequestsCatalogLevel>,
    ) {
        // Ignored until Init has set theme.
        if (!this::theme.isInitialized) return
        // The same theme id means no dialog and no reload, even if the levels differ.
        if (this.theme.id != theme.id) {
            val dialogUiEffect = ConfirmationDialogUiEffect(
                title = context.getString(R.string.features_supportRequests_creation__are_you_sure),
                description = context.getString(R.string.features_supportRequests_creation__entered_data_will_be_erased),
                cancelButtonText = context.getString(R.string.features_supportRequests_creation__cancel),
                confirmButtonText = context.getString(R.string.features_supportRequests_creation__continue),
                confirmButtonAction = {
                    this.theme = theme
                    this.catalogLevels = catalogLevels
                    loadRequestTemplateAndInitiatorData(false)
                },
            )
            postDialogUiEffect(dialogUiEffect)

        }
    }

    /**
     * Builds the level path to reopen the catalog at: levels up to and including the selected one.
     * With levels [A, B, C], selecting B gives [A, B] and selecting C keeps all three. A level
     * with id -1 gives an empty list, and a null or unlisted level also ends empty because indexOf
     * returns -1 and subList(0, 0) follows.
     */
    private fun handleCatalogLevelSelected(currentLevel: UiSupportRequestsCatalogLevel?) {
        val newCatalogLevels = if (currentLevel?.id == -1) {
            listOf()
        } else {
            if (currentLevel == catalogLevels.last()) {
                catalogLevels
            } else {
                catalogLevels.subList(0, catalogLevels.indexOf(currentLevel) + 1)
            }
        }
        postUiEffect(
            SupportRequestCreationUiEffect.CatalogLevel(
                newCatalogLevels,
                theme
            )
        )
    }

    /**
     * Stores the picked date; UiDateFieldData is sent as a DATE_NO_TIME answer formatted with
     * DD_MM_YYYY.
     */
    private fun handleFieldDateChanged(event: SupportRequestsCreationUiEvent.FieldDateChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiDateFieldData) {
            template = template?.fieldDataChanged(field.copy(value = event.date))
            updateUiStateTemplate()
        }
    }

    /**
     * Same focus rule, for plain date fields.
     */
    private fun handleFieldDateFocusChanged(event: SupportRequestsCreationUiEvent.FieldDateFocusChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiDateFieldData && event.focused && field.error != null) {
            template = template?.fieldDataChanged(field.copy(error = null))
            postUiState { prevUiState -> prevUiState.copy(template = template) }
        }
    }

    /**
     * Stores the picked date and time; this field type is sent as DATE with pattern
     * DD_MM_YYYY_HH_MM.
     */
    private fun handleFieldDateTimeChanged(event: SupportRequestsCreationUiEvent.FieldDateTimeChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiDateTimeFieldData) {
            template = template?.fieldDataChanged(field.copy(value = event.dateTime))
            updateUiStateTemplate()
        }
    }

    private fun handleFieldDateTimeFocusChanged(event: SupportRequestsCreationUiEvent.FieldDateTimeFocusChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiDateTimeFieldData && event.focused && field.error != null) {
            template = template?.fieldDataChanged(field.copy(error = null))
            postUiState { prevUiState -> prevUiState.copy(template = template) }
        }
    }

    /**
     * Start and end are stored independently by two handlers; that both are set and that start is
     * not after end is checked only in checkBeforeCreation.
     */
    private fun handleFieldDateTimeRangeStartChanged(event: SupportRequestsCreationUiEvent.FieldDateTimeRangeStartChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiDateTimeRangeFieldData) {
            template = template?.fieldDataChanged(field.copy(start = event.startDateTime))
            updateUiStateTemplate()
        }
    }

    private fun handleFieldDateTimeRangeStartFocusChanged(event: SupportRequestsCreationUiEvent.FieldDateTimeRangeStartFocusChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiDateTimeRangeFieldData && event.focused && field.error != null) {
            template = template?.fieldDataChanged(field.copy(error = null))
            postUiState { prevUiState -> prevUiState.copy(template = template) }
        }
    }

    /**
     * Counterpart of the start handler for the end of the range.
     */
    private fun handleFieldDateTimeRangeEndChanged(event: SupportRequestsCreationUiEvent.FieldDateTimeRangeEndChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiDateTimeRangeFieldData) {
            template = template?.fieldDataChanged(field.copy(end = event.endDateTime))
            updateUiStateTemplate()
        }
    }

    private fun handleFieldDateTimeRangeEndFocusChanged(event: SupportRequestsCreationUiEvent.FieldDateTimeRangeEndFocusChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiDateTimeRangeFieldData && event.focused && field.error != null) {
            template = template?.fieldDataChanged(field.copy(error = null))
            postUiState { prevUiState -> prevUiState.copy(template = template) }
        }
    }

    /**
     * Stores the text as typed; the required check later treats only null as missing.
     */
    private fun handleFieldTextChanged(event: SupportRequestsCreationUiEvent.FieldTextChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiTextFieldData) {
            template = template?.fieldDataChanged(field.copy(value = event.text))
            updateUiStateTemplate()
        }
    }

    private fun handleFieldTextFocusChanged(event: SupportRequestsCreationUiEvent.FieldTextFocusChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiTextFieldData && event.focused && field.error != null) {
            template = template?.fieldDataChanged(field.copy(error = null))
            postUiState { prevUiState -> prevUiState.copy(template = template) }
        }
    }

    /**
     * Clears a pending error, then opens the option sheet with the field name as title, its
     * values, the parallel substitution values and the current choice.
     */
    private fun handleFieldSelectClicked(event: SupportRequestsCreationUiEvent.FieldSelectClicked) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiSelectFieldData) {
            if (field.error != null) {
                template = template?.fieldDataChanged(field.copy(error = null))
                postUiState { prevUiState -> prevUiState.copy(template = template) }
            }
            postUiEffect(
                SupportRequestCreationUiEffect.FieldSelectBottomSheet(
                    field.id,
                    field.name,
                    field.values,
                    field.substitutionValues,
                    field.selectedValue
                )
            )
        }
    }

    /**
     * Checkbox fields open the same option sheet as select fields, with the same error clearing.
     */
    private fun handleFieldCheckboxClick(event: SupportRequestsCreationUiEvent.FieldCheckboxClick) {
        val field = template?.fields?.find { it.id == event.fieldId }
        if (field is UiSupportRequestTemplateField.UiCheckboxFieldData) {
            if (field.error != null) {
                template = template?.fieldDataChanged(field.copy(error = null))
                postUiState { prevUiState -> prevUiState.copy(template = template) }
            }
            postUiEffect(
                SupportRequestCreationUiEffect.FieldSelectBottomSheet(
                    field.id,
                    field.name,
                    field.values,
                    field.substitutionValues,
                    field.selectedValue
                )
            )
        }
    }

    /**
     * Applies a value chosen in the option sheet. Select fields and plain checkboxes just store
     * it. For a checkbox that is a question, a different value is read as an answer id: the
     * question keeps its new value, every field after it is dropped, and the chosen answer's
     * fields plus its nested question, if any, are appended. Fields of any other type are left
     * alone, but the template is posted in every case.
     */
    private fun handleFieldSelectOrCheckboxChanged(event: SupportRequestsCreationUiEvent.FieldSelectOrCheckboxChanged) {
        val field = template?.fields?.find { it.id == event.fieldId }
        field?.let {
            when (field) {
                is UiSupportRequestTemplateField.UiSelectFieldData -> {
                    template = template?.fieldDataChanged(field.copy(selectedValue = event.value))
                }

                is UiSupportRequestTemplateField.UiCheckboxFieldData -> {
                    // A null selection compares as the text "null", so any real choice counts as a
                    // change; choosing the current answer again does nothing.
                    val originalFieldValue = field.selectedValue.toString()
                    if (field.isQuestion) {
                        if (originalFieldValue != event.value) {
                            // question is different, need to delete all related fields and add another
                            val index = template?.fields?.indexOfFirst { it.id == field.id }
                                ?.takeIf { index -> index != -1 }
                            // A question not found in the template leaves everything unchanged,
                            // including its value.
                            index?.let { index ->
                                template = template?.fieldDataChanged(field.copy(selectedValue = event.value))


                                val fieldsToUpdate = mutableListOf<UiSupportRequestTemplateField>()
                                // Answers are searched from the root question of the domain
                                // template, so answers of nested questions are found too.
                                val answers = supportRequestTemplate?.question?.answers ?: emptyList()
                                // The chosen value must parse as an Int answer id; an unknown id
                                // leaves fieldsToUpdate empty, so the fields after the question
                                // are still dropped.
                                findAnswerById(event.value.toInt(), answers)?.let {
                                    fieldsToUpdate.addAll(it.fields.mapNotNull { field ->
                                        UiSupportRequestTemplateFieldMapper(field)
                                    })

                                    it.question?.let { question ->
                                        fieldsToUpdate.add(
                                            UiSupportRequestTemplateQuestionMapper(question)
                                        )
                                    }
                                }

                                // Rebuilds the list from the updated template. With fields [f1, q,
                                // a1, a2] where q is at index 1, picking answer 7 keeps [f1, q]
                                // and appends answer 7's fields and nested question, so a1 and a2
                                // from the previous answer disappear.
                                template = template?.let {
                                    val mutableStateList = mutableListOf<UiSupportRequestTemplateField>()
                                    mutableStateList.addAll(
                                        template?.fields?.subList(
                                            0,
                                            index + 1
                                        ) ?: emptyList()
                                    )
                                    mutableStateList.addAll(fieldsToUpdate)

                                    // Every kept or added field is copied into a new state list
                                    // rather than reused.
                                    it.copy(
                                        fields = mutableStateList.map { field -> field.copy() }
                                            .toMutableStateList()
                                    )
                                }
                            }
                        }

                    } else {
                        // updating field value to new value
                        template = template?.fieldDataChanged(field.copy(selectedValue = event.value))
                    }
                }

                else -> {}
            }

            // Posted for every branch, including field types that changed nothing.
            postUiState { prevUiState -> prevUiState.copy(template = template) }

        }
    }

    /**
     * Depth-first search: each answer is compared by id, and only when it does not match are the
     * answers of its nested question searched, before moving on to the next sibling. Returns null
     * when no answer at any depth has the id.
     */
    private fun findAnswerById(id: Int, answers: List<SupportRequestTemplate.Answer>): SupportRequestTemplate.Answer? {
        answers.forEach {
            if (it.id == id) {
                return it
            } else {
                it.question?.let { question ->
                    findAnswerById(id, question.answers)?.let { answer ->
                        return answer
                    }
                }
            }
        }
        return null
    }

    /**
     * Opens the prepared file only when it has a path; a missing MIME type is passed as an empty
     * string.
     */
    private fun handleFieldPreparedFileClicked(uiEvent: SupportRequestsCreationUiEvent.FieldPreparedFileClicked) {
        val field = template?.fields?.find { it.id == uiEvent.fieldId }
        if (field is UiSupportRequestTemplateField.UiPreparedFileFieldData) {
            field.file.path?.let {
                postUiEffect(SupportRequestCreationUiEffect.OpenFile(it, field.file.mimeType ?: ""))
            }
        }
    }

    /**
     * Stores the text without a length check; the 4000-character limit is applied in
     * checkBeforeCreation. The description error is left as is.
     */
    private fun handleDescriptionChanged(event: SupportRequestsCreationUiEvent.DescriptionChanged) {
        template = template?.copy(description = event.description)
        postUiState { prevUiState -> prevUiState.copy(template = template) }
    }

    /**
     * Clears the description error only when the field gains focus while flagged.
     */
    private fun handleDescriptionFocusChanged(event: SupportRequestsCreationUiEvent.DescriptionFocusChanged) {
        if (event.focused && template?.descriptionError != null) {
            template = template?.copy(descriptionError = null)
            postUiState { prevUiState -> prevUiState.copy(template = template) }
        }
    }

    private fun handleAddPhotoClicked() {
        postUiEffect(SupportRequestCreationUiEffect.TakePhoto)
    }

    /**
     * Checks every photo before storing any. One photo over the limit shows a message and returns,
     * so the whole batch is dropped, although ADD_ATTACHMENT was already sent for photos checked
     * before it. When all pass, the batch is appended, required file fields lose their error flag
     * and the state gets the full photo list with the attachments error cleared.
     */
    private fun handleAddedPhotos(uiEvent: SupportRequestsCreationUiEvent.AddedPhotos) {
        uiEvent.photos.forEach {
            val file = File(Uri.parse(it).path ?: "")

            // 20 MB limit
            if (file.length() > 20_971_520L) {
                // The limit is strict: a file of exactly 20_971_520 bytes, 20 × 1024 × 1024, is
                // accepted.
                val message = context.getString(
                    R.string.features_supportRequests_creation__file_has_not_been_added
                )
                postMessageUiEffect(MessageUiEffect(message))
                return
            }

            postAnalyticsEvent(SupportRequestsCreationAnalyticsEvent.ADD_ATTACHMENT.eventName)
        }
        addedPhotoAttachments.addAll(uiEvent.photos)

        // Any photo satisfies a required file field, so every required UiFileFieldData has its
        // error flag reset to false.
        if (template?.fields?.any { it is UiSupportRequestTemplateField.UiFileFieldData && it.required } == true) {
            template?.fields
                ?.filter { it is UiSupportRequestTemplateField.UiFileFieldData && it.required }
                ?.forEach {
                    template = template?.fieldDataChanged(
                        (it as UiSupportRequestTemplateField.UiFileFieldData).copy(error = false)
                    )
                }
        }

        postUiState { prevUiState ->
            prevUiState.copy(
                template = template,
                attachments = prevUiState.attachments?.copy(
                    photos = addedPhotoAttachments.toMutableStateList(),
                    error = null
                )
            )
        }
    }

    private fun handleAddFileClicked() {
        postUiEffect(SupportRequestCreationUiEffect.ChooseFile)
    }

    /**
     * Resolves the picked URI into file info in a coroutine, then checks in order: internal file
     * type, size, duplicate URI. A non-internal result is dropped silently; an oversized or
     * duplicate file shows a message. Otherwise the file is appended, required file fields lose
     * their error and the file list is remapped for the UI.
     */
    private fun handleAddedFile(fileUri: Uri) {
        launch {
            val fileInfo = getInternalAttachmentFileInfoUseCase(fileUri.toString())

            if (fileInfo !is AttachmentFileInfo.InternalAttachmentFileInfo) return@launch

            // 20 MB limit
            if (fileInfo.size != null && fileInfo.size!! > 20_971_520L) {
                val message = context.getString(
                    R.string.features_supportRequests_creation__file_has_not_been_added
                )
                postMessageUiEffect(MessageUiEffect(message))
                return@launch
            }

            // Duplicates are detected by URI only; the same content picked through a different URI
            // is added again.
            val duplicateFile = addedFileAttachments.find {
                it.uri == fileInfo.uri
            }
            if (duplicateFile != null) {
                val message = context.getString(
                    R.string.features_supportRequests_creation__file_already_in_list
                )
                postMessageUiEffect(MessageUiEffect(message))
                return@launch
            }

            addedFileAttachments.add(fileInfo)

            if (template?.fields?.any { it is UiSupportRequestTemplateField.UiFileFieldData && it.required } == true) {
                template?.fields
                    ?.filter { it is UiSupportRequestTemplateField.UiFileFieldData && it.required }
                    ?.forEach {
                        template = template?.fieldDataChanged(
                            (it as UiSupportRequestTemplateField.UiFileFieldData).copy(error = false)
                        )
                    }
            }

            postAnalyticsEvent(SupportRequestsCreationAnalyticsEvent.ADD_ATTACHMENT.eventName)
            // The UI file list is rebuilt from all stored files, not just the new one.
            postUiState { prevUiState ->
                prevUiState.copy(
                    template = template,
                    attachments = prevUiState.attachments?.copy(
                        files = addedFileAttachments.toList().map {
                            UiAttachmentFileMapper(it)
                        }.toMutableStateList(),
                        error = null
                    )
                )
            }
        }
    }

    /**
     * The Gallery effect receives addedPhotoAttachments itself, not a copy, together with the
     * tapped index.
     */
    private fun handleAttachmentPhotoClicked(uiEvent: SupportRequestsCreationUiEvent.AttachmentPhotoClicked) {
        postAnalyticsEvent(SupportRequestsCreationAnalyticsEvent.OPEN_ATTACHMENT.eventName)
        postUiEffect(
            SupportRequestCreationUiEffect.Gallery(
                addedPhotoAttachments,
                uiEvent.photoIndex
            )
        )
    }

    /**
     * Removes by position; attachment and file-field errors are not recomputed here, so an emptied
     * required list is only caught on the next submit.
     */
    private fun handleAttachmentPhotoDeleteClicked(uiEvent: SupportRequestsCreationUiEvent.AttachmentPhotoDeleteClicked) {
        addedPhotoAttachments.removeAt(uiEvent.photoIndex)
        postAnalyticsEvent(SupportRequestsCreationAnalyticsEvent.DELETE_ATTACHMENT.eventName)
        postUiState { prevUiState ->
            prevUiState.copy(
                attachments = prevUiState.attachments?.copy(photos = addedPhotoAttachments.toMutableStateList())
            )
        }
    }


    private fun handleAttachmentFileClicked(uiEvent: SupportRequestsCreationUiEvent.AttachmentFileClicked) {
        postAnalyticsEvent(SupportRequestsCreationAnalyticsEvent.OPEN_ATTACHMENT.eventName)

        val fileInfo = addedFileAttachments[uiEvent.fileIndex]
        postUiEffect(
            SupportRequestCreationUiEffect.OpenFile(fileInfo.uri, fileInfo.mimeType ?: "*/*")
        )
    }

    /**
     * Removes by position and rebuilds the UI file list from what remains.
     */
    private fun handleAttachmentFileDeleteClicked(uiEvent: SupportRequestsCreationUiEvent.AttachmentFileDeleteClicked) {
        addedFileAttachments.removeAt(uiEvent.fileIndex)
        postAnalyticsEvent(SupportRequestsCreationAnalyticsEvent.DELETE_ATTACHMENT.eventName)
        postUiState { prevUiState ->
            prevUiState.copy(
                attachments = prevUiState.attachments?.copy(
                    files = addedFileAttachments.map { UiAttachmentFileMapper(it) }.toMutableStateList()
                )
            )
        }
    }

    /**
     * Adding opens the phone entry with no preset number.
     */
    private fun handleInitiatorAddPhoneNumberClicked() {
        postUiEffect(
            SupportRequestCreationUiEffect.EnterPhoneNumber(
                title = context.getString(R.string.features_supportRequests_creation__add_phone_number)
            )
        )
    }

    /**
     * Editing passes the current additional number, which is null if none was set or the profile
     * did not load.
     */
    private fun handleInitiatorEditPhoneNumberClicked() {
        postUiEffect(
            SupportRequestCreationUiEffect.EnterPhoneNumber(
                title = context.getString(R.string.features_supportRequests_creation__edit_phone_number),
                currentPhoneNumber = initiatorData?.additionalPhoneNumber
            )
        )
    }

    /**
     * Stores the new additional number and clears the phone error. When initiatorData is null the
     * copy is skipped and the state gets null as initiator.
     */
    private fun handleInitiatorAdditionalPhoneNumberChanged(event: SupportRequestsCreationUiEvent.InitiatorAdditionalPhoneNumberChanged) {
        initiatorData = initiatorData?.copy(
            additionalPhoneNumber = event.phoneNumber,
            error = null
        )
        postAnalyticsEvent(SupportRequestsCreationAnalyticsEvent.ADD_PHONE_NUMBER.eventName)
        postUiState { prevUiState ->
            prevUiState.copy(
                initiator = initiatorData
            )
        }
    }

    /**
     * Submits the form. Nothing happens before a template has loaded. Validation failures stop
     * before loading starts; otherwise the fields become AnswerForm entries, the request is sent
     * with photos, files and phone numbers, and on success the id is shown, the button disabled
     * and Back emitted after CREATED_DELAY.
     */
    private fun handleCreateClicked() {
        supportRequestTemplate ?: return
        launch {
            if (!checkBeforeCreation()) {
                return@launch
            }

            postUiState { prevUiState -> prevUiState.copy(isLoading = true) }

            // make answer form
            val fields = template?.fields
                ?.filter {
                    // Prepared files and info fields are not sent. File fields are not filtered
                    // out and reach the form as type UNKNOWN with an empty value.
                    !(it is UiSupportRequestTemplateField.UiPreparedFileFieldData || it is UiSupportRequestTemplateField.UiInfoFieldData)
                }
                ?.map {
                    // Type names are fixed strings; the UI date field is sent as DATE_NO_TIME
                    // while the date-time field is sent as DATE.
                    val fieldType = when (it) {
                        is UiSupportRequestTemplateField.UiDateFieldData -> {
                            "DATE_NO_TIME"
                        }

                        is UiSupportRequestTemplateField.UiDateTimeFieldData -> {
                            "DATE"
                        }

                        is UiSupportRequestTemplateField.UiSelectFieldData -> {
                            "SELECT"
                        }

                        is UiSupportRequestTemplateField.UiTextFieldData -> {
                            "TEXT"
                        }

                        is UiSupportRequestTemplateField.UiCheckboxFieldData -> {
                            "CHECKBOX"
                        }

                        is UiSupportRequestTemplateField.UiDateTimeRangeFieldData -> {
                            "DATE_RANG"
                        }

                        is UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData -> {
                            "DATE_NO_TIME_ONLY_AFTER_NEXT_DAY"
                        }

                        is UiSupportRequestTemplateField.UiNumberInputFieldData -> {
                            "NUMBER_INPUT"
                        }

                        is UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData -> {
                            "SELECT_API_INTEGRATION_HR"
                        }


                        else -> "UNKNOWN"
                    }

                    // get field value depending on type
                    val fieldValue = when (it) {
                        is UiSupportRequestTemplateField.UiDateFieldData -> {
                            it.value?.format(DateTimePattern.DD_MM_YYYY) ?: ""
                        }

                        is UiSupportRequestTemplateField.UiDateTimeFieldData -> {
                            it.value?.format(DateTimePattern.DD_MM_YYYY_HH_MM) ?: ""
                        }

                        is UiSupportRequestTemplateField.UiSelectFieldData -> {
                            it.selectedValue ?: ""
                        }

                        is UiSupportRequestTemplateField.UiCheckboxFieldData -> {
                            // A question checkbox sends the substitution value at the position of
                            // selectedValue in values: with values [a, b], substitutionValues [x,
                            // y] and b selected, y is sent. Other checkboxes send selectedValue
                            // itself.
                            if (it.isQuestion) it.substitutionValues[it.values.indexOf(it.selectedValue)]
                            else it.selectedValue ?: ""
                        }

                        is UiSupportRequestTemplateField.UiTextFieldData -> {
                            it.value ?: ""
                        }

                        is UiSupportRequestTemplateField.UiDateTimeRangeFieldData -> {
                            // A range is sent only when both ends are set, as two DD_MM_YYYY_HH_MM
                            // strings joined by " - "; a half-filled range sends an empty value.
                            val start = it.start?.format(DateTimePattern.DD_MM_YYYY_HH_MM)
                            val end = it.end?.format(DateTimePattern.DD_MM_YYYY_HH_MM)
                            if (start != null && end != null) "$start - $end" else ""
                        }

                        is UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData -> {
                            it.value?.format(DateTimePattern.DD_MM_YYYY) ?: ""
                        }

                        is UiSupportRequestTemplateField.UiNumberInputFieldData -> {
                            it.value ?: ""
                        }

                        is UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData -> {
                            it.value ?: ""
                        }

                        else -> ""
                    }

                    // isAvailableInZno defaults to false when the field carries no value for it.
                    AnswerForm(it.id, fieldValue, fieldType, it.name, it.isAvailableInZno ?: false)
                } ?: emptyList()

            val supportRequestCreation = SupportRequestCreation(
                "",
                description = template?.description,
                answerForms = fields,
                theme.parentId,
                templateId = supportRequestTemplate!!.id,
                supportRequestTemplate!!.initialTemplateId
            )

            // creating support request
            val requestId = runCatching {
                // A slash joins the two numbers only when both exist: main 111 and additional 222
                // give "111/222"; with only one of them that number is sent alone.
                val separator =
                    if (initiatorData?.phoneNumber != null && initiatorData?.additionalPhoneNumber != null) "/"
                    else ""

                val request = createSupportRequestUseCase.invoke(
                    supportRequestCreation = supportRequestCreation,
                    photos = addedPhotoAttachments,
                    supportRequestAttachments = addedFileAttachments.map {
                        SupportRequestAttachment(
                            it.filename,
                            it.uri,
                            it.mimeType
                        )
                    },
                    phoneNumbers = (initiatorData?.phoneNumber
                        ?: "") + separator + (initiatorData?.additionalPhoneNumber
                        ?: "")
                )
                request
            }.handleError { exception ->
                postAnalyticsEvent(SupportRequestsCreationAnalyticsEvent.ERROR_CREATE.eventName)
                postUiState { prevUiState -> prevUiState.copy(isLoading = false) }
                showHandledError(exception)
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        event = UserActionEventType.SUPPORT_CREATION_ERROR,
                        action = UserAction.SUPPORT_CREATION_SUCCESS
                    )
                )
            }.getOrNull() ?: return@launch

            // Reached only with a request id in hand.
            userActionsLogger.send(
                UserActionEvent(
                    level = UserActionEventLevel.INFO,
                    event = UserActionEventType.SUCCESS,
                    action = UserAction.SUPPORT_CREATION_SUCCESS
                )
            )

            // on success
            postAnalyticsEvent(SupportRequestsCreationAnalyticsEvent.CREATE.eventName + requestId)
            // The button is disabled before the message so the form cannot be sent again during
            // the delay.
            postUiState { prevUiState -> prevUiState.copy(isLoading = false, creationButtonEnabled = false) }
            val message = context.getString(
                R.string.features_supportRequests_creation__success_message,
                requestId
            )
            postMessageUiEffect(MessageUiEffect(message))
            delay(CREATED_DELAY)
            postUiEffect(SupportRequestCreationUiEffect.Back)
        }
    }

    /**
     * Validates every field in one pass without stopping at the first error, so all problems are
     * marked together. Each failing field gets an error in the private template; the description,
     * attachment and phone checks follow. If anything failed, one state post carries all errors
     * and a single message is shown. Returns true only when nothing failed.
     */
    private fun checkBeforeCreation(): Boolean {
        var hasError = false

        template?.fields?.forEach {
            when (it) {
                is UiSupportRequestTemplateField.UiDateFieldData -> {
                    // Every required check below treats only null as missing, and its error string
                    // replaces any earlier error on the field.
                    if (it.required && it.value == null) {
                        template = template?.fieldDataChanged(
                            it.copy(
                                error = context.getString(R.string.features_supportRequests_creation__required_field)
                            )
                        )
                        hasError = true
                    }
                }

                is UiSupportRequestTemplateField.UiDateTimeFieldData -> {
                    if (it.required && it.value == null) {
                        template = template?.fieldDataChanged(
                            it.copy(
                                error = context.getString(R.string.features_supportRequests_creation__required_field)
                            )
                        )
                        hasError = true
                    }
                }

                is UiSupportRequestTemplateField.UiTextFieldData -> {
                    if (it.required && it.value == null) {
                        template = template?.fieldDataChanged(
                            it.copy(
                                error = context.getString(R.string.features_supportRequests_creation__required_field)
                            )
                        )
                        hasError = true
                    }
                }

                is UiSupportRequestTemplateField.UiSelectFieldData -> {
                    if (it.required && it.selectedValue == null) {
                        template = template?.fieldDataChanged(
                            it.copy(
                                error = context.getString(R.string.features_supportRequests_creation__required_field)
                            )
                        )
                        hasError = true
                    }
                }

                is UiSupportRequestTemplateField.UiCheckboxFieldData -> {
                    if (it.required && it.selectedValue == null) {
                        template = template?.fieldDataChanged(
                            it.copy(
                                error = context.getString(R.string.features_supportRequests_creation__required_field)
                            )
                        )
                        hasError = true
                    }
                }

                is UiSupportRequestTemplateField.UiFileFieldData -> {
                    // File fields are satisfied by at least one photo or file; their error is a
                    // flag, not a text.
                    if (it.required && addedPhotoAttachments.isEmpty() && addedFileAttachments.isEmpty()) {
                        template = template?.fieldDataChanged(
                            it.copy(
                                error = true
                            )
                        )
                        hasError = true
                    }
                }

                is UiSupportRequestTemplateField.UiDateTimeRangeFieldData -> {
                    // A required range needs both ends. Separately, a range with both ends where
                    // start is after end gets the invalid-range error, whether or not it is
                    // required; equal ends pass.
                    if (it.required && (it.start == null || it.end == null)) {
                        template = template?.fieldDataChanged(
                            it.copy(
                                error = context.getString(R.string.features_supportRequests_creation__required_fields)
                            )
                        )
                        hasError = true
                    }

                    // проверка на то, что start не позже end
                    if (it.start != null && it.end != null && it.start.isAfter(it.end)) {
                        template = template?.fieldDataChanged(
                            it.copy(
                                error = context.getString(R.string.features_supportRequests_creation__date_range_invalid)
                            )
                        )
                        hasError = true
                    }
                }

                is UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData -> {
                    if (it.required && it.value == null) {
                        template = template?.fieldDataChanged(
                            it.copy(
                                error = context.getString(R.string.features_supportRequests_creation__required_field)
                            )
                        )
                        hasError = true
                    }
                }

                is UiSupportRequestTemplateField.UiNumberInputFieldData -> {
                    // Any non-digit character fails: "123" passes, while "12a", "-5" and "1.5" get
                    // the non-digit error. A null value passes when the field is optional.
                    val containsNonDigitLetters = it.value?.contains("\\D+".toRegex())
                    if (it.required && it.value == null) {
                        template = template?.fieldDataChanged(
                            it.copy(
                                error = context.getString(R.string.features_supportRequests_creation__required_field)
                            )
                        )
                        hasError = true
                    } else if (containsNonDigitLetters == true) {
                        template = template?.fieldDataChanged(
                            it.copy(
                                error = context.getString(R.string.features_supportRequests_creation__number_input_contains_nondigit)
                            )
                        )
                        hasError = true
                    }
                }

                is UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData -> {
                    if (it.required && it.value == null) {
                        template = template?.fieldDataChanged(
                            it.copy(
                                error = context.getString(R.string.features_supportRequests_creation__required_field)
                            )
                        )
                        hasError = true
                    }
                }


                else -> {}
            }
        }
        // check description if required
        var descriptionError: String? = null
        // The description is missing only when it is null and needDescription is true; otherwise
        // it fails only above 4000 characters, so exactly 4000 passes.
        if (template?.description?.length == null && template?.needDescription == true) {
            descriptionError = context.getString(R.string.features_supportRequests_creation__required_field)
            template = template?.copy(
                descriptionError = descriptionError
            )
            hasError = true
        } else if (template?.description != null && template!!.description!!.length > 4000) {
            descriptionError = context.getString(R.string.features_supportRequests_creation__characters_exceeded)
            template = template?.copy(
                descriptionError = descriptionError
            )
            hasError = true
        }

        // check attachments
        var attachmentsError: String? = null
        // Same rule as for file fields: one photo or one file is enough.
        if (attachmentsRequired && addedPhotoAttachments.isEmpty() && addedFileAttachments.isEmpty()) {
            attachmentsError =
                context.getString(R.string.features_supportRequests_creation__add_attachments_action)
            hasError = true
        }

        // check initiator phone if required
        var additionalPhoneNumberError: String? = null
        // An additional number is demanded only when the initiator data says so; nothing is
        // demanded when initiatorData is null.
        if (initiatorData?.additionalPhoneNumberRequired == true && initiatorData?.additionalPhoneNumber == null) {
            additionalPhoneNumberError =
                context.getString(R.string.features_supportRequests_creation__add_phone_number_action)
            hasError = true
        }

        // The attachments and initiator errors are set from this run, so an earlier error there is
        // cleared when its own check now passes but another fails. When nothing failed, no state
        // is posted here.
        if (hasError) {
            postUiState { prevUiState ->
                prevUiState.copy(
                    template = template,
                    attachments = prevUiState.attachments?.copy(error = attachmentsError),
                    initiator = prevUiState.initiator?.copy(error = additionalPhoneNumberError)
                )
            }
            val errorMessage = context.getString(
                R.string.features_supportRequests_creation__not_filled_required_fields
            )
            postMessageUiEffect(MessageUiEffect(errorMessage))
        }

        return !hasError
    }

    /**
     * Pushes the private template into the UI state; used after value changes, while focus and
     * click handlers post the same copy inline.
     */
    private fun updateUiStateTemplate() {
        postUiState { prevUiState ->
            prevUiState.copy(
                template = template
            )
        }
    }

    /**
     * Both overloads forward to the delegate created with the support request creation category.
     */
    override fun postAnalyticsEvent(eventName: String) {
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        analyticsDelegate.postAnalyticsEvent(event)
    }
}
