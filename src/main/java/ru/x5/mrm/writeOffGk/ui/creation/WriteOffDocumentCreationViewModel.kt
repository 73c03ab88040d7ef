/*
 * Drives the write-off document creation screen. UI events come in through handleUIEvent and
 * change either a working copy of the document or the validation flags. The results go out as UI
 * state built by the state manager, as route events or as analytics events. Loading and creation
 * both run inside launchWithGKError. When either hits an auth error, it stores itself in
 * afterAuthGkSuccess and routes to the auth screen, and the GkAuthSuccess event later replays it.
 */
package ru.x5.mrm.writeOffGk.ui.creation

import java.time.LocalDateTime
import org.koin.core.component.get
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocument
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffReason
import ru.x5.mrm.writeOffGk.domain.model.WriteOffType
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.creation.model.WriteOffDocumentCreationRouteEvent
import ru.x5.mrm.writeOffGk.ui.creation.model.WriteOffDocumentCreationUIEvent
import ru.x5.mrm.writeOffGk.ui.creation.model.WriteOffDocumentCreationUIState

/**
 * Upper bound used by check(): a name of 42 characters passes, and one of 43 raises the name
 * error.
 */
private const val NAME_MAX_SYMBOLS = 42

internal class WriteOffDocumentCreationViewModel :
    BaseScreenViewModel<WriteOffDocumentCreationUIEvent, WriteOffDocumentCreationUIState,
            WriteOffDocumentCreationRouteEvent, WriteOffDocumentCreationStateManager>(
        "DOCUMENT_CREATION"
    ),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.WRITE_OFF_GK) {

    private val interactor = scope.get<WriteOffGkInteractor>()
    private val userProvider = get<UserProvider>()

    /**
     * Baseline that the back button and the name-change analytics compare against. Its name is the
     * localized write-off text followed by the current date and time. currentDocument starts as a
     * copy of it and is replaced on each field edit.
     */
    private var originalDocument = WriteOffDocument(
        name = stateManager.writeOff + " ${LocalDateTime.now().format(DateTimePattern.DD_MM_YY_HH_MM)}"
    )
    private var currentDocument = originalDocument.copy()
    /**
     * Cached lookup lists. loadTypesAndReasons fetches each list only while it is empty, so a
     * retry after a partial failure skips what already loaded.
     */
    private var types: List<WriteOffDocumentType> = listOf()
    private var reasons: List<WriteOffReason> = listOf()
    /**
     * The step to repeat after a successful auth, set by whichever network call last hit an auth
     * error. It stays set after it is invoked.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * The type field is shown only for roles in the directors group. A missing role gives false,
     * and a 403 while loading types also turns the field off.
     */
    private var showTypeField: Boolean = userProvider.getRole()?.isDirectorsGroup() ?: false

    override fun handleUIEvent(event: WriteOffDocumentCreationUIEvent) {
        when (event) {
            is WriteOffDocumentCreationUIEvent.BackClick -> handleBackClick()
            is WriteOffDocumentCreationUIEvent.Init -> handleInit()
            is WriteOffDocumentCreationUIEvent.Create -> handleCreate()
            is WriteOffDocumentCreationUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is WriteOffDocumentCreationUIEvent.Retry -> handleRetry()
            is WriteOffDocumentCreationUIEvent.TypeSelected -> handleTypeSelected(event)
            is WriteOffDocumentCreationUIEvent.ReasonSelected -> handleReasonSelected(event)
            is WriteOffDocumentCreationUIEvent.NameChanged -> handleNameChanged(event)
            is WriteOffDocumentCreationUIEvent.TypeFieldErrorChanged -> handleTypeErrorChanged(
                event
            )
            is WriteOffDocumentCreationUIEvent.NameFieldErrorChanged -> handleNameErrorChanged(
                event
            )
        }
    }

    /**
     * Compares the two documents with equals. When the working copy differs, a dialog asks first,
     * and only its positive button logs the exit event and goes back.
     */
    private fun handleBackClick() = if (currentDocument != originalDocument) {
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.quitWithoutSave,
                message = stateManager.allChangesWillBeDiscarded,
                positiveButtonText = stateManager.confirmQuit,
                positiveButtonCallback = {
                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentCreationEvent.EXIT_WITHOUT_SAVE.eventName)
                    postRouteEvent(WriteOffDocumentCreationRouteEvent.Back)
                },
                negativeButtonText = stateManager.cancel
            )
        )
    } else {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentCreationEvent.EXIT_WITHOUT_SAVE.eventName)
        postRouteEvent(WriteOffDocumentCreationRouteEvent.Back)
    }

    private fun handleInit() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentCreationEvent.OPEN_SCREEN.eventName)
        loadTypesAndReasons()
    }

    /**
     * Also serves as the retry action and as the post-auth step. The caches keep repeated calls
     * from refetching lists that already loaded.
     */
    private fun loadTypesAndReasons() {
        // On a general error, the screen is shown with loadingError set and the current caches.
        // The handler is then rethrown with this method attached as its action.
        launchWithGKError(
            onError = { handler ->
                postUiState(
                    stateManager.update(
                        document = currentDocument,
                        types = types,
                        reasons = reasons,
                        showTypeField = showTypeField,
                        loadingError = true
                    )
                )
                throw handler.addAction { loadTypesAndReasons() }
            },
            onGKAuthError = {
                afterAuthGkSuccess = ::loadTypesAndReasons
                postRouteEvent(WriteOffDocumentCreationRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(state = true)
                // Types are fetched only when the field is visible and no types are cached. A 403
                // GkHttpException sets showTypeField to false, and loading goes on to the reasons.
                // Any other failure is rethrown and ends the load.
                if (showTypeField && types.isEmpty()) {
                    runCatching {
                        types = interactor.getWriteOffTypes()
                    }.onFailure {
                        // No access to write-off types: hide the type field instead of failing
                        if (it is GkHttpException && it.responseCode == 403) {
                            showTypeField = false
                        } else {
                            throw it
                        }
                    }
                }
                if (reasons.isEmpty()) {
                    reasons = interactor.getWriteOffReasons()
                }
                // Posted with loadingError at its default of false, which clears the error view
                // after a successful retry.
                postUiState(
                    stateManager.update(
                        document = currentDocument,
                        types = types,
                        reasons = reasons,
                        showTypeField = showTypeField
                    )
                )
            } finally {
                postLoadingState(state = false)
            }
        }
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleRetry() {
        loadTypesAndReasons()
    }

    /**
     * A type that is not in the loaded list is ignored, leaving the document and the state
     * unchanged.
     */
    private fun handleTypeSelected(event: WriteOffDocumentCreationUIEvent.TypeSelected) {
        types.find { it.type == event.type }?.also { selected ->
            when(selected.type) {
                // Each known type maps to its own analytics event. A null type maps to no event,
                // so nothing is logged, but the type is still stored.
                WriteOffType.USUAL -> WriteOffGkAnalyticEvents.DocumentCreationEvent.SELECTED_TYPE_0
                WriteOffType.ALCO_WITH_SCAN -> WriteOffGkAnalyticEvents.DocumentCreationEvent.SELECTED_TYPE_1
                WriteOffType.ALCO_WITHOUT_SCAN -> WriteOffGkAnalyticEvents.DocumentCreationEvent.SELECTED_TYPE_2
                null -> null
            }?.also {
                postAnalyticsEvent(it.eventName)
            }

            currentDocument = currentDocument.copy(writeOffDocumentType = selected)
            postUiState(
                stateManager.update(
                    document = currentDocument,
                    types = types,
                    reasons = reasons,
                    showTypeField = showTypeField
                )
            )
        }
    }

    /**
     * Records the typed name in the working copy, which check(), the back button and the name
     * analytics read. The state manager is updated, but the result is not posted.
     */
    private fun handleNameChanged(event: WriteOffDocumentCreationUIEvent.NameChanged) {
        currentDocument = currentDocument.copy(name = event.name)
        stateManager.update(
            document = currentDocument,
            types = types,
            reasons = reasons,
            showTypeField = showTypeField
        )
    }

    private fun handleReasonSelected(event: WriteOffDocumentCreationUIEvent.ReasonSelected) {
        // Matched by code because the event carries a UI model. The domain reason from the cache
        // is what gets stored, and an unknown code is ignored.
        reasons.find { it.code == event.reason.code }?.also { selected ->
            currentDocument = currentDocument.copy(reason = selected)
            postUiState(
                stateManager.update(
                    document = currentDocument,
                    types = types,
                    reasons = reasons,
                    showTypeField = showTypeField
                )
            )
        }
    }

    private fun handleTypeErrorChanged(event: WriteOffDocumentCreationUIEvent.TypeFieldErrorChanged) {
        postUiState(stateManager.typeErrorChange(event.error))
    }

    private fun handleNameErrorChanged(event: WriteOffDocumentCreationUIEvent.NameFieldErrorChanged) {
        postUiState(stateManager.nameErrorChange(event.error))
    }

    private fun handleCreate() {
        if (check()) {
            createWriteOffDocument()
        }
    }

    private fun check(): Boolean {
        // Example: showTypeField true, no type chosen and the name "abc" give typeError true and
        // nameError false. A null, empty or over-42-character name sets nameError.
        val typeError = showTypeField && currentDocument.writeOffDocumentType == null
        val nameError = currentDocument.name.isNullOrEmpty() || currentDocument.name!!.length > NAME_MAX_SYMBOLS

        return if (typeError || nameError) {
            // The first call stores its flag without posting. The second returns a state that
            // holds both flags, so one post shows both, and a field that is valid gets its flag
            // reset to false.
            stateManager.typeErrorChange(typeError)
            postUiState(stateManager.nameErrorChange(nameError))
            false
        } else {
            true
        }
    }

    private fun createWriteOffDocument() {
        // The name-change event fires whenever the name differs from the generated default, even
        // if the creation call then fails.
        if (originalDocument.name != currentDocument.name) {
            postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentCreationEvent.NAME_CHANGED.eventName)
        }
        // On failure, a creation-error event is logged and the handler is rethrown with
        // handleCreate as its action. Repeating the action therefore revalidates before sending
        // again.
        launchWithGKError(
            onError = {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentCreationEvent.CREATION_ERROR.eventName)
                throw it.addAction { handleCreate() }
            },
            onGKAuthError = {
                afterAuthGkSuccess = ::handleCreate
                postRouteEvent(WriteOffDocumentCreationRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(state = true)
                val result = interactor.createWriteOffDocument(currentDocument)
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentCreationEvent.CREATION_SUCCESS.eventName)
                // Opens the created document. A null id becomes 0, and typeCode is null when no
                // type was selected.
                postRouteEvent(
                    WriteOffDocumentCreationRouteEvent.DocumentDetail(
                        documentId = result.id ?: 0,
                        typeCode = currentDocument.writeOffDocumentType?.type?.code
                    )
                )
            } finally {
                postLoadingState(state = false)
            }
        }
    }

    override fun initStateManager() = scope.get<WriteOffDocumentCreationStateManager>()
}
