/*
 * Drives the screen for creating a write-off document. On the first start it builds a default
 * document named with a localized label and the current time, reads the user's role to decide
 * whether the type field is shown, then loads types and reasons and publishes a Success state.
 * Each edit intent replaces the working copy `currentDocument` and rebuilds the whole state
 * through `update`. Create runs validation first, then calls the creation use case and routes to
 * the new document's detail screen. The mutable fields below are shared by all these paths, and
 * `onStart` must fill them before any handler rebuilds state.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create

import androidx.compose.runtime.toMutableStateList

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__write_off

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.launch
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.errorHandler.toErrorData
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.permission.WriteOffPermissions
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.CreateWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffReasonsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffTypesUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.model.WriteOffCreateData
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.mapper.toUiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.mapper.toUiWriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.mapper.toUiWriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason

internal class DefaultWriteOffCreateComponent(
    componentContext: ComponentContext,
    onRoute: (WriteOffCreateComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<WriteOffCreateComponent.Intent, WriteOffCreateComponent.State, WriteOffCreateComponent.Effect, WriteOffCreateComponent.Route>(
    componentContext,
    WriteOffCreateComponent.State(),
    onRoute,
), WriteOffCreateComponent {

    /**
     * Each dependency is resolved lazily from the component's scope on first access.
     */
    private val userInfoStorage: UserInfoStorage by scope.inject()
    private val getWriteOffTypesUseCase: GetWriteOffTypesUseCase by scope.inject()
    private val getWriteOffReasonsUseCase: GetWriteOffReasonsUseCase by scope.inject()
    private val createWriteOffUseCase: CreateWriteOffUseCase by scope.inject()
    private val writeOffPermissions: WriteOffPermissions by scope.inject()
    private val taskManagerErrorHandler: TaskManagerErrorHandler by scope.inject()
    /**
     * Tagged with the class's simple name and used only by `onException`; the other log calls go
     * through the untagged global `Logger`.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Caches filled once per component; an empty list means "not loaded yet", so Retry reuses
     * whatever was already fetched.
     */
    private var types: List<WriteOffDocumentType> = listOf()
    private var reasons: List<WriteOffReason> = listOf()

    /**
     * The freshly built default document; `currentDocument` starts as a copy of it and receives
     * every edit.
     */
    private var originalDocument: WriteOffDocument? = null
    private var currentDocument: WriteOffDocument? = null
    /**
     * Null until `onStart` reads the user info; loading treats null like true (`!= false`), while
     * the edit handlers treat it as hidden (`== true`).
     */
    private var showTypeField: Boolean? = null
    private var typeSectionDisabled: Boolean = false

    init {
        // With `isOneTime = true` this runs only on the first start, so returning to the screen
        // keeps the user's edits; Retry calls `onStart` directly instead.
        this.lifecycle.doOnStart(isOneTime = true, ::onStart)
    }

    private fun onStart() {
        launch {
            // The name is the localized write-off label, a space, then the current time in the
            // `dd_MM_yy_hh_mm` pattern; Retry rebuilds it and so discards earlier edits.
            originalDocument = WriteOffDocument(
                name =
                    "${getString(resource = Res.string.features_write_off_v2__write_off)} ${
                        LocalDateTime.now()
                            .format(LocalDateTimeFormat.dd_MM_yy_hh_mm)
                    }",
            )

            currentDocument = originalDocument?.copy()
            val userInfo = userInfoStorage.get()
            // True only when the stored role is in the directors group; missing user info or a
            // missing role gives false.
            showTypeField = userInfo?.role?.isDirectorsGroup() ?: false

            loadTypesAndReasons()
        }
    }

    private suspend fun loadTypesAndReasons() {
        // Loading is shown before any fetch, so a retry from the Error state visibly restarts.
        updateState {
            it.copy(
                documentData = WriteOffCreateData.Loading,
            )
        }

        // Types are fetched only when the field may be shown and nothing is cached; with a cached
        // list only the permission check is repeated.
        if (showTypeField != false && types.isEmpty()) {
            kotlin.runCatching {
                getWriteOffTypesUseCase()
            }.onFailure {
                Logger.e("", it)
                // `ensureActive` throws if this coroutine is itself cancelled, so a real
                // cancellation is not swallowed; otherwise the failure is handled like any other
                // error.
                if (it is CancellationException) currentCoroutineContext().ensureActive()
                // A failed type load hides the type field instead of failing the screen, so the
                // user can still create a document without a type.
                showTypeField = false
            }.onSuccess {
                types = it
                checkFiveWriteOffTypesDisabled()
            }
        } else if (showTypeField != false) {
            checkFiveWriteOffTypesDisabled()
        }

        run {
            kotlin.runCatching {
                // Reasons are required: a failure here makes the whole screen Error, and Retry
                // starts loading again.
                if (reasons.isEmpty()) reasons = getWriteOffReasonsUseCase()
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }.onFailure {
                updateState {
                    it.copy(
                        documentData = WriteOffCreateData.Error,
                    )
                }
            }
                .onSuccess {
                    // Both `!!` values were set in `onStart` before this call, so they are
                    // non-null here; this step runs even when reasons came from the cache.
                    updateState {
                        update(
                            state = it,
                            document = currentDocument!!,
                            types = types,
                            reasons = reasons,
                            showTypeField = showTypeField!!,
                            typeSectionDisabled = typeSectionDisabled,
                        )
                    }
                }
        }
    }

    /**
     * When the permission disables type choice, the first loaded type is selected automatically.
     * Because `handleTypeSelected` publishes a Success state at once, that state may hold an empty
     * reason list until the reasons step replaces it.
     */
    private fun checkFiveWriteOffTypesDisabled() {
        typeSectionDisabled = writeOffPermissions.isWriteOffTypesDisabled
        if (typeSectionDisabled) {
            types.firstOrNull()?.let { handleTypeSelected(it.type) }
        }
    }

    override fun handleIntent(intent: WriteOffCreateComponent.Intent) {
        when (intent) {
            WriteOffCreateComponent.Intent.BackClick -> {
                route(WriteOffCreateComponent.Route.Back)
            }

            WriteOffCreateComponent.Intent.Create -> handleCreate()
            // Retry reruns the full start sequence: a new default document, a fresh role check and
            // a reload that skips cached lists.
            WriteOffCreateComponent.Intent.Retry -> onStart()
            is WriteOffCreateComponent.Intent.NameChanged -> handleNameChanged(intent.name)
            is WriteOffCreateComponent.Intent.NameFieldErrorChanged -> handleNameErrorChanged(
                intent.error,
            )

            is WriteOffCreateComponent.Intent.ReasonSelected -> {
                handleReasonSelected(intent.reason)
            }

            is WriteOffCreateComponent.Intent.TypeFieldErrorChanged -> handleTypeErrorChanged(
                intent.error,
            )

            is WriteOffCreateComponent.Intent.TypeSelected -> handleTypeSelected(intent.type)
        }
    }

    /**
     * A type that is not in the loaded list is ignored and the state stays unchanged.
     */
    private fun handleTypeSelected(type: WriteOffType) {
        types.find { it.type == type }?.let {
            currentDocument = currentDocument?.copy(writeOffDocumentType = it)
            updateState {
                update(
                    state = it,
                    document = currentDocument!!,
                    types = types,
                    reasons = reasons,
                    showTypeField = showTypeField == true,
                    typeSectionDisabled = typeSectionDisabled,
                )
            }
        }
    }

    private fun handleTypeErrorChanged(error: Boolean) {
        updateState { it.typeErrorChange(typeFieldError = error) }
    }

    private fun handleReasonSelected(reason: UiWriteOffReason) {
        // The UI reason is matched back to its domain reason by `code`; an unknown code is
        // ignored.
        reasons.find { it.code == reason.code }?.let {
            currentDocument = currentDocument?.copy(reason = it)
            updateState {
                update(
                    state = it,
                    document = currentDocument!!,
                    types = types,
                    reasons = reasons,
                    showTypeField = showTypeField == true,
                    typeSectionDisabled = typeSectionDisabled,
                )
            }
        }
    }

    private fun handleNameErrorChanged(error: Boolean) {
        updateState { it.nameErrorChange(error) }
    }

    private fun handleNameChanged(name: String) {
        // The name is stored as typed; length and emptiness are checked only on Create.
        currentDocument = currentDocument?.copy(name = name)
        updateState {
             update(
                state = it,
                document = currentDocument!!,
                types = types,
                reasons = reasons,
                showTypeField = showTypeField == true,
                typeSectionDisabled = typeSectionDisabled,
            )
        }
    }

    private fun handleCreate() {
        if (check()) {
            createWriteOffDocument()
        }
    }

    private fun check(): Boolean {
        // A type is required only when the field is shown. A name fails when it is null, empty or
        // longer than 42 characters: 42 characters pass and 43 fail.
        val typeError = showTypeField == true && currentDocument?.writeOffDocumentType == null
        val nameError =
            currentDocument?.name.isNullOrEmpty() || currentDocument?.name!!.length > 42

        // Both flags are written on failure, so a field that is now valid has its old error
        // cleared. If the state is not Success, either helper turns it into Error.
        if (typeError || nameError) {
            updateState { it.typeErrorChange(typeError) }
            updateState { it.nameErrorChange(nameError) }
            return false
        }

        return true
    }

    private fun createWriteOffDocument() {
        launch {
            runCatching {
                // Loading is set inside `runCatching`, so it is replaced by Error if creation
                // throws.
                updateState { it.copy(documentData = WriteOffCreateData.Loading) }
                // A null `currentDocument` skips the call and yields null, which reaches
                // `onSuccess` and routes with id 0 and no type code.
                currentDocument?.let { createWriteOffUseCase(it) }
            }
                .onFailure { exc ->
                    Logger.e("", exc)
                    if (exc is CancellationException) currentCoroutineContext().ensureActive()
                    // The error is passed through the shared handler; a snackbar appears only when
                    // the resolved error carries a description.
                    val handledException = taskManagerErrorHandler.resolve(exc.asException())
                    handledException.toErrorData().description?.let { text ->
                        showSnackbar(
                            SnackbarProperties(
                                type = SnackbarProperties.Type.ERROR,
                                description = text,
                            ),
                        )
                    }
                    // The screen drops to Error; Retry then reloads the form with a fresh default
                    // document.
                    updateState { it.copy(documentData = WriteOffCreateData.Error) }
                }
                .onSuccess { writeOff ->
                    route(
                        WriteOffCreateComponent.Route.DocumentDetail(
                            documentId = writeOff?.id ?: 0,
                            typeCode = writeOff?.writeOffDocumentType?.type?.code,
                        ),
                    )
                }
        }
    }

    // helpers
    private fun update(
        state: WriteOffCreateComponent.State,
        document: WriteOffDocument,
        types: List<WriteOffDocumentType>,
        reasons: List<WriteOffReason>,
        showTypeField: Boolean,
        typeSectionDisabled: Boolean,
        loadingError: Boolean = false,
    ): WriteOffCreateComponent.State {
        // Every caller leaves `loadingError` false, so this builds a Success state from the
        // current document and lists; passing true would give Error instead.
        return state.copy(
            documentData = if (loadingError) {
                WriteOffCreateData.Error
            } else {
                // The lists are mapped to UI models and wrapped in new snapshot-state lists on
                // every call, so each edit replaces them completely.
                WriteOffCreateData.Success(
                    document = document.toUiWriteOffDocument(),
                    types = types.map { it.toUiWriteOffDocumentType() }
                        .toMutableStateList(),
                    reasons = reasons.map { it.toUiWriteOffReason() }.toMutableStateList(),
                    showTypeField = showTypeField,
                    typeSectionDisabled = typeSectionDisabled,
                    loadingError = loadingError,
                )
            },
        )
    }

    private fun WriteOffCreateComponent.State.typeErrorChange(
        typeFieldError: Boolean,
    ): WriteOffCreateComponent.State {
        // A Success state gets only its flag changed; a Loading or Error state becomes Error.
        val currentDocumentData = this.documentData as? WriteOffCreateData.Success
        return this.copy(
            documentData =
                currentDocumentData?.copy(typeFieldError = typeFieldError)
                    ?: WriteOffCreateData.Error,
        )
    }

    private fun WriteOffCreateComponent.State.nameErrorChange(
        nameFieldError: Boolean,
    ): WriteOffCreateComponent.State {
        val currentDocumentData = this.documentData as? WriteOffCreateData.Success
        return this.copy(
            documentData =
                currentDocumentData?.copy(nameFieldError = nameFieldError)
                    ?: WriteOffCreateData.Error,
        )
    }

    /**
     * Reported exceptions are only logged at debug level with the tagged logger, and the state is
     * left unchanged.
     */
    override fun onException(exception: Exception) {
        logger.d("Coroutine exception", exception)
    }
}
