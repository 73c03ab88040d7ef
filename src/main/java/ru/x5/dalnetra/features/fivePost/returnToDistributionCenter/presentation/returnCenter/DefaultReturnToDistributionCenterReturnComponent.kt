/*
 * Shows a list of return bags and keeps it in sync with a flow from the observe use case, mapping
 * each bag to its UI model. A refresh is requested each time the lifecycle starts, through the
 * UpdateData intent. Intents either route to navigation or change state. Errors from the flow,
 * from the refresh and from the base component's onException all end up as a snackbar with no
 * retry button. Both the flow collector and launchWithLoading write the same isLoading flag, so
 * whichever updates it last decides what is shown.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObserveReturnBagsUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.RefreshReturnBagsUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.mapper.toReturnUi

/**
 * bagIdToHighlight seeds the initial state and stays there until a BagHighlighted intent clears
 * it. openedBagId is only checked against null, to post a single BagOpened effect during
 * construction.
 */
class DefaultReturnToDistributionCenterReturnComponent(
    componentContext: ComponentContext,
    bagIdToHighlight: String?,
    openedBagId: String?,
    onRoute: (UnaMigrationReturnToDistributionCenterReturnComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<
    UnaMigrationReturnToDistributionCenterReturnComponent.Intent,
    UnaMigrationReturnToDistributionCenterReturnComponent.State,
    UnaMigrationReturnToDistributionCenterReturnComponent.Effect,
    UnaMigrationReturnToDistributionCenterReturnComponent.Route,
    >(
    componentContext = componentContext,
    initialState = UnaMigrationReturnToDistributionCenterReturnComponent.State(
        bagIdToHighlight = bagIdToHighlight,
    ),
    onRoute = onRoute
), UnaMigrationReturnToDistributionCenterReturnComponent {

    /**
     * Exceptions reported by the base component go through the same snackbar path as flow and
     * refresh errors.
     */
    override fun onException(exception: Exception) {
        postErrorWithoutRetry(exception)
    }

    /**
     * Both use cases are resolved lazily from scope on first access. The observe use case is first
     * reached from observeBags, which runs during init.
     */
    private val observeReturnBagsUseCase: ObserveReturnBagsUseCase by lazy {
        scope.get()
    }

    private val refreshReturnBagsUseCase: RefreshReturnBagsUseCase by lazy {
        scope.get()
    }

    /**
     * Holds the collecting coroutine, so that calling observeBags again cancels the old collector
     * before starting a new one.
     */
    private var observeJob: Job? = null

    init {
        observeBags()
        // Runs on every transition into the started state, so returning to the screen triggers
        // another refresh.
        doOnStart {
            postIntent(UnaMigrationReturnToDistributionCenterReturnComponent.Intent.UpdateData)
        }

        if (openedBagId != null) {
            postEffect(UnaMigrationReturnToDistributionCenterReturnComponent.Effect.BagOpened())
        }
    }

    public override fun handleIntent(
        intent: UnaMigrationReturnToDistributionCenterReturnComponent.Intent
    ) {
        when (intent) {
            UnaMigrationReturnToDistributionCenterReturnComponent.Intent.BackClicked -> {
                route(UnaMigrationReturnToDistributionCenterReturnComponent.Route.Back)
            }

            is UnaMigrationReturnToDistributionCenterReturnComponent.Intent.BagPressed -> {
                route(
                    UnaMigrationReturnToDistributionCenterReturnComponent.Route.OpenBagDetails(
                        intent.bagId
                    )
                )
            }

            UnaMigrationReturnToDistributionCenterReturnComponent.Intent.OpenPrepareFromSnackbar -> {
                route(UnaMigrationReturnToDistributionCenterReturnComponent.Route.OpenPrepareAndHighlight)
            }

            UnaMigrationReturnToDistributionCenterReturnComponent.Intent.UpdateData -> {
                launchWithLoading {
                    updateData()
                }
            }

            UnaMigrationReturnToDistributionCenterReturnComponent.Intent.BagHighlighted -> {
                // Once the UI reports that the highlight was shown, the id is set to null so later
                // states no longer carry it.
                updateState { it.copy(bagIdToHighlight = null) }
            }
        }
    }

    private fun observeBags() {
        observeJob?.cancel()
        observeJob = launch {
            observeReturnBagsUseCase().collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // A Loading resource with null data keeps the bags already in state, so
                        // the list does not blank out while loading.
                        updateState {
                            it.copy(
                                bags = resource.data?.map { b -> b.toReturnUi() } ?: it.bags,
                                isLoading = true,
                            )
                        }
                    }

                    is Resource.Result.Success -> {
                        updateState {
                            it.copy(
                                bags = resource.data.map { b -> b.toReturnUi() },
                                isLoading = false,
                            )
                        }
                    }

                    is Resource.Result.Error -> {
                        // On error the last bags stay in state and only the loading flag is
                        // cleared.
                        updateState { it.copy(isLoading = false) }
                        postErrorWithoutRetry(resource.error.asHandledException())
                    }
                }
            }
        }
    }

    private suspend fun updateData() {
        try {
            refreshReturnBagsUseCase()
        } catch (t: Throwable) {
            // Every throwable is caught and logged. A CancellationException is rethrown by
            // ensureActive only when this coroutine is itself cancelled. A cancellation raised
            // inside the refresh while the caller is still active is shown as an error instead.
            Logger.e("", t)
            // Rethrows if the calling coroutine itself has been cancelled
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            postErrorWithoutRetry(t.asHandledException())
        }
    }

    private fun launchWithLoading(block: suspend () -> Unit) {
        launch {
            updateState { it.copy(isLoading = true) }
            try {
                // The finally block resets isLoading even when the block throws or is cancelled.
                block()
            } finally {
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    fun postErrorWithoutRetry(exception: Exception) {
        launch {
            // The exception is turned into error data by errorHandler. It is shown with an empty
            // button list, and dismissing the snackbar hides it.
            val errorData = errorHandler.invoke(exception)
            errorData.showErrorSnackbar(
                buttons = emptyList(),
                onDismiss = ::hideSnackbar,
            )
        }
    }
}
