/*
 * Drives a print screen for one attachment: it lists the available printers, prints the file on
 * the one the user picks, and then closes the screen with a result. When the lifecycle starts,
 * fetchPrinters refreshes the printers and then keeps watching the system printer list together
 * with the saved attachment-printer setting. Each update goes into both the `printers` cache and
 * the UI state. handlePrint reads the current params to choose between a local file and an
 * attachment loaded by id. It then saves the chosen printer from the cache as the default and
 * routes back. Failures in either flow end up in an error snackbar whose action retries the same
 * call.
 */
package ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.attachments.domain.PrintAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent.Effect
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent.Intent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent.Route
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent.State
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources.features_print_attachments__error_retry
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources.features_print_attachments_unknown_error
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.mapper.UiPrintMapper
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SavePrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SubscribePrintSettingsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.SettingsType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnSystemPrintersUseCase
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

/**
 * The initial state holds only the screen params; `attachmentId` is used only when those params do
 * not describe a local file, and it is also passed back in the result.
 */
@Deprecated("")
internal class DefaultPrintAttachmentsComponent(
    componentContext: ComponentContext,
    private val attachmentId: Int,
    params: UiPrintAttachmentScreenParameters,
    onRoute: (PrintAttachmentsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(params = params),
    onRoute = onRoute
),
    PrintAttachmentsComponent,
    CoroutineScopeComponent {

    /**
     * This delegate must be declared above the init block that uses it, because Kotlin initializes
     * properties and init blocks in source order.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val fetchPrintersUseCase: FetchPrintersUseCase by inject()

    private val subscribeOnSystemPrintersUseCase: SubscribeOnSystemPrintersUseCase by inject()

    private val subscribeSettingsUseCase: SubscribePrintSettingsUseCase by inject()

    private val getAttachmentUseCase: GetAttachmentUseCase by inject()

    private val printAttachmentUseCase: PrintAttachmentUseCase by inject()

    private val savePrintSettingsUseCase: SavePrintSettingsUseCase by inject()

    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Domain printers from the latest combined emission, kept so handlePrint can find the full
     * Printer by name; null until the first emission arrives.
     */
    private var printers: List<Printer>? = null

    /**
     * Cancelled before each resubscribe, so a retry or a restart does not leave two collectors
     * writing the same state.
     */
    private var printersJob: Job? = null

    init {
        doOnStart { onStart() }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.PrintClick -> handlePrint(intent.printerName)
        }
    }

    private fun onStart() {
        fetchPrinters()
    }

    /**
     * Loading is cleared after fetchPrintersUseCase returns and the collector has been launched,
     * not after the first emission, because launchIn returns at once.
     */
    private fun fetchPrinters() {
        updateLoading(true)
        launch {
            runCatching {
                fetchPrintersUseCase()
                printersJob?.cancel()
                printersJob = combine(
                    subscribeOnSystemPrintersUseCase(),
                    subscribeSettingsUseCase(SettingsType.ATTACHMENT_PRINTER)
                ) { printers, selectedQuickPrint ->
                    val selectedPrinter = printers.firstOrNull { it.name == selectedQuickPrint?.printer?.name }?.name
                    this@DefaultPrintAttachmentsComponent.printers = printers
                    updateState {
                        it.copy(
                            printers = printers.map(UiPrintMapper::invoke),
                            selectedPrinter = it.selectedPrinter ?: selectedPrinter
                        )
                    }
                }.launchIn(this@DefaultPrintAttachmentsComponent)
            }.onFailure { t: Throwable ->
                Logger.e("", t)
                // ensureActive throws only if this coroutine itself was cancelled, which stops the
                // work here; a cancellation from elsewhere while still active falls through to the
                // snackbar.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
            }.onFailure {
                logger.e("fetchPrinters", it)
                // The message can be null when the throwable has none; the action re-runs
                // fetchPrinters, which resubscribes from scratch.
                postMessage(
                    SnackbarMessage(
                        message = it.message,
                        actions = AuraMessageVisualsActions(
                            listOf(
                                getString(Res.string.features_print_attachments__error_retry) to ::fetchPrinters
                            )
                        ),
                        type = AuraMessageType.Error
                    )
                )
            }
            // Reached after both success and a handled failure, since runCatching captures the
            // exception instead of throwing it.
            updateLoading(false)
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handlePrint(printName: String) {
        updateLoading(true)
        launch {
            runCatching {
                val params = state.value.params
                // A local file is printed only when the URL is blank and the path is not; for
                // example url "" with path "/files/a.pdf" prints directly, while any non-blank URL
                // or blank path loads the attachment by id.
                if (params.url.isBlank() && params.path.isNotBlank()) {
                    // Печатаем локальный файл
                    printAttachmentUseCase(
                        filename = params.fileName,
                        path = params.path,
                        printerName = printName
                    )
                } else {
                    // Типовая печать вложения
                    val attachment = getAttachmentUseCase(attachmentId)
                    printAttachmentUseCase(
                        filename = attachment.filename,
                        path = attachment.path,
                        printerName = printName
                    )
                }
                // The default is saved only if the printer is in the cache, so printing before the
                // first printer emission skips this step without an error.
                this@DefaultPrintAttachmentsComponent.printers?.firstOrNull { it.name == printName }?.let {
                    savePrintSettingsUseCase.invoke(
                        settingsId = SettingsType.ATTACHMENT_PRINTER.id,
                        printer = it.copy(isDefault = true)
                    )
                }
                // The result always takes the file name from the screen params, even when the
                // attachment branch printed the file under the attachment's own name.
                route(
                    Route.BackWithResult(
                        PrintAttachmentScreenResult(
                            attachmentId = attachmentId,
                            filename = state.value.params.fileName,
                            printerName = printName
                        )
                    )
                )
            }.onFailure { t: Throwable ->
                Logger.e("", t)
                // The same cancellation check as in fetchPrinters, applied before the error
                // handler below turns the failure into a message.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
            }.legacyHandleGkError { error: LegacyHandledGkError ->
                launch {
                    // This runs in its own launch because getString is a suspending call; the
                    // error text falls back to a generic resource when the handled error carries
                    // no message.
                    postMessage(
                        SnackbarMessage(
                            message = error.errorMessage
                                ?: getString(Res.string.features_print_attachments_unknown_error),
                            actions = AuraMessageVisualsActions(
                                listOf(
                                    getString(Res.string.features_print_attachments__error_retry) to {
                                        // Retry starts the whole print again with the same printer
                                        // name, including the attachment lookup and the
                                        // default-printer save.
                                        handlePrint(
                                            printName
                                        )
                                    }
                                )
                            ),
                            type = AuraMessageType.Error
                        )
                    )
                }
            }
            // Cleared whether printing succeeded or failed; on success the route has already been
            // requested by this point.
            updateLoading(false)
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        updateState { it.copy(isLoading = isLoading) }
    }

}
