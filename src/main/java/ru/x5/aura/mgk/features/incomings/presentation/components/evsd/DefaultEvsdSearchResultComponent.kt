/*
 * Drives a screen that loads certificates for one pallet position of a receipt, lets the user pick
 * some, and hands the picked ones back through a route. UI intents arrive in handleIntent, and
 * each handler replaces the immutable State with an updated copy via updateState. The list load is
 * posted once when the lifecycle reaches created. Selection is kept as a set of certificate ids,
 * and the returned list is rebuilt by filtering the loaded certificates against that set. Sending
 * takes two steps: a confirmation dialog first, and only its confirm callback routes back with the
 * selection.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.evsd

import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.EvsdSearchResultComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.EvsdSearchResultComponent.Route
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.search_evsd_confirm_selection
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.EvsdCertificate
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetEvsdCertificatesUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.EvsdSearchResultAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import java.util.concurrent.CancellationException

class DefaultEvsdSearchResultComponent(
    componentContext: ComponentContext,
    receiptId: Long,
    position: IncomingsPalletPosition,
    filter: IncomingsPalletPosition.EvsdFilter,
    onRoute: (EvsdSearchResultComponent.Route) -> Unit,
) : EvsdSearchResultComponent, MgkDefaultBaseScreenComponent<EvsdSearchResultComponent.Intent, EvsdSearchResultComponent.State, EvsdSearchResultComponent.Effect, EvsdSearchResultComponent.Route>(
    componentContext = componentContext,
    initialState = EvsdSearchResultComponent.State(
        receiptId = receiptId,
        position = position,
        filter = filter
    ),
    onRoute = onRoute,
) {
    private val getEvsdCertificatesUseCase: GetEvsdCertificatesUseCase by scope.inject()
    private val analytics: EvsdSearchResultAnalytics by scope.inject()
    /**
     * The tag is the runtime class's simple name; toString turns a missing name into the text
     * "null" rather than failing.
     */
    private val logger = Logger.withTag(this::class.simpleName.toString())

    init {
        setupLifecycleAnalyticEvents(analytics)
        // Load the certificate list once the component is created
        lifecycle.doOnCreate { postIntent(EvsdSearchResultComponent.Intent.GetEvsdList) }
    }

    override fun handleIntent(intent: EvsdSearchResultComponent.Intent) {
        when (intent) {
            Intent.BackClicked -> handleBackClick()
            // Only this intent runs in a coroutine, because the use case suspends; the selection
            // intents update state synchronously.
            Intent.GetEvsdList -> launch { handleGetEvsdList() }
            is Intent.ToggleCertificateSelection -> handleToggleCertificateSelection(intent.certificate)
            Intent.SelectAll -> handleSelectAll()
            Intent.DeselectAll -> handleDeselectAll()
            is Intent.ToggleSelectionState -> handleToggleSelectionState()
            is Intent.SendSelectedEvsd -> {
                // The analytics event fires on the tap itself, before the dialog, so it is
                // recorded even when the user then cancels.
                analytics.sendSelectedEvsd()
                handleSendSelectedEvsd()
            }
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    /**
     * Query parameters are read from the current state, and a successful result replaces the whole
     * certificate list while leaving the selected ids as they are. Failures are logged, reported
     * through onException, and the loading flag is cleared after both success and failure.
     */
    private suspend fun handleGetEvsdList() {
        val result = try {
            showLoading()
            getEvsdCertificatesUseCase(
                receiptId = state.value.receiptId,
                palletId = state.value.position.id,
                filter = state.value.filter
            ).let {
                updateState { state -> state.copy(certificates = it) }
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // Rethrow if the coroutine itself has been cancelled
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(t)
        }
        result.exceptionOrNull()?.let { error ->
            logger.e("onException", error)
            (error as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    private fun handleToggleCertificateSelection(certificate: EvsdCertificate) {
        // The set is copied before it changes. For example, with {1, 2} selected, toggling 2 gives
        // {1} and toggling 3 gives {1, 2, 3}.
        updateState { state ->
            state.copy(selectedCertificateIds = state.selectedCertificateIds.toMutableSet().apply {
                if (contains(certificate.id)) {
                    remove(certificate.id)
                } else {
                    add(certificate.id)
                }
            })
        }
    }

    private fun handleSelectAll() {
        // Selects the ids of the certificates loaded so far; with an empty list the selection
        // becomes empty.
        updateState { state ->
            state.copy(selectedCertificateIds = state.certificates.map { it.id }.toSet())
        }
    }

    private fun handleDeselectAll() {
        updateState { state ->
            state.copy(selectedCertificateIds = emptySet())
        }
    }

    private fun handleToggleSelectionState() {
        // Entering or leaving selection mode always clears the current selection.
        updateState { state ->
            state.copy(isSelectionMode = !state.isSelectionMode, selectedCertificateIds = emptySet())
        }
    }

    private fun handleSendSelectedEvsd() {
        launch {
            showConfirmationDialog(
                message = getString(Res.string.search_evsd_confirm_selection, state.value.position.plu),
                cancelText = getString(Res.string.txt_cancel),
                onConfirm = { handleYesSendSelectedEvsd() }
            )
        }
    }

    private fun handleYesSendSelectedEvsd() {
        // Filtering keeps the loaded order and drops ids that are not in the list. For example,
        // certificates [A(1), B(2), C(3)] with selection {3, 1} route back [A, C].
        launch {
            route(
                Route.BackWithSelection(
                    receiptId = state.value.receiptId,
                    position = state.value.position,
                    certificates = state.value.certificates.filter { state.value.selectedCertificateIds.contains(it.id) }
                )
            )
        }
    }
}
