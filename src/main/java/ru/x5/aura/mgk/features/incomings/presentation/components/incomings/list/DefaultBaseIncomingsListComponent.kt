/*
 * Base screen component for incoming-receipt lists. It turns the shared list intents into
 * navigation routes, hint messages, a refresh callback or an error dialog. handleIntent sends each
 * shared intent to a private handler. Most handlers emit a route straight away. The hint and error
 * paths run inside launch because the compose getString resource lookup suspends. Concrete lists
 * supply their own state and effect types and handle every other intent. They can also reuse
 * sortReceipts to reorder receipt groups.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_evsd_return_hint
import brilerel.features.incomings.presentation.generated.resources.txt_error
import brilerel.features.incomings.presentation.generated.resources.txt_ok

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getHint
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.ReceiptModel
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.SortType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * onRefresh defaults to a no-op, so Refresh does nothing unless a subclass passes or overrides a
 * callback.
 */
internal abstract class DefaultBaseIncomingsListComponent<TState : UiState, TEffect : UiEffect>(
    componentContext: ComponentContext,
    onRoute: (IncomingsListRoute) -> Unit,
    initState: TState,
    open val onRefresh: () -> Unit = {}
) : MgkDefaultBaseScreenComponent<IncomingsListIntent, TState, TEffect, IncomingsListRoute>(
    componentContext = componentContext,
    initialState = initState,
    onRoute = onRoute
), IncomingsListComponent<TState, TEffect> {

    // OpenDocument casts state.value to IncomingsListState. A concrete list whose state does not
    // implement that type fails with ClassCastException on this intent.
    override fun handleIntent(intent: IncomingsListIntent) {
        when (intent) {
            is IncomingsListIntent.OpenDocument -> handleOpenDocument(
                intent.receipt,
                (state.value as IncomingsListState).incomingType
            )

            is IncomingsListIntent.OpenLinkedReclamations -> handleOpenLinkedReclamations(
                intent.receipt
            )

            is IncomingsListIntent.OnClickContactlessAcceptance -> handleOnClickContactlessAcceptance(
                intent.contactlessAcceptanceShort
            )

            is IncomingsListIntent.OnClickTransportViolation -> handleOnClickTransportViolation(
                intent.transportViolation
            )

            is IncomingsListIntent.Refresh -> handleRefresh()
            is IncomingsListIntent.ShowVeterinaryCertificateHint -> handleShowVeterinaryCertificateHint(
                intent.receipt
            )

            is IncomingsListIntent.ShowEvsdHint -> handleShowEvsdHint()

            // Data and the list kinds' own intents are handled by the concrete lists.
            else -> Unit
        }
    }

    private fun handleOpenDocument(receipt: Receipt, incomingType: IncomingsHomeComponent.IncomingType) {
        route(IncomingsListRoute.OpenDocument(receipt, incomingType))
    }

    private fun handleOpenLinkedReclamations(receipt: Receipt) {
        route(IncomingsListRoute.OpenLinkedReclamations(receipt))
    }

    private fun handleOnClickContactlessAcceptance(contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort) {
        route(IncomingsListRoute.ContactlessAcceptanceInfo(contactlessAcceptanceShort))
    }

    private fun handleOnClickTransportViolation(transportViolation: Receipt.TransportViolation) {
        route(IncomingsListRoute.TransportViolationInfo(transportViolation))
    }

    // The result is whatever onRefresh does; this component keeps no loading state of its own.
    private fun handleRefresh() = onRefresh()

    private fun handleShowVeterinaryCertificateHint(receipt: Receipt) {
        // A receipt with null veterinaryCertificates produces no message and no route.
        val certificate = receipt.veterinaryCertificates ?: return
        // The hint is built and routed inside a coroutine, so the message is shown after this
        // handler has returned.
        launch {
            route(IncomingsListRoute.ShowMessage(certificate.getHint()))
        }
    }

    // The text comes from a fixed string resource and does not depend on any receipt.
    private fun handleShowEvsdHint() {
        launch {
            route(
                IncomingsListRoute.ShowMessage(
                    getString(Res.string.incomings_evsd_return_hint)
                )
            )
        }
    }

    // A null list returns null. Otherwise each ReceiptModel is copied with only its data
    // reordered, and the models keep their original order. sortType must be a DocumentSortType, or
    // the cast throws ClassCastException.
    fun sortReceipts(
        receipts: List<ReceiptModel>?,
        sortType: SortType,
        orderType: OrderType,
        isNeedGrouping: Boolean
    ) = receipts?.map {
        it.copy(
            data = DocumentSorter.sortReceiptData(
                it.data,
                sortType as DocumentSortType,
                orderType,
                isNeedGrouping
            )
        )
    }

    // Every exception passed here becomes an error dialog. A null message is shown as the literal
    // text "null".
    override fun onException(exception: Exception) {
        showErrorDialog(exception.message.toString())
    }

    // The dialog has a single OK button that only hides it. Title and button text are resolved in
    // the coroutine before showDialog runs.
    private fun showErrorDialog(errorMessage: String) {
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.txt_error),
                    description = errorMessage,
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.txt_ok),
                            onClick = { hideDialog() },
                        )
                    ),
                )
            )
        }
    }
}
