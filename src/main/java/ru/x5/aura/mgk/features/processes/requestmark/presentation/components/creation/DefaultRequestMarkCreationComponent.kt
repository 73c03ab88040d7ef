/*
 * Drives the screen that builds an excise-mark request, starting from the given creator as state.
 * UI intents go through handleIntent to handlers that change state, route away or call use cases.
 * The mark kinds load once on creation. Choosing a kind clears the chosen type and the loaded
 * types, and parsing a DataMatrix code fills the whole creator and then reloads types for the
 * parsed kind. Long calls run in launched coroutines, set isLoading around the work and send
 * failures through runCatchingLogged to onException.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_not_excisable

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.NotExcisableGoodsException
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkCreator
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.GetExciseMarkKindsUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.GetExciseMarkTypesUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.GetExciseStampPictureUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.ParseDataMatrixUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.PostRequestMarkUseCase
import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.RequestMarkCreationAnalytics
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation.RequestMarkCreationComponent.Effect
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation.RequestMarkCreationComponent.Intent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation.RequestMarkCreationComponent.Route
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation.RequestMarkCreationComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

class DefaultRequestMarkCreationComponent(
    componentContext: ComponentContext,
    creator: RequestMarkCreator,
    onRoute: (Route) -> Unit,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(creator),
    onRoute = onRoute,
), RequestMarkCreationComponent {

    /**
     * Each dependency is delegated to scope.inject(), so it is obtained from the component's scope
     * rather than passed into the constructor.
     */
    private val analytics: RequestMarkCreationAnalytics by scope.inject()

    private val parseDataMatrixUseCase: ParseDataMatrixUseCase by scope.inject()
    private val postRequestMarkUseCase: PostRequestMarkUseCase by scope.inject()
    private val getExciseMarkKindsUseCase: GetExciseMarkKindsUseCase by scope.inject()
    private val getExciseMarkTypesUseCase: GetExciseMarkTypesUseCase by scope.inject()
    private val getExciseStampPictureUseCase: GetExciseStampPictureUseCase by scope.inject()

    init {
        setupLifecycleAnalyticEvents(analytics)

        // Loading kinds waits until the lifecycle reaches created, so it does not start inside the
        // constructor.
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onCreate() {
                    // The callback removes itself before posting, so this subscription posts
                    // SetInitialData only one time.
                    lifecycle.unsubscribe(this)
                    postIntent(Intent.SetInitialData)
                }
            },
        )
    }

    /**
     * The plain setters and sheet toggles update state at once, while parsing, sending and opening
     * the type sheet run in launched coroutines, so their state changes land later.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.SetInitialData -> handleSetInitialData()
            is Intent.SetMarkKind -> handleSetMarkKind(intent.markKind)
            is Intent.SetMarkType -> handleSetMarkType(intent.markType)
            is Intent.SetMarkRank -> handleSetMarkRank(intent.markRank)
            is Intent.SetMarkNumber -> handleSetMarkNumber(intent.markNumber)
            is Intent.ParseDataMatrix ->
                launch { handleParseDataMatrix(intent.data) }

            is Intent.SendRequest -> launch { handleSendRequest() }

            is Intent.OpenSelectKindDialog -> handleOpenSelectKindDialog()
            is Intent.OpenSelectTypeDialog -> launch { handleOpenSelectTypeDialogAsync() }

            is Intent.DismissKindSheet -> handleDismissKindSheet()
            is Intent.DismissTypeSheet -> handleDismissTypeSheet()

            is Intent.ScanClick -> handleScanClick()
        }
    }

    override suspend fun loadExciseStampPicture(pictureUri: String): ByteArray? =
        getExciseStampPictureUseCase(pictureUri)

    private fun handleBackClick() {
        route(Route.Back)
    }

    /**
     * isLoading is reset after runCatchingLogged returns, so it clears on both success and
     * ordinary failure. Only Exception failures reach onException; other Throwables are only
     * logged.
     */
    private fun handleSetInitialData() {
        launch {
            runCatchingLogged {
                updateState { it.copy(isLoading = true) }
                val markKinds = getExciseMarkKindsUseCase()
                updateState { it.copy(markKinds = markKinds) }
            }.onFailure { error ->
                (error as? Exception)?.let { onException(it) }
            }
            updateState { it.copy(isLoading = false) }
        }
    }

    /**
     * Types depend on the kind, so a new kind, null included, drops the chosen type and the loaded
     * list and also closes the kind sheet.
     */
    private fun handleSetMarkKind(markKind: ExciseMarkKind?) {
        updateState {
            it.copy(
                creator = it.creator.copy(markType = null, markKind = markKind),
                markTypes = emptyList(),
                isKindSheetVisible = false,
            )
        }
    }

    private fun handleSetMarkType(markType: ExciseMarkType?) {
        updateState {
            it.copy(
                creator = it.creator.copy(markType = markType),
                isTypeSheetVisible = false,
            )
        }
    }

    /**
     * A blank rank is stored as null; for example "  " becomes null, while " A1" is kept unchanged
     * because it is not trimmed.
     */
    private fun handleSetMarkRank(markRank: String?) {
        updateState {
            it.copy(creator = it.creator.copy(markRank = markRank?.takeIf { markRank -> markRank.isNotBlank() }))
        }
    }

    private fun handleSetMarkNumber(markNumber: String?) {
        updateState {
            it.copy(
                creator = it.creator.copy(markNumber = markNumber?.takeIf { markNumber -> markNumber.isNotBlank() }),
            )
        }
    }

    /**
     * Parsing uses the current plu, and its result overwrites rank, number, type and kind
     * together.
     */
    private suspend fun handleParseDataMatrix(data: String) {
        runCatchingLogged {
            updateState { it.copy(isLoading = true) }
            parseDataMatrixUseCase(data, state.value.creator.plu).let { parsedData ->
                updateState {
                    it.copy(
                        creator = it.creator.copy(
                            markRank = parsedData.series,
                            markNumber = parsedData.number,
                            markType = parsedData.type,
                            markKind = parsedData.kind,
                        ),
                        markTypes = emptyList(),
                    )
                }
                // The plu is read again from state here, after the update above; that update does
                // not change plu.
                val markTypes = getExciseMarkTypesUseCase(parsedData.kind, state.value.creator.plu)
                updateState { it.copy(markTypes = markTypes) }
            }
        }.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }
        updateState { it.copy(isLoading = false) }
    }

    /**
     * The click is recorded before the request, so it is counted even when posting fails.
     */
    private suspend fun handleSendRequest() {
        analytics.sendClicked()
        runCatchingLogged {
            updateState { it.copy(isLoading = true) }
            postRequestMarkUseCase(state.value.creator)
            // This route is reached only if posting did not throw; isLoading is still reset
            // afterwards.
            route(Route.RequestCreated)
        }.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }
        updateState { it.copy(isLoading = false) }
    }

    private fun handleOpenSelectKindDialog() {
        updateState { it.copy(isKindSheetVisible = true) }
    }

    /**
     * Without a chosen kind there is nothing to load types for, so the kind sheet opens instead.
     */
    private suspend fun handleOpenSelectTypeDialogAsync() {
        // The kind is captured before the suspend call, so the load uses the kind chosen at the
        // moment of the click.
        val markKind = state.value.creator.markKind

        if (markKind == null) {
            updateState { it.copy(isKindSheetVisible = true) }
        } else {
            // The sheet appears at once in a pending state. Both the success and failure branches
            // clear isTypeSheetLoading, so it does not stay stuck.
            updateState { it.copy(isTypeSheetVisible = true, isTypeSheetLoading = true) }

            runCatchingLogged {
                getExciseMarkTypesUseCase(markKind, state.value.creator.plu)
            }.onSuccess { markTypes ->
                updateState { it.copy(markTypes = markTypes, isTypeSheetLoading = false) }
            }.onFailure { error ->
                updateState { it.copy(isTypeSheetLoading = false) }
                (error as? Exception)?.let { onException(it) }
            }
        }
    }

    private fun handleDismissKindSheet() {
        updateState { it.copy(isKindSheetVisible = false) }
    }

    private fun handleDismissTypeSheet() {
        updateState { it.copy(isTypeSheetVisible = false) }
    }

    private fun handleScanClick() {
        analytics.scanClicked()
        route(Route.OpenScanner)
    }

    /**
     * A NotExcisableGoodsException shows a dialog whose text is the rm_creation_not_excisable
     * resource formatted with the exception's article. Every other error goes to the base
     * handling.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        when (val exception = errorData.exception) {
            is NotExcisableGoodsException -> {
                showErrorDialog(
                    getString(Res.string.rm_creation_not_excisable, exception.article),
                )
            }

            else -> {
                super.onGkException(errorData)
            }
        }
    }
}

/**
 * Runs [block] and wraps its outcome in a [Result], logging any failure.
 * A cancellation is rethrown if the calling coroutine is no longer active.
 */
private suspend inline fun <T> runCatchingLogged(block: () -> T): Result<T> =
    try {
        // The function is inline, so block can call suspend functions of the caller.
        Result.success(block())
    } catch (t: Throwable) {
        // Every failure is logged before anything else happens, cancellations included.
        Logger.e("", t)
        // If the coroutine itself was cancelled, ensureActive throws and the cancellation keeps
        // propagating, so callers skip their onFailure and their later isLoading reset. A
        // CancellationException raised while the coroutine is still active is returned as an
        // ordinary failure.
        if (t is CancellationException) {
            coroutineContext.ensureActive()
        }
        Result.failure(t)
    }
