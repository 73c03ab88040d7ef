/*
 * Drives a screen for one disagreement-act position: it loads the position's details, lets the
 * user edit the count and the production and expiration dates, and sends the result to a save or
 * update use case. Intents go through handleIntent into handlers that read and copy the shared
 * state. Init runs once on first start, after the config flag is copied into state. Save,
 * correction and sum validate the dates first. A missing production date can open the date-entry
 * slot instead of sending anything, and a successful call routes to Finish.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.simple.GetSimplePositionDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.simple.SaveSimplePositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.simple.UpdateSimplePositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.productionDate.DefaultEnterProductionDateComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.SimplePositionDetailsComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.SimplePositionDetailsComponent.Route

@Deprecated("")
internal class DefaultSimplePositionDetailsComponent(
    componentContext: ComponentContext,
    private val initData: SimplePositionDetailsInitData,
    onRoute: (SimplePositionDetailsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<SimplePositionDetailsComponent.Intent, SimplePositionDetailsComponent.State, SimplePositionDetailsComponent.Effect, SimplePositionDetailsComponent.Route>(
    componentContext,
    SimplePositionDetailsComponent.State(),
    onRoute,
), SimplePositionDetailsComponent {

    /**
     * Resolved lazily from the global Koin container, while the three use cases below come from
     * the component's own scope.
     */
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        // Lifecycle telemetry is attached at construction, before the details are loaded.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val config by inject<UnaMigrationActsDisagreementConfig>()

    private val getDetailsUseCase by scope.inject<GetSimplePositionDetailsUseCase>()
    private val saveUseCase by scope.inject<SaveSimplePositionUseCase>()
    private val updateUseCase by scope.inject<UpdateSimplePositionUseCase>()

    /**
     * Unit is the only slot configuration, because the slot hosts a single child: the production
     * date entry.
     */
    private val navigation = SlotNavigation<Unit>()

    /**
     * With a null serializer the open slot is not saved in restored state, and handleBackButton
     * lets a back press dismiss it. The entered date becomes midnight of that day, for example a
     * date of the 5th becomes the 5th at 00:00, and is posted as a ProductionDateChanged intent.
     */
    override val expirationDateSlot: Value<ChildSlot<Unit, DefaultEnterProductionDateComponent>> = childSlot(
        source = navigation,
        serializer = null,
        key = "expirationDateSlot",
        handleBackButton = true,
        childFactory = { _, componentContext ->
            DefaultEnterProductionDateComponent(
                componentContext = componentContext,
                onDismiss = navigation::dismiss,
                onProductionDateEntered = { date ->
                    postIntent(
                        Intent.ProductionDateChanged(
                            LocalDateTime(
                                date = date,
                                time = LocalTime(0, 0)
                            )
                        )
                    )
                }
            )
        },
    )

    init {
        val consumer = this
        // Passing true makes the block one-time, so returning from the background does not reload
        // the details or reset the count.
        doOnStart(true) {
            // The config's expiration check is taken into the state before Init, as the screen
            // reads it from there.
            consumer.updateState { it.copy(checkExpirationDate = config.checkExpirationDate) }
            consumer.handleIntent(Intent.Init(initData))
        }

    }

    /**
     * Every Intent subtype is mapped here, and each handler reads the current state itself, so
     * intents need no payload beyond what they declare.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> route(Route.Back)
            is Intent.Init -> handleInit(intent.data)
            is Intent.ChangeCount -> handleChangeCount(intent.count)
            Intent.SaveClicked -> handleSaveClicked()
            Intent.CorrectionClicked -> handleCorrectionClicked()
            Intent.SumClicked -> handleSumClicked()
            is Intent.ExpirationDateChanged -> handleExpirationDateChanged(intent.value)
            is Intent.ProductionDateChanged -> handleProductionDateChanged(intent.value)
            Intent.OpenPhoto -> handleOpenPhoto()
        }
    }

    private fun handleInit(data: SimplePositionDetailsInitData) {
        // The net weight is the first count. loadDetails replaces it only when the server already
        // has a counted quantity.
        updateState { it.copy(initData = data, count = data.netWeight) }
        loadDetails(data)
    }

    private fun loadDetails(
        data: SimplePositionDetailsInitData
    ) {
        // The retry action calls loadDetails again with the same init data, so a failed load can
        // be repeated from the snackbar.
        val showConfig = ShowErrorConfig.SnackbarRetry {
            loadDetails(data)
        }
        launchWithErrorRoot(showConfig) {
            val details = withLoading {
                getDetailsUseCase(
                    reclamationId = data.reclamationId,
                    palletId = data.palletId,
                    positionId = data.positionIdData.positionId,
                    plu = data.positionIdData.plu,
                )
            }
            // Count falls back to the current value: with net weight 1.5 and no counted quantity
            // the count stays 1.5. Save stays enabled when the position is outside the document,
            // or when it is inside with a counted quantity of null or 0.
            updateState {
                it.copy(
                    details = details,
                    count = details.countedQuantity ?: it.count,
                    // Save is disabled only when the position is in the document and has a
                    // nonzero count.
                    isSaveEnabled = !(data.isInDoc && (details.countedQuantity ?: 0f) != 0f),
                    isExpirationDateError = false,
                )
            }
        }
    }

    private fun handleChangeCount(count: Float?) {
        updateState { it.copy(count = count) }
    }

    private fun handleOpenPhoto() {
        // With no details loaded or no photo URL, the intent is ignored.
        val photoUrl = state.value.details?.photoUrl ?: return
        route(Route.OpenPhoto(photoUrl))
    }

    private fun handleExpirationDateChanged(value: LocalDateTime?) {
        val details = state.value.details ?: return
        // Setting the same value again is a no-op, so the error flag is not cleared needlessly.
        if (value == details.expirationDateTime) {
            return
        }
        val productionDateTime = details.productionDateTime
        // If the new expiration date is earlier than the stored production date, the production
        // date is cleared. Otherwise it is kept. Clearing to null keeps both values and skips this
        // check.
        val expirationDateTime = if ((value != null) && (productionDateTime != null) && (productionDateTime > value)) {
            null
        } else {
            details.productionDateTime
        }
        updateState {
            it.copy(
                details = details.copy(
                    expirationDateTime = value,
                    productionDateTime = expirationDateTime,
                ),
                isExpirationDateError = false,
            )
        }
    }

    private fun handleProductionDateChanged(value: LocalDateTime?) {
        val details = state.value.details ?: return
        if (value == details.productionDateTime) {
            return
        }
        val expirationDateTime = details.expirationDateTime
        // If the new production date is later than the stored expiration date, the expiration date
        // is cleared, and otherwise it is kept. Unlike the expiration handler, this step leaves
        // isExpirationDateError as it is.
        val productionDateTime = if ((value != null) && (expirationDateTime != null) && (value > expirationDateTime)) {
            null
        } else {
            details.expirationDateTime
        }
        updateState {
            it.copy(
                details = details.copy(
                    expirationDateTime = productionDateTime,
                    productionDateTime = value,
                )
            )
        }
    }

    /**
     * Nothing happens until details and init data are loaded, and a null count is sent as 0.
     */
    private fun handleSaveClicked() {
        val data = state.value.initData ?: return
        val details = state.value.details ?: return
        val count = state.value.count ?: 0f
        // Both checks can change state as they run. The first sets the expiration error flag, and
        // the second may open the date slot. The expiration check runs first, so the slot does not
        // open while the expiration date is missing.
        if (!details.isExpirationDateValid() || !isProductionDateValid()) {
            return
        }
        val showConfig = ShowErrorConfig.SnackbarRetry {
            // A retry re-enters the whole handler, so state is re-read and validation runs again
            // before the next call.
            handleSaveClicked()
        }
        launchWithErrorRoot(showConfig) {
            withLoading {
                // A position not yet in the document is saved with the entered count as is. An
                // existing one gets the entered count added to the counted one.
                if (!data.isInDoc) {
                    saveUseCase(
                        reclamationId = data.reclamationId,
                        palletId = data.palletId,
                        plu = data.positionIdData.plu,
                        count = count,
                        expirationDateTime = details.expirationDateTime,
                        productionDateTime = details.productionDateTime,
                    )
                } else {
                    // Without a position id nothing is updated and the screen stays open.
                    val positionId = data.positionIdData.positionId ?: return@launchWithErrorRoot
                    updateUseCase(
                        reclamationId = data.reclamationId,
                        palletId = data.palletId,
                        id = positionId,
                        count = count + (details.countedQuantity ?: 0f),
                        expirationDateTime = details.expirationDateTime,
                        productionDateTime = details.productionDateTime,
                    )
                }
            }
            // Navigation happens only after the save returns without throwing.
            route(Route.Finish(isSaved = true))
        }
    }

    private fun handleCorrectionClicked() {
        val data = state.value.initData ?: return
        val details = state.value.details ?: return
        val count = state.value.count ?: 0f
        // The correction uses its own production-date check, which compares the entered count
        // alone with the incoming quantity.
        if (!details.isExpirationDateValid() || !isCorrectionProductionDateValid(count)) {
            return
        }
        val showConfig = ShowErrorConfig.SnackbarRetry {
            handleCorrectionClicked()
        }
        // Without a position id there is nothing to correct.
        val positionId = data.positionIdData.positionId ?: return
        launchWithErrorRoot(showConfig) {
            // A correction replaces the counted quantity with the entered one.
            withLoading {
                updateUseCase(
                    reclamationId = data.reclamationId,
                    palletId = data.palletId,
                    id = positionId,
                    count = count,
                    expirationDateTime = details.expirationDateTime,
                    productionDateTime = details.productionDateTime,
                )
            }
            // isSaved is false here, and only the save path reports true.
            route(Route.Finish(isSaved = false))
        }
    }

    /**
     * This sends the same sum as the save path's update branch, but it requires a position id
     * whatever isInDoc is, and it reports isSaved as false.
     */
    private fun handleSumClicked() {
        val data = state.value.initData ?: return
        val details = state.value.details ?: return
        val count = state.value.count ?: 0f
        if (!details.isExpirationDateValid() || !isProductionDateValid()) {
            return
        }
        val showConfig = ShowErrorConfig.SnackbarRetry {
            handleSumClicked()
        }
        // Without a position id nothing is updated.
        val positionId = data.positionIdData.positionId ?: return
        launchWithErrorRoot(showConfig) {
            // The entered quantity is added to the counted one: counted 3 and entered 2 send 5.
            withLoading {
                updateUseCase(
                    reclamationId = data.reclamationId,
                    palletId = data.palletId,
                    id = positionId,
                    count = count + (details.countedQuantity ?: 0f),
                    expirationDateTime = details.expirationDateTime,
                    productionDateTime = details.productionDateTime,
                )
            }
            route(Route.Finish(isSaved = false))
        }
    }

    /**
     * @return true если дата истечения не требуется или указана, иначе false
     */
    private fun SimplePositionDetails.isExpirationDateValid(): Boolean {
        // The date is required by its policy or whenever the position carries vet risk.
        val isRequired = expirationDateTimePolicy.isRequired || isVetRisk
        if (!isRequired) {
            return true
        }
        val isError = expirationDateTime == null //todo выше isVetRisk меняем на isVetActive
        // This validator also writes the error flag into state, so calling it shows or clears the
        // error on screen.
        updateState { it.copy(isExpirationDateError = isError) }
        return !isError
    }

    /**
     * @return false если для количества сверх поступившего не указана дата производства
     * (в этом случае открывается ввод даты), иначе true
     */
    private fun isProductionDateValid(): Boolean {
        // With no details there is nothing to check, and the caller has already returned in that
        // case.
        val details = state.value.details ?: return true
        if (details.isVetRisk && details.productionDateTime == null) { //todo выше isVetRisk меняем на isVetActive
            val count = state.value.count ?: 0f
            val countedQuantity = details.countedQuantity ?: 0f
            // This compares the total after a sum with the incoming quantity. With incoming 10,
            // counted 8 and entered 3, the total of 11 exceeds 10, so the date slot opens and the
            // action stops.
            if (count + countedQuantity > details.incomingQuantity) {
                navigation.activate(Unit)
                return false
            }
        }
        return true
    }

    /**
     * Same check for a correction, where the entered count replaces the counted one.
     */
    private fun isCorrectionProductionDateValid(count: Float): Boolean {
        val details = state.value.details ?: return true
        // With incoming 10, a correction to 11 opens the date slot, while a correction to 10
        // passes.
        if (details.isVetRisk && details.productionDateTime == null && count > details.incomingQuantity) {
            navigation.activate(Unit)
            return false
        }
        return true
    }

    /**
     * Being inline lets callers return out of their launch block from inside block. The finally
     * resets isLoading even when the use case throws, and the exception then reaches
     * launchWithErrorRoot.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        try {
            updateState { it.copy(isLoading = true) }
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
}
