package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__action_cancel
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__action_confirm
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__attention
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__refuse_supply_question
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__zero_order_count

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.ApproveOrderActionComponent.Intent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.ApproveOrderActionComponent.State
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CommercialNetwork
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.ConsumablesPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.hasPermission
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.DefaultConfirmationDialogComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.ApproveOrderActionComponent.Dialog
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch as launchInScope
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * Confirm action of the order bottom bar. With the default isZeroedOut, which stays false, the
 * refuse-supply dialog never opens and a click confirms directly.
 */
internal class DefaultApproveOrderActionComponent(
    componentContext: ComponentContext,

    private val confirmChanges: suspend () -> Unit,
    private val periodState: StateFlow<OrderPeriodState>,
    private val canConfirm: StateFlow<Boolean>,
    private val isZeroedOut: StateFlow<Boolean> = MutableStateFlow(value = false),
    private val onConfirmClicked: () -> Unit,
    private val onRefuseSupplyConfirmed: () -> Unit = {},
    private val onConfirm: () -> Unit,
    private val onConfirmed: () -> Unit,
    private val onError: (Throwable) -> Unit,
) : DefaultMviComponent<Intent, State, NoEffect>(
    componentContext = componentContext,
    initialState = State(),
), ApproveOrderActionComponent {

    init {
        // Placed first, so it runs before every other initializer in this class.
        connectConsumablesScope()
    }

    private val storeInfoStorage: StoreInfoStorage by inject()
    private val userInfoStorage: UserInfoStorage by inject()

    private val dialogNavigation = SlotNavigation<Unit>()

    private var confirmChangesJob = jobReference()

    override val dialog: Value<ChildSlot<*, Dialog>> =
        childSlot(
            source = dialogNavigation,
            serializer = null,
            handleBackButton = true,
        ) { _, componentContext ->
            Dialog.RefuseSupply(
                component = runBlocking {
                    DefaultConfirmationDialogComponent(
                        title = getString(Res.string.features_services_powers_ncp__attention),
                        message = getString(Res.string.features_services_powers_ncp__refuse_supply_question),
                        positiveButtonText = getString(Res.string.features_services_powers_ncp__action_confirm),
                        negativeButtonText = getString(Res.string.features_services_powers_ncp__action_cancel),
                        onDismissed = { dialogNavigation.dismiss() },
                        onPositiveButtonClicked = {
                            onRefuseSupplyConfirmed()
                            dialogNavigation.dismiss { launchConfirmChanges() }
                        },
                        onNegativeButtonClicked = { dialogNavigation.dismiss() },
                        componentContext = componentContext,
                        rootTestTag = "ConsumablesRefuseSupplyDialog",
                    )
                },
            )
        }

    init {
        // isOneTime keeps the subscriptions from being launched again on later restarts.
        doOnStart(isOneTime = true) {
            launch { subscribeConfirmState() }
            launch { subscribeOnBudgetAvailability() }
        }
    }

    override fun refresh() {
        // Nothing
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.ConfirmClick -> onConfirmClick()
        }
    }

    private suspend fun subscribeConfirmState() {
        // collectLatest drops an unfinished update when a newer value arrives.
        canConfirm.collectLatest { canConfirm ->
            updateState { it.copy(isEnabled = canConfirm) }
        }
    }

    private fun onConfirmClick() {
        onConfirmClicked()

        // A zeroed-out order needs an explicit refusal through the dialog. onConfirmClicked has
        // already fired in either branch.
        if (isZeroedOut.value) {
            dialogNavigation.activate(Unit)
        } else {
            launchConfirmChanges()
        }
    }

    private fun launchConfirmChanges() {
        launchInScope(eagerlyExclusive(confirmChangesJob)) {
            onConfirm()

            // Disabled before the suspend call, so the button cannot be pressed again while
            // confirmChanges is running.
            updateState { it.copy(isEnabled = false) }

            try {
                confirmChanges.invoke()
            } catch (error: Throwable) {
                Logger.e(messageString = "", throwable = error)
                // On the JVM this is the same type as the kotlinx CancellationException.
                // ensureActive rethrows only if this coroutine itself was cancelled. A
                // cancellation raised inside confirmChanges while the coroutine is still active is
                // handled below as an ordinary error.
                if (error is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                // The button is re-enabled only on failure. After success canConfirm stays false
                // until the canConfirm flow emits again.
                updateState { it.copy(isEnabled = true) }
                onError(error)
                return@launchInScope
            }

            onConfirmed()
        }
    }

    private suspend fun subscribeOnBudgetAvailability() {
        val isTm = userInfoStorage.get().hasPermission(ConsumablesPermission.AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM)
        var commercialNetwork: CommercialNetwork? = storeInfoStorage.get()?.commercialNetwork
            ?.let { CommercialNetwork.fromCode(it) }
        // TM permission overrides the store's network. A missing store or unknown code leaves it
        // null, which counts as not TS5.
        if (isTm) { commercialNetwork = CommercialNetwork.TSHD }

        // The text is recomputed when either flow emits. It is shown only while the period is
        // Open, and the zero-count message takes precedence.
        combine(periodState, isZeroedOut) { periodState, isZeroedOut ->
            periodState to isZeroedOut
        }.collect { (periodState, isZeroedOut) ->
            if (periodState is OrderPeriodState.Open) {
                if (isZeroedOut) {
                    setAttentionText(getString(Res.string.features_services_powers_ncp__zero_order_count))
                } else {
                    val isTs5 = (commercialNetwork == CommercialNetwork.TS5)
                    setAttentionText(getOrderConfirmAttentionText(isTs5, periodState))
                }
            } else {
                setAttentionText(null)
            }
        }
    }

    private fun setAttentionText(text: String?) {
        updateState { it.copy(attentionText = text) }
    }
}
