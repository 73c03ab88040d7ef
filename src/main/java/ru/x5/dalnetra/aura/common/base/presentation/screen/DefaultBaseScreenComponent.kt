/*
 * Abstract base for screen components that adds route forwarding, a timed snackbar, a single-slot
 * dialog and screen telemetry on top of DefaultBaseComponent, with back handling delegated to
 * DefaultBackHandlerOwnerComponent. Snackbars live in a StateFlow that one hide job at a time
 * clears after the chosen duration. Dialogs go through Decompose slot navigation: a config is
 * activated, and createDialogChild turns it into a HaloDialogState wrapped in a
 * DefaultDialogComponent. Coroutines launched from this component carry a trace element, so
 * snackbar work runs under the current screen trace.
 */
package ru.x5.dalnetra.aura.common.base.presentation.screen

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.base.presentation.dialog.DefaultDialogComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogChild
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.TraceContextElement
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.backHandler.BackHandlerOwnerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.backHandler.DefaultBackHandlerOwnerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Base implementation of [BaseScreenComponent]
 *
 * @param componentContext component context
 * @param initialState initial state of the screen
 * @param onRoute A callback for getting route events from a screen
 */
abstract class DefaultBaseScreenComponent<Intent : UiIntent, State : UiState, Effect : UiEffect, Route : UiRoute>(
    componentContext: ComponentContext,
    initialState: State,
    private val onRoute: (Route) -> Unit,
) : DefaultBaseComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = initialState,
),
    BaseScreenComponent<Intent, State, Effect, Route>,
    BackHandlerOwnerComponent by DefaultBackHandlerOwnerComponent(componentContext.backHandler) {

    /**
     * Timer that clears the visible snackbar; it is replaced on every showSnackbar and cancelled
     * by hideSnackbar.
     */
    private var snackbarHideJob: Job? = null

    /**
     * Null means no snackbar is shown.
     */
    private val _snackbarEffect = MutableStateFlow<SnackbarProperties?>(null)
    override val snackbarEffect: StateFlow<SnackbarProperties?> = _snackbarEffect

    /**
     * Resolved lazily through Koin on first access.
     */
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    /**
     * The trace handle comes from a lambda instead of a fixed value, so it is read from the
     * recorder by the element rather than captured once here.
     */
    override val coroutineContext: CoroutineContext =
        super.coroutineContext + TraceContextElement { screenTelemetry.currentTraceHandle() }

    init {
        // Ties screen lifecycle telemetry to this component's lifecycle, keyed by the concrete
        // subclass.
        observeScreenLifecycle(componentContext, this::class) { screenTelemetry }
    }

    /** Navigation for managing dialogs */
    private val dialogNavigation = SlotNavigation<DialogConfig>()

    /**
     * A null serializer means the dialog config is not saved for state restoration, and
     * handleBackButton lets a back press dismiss an open dialog.
     */
    override val dialogSlot: Value<ChildSlot<DialogConfig, DialogChild>> = childSlot(
        source = dialogNavigation,
        serializer = null,
        handleBackButton = true,
        childFactory = ::createDialogChild,
    )

    override fun route(route: Route) {
        onRoute.invoke(route)
    }

    /**
     * Builds an ERROR snackbar from the error's title and description and shows it with the
     * default duration.
     */
    override fun ErrorData.showErrorSnackbar(
        buttons: List<SnackbarProperties.Button>,
        onDismiss: () -> Unit,
    ) {
        showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = title,
                description = description,
                buttons = buttons,
                onDismiss = onDismiss,
            ),
        )
    }

    /**
     * The previous hide job is cancelled and awaited before the new value is set, so an old timer
     * cannot clear the new snackbar. Example: A is shown for 4000 ms and B is shown at 3000 ms;
     * A's timer dies, and B stays visible for its full duration. The update runs inside launch, so
     * it happens after this call returns.
     */
    override fun showSnackbar(
        snackbarProperties: SnackbarProperties,
        snackbarDuration: SnackbarDuration,
    ) {
        launch {
            snackbarHideJob?.cancelAndJoin()
            _snackbarEffect.value = snackbarProperties
            // Inner launch makes the timer a child of the outer coroutine, which finishes only
            // when the timer does.
            snackbarHideJob = launch {
                delay(snackbarDuration.millis)
                _snackbarEffect.value = null
            }
        }
    }

    /**
     * Cancelling first stops a pending timer from firing later; the snackbar is then cleared at
     * once.
     */
    override fun hideSnackbar() {
        launch {
            snackbarHideJob?.cancelAndJoin()
            _snackbarEffect.value = null
        }
    }

    /**
     * Maps the error's title and description into an Error dialog config with the given buttons
     * and dismiss callback.
     */
    override fun ErrorData.showErrorDialog(
        buttons: List<DialogConfig.Button>,
        onDismissRequest: () -> Unit,
    ) {
        showDialog(
            dialogConfig = DialogConfig.Error(
                title = title,
                description = description,
                onDismissRequest = onDismissRequest,
                buttons = buttons,
            ),
        )
    }

    /**
     * The slot holds at most one dialog, so activating replaces any dialog already shown.
     */
    override fun showDialog(dialogConfig: DialogConfig) {
        dialogNavigation.activate(dialogConfig)
    }

    /**
     * Empties the slot; with no dialog open, nothing is shown afterwards.
     */
    override fun hideDialog() {
        dialogNavigation.dismiss()
    }

    /**
     * Field-by-field copy of each button into the design-system button type, keeping the list
     * order.
     */
    private fun List<DialogConfig.Button>.toHaloDialogButtons(): List<HaloDialogState.Button> =
        map {
            HaloDialogState.Button(
                text = it.text,
                onClick = it.onClick,
                isPrimary = it.isPrimary,
                testTag = it.testTag,
                scaleTextToFit = it.scaleTextToFit,
            )
        }

    /**
     * Child factory for dialogSlot. Loading passes only the dismiss callback, and Empty alone also
     * passes buttonLayout; the other cases map icon, texts, buttons and the title test tag.
     */
    private fun createDialogChild(
        config: DialogConfig,
        childContext: ComponentContext,
    ): DialogChild {
        val haloDialogState = when (config) {
            is DialogConfig.Loading -> HaloDialogState.loading(
                onDismissRequest = config.onDismissRequest,
            )

            is DialogConfig.Success -> HaloDialogState.success(
                onDismissRequest = config.onDismissRequest,
                icon = config.icon?.imageVector,
                title = config.title,
                description = config.description,
                buttons = config.buttons.toHaloDialogButtons(),
                titleTestTag = config.titleTestTag,
            )

            is DialogConfig.Empty -> HaloDialogState.empty(
                onDismissRequest = config.onDismissRequest,
                icon = config.icon?.imageVector,
                title = config.title,
                description = config.description,
                buttons = config.buttons.toHaloDialogButtons(),
                buttonLayout = config.buttonLayout,
                titleTestTag = config.titleTestTag,
            )

            is DialogConfig.Error -> HaloDialogState.error(
                onDismissRequest = config.onDismissRequest,
                icon = config.icon?.imageVector,
                title = config.title,
                description = config.description,
                buttons = config.buttons.toHaloDialogButtons(),
                titleTestTag = config.titleTestTag,
            )
        }

        // Built with the slot's child context, so the dialog component's lifecycle ends when the
        // slot is dismissed or replaced.
        return DialogChild(
            component = DefaultDialogComponent(
                dialogState = haloDialogState,
                componentContext = childContext,
            ),
        )
    }
}
