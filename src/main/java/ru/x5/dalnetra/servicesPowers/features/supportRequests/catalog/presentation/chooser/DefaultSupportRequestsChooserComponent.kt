/*
 * Runs a support-request type chooser screen as an MVI component. On its first start it reads the
 * stored user and an exploitation-access check and writes both access flags into state. It then
 * fetches the root catalog level and publishes it with entries that have no children placed first.
 * Each intent leads to a route: either back, or out with the chosen request type. Screen lifecycle
 * telemetry is attached while the component is being built.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.servicesPowers.features.exploitation.domain.usecase.IsExploitationGrantedUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.useCase.GetSupportRequestsCatalogLevelsUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser.SupportRequestsChooserComponent.Effect
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser.SupportRequestsChooserComponent.Intent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser.SupportRequestsChooserComponent.State
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel

/**
 * Starts from a default State and passes every route to the caller's onRoute callback.
 */
internal class DefaultSupportRequestsChooserComponent(
    componentContext: ComponentContext,
    onRoute: (SupportRequestsChooserComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, SupportRequestsChooserComponent.Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), SupportRequestsChooserComponent {

    /**
     * Injected lazily from Koin and first read in the init block below, so telemetry observation
     * begins during construction.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * These three are resolved lazily from the component's scope, so they are first looked up when
     * handleInit's coroutine runs.
     */
    private val getSupportRequestsCatalogLevelsUseCase: GetSupportRequestsCatalogLevelsUseCase by scope.inject()
    private val isExploitationGrantedUseCase: IsExploitationGrantedUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()

    init {
        // With isOneTime set, the load runs only on the first start, so a later stop and start
        // keeps the loaded state.
        doOnStart(isOneTime = true) {
            handleInit()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Back -> handleBack()
            is Intent.SelectRequestType -> handleSelectRequestType(intent)
        }
    }

    // Resolves the user's access flags, then loads the top level of the catalog.
    internal fun handleInit() {
        launch {
            val user = userInfoStorage.get()
            val isExploitationGranted = isExploitationGrantedUseCase()
            // A missing user or a missing permission list both give false.
            val isSupportRequestsGranted = user?.permissions?.contains("SUPPORT_REQUESTS_PD") == true
            // The access flags and the loading flag are written together, before the fetch begins.
            updateState {
                it.copy(
                    isExploitationGranted = isExploitationGranted,
                    isSupportRequestsGranted = isSupportRequestsGranted,
                    isLoading = true,
                )
            }

            runCatching {
                // A null parentId asks for the top level of the catalog.
                getSupportRequestsCatalogLevelsUseCase(parentId = null)
            }.onFailure {
                Logger.e("", it)
                // runCatching also catches cancellation. ensureActive rethrows it if this
                // coroutine was cancelled, so a cancelled load does not go on to update state.
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
                // On failure only the loading flag is cleared, so any earlier catalogs stay in
                // place.
                updateState { it.copy(isLoading = false) }
            }
                .onSuccess { catalogLevels ->
                    val catalogs = catalogLevels
                        .sortedBy { it.hasChild }
                        .map { uiSupportRequestsCatalogLevel ->
                            UiSupportRequestsCatalogLevel(
                                id = uiSupportRequestsCatalogLevel.id,
                                parentId = uiSupportRequestsCatalogLevel.parentId,
                                name = uiSupportRequestsCatalogLevel.name,
                                hasChild = uiSupportRequestsCatalogLevel.hasChild ?: false,
                            )
                        }
                    updateState {
                        it.copy(
                            catalogs = catalogs,
                            isLoading = false,
                        )
                    }
                }
        }
    }

    private fun handleSelectRequestType(intent: Intent.SelectRequestType) {
        // The selected request type goes out as the route result.
        route(SupportRequestsChooserComponent.Route.Result(requestType = intent.requestType))
    }

    private fun handleBack() {
        route(SupportRequestsChooserComponent.Route.Back)
    }
}
