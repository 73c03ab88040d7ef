/*
 * Checks three UI building blocks under Robolectric. The first is an MVI component that turns
 * intents into state and one-shot effects. The second is a dialog host that shows a confirmation
 * and reports the pressed button. The third is a message host state whose showMessage suspends
 * until the message ends with an action or a dismissal. The component and dialog tests idle the
 * main looper after each call before asserting. The message test runs its coroutines unconfined
 * and undispatched, so each call runs up to its first suspension before the next line.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi

import android.os.Looper
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.destroy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DefaultDialogHostComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageResult
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions

@RunWith(RobolectricTestRunner::class)
class MviComponentTest {

    data class CounterState(val count: Int) : UiState
    sealed interface CounterIntent : UiIntent {
        data object Add : CounterIntent
        data object Reset : CounterIntent
    }
    data class Done(val total: Int) : UiEffect

    private class CounterComponent(context: DefaultComponentContext) :
        DefaultMviComponent<CounterIntent, CounterState, Done>(context, CounterState(0)) {
        override fun handleIntent(intent: CounterIntent) = when (intent) {
            CounterIntent.Add -> updateState { it.copy(count = it.count + 1) }
            // Reset posts the current count as an effect before the top-level reset zeroes the
            // state, so the effect carries the count from before the reset, e.g. Done(3) after
            // three Adds.
            CounterIntent.Reset -> {
                postEffect(Done(state.value.count))
                reset(this)
            }
        }
    }

    /**
     * Runs every task queued on the main looper, so work the component queued there has finished
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `intents change the state in order and effects reach the screen once`() {
        val lifecycle = LifecycleRegistry()
        val component = CounterComponent(DefaultComponentContext(lifecycle))
        // The component is built before the lifecycle is created; idling afterwards lets anything
        // started on create run before the first intent arrives.
        lifecycle.create()
        idle()

        // Three Adds posted in a row must all apply, one after another, giving CounterState(3)
        // after a single idle.
        repeat(3) { component.postIntent(CounterIntent.Add) }
        idle()
        assertEquals(CounterState(3), component.state.value)

        component.postIntent(CounterIntent.Reset)
        idle()
        assertEquals(CounterState(0), component.state.value)
        // The effect channel yields Done(3) exactly once; the second tryReceive finds nothing, so
        // one posted effect is received one time only.
        assertEquals(Done(3), component.effect.tryReceive().getOrNull())
        assertNull(component.effect.tryReceive().getOrNull())

        // After destroy, a posted Add must leave the count at 0.
        lifecycle.destroy()
        component.postIntent(CounterIntent.Add)
        idle()
        assertEquals("a destroyed component handles nothing", CounterState(0), component.state.value)
    }

    @Test
    fun `a confirmation dialog reports the pressed button after it is gone`() {
        val lifecycle = LifecycleRegistry()
        val host = DefaultDialogHostComponent(DefaultComponentContext(lifecycle))
        lifecycle.create()
        val pressed = mutableListOf<String>()

        // Each callback appends its own word, so the list shows which callbacks ran and in what
        // order.
        host.showDialog(
            Dialog.Confirmation(
                DialogConfig.Confirmation(message = "Delete?", positiveButtonText = "Yes", negativeButtonText = "No"),
                onDismiss = { pressed += "dismiss" },
                onPositiveButtonClicked = { pressed += "yes" },
                onNegativeButtonClicked = { pressed += "no" },
            ),
        )
        idle()
        // The active child is cast to the Confirmation kind, whose component exposes the message
        // from the config.
        val child = host.dialog.value.child?.instance as DialogHostComponent.Child.Confirmation
        assertEquals("Delete?", child.component.message)

        // Pressing the positive button closes the dialog and runs only onPositiveButtonClicked;
        // onDismiss does not run on this path, so the list holds just yes.
        child.component.onPositiveButtonClicked()
        idle()
        assertNull(host.dialog.value.child)
        assertEquals(listOf("yes"), pressed)
    }

    @Test
    fun `a shown message waits for its action or its dismissal`() = runBlocking(Dispatchers.Unconfined) {
        val hostState = AuraMessageHostState()
        var actionRuns = 0
        val withAction = async(start = CoroutineStart.UNDISPATCHED) {
            hostState.showMessage(message = "Saved", actions = AuraMessageVisualsActions(listOf("Undo" to { actionRuns++ })))
        }
        val shown = hostState.currentAuraMessageData!!
        assertEquals("Saved", shown.visuals.message)
        // The action is performed before the dismissal, so the waiting call ends with
        // ActionPerformed and the host then shows no message.
        shown.performAction()
        shown.dismiss()
        assertEquals(AuraMessageResult.ActionPerformed, withAction.await())
        assertNull(hostState.currentAuraMessageData)

        val dismissed = async(start = CoroutineStart.UNDISPATCHED) { hostState.showMessage(message = "Error") }
        yield()
        // Dismissing from the host ends the second waiting call with Dismissed.
        hostState.dismissMessage()
        assertEquals(AuraMessageResult.Dismissed, dismissed.await())
        assertFalse(withAction.isCancelled)
        // The Undo lambda in the actions list has not run: performAction on the shown data does
        // not invoke it.
        assertTrue(actionRuns == 0)
    }
}

/** Reaches the state from outside the component, through the name that feature files import. */
private fun reset(component: DefaultMviComponent<MviComponentTest.CounterIntent, MviComponentTest.CounterState, MviComponentTest.Done>) =
    component.updateState { MviComponentTest.CounterState(0) }
