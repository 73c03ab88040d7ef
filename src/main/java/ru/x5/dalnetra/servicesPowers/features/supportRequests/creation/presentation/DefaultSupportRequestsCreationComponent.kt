/*
 * Runs the creation screen as an intent handler over a shared state: handleIntent turns each user
 * intent into a state update, a route or a launched coroutine. The first start loads a template
 * through loadTemplate, which also resets the private lists kept next to the state. Attachments,
 * the fields inserted by question answers and the chosen service live in private fields.
 * publishAttachments and selectAnswer copy them into the state. handleCreate validates the state,
 * builds the payload from both the server template and the edited UI template, and sends it with
 * the private attachment lists.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__add_attachments_action
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__are_you_sure
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__cancel
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__characters_exceeded
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__continue
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__date_range_invalid
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__entered_data_will_be_erased
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__file_already_in_list
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__file_has_not_been_added
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__initiator_phone
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__initiator_phone_required
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__loading_template_error
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__number_input_contains_nondigit
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__ok
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__required_field
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__required_fields
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__success_message
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetInternalAttachmentFileInfoUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.useCase.CreateSupportRequestUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.useCase.GetSupportTemplateUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.useCase.UpdateSupportTemplateWithEmployeeInfoUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent.Effect
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent.InitialData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent.Intent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent.Route
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent.State
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.analytics.SupportRequestCreationAnalytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic.SupportRequestCreationPayloadBuilder
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic.SupportRequestCreationValidationInput
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic.SupportRequestCreationValidationMessages
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic.SupportRequestCreationValidator
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic.UiSupportRequestTemplateFieldUpdater
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic.hasObserversRequiredField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic.requiredAttachmentFieldIds
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic.withoutStaticUiOnlyFields
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.InsertedAnswerContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestAttachments
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestInitiator
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.UiSupportRequestTemplateFieldMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.UiSupportRequestTemplateQuestionMapper
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.AttachmentInternalUiMapper

// 20 MB in bytes: a larger photo or file is not attached.
private const val MAX_ATTACHMENT_SIZE = 20971520L

/**
 * The support-request creation screen: it loads the theme's template, keeps what the user fills
 * in, checks it on create and sends the request with its photos and files.
 */
class DefaultSupportRequestsCreationComponent(
    componentContext: ComponentContext,
    private val initialData: InitialData,
    onRoute: (Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext,
    State(),
    onRoute,
), SupportRequestsCreationComponent {

    /**
     * The use cases come from the component's scope and are resolved lazily, on first use.
     */
    private val getSupportTemplateUseCase: GetSupportTemplateUseCase by scope.inject()
    private val updateSupportTemplateWithEmployeeInfoUseCase: UpdateSupportTemplateWithEmployeeInfoUseCase by scope.inject()
    private val createSupportRequestUseCase: CreateSupportRequestUseCase by scope.inject()
    private val getUserEmployeeUseCase: GetUserEmployeeUseCase by scope.inject()
    private val getInternalAttachmentFileInfoUseCase: GetInternalAttachmentFileInfoUseCase by scope.inject()
    /**
     * Injected without the scope, unlike the use cases above. It is only used to read photo sizes.
     */
    private val fileInfoPlatform: FileInfoPlatform by inject()
    /**
     * Created on first use from the scope, with the Sap backend passed as its parameter.
     */
    private val analytics: SupportRequestCreationAnalytics by lazy {
        scope.get { parametersOf(SupportRequestsBackend.Sap) }
    }
    /**
     * Every log line of this screen carries this tag.
     */
    private val logger = Logger.withTag("SupportRequestsCreation")

    /**
     * Plain helpers, one per component. updater backs updateField and the field lookups in
     * handleIntent; validator and payloadBuilder are only used in handleCreate.
     */
    private val updater = UiSupportRequestTemplateFieldUpdater()
    private val validator = SupportRequestCreationValidator()
    private val payloadBuilder = SupportRequestCreationPayloadBuilder()

    // The loaded template as the server sent it; the UI template in the state is built from it.
    private var supportTemplate: SupportRequestTemplate? = null
    /**
     * Photo URIs in the order they were added. The indices in delete and open intents refer to
     * this list, and publishAttachments copies it to the state in the same order, so the two stay
     * aligned.
     */
    private val addedPhotoAttachments = mutableListOf<String>()
    /**
     * Files keep their full info, so that create can send name, uri and mime type. A file whose
     * uri is already present is refused in processAddedFile.
     */
    private val addedFileAttachments = mutableListOf<AttachmentFileInfo.InternalAttachmentFileInfo>()

    // Fields inserted under a question by its chosen answer, keyed by the question's id, so a
    // different answer removes them again.
    private val insertedAnswers = mutableMapOf<Int, InsertedAnswerContent>()
    /**
     * The service of the last answer that carried one. While it is non-null the inventory selector
     * is shown, and its id is passed to the inventory route.
     */
    private var selectedServiceId: Int? = null

    /**
     * isOneTime makes the template load on the first start only. A later restart of the lifecycle
     * keeps what the user entered.
     */
    init {
        lifecycle.doOnStart(isOneTime = true) { handleInit() }
    }

    /**
     * Any exception the base component reports is logged and then shown as an error dialog by the
     * error handler, inside a coroutine.
     */
    override fun onException(exception: Exception) {
        logger.e(exception) { "Support request creation failed" }
        launch { errorHandler.invoke(exception).showErrorDialog() }
    }

    /**
     * A deeplink carries only a theme id, so its theme gets an empty name. loadTemplate replaces
     * an empty name with the template's name once the template loads.
     */
    private fun handleInit() {
        when (val data = initialData) {
            is InitialData.Catalog -> loadTemplate(data.theme, data.catalogLevels)
            is InitialData.Deeplink -> loadTemplate(
                theme = UiSupportRequestsCatalogTheme(id = data.themeId, name = ""),
                catalogLevels = emptyList(),
            )
        }
    }

    /**
     * Intents that need string resources or file I/O launch a coroutine. The others update the
     * state or route at once.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Back -> handleBackClick()
            // Both the theme selector and a level tap open the catalog at the theme and levels
            // currently in state.
            Intent.ThemeSelectorClicked -> openCatalog()
            is Intent.CatalogLevelSelected -> openCatalog()
            is Intent.CatalogChanged -> {
                // A new theme is logged and its template reloaded. A successful reload discards
                // the answers, service and attachments entered for the old theme.
                analytics.changeTheme(intent.theme.id, intent.theme.name)
                loadTemplate(intent.theme, intent.catalogLevels)
            }

            is Intent.DescriptionChanged -> updateTemplate { template ->
                template.copy(description = intent.description, descriptionError = null)
            }

            Intent.AddPhotoClicked -> route(Route.TakePhoto)
            Intent.AddFileClicked -> route(Route.ChooseFile)
            // Does nothing until an answer has set a service id.
            Intent.InventorySelectorClicked -> selectedServiceId?.let { route(Route.SelectInventoryNumber(it)) }
            // Only the shown label is dropped. selectedServiceId stays, so the selector remains
            // visible.
            Intent.InventoryCleared -> updateState { it.copy(inventoryNumberLabel = null) }
            is Intent.InventorySelected -> updateState { it.copy(inventoryNumberLabel = intent.number ?: intent.name) }
            // Both phone intents open the same entry screen, prefilled with the current additional
            // number, which is null when none was entered. getString suspends, hence the launch.
            Intent.InitiatorEditPhoneNumberClicked,
            Intent.InitiatorAddPhoneNumberClicked -> launch {
                route(
                    Route.EnterPhoneNumber(
                        title = getString(Res.string.features_supportRequests_creation__initiator_phone),
                        currentPhoneNumber = state.value.initiator?.additionalPhoneNumber,
                    )
                )
            }

            is Intent.InitiatorAdditionalPhoneNumberChanged -> {
                // The new number also clears the initiator's error. With no initiator loaded, the
                // initiator stays null and the number is dropped.
                analytics.additionalPhoneNumberChanged(themeId(), themeName())
                updateState {
                    it.copy(initiator = it.initiator?.copy(additionalPhoneNumber = intent.phoneNumber, error = null))
                }
            }

            is Intent.AttachmentPhotoDeleteClicked -> {
                analytics.deleteAttachmentClick(themeId(), themeName())
                // An index out of range removes nothing, but the attachments are still republished
                // and the deletion still logged.
                if (intent.photoIndex in addedPhotoAttachments.indices) addedPhotoAttachments.removeAt(intent.photoIndex)
                publishAttachments()
            }

            is Intent.AttachmentFileDeleteClicked -> {
                analytics.deleteAttachmentClick(themeId(), themeName())
                // Same bounds rule as for photos: the state is republished either way.
                if (intent.fileIndex in addedFileAttachments.indices) addedFileAttachments.removeAt(intent.fileIndex)
                publishAttachments()
            }

            is Intent.AttachmentPhotoClicked -> {
                analytics.openAttachmentClick(themeId(), themeName())
                // The gallery gets a copy of the list, so later additions or deletions do not
                // change what it shows.
                route(Route.Gallery(addedPhotoAttachments.toList(), intent.photoIndex))
            }

            is Intent.AttachmentFileClicked -> addedFileAttachments.getOrNull(intent.fileIndex)?.let { file ->
                analytics.openAttachmentClick(themeId(), themeName())
                // An unknown mime type is sent as an empty string. An index out of range opens
                // nothing and logs nothing.
                route(Route.OpenAttachment(file.uri, file.mimeType.orEmpty()))
            }

            // Ignored until a template has loaded; see handleCreate.
            Intent.CreateClicked -> handleCreate()
            is Intent.AddedPhotos -> launch { processAddedPhotos(intent.photos) }
            is Intent.AddedFile -> intent.fileUri?.let { uri -> launch { processAddedFile(uri) } }

            is Intent.FieldDateChanged -> updateField<UiSupportRequestTemplateField.UiDateFieldData>(intent.fieldId) {
                // Every field edit also clears that field's error, so a message set by validation
                // disappears as soon as the user changes the value.
                copy(value = intent.date, error = null)
            }

            is Intent.FieldNumberInputChanged -> updateField<UiSupportRequestTemplateField.UiNumberInputFieldData>(intent.fieldId) {
                copy(value = intent.text, error = null)
            }

            is Intent.FieldLimitedNumberInputChange -> updateField<UiSupportRequestTemplateField.UiLimitedNumberInputFieldData>(intent.fieldId) {
                // The remaining count is derived from the field's own maxLength: with 100 and
                // "abc" typed it becomes 97, and a null text counts as length 0.
                copy(value = intent.text, error = null, remainingSymbols = maxLength - intent.text.orEmpty().length)
            }

            is Intent.FieldTextChanged -> updateField<UiSupportRequestTemplateField.UiTextFieldData>(intent.fieldId) {
                copy(value = intent.text, error = null)
            }

            is Intent.FieldSelectOrCheckboxChanged -> handleSelectOrCheckbox(intent.fieldId, intent.value)
            is Intent.FieldMultiSelectValueToggle -> updateField<UiSupportRequestTemplateField.UiMultiSelectFieldData>(intent.fieldId) {
                // toggle removes a value that is present and appends one that is missing, so the
                // selection keeps the order in which values were first picked.
                copy(selectedValues = selectedValues.toggle(intent.value), error = null)
            }

            is Intent.FieldTableMultiSelectValueToggle -> updateField<UiSupportRequestTemplateField.UiTableMultiSelectFieldData>(intent.fieldId) {
                // The checked values are a set. They go through a list only to reuse toggle, and
                // are turned back into a set.
                copy(checkedValues = checkedValues.toList().toggle(intent.value).toSet(), error = null)
            }

            is Intent.FieldMultiSelectValuesChanged -> updateField<UiSupportRequestTemplateField.UiMultiSelectFieldData>(intent.fieldId) {
                copy(selectedValues = intent.selectedValues, error = null)
            }

            is Intent.FieldDateTimeChanged -> updateField<UiSupportRequestTemplateField.UiDateTimeFieldData>(intent.fieldId) {
                copy(value = intent.dateTime, error = null)
            }

            is Intent.FieldDateNoTimeRangeStartChange -> updateField<UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData>(intent.fieldId) {
                copy(start = intent.start, error = null)
            }

            is Intent.FieldDateNoTimeRangeEndChange -> updateField<UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData>(intent.fieldId) {
                copy(end = intent.end, error = null)
            }

            is Intent.EmployeeSearchResult -> updateField<UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData>(intent.fieldId) {
                copy(value = intent.idAndFullName, error = null)
            }

            is Intent.ObserversSearchResult -> updateTemplate { template ->
                template.copy(selectedObservers = intent.selectedObservers, observersError = null)
            }

            is Intent.FieldTextMultiInputAddRow -> updateField<UiSupportRequestTemplateField.UiTextMultiInputFieldData>(intent.fieldId) {
                // Adding a row appends an empty value and a null row error. canDeleteRows becomes
                // all true once there are two or more rows. For number input, the new row's
                // remaining count is the max length at its index, the old row count; if there is
                // none, fallbackMaxLength is used, and 0 when that is null too. Example: two rows
                // and rowMaxLengths [5, 5, 8] add 8.
                val newRows = rows + ""
                copy(
                    rows = newRows,
                    rowErrors = rowErrors + null,
                    canDeleteRows = newRows.map { newRows.size > 1 },
                    remainingSymbols = if (isInputNumber) remainingSymbols + (rowMaxLengths.getOrNull(rows.size) ?: fallbackMaxLength ?: 0) else remainingSymbols,
                )
            }

            is Intent.FieldTextMultiInputDeleteRow -> updateField<UiSupportRequestTemplateField.UiTextMultiInputFieldData>(intent.fieldId) {
                // Deleting drops the same index from rows, rowErrors and remainingSymbols so the
                // three lists stay aligned. When one row is left, canDeleteRows becomes a single
                // false, so the last row cannot be removed.
                val newRows = rows.filterIndexed { index, _ -> index != intent.rowIndex }
                copy(
                    rows = newRows,
                    rowErrors = rowErrors.filterIndexed { index, _ -> index != intent.rowIndex },
                    canDeleteRows = newRows.map { newRows.size > 1 },
                    remainingSymbols = remainingSymbols.filterIndexed { index, _ -> index != intent.rowIndex },
                )
            }

            is Intent.FieldTextMultiInputChange -> updateField<UiSupportRequestTemplateField.UiTextMultiInputFieldData>(intent.fieldId) {
                // A row without its own limit takes the first row's limit, then fallbackMaxLength.
                // Only for number input with a known limit is that row's remaining count
                // recomputed: limit 10 and value "1234" give 6. Editing a row clears both its row
                // error and the field error.
                val maxLength = rowMaxLengths.getOrNull(intent.rowIndex) ?: rowMaxLengths.firstOrNull() ?: fallbackMaxLength
                copy(
                    rows = rows.mapIndexed { index, row -> if (index == intent.rowIndex) intent.value else row },
                    rowErrors = rowErrors.mapIndexed { index, rowError -> if (index == intent.rowIndex) null else rowError },
                    error = null,
                    remainingSymbols = if (isInputNumber && maxLength != null) {
                        remainingSymbols.mapIndexed { index, left -> if (index == intent.rowIndex) maxLength - intent.value.length else left }
                    } else {
                        remainingSymbols
                    },
                )
            }

            is Intent.FieldTextToBriefDescriptionChange -> updateField<UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData>(intent.fieldId) {
                copy(value = intent.text, error = null)
            }

            is Intent.FieldSelectToBriefDescriptionChanged -> updateField<UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData>(intent.fieldId) {
                copy(selectedValue = intent.value, error = null)
            }

            is Intent.FieldDateToBriefDescriptionChange -> updateField<UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData>(intent.fieldId) {
                copy(value = intent.date, error = null)
            }

            is Intent.FieldDateTimeRangeStartChanged -> updateField<UiSupportRequestTemplateField.UiDateTimeRangeFieldData>(intent.fieldId) {
                copy(start = intent.startDateTime, error = null)
            }

            is Intent.FieldDateTimeRangeEndChanged -> updateField<UiSupportRequestTemplateField.UiDateTimeRangeFieldData>(intent.fieldId) {
                copy(end = intent.endDateTime, error = null)
            }

            is Intent.FieldDateOnlyAfterNextDayChanged -> updateField<UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData>(intent.fieldId) {
                copy(value = intent.date, error = null)
            }

            // The observer search starts from the current selection, or from an empty list when
            // there is no template.
            Intent.FieldObserversRequiredAdd -> route(Route.ObserversSearch(state.value.template?.selectedObservers.orEmpty()))
            is Intent.FieldObserversRequiredRemove -> updateTemplate { template ->
                template.copy(selectedObservers = template.selectedObservers.filterNot { it.id == intent.employeeId })
            }

            is Intent.FieldPreparedFileClicked -> updater.find<UiSupportRequestTemplateField.UiPreparedFileFieldData>(state.value.template, intent.fieldId)
                ?.file?.let { file -> file.path?.let { path -> route(Route.OpenAttachment(path, file.mimeType.orEmpty())) } }

            is Intent.FieldSelectApiIntegrationHrClicked -> route(
                Route.EmployeeSearch(
                    fieldId = intent.fieldId,
                    value = updater.find<UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData>(state.value.template, intent.fieldId)?.value,
                )
            )

            is Intent.FieldSelectApiIntegrationHrChanged -> updateField<UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData>(intent.fieldId) {
                copy(value = intent.value, error = null)
            }
        }
    }

    // Loads the template of [theme] and builds the form from it, with the signed-in employee as
    // the initiator. A failed load leaves an error in place of the form.
    private fun loadTemplate(theme: UiSupportRequestsCatalogTheme, catalogLevels: List<UiSupportRequestsCatalogLevel>) {
        // The loading flag, theme and catalog levels are set before the request. A failed load
        // therefore still shows the chosen theme next to the error message.
        updateState {
            it.copy(isLoading = true, loadingErrorMessage = null, theme = theme, catalogLevels = catalogLevels)
        }
        launch {
            // A failure to get the employee becomes null, so the form still loads, without an
            // initiator. Only a template failure reaches onFailure.
            val result = runCatching {
                val template = updateSupportTemplateWithEmployeeInfoUseCase(getSupportTemplateUseCase(theme.id))
                val employee = runCatching { getUserEmployeeUseCase() }.getOrNull()
                template to employee
            }.onFailure {
                // runCatching also catches cancellation. ensureActive rethrows it when this
                // coroutine itself was cancelled, so a closed screen does not report a load error.
                // A cancellation raised while the job is still active is treated as a failure.
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            result.onSuccess { (template, employee) ->
                supportTemplate = template
                // Answers, service and attachments belonged to the previous template and are reset
                // only here, on success. A failed load leaves them in place while the template in
                // state becomes null.
                insertedAnswers.clear()
                selectedServiceId = null
                addedPhotoAttachments.clear()
                addedFileAttachments.clear()
                // A deeplink theme arrives with an empty name and takes the template's name here.
                // A catalog theme keeps its own name.
                val shownTheme = if (theme.name.isEmpty()) theme.copy(name = template.name) else theme
                // Attachments are required when the theme asks for them or any top-level field
                // needs one; selectAnswer can add answers' requirements later. The inventory
                // selector is hidden and its label cleared until an answer brings a service.
                updateState {
                    it.copy(
                        isLoading = false,
                        theme = shownTheme,
                        template = template.toUiTemplate(),
                        attachments = UiSupportRequestAttachments(
                            photos = emptyList(),
                            files = emptyList(),
                            required = shownTheme.isNeedAttachment || template.fields.requiredAttachmentFieldIds().isNotEmpty(),
                        ),
                        initiator = employee?.toInitiator(),
                        showObserversField = template.fields.hasObserversRequiredField(),
                        showInventorySelector = false,
                        inventoryNumberLabel = null,
                    )
                }
                // Reported with the shown theme, so a deeplink logs the template's name.
                analytics.contentReady(shownTheme.id, shownTheme.name)
            }.onFailure { error ->
                logger.e(error) { "Template ${theme.id} was not loaded" }
                // Reported with the theme as passed in, whose name is empty for a deeplink.
                analytics.contentFailed(theme.id, theme.name, error)
                val message = getString(Res.string.features_supportRequests_creation__loading_template_error)
                updateState {
                    it.copy(
                        isLoading = false,
                        template = null,
                        loadingErrorMessage = message,
                    )
                }
            }
        }
    }

    /**
     * Static UI-only fields are dropped, and fields the mapper returns null for are skipped. The
     * top-level question, if any, is appended after all fields. The description always starts
     * empty.
     */
    private fun SupportRequestTemplate.toUiTemplate() = UiSupportRequestTemplate(
        id = id,
        name = name,
        needDescription = needDescription,
        description = null,
        descriptionError = null,
        isObserversRequired = fields.hasObserversRequiredField(),
        fields = fields.withoutStaticUiOnlyFields().mapNotNull { UiSupportRequestTemplateFieldMapper(it) } +
            listOfNotNull(question?.let { UiSupportRequestTemplateQuestionMapper(it) }),
    )

    /**
     * email is filled from username. An extra phone number is required exactly when the employee's
     * phone number is null or blank.
     */
    private fun Employee.toInitiator() = UiSupportRequestInitiator(
        photoUrl = photo,
        firstName = firstName,
        lastName = lastName,
        position = position,
        username = username,
        email = username,
        phoneNumber = phoneNumber,
        additionalPhoneNumber = null,
        additionalPhoneNumberRequired = phoneNumber.isNullOrBlank(),
    )

    /**
     * Does nothing before a theme is in state.
     */
    private fun openCatalog() {
        val theme = state.value.theme ?: return
        route(Route.CatalogLevel(catalogLevels = state.value.catalogLevels, theme = theme))
    }

    /**
     * Only photos, files and a non-empty description count as input. Values typed into template
     * fields alone, or a chosen answer, let Back leave without the dialog.
     */
    private fun handleBackClick() {
        analytics.backClick(themeId(), themeName())
        val template = state.value.template
        val hasInput = addedPhotoAttachments.isNotEmpty() || addedFileAttachments.isNotEmpty() ||
            !template?.description.isNullOrEmpty()
        if (!hasInput) {
            route(Route.Back)
            return
        }
        // Leaving with something filled in asks first, since the entered data is lost.
        launch {
            // Continue closes the dialog, logs the confirmation and leaves. Cancel and dismissing
            // only close it.
            showDialog(
                DialogConfig.Empty(
                    title = getString(Res.string.features_supportRequests_creation__are_you_sure),
                    description = getString(Res.string.features_supportRequests_creation__entered_data_will_be_erased),
                    onDismissRequest = { hideDialog() },
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_supportRequests_creation__continue),
                            onClick = {
                                hideDialog()
                                analytics.backConfirmClick(themeId(), themeName())
                                route(Route.Back)
                            },
                        ),
                        DialogConfig.Button(
                            text = getString(Res.string.features_supportRequests_creation__cancel),
                            onClick = { hideDialog() },
                            isPrimary = false,
                        ),
                    ),
                )
            )
        }
    }

    // A select field takes the chosen value. A question takes the chosen answer and shows the
    // answer's own fields and follow-up question under it, replacing those of an earlier answer. A
    // multi-select checkbox toggles the value.
    private fun handleSelectOrCheckbox(fieldId: Int, value: String) {
        // Nothing happens without a loaded template, when the id matches no field, or when the
        // field is neither a select nor a checkbox.
        val template = state.value.template ?: return
        when (val field = template.fields.firstOrNull { it.id == fieldId }) {
            is UiSupportRequestTemplateField.UiSelectFieldData -> updateField<UiSupportRequestTemplateField.UiSelectFieldData>(fieldId) {
                copy(selectedValue = value, error = null)
            }

            is UiSupportRequestTemplateField.UiCheckboxFieldData -> when {
                // isMultiSelect is checked before isQuestion, so a field with both flags toggles
                // values and inserts no answer fields.
                field.isMultiSelect -> updateField<UiSupportRequestTemplateField.UiCheckboxFieldData>(fieldId) {
                    copy(checkedValues = checkedValues.toList().toggle(value).toSet(), error = null)
                }

                field.isQuestion -> selectAnswer(template, field, value)
                else -> updateField<UiSupportRequestTemplateField.UiCheckboxFieldData>(fieldId) {
                    copy(selectedValue = value, error = null)
                }
            }

            else -> Unit
        }
    }

    /**
     * The order matters. First the previous answer's insertions are removed, recursively, then the
     * new answer's fields and nested question are mapped like the top level. They go in directly
     * after the question, whose selection and error are updated in the same pass.
     */
    private fun selectAnswer(template: UiSupportRequestTemplate, question: UiSupportRequestTemplateField.UiCheckboxFieldData, value: String) {
        // Removing also drops their entries from insertedAnswers, so the required-attachment check
        // below no longer counts them.
        val removedIds = removedFieldIds(question.id)
        // The question is searched in the whole nested tree of the server template. The answer is
        // matched by comparing its numeric id as text with the selected value.
        val answer = supportTemplate?.question?.findQuestion(question.id)?.answers?.firstOrNull { it.id.toString() == value }
        val insertedFields = answer?.let {
            it.fields.withoutStaticUiOnlyFields().mapNotNull { field -> UiSupportRequestTemplateFieldMapper(field) } +
                listOfNotNull(it.question?.let { nested -> UiSupportRequestTemplateQuestionMapper(nested) })
        }.orEmpty()
        // An answer that is not found still removes the old insertions but records nothing new,
        // and no fields are inserted.
        if (answer != null) {
            insertedAnswers[question.id] = InsertedAnswerContent(
                fieldIds = insertedFields.map { it.id },
                requiredAttachmentFieldIds = answer.fields.requiredAttachmentFieldIds(),
            )
        }
        // Example: fields [A, Q, X, B], where X came from the previous answer. Removing X gives
        // [A, Q, B], so Q is at index 1, and new fields Y and Z give [A, Q', Y, Z, B]. The index
        // is taken after filtering, so the removals cannot shift it.
        val remaining = template.fields.filterNot { it.id in removedIds }
        val questionIndex = remaining.indexOfFirst { it.id == question.id }
        val fields = remaining.toMutableList().apply {
            set(questionIndex, question.copy(selectedValue = value, error = null))
            addAll(questionIndex + 1, insertedFields)
        }
        // An answer without a service keeps the previous service id, so once shown the inventory
        // selector stays visible.
        selectedServiceId = answer?.serviceId ?: selectedServiceId
        // Required attachments are recomputed from the theme, the server template's top-level
        // fields and every answer still recorded. Removed answers therefore stop requiring them.
        updateState {
            it.copy(
                template = template.copy(fields = fields),
                showInventorySelector = selectedServiceId != null,
                attachments = it.attachments?.copy(
                    required = (state.value.theme?.isNeedAttachment == true) ||
                        supportTemplate?.fields?.requiredAttachmentFieldIds().orEmpty().isNotEmpty() ||
                        insertedAnswers.values.any { content -> content.requiredAttachmentFieldIds.isNotEmpty() },
                ),
            )
        }
    }

    // The ids of everything inserted under a question, nested questions' insertions included.
    private fun removedFieldIds(questionId: Int): List<Int> {
        // Each entry is removed while walking, so it is consumed only once. The recursion follows
        // inserted ids that are themselves questions with recorded answers. Example: Q1 inserted
        // [5, 6], and question 6 inserted [7]; removing Q1 yields [5, 6, 7].
        val inserted = insertedAnswers.remove(questionId) ?: return emptyList()
        return inserted.fieldIds + inserted.fieldIds.flatMap { removedFieldIds(it) }
    }

    /**
     * Depth-first search: the node itself, then each answer's nested question in order. Returns
     * null when no question in the tree has the id.
     */
    private fun SupportRequestTemplate.Question.findQuestion(id: Int): SupportRequestTemplate.Question? {
        if (this.id == id) return this
        return answers.firstNotNullOfOrNull { it.question?.findQuestion(id) }
    }

    private suspend fun processAddedPhotos(photos: List<String>) {
        // A photo whose size is unknown counts as too large, and one such photo rejects the batch.
        val hasInvalidPhoto = photos.any { photo -> (fileInfoPlatform.getFileSize(photo) ?: Long.MAX_VALUE) > MAX_ATTACHMENT_SIZE }
        if (hasInvalidPhoto) {
            showErrorDialog(getString(Res.string.features_supportRequests_creation__file_has_not_been_added))
            return
        }
        // Photos are not checked for duplicates, unlike files.
        addedPhotoAttachments.addAll(photos)
        analytics.attachmentsAdded(themeId(), themeName())
        publishAttachments()
    }

    private suspend fun processAddedFile(uri: String) {
        // A result that is not internal file info is refused with the same message as a file of
        // unknown size or one above the limit.
        val file = getInternalAttachmentFileInfoUseCase(uri) as? AttachmentFileInfo.InternalAttachmentFileInfo
        if (file == null || (file.size ?: Long.MAX_VALUE) > MAX_ATTACHMENT_SIZE) {
            showErrorDialog(getString(Res.string.features_supportRequests_creation__file_has_not_been_added))
            return
        }
        // Duplicates are found by uri alone.
        if (addedFileAttachments.any { it.uri == file.uri }) {
            showErrorDialog(getString(Res.string.features_supportRequests_creation__file_already_in_list))
            return
        }
        addedFileAttachments.add(file)
        analytics.attachmentsAdded(themeId(), themeName())
        publishAttachments()
    }

    /**
     * Republishes copies of both private lists and clears any attachment error. Before a template
     * has loaded, attachments is null and nothing changes.
     */
    private fun publishAttachments() {
        updateState {
            it.copy(
                attachments = it.attachments?.copy(
                    photos = addedPhotoAttachments.toList(),
                    files = addedFileAttachments.map { file -> AttachmentInternalUiMapper(file) },
                    error = null,
                )
            )
        }
    }

    /**
     * Returns silently before the server template has loaded. The create click is logged before
     * validation, so invalid attempts count too.
     */
    private fun handleCreate() {
        val supportTemplate = supportTemplate ?: return
        analytics.createClick(themeId(), themeName())
        launch {
            // The template and initiator are read once from this snapshot; the attachments are
            // read from the live lists.
            val current = state.value
            val validation = validator.validate(
                input = SupportRequestCreationValidationInput(
                    template = current.template,
                    isObserversRequired = current.template?.isObserversRequired == true,
                    attachmentsRequired = current.attachments?.required == true,
                    hasAttachments = addedPhotoAttachments.isNotEmpty() || addedFileAttachments.isNotEmpty(),
                    descriptionMaxSymbols = DESCRIPTION_MAX_SYMBOLS,
                    additionalPhoneNumberRequired = current.initiator?.additionalPhoneNumberRequired == true,
                    additionalPhoneNumber = current.initiator?.additionalPhoneNumber,
                ),
                messages = SupportRequestCreationValidationMessages(
                    requiredField = getString(Res.string.features_supportRequests_creation__required_field),
                    requiredFields = getString(Res.string.features_supportRequests_creation__required_fields),
                    dateRangeInvalid = getString(Res.string.features_supportRequests_creation__date_range_invalid),
                    numberInputContainsNonDigit = getString(Res.string.features_supportRequests_creation__number_input_contains_nondigit),
                    charactersExceeded = getString(Res.string.features_supportRequests_creation__characters_exceeded),
                    addAttachmentsAction = getString(Res.string.features_supportRequests_creation__add_attachments_action),
                    initiatorPhoneRequired = getString(Res.string.features_supportRequests_creation__initiator_phone_required),
                ),
            )
            // The validator returns the template with field errors set, plus attachment and
            // initiator errors. They are written to the state and nothing is sent.
            if (validation.hasErrors) {
                updateState {
                    it.copy(
                        template = validation.template,
                        attachments = it.attachments?.copy(error = validation.attachmentsError),
                        initiator = it.initiator?.copy(error = validation.initiatorError),
                    )
                }
                return@launch
            }
            // Both flags are cleared after the call, whether it succeeds or fails.
            updateState { it.copy(isUploadingAttachments = true, isLoading = true) }
            val template = current.template
            // The payload combines the server template with the edited UI template and its
            // observers. phoneNumbers sends the additional number if there is one, otherwise the
            // profile phone, otherwise an empty string.
            val result = runCatching {
                createSupportRequestUseCase(
                    supportRequestCreation = payloadBuilder.buildSupportRequestCreation(
                        supportTemplate = supportTemplate,
                        uiTemplate = template,
                        effectiveTemplateId = supportTemplate.id,
                        observers = template?.selectedObservers,
                        contact = null,
                    ),
                    photos = addedPhotoAttachments.toList(),
                    supportRequestAttachments = addedFileAttachments.map { file ->
                        SupportRequestAttachment(name = file.fileName, uri = file.uri, mimeType = file.mimeType)
                    },
                    phoneNumbers = current.initiator?.additionalPhoneNumber ?: current.initiator?.phoneNumber.orEmpty(),
                )
            }.onFailure {
                // Same cancellation rule as in loadTemplate.
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            updateState { it.copy(isUploadingAttachments = false, isLoading = false) }
            // The success dialog leaves the screen whether it is confirmed or dismissed.
            result.onSuccess { requestId ->
                analytics.supportRequestCreated(themeId(), themeName(), requestId)
                showDialog(
                    DialogConfig.Success(
                        title = getString(Res.string.features_supportRequests_creation__success_message),
                        onDismissRequest = {
                            hideDialog()
                            route(Route.Back)
                        },
                        buttons = listOf(
                            DialogConfig.Button(
                                text = getString(Res.string.features_supportRequests_creation__ok),
                                onClick = {
                                    hideDialog()
                                    route(Route.Back)
                                },
                            )
                        ),
                    )
                )
            }.onFailure { error ->
                logger.e(error) { "Support request was not created" }
                analytics.supportRequestFailed(themeId(), themeName(), error)
                // A throwable that is not an Exception is wrapped, since the error handler takes
                // an Exception.
                errorHandler.invoke(error as? Exception ?: Exception(error)).showErrorDialog()
            }
        }
    }

    /**
     * Shows a plain message as error data with only a title set.
     */
    private fun showErrorDialog(message: String) {
        ErrorData(title = message).showErrorDialog()
    }

    /**
     * Does nothing while there is no template, since transform only runs on a non-null one.
     */
    private fun updateTemplate(transform: (UiSupportRequestTemplate) -> UiSupportRequestTemplate) {
        updateState { state -> state.copy(template = state.template?.let(transform)) }
    }

    /**
     * transform gets the field as T and returns its replacement. updater.update puts it into the
     * template at fieldId.
     */
    private inline fun <reified T : UiSupportRequestTemplateField> updateField(fieldId: Int, noinline transform: T.() -> UiSupportRequestTemplateField) {
        updateState { state -> state.copy(template = updater.update(state.template, fieldId, transform)) }
    }

    /**
     * Removes the value when present, appends it otherwise: [a, b] toggled with b gives [a], then
     * toggled with c gives [a, c].
     */
    private fun List<String>.toggle(value: String): List<String> = if (value in this) this - value else this + value

    /**
     * Both are null before a theme is set, and the analytics calls then receive null.
     */
    private fun themeId(): Int? = state.value.theme?.id

    private fun themeName(): String? = state.value.theme?.name
}
