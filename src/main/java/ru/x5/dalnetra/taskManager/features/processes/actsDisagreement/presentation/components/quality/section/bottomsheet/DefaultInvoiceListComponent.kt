/*
 * Drives a bottom sheet that lists invoices and turns the user's pick into a route for creating an
 * act. On first start it copies the isOnlyFrov flag from config into state, then collects the
 * invoice flow and stores each emission sorted newest sortDate first. InvoiceSelected intents
 * record the chosen invoice id and FROV choice in state, and CreateAct reads them back to emit the
 * route. CreateAct does nothing until an invoice has been selected.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.bottomsheet

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActPositionType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.invoiceProductList.SubscribeOnInvoiceListUseCase

@Deprecated("")
class DefaultInvoiceListComponent(
    componentContext: ComponentContext,
    private val onDismiss: () -> Unit,
    onRoute: (InvoiceListComponent.Route) -> Unit,
) : DefaultScreenMviComponent<InvoiceListComponent.Intent, InvoiceListComponent.State, UiEffect, InvoiceListComponent.Route>(
    componentContext = componentContext,
    initialState = InvoiceListComponent.State(),
    onRoute = onRoute,
), InvoiceListComponent, KoinComponent {
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    /**
     * Resolved lazily through Koin on first access, so it is only built once handleInit runs.
     */
    private val subscribeOnInvoiceListUseCase: SubscribeOnInvoiceListUseCase by inject()
    private val config: UnaMigrationActsDisagreementConfig by inject()

    init {
        // Records screen lifecycle telemetry for this component, keyed by its runtime class.
        observeScreenLifecycle(
            screenTelemetry,
            componentContext,
            this::class
        )
    }

    init {
        // Passing true runs the block only on the first start, so stopping and restarting the
        // component does not start a second collector on the invoice flow.
        lifecycle.doOnStart(true) {
            handleInit()
        }
    }

    override fun handleIntent(intent: InvoiceListComponent.Intent) = when (intent) {
        is InvoiceListComponent.Intent.DismissInvoiceList -> {
            onDismiss()
        }
        is InvoiceListComponent.Intent.CreateAct -> {
            handleApplyInvoiceSelected()
        }
        is InvoiceListComponent.Intent.InvoiceSelected -> updateState { model ->
            model.copy(
                selectedInvoiceId = intent.invoiceId,
                isFrovSelected = intent.selectFrovPosition
            )
        }
    }

    private fun handleInit() {
        updateState {
            // The flag is set before the subscription starts, so the first invoice emission
            // already sees it in state.
            it.copy(isOnlyFrov = config.isOnlyFrov)
        }
        subscribeOnInvoiceList()
    }

    private fun subscribeOnInvoiceList() {
        launch {
            // Every emission replaces the whole invoice list with a freshly sorted copy, while the
            // selected id stays as it was.
            subscribeOnInvoiceListUseCase().collect { invoices ->
                updateState { model ->
                    model.copy(
                        invoices = invoices.sortedByDescending { it.sortDate }
                    )
                }
            }
        }
    }

    private fun handleApplyInvoiceSelected() {
        // With no selected id this returns without routing.
        state.value.selectedInvoiceId?.let { invoiceId ->
            val invoice = state.value.invoices.first { it.id == invoiceId }
            // A mixed invoice becomes FROV or NONFROV depending on the user's choice
            val type = when (invoice.positionType) {
                ActPositionType.MIXED -> {
                    // Comparing with true maps a null choice to NONFROV, so a MIXED invoice picked
                    // with selectFrovPosition null routes as NONFROV.
                    if (state.value.isFrovSelected == true) {
                        ActPositionType.FROV
                    } else {
                        ActPositionType.NONFROV
                    }
                }
                else -> invoice.positionType
            }

            route(InvoiceListComponent.Route.CreateAct(invoiceId, type))
        }
    }
}
