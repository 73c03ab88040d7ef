package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.details

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.FetchSealActionDetailsUseCase

@Deprecated("")
class DefaultDetailsComponent(
    componentContext: ComponentContext,
    private val sealActionId: String,
    private val onRoute: (DetailsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<DetailsComponent.Intent, DetailsComponent.State, DetailsComponent.Effect, DetailsComponent.Route>(
    componentContext,
    DetailsComponent.State(date = null, photos = emptyList(), sealNumbers = emptyList(), accompanyingSheetNumber = null, operationType = SealActionType.INSTALL, employeeName = null, isEmptyBody = false),
    onRoute,
), DetailsComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    private val fetchSealActionDetailsUseCase: FetchSealActionDetailsUseCase by scope.inject()

    init {
        observeScreenLifecycle(
            screenTelemetry,
            componentContext,
            this::class,
        )
        // Loads only on the first start, not on each return to the started state; a retry from the
        // snackbar calls handleLoadEvent again directly.
        lifecycle.doOnStart(isOneTime = true) { handleLoadEvent() }
    }

    override fun handleIntent(intent: DetailsComponent.Intent) {
        when (intent) {
            is DetailsComponent.Intent.PhotoClick -> onPhotoClick(intent.photoPath)
            is DetailsComponent.Intent.BackClick -> route(DetailsComponent.Route.Back)
        }
    }

    private fun handleLoadEvent() {
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry { handleLoadEvent() },
        ) {
            val details = withLoading { fetchSealActionDetailsUseCase(sealActionId) }
            updateState {
                it.copy(
                    date = details.date,
                    photos = details.photos,
                    sealNumbers = details.sealNumbers,
                    accompanyingSheetNumber = details.accompanyingSheetNumber,
                    type = details.type,
                    employeeName = details.employeeName,
                    isEmptyBody = details.isEmptyBody,
                )
            }
        }
    }

    private fun onPhotoClick(photoPath: String) {
        val photos = state.value.photos
        // If the path is not in the current list, indexOf gives -1 and that value is passed to the
        // gallery route.
        val index = photos.indexOf(photoPath)
        route(DetailsComponent.Route.Gallery(photos, index))
    }

    // Runs the block under the loading flag; a failure is logged, shown to the user and passed to onError.
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        launch {
            val result = try {
                Result.success(withLoading { block() })
            } catch (throwable: Throwable) {
                // Every caught throwable is logged, including cancellations that are rethrown just
                // below.
                Logger.e(messageString = "", throwable = throwable)
                // Cancellation of this coroutine is rethrown here so it stops without showing an
                // error; a CancellationException raised by the block while the scope is still
                // active is treated as an ordinary failure.
                if (throwable is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(throwable)
            }
            // Showing the error and calling onError happen outside the try, so an exception thrown
            // by either is not caught here.
            result.exceptionOrNull()?.let { throwable ->
                showError(showConfig, throwable)
                onError(throwable)
            }
        }
    }

    suspend fun <T> withLoading(block: suspend () -> T): T {
        updateState { it.copy(isLoading = true) }
        try {
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
}
