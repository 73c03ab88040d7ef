/*
 * Shows at most one dialog at a time in a Decompose child slot and hands the user's answer to an
 * observer chosen by the dialog's type. showDialog puts the dialog's config into the slot, and
 * once that navigation completes it starts a coroutine waiting on a shared CompletableDeferred.
 * The child factory builds the matching dialog component, and each button or dismiss callback
 * first clears the slot and then completes that deferred with an event. The waiting coroutine
 * passes the event to the observer, and the coroutine scope is cancelled when the lifecycle is
 * destroyed.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.action.DefaultActionDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.alert.DefaultAlertDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.DefaultConfirmationDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer.ActionDialogEvent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer.ActionDialogEventsObserver
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer.AlertDialogEvent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer.AlertDialogEventsObserver
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer.ConfirmationDialogEvent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer.ConfirmationDialogEventsObserver
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer.DialogEvent

/**
 * Acts as its own coroutine scope and delegates ComponentContext members such as lifecycle to the
 * given context.
 */
class DefaultDialogHostComponent(
    componentContext: ComponentContext,
) : DialogHostComponent,
    CoroutineScope,
    ComponentContext by componentContext {

    /**
     * The coroutine waiting for the current dialog's event, kept so that showing a new dialog can
     * cancel the previous wait.
     */
    private var dialogEventObserverJob: Job? = null

    /**
     * Drives the single slot: navigating to a DialogConfig shows that dialog, and navigating to
     * null closes it.
     */
    private val dialogNavigation = SlotNavigation<DialogConfig>()

    /**
     * The SupervisorJob means a failure in one launched observer coroutine does not cancel the
     * scope for later dialogs, and Main.immediate runs launched code on the main thread without
     * re-dispatching when it is already there.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob()

    /**
     * The config is serialized so the slot can be saved and restored, and handleBackButton lets a
     * back press dismiss the shown dialog.
     */
    override val dialog: Value<ChildSlot<*, DialogHostComponent.Child>> = childSlot(
        source = dialogNavigation,
        serializer = DialogConfig.serializer(),
        handleBackButton = true,
        childFactory = ::child,
    )

    /**
     * Completed by whichever callback of the shown dialog fires first; observeDialogEvent replaces
     * it with a fresh instance for each new dialog.
     */
    private var dialogEventDeferred: CompletableDeferred<DialogEvent> = CompletableDeferred()

    init {
        // The scope lives as long as the component's lifecycle
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            // A context that is already destroyed never calls onDestroy, so the scope is cancelled
            // at once and later launches do not run.
            cancel()
        } else {
            lifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        cancel()
                    }
                },
            )
        }
    }

    /**
     * The observer is attached only in onComplete, after the slot holds the new config.
     */
    override fun showDialog(dialog: Dialog) {
        val configuration = dialog.config
        dialogNavigation.navigate(
            { configuration },
            onComplete = { _, _ ->
                observeDialogEvent(dialog)
            },
        )
    }

    /**
     * Invoked by childSlot whenever the slot holds a config, including one restored from saved
     * state, to build the matching dialog child.
     */
    private fun child(
        config: DialogConfig,
        componentContext: ComponentContext,
    ): DialogHostComponent.Child {
        return when (config) {
            is DialogConfig.Alert -> {
                // Every callback below follows the same order: clear the slot, then report the
                // event in onComplete. For example, a click on the alert button closes the alert
                // and then completes the deferred with BUTTON_CLICK.
                val component = DefaultAlertDialogComponent(
                    title = config.title,
                    message = config.message,
                    buttonText = config.buttonText,
                    onButtonClicked = {
                        dialogNavigation.navigate(
                            { null },
                            onComplete = { _, _ ->
                                onDialogEvent(AlertDialogEvent.BUTTON_CLICK)
                            },
                        )
                    },
                    onDismissed = {
                        dialogNavigation.navigate(
                            { null },
                            onComplete = { _, _ ->
                                onDialogEvent(AlertDialogEvent.DISMISSED)
                            },
                        )
                    },
                    componentContext = componentContext,
                )
                DialogHostComponent.Child.Alert(component)
            }

            is DialogConfig.Confirmation -> {
                // Same close-then-report pattern with three possible events: positive click,
                // negative click or dismissal.
                val component = DefaultConfirmationDialogComponent(
                    title = config.title,
                    message = config.message,
                    positiveButtonText = config.positiveButtonText,
                    negativeButtonText = config.negativeButtonText,
                    onPositiveButtonClicked = {
                        dialogNavigation.navigate(
                            { null },
                            onComplete = { _, _ ->
                                onDialogEvent(ConfirmationDialogEvent.POSITIVE_BUTTON_CLICK)
                            },
                        )
                    },
                    onNegativeButtonClicked = {
                        dialogNavigation.navigate(
                            { null },
                            onComplete = { _, _ ->
                                onDialogEvent(ConfirmationDialogEvent.NEGATIVE_BUTTON_CLICK)
                            },
                        )
                    },
                    onDismissed = {
                        dialogNavigation.navigate(
                            { null },
                            onComplete = { _, _ ->
                                onDialogEvent(ConfirmationDialogEvent.DISMISSED)
                            },
                        )
                    },
                    componentContext = componentContext,
                )
                DialogHostComponent.Child.Confirmation(component)
            }

            is DialogConfig.Action -> {
                // Same close-then-report pattern for the three-button dialog, giving four possible
                // events.
                val component = DefaultActionDialogComponent(
                    title = config.title,
                    message = config.message,
                    firstButtonText = config.firstButtonText,
                    secondButtonText = config.secondButtonText,
                    thirdButtonText = config.thirdButtonText,
                    onFirstButtonClicked = {
                        dialogNavigation.navigate(
                            { null },
                            onComplete = { _, _ ->
                                onDialogEvent(ActionDialogEvent.FIRST_BUTTON_CLICK)
                            },
                        )
                    },
                    onSecondButtonClicked = {
                        dialogNavigation.navigate(
                            { null },
                            onComplete = { _, _ ->
                                onDialogEvent(ActionDialogEvent.SECOND_BUTTON_CLICK)
                            },
                        )
                    },
                    onThirdButtonClicked = {
                        dialogNavigation.navigate(
                            { null },
                            onComplete = { _, _ ->
                                onDialogEvent(ActionDialogEvent.THIRD_BUTTON_CLICK)
                            },
                        )
                    },
                    onDismissed = {
                        dialogNavigation.navigate(
                            { null },
                            onComplete = { _, _ ->
                                onDialogEvent(ActionDialogEvent.DISMISSED)
                            },
                        )
                    },
                    componentContext = componentContext,
                )
                DialogHostComponent.Child.Action(component)
            }
        }
    }

    /**
     * Completing an already completed deferred has no effect, so only the first event per dialog
     * reaches the observer. For example, a dismiss that follows a button click is dropped.
     */
    private fun onDialogEvent(event: DialogEvent) {
        dialogEventDeferred.complete(event)
    }

    /**
     * The observer type is picked from the Dialog passed to showDialog, not from the slot's
     * config.
     */
    private fun observeDialogEvent(dialog: Dialog) {
        val observer = when (dialog) {
            is Dialog.Alert -> AlertDialogEventsObserver(dialog)
            is Dialog.Confirmation -> ConfirmationDialogEventsObserver(dialog)
            is Dialog.Action -> ActionDialogEventsObserver(dialog)
        }
        // Stops the wait for a dialog that was replaced before it reported anything, so its
        // observer never receives an event.
        dialogEventObserverJob?.cancel()
        dialogEventObserverJob = launch {
            // A new deferred is created for each dialog so that an event from an earlier dialog
            // cannot be reused.
            dialogEventDeferred = CompletableDeferred()
            // Suspends until a callback in child completes the deferred, then forwards that single
            // event. Cancelling the scope on destroy ends this wait without calling the observer.
            observer.onEvent(dialogEventDeferred.await())
        }
    }

}
