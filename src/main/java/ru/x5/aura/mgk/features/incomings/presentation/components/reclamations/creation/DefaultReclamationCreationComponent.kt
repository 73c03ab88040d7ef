/*
 * Drives the screen that creates a reclamation for a receipt, or reuses one already passed in, and
 * attaches a chosen pallet to it. Each user intent goes through handleIntent to a handler that
 * either routes or rewrites the shared screen state with updateState, recomputing canCreate from
 * the receipt, the existing reclamation, the pallet and the reclamation type. Create runs in a
 * coroutine: it creates the reclamation only when none is in state, adds the pallet, reloads the
 * reclamation's pallets to find the added one, then routes to the result screen. If a later step
 * fails after the reclamation exists, it is kept in state, so a retry adds the pallet to it
 * instead of creating another.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation.ReclamationCreateException
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationCreationPart
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationItemsType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationPalletUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.CreateReclamationUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletsUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationCreationAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent.Intent.BackClick
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent.Intent.ClearIncoming
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent.Intent.ClearPallet
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent.Intent.Create
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent.Intent.IncomingSelected
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent.Intent.SelectIncoming
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent.Intent.SelectPallet
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent.Intent.SetAutoAdditionOfItems
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent.Intent.SetPallet
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent.Intent.SetReclamationType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent.Intent.ToggleCreatedWithDriver
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent.Intent.ToggleFrovCategory
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

/**
 * Компонент создания претензии и добавления товаров в неё.
 *
 * @param receipt Приемки выбранные или не выбраные.
 * @param pallet Паллет для добавления в созданную претензию.
 * @param reclamation Созданная претензия или null.
 * @param componentContext Контекст компонента.
 * @param onRoute Действие просходящие по клику в ui.
 */
class DefaultReclamationCreationComponent(
    receipt: Receipt?,
    pallet: ReceiptPosition?,
    reclamation: Reclamation?,
    componentContext: ComponentContext,
    onRoute: (ReclamationCreationComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
        ReclamationCreationComponent.Intent,
        ReclamationCreationComponent.State,
        ReclamationCreationComponent.Effect,
        ReclamationCreationComponent.Route>(
    componentContext = componentContext,
    initialState = ReclamationCreationComponent.State(
        receipt = receipt,
        reclamation = reclamation,
        receiptPallet = pallet,
        isAutoAdditionOfItemsEnable = isEnableAutoAdditionOfItems(pallet),
        isAutoAdditionOfItems = !isEnableAutoAdditionOfItems(pallet),
        canCreate = canCreate(
            receipt = receipt,
            reclamation = reclamation,
            pallet = pallet,
        ),
    ),
    onRoute = onRoute,
), ReclamationCreationComponent {

    /**
     * The use cases and analytics are resolved lazily by Koin, on first access rather than at
     * construction.
     */
    private val createReclamationUseCase: CreateReclamationUseCase by inject()
    private val addReclamationPalletUseCase: AddReclamationPalletUseCase by inject()
    private val getReclamationPalletsUseCase: GetReclamationPalletsUseCase by inject()
    private val analytics: ReclamationCreationAnalytics by inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
    }

    override fun handleIntent(intent: ReclamationCreationComponent.Intent) {
        // Navigation intents only route, state intents only copy the state, and Create alone
        // starts asynchronous work.
        when (intent) {
            is BackClick -> handleBack()
            is SelectIncoming -> handleSelectIncoming()
            is SelectPallet -> handleSelectPallet()
            is IncomingSelected -> handleIncomingSelected(intent)
            is SetPallet -> handleSetPallet(intent)
            is ClearIncoming -> handleClearIncoming()
            is ClearPallet -> handleClearPallet()
            is SetAutoAdditionOfItems -> handleSetAutoAdditionOfItems(intent)
            is SetReclamationType -> handleSetReclamationType(intent)
            is ToggleFrovCategory -> handleToggleFrovCategory(intent)
            is ToggleCreatedWithDriver -> handleToggleCreatedWithDriver(intent)
            is Create -> handleCreate()
        }
    }

    private fun handleBack() {
        route(ReclamationCreationComponent.Route.Back)
    }

    private fun handleSelectIncoming() {
        analytics.selectIncoming()
        route(ReclamationCreationComponent.Route.SelectIncoming)
    }

    private fun handleSelectPallet() {
        analytics.selectPallet()
        // Pallet selection needs a source of pallets, either the receipt or an existing
        // reclamation. With neither, the click does nothing, although the analytics event has
        // already been sent.
        if (state.value.receipt != null || state.value.reclamation != null) {
            route(
                ReclamationCreationComponent.Route.SelectPallet(
                    receipt = state.value.receipt,
                    reclamation = state.value.reclamation,
                ),
            )
        }
    }

    private fun handleIncomingSelected(event: IncomingSelected) {
        // When clearPallet is set, the pallet is dropped and canCreate is computed with a null
        // pallet, so it becomes false. For example, choosing another incoming with clearPallet =
        // true leaves the user to pick a pallet again before Create is enabled.
        updateState { state ->
            state.copy(
                receipt = event.incoming,
                receiptPallet = if (event.clearPallet) null else state.receiptPallet,
                canCreate = canCreate(
                    receipt = event.incoming,
                    reclamation = state.reclamation,
                    pallet = if (event.clearPallet) null else state.receiptPallet,
                    reclamationType = state.reclamationType,
                ),
            )
        }
    }

    private fun handleSetReclamationType(event: SetReclamationType) {
        // canCreate is computed from the current state plus the new type. For example, with a
        // receipt and a pallet but no existing reclamation, QUANTITY gives true, while a null type
        // gives false.
        val isCreatable = canCreate(
            receipt = state.value.receipt,
            reclamation = state.value.reclamation,
            pallet = state.value.receiptPallet,
            reclamationType = event.reclamationType,
        )
        updateState {
            it.copy(
                reclamationType = event.reclamationType,
                canCreate = isCreatable,
            )
        }
    }

    private fun handleSetPallet(event: SetPallet) {
        val newAutoAdditionOfItemsEnable = isEnableAutoAdditionOfItems(event.pallet)
        // If the pallet leaves the toggle available, the user's current choice is kept; otherwise
        // auto-addition is forced on. For example, a pallet with autoAdditionOfItemsAllowed = true
        // disables the toggle and sets isAutoAdditionOfItems to true, while a pallet with false or
        // null keeps the previous value.
        val newIsAutoAdditionOfItems = (if (newAutoAdditionOfItemsEnable) {
            state.value.isAutoAdditionOfItems
        } else {
            null
        }) ?: true

        // canCreate reads the receipt, reclamation and type from state.value, not from the lambda
        // argument, and takes the pallet from the event.
        updateState {
            it.copy(
                receiptPallet = event.pallet,
                isAutoAdditionOfItemsEnable = newAutoAdditionOfItemsEnable,
                isAutoAdditionOfItems = newIsAutoAdditionOfItems,
                canCreate = canCreate(
                    receipt = state.value.receipt,
                    reclamation = state.value.reclamation,
                    pallet = event.pallet,
                    reclamationType = state.value.reclamationType,
                ),
            )
        }
    }

    private fun handleClearIncoming() {
        // The pallet belongs to the receipt, so it is cleared as well. canCreate is set to false
        // directly, because canCreate always requires a pallet.
        updateState {
            it.copy(
                receipt = null,
                receiptPallet = null,
                canCreate = false,
            )
        }
    }

    private fun handleClearPallet() {
        // Without a pallet, canCreate is false whatever the other fields hold.
        updateState {
            it.copy(
                receiptPallet = null,
                canCreate = false,
            )
        }
    }

    /**
     * This value is passed to the add-pallet use case as isAutoAdditionOfItems when Create runs.
     */
    private fun handleSetAutoAdditionOfItems(event: SetAutoAdditionOfItems) {
        updateState {
            it.copy(
                isAutoAdditionOfItems = event.checked,
            )
        }
    }

    /**
     * This flag only affects creation of a QUALITY reclamation, where it picks FROV or NONFROV.
     */
    private fun handleToggleFrovCategory(event: ToggleFrovCategory) {
        updateState {
            it.copy(
                isFrovCategory = event.checked,
            )
        }
    }

    /**
     * This flag is only sent for a QUALITY reclamation, as driverInvolved.
     */
    private fun handleToggleCreatedWithDriver(event: ToggleCreatedWithDriver) {
        updateState {
            it.copy(
                isCreatedWithDriver = event.checked,
            )
        }
    }

    private fun handleCreate() {
        // The analytics event is sent on every click, before the coroutine starts and whether or
        // not creation succeeds.
        analytics.create()
        launch {
            showLoading()
            // Both variables are declared outside the try block so that the code after the catch
            // can see how far the work got.
            var savedReclamation: Reclamation? = null
            var error: Throwable? = null
            try {
                // An existing reclamation is reused; a new one is created only when the state
                // holds none, so retrying after a pallet failure never creates a second
                // reclamation.
                val newReclamation = state.value.reclamation ?: createReclamation()
                savedReclamation = newReclamation

                // Fails with ReclamationCreateException when no pallet is selected; this happens
                // after the reclamation has been created.
                val messageCreatePallet = createPallet(
                    reclamation = newReclamation,
                    pallet = state.value.receiptPallet,
                    autoImportItems = state.value.isAutoAdditionOfItems,
                )

                // The pallets are reloaded and matched by number to get the added pallet as a
                // ReclamationPallet. If none matches, null is passed to the result screen.
                val pallets = getReclamationPalletsUseCase(reclamationId = newReclamation.id)
                val newPallet = pallets.firstOrNull { it.palletNumber == state.value.receiptPallet?.number }
                navigateToPallet(newReclamation, newPallet, messageCreatePallet)
            } catch (t: Throwable) {
                Logger.e(messageString = "", throwable = t)
                // ensureActive rethrows when this coroutine has been cancelled, so real
                // cancellation skips the state update and hideLoading. A CancellationException
                // thrown while the coroutine is still active is handled like any other error.
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                error = t
            }

            // сохраняем, если успела создаться претензия, но паллет выбрасывает ошибку
            error?.let {   error ->
                updateState {
                    // If the reclamation was never created, savedReclamation is null and the state
                    // already held null, so nothing changes. Otherwise the new reclamation is kept
                    // for the retry.
                    it.copy(reclamation = savedReclamation)
                }
                // Only Exceptions reach onException; other Throwables are only logged here.
                if (error is Exception) {
                    onException(error)
                }
            }

            // Runs after success and after ordinary failures; on success the route has already
            // been issued.
            hideLoading()
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private suspend fun createReclamation(): Reclamation {
        val reclamationType = state.value.reclamationType
        val receipt = state.value.receipt
        // Creating a reclamation needs both a type and a receipt. If either is missing, the
        // exception is caught in handleCreate like any other failure.
        if (reclamationType == null || receipt == null) {
            throw ReclamationCreateException()
        }
        // QUANTITY sends only the incoming and the type; QUALITY also sends whether the driver
        // took part and the item category.
        val part = when (reclamationType) {
            ReclamationType.QUANTITY -> ReclamationCreationPart(
                incomingId = receipt.id,
                type = reclamationType,
            )

            ReclamationType.QUALITY -> ReclamationCreationPart(
                incomingId = receipt.id,
                type = reclamationType,
                driverInvolved = state.value.isCreatedWithDriver,
                itemsType = getItemType(state.value.isFrovCategory),
            )
        }
        return createReclamationUseCase(part)
    }

    private fun getItemType(isFrov: Boolean): ReclamationItemsType {
        return if (isFrov) ReclamationItemsType.FROV else ReclamationItemsType.NONFROV
    }

    private suspend fun createPallet(
        reclamation: Reclamation,
        pallet: ReceiptPosition?,
        autoImportItems: Boolean,
    ): String {
        val palletNumber = pallet?.number ?: throw ReclamationCreateException()
        // The use case's messages are joined into one string, for example two messages "a" and "b"
        // become "a,\nb", and the result screen receives that string.
        return addReclamationPalletUseCase(
            reclamationId = reclamation.id,
            palletNumber = palletNumber,
            isAutoAdditionOfItems = autoImportItems,
        ).joinToString(",\n")
    }

    private fun navigateToPallet(
        reclamation: Reclamation,
        pallet: ReclamationPallet?,
        messageCreatePallet: String,
    ) {
        val reclamationType = state.value.reclamationType
        // With no type in state, no result screen is opened, even though the pallet has already
        // been added.
        if (reclamationType == null) {
            return
        }

        // The result screen is told whether the current mode is CREATE_RECLAMATION_AND_PALLET, and
        // receives the reclamation, type, matched pallet and message.
        route(
            ReclamationCreationComponent.Route.OpenResultScreen(
                isModeCreateReclamationAndPallet = state.value.mode == ReclamationCreationComponent.Mode.CREATE_RECLAMATION_AND_PALLET,
                reclamation = reclamation,
                reclamationType = reclamationType,
                pallet = pallet,
                messageCreatePallet = messageCreatePallet,
            )
        )
    }

    /**
     * These helpers are in the companion object because the constructor calls them while building
     * the initial state, before the instance exists.
     */
    companion object {
        /**
         * Определяет, доступен ли пользователю переключатель автоматического добавления товаров для паллета:
         * недоступен, если для паллета автоматическое добавление явно разрешено.
         */
        private fun isEnableAutoAdditionOfItems(pallet: ReceiptPosition?): Boolean {
            // A null pallet gives true, allowed = true gives false, and allowed = false or null
            // gives true.
            if (pallet != null) {
                val autoAdditionOfItemsAllowed = pallet.autoAdditionOfItemsAllowed
                return autoAdditionOfItemsAllowed == null || autoAdditionOfItemsAllowed.not()
            }
            return true
        }

        private fun canCreate(
            receipt: Receipt?,
            reclamation: Reclamation?,
            pallet: ReceiptPosition?,
            reclamationType: ReclamationType? = null,
        ): Boolean {
            // A reclamation can be obtained from a chosen type or an existing reclamation, and
            // pallets can be requested from a receipt or that reclamation. A pallet is always
            // required. Because the constructor passes no type, the initial canCreate is true only
            // when both a reclamation and a pallet are given.
            val canTakeReclamation = reclamationType != null || reclamation != null
            val canRequestPallets = receipt != null || reclamation != null
            return canTakeReclamation && canRequestPallets && pallet != null
        }
    }
}
