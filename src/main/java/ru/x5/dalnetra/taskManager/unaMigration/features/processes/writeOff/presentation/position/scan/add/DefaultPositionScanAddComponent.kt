/*
 * Runs the scan-to-add screen for one write-off document position. It builds a typed position from
 * the incoming flat screen data, then handles each scanned barcode by searching the document for
 * matching products. A match on the current PLU is counted into the current position through a
 * path chosen by position type: alcohol stamps, alcohol sets, external DataMatrix codes, ready
 * food or caviar marking. A match on another product is handed to the parent as a ProductChanged
 * result. All these paths read and replace the shared currentPosition and scannedBarcode fields,
 * and onStart must run before any intent because it initializes the lateinit positions. Two
 * bottom-sheet slots collect dates, with afterEnterDates carrying the waiting continuation from
 * checkMarkingActions to handleEnteredDates.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__add_anyway
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__add_without_dm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_this_product_only_cis_scanning_allowed
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__pay_attention
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__plu_in_LI
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__product_not_found_gk
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scanner_error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_alcohol_stamp_has_already_been_scanned
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_datamatrix_sold_or_in_another_write_off_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_count_or_add_item_you_must_scan_dm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_datamatrix
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.atTime
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.Photos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddCisToWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CheckCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CreateWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.LoadProductPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.UpdateWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffAddAlcoholSampsToDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffAlcoholStampCheckUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate.AddExpirationDateComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate.DefaultAddExpirationDateComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.mapper.UiWriteOffDocumentTypedPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.DefaultEnterDatesComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.EnterDatesComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDates
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDatesMode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.getStringBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.PositionScanAddComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.PositionScanAddComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.PositionScanAddComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.PositionScanAddComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.AddScanScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.WriteOffPositionScanAdd
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.WriteOffPositionScanAddResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanDataStack

/**
 * Receives the screen's input as WriteOffPositionScanData and reports back through two channels.
 * onRoute, passed to the base class, is used for plain back navigation. onResult carries
 * QuantityChanged or ProductChanged data when the parent has to take over the scanned work. The
 * initial State is empty; onStart writes the first real screen data.
 */
class DefaultPositionScanAddComponent(
    componentContext: ComponentContext,
    private val screenData: WriteOffPositionScanData,
    onRoute: (PositionScanAddComponent.Route) -> Unit,
    private val onResult: (WriteOffPositionScanAddResult) -> Unit
) : DefaultBaseScreenComponent<PositionScanAddComponent.Intent, PositionScanAddComponent.State, PositionScanAddComponent.Effect, PositionScanAddComponent.Route>(
    componentContext = componentContext,
    initialState = PositionScanAddComponent.State(),
    onRoute = onRoute
), PositionScanAddComponent {
    /**
     * Tagged logger used only to trace hardware scanner events; the error paths below log through
     * the untagged Logger instead.
     */
    private val logger = Logger.withTag("DefaultPositionScanAddComponent")

    /**
     * Each use case is resolved lazily from Koin through inject, so it is looked up on first use
     * rather than at construction. The create, update and delete use cases are reached from
     * processQuantityChange and the add-or-update helpers.
     */
    private val createWriteOffDocumentPositionUseCase: CreateWriteOffDocumentPositionUseCase by inject()

    private val updateWriteOffDocumentPositionUseCase: UpdateWriteOffDocumentPositionUseCase by inject()

    private val searchItemsWriteOffUseCase: SearchItemsWriteOffUseCase by inject()

    private val writeOffAlcoholStampCheckUseCase: WriteOffAlcoholStampCheckUseCase by inject()

    private val writeOffAddAlcoholSampsToDocumentPositionUseCase: WriteOffAddAlcoholSampsToDocumentPositionUseCase by inject()

    private val deleteWriteOffDocumentPositionUseCase: DeleteWriteOffDocumentPositionUseCase by inject()

    private val checkCisUseCase: CheckCisUseCase by inject()

    private val addCisToWriteOffDocumentUseCase: AddCisToWriteOffDocumentUseCase by inject()

    private val getWriteOffPositionsUseCase: GetWriteOffPositionsUseCase by inject()

    private val loadProductPhotoUseCase: LoadProductPhotoUseCase by inject()

    /**
     * Drives the date bottom sheet. The EnterDates value passed to activate becomes the sheet's
     * initial state and selects expiration or production mode.
     */
    private val bottomSheetEnterDatesNavigation = SlotNavigation<EnterDates>()

    /**
     * Drives the manual expiration date sheet for ready food. Unit is used because the sheet needs
     * no configuration.
     */
    private val bottomSheetAddExpirationNavigation = SlotNavigation<Unit>()

    /**
     * Continuation stored by checkMarkingActions before it opens the date sheet, and run by
     * handleEnteredDates once a date arrives. Each new check overwrites it. It stays set after it
     * has run, so a later EnteredDates intent runs the last stored continuation again.
     */
    private var afterEnterDates: (suspend () -> Unit)? = null

    /**
     * Snapshot of the position as it arrived. It is assigned once in onStart, and after that only
     * handleBackClick reads it, to decide whether anything changed.
     */
    private lateinit var originalPosition: WriteOffDocumentTypedPosition

    /**
     * Working copy that every scan path reads and replaces. Use case results are written back
     * here, and the UI is redrawn from it through update. Both lateinit fields throw if they are
     * touched before onStart has run.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    /**
     * documentReasonCode is copied here in onStart. It is passed on in results and compared
     * against a literal in checkMarkingActions to set checkExpirationDate.
     */
    private var documentReasonCode: String? = null

    /**
     * Barcode currently being processed. handleNewBarcode ignores a scan equal to it, and the
     * format checks in processQuantityChange read it. It must therefore be set before that call,
     * and it is cleared wherever a scan is finished or rejected.
     */
    private var scannedBarcode: UiBarcode? = null

    /**
     * Because serializer is null, the slot configuration is not saved, so an open date sheet is
     * not restored after state restoration. handleBackButton lets the back button close the sheet
     * before the press reaches this screen.
     */
    override val bottomSheetEnterDatesSlot: Value<ChildSlot<*, EnterDatesComponent>> =
        childSlot(
            source = bottomSheetEnterDatesNavigation,
            serializer = null,
            key = "BottomSheetEnterDatesSlot",
            handleBackButton = true
        ) { state, childContext ->
            DefaultEnterDatesComponent(
                componentContext = childContext,
                initState = EnterDatesComponent.State(state, null, null),
                onDateEntered = { expirationDate, productionDate ->
                    bottomSheetEnterDatesNavigation.dismiss {
                        // The intent is posted only after the sheet has been dismissed. A null
                        // expiration date returns from the dismiss callback, so nothing is posted.
                        // The production date the sheet supplies is dropped here.
                        postIntent(PositionScanAddComponent.Intent.EnteredDates(expirationDate ?: return@dismiss))
                    }
                },
                onDismiss = {
                    bottomSheetEnterDatesNavigation.dismiss()
                }
            )
        }

    /**
     * Sheet for adding a ready food item by expiration date; it opens with no date filled in.
     */
    override val bottomSheetAddExpirationSlot: Value<ChildSlot<*, AddExpirationDateComponent>> =
        childSlot(
            source = bottomSheetAddExpirationNavigation,
            serializer = null,
            key = "BottomSheetAddExpirationSlot",
            handleBackButton = true
        ) { _, childContext ->
            DefaultAddExpirationDateComponent(
                componentContext = childContext,
                initState = AddExpirationDateComponent.State(null),
                onDateEntered = { expirationDate ->
                    bottomSheetAddExpirationNavigation.dismiss {
                        // As with the dates sheet, the intent is posted after the dismissal and a
                        // null date posts nothing. The date later becomes the shelfLife argument
                        // of addOrUpdateReadyFoodPosition.
                        postIntent(PositionScanAddComponent.Intent.AddedExpirationDate(expirationDate ?: return@dismiss))
                    }
                },
                onDismiss = {
                    bottomSheetAddExpirationNavigation.dismiss()
                }
            )
        }

    /**
     * Hardware scanner child component, created under its own child context key so that its
     * lifecycle and saved state follow this screen.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext("scanHardware")
    )

    init {
        // repeatOnLifecycle restarts collectOutcomingEvents each time the lifecycle reaches the
        // required state (started by default) and cancels it when the lifecycle drops below that
        // state. Scanner events are therefore not collected while the screen is stopped.
        launch {
            repeatOnLifecycle {
                collectOutcomingEvents()
            }
        }
        // isOneTime makes onStart run on the first start only. Running it on a later start would
        // rebuild currentPosition from screenData and drop every scan made so far.
        doOnStart(isOneTime = true) {
            onStart()
        }
    }

    /**
     * Builds the typed position from the flat screen data. The type is matched by enum name with
     * first, so a positionType that names no WriteOffDocumentPositionType throws
     * NoSuchElementException. Action names are mapped leniently instead: mapNotNull drops any name
     * that has no matching enum entry.
     */
    internal fun onStart() {

        documentReasonCode = screenData.documentReasonCode
        val convertedPosition = when (WriteOffDocumentPositionType.entries
            .first { it.name == screenData.positionType }) {
            // A manual count position carries only quantity and defect. It gets no scan handling
            // of its own in processQuantityChange and falls into the else branch there.
            WriteOffDocumentPositionType.MANUAL_COUNT -> {
                WriteOffDocumentTypedPosition.ManualCountPosition(
                    positionId = screenData.positionId,
                    documentId = screenData.documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = screenData.plu,
                        name = screenData.name
                    ),
                    countedQuantity = screenData.countedQuantity,
                    defectName = screenData.defectName
                )
            }

            // Alcohol positions keep only the alcohol actions. Any stamp set in screenData is not
            // used for this type.
            WriteOffDocumentPositionType.ALCOHOL -> {
                WriteOffDocumentTypedPosition.AlcoholPosition(
                    positionId = screenData.positionId,
                    documentId = screenData.documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = screenData.plu,
                        name = screenData.name
                    ),
                    countedQuantity = screenData.countedQuantity,
                    defectName = screenData.defectName,
                    alcoholActions = screenData.alcoholActions.mapNotNull { action ->
                        WriteOffDocumentPositionAlcoholAction.values().firstOrNull { it.name == action }
                    }
                )
            }

            // The stamp set is copied into a new mutable set, or an empty one when screenData has
            // none, so changes to the position never reach the collection held by screenData.
            // sizeOfAlcoholSet is the stamp count processQuantityChange waits for before
            // uploading.
            WriteOffDocumentPositionType.ALCOHOL_SET -> {
                WriteOffDocumentTypedPosition.AlcoholSetPosition(
                    positionId = screenData.positionId,
                    documentId = screenData.documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = screenData.plu,
                        name = screenData.name
                    ),
                    countedQuantity = screenData.countedQuantity,
                    defectName = screenData.defectName,
                    currentScannedStamps = screenData.currentScannedAlcoholStamps?.toMutableSet()
                        ?: mutableSetOf(),
                    sizeOfAlcoholSet = screenData.sizeOfAlcoholSet,
                    alcoholActions = screenData.alcoholActions.mapNotNull { action ->
                        WriteOffDocumentPositionAlcoholAction.values()
                            .firstOrNull { it.name == action }
                    }
                )
            }

            // Internal caviar marking is the only type given productShelfLife here.
            // addOrUpdateInternalMarkingPosition parses that value when it creates the position.
            WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> {
                WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition(
                    positionId = screenData.positionId,
                    documentId = screenData.documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = screenData.plu,
                        name = screenData.name
                    ),
                    countedQuantity = screenData.countedQuantity,
                    defectName = screenData.defectName,
                    currentQuantity = screenData.currentQuantity,
                    markingActions = screenData.markingActions.mapNotNull { action ->
                        WriteOffDocumentPositionMarkingAction.values()
                            .firstOrNull { it.name == action }
                    },
                    productShelfLife = screenData.productShelfLife
                )
            }

            // Ready food keeps currentQuantity. addOrUpdateReadyFoodPosition raises it locally by
            // one after each successful add.
            WriteOffDocumentPositionType.MARKING_READY_FOOD -> {
                WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition(
                    positionId = screenData.positionId,
                    documentId = screenData.documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = screenData.plu,
                        name = screenData.name
                    ),
                    countedQuantity = screenData.countedQuantity,
                    defectName = screenData.defectName,
                    currentQuantity = screenData.currentQuantity,
                    markingActions = screenData.markingActions.mapNotNull { action ->
                        WriteOffDocumentPositionMarkingAction.values()
                            .firstOrNull { it.name == action }
                    },
                )
            }

            // External marking is the only type whose Product is built with the unit as well as
            // the PLU and name.
            WriteOffDocumentPositionType.MARKING_EXTERNAL -> {
                WriteOffDocumentTypedPosition.ExternalMarkingPosition(
                    positionId = screenData.positionId,
                    documentId = screenData.documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = screenData.plu,
                        name = screenData.name,
                        unit = screenData.unit,
                    ),
                    countedQuantity = screenData.countedQuantity,
                    defectName = screenData.defectName,
                    currentQuantity = screenData.currentQuantity,
                    markingActions = screenData.markingActions.mapNotNull { action ->
                        WriteOffDocumentPositionMarkingAction.values()
                            .firstOrNull { it.name == action }
                    },
                )
            }
        }

        // originalPosition is the reference that handleBackClick compares against. The branches
        // below give currentPosition an equal but separate object, so the comparison starts out
        // equal.
        originalPosition = convertedPosition
        // The working copy must not share the mutable stamp set with the original
        currentPosition = when (originalPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                (originalPosition as WriteOffDocumentTypedPosition.ManualCountPosition).copy()
            }

            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                (originalPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy()
            }

            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                (originalPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).let { original ->
                    original.copy(currentScannedStamps = original.currentScannedStamps.toMutableSet())
                }
            }

            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                (originalPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition).copy()
            }

            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                (originalPosition as WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition).copy()
            }

            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                (originalPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).copy()
            }
        }

        // First screen content: the state becomes Success with the mapped position. The notify and
        // dialog scan flags fall back to false unless the state already holds Success data.
        updateState { update(it, currentPosition) }
    }

    /**
     * Complete is handled exactly like BackClick, so finishing the screen also returns a result
     * only when the position has changed.
     */
    override fun handleIntent(intent: PositionScanAddComponent.Intent) {
        when (intent) {
            PositionScanAddComponent.Intent.Notified -> handleNotified()
            PositionScanAddComponent.Intent.BackClick -> handleBackClick()
            PositionScanAddComponent.Intent.AddManuallyClick -> handleAddManuallyClick()
            is PositionScanAddComponent.Intent.AddedExpirationDate -> handleAddedExpirationDate(intent)
            PositionScanAddComponent.Intent.Complete -> handleBackClick()
            is PositionScanAddComponent.Intent.EnteredDates -> handleEnteredDates(intent)
            is PositionScanAddComponent.Intent.NewBarcode -> handleNewBarcode(intent)
            PositionScanAddComponent.Intent.SettingsClick -> handleSettingsClick()
            is PositionScanAddComponent.Intent.ScanError -> handleScanError(intent)
        }
    }

    /**
     * Shows a scanner error as an error snackbar whose description is the error's message.
     * getString suspends, which is why this runs in a coroutine.
     */
    private fun handleScanError(intent: PositionScanAddComponent.Intent.ScanError) {
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = getString(
                        Res.string.features_write_off__scanner_error
                    ),
                    description = intent.error.message,
                )
            )
        }
    }

    /**
     * The settings screen is opened by whoever consumes the Settings effect.
     */
    private fun handleSettingsClick() {
        postEffect(PositionScanAddComponent.Effect.Settings)
    }

    /**
     * Clears the notify flag after the UI has shown the notification; disableNotify changes
     * nothing unless the state is Success.
     */
    private fun handleNotified() {
        updateState { prev -> prev.disableNotify() }
    }

    /**
     * Ignores a scan equal to the barcode still held in scannedBarcode, so repeated reads of one
     * code do not start a second search while the first is handled. Otherwise the code is stored,
     * the screen switches to Loading, and the document is searched by the barcode value.
     */
    private fun handleNewBarcode(intent: PositionScanAddComponent.Intent.NewBarcode) {
        if (scannedBarcode != null && scannedBarcode == intent.barcode) {
            return
        }
        scannedBarcode = intent.barcode

        launch {
            updateState { prevState -> prevState.copy(addScanScreenData = AddScanScreenData.Loading) }
            // A null documentId throws inside runCatching and ends up on the failure path, like
            // any other search error.
            runCatching { searchItemsWriteOffUseCase(currentPosition.documentId!!, intent.barcode.value) }
                .onFailure { throwable ->
                    Logger.e("", throwable)
                    // A CancellationException is rethrown only when this coroutine is itself
                    // cancelled. Otherwise it is treated as an ordinary failure, and getOrNull
                    // yields null.
                    if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                }
                .getOrNull()?.let {
                    // If any result has the current PLU, the scan is counted into the current
                    // position, even when that result is not the first entry. Otherwise the first
                    // result is taken as a different product. Example: current PLU A with results
                    // [B, A] goes to processQuantityChange with A; results [B, C] go to
                    // processPositionChange with B.
                    if (it.isNotEmpty()) {
                        val positionChanged = it.firstOrNull { productWriteOff ->
                            productWriteOff.plu == currentPosition.product.plu
                        }
                        if (positionChanged != null) {
                            processQuantityChange(positionChanged)
                        } else {
                            processPositionChange(it.first(), intent.barcode)
                        }
                    } else {
                        // Nothing found: an error dialog is shown, and the screen leaves Loading
                        // by redrawing the unchanged position.
                        showErrorMessage(getString(Res.string.features_write_off__product_not_found_gk))
                        updateState { prevState -> update(prevState, currentPosition) }
                    }
                }
                ?: run {
                    // Clearing the barcode lets the same code be scanned again to retry after a
                    // failed search.
                    scannedBarcode = null
                    updateState { prevState -> prevState.copy(addScanScreenData = AddScanScreenData.Error) }
                }
        }
    }

    /**
     * Hardware scanner events take their own path. A detected barcode is converted into a
     * UiBarcode and passed straight to handleNewBarcode, without going through handleIntent.
     */
    fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    val barcode = UiBarcode(
                        outcomingEvent.barcode.value,
                        outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                        false,
                    )
                    handleNewBarcode(PositionScanAddComponent.Intent.NewBarcode(barcode))
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Reader errors are mapped by the inherited errorHandler and shown as an error
                    // dialog. Reader start and stop events need no reaction.
                    val errorData = errorHandler(outcomingEvent.exception)
                    errorData.showErrorDialog()
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    /**
     * Handles a scan that found a product other than the current one; the result goes to the
     * parent as ProductChanged.
     */
    private suspend fun processPositionChange(
        product: WriteOffProduct,
        barcode: UiBarcode,
    ) {
        // A non-null writeOffNotAllowedMessage ends processing here: the screen is redrawn from
        // currentPosition, no photos are loaded and onResult is not called.
        val error = product.writeOffNotAllowedMessage
        if (error != null) {
            showErrorMessage(error)
            updatePositionState()
            return
        }

        // Photos are loaded before any dialog is shown, so they are already in hand when the
        // parent receives the changed position.
        val photos = loadProductPhotoUseCase(product.plu)

        // Every path into moveToChangedPosition passes the local inventory check first.
        // isNeedLoadToEgais becomes the addWithoutCis flag of the result.
        fun moveToPositionAction(isNeedLoadToEgais: Boolean) = withMessageIfProductInLocalInventory(product) {
            moveToChangedPosition(product, barcode, photos, isNeedLoadToEgais)
        }

        // An externally marked product scanned with anything but a DataMatrix can only be taken
        // over through the dialog's add without DM button, which passes true. Cancelling leaves
        // the screen on the current position. Any other product, or a DataMatrix scan, moves on
        // with false.
        if (barcode.format != UiBarcodeFormat.DATA_MATRIX && product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL) {
            showScanDataMatrixDialog {
                moveToPositionAction(isNeedLoadToEgais = true)
            }
        } else {
            moveToPositionAction(isNeedLoadToEgais = false)
        }
    }

    /**
     * Builds the parent's screen data mostly from the found product, but documentId and
     * productShelfLife come from currentPosition. A missing quantity becomes 0f and a missing
     * defect an empty string. The scanned value is passed as scannedCisOrAlcoholStamp whatever its
     * format.
     */
    private fun moveToChangedPosition(
        product: WriteOffProduct,
        barcode: UiBarcode,
        photos: Photos?,
        isNeedLoadToEgais: Boolean,
    ) {
        val data = WriteOffDocumentPositionScreenData(
            documentId = currentPosition.documentId!!,
            documentReasonCode = documentReasonCode,
            positionId = product.positionId,
            positionType = product.positionType.name,
            plu = product.plu,
            name = product.name,
            photos = photos,
            categoryUi4Code = product.categoryUi4Code,
            categoryUi4Name = product.categoryUi4Name,
            unit = product.unit,
            stock = product.stock,
            countedQuantity = product.quantity ?: 0f,
            productShelfLife = currentPosition.productShelfLife.orEmpty(),
            defectName = product.defectName.orEmpty(),
            netWeight = product.netWeight,
            sizeOfAlcoholSet = product.sizeOfAlcoholSet,
            shelfLife = product.shelfLife,
            isInLocalInventory = product.isInLocalInventory,
            scannedCisOrAlcoholStamp = barcode.value,
            stacks = product.stacks?.map {
                // Stacks are copied field by field in constructor order; a null stack list stays
                // null.
                WriteOffDocumentPositionScreenData.Stack(
                    it.productionDate,
                    it.expirationDate,
                    it.addedWithDM,
                    it.countedQuantity,
                )
            },
            positionActions = product.positionActions.map { it.name },
            markingActions = product.markingActions.map { it.name },
            alcoholActions = product.alcoholActions.map { it.name },
            barcodes = if (product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL) product.barcodes else null,
            addWithoutCis = isNeedLoadToEgais,
        )

        // No navigation happens here; the parent decides what to do with ProductChanged.
        onResult(
            WriteOffPositionScanAddResult.ProductChanged(data),
        )
    }

    // A product already in the local inventory gets a warning first; the action runs on its OK button.
    private fun withMessageIfProductInLocalInventory(
        product: WriteOffProduct,
        action: () -> Unit,
    ) {
        // getString suspends, so the warning dialog is shown from a coroutine, and action runs
        // only from its OK button. Without the warning, action runs immediately.
        if (product.isInLocalInventory) {
            launch {
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.features_write_off__pay_attention),
                        description = getString(Res.string.features_write_off__plu_in_LI),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                getString(Res.string.features_write_off__ok),
                                { action() },
                            ),
                        ),
                    ),
                )
            }
        } else {
            action()
        }
    }

    /**
     * Counts a scan of the current product into currentPosition, with handling that depends on the
     * position type. The branches that accept a scan end in finishProcessQuantityChange. The
     * branches that reject a scan clear scannedBarcode and return early.
     */
    private suspend fun processQuantityChange(product: WriteOffProduct) {
        when (currentPosition) {
            is WriteOffDocumentTypedPosition.AlcoholPosition, is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                // Alcohol positions accept only DataMatrix and PDF417 scans. Any other format is
                // rejected with a dialog, and nothing is sent.
                if (scannedBarcode?.format != UiBarcodeFormat.DATA_MATRIX
                    && scannedBarcode?.format != UiBarcodeFormat.PDF417
                ) {
                    val errorTitle = getString(Res.string.features_write_off__error)
                    val errorMessage =
                        getString(Res.string.features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed)
                    showErrorMessage(errorMessage, errorTitle)
                    scannedBarcode = null
                    return
                }

                // the stamp check failure is reported and the scan is discarded
                try {
                    // The stamp check runs before any local change. If it throws, the stamp is not
                    // accepted and currentPosition stays untouched.
                    writeOffAlcoholStampCheckUseCase(
                        currentPosition.documentId!!,
                        currentPosition.product.plu!!,
                        scannedBarcode!!.value
                    )
                } catch (tr: Throwable) {
                    Logger.e("", tr)
                    if (tr is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                    // The server message is shown when there is one; otherwise the generic unknown
                    // error text is used.
                    val errorTitle = getString(Res.string.features_write_off__error)
                    val errorMessage = tr.message
                        ?: getString(Res.string.features_write_off__unknown_error)
                    showErrorMessage(errorMessage, errorTitle)
                    updateState {
                        it.copy(
                            addScanScreenData = AddScanScreenData.Error,
                        )
                    }
                    scannedBarcode = null
                    return
                }

                // Alcohol sets collect stamps locally and upload them only once the set is full. A
                // single alcohol position uploads each stamp as soon as it is scanned.
                if (currentPosition is WriteOffDocumentTypedPosition.AlcoholSetPosition) {

                    val previousState = currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition
                    // Works on a copy of the stamp set, so previousState keeps the stamps from
                    // before this scan. The failure path below restores exactly those.
                    val stamps = previousState.currentScannedStamps.toMutableSet()
                    val scannedStamp = scannedBarcode!!.value

                    // A stamp already in the set is rejected without contacting the server.
                    // Example: with the set {s1, s2}, scanning s2 again shows the duplicate error
                    // and leaves two stamps.
                    if (stamps.contains(scannedStamp)) {
                        val errorTitle = getString(Res.string.features_write_off__error)
                        val errorMessage =
                            getString(Res.string.features_write_off__this_alcohol_stamp_has_already_been_scanned)
                        showErrorMessage(errorMessage, errorTitle)
                        scannedBarcode = null
                        return
                    }

                    // The grown set is written into currentPosition at once, so a partial set is
                    // shown after finishProcessQuantityChange even though nothing has been
                    // uploaded. Example: with sizeOfAlcoholSet 3 and {s1, s2}, scanning s3 brings
                    // the size to 3 and triggers the upload of all three stamps.
                    stamps.add(scannedStamp)
                    currentPosition = previousState.copy(
                        currentScannedStamps = stamps
                    )

                    // если набрали все марки - создаем позицию (если её ещё нет) и отправляем марки
                    if (stamps.size == previousState.sizeOfAlcoholSet) {
                        // The upload needs a positionId, so a missing position is created first.
                        // It is created without a CIS, with the counted quantity or 0f, and with
                        // the shelf life parsed as an ISO date.
                        if (currentPosition.positionId == null) {
                            try {
                                currentPosition = createWriteOffDocumentPositionUseCase(
                                    documentId = currentPosition.documentId!!,
                                    plu = currentPosition.product.plu!!,
                                    defect = currentPosition.defectName ?: "",
                                    cis = null,
                                    currentQuantity = currentPosition.countedQuantity ?: 0f,
                                    shelfLife = currentPosition.productShelfLife?.let {
                                        LocalDate.Formats.ISO.parse(it)
                                    },
                                )
                            }catch (tr: Throwable){
                                Logger.e("", tr)
                                if (tr is CancellationException) {
                                    coroutineContext.ensureActive()
                                }
                                updateState {
                                    it.copy(
                                        addScanScreenData = AddScanScreenData.Error,
                                    )
                                }
                            }
                            updatePositionState()
                        }

                        // All collected stamps are sent together, and the returned position
                        // replaces currentPosition.
                        try {
                            currentPosition = writeOffAddAlcoholSampsToDocumentPositionUseCase(
                                currentPosition.documentId!!,
                                currentPosition.positionId!!,
                                stamps.toList(),
                            )
                        } catch (tr: Throwable) {
                            Logger.e("", tr)
                            if (tr is CancellationException) {
                                coroutineContext.ensureActive()
                            }
                            // If the upload fails, a position with countedQuantity 0f is deleted
                            // again and its positionId cleared, so the next full set creates it
                            // anew. A failing delete is dropped by runCatching.
                            if (currentPosition.countedQuantity == 0f) {
                                runCatching {
                                    deleteWriteOffDocumentPositionUseCase(
                                        currentPosition.documentId!!,
                                        listOf(currentPosition.positionId!!.toInt()),
                                    )
                                }.onSuccess {
                                    currentPosition =
                                        (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).copy(
                                            positionId = null
                                        )
                                }
                            }
                            // The last stamp is taken back out of the local set, so scanning it
                            // again completes the set and repeats the upload.
                            (currentPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.let { setPosition ->
                                currentPosition = setPosition.copy(
                                    currentScannedStamps = previousState.currentScannedStamps.toMutableSet()
                                )
                            }
                            updateState {
                                it.copy(
                                    addScanScreenData = AddScanScreenData.Error,
                                )
                            }
                        }
                    }
                } else {
                    // A single alcohol position goes through the same create-if-missing step, then
                    // uploads only the stamp just scanned, as a one-element list.
                    if (currentPosition.positionId == null) {
                        try {
                            currentPosition = createWriteOffDocumentPositionUseCase(
                                documentId = currentPosition.documentId!!,
                                plu = currentPosition.product.plu!!,
                                defect = currentPosition.defectName ?: "",
                                cis = null,
                                currentQuantity = currentPosition.countedQuantity ?: 0f,
                                shelfLife = currentPosition.productShelfLife?.let {
                                    LocalDate.Formats.ISO.parse(it)
                                },
                            )
                        } catch (tr: Throwable) {
                            Logger.e("", tr)
                            if (tr is CancellationException) {
                                coroutineContext.ensureActive()
                            }
                            updateState {
                                it.copy(
                                    addScanScreenData = AddScanScreenData.Error,
                                )
                            }
                        }
                        updatePositionState()
                    }

                    try {
                        currentPosition = writeOffAddAlcoholSampsToDocumentPositionUseCase(
                            currentPosition.documentId!!,
                            currentPosition.positionId!!,
                            listOf(scannedBarcode!!.value),
                        )
                    } catch (tr: Throwable) {
                        Logger.e("", tr)
                        if (tr is CancellationException) {
                            coroutineContext.ensureActive()
                        }
                        // Same rollback as for sets: a position left at countedQuantity 0f is
                        // deleted and its positionId cleared. Here a delete failure is logged, and
                        // cancellation is rethrown only if this coroutine was cancelled.
                        if (currentPosition.countedQuantity == 0f) {
                            try {
                                deleteWriteOffDocumentPositionUseCase(
                                    currentPosition.documentId!!,
                                    listOf(currentPosition.positionId!!.toInt()),
                                )
                                currentPosition =
                                    (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy(
                                        positionId = null
                                    )
                            } catch (deleteError: Throwable) {
                                Logger.e("", deleteError)
                                if (deleteError is CancellationException) {
                                    coroutineContext.ensureActive()
                                }
                            }
                        }
                        updateState {
                            it.copy(
                                addScanScreenData = AddScanScreenData.Error,
                            )
                        }
                    }
                }

                // Reached after both the success and the failure paths of the alcohol branch. It
                // clears scannedBarcode and redraws the screen from currentPosition.
                finishProcessQuantityChange()
            }

            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                // External marking needs a DataMatrix. For any other format the dialog is shown,
                // and scannedBarcode is cleared while the dialog is still pending, because
                // showScanDataMatrixDialog returns without waiting for a button.
                if (scannedBarcode?.format != UiBarcodeFormat.DATA_MATRIX) {
                    // The dialog's "add without DM" hands the position back to be added without a CIS.
                    showScanDataMatrixDialog {
                        addWithoutCis(product)
                    }
                    scannedBarcode = null
                    return
                } else {
                    // checkCis either adds the DataMatrix or shows the matching dialog. The redraw
                    // that follows can run before any dialog button is pressed.
                    checkCis(scannedBarcode!!.value, currentPosition.product.plu!!)
                    finishProcessQuantityChange()
                }
            }

            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                // Ready food accepts only DataMatrix scans. The CIS is added without a shelf life;
                // only the manual expiration sheet supplies one.
                if (scannedBarcode?.format != UiBarcodeFormat.DATA_MATRIX) {
                    val errorTitle = getString(Res.string.features_write_off__error)
                    val errorMessage =
                        getString(Res.string.features_write_off__for_this_product_only_cis_scanning_allowed)
                    showErrorMessage(errorMessage, errorTitle)
                    scannedBarcode = null
                    return
                } else {
                    addOrUpdateReadyFoodPosition(scannedBarcode!!.value, null)
                    finishProcessQuantityChange()
                }
            }

            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {

                // Caviar marking also accepts only DataMatrix scans, and each accepted code adds
                // one item.
                if (scannedBarcode?.format != UiBarcodeFormat.DATA_MATRIX) {
                    val errorTitle = getString(Res.string.features_write_off__error)
                    val errorMessage =
                        getString(Res.string.features_write_off__for_this_product_only_cis_scanning_allowed)
                    showErrorMessage(errorMessage, errorTitle)
                    scannedBarcode = null
                    return
                } else {
                    addOrUpdateInternalMarkingPosition(scannedBarcode!!.value)
                    finishProcessQuantityChange()
                }

            }

            else -> {
                // Any other type, such as a manual count position, sends nothing; the scan is just
                // cleared and the screen redrawn.
                finishProcessQuantityChange()
            }
        }
    }

    /**
     * Clearing scannedBarcode lets handleNewBarcode process the same code again.
     */
    private fun finishProcessQuantityChange() {
        scannedBarcode = null
        updatePositionState()
    }

    /**
     * Rebuilds the Success state from currentPosition and keeps the notify and dialog scan flags,
     * as update does.
     */
    private fun updatePositionState() {
        updateState { update(it, currentPosition) }
    }

    /**
     * Adds one caviar item per scanned CIS. Without a positionId, the position is created with
     * quantity 1f and the shelf life parsed with the yyyy_MM_dd_hh_mm pattern, keeping only the
     * date. With a positionId, the counted quantity is raised by one and no shelf life is sent.
     * Example: countedQuantity 2f is sent as 3f, and null as 1f.
     */
    private suspend fun addOrUpdateInternalMarkingPosition(scannedNumber: String) {

        // Read once, so both branches work from one snapshot even though currentPosition is
        // replaced on success.
        val document = currentPosition
        if(document.positionId == null) {
            // Failures are logged; cancellation is rethrown if the coroutine is no longer active
            val result = try {
                Result.success(
                    createWriteOffDocumentPositionUseCase(
                        documentId = document.documentId!!,
                        plu = document.product.plu!!,
                        defect = document.defectName ?: "",
                        cis = scannedNumber,
                        currentQuantity = 1f,
                        shelfLife = document.productShelfLife?.let { LocalDateTimeFormat.yyyy_MM_dd_hh_mm.parse(it).date },
                    )
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            // A failed create only switches the screen to Error, with no dialog. A successful
            // create replaces currentPosition with the new position.
            result.onFailure {
                updateState { prevState -> prevState.copy(addScanScreenData = AddScanScreenData.Error) }
            }.onSuccess {
                currentPosition = it
            }
        } else {
            val result = try {
                Result.success(
                    updateWriteOffDocumentPositionUseCase(
                        document.documentId!!,
                        document.positionId!!,
                        defect = document.defectName ?: "",
                        cis = scannedNumber,
                        currentQuantity = (document.countedQuantity ?: .0f) + 1f,
                        shelfLife = null,
                    )
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            // A failed update sets Error and also shows the server message or, failing that, the
            // unknown error text.
            result.onFailure {
                updateState { prevState -> prevState.copy(addScanScreenData = AddScanScreenData.Error) }

                val errorTitle = getString(Res.string.features_write_off__error)
                val errorMessage = it.message ?: getString(Res.string.features_write_off__unknown_error)

                showErrorMessage(errorMessage, errorTitle)
            }
                .onSuccess { currentPosition = it }
        }
    }

    private fun processQuantityChangeLambda5(prevState: PositionScanAddComponent.State): PositionScanAddComponent.State =
        update(prevState, currentPosition)

    private fun processQuantityChangeLambda12(prevState: PositionScanAddComponent.State): PositionScanAddComponent.State =
        update(prevState, currentPosition)

    private fun processQuantityChangeLambda16(product: WriteOffProduct) {
        addWithoutCis(product)
    }

    private fun processQuantityChangeLambda17(prevState: PositionScanAddComponent.State): PositionScanAddComponent.State =
        update(prevState, currentPosition)

    /**
     * Checks a scanned code for the current marked position and either adds it
     * or shows the dialog that matches the check result.
     */
    internal suspend fun checkCis(cis: String, plu: String) {
        // The check applies only to external marking positions; for any other type the method
        // returns without doing anything.
        val position = currentPosition
        if (position !is WriteOffDocumentTypedPosition.ExternalMarkingPosition) return

        // Failures are wrapped in a Result so that legacyHandleGkError can classify them.
        // Cancellation is rethrown only when this coroutine is cancelled.
        val checkResult = try {
            Result.success(checkCisUseCase(cis, plu))
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(e)
        }

        // Every handled error first switches the screen to Error. Unprocessable content gets its
        // own CIS error presentation; other errors get a snackbar.
        checkResult.legacyHandleGkError { error ->
            updateState { it.copy(AddScanScreenData.Error) }
            if (error is LegacyHandledGkError.UnprocessableContent) {
                launch { showCisError(error) }
                return@legacyHandleGkError
            }

            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    description = error.errorMessage ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                    buttons = listOf(
                        SnackbarProperties.Button(text = getStringBlocking(Res.string.features_write_off__try_again)) {
                            // The retry button reruns the whole check, with the same code and PLU,
                            // in a new coroutine.
                            launch { checkCis(cis, plu) }
                        }
                    )
                )
            )
        }.onSuccess { info ->
            when (info.allowed) {
                // A null allowed value lets the code be added straight away, after any date entry
                // that the returned marking action requires. A single action is wrapped in a list,
                // or becomes an empty list when absent.
                null -> {
                    checkMarkingActions(position, info.markingAction?.let { listOf(it) } ?: emptyList()) {
                        addCis(cis)
                    }
                }
                // A code already in this document is refused with an error dialog, and nothing is
                // added.
                WriteOffCheckCisInfo.Allowed.IN_DOCUMENT -> {
                    showDialog(
                        DialogConfig.Error(
                            title = getString(Res.string.features_write_off__error),
                            description = getString(Res.string.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document),
                            buttons = listOf(
                                DialogConfig.Button(
                                    text = getString(Res.string.features_write_off__ok),
                                    onClick = { hideDialog() },
                                )
                            )
                        )
                    )
                }
                // A code that is sold or in another write-off document is refused the same way.
                WriteOffCheckCisInfo.Allowed.SOLD -> {
                    showDialog(
                        DialogConfig.Error(
                            title = getString(Res.string.features_write_off__error),
                            description = getString(Res.string.features_write_off__this_datamatrix_sold_or_in_another_write_off_document),
                            buttons = listOf(
                                DialogConfig.Button(
                                    text = getString(Res.string.features_write_off__ok),
                                    onClick = { hideDialog() },
                                )
                            )
                        )
                    )
                }
                // Here the code can still be added if the user confirms with add anyway. That
                // button runs the same marking checks and then addCis; listOfNotNull turns a
                // missing action into an empty list, as above.
                WriteOffCheckCisInfo.Allowed.IN_DOCUMENT_CAN_ADD -> {
                    showDialog(
                        DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            description = getString(Res.string.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document),
                            buttons = listOf(
                                DialogConfig.Button(
                                    getString(Res.string.features_write_off__cancel),
                                    { hideDialog() },
                                    false,
                                ),
                                DialogConfig.Button(
                                    text = getString(Res.string.features_write_off__add_anyway),
                                    onClick = {
                                        launch {
                                            checkMarkingActions(position, listOfNotNull(info.markingAction)) {
                                                addCis(cis)
                                            }
                                        }
                                    },
                                )
                            )
                        )
                    )
                }
                // Same confirmation flow as above, but the message asks for a DataMatrix scan.
                WriteOffCheckCisInfo.Allowed.SOLD_CAN_ADD -> {
                    showDialog(
                        DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            description = getString(Res.string.features_write_off__to_count_or_add_item_you_must_scan_dm),
                            buttons = listOf(
                                DialogConfig.Button(
                                    getString(Res.string.features_write_off__cancel),
                                    { hideDialog() },
                                    false,
                                ),
                                DialogConfig.Button(
                                    text = getString(Res.string.features_write_off__add_anyway),
                                    onClick = {
                                        launch {
                                            checkMarkingActions(position, listOfNotNull(info.markingAction)) {
                                                addCis(cis)
                                            }
                                        }
                                    },
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Public entry for adding a CIS outside the check flow. The screen switches to Loading, and
     * addCis redraws it from currentPosition on success and on failure.
     */
    fun launchAddCis(cis: String) {
        launch {
            updateState { prevState -> prevState.copy(AddScanScreenData.Loading) }
            addCis(cis)
        }
    }

    /**
     * Adds the CIS to the document, then reloads the document's positions and takes the one whose
     * positionId matches the returned product. This is needed because the use case returns a
     * WriteOffProduct, while currentPosition needs a typed position. A missing documentId becomes
     * 0L, and a missing PLU or defect an empty string. The stored expiration and production dates
     * are sent along.
     */
    private suspend fun addCis(cis: String) {
        val typedPosition = currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return
        val documentId = typedPosition.documentId ?: 0L
        val result = try {
            val position = addCisToWriteOffDocumentUseCase(
                documentId,
                cis,
                typedPosition.product.plu ?: "",
                typedPosition.defectName ?: "",
                typedPosition.currentExpirationDate,
                typedPosition.currentProductionDate,
            )
                .let { writeOffProduct ->
                    getWriteOffPositionsUseCase(documentId)
                        .firstOrNull { it.positionId == writeOffProduct.positionId }
                } ?: throw NullPointerException("no position for write-off document")
            // Reaching this line means the position was found. A missing match was thrown as
            // NullPointerException above and lands in the failure branch with its message.
            Result.success(position)
        } catch (e: Throwable) {
            Logger.e("", e)
            // Propagate cancellation only when the calling coroutine itself was cancelled
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
        // The reloaded position is combined with the locally held product through copyProduct
        // before it replaces currentPosition and the screen is redrawn.
        result.onSuccess { position ->
            currentPosition = position.copyProduct(typedPosition.product)
            updateState { prevState -> update(prevState, currentPosition) }
        }.onFailure {
            // On failure, the screen leaves Loading by redrawing the unchanged position, and the
            // error dialog then shows the message or the unknown error text.
            updateState { prevState -> update(prevState, currentPosition) }
            val title = getString(Res.string.features_write_off__error)
            val message = it.message ?: getString(Res.string.features_write_off__unknown_error)
            showErrorMessage(message = message, title = title)
        }
    }

    /**
     * Runs afterChecks at once unless a date is required. When both are present, the expiration
     * date requirement wins over the production date one: only one sheet opens, and afterChecks
     * waits in afterEnterDates until handleEnteredDates receives the date. Inside this method, the
     * currentPosition parameter shadows the field of the same name.
     */
    internal suspend fun checkMarkingActions(
        currentPosition: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
        markingActions: List<WriteOffDocumentPositionMarkingAction>,
        afterChecks: suspend () -> Unit,
    ) {
        if (markingActions.contains(WriteOffDocumentPositionMarkingAction.NEED_EXPIRATION_DATE)) {
            afterEnterDates = {
                afterChecks()
            }
            // shelfLife falls back to 0 when unknown. checkExpirationDate is true only when the
            // document reason code equals the literal compared here.
            bottomSheetEnterDatesNavigation.activate(
                EnterDates(
                    mode = EnterDatesMode.EXPIRATION_DATE,
                    shelfLife = currentPosition.shelfLife ?: 0,
                    checkExpirationDate = documentReasonCode == "963",
                )
            )
            return
        }
        if (markingActions.contains(WriteOffDocumentPositionMarkingAction.NEED_PRODUCTION_DATE)) {
            afterEnterDates = {
                afterChecks()
            }
            // Same sheet in production date mode; the continuation again waits for
            // handleEnteredDates.
            bottomSheetEnterDatesNavigation.activate(
                EnterDates(
                    mode = EnterDatesMode.PRODUCTION_DATE,
                    shelfLife = currentPosition.shelfLife ?: 0,
                    checkExpirationDate = documentReasonCode == "963",
                )
            )
            return
        }
        // No date is needed, so the continuation runs in the caller's coroutine.
        afterChecks()
    }

    /**
     * Hands the current position back as QuantityChanged with addWithoutCis set. Because the
     * product is passed, getPositionScanData uses its netWeight as currentQuantity for external
     * marking.
     */
    private fun addWithoutCis(product: WriteOffProduct) {
        onResult(
            WriteOffPositionScanAddResult.QuantityChanged(
                data = getPositionScanData(product).copy(addWithoutCis = true)
            )
        )
    }

    /**
     * Marks the Success state as accepting scans while the DataMatrix dialog is open; in Loading
     * or Error the state is left as it is.
     */
    private fun enableScanAvailabilityOnDialog() {
        updateState { it.updateScanAvailabilityOnDialog(isScanAvailableOnDialog = true) }
    }

    /**
     * Called from every exit of the dialog (cancel, dismiss and add without DM), so the flag does
     * not outlive the dialog.
     */
    private fun disableScanAvailabilityOnDialog() {
        updateState { it.updateScanAvailabilityOnDialog(isScanAvailableOnDialog = false) }
    }

    /**
     * The flag is set before the dialog coroutine starts, so it is already on when the dialog
     * appears. Only the add without DM button runs action, after switching the flag off.
     */
    private fun showScanDataMatrixDialog(action: () -> Unit) {
        enableScanAvailabilityOnDialog()
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = getString(Res.string.features_write_off__to_scan_datamatrix),
                    description = getString(Res.string.features_write_off__to_count_or_add_item_you_must_scan_dm),
                    onDismissRequest = { disableScanAvailabilityOnDialog() },
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_write_off__cancel),
                            onClick = {
                                disableScanAvailabilityOnDialog()
                            },
                            false,
                        ),
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_write_off__add_without_dm),
                            onClick = {
                                disableScanAvailabilityOnDialog()
                                action()
                            }
                        )
                    )
                )
            )
        }
    }

    /**
     * Only external marking positions take the entered date. It is formatted with the dd_MM_yyyy
     * pattern into currentExpirationDate, which addCis later sends, and only then does the stored
     * continuation run. For other types the intent is ignored.
     */
    private fun handleEnteredDates(intent: PositionScanAddComponent.Intent.EnteredDates) {
        val _currentPosition = currentPosition
        if (_currentPosition !is WriteOffDocumentTypedPosition.ExternalMarkingPosition) return
        val expirationDate = intent.expirationDate
        currentPosition = _currentPosition.copy(
            currentExpirationDate = LocalDateTimeFormat.dd_MM_yyyy.format(expirationDate)
        )
        // The continuation runs in a new coroutine; nothing happens if checkMarkingActions never
        // stored one.
        launch { afterEnterDates?.invoke() }
    }

    /**
     * Adds one ready food item from the manual sheet, with no CIS and the chosen date passed as
     * shelfLife.
     */
    private fun handleAddedExpirationDate(intent: PositionScanAddComponent.Intent.AddedExpirationDate) {
        launch {
            updateState { it.copy(addScanScreenData = AddScanScreenData.Loading) }
            // addOrUpdateReadyFoodPosition handles its own failures, so this runCatching only sees
            // what escapes it, such as a cancellation rethrown by ensureActive.
            val result = runCatching {
                addOrUpdateReadyFoodPosition(
                    null,
                    intent.expirationDate
                )
            }.onFailure {
                Logger.e("", it)
                // Rethrow if the coroutine itself was cancelled
                if (it is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
            
            // If an exception escaped, the screen shows Error. Otherwise it is redrawn from
            // currentPosition below.
            if (result.isFailure) {
                updateState { it.copy(addScanScreenData = AddScanScreenData.Error) }
            }
            
            if (result.isSuccess) {
                updateState { update(it, currentPosition) }
            }
        }
    }

    /**
     * Creates the position with quantity 1F when it has no positionId yet; otherwise it sends the
     * counted quantity plus one. Example: countedQuantity 4F is sent as 5F, and null as 1F. On
     * failure, only the Error state is set and currentPosition is kept.
     */
    private suspend fun addOrUpdateReadyFoodPosition(
        cis: String?,
        shelfLife: LocalDate?,
    ) {
        val positionId = currentPosition.positionId
        val result = runCatching {
            if (positionId == null) {
                createWriteOffDocumentPositionUseCase(
                    documentId = currentPosition.documentId!!,
                    plu = currentPosition.product.plu!!,
                    defect = currentPosition.defectName ?: "",
                    cis = cis,
                    currentQuantity = 1F,
                    shelfLife = shelfLife,
                )
            } else {
                updateWriteOffDocumentPositionUseCase(
                    documentId = currentPosition.documentId!!,
                    positionId = currentPosition.positionId!!,
                    defect = currentPosition.defectName ?: "",
                    cis = cis,
                    currentQuantity = (currentPosition.countedQuantity ?: 0F) + 1F,
                    shelfLife = shelfLife,
                )
            }
        }.onFailure { tr ->
            Logger.e("", tr)
            // Rethrow if the coroutine itself was cancelled
            if (tr is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }
        
        if (result.isFailure) {
            updateState { it.copy(addScanScreenData = AddScanScreenData.Error) }
        }
        
        // For ready food, the returned position gets currentQuantity from the local value plus
        // one, not from the server. Example: a local currentQuantity of 2F gives 3F, and null
        // gives 1F. For other types the returned position is used as is.
        result.getOrNull()?.also { updated ->
            currentPosition = if (currentPosition is ReadyFoodOldMarkingPosition
                && updated is ReadyFoodOldMarkingPosition
            ) {
                updated.copy(currentQuantity = ((currentPosition as ReadyFoodOldMarkingPosition).currentQuantity ?: 0F) + 1F)
            } else {
                updated
            }
        }
    }

    /**
     * Opens the manual expiration sheet; its result comes back as an AddedExpirationDate intent.
     */
    private fun handleAddManuallyClick() {
        bottomSheetAddExpirationNavigation.activate(Unit)
    }

    /**
     * Relies on structural equality of the typed positions. Any change, such as one more stamp in
     * an alcohol set or a newly assigned positionId, returns QuantityChanged with the current
     * data. An untouched position just navigates back.
     */
    private fun handleBackClick() = if (currentPosition != originalPosition) {
        onResult.invoke(
            WriteOffPositionScanAddResult.QuantityChanged(
                data = getPositionScanData()
            )
        )
    } else {
        route(PositionScanAddComponent.Route.Back)
    }

    /**
     * Exceptions reported to the base component are mapped by errorHandler and shown as an error
     * dialog from a coroutine.
     */
    override fun onException(exception: Exception) {
        launch {
            val error = errorHandler.invoke(exception)
            error.showErrorDialog()
        }
    }

    /**
     * Shared error dialog with a single OK button that hides it. The title is optional and is left
     * out for plain messages.
     */
    private suspend fun showErrorMessage(message: String, title: String? = null) {
        showDialog(
            DialogConfig.Error(
                title = title,
                description = message,
                buttons = listOf(
                    DialogConfig.Button(
                        text = getString(Res.string.features_write_off__ok),
                        onClick = { hideDialog() }
                    )
                ),
            )
        )
    }

    /**
     * A previous state that is not Success yields false for both flags. Example: from Loading,
     * notify and isScanAvailableOnDialog both become false; from Success with notify true, notify
     * stays true.
     */
    private fun update(
        state: State,
        updatedPosition: WriteOffDocumentTypedPosition,
    ): State {
        val currentData = state.addScanScreenData as? AddScanScreenData.Success
        return state.copy(
            addScanScreenData = AddScanScreenData.Success(
                position = WriteOffPositionScanAdd(
                    position = UiWriteOffDocumentTypedPositionMapper(updatedPosition),
                    notify = currentData?.position?.notify ?: false,
                    isScanAvailableOnDialog = currentData?.position?.isScanAvailableOnDialog ?: false,
                )
            )
        )
    }

    /**
     * Flattens currentPosition back into the screen data format handed to the parent. A missing
     * PLU, name or defect becomes an empty string, and a missing quantity becomes 0f. The stamp
     * set and set size are filled only for alcohol sets, and currentQuantity is 0f for types that
     * have none.
     */
    private fun getPositionScanData(
        product: WriteOffProduct? = null,
    ): WriteOffPositionScanData {
        return WriteOffPositionScanData(
            documentId = currentPosition.documentId!!,
            documentReasonCode = documentReasonCode,
            positionId = currentPosition.positionId,
            positionType = currentPosition.positionType.name,
            plu = currentPosition.product.plu ?: "",
            name = currentPosition.product.name ?: "",
            countedQuantity = currentPosition.countedQuantity ?: 0f,
            productShelfLife = currentPosition.productShelfLife,
            defectName = currentPosition.defectName ?: "",
            currentScannedAlcoholStamps = when(val currentPosition = currentPosition) {
                is WriteOffDocumentTypedPosition.AlcoholSetPosition -> currentPosition.currentScannedStamps
                else -> null
            },
            sizeOfAlcoholSet = when(val currentPosition = currentPosition) {
                is WriteOffDocumentTypedPosition.AlcoholSetPosition -> currentPosition.sizeOfAlcoholSet
                else -> null
            },
            currentQuantity = when(val currentPosition = currentPosition) {
                is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> product?.netWeight ?: currentPosition.currentQuantity
                is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> currentPosition.currentQuantity
                is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> currentPosition.currentQuantity
                else -> 0f
            },
            markingActions = currentPosition.positionMarkingActions.map { it.name },
            alcoholActions = currentPosition.positionAlcoholActions.map { it.name },
            stacks = currentPosition.stacks?.map {
                // Stack dates are parsed with the dd_MM_yyyy pattern and set to midnight. A value
                // that fails to parse becomes null instead of failing the whole conversion.
                WriteOffPositionScanDataStack(
                    productionDate = it.productionDate?.let {
                        try {
                            LocalDateTimeFormat.dd_MM_yyyy.parse(it).atTime(0, 0, 0, 0)
                        } catch (e: Exception) {
                            null
                        }
                    },
                    expirationDate = it.expirationDate?.let {
                        try {
                            LocalDateTimeFormat.dd_MM_yyyy.parse(it).atTime(0, 0, 0, 0)
                        } catch (e: Exception) {
                            null
                        }
                    },
                    addedWithDM = it.addedWithDM,
                    countedQuantity = it.countedQuantity,
                )
            }
        )
    }

    // Only the dialog scan flag of the position changes; other screen data states stay as they are.
    private fun State.updateScanAvailabilityOnDialog(
        isScanAvailableOnDialog: Boolean,
    ): State =
        when(val screenData = addScanScreenData) {
            is AddScanScreenData.Success -> copy(
                addScanScreenData = AddScanScreenData.Success(
                    screenData.position?.copy(
                        isScanAvailableOnDialog = isScanAvailableOnDialog
                    )
                )
            )
            else -> this
        }

    // Only the notify flag of the position is cleared.
    private fun State.disableNotify(): State =
        when(val screenData = addScanScreenData) {
            is AddScanScreenData.Success -> copy(
                addScanScreenData = AddScanScreenData.Success(
                    screenData.position?.copy(
                        notify = false,
                    )
                )
            )
            else -> this
        }
}
