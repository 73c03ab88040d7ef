/*
 * Drives the screen that creates a write-off document. On first start it builds a default document
 * named from a localized label and the current date-time, decides from the user's role whether the
 * type field is shown, and loads types and reasons. Each user intent edits a working copy of the
 * document and rebuilds the UI state through State.update, which maps the domain lists to UI
 * models. Create validates the name and type, calls the create use case and routes to the document
 * detail on success. Load or create failures put the screen into the Error state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create

import androidx.compose.runtime.toMutableStateList
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_off
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.permission.WriteOffPermissions
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CreateWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffReasonsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffTypesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.WriteOffCreateComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.WriteOffCreateComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.WriteOffCreateComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.WriteOffCreateComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.model.WriteOffCreateData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffReason
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.mapper.UiWriteOffDocumentMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.mapper.UiWriteOffDocumentTypeMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.mapper.UiWriteOffReasonMapper

/**
 * Reaches the MVI base only through handleIntent, updateState, route and postMessage. All of the
 * document and list state lives in the private fields below, and the fields are changed from
 * coroutines started with launch.
 */
class DefaultWriteOffCreateComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute
), WriteOffCreateComponent {

    /**
     * Resolved from the global Koin context, while the dependencies below are resolved from the
     * component's scope.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    private val userInfoStorage: UserInfoStorage by scope.inject()

    private val getWriteOffTypesUseCase: GetWriteOffTypesUseCase by scope.inject()

    private val getWriteOffReasonsUseCase: GetWriteOffReasonsUseCase by scope.inject()

    private val createWriteOffUseCase: CreateWriteOffUseCase by scope.inject()

    private val writeOffPermissions: WriteOffPermissions by scope.inject()

    private val logger = Logger.withTag(this::class.simpleName ?: "")

    /**
     * The document built in onStart. currentDocument starts as a copy of it, and every intent
     * replaces currentDocument with a new copy, so both documents are only swapped and never
     * edited in place.
     */
    private var originalDocument: WriteOffDocument? = null
    private var currentDocument: WriteOffDocument? = null

    /**
     * Cached lists. On Retry, a non-empty cache skips the request.
     */
    private var types: List<WriteOffDocumentType> = listOf()
    private var reasons: List<WriteOffReason> = listOf()
    /**
     * Stays null until onStart reads the role, and a null value still allows a type load. The
     * non-null assertion in loadTypesAndReasons depends on onStart assigning this first.
     */
    private var showTypeField: Boolean? = null

    /**
     * Set from permissions after types are loaded. When true, the first type is chosen
     * automatically.
     */
    private var typeSectionDisabled: Boolean = false

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        // Runs once, so a lifecycle restart does not rebuild the document and discard the user's
        // edits.
        lifecycle.doOnStart(isOneTime = true) { onStart() }
    }

    private fun onStart() {
        launch {
            // Retry also comes through here, so the document and its name are rebuilt and any
            // earlier selections are dropped, while the cached types and reasons are kept.
            originalDocument = WriteOffDocument(
                name = "${getString(Res.string.features_write_off__write_off)} ${
                    LocalDateTime.now()
                        .format(LocalDateTimeFormat.dd_MM_yy_hh_mm)
                }"
            )

            currentDocument = originalDocument?.copy()

            // A missing user or role gives false, so only the directors group sees and must fill
            // the type field.
            showTypeField = userInfoStorage.get()?.role?.isDirectorsGroup() ?: false

            loadTypesAndReasons()
        }
    }

    private suspend fun loadTypesAndReasons() {
        updateState { it.copy(documentData = WriteOffCreateData.Loading) }

        // Three cases. If types are needed and not cached, they are fetched. If they are cached,
        // only the permission check runs again. If the field is hidden, nothing is done. A failed
        // type fetch does not fail the screen: it only hides the type field.
        if (showTypeField != false && types.isEmpty()) {
            runLoggedCatching { getWriteOffTypesUseCase.invoke() }
                .onFailure {
                    showTypeField = false
                }.onSuccess {
                    this.types = it
                    checkFiveWriteOffTypesDisabled()
                }
        } else if (showTypeField != false) {
            checkFiveWriteOffTypesDisabled()
        }

        // Once reasons are non-empty, the request is skipped, but the final state update still
        // runs, so documentData does not stay Loading.
        runLoggedCatching {
            if (reasons.isEmpty()) this.reasons = getWriteOffReasonsUseCase.invoke()
        }.onFailure {
            // Only a failed reasons request makes the whole screen show the Error state.
            updateState { it.copy(documentData = WriteOffCreateData.Error) }
        }.onSuccess {
            updateState {
                // Both non-null assertions rely on onStart assigning currentDocument and
                // showTypeField before calling this method.
                it.update(
                    document = currentDocument!!,
                    types = types,
                    reasons = reasons,
                    showTypeField = showTypeField!!,
                    typeSectionDisabled = typeSectionDisabled
                )
            }
        }
    }

    // Logs the failure and rethrows if the coroutine has been cancelled in the meantime
    private suspend inline fun <T> runLoggedCatching(block: () -> T): Result<T> =
        try {
            // Being inline lets block call suspend functions, such as the use cases, from the
            // caller's coroutine.
            Result.success(block())
        } catch (e: Throwable) {
            Logger.e("", e)
            // If the coroutine really was cancelled, ensureActive throws and the cancellation
            // keeps propagating. A CancellationException from a context that is still active is
            // turned into an ordinary failure instead.
            if (e is CancellationException) coroutineContext.ensureActive()
            Result.failure(e)
        }

    /**
     * If permissions disable the section, the first type is selected for the user. For example,
     * with types [A, B], A is chosen, so the check in check() passes even though the user cannot
     * pick a type.
     */
    private fun checkFiveWriteOffTypesDisabled() {
        typeSectionDisabled = writeOffPermissions.isWriteOffTypesDisabled()

        if (typeSectionDisabled) {
            types.firstOrNull()?.let { handleTypeSelected(it.type) }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.NameChanged -> handleNameChanged(intent.name)
            is Intent.ReasonSelected -> handleReasonSelected(intent.reason)
            Intent.BackClick -> route(Route.Back)
            Intent.Create -> handleCreate()
            is Intent.TypeSelected -> handleTypeSelected(intent.type)
            is Intent.TypeFieldErrorChanged -> handleTypeErrorChanged(intent.error)
            is Intent.NameFieldErrorChanged -> handleNameErrorChanged(intent.error)
            // Restarts the full load, including the Loading state and a new document name.
            Intent.Retry -> onStart()
        }
    }

    private fun handleTypeSelected(type: WriteOffType) {
        // A type that is not in the loaded list is ignored, and the state is left unchanged.
        types.find { it.type == type }?.let {
            currentDocument = currentDocument?.copy(writeOffDocumentType = it)
            updateState { state ->
                state.update(
                    document = currentDocument!!,
                    types = types,
                    reasons = reasons,
                    showTypeField = showTypeField == true,
                    typeSectionDisabled = typeSectionDisabled
                )
            }
        }
    }

    private fun handleTypeErrorChanged(error: Boolean) {
        updateState { state -> state.typeErrorChange(error) }
    }

    private fun handleReasonSelected(reason: UiWriteOffReason) {
        // Matches by code because the UI reason is a separate model, and stores the domain reason
        // from the cache.
        reasons.find { it.code == reason.code }?.let {
            currentDocument = currentDocument?.copy(reason = it)
            updateState { state ->
                state.update(
                    document = currentDocument!!,
                    types = types,
                    reasons = reasons,
                    showTypeField = showTypeField == true,
                    typeSectionDisabled = typeSectionDisabled
                )
            }
        }
    }

    private fun handleNameErrorChanged(error: Boolean) {
        updateState { state -> state.nameErrorChange(error) }
    }

    private fun handleNameChanged(name: String) {
        currentDocument = currentDocument?.copy(name = name)
        updateState { state ->
            state.update(
                document = currentDocument!!,
                types = types,
                reasons = reasons,
                showTypeField = showTypeField == true,
                typeSectionDisabled = typeSectionDisabled
            )
        }
    }

    private fun handleCreate() {
        if (check()) createWriteOffDocument()
    }

    private fun check(): Boolean {
        // The type is required only when the field is shown. The name fails if it is null, empty
        // or longer than 42 characters, so a 43-character name is rejected and a 42-character one
        // passes.
        val typeError = showTypeField == true && currentDocument?.writeOffDocumentType == null
        val nameError =
            currentDocument?.name.run { isNullOrEmpty() || length > 42 }

        if (typeError || nameError) {
            // Both flags are written every time, so a field that has become valid has its error
            // flag cleared at the same time as the other field's flag is set.
            updateState { it.typeErrorChange(typeError) }
            updateState { it.nameErrorChange(nameError) }

            return false
        } else {
            return true
        }
    }

    private fun createWriteOffDocument() {
        val originalName = originalDocument?.name
        val newName = currentDocument?.name

        launch {
            runLoggedCatching {
                // The Loading state is set inside the guarded block, so a failure always replaces
                // it with Error.
                updateState { it.copy(documentData = WriteOffCreateData.Loading) }
                // A null currentDocument yields a success with null, and that leads to a route
                // with id 0 and no type code.
                currentDocument?.let { createWriteOffUseCase.invoke(it) }
            }.onFailure {
                // The snackbar is shown only when the exception has a message. The Error state is
                // set in either case.
                it.message?.let { message ->
                    postMessage(SnackbarMessage(message, type = AuraMessageType.Error))
                }
                updateState { it.copy(documentData = WriteOffCreateData.Error) }
            }.onSuccess {
                // Falls back to id 0 when the use case returns null.
                route(Route.DocumentDetail(it?.id ?: 0, it?.writeOffDocumentType?.type?.code))
            }
        }
    }

    /**
     * Runs the base class handling first, then adds a debug log line.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d(throwable) { "Coroutine exception" }
    }

    /**
     * Rebuilds the UI model from the domain data on every call, turning the lists into Compose
     * snapshot lists. Every caller here leaves loadingError at false, so these calls always
     * produce Success.
     */
    private fun State.update(
        document: WriteOffDocument,
        types: List<WriteOffDocumentType>,
        reasons: List<WriteOffReason>,
        showTypeField: Boolean,
        typeSectionDisabled: Boolean,
        loadingError: Boolean = false
    ): State {
        val updatedUi = when {
            loadingError -> WriteOffCreateData.Error

            else -> {
                val updatedDocument = UiWriteOffDocumentMapper(document)
                val updatedTypes = types.map { UiWriteOffDocumentTypeMapper(it) }.toMutableStateList()
                val updatedReasons = reasons.map { UiWriteOffReasonMapper(it) }.toMutableStateList()

                WriteOffCreateData.Success(
                    document = updatedDocument,
                    types = updatedTypes,
                    reasons = updatedReasons,
                    showTypeField = showTypeField,
                    typeSectionDisabled = typeSectionDisabled,
                    loadingError = loadingError,
                )
            }
        }
        return copy(documentData = updatedUi)
    }

    private fun State.typeErrorChange(typeFieldError: Boolean): State {
        // Outside the Success state the screen becomes Error. For example, pressing Create with
        // invalid input while documentData is still Loading switches the screen to Error.
        val uiState = (documentData as? WriteOffCreateData.Success)?.copy(
            typeFieldError = typeFieldError
        ) ?: WriteOffCreateData.Error
        return copy(documentData = uiState)
    }

    private fun State.nameErrorChange(nameFieldError: Boolean): State {
        // Same rule as typeErrorChange: the name error flag is set only on a Success state, and
        // any other state becomes Error.
        val uiState = (documentData as? WriteOffCreateData.Success)?.copy(
            nameFieldError = nameFieldError
        ) ?: WriteOffCreateData.Error
        return copy(documentData = uiState)
    }

}
