/*
 * Drives a form for creating a goods-return claim. UI intents arrive in handleIntent, which either
 * edits the immutable state through updateState copies or emits routes to pickers, back navigation
 * or the created document. The recipient governs the dependent fields: picking or clearing one
 * resets the supplier receipt, and a recipient that disallows editing forces the shipment kind to
 * REAL. Creation snapshots the state, needs a due date and a recipient, sets isLoading, calls the
 * injected use case in a coroutine, and clears isLoading afterwards unless the coroutine was
 * cancelled.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.CreateGoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim.KindOfShipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.aura.mgk.features.goodsreturn.domain.model.SupplierReceipt
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.CreateGoodsReturnClaimUseCase

/**
 * When recreateClaimId is non-null, handleCreate sends it unchanged as declinedShipmentRequestId.
 */
class DefaultGoodsReturnCreateComponent(
    componentContext: ComponentContext,
    private val recreateClaimId: Long?,
    onRoute: (GoodsReturnCreateComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
    GoodsReturnCreateComponent.Intent,
    GoodsReturnCreateComponent.State,
    GoodsReturnCreateComponent.Effect,
    GoodsReturnCreateComponent.Route,
>(
    componentContext = componentContext,
    initialState = GoodsReturnCreateComponent.State(),
    onRoute = onRoute,
), GoodsReturnCreateComponent {

    /**
     * Obtained from the component's scope through property delegation; only handleCreate reads it.
     */
    private val createGoodsReturnClaimUseCase: CreateGoodsReturnClaimUseCase by scope.inject()

    override fun handleIntent(intent: GoodsReturnCreateComponent.Intent) {
        when (intent) {
            is GoodsReturnCreateComponent.Intent.BackClick -> handleBackClick()
            is GoodsReturnCreateComponent.Intent.DueDateChanged -> updateState { it.copy(dueDate = intent.state) }
            is GoodsReturnCreateComponent.Intent.RecipientClick -> route(GoodsReturnCreateComponent.Route.SelectRecipient)
            is GoodsReturnCreateComponent.Intent.RecipientCleared -> updateState {
                // Clearing the recipient also drops the receipt, because the receipt picker is
                // opened with the recipient's id.
                it.copy(recipient = null, supplierReceipt = null)
            }

            is GoodsReturnCreateComponent.Intent.RecipientSelected -> handleRecipientPicked(intent.recipient)
            is GoodsReturnCreateComponent.Intent.ReceiptClick -> handleReceiptClick()
            is GoodsReturnCreateComponent.Intent.ReceiptCleared -> updateState { it.copy(supplierReceipt = null) }
            is GoodsReturnCreateComponent.Intent.ReceiptSelected -> handleReceiptPicked(intent.receipt)
            is GoodsReturnCreateComponent.Intent.KindChanged -> handleKindChanged(intent.kind)
            is GoodsReturnCreateComponent.Intent.NameChanged -> updateState { it.copy(name = intent.name) }
            is GoodsReturnCreateComponent.Intent.CreateClick -> handleCreate()
        }
    }

    private fun handleBackClick() {
        route(GoodsReturnCreateComponent.Route.Back)
    }

    private fun handleReceiptClick() {
        // Without a recipient the click is ignored, since the receipt picker needs the recipient
        // id.
        val recipient = state.value.recipient ?: return
        route(GoodsReturnCreateComponent.Route.SelectReceipt(recipient.id))
    }

    private fun handleKindChanged(kind: KindOfShipment) {
        val current = state.value
        // Edits are dropped while isKindEditable is false, so the UI cannot overwrite a forced
        // kind.
        if (!current.isKindEditable) {
            return
        }
        updateState { it.copy(kind = kind) }
    }

    private fun handleRecipientPicked(recipient: Recipient) {
        updateState {
            // Picking any recipient, even the same one, resets the receipt, so a receipt is always
            // chosen after its recipient.
            it.copy(
                recipient = recipient,
                supplierReceipt = null,
                kind = if (recipient.isKindOfShipmentEditable) {
                    // An editable recipient keeps the kind already chosen, so switching between
                    // two editable recipients preserves it.
                    it.kind
                } else {
                    KindOfShipment.REAL
                },
            )
        }
    }

    private fun handleReceiptPicked(receipt: SupplierReceipt) {
        updateState { it.copy(supplierReceipt = receipt) }
    }

    private fun handleCreate() {
        // The snapshot is taken before launching, so edits made while the request is in flight do
        // not change what is sent.
        val current = state.value
        // A missing due date or recipient makes Create a silent no-op, and isLoading stays
        // untouched.
        val dueDate = current.dueDateValue ?: return
        val recipient = current.recipient ?: return

        updateState { it.copy(isLoading = true) }
        launch {
            val result = try {
                // A blank name becomes null and other names are trimmed; for example, "  Box 1 "
                // is sent as "Box 1".
                val claim = createGoodsReturnClaimUseCase(
                    claim = CreateGoodsReturnClaim(
                        name = current.name.trim().takeIf { it.isNotBlank() },
                        dueDate = dueDate,
                        recipientId = recipient.id,
                        incomingId = current.supplierReceipt?.id,
                        shipmentTypeCode = current.kind,
                        declinedShipmentRequestId = recreateClaimId,
                    ),
                )
                // Navigation runs inside the try, so an exception thrown by route is also treated
                // as a failure.
                route(GoodsReturnCreateComponent.Route.Created(claim.documentId))
                Result.success(Unit)
            } catch (t: Throwable) {
                // Every throwable is logged first, including cancellation.
                Logger.e("", t)
                // Rethrow if the coroutine itself was cancelled
                if (t is CancellationException) {
                    // When this coroutine was cancelled, this throws, so neither onException nor
                    // the isLoading reset below runs; a CancellationException from inside the use
                    // case while still active becomes an ordinary failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(t)
            }
            // Only Exception subclasses reach onException; an Error is logged but not reported.
            result.exceptionOrNull()?.let { error ->
                (error as? Exception)?.let { onException(it) }
            }
            // This line is reached after both success and any failure that does not come from this
            // coroutine being cancelled.
            updateState { it.copy(isLoading = false) }
        }
    }
}
