/*
 * Shows the result of a closed encashment together with its rkoBalances, both fixed in the initial
 * state, and handles one intent, Dismiss, which reports a dialog result and then closes.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment.result

import com.arkivanov.decompose.ComponentContext
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.utils.eventbus.MessageReceiver
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentRkoBalance
import ru.x5.aura.mgk.features.maincash.presentation.components.utils.sendDialogResult

/**
 * The state is set only once, at construction. onRoute does nothing because the route type is
 * Nothing.
 */
class DefaultEncashmentResultComponent(
    componentContext: ComponentContext,
    private val subscriberId: String,
    private val bsId: String,
    closedEncashment: Encashment,
    rkoBalances: List<EncashmentRkoBalance>,
    private val getMessageReceiver: () -> MessageReceiver,
    val onDismiss: () -> Unit
) : MgkDefaultBaseScreenComponent<EncashmentResultComponent.Intent, EncashmentResultComponent.State, Nothing, Nothing>(
    componentContext = componentContext,
    initialState = EncashmentResultComponent.State(
        closed = closedEncashment,
        rkoBalances = rkoBalances
    ),
    onRoute = {}
), EncashmentResultComponent {

    override fun handleIntent(intent: EncashmentResultComponent.Intent) {
        when (intent) {
            EncashmentResultComponent.Intent.Dismiss -> {
                // The receiver is fetched through getMessageReceiver when the dismiss happens. A
                // Unit result is sent under subscriberId, with bsId as the dialog id.
                getMessageReceiver().sendDialogResult(
                    subscriberId = subscriberId,
                    dialogId = bsId,
                    result = Unit
                )
                // This runs only after the result has been sent, so the caller gets the result
                // before it removes this component.
                onDismiss()
            }
        }
    }
}
