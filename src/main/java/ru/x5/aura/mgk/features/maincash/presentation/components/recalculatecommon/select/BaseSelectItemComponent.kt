/*
 * Base component for a dialog that lets the user pick one item from a list. State holds the title,
 * the items mapped to display names, and the selected item. Items come from the constructor, or
 * from getItems, which runs again on every lifecycle start. Applying sends the selected item as a
 * dialog result to the subscriber through the message receiver, then dismisses the dialog.
 * Subclasses supply getItems and getName.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultScreenMviComponent
import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.common.utils.datastate.asErrorState
import ru.x5.aura.mgk.common.utils.eventbus.MessageReceiver
import ru.x5.aura.mgk.features.maincash.presentation.components.utils.sendDialogResult

@Suppress("VariableNaming")
abstract class BaseSelectItemComponent<T>(
    componentContext: ComponentContext,
    private val subscriberId: String,
    private val bsId: String,
    private val titleRes: StringResource,
    selected: T? = null,
    items: List<T>? = null,
    private val onDismiss: () -> Unit = {},
    private val getMessageReceiver: () -> MessageReceiver,
) : MgkDefaultScreenMviComponent<SelectItemComponent.Intent<T>, SelectItemComponent.State<T>, Nothing, Nothing>(
    componentContext,
    SelectItemComponent.State(selected),
    {},
), SelectItemComponent<T> {

    init {
        if (items != null) {
            setItems(items)
        } else {
            // Items were not passed in, so load them every time the component starts
            lifecycle.doOnStart { requestItems() }
        }
        // The title is resolved asynchronously, so the initial state has no title until this
        // coroutine updates it.
        launch {
            val title = getString(titleRes)
            updateStateBy { state ->
                state.copy(title = title)
            }
        }
    }

    override fun handleIntent(intent: SelectItemComponent.Intent<T>) {
        when (intent) {
            is SelectItemComponent.Intent.OnApply -> handleOnApply()
            is SelectItemComponent.Intent.OnDismiss -> handleOnDismiss()
            is SelectItemComponent.Intent.OnSelectItem -> handleSelectItem(intent.item)
        }
    }

    private fun setItems(items: List<T>) {
        launch {
            setItemsInternal(items)
        }
    }

    private suspend fun setItemsInternal(items: List<T>) {
        // associateWith keeps list order, but equal items collapse into a single map entry,
        // keeping the name from the last one.
        val itemsWithName = items.associateWith { getName(it) }
        updateStateBy { state ->
            state.copy(itemsState = DataState.Success(itemsWithName))
        }
    }

    protected fun requestItems() {
        launch {
            // Any Throwable from getItems is caught here, so a loading failure ends up in state
            // rather than escaping the coroutine.
            val result = try {
                Result.success(getItems())
            } catch (th: Throwable) {
                Logger.e("", th)
                // A cancelled coroutine must stop here instead of reporting the failure
                if (th is CancellationException) {
                    // This only rethrows when this coroutine's own job is cancelled; a
                    // CancellationException thrown while the job is still active is reported as an
                    // ordinary failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(th)
            }
            // Only Exception subtypes reach onException; other Throwables only set the error
            // state.
            result.onFailure { th ->
                updateStateBy { it.copy(itemsState = th.asErrorState()) }
                (th as? Exception)?.let { onException(it) }
            }.onSuccess { items ->
                setItemsInternal(items)
            }
        }
    }

    private fun handleSelectItem(item: T) {
        updateState {
            it.copy(selectedItem = item)
        }
    }

    private fun handleOnDismiss() {
        onDismiss()
    }

    private fun handleOnApply() {
        // With nothing selected, Apply is ignored and the dialog stays open.
        val selected = state.value.selectedItem ?: return
        getMessageReceiver().sendDialogResult(
            subscriberId = subscriberId,
            dialogId = bsId,
            result = SelectItemResult(selected)
        )
        // Dismissal comes only after the result has been sent.
        onDismiss()
    }

    abstract suspend fun getItems(): List<T>

    abstract suspend fun getName(item: T): String
}
