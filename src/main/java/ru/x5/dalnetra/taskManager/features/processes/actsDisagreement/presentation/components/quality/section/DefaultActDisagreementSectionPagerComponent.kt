/*
 * Drives a two-page screen of quality disagreement acts, with opened acts on the first page and
 * closed acts on the second, plus a bottom sheet for picking an invoice to base a new act on.
 * Children report back through callbacks. These either post intents into this component or forward
 * routes to the parent. handleIntent turns intents into page selection, opening the sheet, loading
 * or act creation. Loading runs on the first start and whenever a list asks for a reload, toggling
 * isLoading in state around the use case.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActPositionType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementTypeStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.InvoiceListRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.LoadActsDisagreementUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list.ActDisagreementQualityListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list.DefaultActDisagreementQualityListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.ActDisagreementSectionPagerComponent.Child
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.ActDisagreementSectionPagerComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.ActDisagreementSectionPagerComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.ActDisagreementSectionPagerComponent.State
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.bottomsheet.DefaultInvoiceListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.bottomsheet.InvoiceListComponent

internal class DefaultActDisagreementSectionPagerComponent(
    componentContext: ComponentContext,
    onRoute: (ActDisagreementSectionPagerComponent.Route) -> Unit
) : DefaultScreenMviComponent<Intent, State, UiEffect, Route>(
    componentContext,
    State(),
    onRoute
), ActDisagreementSectionPagerComponent {
    /**
     * Resolved lazily through Koin, but it is read at once by the init block below, so it is
     * resolved during construction.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Ties telemetry tracing to this component's lifecycle, identified by the runtime class of
        // the instance.
        observeScreenLifecycle(
            screenTelemetry,
            componentContext,
            this::class
        )
    }

    private val loadActsDisagreementUseCase: LoadActsDisagreementUseCase by inject()
    private val invoiceListRepository: InvoiceListRepository by inject()
    private val config: UnaMigrationActsDisagreementConfig by inject()

    /**
     * The slot's configuration is Unit, so the sheet is either shown or dismissed. A null
     * serializer means the open sheet is not saved when state is restored.
     */
    private val invoiceSlotNavigation = SlotNavigation<Unit>()
    override val invoiceListSlot: Value<ChildSlot<Unit, DefaultInvoiceListComponent>> =
        childSlot(
            source = invoiceSlotNavigation,
            serializer = null,
            key = "InvoiceListBottomSheet",
            handleBackButton = true,
            childFactory = { _, componentContext ->
                DefaultInvoiceListComponent(
                    componentContext = componentContext,
                    onDismiss = { invoiceSlotNavigation.dismiss() },
                    onRoute = { route ->
                        when (route) {
                            is InvoiceListComponent.Route.CreateAct -> {
                                // The invoice id and position type are copied into the intent
                                // before the sheet is dismissed, so closing the sheet does not
                                // lose them.
                                postIntent(Intent.CreateNewAct(route.invoiceId, route.positionType))
                                invoiceSlotNavigation.dismiss()
                            }
                        }
                    }
                )
            }
        )

    private val navigation = PagesNavigation<Config>()
    /**
     * Always exactly two pages: index 0 is built from Config.List(true) and so shows OPENED acts,
     * and index 1 shows CLOSED acts. Back presses are not consumed here and reach the screen's own
     * Back handling.
     */
    override val pages: Value<ChildPages<Config, Child.List>> =
        childPages(
            source = navigation,
            serializer = Config.serializer(),
            initialPages = {
                Pages(
                    items =listOf(
                        Config.List(true),
                        Config.List(false)
                    ),
                    selectedIndex = 0
                )
            },
            handleBackButton = false,
            childFactory = { config, componentContext ->
                when (config) {
                    is Config.List -> Child.List(
                        DefaultActDisagreementQualityListComponent(
                            componentContext = componentContext,
                            type = if (config.isOpen) UnaMigrationActDisagreementTypeStatus.OPENED else UnaMigrationActDisagreementTypeStatus.CLOSED,
                            onReloadActs = { postIntent(Intent.Load) },
                            onRoute = { route ->
                                when (route) {
                                    is ActDisagreementQualityListComponent.Route.OpenDetails -> {
                                        // List navigation is not handled inside this component and
                                        // goes straight out to the parent as a route.
                                        route(Route.Details(route.actId))
                                    }

                                    is ActDisagreementQualityListComponent.Route.OpenEditDetails -> {
                                        route(Route.DetailsEdit(route.actId, route.invoiceId))
                                    }
                                }
                            }
                        )
                    )
                }
            }
        )

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // Posted on the first start and by either list's reload callback.
            Intent.Load -> {
                handleLoad()
            }

            is Intent.CreateNewAct -> {
                handleCreateNewAct(intent.invoiceId, intent.positionType)
            }

            Intent.Back -> {
                route(Route.Back)
            }

            is Intent.PageSelect -> {
                // The index comes from the UI pager and is expected to be 0 or 1, matching the two
                // pages created above.
                navigation.select(intent.index)
            }

            Intent.CreateAct -> {
                // Only opens the sheet. The act is created later, when the sheet routes CreateAct
                // back through CreateNewAct.
                invoiceSlotNavigation.activate(configuration = Unit)
            }
        }
    }

    private fun handleCreateNewAct(invoiceId: Long, positionType: ActPositionType) {
        // Retry calls this method again with the same invoice id and position type, so a failed
        // creation can be repeated as it was.
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry { handleCreateNewAct(invoiceId, positionType) }
        ) {
            // When only FROV positions are allowed, the requested type is overridden
            val actId = invoiceListRepository.createAct(
                invoiceId = invoiceId.toString(),
                status = "CREATED",
                type = "QUALITY",
                positionsType = if (config.isOnlyFrov) ActPositionType.FROV.name else positionType.name
            )
            // Reached only if createAct returns without throwing. Failures are shown by
            // launchWithError as a retry snackbar, and there is no navigation.
            route(Route.OpenNewAct(actId, invoiceId))
        }
    }

    private fun handleLoad() {
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry { handleLoad() }
        ) {
            // The use case only loads the data. Results are not read here, and the list pages are
            // expected to get them on their own.
            withLoading { loadActsDisagreementUseCase.invoke() }
        }
    }

    /**
     * Being inline lets block call suspend functions from the coroutine started by
     * launchWithError. The finally clause clears isLoading even when block throws, so a failed
     * load does not leave the spinner showing.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        return try {
            updateState { it.copy(isLoading = true) }
            block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

    init {
        // The true argument makes this callback run only on the first start. Returning from the
        // background does not reload, and later reloads come only from the lists' onReloadActs.
        lifecycle.doOnStart(true) {
            postIntent(Intent.Load)
        }
    }
}
