/*
 * Hosts one dialog at a time in a slot and reports what the user did with it. showDialog puts the
 * dialog's config into the slot and, once the slot has changed, starts one collector that hands
 * the next event to an observer built from that dialog. Each button or dismiss callback on the
 * child first empties the slot and then emits its event into the shared flow. All coroutines,
 * including the collector, run in this component's own scope, which is cancelled when the
 * lifecycle is destroyed.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.x5.una.kmp.core.base.presentation.component.dialog.alert.AlertDialogComponent
import ru.x5.una.kmp.core.base.presentation.component.dialog.alert.DefaultAlertDialogComponent
import ru.x5.una.kmp.core.base.presentation.component.dialog.confirmation.ConfirmationDialogComponent
import ru.x5.una.kmp.core.base.presentation.component.dialog.confirmation.DefaultConfirmationDialogComponent
import ru.x5.una.kmp.core.base.presentation.component.dialog.error.DefaultErrorDialogComponent
import ru.x5.una.kmp.core.base.presentation.component.dialog.error.ErrorDialogComponent
import ru.x5.una.kmp.core.base.presentation.component.dialog.observer.AlertDialogEvent
import ru.x5.una.kmp.core.base.presentation.component.dialog.observer.AlertDialogEventsObserver
import ru.x5.una.kmp.core.base.presentation.component.dialog.observer.ConfirmationDialogEvent
import ru.x5.una.kmp.core.base.presentation.component.dialog.observer.ConfirmationDialogEventsObserver
import ru.x5.una.kmp.core.base.presentation.component.dialog.observer.DialogEvent
import ru.x5.una.kmp.core.base.presentation.component.dialog.observer.DialogEventsObserver
import ru.x5.una.kmp.core.base.presentation.component.dialog.observer.ErrorDialogEvent
import ru.x5.una.kmp.core.base.presentation.component.dialog.observer.ErrorDialogEventsObserver

class DefaultDialogHostComponent(
    componentContext: ComponentContext,
) : DialogHostComponent, ComponentContext by componentContext, CoroutineScope {

    /**
     * The main dispatcher with immediate dispatch plus a SupervisorJob means a failing coroutine
     * does not cancel the rest of this scope. Cancelling this context also stops any collector
     * still waiting.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob()

    /**
     * A slot holds at most one config, so each navigate call replaces whatever dialog is showing
     * or clears it with null.
     */
    private val dialogNavigation = SlotNavigation<DialogConfig>()

    /**
     * The config is saved and restored with this serializer. The observer is attached only in
     * showDialog, so a dialog restored from saved state has no observer collecting its events.
     */
    override val dialog: Value<ChildSlot<*, DialogHostComponent.Child>> = childSlot(
        source = dialogNavigation,
        handleBackButton = true,
        serializer = DialogConfig.serializer(),
        childFactory = ::child,
    )

    /**
     * With no replay and no buffer, emit suspends until the collector takes the event. If no
     * collector is active, the event is dropped.
     */
    private val dialogEvents = MutableSharedFlow<DialogEvent>()

    /**
     * Keeps at most one collector alive, so each new dialog cancels the previous dialog's
     * observer.
     */
    private var observerJob: Job? = null

    /**
     * If the component is already destroyed, the scope is cancelled at once. Otherwise it is
     * cancelled on destroy, so no emit or collect outlives the component.
     */
    init {
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            cancel()
        } else {
            lifecycle.subscribe(
                callbacks = object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        cancel()
                    }
                }
            )
        }
    }

    /**
     * The transformer ignores the current config, so a second call replaces an open dialog. The
     * previous observer is then cancelled without receiving any event.
     */
    override fun showDialog(dialog: Dialog) {
        // The observer is attached only in onComplete, after the slot holds the new config.
        dialogNavigation.navigate(
            transformer = { dialog.config },
            onComplete = { _, _ -> addObserverForDialog(dialog) },
        )
    }

    /**
     * Builds the child for each config. Each callback clears the slot first and emits only after
     * that navigation completes. The emit runs in launch because emit suspends and these callbacks
     * are not suspend functions.
     */
    private fun child(
        config: DialogConfig,
        componentContext: ComponentContext,
    ): DialogHostComponent.Child = when (config) {
        is DialogConfig.Error -> DialogHostComponent.Child.Error(
            component = DefaultErrorDialogComponent(
                componentContext = componentContext,
                title = config.title,
                message = config.message,
                code = config.code,
                buttonText = config.buttonText,
                onButtonClicked = {
                    dialogNavigation.navigate(
                        transformer = { null },
                        onComplete = { _, _ ->
                            launch {
                                // Example: the user taps the button, the slot becomes empty, and
                                // this emit reaches the collector. The collector passes
                                // BUTTON_CLICK to the ErrorDialogEventsObserver and then stops.
                                dialogEvents.emit(ErrorDialogEvent.BUTTON_CLICK)
                            }
                        },
                    )
                },
                onDismissed = {
                    dialogNavigation.navigate(
                        transformer = { null },
                        onComplete = { _, _ ->
                            launch {
                                dialogEvents.emit(ErrorDialogEvent.DISMISSED)
                            }
                        }
                    )
                },
            ),
        )

        is DialogConfig.Alert -> DialogHostComponent.Child.Alert(
            component = DefaultAlertDialogComponent(
                title = config.title,
                message = config.message,
                buttonText = config.buttonText,
                onButtonClicked = {
                    dialogNavigation.navigate(
                        transformer = { null },
                        onComplete = { _, _ ->
                            launch {
                                dialogEvents.emit(AlertDialogEvent.BUTTON_CLICK)
                            }
                        },
                    )
                },
                onDismissed = {
                    dialogNavigation.navigate(
                        transformer = { null },
                        onComplete = { _, _ ->
                            launch {
                                dialogEvents.emit(AlertDialogEvent.DISMISSED)
                            }
                        },
                    )
                },
                componentContext = componentContext,
            ),
        )

        is DialogConfig.Confirmation -> DialogHostComponent.Child.Confirmation(
            component = DefaultConfirmationDialogComponent(
                title = config.title,
                message = config.message,
                confirmButtonText = config.confirmButtonText,
                cancelButtonText = config.cancelButtonText,
                onConfirmButtonClicked = {
                    dialogNavigation.navigate(
                        transformer = { null },
                        onComplete = { _, _ ->
                            launch {
                                // Same order as the other cases: the slot is emptied, then
                                // CONFIRM_BUTTON_CLICK goes to the
                                // ConfirmationDialogEventsObserver built in showDialog.
                                dialogEvents.emit(ConfirmationDialogEvent.CONFIRM_BUTTON_CLICK)
                            }
                        },
                    )
                },
                onCancelButtonClicked = {
                    dialogNavigation.navigate(
                        transformer = { null },
                        onComplete = { _, _ ->
                            launch {
                                dialogEvents.emit(ConfirmationDialogEvent.CANCEL_BUTTON_CLICK)
                            }
                        },
                    )
                },
                onDismissed = {
                    dialogNavigation.navigate(
                        transformer = { null },
                        onComplete = { _, _ ->
                            launch {
                                dialogEvents.emit(ConfirmationDialogEvent.DISMISSED)
                            }
                        },
                    )
                },
                componentContext = componentContext,
            ),
        )
    }

    private fun addObserverForDialog(dialog: Dialog) {
        // The `when` used as an expression must cover every Dialog subtype, so a new subtype needs
        // a branch here and in child.
        val observer: DialogEventsObserver = when (dialog) {
            is Dialog.Error -> ErrorDialogEventsObserver(dialog)
            is Dialog.Alert -> AlertDialogEventsObserver(dialog)
            is Dialog.Confirmation -> ConfirmationDialogEventsObserver(dialog)
        }

        // Handles only the first event, then stops collecting.
        observerJob?.cancel()
        observerJob = launch {
            dialogEvents.collect { event ->
                observer.onEvent(event)
                // Inside launch, this cancel() resolves to the coroutine's own scope, so it stops
                // only this collector and not the host's scope.
                cancel()
            }
        }
    }
}
