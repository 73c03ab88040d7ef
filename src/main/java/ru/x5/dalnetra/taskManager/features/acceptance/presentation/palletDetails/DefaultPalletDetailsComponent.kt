/*
 * Shows and edits one pallet during acceptance. On first start it subscribes to the pallet's data,
 * keeps the first emission as a fixed snapshot and works on a separate editable copy. Intent
 * handlers change that copy in place and then rebuild the immutable State through the update
 * helpers. Which helpers run depends on the store network check: one path fills the violations
 * list, the other compares the copy with the snapshot to pick the footer button. Saves and uploads
 * run under a loading flag with a retry snackbar, and violations are loaded once and shown in a
 * bottom-sheet slot. Taken photos are tracked so that only unsent ones are uploaded.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__try_an_again
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accept
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__retry_or_make_photo_manually_on_phone
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cannot_save_photos_on_remote_resource
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__confirm_arrival
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__entered_data_will_lose
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__pallet_was_added_manually
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__no
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__no_stay
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__photos_will_be_deleted_you_want_to_leave
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__question_quit_without_save
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__unit_kg
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__warning
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__yes
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.ConsignmentNoteData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.PalletDetailsData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.PalletIdentifierData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.violations.DefaultViolationsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.violations.ViolationsBottomSheetItem
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.violations.ViolationsComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.mapper.isConsistentWeight
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails.GetViolationsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails.SavePalletUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails.SaveWithIsConfirmedUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails.SubscribeOnPalletDataUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.GetPhotosUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.SendPhotosUseCase

/**
 * The screen starts from an empty State, palletId picks the pallet the subscription in init
 * follows, and every route() call goes out through onRoute.
 */
@Deprecated("")
class DefaultPalletDetailsComponent(
    componentContext: ComponentContext,
    private val palletId: Long,
    onRoute: (PalletDetailsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
        PalletDetailsComponent.Intent, PalletDetailsComponent.State, PalletDetailsComponent.Effect, PalletDetailsComponent.Route,
        >(
    componentContext,
    PalletDetailsComponent.State(),
    onRoute,
),
    PalletDetailsComponent {

    /**
     * Set once, from the first emission, and never replaced. It is compared by equals with newData
     * to choose the footer button and to decide whether leaving needs a confirmation.
     */
    private var originalData: PalletData? = null
    /**
     * Working copy that the intent handlers change in place (actualWeight, violation,
     * isConfirmed). Every handler that needs it returns early while it is null, so intents sent
     * before the first emission are dropped.
     */
    private var newData: PalletData? = null
    /**
     * Cached (id, text) pairs from GetViolationsUseCase, where null means not loaded yet. The
     * chosen violation is stored on the pallet as its text, so list items are matched back by
     * text, not by id.
     */
    private var violationPairs: List<Pair<Int, String>>? = null
    /**
     * Toggled by AddToActCheckChange and passed to savePalletUseCase on save.
     */
    private var needAddToAct: Boolean = false
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Records telemetry bound to this component's lifecycle.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * The use cases are resolved from the component's own scope, while the storage and telemetry
     * recorder above and below use plain inject.
     */
    private val subscribeOnPalletDataUseCase: SubscribeOnPalletDataUseCase by scope.inject()
    private val savePalletUseCase: SavePalletUseCase by scope.inject()
    private val saveWithIsConfirmedUseCase: SaveWithIsConfirmedUseCase by scope.inject()
    private val getViolationsUseCase: GetViolationsUseCase by scope.inject()
    private val getPhotosUseCase: GetPhotosUseCase by scope.inject()
    private val sendPhotosUseCase: SendPhotosUseCase by scope.inject()
    private val storeInfoStorage: StoreInfoStorage by inject()
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Holds every photo path taken on this screen. As a set it drops a path that is added twice,
     * and as an insertion-ordered set its order matches the list put into State.
     */
    private val photos = mutableSetOf<String>()
    /**
     * Paths confirmed uploaded by trySendPhotos. Deleting a photo removes it only from photos, so
     * the difference below stays correct.
     */
    private val sentPhotos = mutableSetOf<String>()

    /**
     * Example: photos {a, b, c} and sentPhotos {a} give {b, c}. If b is then deleted, the result
     * is {c}.
     */
    private val photosToBeSent: Set<String>
        get() = photos - sentPhotos

    /**
     * Uses a Unit config, so the slot is either empty or holds the single violations sheet.
     */
    private val bottomSheetViolationsNavigation = SlotNavigation<Unit>()

    /**
     * With serializer null the slot is not saved with component state. The sheet reads
     * state.value.violations once, when it is created, and back presses dismiss it.
     */
    override val bottomSheetViolationsSlot: Value<ChildSlot<*, ViolationsComponent>> = childSlot(
        source = bottomSheetViolationsNavigation,
        serializer = null,
        key = "BottomSheetViolationsSlot",
        handleBackButton = true,
        childFactory = { _, componentContext ->
            val items = state.value.violations
            DefaultViolationsComponent(
                componentContext = componentContext,
                initState = ViolationsComponent.State(items),
                onViolationChoice = { index ->
                    bottomSheetViolationsNavigation.dismiss {
                        // The index points into the captured items list, whose first entry is the
                        // no-violation item. The intent is posted from the dismiss callback, so it
                        // is handled after the slot has closed.
                        postIntent(PalletDetailsComponent.Intent.OnViolationSelected(items[index].id))
                    }
                },
                onDismiss = { bottomSheetViolationsNavigation.dismiss() },
            )
        },
    )

    init {
        // isOneTime makes init() run on the first start only, so a restart does not add a second
        // subscription or back handler.
        lifecycle.doOnStart(isOneTime = true) { init() }
    }

    /**
     * Blocks the calling thread until storage answers. It returns the upper-cased network name, or
     * an empty string when there is no store info or no network, and is called again on every
     * isVisiblePhotoPallet() check.
     */
    private fun getCurrentStoreNetwork(): String {
        return runBlocking {
            storeInfoStorage.get()?.commercialNetwork?.uppercase().orEmpty()
        }
    }

    fun isVisiblePhotoPallet(): Boolean {
        // Because of the upper-casing, any case of the stored name matches, and missing store info
        // gives false. This result picks the state-building path in most handlers.
        return getCurrentStoreNetwork() == "TSX"
    }

    override fun handleIntent(intent: PalletDetailsComponent.Intent) {
        when (intent) {
            is PalletDetailsComponent.Intent.OnActualTextChanged -> handleOnActualTextChangedEvent(intent.text)
            is PalletDetailsComponent.Intent.OnViolationSelected -> handleOnViolationSelectedEvent(intent.id)
            PalletDetailsComponent.Intent.SaveClick -> trySave()
            PalletDetailsComponent.Intent.AddPhotoClick -> {
                route(PalletDetailsComponent.Route.TakePhoto)
            }

            is PalletDetailsComponent.Intent.TakePhotoResult -> {
                // Paths already in the set are ignored, and the State gets a fresh list copy each
                // time.
                photos.addAll(intent.photos)
                updateState { it.copy(photos = photos.toList()) }
            }

            is PalletDetailsComponent.Intent.DeletePhotoClick -> {
                photos.remove(intent.photoPath)
                updateState { it.copy(photos = photos.toList()) }
            }

            is PalletDetailsComponent.Intent.PhotoClick -> {
                // The index follows the set's insertion order, the same order as the list passed
                // with it, and is -1 if the path is not present.
                val photoIndex = photos.indexOf(intent.photoPath)
                route(PalletDetailsComponent.Route.Gallery(photos.toList(), photoIndex))
            }

            PalletDetailsComponent.Intent.BackClick -> handleBackClick()
            PalletDetailsComponent.Intent.PositionsClick -> {
                // Does nothing until the first pallet emission has arrived.
                val data = newData ?: return
                route(PalletDetailsComponent.Route.Positions(arrivalId = data.arrivalId, palletId = data.palletId))
            }

            PalletDetailsComponent.Intent.AddToActCheckChange -> {
                // The local flag is the source of truth for saving, and the State only mirrors it
                // for the checkbox.
                needAddToAct = !needAddToAct
                updateState { it.copy(isAddToActChecked = needAddToAct) }
            }

            is PalletDetailsComponent.Intent.OnConfirmChecked -> handleOnConfirmChecked(intent.isChecked)

            PalletDetailsComponent.Intent.OnViolationClick -> handleOnViolationClick()
            PalletDetailsComponent.Intent.SaveWithoutSendPhoto -> handleSaveWithoutSendPhotos()
        }
    }

    /**
     * The sheet opens only once the violations list has been built.
     */
    private fun handleOnViolationClick() {
        newData ?: return
        // When nothing is cached, the pairs are loaded and the method calls itself again to reach
        // the else branch. The retry snackbar re-runs the whole method.
        if (violationPairs == null) {
            launchWithErrorLoading(ShowErrorConfig.SnackbarRetry { handleOnViolationClick() }) {
                violationPairs = getViolationsUseCase()
                handleOnViolationClick()
            }
        } else {
            val newState = updateViolationsWithOriginalData()
            updateState { newState }
            // After loading, the list holds at least the leading no-violation item, so the sheet
            // opens whenever the helper got past its null checks.
            if (newState.violations.isNotEmpty()) {
                bottomSheetViolationsNavigation.activate(Unit)
            }
        }
    }

    /**
     * Saves through the confirmed-save use case without uploading. It returns with a photo count
     * of 0 and true as the second argument.
     */
    private fun handleSaveWithoutSendPhotos() {
        val data = newData ?: return
        launchWithErrorLoading(ShowErrorConfig.SnackbarRetry { handleSaveWithoutSendPhotos() }) {
            saveWithIsConfirmedUseCase(data)
            route(PalletDetailsComponent.Route.BackWithResult(0, true))
        }
    }

    /**
     * Changed data asks about losing the input, and a positive answer leaves. With no changes but
     * unsent photos, a warning appears instead.
     */
    private fun handleBackClick() {
        if (originalData != newData) {
            launch {
                val config = DialogConfig.Confirmation(
                    title = getString(Res.string.features_acceptance__entered_data_will_lose),
                    message = getString(Res.string.features_acceptance__question_quit_without_save),
                    positiveButtonText = getString(Res.string.features_acceptance__yes),
                    negativeButtonText = getString(Res.string.features_acceptance__no),
                )
                showDialog(
                    Dialog.Confirmation(
                        config = config,
                        onPositiveButtonClicked = {
                            if (isVisiblePhotoPallet()) {

                            }
                            route(PalletDetailsComponent.Route.Back)
                        },
                    )
                )
            }
        } else if (photosToBeSent.isNotEmpty()) {
            // The buttons are swapped here. The positive "no, stay" button has no handler, and
            // only the negative "yes" button leaves the screen.
            launch {
                val config = DialogConfig.Confirmation(
                    title = getString(Res.string.features_acceptance__warning),
                    message = getString(Res.string.features_acceptance__photos_will_be_deleted_you_want_to_leave),
                    positiveButtonText = getString(Res.string.features_acceptance__no_stay),
                    negativeButtonText = getString(Res.string.features_acceptance__yes),
                )
                showDialog(
                    Dialog.Confirmation(
                        config = config,
                        onNegativeButtonClicked = { route(PalletDetailsComponent.Route.Back) }
                    )
                )
            }
        } else {
            // Nothing is unsaved and no photos are pending, so the screen leaves at once.
            route(PalletDetailsComponent.Route.Back)
        }
    }

    /**
     * An id with no matching pair, including NO_VIOLATION_ID, gives null and clears the violation.
     * Example: with pairs [(3, "A")], id 3 stores "A" and id -1 stores null.
     */
    private fun handleOnViolationSelectedEvent(id: Int) {
        val data = newData ?: return
        val violation = violationPairs?.firstOrNull { it.first == id }?.second
        data.violation = violation
        if (isVisiblePhotoPallet()) {
            updateState { updateViolations(data) }
        } else {
            updateState { updateViolationsWithOriginalData() }
        }
    }

    private fun handleOnActualTextChangedEvent(text: String) {
        val data = newData ?: return
        // Text that is not a number, including an empty field, sets the weight to null, while
        // "12.5" gives 12.5f. With a null actual weight, the details fall back to showing the
        // registry weight.
        data.actualWeight = text.toFloatOrNull()
        if (isVisiblePhotoPallet()) {
            updateState { updateData(data) }
        } else {
            updateState { updateDataWithOriginalData() }
        }
    }

    /**
     * A retry runs the save again as well as the upload. Without pending photos it goes back
     * plainly. Otherwise it returns the count of every photo uploaded on this screen, not only the
     * ones from this save.
     */
    private fun trySave() {
        val data = newData ?: return
        launchWithErrorLoading(ShowErrorConfig.SnackbarRetry { trySave() }) {
            savePalletUseCase(data, needAddToAct)
            if (photosToBeSent.isEmpty()) {
                route(PalletDetailsComponent.Route.Back)
            } else {
                trySendPhotos { route(PalletDetailsComponent.Route.BackWithResult(sentPhotos.size)) }
            }
        }
    }

    private fun init() {
        // The system back gesture goes through the same checks as the back button.
        registerBackHandler { handleBackClick() }
        // Sets the flag before any data arrives, so the first frame already knows which layout to
        // use.
        updateState { prev -> prev.copy(isVisiblePhotoPallet = isVisiblePhotoPallet()) }
        launch {
            // The first emission fills both snapshots; later ones replace only newData, so
            // originalData keeps the first value.
            subscribeOnPalletDataUseCase.invoke(palletId).collect { data ->
                if (originalData == null) {
                    originalData = data
                    newData = data.copy()
                } else {
                    newData = data
                }
                // On the photo path the State is built from the emitted object and violations are
                // refreshed on each emission, from the cache after the first load. On the other
                // path it is rebuilt from newData and originalData.
                if (isVisiblePhotoPallet()) {
                    updateState { updateData(data) }
                    fetchViolations()
                } else {
                    updateState { updateDataWithOriginalData() }
                }
            }
        }
    }

    /**
     * Captures newData when called, and after loading the State is built for that captured object.
     */
    private fun fetchViolations() {
        val data: PalletData = newData ?: return
        if (violationPairs == null) {
            // A failed load leaves the cache null, so the retry and later calls try the use case
            // again.
            launchWithErrorLoading(ShowErrorConfig.SnackbarRetry { fetchViolations() }) {
                violationPairs = getViolationsUseCase()
                updateState { updateViolations(data) }
            }
        } else {
            updateState { updateViolations(data) }
        }
    }

    /**
     * Returns without doing anything while no pallet data has arrived, and in that case onSuccess
     * never runs.
     */
    private fun trySendPhotos(onSuccess: () -> Unit) {
        val data: PalletData = newData ?: return
        launchWithErrorLoading(ShowErrorConfig.SnackbarRetry { trySendPhotos(onSuccess) }) {
            // Takes a snapshot before uploading, so photos added during the upload are not marked
            // as sent and stay pending.
            val toSend = photosToBeSent.toList()
            runCatching {
                // The supplier name goes in as dcName and the pallet number as palletNumber, and
                // the paths are first passed through getPhotosUseCase.
                sendPhotosUseCase(dcName = data.supplierName, palletNumber = data.number, photos = getPhotosUseCase(toSend))
            }.onSuccess {
                // Photos are recorded as sent only after the upload returns without throwing.
                sentPhotos.addAll(toSend)
                // Runs inside the loading block, so the route from the caller happens before the
                // loading flag is cleared.
                onSuccess()
            }.onFailure { error ->
                Logger.e("", error)
                // A cancelled job shows no failure dialog.
                if (error is CancellationException) currentCoroutineContext().ensureActive()
                // Confirming with the accept button still runs onSuccess, so the flow continues
                // even though the upload failed; the other button tries the upload again.
                showDialog(
                    Dialog.Confirmation(
                        DialogConfig.Confirmation(
                            title = getString(Res.string.features_acceptance__cannot_save_photos_on_remote_resource, toSend.size),
                            message = getString(Res.string.features_acceptance__retry_or_make_photo_manually_on_phone),
                            positiveButtonText = getString(Res.string.features_acceptance__accept),
                            negativeButtonText = getString(Res.string.features_acceptance__try_an_again),
                        ),
                        onPositiveButtonClicked = { onSuccess() },
                        onNegativeButtonClicked = { trySendPhotos(onSuccess) },
                    ),
                )
            }
        }
    }

    /**
     * Always rebuilds through the snapshot-comparing helper, whatever the network check says, so
     * the footer button reflects the change.
     */
    private fun handleOnConfirmChecked(isChecked: Boolean) {
        val updatedData = newData ?: return
        updatedData.isConfirmed = isChecked
        updateState { updateDataWithOriginalData() }
    }

    /**
     * Builds the full State from one pallet object. It clears the violations list, which
     * updateViolations fills, shows "—" for a blank pallet number and leaves footerButton and
     * consignmentNote as they were.
     */
    private fun updateData(data: PalletData): PalletDetailsComponent.State {
        return state.value.copy(
            bannerMessage = bannerMessage(data),
            consignment = data.consignmentNote,
            alcoholType = data.alcoholType,
            isConfidential = false,
            supplierName = data.supplierName,
            deliveryDateTime = data.deliveryDateTime,
            palletDetails = createPalletDetailsData(data),
            palletIdentifierData = PalletIdentifierData(data.number.ifBlank { "—" }, false),
            violations = emptyList(),
            isAddToActAvailable = data.isExcess,
            isVisiblePhotoPallet = isVisiblePhotoPallet(),
        )
    }

    /**
     * Needs both snapshots and returns the current State unchanged if either is missing. Unlike
     * updateData, it sets footerButton and consignmentNote and leaves the supplier and delivery
     * fields alone.
     */
    private fun updateDataWithOriginalData(): PalletDetailsComponent.State {
        val originalData = originalData ?: return state.value
        val updatedData = newData ?: return state.value
        return state.value.copy(
            bannerMessage = bannerMessage(updatedData),
            palletDetails = createPalletDetailsData(updatedData),
            palletIdentifierData = PalletIdentifierData(updatedData.number.ifBlank { "—" }, false),
            violations = emptyList(),
            footerButton = getFooterButton(originalData, updatedData),
            consignmentNote = getConsignmentNoteData(updatedData),
            isVisiblePhotoPallet = isVisiblePhotoPallet(),
        )
    }

    /**
     * Only excess pallets get a banner, and all others get null.
     */
    private fun bannerMessage(data: PalletData): String? =
        if (data.isExcess) runBlocking { getString(Res.string.features_acceptance__pallet_was_added_manually) } else null

    /**
     * Example: with pairs [(3, "A"), (5, "B")] and violation "B", the list is [-1 no (unchecked),
     * 3 A (unchecked), 5 B (checked)]. A null violation checks only the first item, and an
     * unloaded cache gives an empty list.
     */
    private fun updateViolations(data: PalletData): PalletDetailsComponent.State {
        val selectedViolation = data.violation
        val violations = if (violationPairs != null) {
            listOf(
                ViolationsBottomSheetItem(
                    id = NO_VIOLATION_ID,
                    name = runBlocking { getString(Res.string.features_acceptance__no) },
                    isChecked = selectedViolation == null,
                )
            ) + checkNotNull(violationPairs).map { (id, violationText) ->
                ViolationsBottomSheetItem(
                    id = id,
                    name = violationText,
                    isChecked = violationText == selectedViolation,
                )
            }
        } else {
            emptyList()
        }
        return state.value.copy(
            palletDetails = createPalletDetailsData(data),
            violations = violations,
        )
    }

    /**
     * Builds the same list as updateViolations but from newData, and also updates the footer
     * button. It returns the current State if either snapshot is missing.
     */
    private fun updateViolationsWithOriginalData(): PalletDetailsComponent.State {
        val newData = newData ?: return state.value
        val originalData = originalData ?: return state.value
        val selectedViolation = newData.violation
        val violations = if (violationPairs != null) {
            val pal = listOf(
                ViolationsBottomSheetItem(
                    id = NO_VIOLATION_ID,
                    name = runBlocking { getString(Res.string.features_acceptance__no) },
                    isChecked = selectedViolation == null,
                )
            ) + checkNotNull(violationPairs).map { (id, violationText) ->
                ViolationsBottomSheetItem(
                    id = id,
                    name = violationText,
                    isChecked = violationText == selectedViolation,
                )
            }
            pal
        } else {
            emptyList()
        }
        return state.value.copy(
            palletDetails = createPalletDetailsData(newData),
            violations = violations,
            footerButton = getFooterButton(originalData, newData),
        )

    }

    /**
     * SAVE whenever the two objects differ by equals, otherwise CLOSE.
     */
    private fun getFooterButton(originalData: PalletData, newData: PalletData): PalletDetailsComponent.FooterButton {
        return if (newData != originalData) PalletDetailsComponent.FooterButton.SAVE else PalletDetailsComponent.FooterButton.CLOSE
    }

    /**
     * Example: a registry weight of 10.0 and an actual weight of 12.5 give "10.0 <kg>", actual
     * "12.5" and a discrepancy of "2.5 <kg>". With a null actual weight the result is actual
     * "10.0" and discrepancy "—". Equal weights show the "no" text.
     */
    private fun createPalletDetailsData(data: PalletData): PalletDetailsData {
        val registryWeight: Float? = data.registryWeight
        val actualWeight: Float? = data.actualWeight
        val unitKg: String = runBlocking { getString(Res.string.features_acceptance__unit_kg) }
        val noViolation: String = runBlocking { getString(Res.string.features_acceptance__no) }
        val confirmArrival: String = runBlocking { getString(Res.string.features_acceptance__confirm_arrival) }
        // A null registry weight becomes an empty string, ifBlank turns that into null, and the
        // field ends up empty. A value such as 10.0 gets the unit appended.
        val weight: String? = "${registryWeight ?: ""}".ifBlank { null }?.let { "$it $unitKg" }
        // Only the displayed text falls back to the registry weight. The discrepancy and the
        // consistency check below still see the raw actual weight.
        val actual: Float? = actualWeight ?: registryWeight
        val actualText: String = actual?.toString().orEmpty()

        // A discrepancy needs both weights. If either one is missing and they are not equal, it
        // shows "—".
        val excessWeightText = when {
            actualWeight != null && actualWeight == registryWeight -> noViolation
            actualWeight != null && registryWeight != null -> {
                "${actualWeight - registryWeight} $unitKg"
            }

            else -> "—"
        }

        val isCorrect: Boolean = isConsistentWeight(actualWeight, registryWeight, data.minDiffWeight)
        val violations = data.violation ?: noViolation
        // Pairs the checkbox label with the current isConfirmed value.
        val confirm = confirmArrival to data.isConfirmed

        return PalletDetailsData(
            registryWeight = weight.orEmpty(),
            actualWeight = actualText,
            positionsCount = data.positionsCount.toString(),
            discrepancy = excessWeightText,
            isDiscrepancyCritical = isCorrect,
            violation = violations,
            confirmPair = confirm,
        )
    }

    /**
     * Missing note or supplier shows "—", and only the date part of the delivery time is
     * formatted, as day, month and year.
     */
    private fun getConsignmentNoteData(data: PalletData): ConsignmentNoteData {
        return ConsignmentNoteData(
            titleText = data.consignmentNote ?: "—",
            alcoholType = data.alcoholType,
            isConfidential = false,
            additionalText = data.supplierName ?: "—",
            dateText = LocalDateTimeFormat.dd_MM_yyyy.format(data.deliveryDateTime.date)
        )
    }

    /**
     * Keeps the base handling and adds a debug log entry.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d("Coroutine exception", throwable)
    }

    // Runs block with error handling while the loading indicator is shown
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        // Passes this scope explicitly, and onError defaults to a no-op.
        launchWithError(scope = this, showConfig = showConfig, onError = onError) {
            withLoading { block() }
        }
    }

    /**
     * Being inline lets the suspending block run inside the caller's suspend lambda. The finally
     * clears isLoading even when the block throws or is cancelled, so the indicator cannot stay
     * on.
     */
    internal inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    companion object {
        /**
         * Id of the leading "no violation" item. Selecting it matches no pair, so the stored
         * violation is cleared.
         */
        private const val NO_VIOLATION_ID = -1
    }

}
