/*
 * Runs the screen for one position of a write-off document. It builds a typed position from the
 * incoming screen data and keeps an editable copy of it. User intents, hardware or camera scans
 * and bottom-sheet results are answered by calling the write-off use cases, writing the server's
 * answer back into the shared currentPosition field and rebuilding State from it through the
 * private State.update extension. initialize must run first, from the one-time start callback,
 * because most handlers dereference currentPosition with !!. Steps that wait for date entry are
 * kept in afterEnterDates, and the screen ends by passing a WriteOffDocumentPositionScreenResult
 * to onResult or by routing elsewhere.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__add_anyway
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__add_without_dm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__are_you_sure_want_to_delete_write_off_document_position
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__barcode
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__confirm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__delete
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__delete_without_datamatrix
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__enter_date
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__entered_barcode_does_not_match_plu
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_this_product_only_cis_scanning_allowed
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__how_do_you_want_to_delete_an_item
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__new_value_with_param
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__not_scanned_all_stamps_in_current_set
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__pay_attention
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__plu
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__plu_in_LI
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__product_not_found_gk
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scan_barcode
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__specify_barcode
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_alcohol_set_will_not_be_added_to_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_alcohol_stamp_has_already_been_scanned
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_datamatrix_sold_or_in_another_write_off_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_position_will_be_cleared
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_count_or_add_item_you_must_scan_dm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_datamatrix
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unit_kg
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unit_st
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unit_up
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__was_deleted
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_off_quantity_saved
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_off_quantity_value_will_be_replaced
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.kodein.di.instance
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig.Button
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties.Type
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.DefaultManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.Photos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction.DELETE_CIS
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction.DELETE_EXPIRATION_DATE
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction.DELETE_PRODUCTION_DATE
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction.DELETE_QUANTITY
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction.NEED_EXPIRATION_DATE
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction.NEED_PRODUCTION_DATE
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingStack
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.AlcoholSetPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.ExternalMarkingPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddCisToWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddWithoutCisToWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CheckCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CreateWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWithoutCisPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.LoadProductPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.UpdateWriteOffDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffAddAlcoholSampsToDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffAlcoholStampCheckUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate.AddExpirationDateComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate.DefaultAddExpirationDateComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.WriteOffDocumentPositionScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.mapper.UiWriteOffDocumentTypedPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.DefaultEditQuantityComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.EditQuantityComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.DefaultEnterDatesComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.EnterDatesComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDates
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDatesMode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.analytics.WriteOffPositionComponentAnalytics
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.model.WriteOffPositionData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData

/**
 * The screen starts with an empty WriteOffPositionData and only gets a real position once onStart
 * has called initialize. onRoute carries navigation to other screens, such as scan, gallery,
 * movements or replacing this screen. onResult is how the screen reports what happened to the
 * position: whether it was removed, and which id to highlight.
 */
class DefaultWriteOffPositionComponent(
    componentContext: ComponentContext,
    private val screenData: WriteOffDocumentPositionScreenData,
    onRoute: (WriteOffPositionComponent.Route) -> Unit,
    private val onResult: (WriteOffDocumentPositionScreenResult) -> Unit,
) : DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(
    componentContext = componentContext,
    initialState = WriteOffPositionComponent.State(WriteOffPositionData()),
    onRoute = onRoute,
), WriteOffPositionComponent {
    // region Logger
    private val logger = Logger.withTag("DefaultWriteOffPositionComponent")

    // endregion

    // region Di
    private val writeOffAlcoholStampCheckUseCase: WriteOffAlcoholStampCheckUseCase by scope.inject()

    /**
     * Called whenever the position has no positionId yet. Scans, quantity edits, saves, ready-food
     * adds and internal-marking adds create the position on the server with it, then keep the
     * returned position as the new currentPosition.
     */
    private val createWriteOffDocumentPositionUseCase: CreateWriteOffDocumentPositionUseCase by scope.inject()

    /**
     * Sends alcohol stamps to a position that already has a server id. A plain alcohol position
     * sends one stamp per scan; an alcohol set sends all collected stamps at once when the set is
     * complete.
     */
    private val writeOffAddAlcoholSampsToDocumentPositionUseCase: WriteOffAddAlcoholSampsToDocumentPositionUseCase by scope.inject()

    /**
     * Takes the document id and a list of Int position ids. Besides explicit deletion, it is used
     * to remove a freshly created alcohol position again when adding its stamp failed and the
     * counted quantity is still zero.
     */
    private val deleteWriteOffDocumentPositionUseCase: DeleteWriteOffDocumentPositionUseCase by scope.inject()

    /**
     * Sets a new current quantity on an existing position. Quantity edits, summing, correction,
     * ready-food adds and internal-marking adds all use it, each computing the quantity
     * differently.
     */
    private val updateWriteOffDocumentPositionUseCase: UpdateWriteOffDocumentPositionUseCase by scope.inject()

    /**
     * Reloads all positions of the document. After addCis, handleAddClick and deleteWithoutCis the
     * component looks up its own position in this list by positionId, and treats a missing one as
     * a failure.
     */
    private val getWriteOffPositionsUseCase: GetWriteOffPositionsUseCase by scope.inject()

    /**
     * Adds a scanned CIS code to the document for the position's plu and defect, together with any
     * expiration and production dates the user has entered.
     */
    private val addCisToWriteOffDocumentUseCase: AddCisToWriteOffDocumentUseCase by scope.inject()

    /**
     * Returns a WriteOffCheckCisInfo. checkCis branches on its allowed verdict and passes its
     * optional markingAction on to checkMarkingActions.
     */
    private val checkCisUseCase: CheckCisUseCase by scope.inject()

	/**
	 * Used by handleAddClick to add units of an external-marking position without a CIS, with the
	 * typed quantity and the entered dates.
	 */
	private val addWithoutCisToWriteOffUseCase: AddWithoutCisToWriteOffUseCase by scope.inject()

	/**
	 * Used by deleteWithoutCis to remove units by expiration date and shelf life instead of by a
	 * scanned code.
	 */
	private val deleteWithoutCisPositionUseCase: DeleteWithoutCisPositionUseCase by scope.inject()

	/**
	 * Looks up products in the current document by a scanned barcode value; scanResult uses the
	 * result to decide whether the scan belongs to the open position or to another product.
	 */
	private val searchItemsWriteOffUseCase: SearchItemsWriteOffUseCase by scope.inject()

	/**
	 * Loads photos for a product found by a scan before the screen is replaced with that product's
	 * position.
	 */
	private val loadProductPhotoUseCase: LoadProductPhotoUseCase by scope.inject()

	/**
	 * Receives the lifecycle analytic events set up in init and the save-click event from
	 * handleSaveClick.
	 */
	private val writeOffPositionComponentAnalytics: WriteOffPositionComponentAnalytics by scope.inject()

    /**
     * Set in initialize only while it is still empty, so the first non-null default from screen
     * data is kept across later re-initializations. It is the fallback defect name in
     * initWithNewPosition and addCis.
     */
    private var defaultDefectName: String = ""

    /**
     * Continuation that handleEnteredDates runs once both dates come back from the enter-dates
     * sheet. checkMarkingActions and handleCisDeleteClick store it just before they open the
     * sheet. It is not reset here after it runs, so the value stays until another flow replaces
     * it.
     */
    private var afterEnterDates: (suspend () -> Unit)? = null

    /**
     * Copied from screen data in initialize. sumQuantity and correctionQuantity send the product
     * shelf life only when it is true; otherwise they send a null shelf life.
     */
    private var isExpirationDateTask: Boolean = false

    /**
     * Becomes true on the first QuantityChange intent and is not set back to false in this class.
     * Every State.update passes it into the new WriteOffPositionData.
     */
    private var isUserQuantityInput: Boolean = false

    /**
     * Snapshot of the position as initialize built it. navigateWithResult compares currentPosition
     * against it to decide what result to report, so it must not be mutated by the edit handlers.
     */
    private var originalPosition: WriteOffDocumentTypedPosition? = null

    /**
     * The working position that almost every handler reads and replaces. It is internal so other
     * code in the module can read it, and it is null only until initialize has run.
     */
    internal var currentPosition: WriteOffDocumentTypedPosition? = null

    /**
     * Starts from the constructor's screen data and is overwritten in initialize. All use-case
     * calls take the document id from here rather than from the position.
     */
    internal var documentId = screenData.documentId

    /**
     * Null until initialize runs. It is forwarded into replacement screen data and scan data, and
     * checkMarkingActions compares it with a fixed code to build the enter-dates config.
     */
    private var documentReasonCode: String? = null

    /**
     * When true, navigateWithResult uses a rule that reports removal when the position has no id.
     * initialize takes it from screen data; initWithNewPosition and handlePositionScanChangeResult
     * set it to true.
     */
    private var positionChanged: Boolean = false

// Навигация---------------------------------------------------------------------------------------------------------------------------
    private val bottomSheetEnterDatesNavigation = SlotNavigation<EnterDates>()

    /**
     * The config is Unit because the edit-quantity sheet reads its initial quantity and unit from
     * currentPosition when it is created, not from the config.
     */
    private val bottomSheetEditQuantityNavigation = SlotNavigation<Unit>()

    /**
     * The only slot config here that has a serializer; the other three slots pass serializer =
     * null and keep no saved configuration.
     */
    private val bottomSheetManualEnterNavigation =
        SlotNavigation<ManualEnterBottomSheetConfig>()

    /**
     * Unit config: the add-expiration sheet starts empty and returns only a date.
     */
    private val bottomSheetAddExpirationNavigation = SlotNavigation<Unit>()

    /**
     * Each slot needs its own key inside this component context. handleBackButton = true lets the
     * system back button close the open sheet first, before the screen's own back handler runs.
     */
    private val bottomSheetEnterDatesSlot = childSlot(
        source = bottomSheetEnterDatesNavigation,
        serializer = null,
        key = "BottomSheetEnterDatesSlot",
        handleBackButton = true,
        childFactory = ::createEnterDatesComponent,
    )

    /**
     * Created through createEditQuantityComponent each time handleEditClick activates it.
     */
    private val bottomSheetEditQuantitySlot = childSlot(
        source = bottomSheetEditQuantityNavigation,
        serializer = null,
        key = "BottomSheetEditQuantitySlot",
        handleBackButton = true,
        childFactory = ::createEditQuantityComponent,
    )

    /**
     * Opened by addWithoutCis when the position allows only typed barcodes; its result comes back
     * as an EnteredBarcode intent.
     */
    private val bottomSheetManualEnterSlot = childSlot(
        source = bottomSheetManualEnterNavigation,
        serializer = ManualEnterBottomSheetConfig.serializer(),
        key = "BottomSheetManualEnterSlot",
        handleBackButton = true,
        childFactory = ::createManualEnterComponent,
    )

    /**
     * Opened by handleAddManuallyClick; its date comes back as an AddedExpirationDate intent.
     */
    private val bottomSheetAddExpirationSlot = childSlot(
        source = bottomSheetAddExpirationNavigation,
        serializer = null,
        key = "BottomSheetAddExpirationSlot",
        handleBackButton = true,
        childFactory = ::createAddExpirationDateComponent,
    )

    /**
     * The four getters expose the slots so the UI can show whichever bottom sheet is active.
     */
    override fun getBottomSheetManualEnterSlot(): Value<ChildSlot<*, ManualEnterBottomSheetComponent>> = bottomSheetManualEnterSlot

    override fun getBottomSheetEditQuantitySlot(): Value<ChildSlot<*, EditQuantityComponent>> = bottomSheetEditQuantitySlot

    override fun getBottomSheetAddExpirationSlot(): Value<ChildSlot<*, AddExpirationDateComponent>> = bottomSheetAddExpirationSlot

    override fun getBottomSheetEnterDatesSlot(): Value<ChildSlot<*, EnterDatesComponent>> = bottomSheetEnterDatesSlot


    // region decompose
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext(key = "scanHardware"))

    // endregion

    // region Lifecycle
    init {
        // Hooks the analytics object into this component's lifecycle before anything else starts.
        setupLifecycleAnalyticEvents(writeOffPositionComponentAnalytics)

        // System back and Intent.BackClick both end in handleBackClick, so the zero-quantity and
        // incomplete-set checks apply to both.
        registerBackHandler { handleBackClick() }
        // isOneTime = true makes initialize run only on the first start. Returning to the screen
        // later does not rebuild currentPosition from the constructor data, so edits made
        // meanwhile are kept.
        lifecycle.doOnStart(isOneTime = true) {
            onStart()
        }

        // repeatOnLifecycle restarts the block each time the component reaches RESUMED and cancels
        // it when it drops below, so hardware scan events are handled only while the screen is in
        // the foreground.
        launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeScanHardwareEventsImpl()
            }
        }
    }

    // endregion


	private fun createEnterDatesComponent(
		config: EnterDates,
		context: ComponentContext,
	): DefaultEnterDatesComponent =
		DefaultEnterDatesComponent(
			componentContext = context,
			initState = EnterDatesComponent.State(config, null, null),
			onDateEntered = { expirationDate, productionDate ->
				bottomSheetEnterDatesNavigation.dismiss {
					// Posting inside the dismiss completion means the EnteredDates intent is
					// handled only after the sheet has closed.
					postIntent(
						WriteOffPositionComponent.Intent.EnteredDates(
							expirationDate = expirationDate,
							productionDate = productionDate,
						)
					)
				}
			},
			onDismiss = {
				bottomSheetEnterDatesNavigation.dismiss()
			}
		)

	/**
	 * Reads currentPosition when the sheet is created. A null quantity passes through, and a
	 * missing unit falls back to ProductUnit.ST.
	 */
	private fun createEditQuantityComponent(
		config: Unit,
		context: ComponentContext,
	): DefaultEditQuantityComponent =
		DefaultEditQuantityComponent(
			componentContext = context,
			initState = EditQuantityComponent.State(
				quantity = currentPosition?.countedQuantity,
				unit = currentPosition?.product?.unit ?: ProductUnit.ST,
				null,
			),
			onDataEnter = { (quantity, expirationDate) ->
				bottomSheetEditQuantityNavigation.dismiss {
					// Forwards both values from the sheet; handleQuantityEdited treats a null
					// quantity as 0.
					postIntent(
						WriteOffPositionComponent.Intent.QuantityEdited(
							quantity,
							expirationDate,
						)
					)
				}
			},
			onDismiss = {
				bottomSheetEditQuantityNavigation.dismiss()
			},
		)

	/**
	 * The text from the sheet is wrapped into a UiBarcode with UNKNOWN format.
	 * handleEnteredBarcode then checks only its value against the position's barcodes, not its
	 * format.
	 */
	private fun createManualEnterComponent(
		config: ManualEnterBottomSheetConfig,
		childComponentContext: ComponentContext,
	) =
		DefaultManualEnterBottomSheetComponent(
			componentContext = childComponentContext,
			title = config.title,
			placeholder = config.placeholder,
			onDismissed = {
				bottomSheetManualEnterNavigation.dismiss()
			},
			onResult = {
				postIntent(WriteOffPositionComponent.Intent.EnteredBarcode(UiBarcode(it, UiBarcodeFormat.UNKNOWN, true)))
				bottomSheetManualEnterNavigation.dismiss()
			}
		)

	/**
	 * The sheet starts with no date. Its result is forwarded only when it holds a date.
	 */
	private fun createAddExpirationDateComponent(
		config: Unit,
		context: ComponentContext,
	): DefaultAddExpirationDateComponent =
		DefaultAddExpirationDateComponent(
			componentContext = context,
			initState = AddExpirationDateComponent.State(null),
			onDateEntered = { expirationDate ->
				bottomSheetAddExpirationNavigation.dismiss {
					// When the sheet returns a null date, return@dismiss skips posting the intent,
					// so closing the sheet is the only effect.
					postIntent(
						WriteOffPositionComponent.Intent.AddedExpirationDate(
							expirationDate = expirationDate ?: return@dismiss,
						)
					)
				}
			},
			onDismiss = {
				bottomSheetAddExpirationNavigation.dismiss()
			},
		)

	/**
	 * Single entry point for UI intents. The when covers every Intent case, and each maps to
	 * exactly one handler.
	 */
	override fun handleIntent(intent: WriteOffPositionComponent.Intent) {
        when (intent) {
            // Shares handleBackClick with the registered system back handler.
            WriteOffPositionComponent.Intent.BackClick -> handleBackClick()
            // Opens the product's movements screen; requires a product plu.
            WriteOffPositionComponent.Intent.MovementsClick -> handleMovementsClick()
            // Asks for confirmation before deleting the saved position.
            WriteOffPositionComponent.Intent.DeleteClick -> handleDeleteClick()
            is WriteOffPositionComponent.Intent.EnteredDates -> handleEnteredDates(intent)
            is WriteOffPositionComponent.Intent.QuantityChange -> handleQuantityChange(intent.quantity)
            // handleCorrectionClick casts currentPosition to ManualCountPosition without checking,
            // so this intent only works on manual-count positions.
            WriteOffPositionComponent.Intent.CorrectionClick -> handleCorrectionClick()
            // Same unchecked ManualCountPosition cast as the correction intent.
            WriteOffPositionComponent.Intent.SumClick -> handleSumClick()
            // Adds units of an external-marking position without a CIS.
            WriteOffPositionComponent.Intent.AddClick -> handleAddClick()
            // Opens the add-expiration sheet; the ready-food position is updated when the date
            // comes back.
            WriteOffPositionComponent.Intent.AddManuallyClick -> handleAddManuallyClick()
            // Handles deleting stamps of an alcohol set through the scan-delete screen.
            WriteOffPositionComponent.Intent.AlcoholStampsDeleteClick -> handleAlcoholStampsDeleteClick()
            // Clears the entered expiration date and shelf life of an external-marking position.
            WriteOffPositionComponent.Intent.CancelClick -> handleCancelClick()
            // Chooses the deletion flow from the position's marking actions.
            WriteOffPositionComponent.Intent.CisDeleteClick -> handleCisDeleteClick()
            // Opens the edit-quantity sheet.
            WriteOffPositionComponent.Intent.EditClick -> handleEditClick()
            // Opens the gallery with the product's full-size photo.
            WriteOffPositionComponent.Intent.PhotoClick -> handlePhotoClick()
            // Runs the same exit checks as back navigation.
            WriteOffPositionComponent.Intent.ReadyClick -> handleReadyClick()
            // Only manual-count positions are saved by this intent.
            WriteOffPositionComponent.Intent.SaveClick -> handleSaveClick()
            // Opens the scan-add screen with the current scan data.
            WriteOffPositionComponent.Intent.ScanClick -> handleScanClick()
            is WriteOffPositionComponent.Intent.QuantityEdited -> handleQuantityEdited(intent)
            is WriteOffPositionComponent.Intent.PositionScanAddResult -> handlePositionScanAddResult(intent)
            is WriteOffPositionComponent.Intent.PositionScanChangeResult -> handlePositionScanChangeResult(
                intent
            )

            is WriteOffPositionComponent.Intent.EnteredBarcode -> handleEnteredBarcode(intent)
            is WriteOffPositionComponent.Intent.AddedExpirationDate -> handleAddedExpirationDate(intent)
            is WriteOffPositionComponent.Intent.ScannerResult -> handleScanResult(intent)
        }
    }

	/**
	 * Internal so the start logic can also be triggered directly; it always initializes from the
	 * constructor's screen data.
	 */
	internal fun onStart() {
		initialize(screenData)
	}

	/**
	 * Camera or scanner-screen results arrive here; a null barcode is ignored.
	 */
	private fun handleScanResult(
		intent: WriteOffPositionComponent.Intent.ScannerResult,
	) {
		intent.barcode?.let {
			scanResult(barcode = it)
		}
	}

    /**
     * Each hardware event is handled in its own coroutine, so a slow search does not block
     * handling of the next event.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: OutcomingEvent,
    ) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is OutcomingEvent.DetectedBarcode -> {
                    // The hardware barcode format is mapped to the UI format and then takes the
                    // same scanResult path as any other scan.
                    scanResult(
                        UiBarcode(
                            value = outcomingEvent.barcode.value,
                            format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                        )
                    )
                }

                is OutcomingEvent.Error -> {
                    // Hardware reader errors are shown through the shared error handler's dialog.
                    errorHandler(outcomingEvent.exception).showErrorDialog()
                }

                is OutcomingEvent.ReaderStarted,
                is OutcomingEvent.ReaderStopped,
                -> {
                    // do nothing
                }
            }
        }
    }

    // Finds the product for the scanned barcode and sends the scan to the action that fits the current position.
    private fun scanResult(barcode: UiBarcode) {
        // The whole scan runs in one coroutine. Any exception that is not caught closer to its
        // source ends in the catch at the bottom, which only logs it.
        launch {
            try {
                // Loading is switched on before the product search and cleared right after it,
                // whether or not any product is found.
                updateState {
                    it.copy(positionData = it.positionData.copy(isLoading = true))
                }

                // The search is scoped to this document and the raw barcode value.
                val products = searchItemsWriteOffUseCase(documentId, barcode.value)
                updateState {
                    it.copy(positionData = it.positionData.copy(isLoading = false))
                }

                // An empty result ends the scan with a product-not-found snackbar; the position is
                // left unchanged.
                if (products.isEmpty()) {
                    showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.ERROR,
                            description = getStringBlocking(Res.string.features_write_off__product_not_found_gk)
                        )
                    )
                    return@launch
                }

                // Matching is by plu against the open position. Example: open plu A and results
                // [B, A] keep the scan on this screen; results [B, C] send B to
                // processPositionChange, which can replace the screen.
                val currentProduct = products.find { it.plu == currentPosition?.product?.plu }
                if (currentProduct == null) {
                    processPositionChange(
                        product = products.first(),
                        scannedBarcode = barcode
                    )
                } else {
                    // From here the scan is handled by the type of the open position. Types
                    // without a branch fall through to the final state refresh.
                    when (currentPosition) {
                        is WriteOffDocumentTypedPosition.AlcoholPosition,
                        is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                            // Alcohol positions accept only DataMatrix or PDF417 codes; any other
                            // format ends the scan with an error snackbar.
                            if (barcode.format != UiBarcodeFormat.DATA_MATRIX &&
                                barcode.format != UiBarcodeFormat.PDF417
                            ) {
                                showSnackbar(
                                    SnackbarProperties(
                                        type = SnackbarProperties.Type.ERROR,
                                        title = getStringBlocking(Res.string.features_write_off__error),
                                        description = getStringBlocking(Res.string.features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed)
                                    )
                                )
                                return@launch
                            }

                            // Loading is shown while the stamp check runs.
                            updateState { it.copy(positionData = it.positionData.copy(isLoading = true)) }

                            // An exception thrown by the stamp check propagates to the outer
                            // catch, so a rejected stamp skips creation and sending.
                            writeOffAlcoholStampCheckUseCase(
                                documentId,
                                currentPosition?.product?.plu!!,
                                barcode.value
                            )

                            // Loading is cleared only after the check has returned normally.
                            updateState {
                                it.copy(positionData = it.positionData.copy(isLoading = false))
                            }

                            // The same type is tested again because plain alcohol and alcohol sets
                            // send stamps differently.
                            when (currentPosition) {
                                is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                                    // A position without a server id must be created before a
                                    // stamp can be attached to it. The current counted quantity is
                                    // used, or 0 when it is null.
                                    if (currentPosition?.positionId == null) {
                                        val createdPosition: Result<WriteOffDocumentTypedPosition> = try {
                                            Result.success(
                                                createWriteOffDocumentPositionUseCase(
                                                    documentId,
                                                    currentPosition?.product?.plu!!,
                                                    currentPosition?.defectName ?: "",
                                                    null,
                                                    currentPosition?.countedQuantity ?: 0f,
                                                    currentPosition?.productShelfLife?.let {
                                                        // The shelf life string is parsed as an ISO date
                                                        // here. Parsing happens while the arguments are
                                                        // built, so a parse error is caught like a failed
                                                        // creation.
                                                        LocalDate.Formats.ISO.parse(it)
                                                    }
                                                )
                                            )
                                        } catch (t: Throwable) {
                                            // ensureActive throws only when this coroutine's own
                                            // job is cancelled. A CancellationException raised by
                                            // the call while the job is still active goes on to
                                            // Result.failure like any other error.
                                            Logger.e("", t)
                                            if (t is CancellationException) {
                                                currentCoroutineContext().ensureActive()
                                            }
                                            Result.failure(t)
                                        }
                                        // A failed creation sets the error flag but does not stop
                                        // the flow. The position id stays null, so the stamp add
                                        // below fails at its id and takes its failure branch.
                                        if (createdPosition.exceptionOrNull() != null) {
                                            updateState {
                                                it.copy(positionData = it.positionData.copy(isLoading = false, isError = true))
                                            }
                                        }
                                        // On success the created position, with its new id,
                                        // becomes currentPosition, and the state is refreshed
                                        // before the stamp is sent.
                                        createdPosition.onSuccess { currentPosition = it }
                                        updateState { it.update(currentPosition!!) }
                                    }

                                    // A plain alcohol position sends exactly one stamp per scan;
                                    // setOf(...).toList() yields a one-element list.
                                    val addResult: Result<WriteOffDocumentTypedPosition> = try {
                                        Result.success(
                                            writeOffAddAlcoholSampsToDocumentPositionUseCase(
                                                currentPosition?.documentId!!,
                                                currentPosition?.positionId!!,
                                                setOf(barcode.value).toList()
                                            )
                                        )
                                    } catch (t: Throwable) {
                                        Logger.e("", t)
                                        if (t is CancellationException) {
                                            currentCoroutineContext().ensureActive()
                                        }
                                        Result.failure(t)
                                    }
                                    // If the add fails while the counted quantity is still 0, the
                                    // position just created would be empty, so it is deleted
                                    // again.
                                    addResult.onFailure {
                                        if (currentPosition?.countedQuantity == 0f) {
                                            val deleteResult: Result<Unit> = try {
                                                deleteWriteOffDocumentPositionUseCase(
                                                    currentPosition?.documentId!!,
                                                    listOf(currentPosition?.positionId!!.toInt())
                                                )
                                                Result.success(Unit)
                                            } catch (t: Throwable) {
                                                Logger.e("", t)
                                                if (t is CancellationException) {
                                                    currentCoroutineContext().ensureActive()
                                                }
                                                Result.failure(t)
                                            }
                                            // Clearing positionId after the delete makes the next
                                            // scan go through creation again instead of reusing a
                                            // deleted id.
                                            deleteResult.onSuccess {
                                                currentPosition =
                                                    (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy(
                                                        positionId = null
                                                    )
                                            }
                                        }
                                        // The error flag is set whether or not the cleanup delete
                                        // ran.
                                        updateState {
                                            it.copy(positionData = it.positionData.copy(isLoading = false, isError = true))
                                        }
                                    }.onSuccess { currentPosition = it }
                                }

                                is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                                    // An alcohol set collects stamps locally in
                                    // currentScannedStamps and sends nothing until the set is
                                    // complete.
                                    val typedPosition =
                                        currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition
                                    // A mutable copy of the held stamps; the set lets a repeated
                                    // stamp be detected with contains.
                                    val alcoholStampsList =
                                        typedPosition.currentScannedStamps.toMutableSet()
                                    // A stamp already in the set ends the scan with an
                                    // already-scanned error dialog, and the set is left as it was.
                                    if (!alcoholStampsList.contains(barcode.value)) {
                                        alcoholStampsList.add(barcode.value)
                                        currentPosition = typedPosition.copy(
                                            currentScannedStamps = alcoholStampsList
                                        )

                                        // Only a complete set is sent. Example: sizeOfAlcoholSet 3
                                        // and two stamps held; a new third stamp gives size 3, so
                                        // the position is created if needed and all three are sent
                                        // together. With fewer stamps, the new one is only stored
                                        // locally.
                                        val currentSize = alcoholStampsList.size
                                        if (typedPosition.sizeOfAlcoholSet == currentSize) {
                                            if (currentPosition?.positionId == null) {
                                                // Same create-before-send step as for a single
                                                // alcohol position, but it uses the position's own
                                                // documentId.
                                                val createdPosition: Result<WriteOffDocumentTypedPosition> = try {
                                                    Result.success(
                                                        createWriteOffDocumentPositionUseCase(
                                                            currentPosition?.documentId!!,
                                                            currentPosition?.product?.plu!!,
                                                            currentPosition?.defectName ?: "",
                                                            null,
                                                            currentPosition?.countedQuantity ?: 0f,
                                                            currentPosition?.productShelfLife?.let {
                                                                LocalDate.Formats.ISO.parse(it)
                                                            }
                                                        )
                                                    )
                                                } catch (t: Throwable) {
                                                    Logger.e("", t)
                                                    if (t is CancellationException) {
                                                        currentCoroutineContext().ensureActive()
                                                    }
                                                    Result.failure(t)
                                                }
                                                if (createdPosition.exceptionOrNull() != null) {
                                                    updateState {
                                                        it.copy(positionData = it.positionData.copy(isLoading = false, isError = true))
                                                    }
                                                }
                                                createdPosition.onSuccess { currentPosition = it }
                                                // The state is refreshed with the created position
                                                // before the set is sent.
                                                updateState { it.update(currentPosition!!) }
                                            }

                                            // The whole collected set goes in one call, so the
                                            // server receives the set at once rather than stamp by
                                            // stamp.
                                            val addResult: Result<WriteOffDocumentTypedPosition> = try {
                                                Result.success(
                                                    writeOffAddAlcoholSampsToDocumentPositionUseCase(
                                                        currentPosition?.documentId!!,
                                                        currentPosition?.positionId!!,
                                                        alcoholStampsList.toList()
                                                    )
                                                )
                                            } catch (t: Throwable) {
                                                Logger.e("", t)
                                                if (t is CancellationException) {
                                                    currentCoroutineContext().ensureActive()
                                                }
                                                Result.failure(t)
                                            }
                                            // On failure a still-empty position is deleted again
                                            // and its id cleared, as for single stamps.
                                            addResult.onFailure {
                                                if (currentPosition?.countedQuantity == 0f) {
                                                    runCatching {
                                                        deleteWriteOffDocumentPositionUseCase(
                                                            currentPosition?.documentId!!,
                                                            listOf(currentPosition?.positionId!!.toInt())
                                                        )
                                                        Unit
                                                    }.onSuccess {
                                                        currentPosition =
                                                            (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).copy(
                                                                positionId = null
                                                            )
                                                    }
                                                }
                                                // The full set is taken back to the stamps before
                                                // this scan, so scanning it again repeats the send.
                                                (currentPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.let { setPosition ->
                                                    currentPosition = setPosition.copy(
                                                        currentScannedStamps = typedPosition.currentScannedStamps.toMutableSet()
                                                    )
                                                }
                                                // The error flag is set after the stamps have been
                                                // put back.
                                                updateState {
                                                    it.copy(positionData = it.positionData.copy(isLoading = false, isError = true))
                                                }
                                            }
                                            // On success the server's position replaces the local
                                            // one.
                                            addResult.onSuccess { currentPosition = it }
                                        }
                                    } else {
                                        // Shown as a dialog rather than a snackbar; the scan ends
                                        // without a state refresh.
                                        showErrorMessage(
                                            title = getStringBlocking(Res.string.features_write_off__error),
                                            message = getStringBlocking(Res.string.features_write_off__this_alcohol_stamp_has_already_been_scanned)
                                        )
                                        return@launch
                                    }
                                }

                                else -> {
                                    /* ignore */
                                }
                            }
                        }

                        is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                            // External-marking positions need a scanned DataMatrix. A typed code
                            // or any other format opens the dialog that offers adding without a
                            // DataMatrix instead.
                            if (barcode.isManuallyEntered || barcode.format != UiBarcodeFormat.DATA_MATRIX) {
                                showScanDataMatrixDialog {
                                    addWithoutCis()
                                }
                                return@launch
                            } else {
                                // A scanned DataMatrix is checked against the server before it is
                                // added.
                                checkCis(barcode.value, currentPosition?.product?.plu!!)
                            }
                        }

                        is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                            // Ready-food positions take only DataMatrix codes; the code is sent as
                            // the CIS with no shelf life, adding one unit.
                            if (barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                                addOrUpdateReadyFoodPosition(cis = barcode.value, shelfLife = null)
                            } else {
                                showErrorMessage(
                                    title = getStringBlocking(Res.string.features_write_off__error),
                                    message = getStringBlocking(Res.string.features_write_off__for_this_product_only_cis_scanning_allowed)
                                )
                                return@launch
                            }
                        }

                        is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                            // Internal-marking positions also require DataMatrix; one unit is
                            // added with the code.
                            if (barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                                addOrUpdateInternalMarkingPosition(barcode.value)
                            } else {
                                showErrorMessage(
                                    title = getStringBlocking(Res.string.features_write_off__error),
                                    message = getStringBlocking(Res.string.features_write_off__for_this_product_only_cis_scanning_allowed)
                                )
                                return@launch
                            }
                        }

                        else -> {
                            /* ignore */
                        }
                    }

                    // Every branch that did not return early ends here, so the screen shows
                    // whatever the branch left in currentPosition.
                    updateState { it.update(currentPosition!!) }
                }
            } catch (e: Throwable) {
                // Logs any failure of the scan. Only cancellation is rethrown; nothing else is
                // shown to the user here.
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }

    /**
     * Runs when a scan belongs to another product. The screen is replaced with that product's
     * position, possibly after a confirmation dialog.
     */
    private suspend fun processPositionChange(product: WriteOffProduct, scannedBarcode: UiBarcode) {
        // A product with a write-off-not-allowed message is rejected with that exact message as
        // the snackbar text, and nothing is loaded.
        product.writeOffNotAllowedMessage?.let {
            showSnackbar(SnackbarProperties(type = SnackbarProperties.Type.ERROR, description = it))
            return
        }
        // Photos are loaded before either path so that the replacement screen data can carry them.
        val photos = loadProductPhotoUseCase(product.plu)

        // A scanned DataMatrix or a non-external-marking position can be changed right away;
        // otherwise the user is asked to scan a DataMatrix or to add the item without it.
        if ((!scannedBarcode.isManuallyEntered && scannedBarcode.format == UiBarcodeFormat.DATA_MATRIX)
            || product.positionType != WriteOffDocumentPositionType.MARKING_EXTERNAL) {
            // The third argument false means the new screen will not start in add-without-CIS
            // mode.
            changePositionAction(
                product, scannedBarcode, false, photos
            )
            return
        }
        // For an external-marking product scanned without a DataMatrix, the replacement only
        // happens if the user picks add without DataMatrix. It is then built with addWithoutCis =
        // true, so the new screen opens barcode input as soon as it initializes.
        showScanDataMatrixDialog {
            changePositionAction(
                product, scannedBarcode, true, photos
            )
        }
    }

    /**
     * Shows the local-inventory notice first when the product needs it, then replaces the screen.
     */
    private fun changePositionAction(
        product: WriteOffProduct,
        scannedBarcode: UiBarcode,
        addWithoutCis: Boolean,
        photos: Photos?,
    ) {
        withMessageIfProductInLocalInventory(product) {
            initWithNewPosition(
                product, scannedBarcode, addWithoutCis, photos
            )
        }
    }

    /**
     * Builds screen data for the scanned product and replaces this screen with it.
     * scannedCisOrAlcoholStamp carries the scanned value, so the new screen's initialize applies
     * the same code right away unless addWithoutCis is set.
     */
    private fun initWithNewPosition(
        product: WriteOffProduct,
        scannedBarcode: UiBarcode,
        addWithoutCis: Boolean,
        photos: Photos?,
    ) {
        // Most fields come from the found product. productShelfLife is taken from the current
        // position, countedQuantity falls back to 0, and defectName falls back to the default
        // defect.
        val screenData = WriteOffDocumentPositionScreenData(
            documentId = documentId,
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
            countedQuantity = product.quantity?.toFloat() ?: 0f,
            productShelfLife = currentPosition?.productShelfLife.orEmpty(),
            defectName = product.defectName ?: defaultDefectName,
            defaultDefectName = defaultDefectName,
            netWeight = product.netWeight,
            sizeOfAlcoholSet = product.sizeOfAlcoholSet,
            shelfLife = product.shelfLife,
            isInLocalInventory = product.isInLocalInventory,
            scannedCisOrAlcoholStamp = scannedBarcode.value,
            barcodes = if (product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL) product.barcodes else null,
            positionActions = product.positionActions.map { it.name },
            markingActions = product.markingActions.map { it.name },
            alcoholActions = product.alcoholActions.map { it.name },
            addWithoutCis = addWithoutCis,
            stacks = product.stacks?.map {
                // Stacks are copied field by field into the screen-data stack type.
                WriteOffDocumentPositionScreenData.Stack(
                    productionDate = it.productionDate,
                    expirationDate = it.expirationDate,
                    addedWithDM = it.addedWithDM,
                    countedQuantity = it.countedQuantity
                )
            }
        )
        // Set on this component before the route call hands the replacement screen data to the
        // parent.
        positionChanged = true
        route(Route.Replace(screenData))
    }

    /**
     * When the product is flagged as in local inventory, the action runs only after the user taps
     * OK in the notice; the dialog offers no other button.
     */
    private fun withMessageIfProductInLocalInventory(
        product: WriteOffProduct, action: () -> Unit
    ) {
        // For products without the flag the action runs at once, with no dialog.
        if (product.isInLocalInventory) {
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = getStringBlocking(Res.string.features_write_off__pay_attention),
                    description = getStringBlocking(Res.string.features_write_off__plu_in_LI),
                    buttons = listOf(
                        DialogConfig.Button(getStringBlocking(Res.string.features_write_off__ok), {
                            // The action runs before the dialog is hidden.
                            action()
                            hideDialog()
                        }))
                )
            )
        } else {
            action()
        }
    }

    /**
     * While this dialog is shown, the scan-availability flag in State is switched on. Every way of
     * closing it (dismiss, cancel or add without DataMatrix) switches the flag off again.
     */
    private fun showScanDataMatrixDialog(action: () -> Unit) {
        fun enableScanAvailabilityOnDialog() {
            updateState { prev -> prev.updateScanAvailabilityOnDialog(true) }
        }

        fun disableScanAvailabilityOnDialog() {
            updateState { prev -> prev.updateScanAvailabilityOnDialog(false) }
        }

        // The flag is set before the dialog appears.
        enableScanAvailabilityOnDialog()
        showDialog(
            DialogConfig.Empty(icon = Icons.EXCLAMATION,
                title = getStringBlocking(Res.string.features_write_off__to_scan_datamatrix),
                description = getStringBlocking(Res.string.features_write_off__to_count_or_add_item_you_must_scan_dm),
                onDismissRequest = {
                    disableScanAvailabilityOnDialog()
                },
                buttons = listOf(
                    DialogConfig.Button(getStringBlocking(Res.string.features_write_off__cancel), {
                        disableScanAvailabilityOnDialog()
                        hideDialog()
                    }, false),
                    DialogConfig.Button(getStringBlocking(Res.string.features_write_off__add_without_dm), {
                        disableScanAvailabilityOnDialog()
                        // The flag is cleared before the action runs, and the dialog is hidden
                        // after it.
                        action()
                        hideDialog()
                    }))
            )
        )
    }

    data class Args(
        val screenData: WriteOffDocumentPositionScreenData,
        val currentPosition: WriteOffDocumentTypedPosition?,
        val parentComponentName: String,
    )

    /**
     * Adds one ready-food unit with the entered expiration date and no CIS. A failure shows an
     * indefinite snackbar whose retry runs this handler again with the same intent.
     */
    private fun handleAddedExpirationDate(intent: WriteOffPositionComponent.Intent.AddedExpirationDate) {
        launch {
            // Loading is switched on inside the runCatching block, so an exception thrown there
            // also ends in the failure handling below.
            val result = runCatching {
                updateState { prevState ->
                    prevState.copy(positionData = prevState.positionData.copy(isLoading = true, isError = false))
                }
                addOrUpdateReadyFoodPosition(null, intent.expirationDate)
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            // Failure path: the error flag is set, and the snackbar shows the exception message or
            // a generic error.
            result.exceptionOrNull()?.let {
                updateState { prevState ->
                    prevState.copy(positionData = prevState.positionData.copy(isLoading = false, isError = true))
                }
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        description = it.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(getStringBlocking(Res.string.features_write_off__try_again), {
                                handleAddedExpirationDate(intent)
                                hideSnackbar()
                            })
                        ),
                    ),
                    SnackbarDuration.Indefinite,
                )
            }
            // On success the state is rebuilt from the position that addOrUpdateReadyFoodPosition
            // left in currentPosition.
            result.onSuccess {
                updateState { prevState -> prevState.update(currentPosition!!) }
            }
        }
    }

    /**
     * A typed barcode only confirms that the product in hand matches the open external-marking
     * position; it does not add anything by itself.
     */
    private fun handleEnteredBarcode(intent: WriteOffPositionComponent.Intent.EnteredBarcode) {
        if(currentPosition !is WriteOffDocumentTypedPosition.ExternalMarkingPosition) return
        val typedPosition = currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition
        // Nothing happens when the barcode is null or the position is of another type.
        val barcode = intent.barcode ?: return
        val barcodes = (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).barcodes
        // The typed value is first cut by trimBarcode, then looked up in the position's barcodes.
        // On a match, the position's marking actions may ask for dates before the state is
        // refreshed from the position captured here.
        if(barcodes != null && trimBarcode(barcode.value) in barcodes) {
            launch {
                checkMarkingActions(typedPosition, typedPosition.positionMarkingActions) {
                    updateState { prevState -> prevState.update(typedPosition) }
                }
            }
        } else {
            // A non-matching or missing barcode list leads to an error dialog with a single OK
            // button.
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getStringBlocking(Res.string.features_write_off__error),
                    description = getStringBlocking(Res.string.features_write_off__entered_barcode_does_not_match_plu),
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            getStringBlocking(Res.string.features_write_off__ok),
                            { hideDialog() },
                        )
                    ),
                )
            )
        }
    }

    // Cuts the barcode down to the prefix that is compared with the position's barcodes
    private fun trimBarcode(value: String): String {
        // The cut depends on the first two characters. Example: "2512345678901" keeps "2512345".
        // "2449876543210" keeps "2449876", because "244" is in the list below. "2401234567890"
        // stays whole. A value starting with "27" keeps 8 characters. take never fails on shorter
        // strings.
        return when (value.take(2)) {
            "23","25" -> value.take(7)
            "24" -> {
                // Only these four three-character prefixes are shortened within the "24" group.
                val carCodeValues = arrayListOf(
                    "244",
                    "245",
                    "246",
                    "247",
                )
                val isCarCode = value.take(3) in carCodeValues
                if(isCarCode) value.take(7)
                else value
            }
            "27" -> value.take(8)
            else -> value
        }
    }

    /**
     * A change result from the scan screen rebuilds everything (original position, current copy
     * and state) from the returned screen data, and marks the position as changed.
     */
    private fun handlePositionScanChangeResult(intent: WriteOffPositionComponent.Intent.PositionScanChangeResult) {
        positionChanged = true
        initialize(intent.data)
    }

    /**
     * The scan result is applied, then the add-without-CIS input is opened if requested, then the
     * result is applied again. Each application overwrites fields by assignment, so applying it
     * twice leaves the same position.
     */
    private fun handlePositionScanAddResult(intent: WriteOffPositionComponent.Intent.PositionScanAddResult) {
        updateFromResult(intent.positionScanData)
        if(intent.positionScanData.addWithoutCis) {
            addWithoutCis()
        }
        updateFromResult(intent.positionScanData)
    }

    // Applies a position scan result to the current write-off position and then updates the state.
    private fun updateFromResult(positionScanData: WriteOffPositionScanData) {
        // Each branch copies the scan result's id, quantities and actions into the matching type.
        // Action names that match no enum entry are dropped by mapNotNull.
        when (currentPosition) {
            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                // Plain alcohol takes only id, counted quantity and alcohol actions from the
                // result.
                currentPosition = (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy(
                    positionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity,
                    alcoholActions = positionScanData.alcoholActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAlcoholAction.entries.firstOrNull { it.name == actionName }
                    }
                )
            }
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                // A null stamp list from the result resets the set to empty instead of keeping the
                // old stamps.
                currentPosition = (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).copy(
                    positionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity,
                    currentScannedStamps = positionScanData.currentScannedAlcoholStamps?.toMutableSet() ?: mutableSetOf(),
                    alcoholActions = positionScanData.alcoholActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAlcoholAction.entries.firstOrNull { it.name == actionName }
                    }
                )
            }
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                // Internal marking also takes currentQuantity from the result.
                currentPosition = (currentPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition).copy(
                    positionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity,
                    currentQuantity = positionScanData.currentQuantity,
                    markingActions = positionScanData.markingActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionMarkingAction.entries.firstOrNull { it.name == actionName }
                    }
                )
            }
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                currentPosition = (currentPosition as WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition).copy(
                    positionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity,
                    currentQuantity = positionScanData.currentQuantity,
                    markingActions = positionScanData.markingActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionMarkingAction.entries.firstOrNull { it.name == actionName }
                    }
                )
            }
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                // For external marking the result's countedQuantity must be non-null because of
                // the !!; stacks are rebuilt from it as well.
                currentPosition = (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).copy(
                    positionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity!!,
                    currentQuantity = positionScanData.currentQuantity,
                    markingActions = positionScanData.markingActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionMarkingAction.entries.firstOrNull { it.name == actionName }
                    },
                    stacks = positionScanData.stacks?.map { stack ->
                        WriteOffDocumentPositionMarkingStack(
                            productionDate = stack.productionDate?.date?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                            expirationDate = stack.expirationDate?.date?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                            addedWithDM = stack.addedWithDM,
                            countedQuantity = stack.countedQuantity
                        )
                    }
                )
            }
            is WriteOffDocumentTypedPosition.ManualCountPosition -> null
            null -> Unit
        }

        // The state is rebuilt even when no branch changed the position.
        updateState { prevState -> prevState.update(currentPosition!!) }
    }

    /**
     * Saves the quantity and expiration date from the edit-quantity sheet. The position is created
     * when it has no id yet and updated otherwise.
     */
    fun handleQuantityEdited(intent: Intent.QuantityEdited) {
        launch {
            // The state copy clears isError at the start, so an old error indicator goes away
            // while the request runs.
            updateState { it.copy(it.positionData.copy(isLoading = true, isError = false)) }
            // The branch is chosen by whether the position already exists on the server.
            if (currentPosition?.positionId == null) {
                // New position: create it, GK errors are handled by the shared handler
                val result = try {
                    // A null quantity from the sheet is sent as 0.
                    Result.success(
                        createWriteOffDocumentPositionUseCase(
                            documentId,
                            currentPosition!!.product.plu!!,
                            currentPosition?.defectName ?: "",
                            null,
                            intent.quantity ?: 0f,
                            intent.expirationDate,
                        )
                    )
                } catch (e: Throwable) {
                    Logger.e("", e)
                    if (e is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                    Result.failure(e)
                }.legacyHandleGkError { error ->
                    updateState { it.copy(it.positionData.copy(isLoading = false, isError = true)) }
                    val message = error.errorMessage ?: getStringBlocking(Res.string.features_write_off__unknown_error)
                    // A rejected quantity gets a dialog with no retry; any other failure an indefinite
                    // snackbar whose "try again" resends the same edit.
                    if (error is LegacyHandledGkError.UnprocessableContent) {
                        showDialog(DialogConfig.Error(description = message, buttons = listOf(Button(getStringBlocking(Res.string.features_write_off__ok), { hideDialog() }))))
                    } else {
                        showSnackbar(
                            SnackbarProperties(
                                type = Type.ERROR,
                                title = message,
                                buttons = listOf(
                                    SnackbarProperties.Button(getStringBlocking(Res.string.features_write_off__try_again)) {
                                        handleQuantityEdited(intent)
                                        hideSnackbar()
                                    }
                                ),
                            ),
                            snackbarDuration = SnackbarDuration.Indefinite,
                        )
                    }
                }
                // After a successful creation, only an internal-marking position takes the new id,
                // counted quantity and formatted expiration date into currentPosition. Other types
                // keep their previous local copy and show only the success snackbar.
                if (result.isSuccess) {
                    val createdPosition = result.getOrThrow()
                    val message = getStringBlocking(Res.string.features_write_off__write_off_quantity_saved)
                    showSnackbar(SnackbarProperties(SnackbarProperties.Type.SUCCESS, description = message))
                    if (currentPosition is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition) {
                        val position = currentPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition
                        currentPosition = position.copy(
                            positionId = createdPosition.positionId,
                            countedQuantity = createdPosition.countedQuantity,
                            currentExpirationDate = intent.expirationDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                        )
                    }
                }
            } else {
                // Existing position: update it in place
                val result = try {
                    // Updates use the existing id with the same defect and quantity rules as
                    // creation.
                    Result.success(
                        updateWriteOffDocumentPositionUseCase(
                            documentId,
                            currentPosition!!.positionId!!,
                            currentPosition?.defectName ?: "",
                            null,
                            intent.quantity ?: 0f,
                            intent.expirationDate,
                        )
                    )
                } catch (e: Throwable) {
                    Logger.e("", e)
                    if (e is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                    Result.failure(e)
                }
                // Update failures show an error snackbar with no retry button, unlike the creation
                // path.
                result.exceptionOrNull()?.let { throwable ->
                    updateState { it.copy(it.positionData.copy(isLoading = false, isError = true)) }
                    showSnackbar(
                        SnackbarProperties(
                            SnackbarProperties.Type.ERROR,
                            description = throwable.message
                                ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        )
                    )
                }
                // Again only internal-marking positions copy the saved quantity and date into the
                // local position.
                if (result.isSuccess) {
                    val updatedPosition = result.getOrThrow()
                    val message = getStringBlocking(Res.string.features_write_off__write_off_quantity_saved)
                    showSnackbar(SnackbarProperties(SnackbarProperties.Type.SUCCESS, description = message))
                    if (currentPosition is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition) {
                        val position = currentPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition
                        currentPosition = position.copy(
                            countedQuantity = updatedPosition.countedQuantity,
                            currentExpirationDate = intent.expirationDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                        )
                    }
                }
            }
            // The state is refreshed on every outcome. State.update builds a new
            // WriteOffPositionData instead of copying, so isLoading and isError are not carried
            // over from the copies made above.
            updateState { it.update(currentPosition!!) }
        }
    }

    /**
     * Deletion needs confirmation, and the position is removed from the document only after the
     * user confirms.
     */
    private fun handleDeleteClick() {
        showDialog(
            BaseScreenComponent.DialogConfig.Empty(
                Icons.EXCLAMATION,
                description = getStringBlocking(Res.string.features_write_off__are_you_sure_want_to_delete_write_off_document_position),
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        getStringBlocking(Res.string.features_write_off__cancel),
                        { hideDialog() },
                        false,
                    ),
                    BaseScreenComponent.DialogConfig.Button(
                        getStringBlocking(Res.string.features_write_off__delete),
                        {
                            // positionId!! is evaluated when the button is pressed, so this dialog
                            // assumes a saved position. onResult reports removal only after the
                            // delete succeeds, while the dialog is hidden right away.
                            deletePosition(currentPosition?.positionId!!) {
                                onResult(WriteOffDocumentPositionScreenResult(positionHasBeenRemoved = true))
                            }
                            hideDialog()
                        },
                    ),
                ),
            )
        )
    }

    private fun handleScanClick() {
        // The scan-add screen receives a snapshot of the position built by getPositionScanData.
        route(Route.OpenScanAdd(getPositionScanData()))
    }

    /**
     * Save applies only to manual-count positions; other types just record the analytics event.
     */
    private fun handleSaveClick() {
        writeOffPositionComponentAnalytics.onSaveClicked()
        if (currentPosition is WriteOffDocumentTypedPosition.ManualCountPosition) {
            val quantity = (currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition).quantity
            // A null typed quantity is saved as 0. After saving, the created position becomes
            // currentPosition and the screen stays open.
            savePosition(quantity ?: 0f) { createdPosition ->
                currentPosition = createdPosition
                updateState { it.update(createdPosition) }
            }
        }
    }

    /**
     * Always creates a new position on the server, whether or not one exists. afterSaving receives
     * the created position only on success.
     */
    private fun savePosition(
        quantity: Float,
        afterSaving: (WriteOffDocumentTypedPosition) -> Unit
    ) {
        launch {
            // Clears isError and shows loading before the request starts.
            updateState { it.copy(it.positionData.copy(isLoading = true, isError = false)) }
            val createdPosition = try {
                Result.success(
                    createWriteOffDocumentPositionUseCase(
                        documentId = documentId,
                        plu = this@DefaultWriteOffPositionComponent.currentPosition?.product?.plu!!,
                        defect = this@DefaultWriteOffPositionComponent.currentPosition?.defectName ?: "",
                        cis = null,
                        currentQuantity = quantity,
                        shelfLife = this@DefaultWriteOffPositionComponent.currentPosition?.productShelfLife?.let {
                            // Shelf life is parsed with the yyyy_MM_dd_hh_mm pattern. A value that
                            // does not parse becomes null instead of failing the save.
                            runCatching { LocalDateTimeFormat.yyyy_MM_dd_hh_mm.parse(it).date }.getOrNull()
                        },
                    )
                )
            } catch (e: Throwable) {
                // Log the failure; a cancelled coroutine must not swallow its cancellation
                Logger.e("", e)
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            // The retry button calls savePosition again with the same quantity and callback.
            createdPosition.onFailure { error ->
                updateState { it.copy(it.positionData.copy(isLoading = false, isError = true)) }
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        description = error.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = getStringBlocking(Res.string.features_write_off__try_again),
                                onClick = {
                                    savePosition(quantity, afterSaving)
                                    hideSnackbar()
                                }
                            )
                        )
                    ),
                    SnackbarDuration.Indefinite
                )
            }.onSuccess {
                // The caller's callback decides what to do with the created position.
                afterSaving(it)
            }
        }
    }

    /**
     * Reports the created position's id for highlighting; the id must be set because of the !!.
     */
    private fun handleSaveClickResult(createdPosition: WriteOffDocumentTypedPosition) {
        onResult(
            WriteOffDocumentPositionScreenResult(
                highlightPositionId = createdPosition.positionId!!
            )
        )
    }

    // Leaves the screen, first asking for confirmation when the position would be dropped from the document.
    private fun handleReadyClick() {
        // The rules differ by position type. Manual-count positions leave at once; the others
        // check for a saved position with zero quantity first, and alcohol sets also check for
        // stamps of an incomplete set.
        when (val position = currentPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                // Manual-count positions skip every confirmation.
                navigateWithResult()
            }

            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                // Only a position that exists on the server and has a counted quantity of exactly
                // 0 triggers the delete confirmation. An unsaved position, or one with any other
                // quantity, leaves through navigateWithResult.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            description = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = {
                                        hideDialog()
                                    },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        deletePosition(position.positionId!!) {
                                            // Removal is reported only once the delete request
                                            // succeeds.
                                            onResult(
                                                WriteOffDocumentPositionScreenResult(
                                                    positionHasBeenRemoved = true
                                                )
                                            )
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    // The normal exit reports changes through navigateWithResult.
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                // Stamps of an unfinished set are still held locally. Leaving would drop them, so
                // the user is warned first.
                if (position.currentScannedStamps.isNotEmpty()) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__pay_attention),
                            description = "${getStringBlocking(Res.string.features_write_off__not_scanned_all_stamps_in_current_set)}. ${getStringBlocking(Res.string.features_write_off__this_alcohol_set_will_not_be_added_to_write_off)}",
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = {
                                        hideDialog()
                                    },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).currentScannedStamps.clear()
                                        updateState { prevState ->
                                            prevState.update(currentPosition!!)
                                        }

                                        if (position.positionId != null && position.countedQuantity == 0f) {
                                            // After the stamps are cleared, a saved empty set
                                            // position still gets the zero-quantity delete
                                            // confirmation.
                                            showDialog(
                                                BaseScreenComponent.DialogConfig.Empty(
                                                    icon = Icons.EXCLAMATION,
                                                    title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                                                    description = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                                                    buttons = listOf(
                                                        BaseScreenComponent.DialogConfig.Button(
                                                            text = getStringBlocking(Res.string.features_write_off__cancel),
                                                            onClick = {
                                                                hideDialog()
                                                            },
                                                            false
                                                        ),
                                                        BaseScreenComponent.DialogConfig.Button(
                                                            text = getStringBlocking(Res.string.features_write_off__confirm),
                                                            onClick = {
                                                                deletePosition(position.positionId!!) {
                                                                    onResult(
                                                                        WriteOffDocumentPositionScreenResult(
                                                                            positionHasBeenRemoved = true
                                                                        )
                                                                    )
                                                                }
                                                                hideDialog()
                                                            }
                                                        )
                                                    )
                                                )
                                            )
                                        } else {
                                            // With the stamps cleared and no empty saved position,
                                            // the screen leaves normally.
                                            navigateWithResult()
                                        }

                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    // With no pending stamps, the alcohol set follows the same zero-quantity rule
                    // as the other types.
                    if (position.positionId != null && position.countedQuantity == 0f) {
                        showDialog(
                            BaseScreenComponent.DialogConfig.Empty(
                                icon = Icons.EXCLAMATION,
                                title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                                description = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                                buttons = listOf(
                                    BaseScreenComponent.DialogConfig.Button(
                                        text = getStringBlocking(Res.string.features_write_off__cancel),
                                        onClick = {
                                            hideDialog()
                                        },
                                        false
                                    ),
                                    BaseScreenComponent.DialogConfig.Button(
                                        text = getStringBlocking(Res.string.features_write_off__confirm),
                                        onClick = {
                                            deletePosition(position.positionId!!) {
                                                onResult(
                                                    WriteOffDocumentPositionScreenResult(
                                                        positionHasBeenRemoved = true
                                                    )
                                                )
                                            }
                                            hideDialog()
                                        }
                                    )
                                )
                            )
                        )
                    } else {
                        navigateWithResult()
                    }
                }
            }

            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                // Ready food follows the same rule: a saved position with counted quantity 0 asks
                // before deletion.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            description = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = {
                                        hideDialog()
                                    },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        deletePosition(position.positionId!!) {
                                            onResult(
                                                WriteOffDocumentPositionScreenResult(
                                                    positionHasBeenRemoved = true
                                                )
                                            )
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                // Same zero-quantity confirmation for internal-marking positions.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            description = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = {
                                        hideDialog()
                                    },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        deletePosition(position.positionId!!) {
                                            onResult(
                                                WriteOffDocumentPositionScreenResult(
                                                    positionHasBeenRemoved = true
                                                )
                                            )
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                // Same zero-quantity confirmation for external-marking positions.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            description = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = {
                                        hideDialog()
                                    },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        deletePosition(position.positionId!!) {
                                            onResult(
                                                WriteOffDocumentPositionScreenResult(
                                                    positionHasBeenRemoved = true
                                                )
                                            )
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            // Without a position, Ready does nothing.
            null -> {}
        }
    }

    private fun handlePhotoClick() {
        // The gallery gets a one-item list starting at index 0; an empty string stands in when the
        // product has no full-size photo.
        route(Route.Gallery(listOf(currentPosition?.product?.photos?.fullSize ?: ""), 0))
    }

    private fun handleEditClick() {
        // Each activation creates the sheet anew, so it shows the quantity and unit
        // currentPosition has at that moment.
        bottomSheetEditQuantityNavigation.activate(Unit)
    }

    // Chooses the deletion flow for a marked position from the marking actions it allows.
    private fun handleCisDeleteClick() {
        // Only external-marking positions can be deleted this way; for other types the click is
        // ignored.
        val typedPosition = currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return

        val deleteWithCisMode = typedPosition.markingActions.contains(DELETE_CIS)
        val deleteWithExpirationDate = typedPosition.markingActions.contains(DELETE_EXPIRATION_DATE)
        val deleteWithProductionDate = typedPosition.markingActions.contains(DELETE_PRODUCTION_DATE)
        val deleteQuantity = typedPosition.markingActions.contains(DELETE_QUANTITY)
        // Checked in order. Example: actions {DELETE_CIS, DELETE_PRODUCTION_DATE} take the first
        // branch and, if the date is chosen, the sheet opens in production-date mode. When both
        // date actions are present, expiration-date mode wins.
        when {
            // CIS deletion combined with a date action gives a three-button dialog: cancel, scan a
            // DataMatrix to delete, or enter a date to delete by.
            deleteWithCisMode && (deleteWithExpirationDate || deleteWithProductionDate) -> {
                showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        description = getStringBlocking(Res.string.features_write_off__how_do_you_want_to_delete_an_item),
                        title = getStringBlocking(Res.string.features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways),
                        buttons = listOf(
                            Button(getStringBlocking(Res.string.features_write_off__cancel), ::hideDialog, false),
                            Button(getStringBlocking(Res.string.features_write_off__to_scan_datamatrix), {
                                route(Route.OpenScanDelete(getPositionScanData()))
                                hideDialog()
                            }),
                            Button(getStringBlocking(Res.string.features_write_off__enter_date), {
                                // The continuation is stored before the sheet opens, so the dates
                                // returned through EnteredDates lead to deleteWithoutCis.
                                afterEnterDates = { deleteWithoutCis() }
                                bottomSheetEnterDatesNavigation.activate(
                                    EnterDates(
                                        mode = if (deleteWithExpirationDate) EnterDatesMode.EXPIRATION_DATE else EnterDatesMode.PRODUCTION_DATE,
                                        shelfLife = typedPosition.shelfLife ?: 0,
                                        checkExpirationDate = true,
                                    ),
                                )
                                hideDialog()
                            }),
                        ),
                    ),
                )
            }

            // CIS deletion without a date action either offers scan-or-quantity deletion, or goes
            // straight to the scan-delete screen when quantity deletion is not allowed.
            deleteWithCisMode -> {
                if (deleteQuantity) {
                    showDialog(
                        DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            description = getStringBlocking(Res.string.features_write_off__how_do_you_want_to_delete_an_item),
                            title = getStringBlocking(Res.string.features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways),
                            buttons = listOf(
                                Button(getStringBlocking(Res.string.features_write_off__cancel), ::hideDialog, false),
                                Button(getStringBlocking(Res.string.features_write_off__to_scan_datamatrix), {
                                    route(Route.OpenScanDelete(getPositionScanData()))
                                    hideDialog()
                                }),
                                Button(getStringBlocking(Res.string.features_write_off__delete_without_datamatrix), {
                                    // The continuation is stored and the deletion also starts at
                                    // once, without opening the date sheet.
                                    afterEnterDates = { deleteWithoutCis() }
                                    deleteWithoutCis()
                                    hideDialog()
                                }),
                            ),
                        ),
                    )
                } else {
                    // Deletion can only be done by scanning, so no dialog is shown.
                    route(Route.OpenScanDelete(getPositionScanData()))
                }
            }

            // Date-based deletion without CIS offers a choice when quantity deletion is also
            // allowed; otherwise it opens the date sheet directly.
            deleteWithExpirationDate || deleteWithProductionDate -> {
                if (deleteQuantity) {
                    showDialog(
                        DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            description = getStringBlocking(Res.string.features_write_off__how_do_you_want_to_delete_an_item),
                            title = getStringBlocking(Res.string.features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways),
                            buttons = listOf(
                                Button(getStringBlocking(Res.string.features_write_off__cancel), ::hideDialog, false),
                                Button(getStringBlocking(Res.string.features_write_off__enter_date), {
                                    afterEnterDates = { deleteWithoutCis() }
                                    bottomSheetEnterDatesNavigation.activate(
                                        EnterDates(
                                            mode = if (deleteWithExpirationDate) EnterDatesMode.EXPIRATION_DATE else EnterDatesMode.PRODUCTION_DATE,
                                            shelfLife = typedPosition.shelfLife ?: 0,
                                            checkExpirationDate = true,
                                        ),
                                    )
                                    hideDialog()
                                }),
                                Button(getStringBlocking(Res.string.features_write_off__delete_without_datamatrix), {
                                    afterEnterDates = { deleteWithoutCis() }
                                    deleteWithoutCis()
                                    hideDialog()
                                }),
                            ),
                        ),
                    )
                } else {
                    afterEnterDates = { deleteWithoutCis() }
                    bottomSheetEnterDatesNavigation.activate(
                        EnterDates(
                            mode = if (deleteWithExpirationDate) EnterDatesMode.EXPIRATION_DATE else EnterDatesMode.PRODUCTION_DATE,
                            shelfLife = typedPosition.shelfLife ?: 0,
                            checkExpirationDate = true,
                        ),
                    )
                }
            }

            // Quantity deletion alone starts deleteWithoutCis at once. With none of the four
            // actions, nothing happens.
            deleteQuantity -> {
                afterEnterDates = { deleteWithoutCis() }
                deleteWithoutCis()
            }
        }
    }

    /**
     * Deletes the given saved position and reports removal once the delete succeeds; the dialog is
     * hidden without waiting for the request.
     */
    private fun onReadyClickConfirmed(typedPosition: WriteOffDocumentTypedPosition.ExternalMarkingPosition) {
        deletePosition(positionId = typedPosition.positionId!!) {
            onResult.invoke(WriteOffDocumentPositionScreenResult(positionHasBeenRemoved = true))
        }
        hideDialog()
    }

    /**
     * Internal so other module code can start it. It does nothing unless the position is an
     * external-marking one that already exists on the server.
     */
    internal fun deleteWithoutCis() {
        val typedPosition = currentPosition as? ExternalMarkingPosition ?: return
        if (typedPosition.positionId == null) return

        launch {
            // Loading on and isError cleared before the request.
            updateState { prevState ->
                prevState.copy(
                    positionData = prevState.positionData.copy(isLoading = true, isError = false)
                )
            }

            val result = try {
                // Deletes by the entered expiration date and shelf life. currentExpirationDate
                // must be set: when it is null the !! throws inside the try, and the error
                // snackbar with retry is shown.
                deleteWithoutCisPositionUseCase(
                    documentId,
                    typedPosition.positionId!!,
                    typedPosition.currentExpirationDate!!,
                    typedPosition.shelfLife ?: 0
                ).copyProduct(typedPosition.product)
                    .let { deleted ->
                        Result.success(
                            getWriteOffPositionsUseCase(documentId)
                                .firstOrNull { it.positionId == deleted.positionId }
                                ?: throw NullPointerException("no position for write-off document")
                        )
                    }
            } catch (throwable: Throwable) {
                Logger.e(messageString = "", throwable = throwable)
                // A cancelled coroutine must not be turned into an ordinary failure
                if (throwable is CancellationException) coroutineContext.ensureActive()
                // Covers failures of the delete, of reloading the positions, and of finding the
                // position in the reloaded list.
                Result.failure(throwable)
            }

            // The retry button calls deleteWithoutCis again, which reads currentPosition anew.
            result.onFailure { throwable ->
                updateState { prevState ->
                    prevState.copy(
                        positionData = prevState.positionData.copy(isLoading = false, isError = true)
                    )
                }

                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        description = throwable.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = getStringBlocking(Res.string.features_write_off__try_again),
                                onClick = {
                                    deleteWithoutCis()
                                    hideSnackbar()
                                }
                            )
                        )
                    ), snackbarDuration = SnackbarDuration.Indefinite
                )
            }.onSuccess { updatedPosition ->
                val scannedBefore = typedPosition.countedQuantity ?: 0f
                // The removed amount is the difference in counted quantity. Example: 5 before and
                // 3 after gives 2, shown in the product's unit.
                val scannedAfter = updatedPosition.countedQuantity ?: 0f
                val removedQuantity = scannedBefore - scannedAfter
                // The reloaded position is given the product of the position from before the call.
                currentPosition = updatedPosition.copyProduct(typedPosition.product)
                updateState { prevState -> prevState.update(currentPosition!!) }

                // The unit falls back to ST when the product has none. The removal message is
                // shown with the ERROR snackbar type.
                val anchorUnit = currentPosition?.product?.unit ?: ProductUnit.ST
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        description = removedQuantity(removedQuantity, anchorUnit),
                    )
                )
            }
        }
    }

    /**
     * Resets the add form of an external-marking position by clearing the entered expiration date
     * and shelf life; other types are ignored.
     */
    private fun handleCancelClick() {
        val addCisPosition = currentPosition as? ExternalMarkingPosition ?: return
        currentPosition = addCisPosition.copy(
            currentExpirationDate = null,
            shelfLife = null,
        )
        updateState { prevState -> prevState.update(currentPosition!!) }
    }

    private fun handleAlcoholStampsDeleteClick() {
        // Without an alcohol set, or with no pending stamps, the scan-delete screen opens at once
        // with no warning.
        val setPosition = currentPosition as? AlcoholSetPosition
        if (setPosition == null || setPosition.currentScannedStamps.isEmpty()) {
            route(Route.OpenScanDelete(positionScanData = getPositionScanData()))
            return
        }
        // The warning text joins two resources with ". ".
        val message = getStringBlocking(Res.string.features_write_off__not_scanned_all_stamps_in_current_set) +
            ". " +
            getStringBlocking(Res.string.features_write_off__this_alcohol_set_will_not_be_added_to_write_off)
        showDialog(
            DialogConfig.Empty(
                icon = Icons.EXCLAMATION,
                title = getStringBlocking(Res.string.features_write_off__pay_attention),
                description = message,
                buttons = listOf(
                    DialogConfig.Button(
                        text = getStringBlocking(Res.string.features_write_off__cancel),
                        isPrimary = false,
                    )
                )
            )
        )

        // Confirming discards the pending stamps in place, refreshes the state, and only then
        // opens scan-delete with the emptied stamp list.
        showDialog(
            DialogConfig.Empty(
                icon = Icons.EXCLAMATION,
                title = getStringBlocking(Res.string.features_write_off__pay_attention),
                description = message,
                buttons = listOf(
                    DialogConfig.Button(
                        text = getStringBlocking(Res.string.features_write_off__cancel),
                        onClick = { hideDialog() },
                        isPrimary = false,
                    ),
                    DialogConfig.Button(
                        text = getStringBlocking(Res.string.features_write_off__confirm),
                        onClick = {
                            (currentPosition as AlcoholSetPosition).currentScannedStamps.clear()
                            updateState { prevState -> prevState.update(currentPosition!!) }
                            route(Route.OpenScanDelete(positionScanData = getPositionScanData()))
                            hideDialog()
                        }
                    )
                )
            )
        )
    }

    /**
     * Snapshot handed to the scan screens. positionType, positionMarkingActions and
     * positionAlcoholActions use !!, so a position must exist. Missing plu, name and defect become
     * empty strings, and a missing quantity becomes 0.
     */
    private fun getPositionScanData(): WriteOffPositionScanData = WriteOffPositionScanData(
        documentId = documentId,
        documentReasonCode = documentReasonCode,
        positionId = currentPosition?.positionId,
        positionType = currentPosition?.positionType?.name!!,
        plu = currentPosition?.product?.plu.orEmpty(),
        name = currentPosition?.product?.name.orEmpty(),
        countedQuantity = currentPosition?.countedQuantity ?: 0f,
        productShelfLife = currentPosition?.productShelfLife,
        defectName = currentPosition?.defectName.orEmpty(),
        currentScannedAlcoholStamps = (currentPosition as? AlcoholSetPosition)
            ?.currentScannedStamps,
        sizeOfAlcoholSet = (currentPosition as? AlcoholSetPosition)?.sizeOfAlcoholSet,
        currentQuantity = when (val pos = currentPosition) {
            is ReadyFoodOldMarkingPosition -> pos.currentQuantity
            is InternalMarkingBlackCaviarPosition -> pos.currentQuantity
            is ExternalMarkingPosition -> pos.currentQuantity
            else -> null
        },
        markingActions = currentPosition?.positionMarkingActions!!.map { it.name },
        alcoholActions = currentPosition?.positionAlcoholActions!!.map { it.name },
        unit = currentPosition?.product?.unit,
    )

    /**
     * The sheet's date comes back as an AddedExpirationDate intent, which adds one ready-food
     * unit.
     */
    private fun handleAddManuallyClick() {
        bottomSheetAddExpirationNavigation.activate(Unit)
    }

    /**
     * Adds the typed quantity (0 when none) of an external-marking position without a CIS, using
     * the entered expiration and production dates. The position is then reloaded from the document
     * list.
     */
    private fun handleAddClick() {
        val position = currentPosition as? ExternalMarkingPosition ?: return
        launch {
            updateState {
                it.copy(positionData = it.positionData.copy(isLoading = true, isError = false))
            }
            // Failures inside this block, including a missing position in the reloaded list, take
            // the onFailure branches below.
            runCatching {
                val writeOffProduct = addWithoutCisToWriteOffUseCase(
                    documentId = documentId,
                    plu = position.product.plu.orEmpty(),
                    defect = position.defectName.orEmpty(),
                    countedQuantity = position.currentQuantity ?: 0f,
                    expirationDate = position.currentExpirationDate,
                    productionDate = position.currentProductionDate
                )
                // The list is reloaded by the component's documentId, the document just added to.
                val writeOffPositions = getWriteOffPositionsUseCase(documentId)
                val updatedPosition = writeOffPositions.find { it.positionId == writeOffProduct.positionId }
                // A result id that is not in the reloaded list is treated as a failure.
                updatedPosition ?: throw NullPointerException("no position for write-off document")
            }.onFailure {
                Logger.e("", it)
                // A cancelled coroutine stops here instead of reporting the failure
                if (it is CancellationException) ensureActive()
            }.onSuccess {
                // The first onSuccess stores the position before the second one refreshes the
                // state, so the order of the chained handlers matters.
                currentPosition = it.copyProduct(position.product)
            }.onFailure { error ->
                updateState {
                    it.copy(positionData = it.positionData.copy(isLoading = false, isError = true))
                }
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = Type.ERROR,
                        description = error.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = getStringBlocking(Res.string.features_write_off__try_again),
                                onClick = {
                                    handleAddClick()
                                    hideSnackbar()
                                }
                            )
                        )
                    ),
                    snackbarDuration = SnackbarDuration.Indefinite,
                )
            }.onSuccess {
                updateState {
                    it.update(currentPosition!!)
                }
                // The success message is built from the quantity the user had typed, read from the
                // position captured before the call.
                val quantity = position.currentQuantity ?: 1f
                val productUnit = position.product.unit ?: ProductUnit.ST
                val message = addedQuantity(quantity, productUnit)
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = Type.SUCCESS,
                        description = message,
                    )
                )
            }
        }
    }

    private fun handleSumClick() {
        // Unchecked cast: summing is offered only for manual-count positions.
        val position = currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition
        sumQuantity(position)
    }

    /**
     * Adds the typed quantity to the counted one and saves the total. On success the position id
     * goes to onResult.
     */
    private fun sumQuantity(position: WriteOffDocumentTypedPosition.ManualCountPosition) {
        launch {
            updateState { it.copy(positionData = it.positionData.copy(isLoading = true, isError = false)) }
            runCatching {
                // Shelf life is sent only for expiration-date tasks, parsed as an ISO date.
                val shelfLife = when (isExpirationDateTask) {
                    true -> position.productShelfLife?.let { LocalDate.Formats.ISO.parse(it) }
                    else -> null
                }
                val updatedPosition = updateWriteOffDocumentPositionUseCase(
                    documentId = documentId,
                    positionId = position.positionId!!,
                    defect = position.defectName ?: "",
                    cis = null,
                    currentQuantity = ((position.countedQuantity ?: 0f) + (position.quantity ?: 0f)).round(3)!!,
                    shelfLife = shelfLife,
                )
                // The saved position keeps the product of the previous current position.
                currentPosition = updatedPosition.copyProduct(currentPosition?.product!!)
            }.onFailure { throwable ->
                Logger.e(messageString = "", throwable = throwable)
                // A cancelled coroutine must stop here instead of showing an error
                if (throwable is CancellationException) {
                    // Cancellation is rethrown before the error state and snackbar are shown.
                    coroutineContext.ensureActive()
                }
                updateState { it.copy(positionData = it.positionData.copy(isLoading = false, isError = true)) }
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = throwable.message
                            ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = getStringBlocking(resource = Res.string.features_write_off__try_again),
                                onClick = {
                                    sumQuantity(position)
                                    hideSnackbar()
                                }
                            )
                        )
                    ),
                    snackbarDuration = SnackbarDuration.Indefinite,
                )
            }.onSuccess {
                // Runs only after a successful update, so currentPosition holds the saved
                // position.
                val resultId = currentPosition!!.positionId
                onResult(
                    WriteOffDocumentPositionScreenResult(resultId)
                )
            }
        }
    }

    private fun handleMovementsClick() {
        // plu!! means the screen needs a product with a plu to open movements.
        val plu = currentPosition?.product?.plu!!
        route(WriteOffPositionComponent.Route.Movements(plu = plu))
    }

    private fun handleCorrectionClick() {
        // Correction replaces the counted quantity with the typed one instead of adding them,
        // which is why it asks first.
        val position = currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition
        showDialog(
            BaseScreenComponent.DialogConfig.Empty(
                icon = Icons.EXCLAMATION,
                title = getStringBlocking(resource = Res.string.features_write_off__write_off_quantity_value_will_be_replaced),
                description = getNewValueMessage(position.quantity ?: 0f, currentPosition?.product?.unit ?: ProductUnit.ST),
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = getStringBlocking(resource = Res.string.features_write_off__cancel),
                        onClick = { hideDialog() },
                        isPrimary = false,
                    ),
                    BaseScreenComponent.DialogConfig.Button(
                        text = getStringBlocking(resource = Res.string.features_write_off__add_anyway),
                        onClick = {
                            correctionQuantity(position)
                            hideDialog()
                        }
                    )
                )
            )
        )
    }

    /**
     * Saves the typed quantity as the new current quantity, with the same shelf-life rule as
     * sumQuantity, and reports the id for highlighting on success.
     */
    private fun correctionQuantity(
        position: WriteOffDocumentTypedPosition.ManualCountPosition
    ) {
        launch {
            updateState { prevState ->
                prevState.copy(
                    positionData = prevState.positionData.copy(
                        isLoading = true,
                        isError = false
                    ),
                )
            }

            // The saved position replaces currentPosition inside the block, so a failure leaves
            // the previous copy in place.
            val correctionQuantityResult = runCatching {
                val productShelfLife = if (isExpirationDateTask) {
                    position.productShelfLife?.let(LocalDate.Formats.ISO::parse)
                } else {
                    null
                }

                currentPosition = updateWriteOffDocumentPositionUseCase(
                    documentId = documentId,
                    positionId = position.positionId!!,
                    defect = position.defectName.orEmpty(),
                    cis = null,
                    currentQuantity = position.quantity ?: 0f,
                    shelfLife = productShelfLife
                ).copyProduct(currentPosition!!.product)
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }

            // Failure: error flag, and a snackbar whose retry runs the correction again for the
            // same position.
            if (correctionQuantityResult.isFailure) {
                updateState { prevState ->
                    prevState.copy(
                        positionData = prevState.positionData.copy(
                            isLoading = false,
                            isError = true
                        ),
                    )
                }

                val exception = correctionQuantityResult.exceptionOrNull()
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        description = exception?.message
                            ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = getStringBlocking(Res.string.features_write_off__try_again)
                            ) {
                                correctionQuantity(position)
                                hideSnackbar()
                            }
                        )
                    ),
                    snackbarDuration = SnackbarDuration.Indefinite
                )
            }

            // Success: the saved position's id goes to onResult for highlighting.
            if (!correctionQuantityResult.isFailure) {
                onResult(
                    WriteOffDocumentPositionScreenResult(
                        highlightPositionId = currentPosition!!.positionId
                    )
                )
            }
        }
    }

    /**
     * The typed value is written into the position object in place. Manual count stores it as
     * quantity and external marking as currentQuantity; other types ignore it but still refresh
     * the state.
     */
    private fun handleQuantityChange(quantity: Float?) {
        when (val position = currentPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> position.quantity = quantity
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> position.currentQuantity =
                quantity

            else -> {}
        }

        // Set on every quantity change, including for types that ignore the value.
        isUserQuantityInput = true

        updateState { prevState -> prevState.update(currentPosition!!) }
    }

    /**
     * Only external-marking positions take dates. Nothing happens unless both dates are present.
     */
    private fun handleEnteredDates(intent: WriteOffPositionComponent.Intent.EnteredDates) {
        val position = currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition
            ?: return

        // Both dates are stored as dd_MM_yyyy strings on a new copy, which replaces
        // currentPosition before the stored continuation runs.
        if (intent.expirationDate != null && intent.productionDate != null) {
            currentPosition = position.copy(
                currentExpirationDate = LocalDateTimeFormat.dd_MM_yyyy.format(intent.expirationDate),
                currentProductionDate = LocalDateTimeFormat.dd_MM_yyyy.format(intent.productionDate),
            )

            // The continuation runs in its own coroutine because the steps it holds may be suspend
            // calls.
            launch {
                afterEnterDates?.invoke()
            }
        }
    }

    /**
     * Rebuilds all position state from screen data: document fields, the typed position, its
     * original snapshot and the current copy. It then applies any pending add-without-CIS or
     * scanned code.
     */
    private fun initialize(positionData: WriteOffDocumentPositionScreenData) {

        documentId = positionData.documentId

        // These values replace the previous ones on every re-initialization.
        isExpirationDateTask = positionData.isExpirationDateTask
        documentReasonCode = positionData.documentReasonCode

        // The default defect name is only taken the first time, so a later screen-data change does
        // not overwrite it.
        if (defaultDefectName.isEmpty()) {
            defaultDefectName = positionData.defaultDefectName ?: ""
        }

        // The type name must match an enum entry exactly; first throws when none matches.
        val positionType = positionData.positionType.let { positionTypeName -> WriteOffDocumentPositionType.entries.first { it.name == positionTypeName } }

        // Stacks are passed positionally: production date, expiration date, added-with-DM flag,
        // counted quantity.
        val markingStacks = positionData.stacks?.map {
            WriteOffDocumentPositionMarkingStack(
                it.productionDate,
                it.expirationDate,
                it.addedWithDM,
                it.countedQuantity,
            )
        }

        // Taken from the incoming data, so a re-initialization from a scan result can reset the
        // flag that handlePositionScanChangeResult just set.
        positionChanged = positionData.positionChanged

        // Each type gets only the fields it uses: stacks go to manual count and external marking,
        // sizeOfAlcoholSet only to alcohol sets, and shelf life and barcodes only to external
        // marking. Action names that match no enum entry are dropped.
        val currentDocumentPosition: WriteOffDocumentTypedPosition = when (positionType) {
            WriteOffDocumentPositionType.MANUAL_COUNT -> {
                WriteOffDocumentTypedPosition.ManualCountPosition(
                    positionId = positionData.positionId,
                    documentId = positionData.documentId,
                    product = mapProductFromScreenData(positionData),
                    countedQuantity = positionData.countedQuantity,
                    productShelfLife = positionData.productShelfLife,
                    defectName = positionData.defectName,
                    isInLocalInventory = positionData.isInLocalInventory,
                    positionActions = positionData.positionActions
                        .mapNotNull { WriteOffDocumentPositionAction.entries.find { action -> action.name == it } },
                    stacks = markingStacks,
                )
            }

            WriteOffDocumentPositionType.ALCOHOL -> {
                WriteOffDocumentTypedPosition.AlcoholPosition(
                    positionId = positionData.positionId,
                    documentId = positionData.documentId,
                    product = mapProductFromScreenData(positionData),
                    countedQuantity = positionData.countedQuantity,
                    productShelfLife = positionData.productShelfLife,
                    defectName = positionData.defectName,
                    isInLocalInventory = positionData.isInLocalInventory,
                    positionActions = positionData.positionActions
                        .mapNotNull { WriteOffDocumentPositionAction.entries.find { action -> action.name == it } },
                    alcoholActions = positionData.alcoholActions
                        .mapNotNull { WriteOffDocumentPositionAlcoholAction.entries.find { action -> action.name == it } },
                )
            }

            WriteOffDocumentPositionType.ALCOHOL_SET -> {
                WriteOffDocumentTypedPosition.AlcoholSetPosition(
                    positionId = positionData.positionId,
                    documentId = positionData.documentId,
                    product = mapProductFromScreenData(positionData),
                    countedQuantity = positionData.countedQuantity,
                    productShelfLife = positionData.productShelfLife,
                    defectName = positionData.defectName,
                    isInLocalInventory = positionData.isInLocalInventory,
                    positionActions = positionData.positionActions
                        .mapNotNull { WriteOffDocumentPositionAction.entries.find { action -> action.name == it } },
                    sizeOfAlcoholSet = positionData.sizeOfAlcoholSet,
                    alcoholActions = positionData.alcoholActions
                        .mapNotNull { WriteOffDocumentPositionAlcoholAction.entries.find { action -> action.name == it } },
                )
            }

            WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> {
                WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition(
                    positionId = positionData.positionId,
                    documentId = positionData.documentId,
                    product = mapProductFromScreenData(positionData),
                    countedQuantity = positionData.countedQuantity,
                    productShelfLife = positionData.productShelfLife,
                    defectName = positionData.defectName,
                    isInLocalInventory = positionData.isInLocalInventory,
                    positionActions = positionData.positionActions
                        .mapNotNull { WriteOffDocumentPositionAction.entries.find { action -> action.name == it } },
                    markingActions = positionData.markingActions
                        .mapNotNull { WriteOffDocumentPositionMarkingAction.entries.find { action -> action.name == it } },
                )
            }

            WriteOffDocumentPositionType.MARKING_READY_FOOD -> {
                WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition(
                    positionId = positionData.positionId,
                    documentId = positionData.documentId,
                    product = mapProductFromScreenData(positionData),
                    countedQuantity = positionData.countedQuantity,
                    productShelfLife = positionData.productShelfLife,
                    defectName = positionData.defectName,
                    isInLocalInventory = positionData.isInLocalInventory,
                    positionActions = positionData.positionActions
                        .mapNotNull { WriteOffDocumentPositionAction.entries.find { action -> action.name == it } },
                    markingActions = positionData.markingActions
                        .mapNotNull { WriteOffDocumentPositionMarkingAction.entries.find { action -> action.name == it } },
                )
            }

            WriteOffDocumentPositionType.MARKING_EXTERNAL -> {
                WriteOffDocumentTypedPosition.ExternalMarkingPosition(
                    positionId = positionData.positionId,
                    documentId = positionData.documentId,
                    product = mapProductFromScreenData(positionData),
                    countedQuantity = positionData.countedQuantity,
                    productShelfLife = positionData.productShelfLife,
                    defectName = positionData.defectName,
                    isInLocalInventory = positionData.isInLocalInventory,
                    positionActions = positionData.positionActions
                        .mapNotNull { WriteOffDocumentPositionAction.entries.find { action -> action.name == it } },
                    markingActions = positionData.markingActions
                        .mapNotNull { WriteOffDocumentPositionMarkingAction.entries.find { action -> action.name == it } },
                    stacks = markingStacks,
                    shelfLife = positionData.shelfLife,
                    barcodes = positionData.barcodes,
                )
            }
        }

        // navigateWithResult compares against this snapshot later.
        originalPosition = currentDocumentPosition
        // The current position is edited as a copy, the original one stays untouched
        currentPosition = when (val origPos = originalPosition) {
            is WriteOffDocumentTypedPosition.AlcoholPosition -> origPos.copy()
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> origPos.copy()
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> origPos.copy()
            is WriteOffDocumentTypedPosition.ManualCountPosition -> origPos.copy()
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> origPos.copy()
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> origPos.copy()
            null -> null
        }
        // The screen is shown from the new copy before any follow-up action starts.
        updateState { prevState -> prevState.update(currentPosition!!) }

        // Add-without-CIS mode takes precedence. Otherwise a code scanned on the previous screen
        // is applied to the new position right away.
        if (positionData.addWithoutCis)
            addWithoutCis()
        else if (positionData.scannedCisOrAlcoholStamp != null)
            addCisOrAlcoholStampAndSavePositionIfNeed(positionData.scannedCisOrAlcoholStamp!!)
    }

    /**
     * Only the product fields that the typed position needs are copied from screen data.
     */
    private fun mapProductFromScreenData(screenData: WriteOffDocumentPositionScreenData): WriteOffDocumentTypedPosition.Product =
        WriteOffDocumentTypedPosition.Product(
            plu = screenData.plu,
            name = screenData.name,
            photos = screenData.photos,
            categoryUi4Code = screenData.categoryUi4Code,
            categoryUi4Name = screenData.categoryUi4Name,
            unit = screenData.unit,
            stock = screenData.stock,
        )

    // Saves a scanned CIS or alcohol stamp to the current write-off position, checking the stamp and
    // creating, updating or removing the position as needed.
    private fun addCisOrAlcoholStampAndSavePositionIfNeed(cisOrAlcoholStamp: String) {
        // Loading is switched on before the type-specific handling.
        launch {
            updateState { prevState ->
                prevState.copy(
                    positionData = prevState.positionData.copy(
                        isLoading = true,
                        isError = false,
                    )
                )
            }
            when (currentPosition) {
                is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                    // External marking goes through the CIS check and its dialogs before anything
                    // is added.
                    checkCis(cisOrAlcoholStamp, currentPosition?.product?.plu!!)
                }

                is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                    // Internal marking adds one unit with this code.
                    addOrUpdateInternalMarkingPosition(cisOrAlcoholStamp)
                }

                is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                    // Ready food adds one unit with the code as CIS.
                    addOrUpdateReadyFoodPosition(cisOrAlcoholStamp, null)
                }

                is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                    // No try surrounds the stamp check here. An exception from it leaves the
                    // coroutine, so creation and sending are skipped.
                    writeOffAlcoholStampCheckUseCase(
                        documentId,
                        currentPosition?.product?.plu ?: "",
                        cisOrAlcoholStamp,
                    )

                    // A position without an id is created first. Here the shelf life is parsed
                    // with the yyyy_MM_dd_hh_mm pattern.
                    if (currentPosition?.positionId == null) {
                        runCatching {
                            createWriteOffDocumentPositionUseCase(
                                documentId,
                                currentPosition?.product?.plu!!,
                                currentPosition?.defectName ?: "",
                                null,
                                currentPosition?.countedQuantity ?: 0f,
                                currentPosition?.productShelfLife?.let {
                                    LocalDateTimeFormat.yyyy_MM_dd_hh_mm.parse(it).date
                                },
                            )
                        }.onFailure {
                            Logger.e(messageString = "", throwable = it)
                            if (it is CancellationException) coroutineContext.ensureActive()
                        }.onFailure { throwable ->
                            updateState { prevState ->
                                prevState.copy(
                                    positionData = prevState.positionData.copy(
                                        isLoading = false,
                                        isError = true,
                                    )
                                )
                            }
                            showSnackbar(
                                SnackbarProperties(
                                    SnackbarProperties.Type.ERROR,
                                    description = throwable.message
                                        ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                                )
                            )
                        }.onSuccess {
                            // The created position keeps the product of the previous copy.
                            currentPosition = it.copyProduct(currentPosition!!.product)
                        }

                        updateState {
                            it.update(position = currentPosition!!)
                        }
                    }

                    // One stamp is sent for a plain alcohol position.
                    val addResult = runCatching {
                        writeOffAddAlcoholSampsToDocumentPositionUseCase(
                            documentId,
                            currentPosition?.positionId!!,
                            listOf(cisOrAlcoholStamp)
                        )
                    }.onFailure {
                        Logger.e(messageString = "", throwable = it)
                        if (it is CancellationException) coroutineContext.ensureActive()
                    }
                    addResult.onSuccess {
                        currentPosition = it.copyProduct(currentPosition!!.product)
                    }
                    // A failed add on a position with zero counted quantity deletes it and clears
                    // its id, so the next stamp creates it again.
                    if (addResult.isFailure) {
                        // A position left without any counted quantity is removed again
                        if (currentPosition?.countedQuantity == 0f) {
                            runCatching {
                                deleteWriteOffDocumentPositionUseCase(
                                    currentPosition!!.documentId!!,
                                    listOf(currentPosition!!.positionId!!.toInt()),
                                )
                            }.onFailure {
                                Logger.e(messageString = "", throwable = it)
                                if (it is CancellationException) coroutineContext.ensureActive()
                            }.onSuccess {
                                currentPosition =
                                    (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy(
                                        positionId = null
                                    )
                            }
                        }

                        // Only isLoading is reset here; isError is left as it is.
                        updateState { prevState ->
                            prevState.copy(
                                positionData = prevState.positionData.copy(
                                    isLoading = false,
                                )
                            )
                        }
                    }

                }

                is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {

                    // The checked stamp is only kept locally in the set; scanResult sends the set
                    // once later scans bring it to sizeOfAlcoholSet.
                    writeOffAlcoholStampCheckUseCase(
                        documentId,
                        currentPosition?.product?.plu ?: "",
                        cisOrAlcoholStamp,
                    )
                    (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).currentScannedStamps.add(
                        cisOrAlcoholStamp
                    )
                }

                else -> {}
            }

            // All branches end with a state refresh from currentPosition.
            updateState {
                it.update(position = currentPosition!!)
            }
        }
    }

    /**
     * Adds one ready-food unit. Without a server id the position is created with quantity 1;
     * otherwise the quantity is set to counted plus 1 (example: 2 becomes 3). The state is not
     * refreshed here; callers do that.
     */
    suspend fun addOrUpdateReadyFoodPosition(cis: String?, shelfLife: LocalDate?) {
        if (currentPosition?.positionId == null) {
            runCatching {
                createWriteOffDocumentPositionUseCase(
                    documentId,
                    currentPosition!!.product.plu!!,
                    currentPosition?.defectName ?: "",
                    cis,
                    1.0F,
                    shelfLife
                )
            }.onFailure {
                // Logs the failure before the snackbar is shown.
                Logger.e("", it)
                // Rethrows if the surrounding coroutine has been cancelled
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }.onFailure { cause ->
                updateState { it.copy(it.positionData.copy(isLoading = false)) }
                // Creation failures show an indefinite snackbar whose retry starts a new coroutine
                // running the same add.
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        description = cause.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(getStringBlocking(Res.string.features_write_off__try_again), {
                                // Retrying in a new coroutine lets the snackbar callback, which is
                                // not a suspend lambda, call this suspend function.
                                launch { addOrUpdateReadyFoodPosition(cis, shelfLife) }
                                hideSnackbar()
                            })
                        )
                    ),
                    SnackbarDuration.Indefinite
                )
            }
        } else {
            // The existing position is updated to the counted quantity plus one.
            runCatching {
                updateWriteOffDocumentPositionUseCase(
                    documentId,
                    currentPosition!!.positionId!!,
                    currentPosition?.defectName ?: "",
                    cis,
                    1.0F + (currentPosition!!.countedQuantity ?: 0.0F),
                    shelfLife
                )
            }.onFailure {
                // Logs the failure of the update.
                Logger.e("", it)
                // Rethrows if the surrounding coroutine has been cancelled
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }.onFailure { cause ->
                updateState { it.copy(it.positionData.copy(isLoading = false)) }
                // Update failures show an error snackbar without a retry button.
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        description = cause.message ?: getStringBlocking(Res.string.features_write_off__unknown_error)
                    )
                )
            }
        }.onSuccess {
            // Applied to whichever branch's Result the if produced; the product is kept from the
            // previous copy.
            currentPosition = it.copyProduct(currentPosition!!.product)
        }
    }

    // Creates a position with the scanned internal marking code, or adds one more unit to the current position
    internal suspend fun addOrUpdateInternalMarkingPosition(internalMarkingCode: String) {
        // Captured only to pick the branch; the calls below read currentPosition again.
        val oldCurrentPosition = currentPosition

        if (oldCurrentPosition?.positionId == null) {
            val addedPosition = try {
                Result.success(
                    createWriteOffDocumentPositionUseCase.invoke(
                        documentId = documentId,
                        plu = currentPosition!!.product.plu!!,
                        defect = currentPosition?.defectName ?: "",
                        currentQuantity = 1f,
                        shelfLife = currentPosition?.productShelfLife?.takeIf { it.isNotEmpty() }?.let {
                            LocalDateTimeFormat.yyyy_MM_dd_hh_mm.parse(it).date
                        },
                        cis = internalMarkingCode
                    )
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            // The error callback receives the handled GK error; its message, or the generic text,
            // is shown with a retry that repeats this add with the same code.
            addedPosition.legacyHandleGkError(this::class.simpleName.orEmpty()) { errorResult ->
                updateState { prevState ->
                    prevState.copy(
                        positionData = prevState.positionData.copy(
                            isLoading = false,
                            isError = true,
                        )
                    )
                }
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        description = errorResult.errorMessage ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = getStringBlocking(Res.string.features_write_off__try_again),
                                onClick = {
                                    launch {
                                        addOrUpdateInternalMarkingPosition(internalMarkingCode)
                                    }
                                    hideSnackbar()
                                },
                            )
                        )
                    ),
                    snackbarDuration = SnackbarDuration.Indefinite,
                )
            }.onSuccess {
                // Success clears both flags, stores the created position with the old product, and
                // shows a success snackbar.
                updateState { prevState ->
                    prevState.copy(
                        positionData = prevState.positionData.copy(
                            isLoading = false,
                            isError = false,
                        )
                    )
                }
                currentPosition = it.copyProduct(currentPosition!!.product)
                // The snackbar shows the position's counted quantity after the call, defaulting to
                // 1 when it is null.
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        description = addedQuantity(
                            quantity = currentPosition?.countedQuantity ?: 1f,
                            unit = currentPosition?.product?.unit ?: ProductUnit.ST,
                        )
                    )
                )
            }
        } else {
            // An existing position is updated to its counted quantity plus one, with the code and
            // no shelf life.
            val updatedPositionResult = try {
                Result.success(
                    updateWriteOffDocumentPositionUseCase.invoke(
                        documentId = documentId,
                        positionId = currentPosition!!.positionId!!,
                        defect = currentPosition?.defectName ?: "",
                        currentQuantity = (currentPosition?.countedQuantity ?: 0f) + 1f,
                        cis = internalMarkingCode,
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
            updatedPositionResult.onFailure { e ->
                updateState { prevState ->
                    prevState.copy(
                        positionData = prevState.positionData.copy(
                            isLoading = false,
                            isError = true,
                        )
                    )
                }
                // Update failures get the same retry behaviour as creation failures.
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        description = e.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = getStringBlocking(Res.string.features_write_off__try_again),
                                onClick = {
                                    launch {
                                        addOrUpdateInternalMarkingPosition(internalMarkingCode)
                                    }
                                    hideSnackbar()
                                },
                            )
                        )
                    ),
                    snackbarDuration = SnackbarDuration.Indefinite,
                )
            }.onSuccess { modifiedPosition ->
                updateState { prevState ->
                    prevState.copy(
                        positionData = prevState.positionData.copy(
                            isLoading = false,
                            isError = false,
                        )
                    )
                }
                // The updated position keeps the product of the previous copy.
                currentPosition = modifiedPosition.copyProduct(currentPosition!!.product)
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        description = addedQuantity(
                            quantity = currentPosition?.countedQuantity ?: 1f,
                            unit = currentPosition?.product?.unit ?: ProductUnit.ST,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Builds the correction dialog's text: the new-value label, then the value, then the unit
     * name. KG values use weightFormatter and all other units use quantityFormatter.
     */
    private fun getNewValueMessage(value: Float, unit: ProductUnit): String {
        val valueString = (if (unit == ProductUnit.KG) {
            weightFormatter().format(value)
        } else {
            quantityFormatter().format(value)
        }) + " " + getProductUnitName(unit)
        return getStringBlocking(Res.string.features_write_off__new_value_with_param) + " " + valueString
    }

    /**
     * Builds the success text as "+ ", then the formatted quantity, then a space and the unit
     * name, with the same formatter choice as above.
     */
    internal suspend fun addedQuantity(quantity: Float, unit: ProductUnit): String {
        val unitName = getProductUnitName(unit)
        return "+ " + (if (unit == ProductUnit.KG) weightFormatter() else quantityFormatter()).format(quantity) + " " + unitName
    }

    /**
     * The when covers every ProductUnit entry, so each unit has a name resource.
     */
    private fun getProductUnitName(unit: ProductUnit): String = when (unit) {
        ProductUnit.ST -> getStringBlocking(Res.string.features_write_off__unit_st)
        ProductUnit.KG -> getStringBlocking(Res.string.features_write_off__unit_kg)
        ProductUnit.UP -> getStringBlocking(Res.string.features_write_off__unit_up)
    }

    /**
     * The product name and a plu label with its value are placed on two lines; used as the scan
     * screen's subtitle.
     */
    private fun getProductNameAndPlu(productName: String, productPlu: String): String {
        val plu = getStringBlocking(Res.string.features_write_off__plu)
        return "$productName\n$plu $productPlu"
    }

    /**
     * Builds the removal text: the deleted label, then the formatted quantity and the unit name.
     */
    private suspend fun removedQuantity(quantity: Float, unit: ProductUnit): String {
        return getStringBlocking(Res.string.features_write_off__was_deleted) + " " + (if (unit == ProductUnit.KG) {
            weightFormatter().format(quantity)
        } else {
            quantityFormatter().format(quantity)
        }) + " " + getProductUnitName(unit)
    }

    /**
     * Checks a scanned code against the server and, depending on the verdict, adds it, asks for
     * confirmation or refuses it. Only external-marking positions are handled.
     */
    internal suspend fun checkCis(cis: String, plu: String) {
        val position =
            currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return
        // A failed check sets the error flag, shows a snackbar whose retry runs the check again,
        // and returns without adding.
        val checkInfo = runCatching { checkCisUseCase(cis, plu) }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) {
                coroutineContext.ensureActive()
            }
        }.getOrElse {
            updateState {
                it.copy(
                    positionData = it.positionData.copy(
                        isLoading = false,
                        isError = true
                    )
                )
            }
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    description = it.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                    buttons = listOf(
                        SnackbarProperties.Button(
                            text = getStringBlocking(Res.string.features_write_off__try_again),
                            onClick = {
                                launch {
                                    checkCis(cis, plu)
                                }
                                hideSnackbar()
                            }
                        )
                    )
                ),
                snackbarDuration = SnackbarDuration.Indefinite,
            )
            return
        }
        // Both flags are cleared before the verdict is handled.
        updateState {
            it.copy(
                positionData = it.positionData.copy(
                    isLoading = false,
                    isError = false
                )
            )
        }
        // A null verdict proceeds directly, the two blocking verdicts show error dialogs, and the
        // two CAN_ADD verdicts ask before proceeding.
        when (checkInfo.allowed) {
            // No verdict from the check: run the position's marking actions, then add the code
            null -> {
                // The optional marking action from the check can require dates before the code is
                // added.
                checkMarkingActions(
                    position,
                    listOfNotNull(checkInfo.markingAction),
                ) {
                    addCis(cis)
                }
            }

            // The code is already in this document; the dialog offers only OK.
            WriteOffCheckCisInfo.Allowed.IN_DOCUMENT -> {
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getStringBlocking(Res.string.features_write_off__error),
                        description = getStringBlocking(Res.string.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = getStringBlocking(Res.string.features_write_off__ok),
                                onClick = {
                                    hideDialog()
                                }
                            )
                        )
                    )
                )
            }

            // The code is sold or belongs to another write-off document; nothing is added.
            WriteOffCheckCisInfo.Allowed.SOLD -> {
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getStringBlocking(Res.string.features_write_off__error),
                        description = getStringBlocking(Res.string.features_write_off__this_datamatrix_sold_or_in_another_write_off_document),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = getStringBlocking(Res.string.features_write_off__ok),
                                onClick = {
                                    hideDialog()
                                }
                            )
                        )
                    )
                )
            }

            // The same duplicate case, but the user may add the code anyway; the marking actions
            // and the add then run in a new coroutine.
            WriteOffCheckCisInfo.Allowed.IN_DOCUMENT_CAN_ADD -> {
                showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = getStringBlocking(Res.string.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = getStringBlocking(Res.string.features_write_off__cancel),
                                onClick = {
                                    hideDialog()
                                },
                                isPrimary = false
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                text = getStringBlocking(Res.string.features_write_off__add_anyway),
                                onClick = {
                                    launch {
                                        checkMarkingActions(
                                            position,
                                            listOfNotNull(checkInfo.markingAction),
                                        ) {
                                            addCis(cis)
                                        }
                                    }
                                    hideDialog()
                                }
                            )
                        )
                    )
                )
            }

            // The sold case with permission to add anyway; it follows the same path as the
            // in-document case.
            WriteOffCheckCisInfo.Allowed.SOLD_CAN_ADD -> {
                showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = getStringBlocking(Res.string.features_write_off__this_datamatrix_sold_or_in_another_write_off_document),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = getStringBlocking(Res.string.features_write_off__cancel),
                                onClick = {
                                    hideDialog()
                                },
                                isPrimary = false
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                text = getStringBlocking(Res.string.features_write_off__add_anyway),
                                onClick = {
                                    launch {
                                        checkMarkingActions(
                                            position,
                                            listOfNotNull(checkInfo.markingAction),
                                        ) {
                                            addCis(cis)
                                        }
                                    }
                                    hideDialog()
                                }
                            )
                        )
                    )
                )
            }
        }
    }

// Обработчики событий-----------------------------------------------------------------------------------------------------------------
    private fun onCisChecked(
        typedPosition: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
        checkInfo: WriteOffCheckCisInfo,
        cis: String,
    ) {
        // Starts the marking-action check and the add in a new coroutine, and hides the dialog
        // without waiting.
        launch {
            checkMarkingActions(typedPosition, listOfNotNull(checkInfo.markingAction)) { addCis(cis) }
        }
        hideDialog()
    }

    /**
     * NEED_EXPIRATION_DATE wins over NEED_PRODUCTION_DATE. Either one stores the continuation and
     * opens the date sheet, whose dates later run it through handleEnteredDates. With neither, the
     * continuation runs at once in the caller's coroutine.
     */
    internal suspend fun checkMarkingActions(
        scannedPosition: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
        actions: List<WriteOffDocumentPositionMarkingAction>,
        afterCheckMarkingAction: suspend () -> Unit,
    ) {
        with(actions) {
            if (contains(NEED_EXPIRATION_DATE)) {
                // Wrapping the continuation keeps it callable as the stored suspend lambda.
                afterEnterDates = { afterCheckMarkingAction.invoke() }
                // The third config value is true only when the document reason code equals "963";
                // a missing shelf life becomes 0.
                bottomSheetEnterDatesNavigation.activate(
                    EnterDates(
                        EnterDatesMode.EXPIRATION_DATE,
                        scannedPosition.shelfLife ?: 0,
                        documentReasonCode == "963"
                    )
                )
            } else if (contains(NEED_PRODUCTION_DATE)) {
                afterEnterDates = { afterCheckMarkingAction.invoke() }
                bottomSheetEnterDatesNavigation.activate(
                    EnterDates(
                        EnterDatesMode.PRODUCTION_DATE,
                        scannedPosition.shelfLife ?: 0,
                        documentReasonCode == "963"
                    )
                )
            } else {
                afterCheckMarkingAction.invoke()
            }
        }
    }

    /**
     * Non-suspending entry to addCis that first shows loading and clears the error flag.
     */
    internal fun launchAddCis(
        cis: String,
    ) {
        launch {
            updateState {
                it.copy(
                    positionData = it.positionData.copy(
                        isLoading = true,
                        isError = false,
                    )
                )
            }
            addCis(cis)
        }
    }

    /**
     * Adds a CIS to the document, reloads the positions to find its own, and shows the new counted
     * quantity. Any failure gives an error snackbar with retry and leaves currentPosition
     * unchanged.
     */
    internal suspend fun addCis(
        cis: String,
    ) {
        try {
            val position = currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return

            val plu = position.product.plu.orEmpty()
            // An empty or null defect name is replaced by the default defect name.
            val defectName = if (position.defectName.isNullOrEmpty()) {
                defaultDefectName
            } else {
                position.defectName
            }

            // Any dates the user entered for the position are sent together with the code.
            val document = addCisToWriteOffDocumentUseCase.invoke(
                documentId,
                cis,
                plu,
                defectName,
                position.currentExpirationDate,
                position.currentProductionDate,
            )

            // The added entry is matched by positionId in the reloaded list; when it is missing,
            // the thrown exception goes to the catch below.
            val newPosition = getWriteOffPositionsUseCase.invoke(documentId)
                .firstOrNull { it.positionId == document.positionId }
                ?: throw NullPointerException("no position for write-off document")

            // The reloaded position is given the product of the previous copy.
            currentPosition = newPosition.copyProduct(position.product)

        } catch (t: Throwable) {
            Logger.e(messageString = "", throwable = t)
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            updateState {
                it.copy(
                    positionData = it.positionData.copy(
                        isLoading = false,
                        isError = true
                    )
                )
                }

            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    description = t.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                    buttons = listOf(
                        SnackbarProperties.Button(
                            text = getStringBlocking(Res.string.features_write_off__try_again),
                            onClick = { launch { addCis(cis) } },
                        )
                    ),
                ),
                SnackbarDuration.Indefinite
            )
            // Returning here skips the state refresh and the success snackbar.
            return
        }

        updateState { state ->
            state.update(currentPosition!!)
        }

        // The message shows the position's counted quantity after the add, or 1 when it is null.
        val addedText = addedQuantity(
            quantity = currentPosition?.countedQuantity ?: 1F,
            unit = currentPosition?.product?.unit ?: ProductUnit.ST,
        )

        showSnackbar(
            SnackbarProperties(description = addedText, type = SnackbarProperties.Type.SUCCESS),
        )
    }

    /**
     * Opens the barcode input matching the position's marking actions:
     * scanner, manual entry sheet, or scanner with manual entry option.
     */
    private fun addWithoutCis() {
        // Without marking actions nothing opens.
        currentPosition?.positionMarkingActions?.let { markingActions ->
            println("asdfg WriteOffPositionComponent.kt addWithoutCis markingActions")
            // Checked in order: scan only, then type only, then scan with a typing option. When
            // none of them is present, nothing opens.
            when {
                markingActions.contains(WriteOffDocumentPositionMarkingAction.SCAN_BARCODE) -> {
                    launch {
                        // The route is sent after a 300 ms delay inside a coroutine, so this
                        // method returns before navigation happens.
                        delay(300)
                        route(
                            WriteOffPositionComponent.Route.OpenScanBarcode(
                                getStringBlocking(Res.string.features_write_off__scan_barcode),
                                getProductNameAndPlu(
                                    currentPosition?.product?.name ?: "",
                                    currentPosition?.product?.plu ?: ""
                                ),
                                false,
                            )
                        )
                    }
                }
                markingActions.contains(WriteOffDocumentPositionMarkingAction.WRITE_BARCODE) -> {
                    // The typed barcode returns as an EnteredBarcode intent and is compared with
                    // the position's barcodes.
                    bottomSheetManualEnterNavigation.activate(
                        ManualEnterBottomSheetConfig(
                            getStringBlocking(Res.string.features_write_off__barcode),
                            null
                        )
                    )
                }
                markingActions.contains(WriteOffDocumentPositionMarkingAction.SCAN_OR_WRITE) -> {
                    launch {
                        delay(300)
                        // Same scan route with the typing option enabled, plus its title and
                        // placeholder texts.
                        route(
                            WriteOffPositionComponent.Route.OpenScanBarcode(
                                getStringBlocking(Res.string.features_write_off__scan_barcode),
                                getProductNameAndPlu(
                                    currentPosition?.product?.name ?: "",
                                    currentPosition?.product?.plu ?: ""
                                ),
                                true,
                                getStringBlocking(Res.string.features_write_off__barcode),
                                getStringBlocking(Res.string.features_write_off__specify_barcode),
                            )
                        )
                    }
                }
            }
        }
    }

    // Before leaving the screen, asks for confirmation when a saved position has zero quantity
    // or when an alcohol set still has scanned stamps that were not completed.
    internal fun handleBackClick() {
        // Back follows the same per-type rules as the Ready button.
        val position = currentPosition
        when (position) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                navigateWithResult()
            }

            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                // A saved alcohol position with counted quantity 0 must be confirmed for deletion
                // before leaving.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            description = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = { hideDialog() },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        position.positionId!!.let { positionId ->
                                            deletePosition(
                                                positionId = positionId
                                            ) {
                                                // Removal is reported only after the delete
                                                // succeeds.
                                                onResult(
                                                    WriteOffDocumentPositionScreenResult(
                                                        positionHasBeenRemoved = true
                                                    )
                                                )
                                            }
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                // Pending stamps of an incomplete set are dropped on confirmation, then the
                // zero-quantity rule is applied.
                if (position.currentScannedStamps.isNotEmpty()) {
                    val message =
                        getStringBlocking(Res.string.features_write_off__not_scanned_all_stamps_in_current_set) +
                                ". " +
                                getStringBlocking(Res.string.features_write_off__this_alcohol_set_will_not_be_added_to_write_off)

                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__pay_attention),
                            description = message,
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = { hideDialog() },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition)
                                            .currentScannedStamps.clear()
                                        updateState {
                                            it.update(
                                                currentPosition!!
                                            )
                                        }
                                        if (position.positionId != null && position.countedQuantity == 0f) {
                                            showDialog(
                                                BaseScreenComponent.DialogConfig.Empty(
                                                    icon = Icons.EXCLAMATION,
                                                    title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                                                    description = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                                                    buttons = listOf(
                                                        BaseScreenComponent.DialogConfig.Button(
                                                            text = getStringBlocking(Res.string.features_write_off__cancel),
                                                            onClick = { hideDialog() },
                                                            false
                                                        ),
                                                        BaseScreenComponent.DialogConfig.Button(
                                                            text = getStringBlocking(Res.string.features_write_off__confirm),
                                                            onClick = {
                                                                position.positionId!!.let { positionId ->
                                                                    deletePosition(
                                                                        positionId = positionId
                                                                    ) {
                                                                        onResult(
                                                                            WriteOffDocumentPositionScreenResult(
                                                                                positionHasBeenRemoved = true
                                                                            )
                                                                        )
                                                                    }
                                                                }
                                                                hideDialog()
                                                            }
                                                        )
                                                    )
                                                )
                                            )
                                        } else {
                                            // Leaves normally when there is no empty saved
                                            // position.
                                            navigateWithResult()
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    // With no pending stamps the set is treated like the other types.
                    if (position.positionId != null && position.countedQuantity == 0f) {
                        showDialog(
                            BaseScreenComponent.DialogConfig.Empty(
                                icon = Icons.EXCLAMATION,
                                title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                                description = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                                buttons = listOf(
                                    BaseScreenComponent.DialogConfig.Button(
                                        text = getStringBlocking(Res.string.features_write_off__cancel),
                                        onClick = { hideDialog() },
                                        false
                                    ),
                                    BaseScreenComponent.DialogConfig.Button(
                                        text = getStringBlocking(Res.string.features_write_off__confirm),
                                        onClick = {
                                            position.positionId!!.let { positionId ->
                                                deletePosition(
                                                    positionId = positionId
                                                ) {
                                                    onResult(
                                                        WriteOffDocumentPositionScreenResult(
                                                            positionHasBeenRemoved = true
                                                        )
                                                    )
                                                }
                                            }
                                            hideDialog()
                                        }
                                    )
                                )
                            )
                        )
                    } else {
                        navigateWithResult()
                    }
                }
            }

            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                // Ready food: the zero-quantity confirmation on back.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            description = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = { hideDialog() },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        position.positionId!!.let { positionId ->
                                            deletePosition(
                                                positionId = positionId
                                            ) {
                                                onResult(
                                                    WriteOffDocumentPositionScreenResult(
                                                        positionHasBeenRemoved = true
                                                    )
                                                )
                                            }
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                // Internal marking: the zero-quantity confirmation on back.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            description = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = { hideDialog() },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        position.positionId!!.let { positionId ->
                                            deletePosition(
                                                positionId = positionId
                                            ) {
                                                onResult(
                                                    WriteOffDocumentPositionScreenResult(
                                                        positionHasBeenRemoved = true
                                                    )
                                                )
                                            }
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                // External marking: the zero-quantity confirmation on back.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_write_off__this_position_will_be_cleared),
                            description = getStringBlocking(Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__cancel),
                                    onClick = { hideDialog() },
                                    false
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_write_off__confirm),
                                    onClick = {
                                        position.positionId!!.let { positionId ->
                                            deletePosition(
                                                positionId = positionId
                                            ) {
                                                onResult(
                                                    WriteOffDocumentPositionScreenResult(
                                                        positionHasBeenRemoved = true
                                                    )
                                                )
                                            }
                                        }
                                        hideDialog()
                                    }
                                )
                            )
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            // Without a position, back does nothing.
            null -> {
            }
        }
    }

    /**
     * Decides the result reported to the parent. A changed position reports a highlight only when
     * the copy differs from the original, and removal when it has no id. Otherwise, a differing
     * copy reports its id and a removal flag; an unchanged one sends an empty result.
     */
    private fun navigateWithResult() {
        when {
            positionChanged -> onResult.invoke(
                WriteOffDocumentPositionScreenResult(
                    highlightPositionId = if (currentPosition != originalPosition) currentPosition?.positionId else null,
                    positionHasBeenRemoved = currentPosition?.positionId == null
                )
            )
            // Example: original counted 2 and current 3 report removal false. A current count of 2
            // or less, or a missing count on either side, reports removal true.
            currentPosition != originalPosition -> onResult.invoke(
                WriteOffDocumentPositionScreenResult(
                    highlightPositionId = currentPosition?.positionId,
                    // A missing position or quantity, or a quantity that did not grow, counts as a removal
                    positionHasBeenRemoved = currentPosition?.countedQuantity == null || originalPosition?.countedQuantity == null || currentPosition!!.countedQuantity!! <= originalPosition!!.countedQuantity!!
                )
            )
            else -> onResult.invoke(
                WriteOffDocumentPositionScreenResult()
            )
        }
    }

    /**
     * Deletes one position, passing its id as an Int, and runs action only after success. A
     * failure shows an indefinite snackbar whose retry repeats the same delete with the same
     * action.
     */
    private fun deletePosition(
        positionId: Long,
        action: () -> Unit
    ) {
        launch {
            // The try keeps the delete's outcome as a Result.
            val result: Result<Unit> = try {
                deleteWriteOffDocumentPositionUseCase
                    .invoke(
                        documentId = documentId,
                        positionIds = listOf(positionId.toInt())
                    )
                Result.success(Unit)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // A cancelled coroutine stays cancelled instead of being reported as a failed deletion
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }

            result.onFailure { throwable ->
                updateState {
                    it.copy(
                        positionData = it.positionData.copy(
                            isLoading = false,
                            isError = true,
                        )
                    )
                }
                showSnackbar(
                       snackbarProperties = SnackbarProperties(
                           type = SnackbarProperties.Type.ERROR,
                           description = throwable.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                           buttons = listOf(
                               SnackbarProperties.Button(
                                   text = getStringBlocking(Res.string.features_write_off__try_again),
                                   onClick = {
                                       deletePosition(
                                           positionId = positionId,
                                           action = action,
                                       )
                                       hideSnackbar()
                                   }
                               )
                           ),
                       ),
                       snackbarDuration = SnackbarDuration.Indefinite,
                   )
            }.onSuccess {
                // Flags are cleared before the caller's action runs.
                updateState {
                    it.copy(
                        positionData = it.positionData.copy(
                            isLoading = false,
                            isError = false,
                        )
                    )
                }
                action.invoke()
            }
        }
    }

    /**
     * Exceptions reported to the base component are turned into error data by the error handler
     * and shown as a dialog in a new coroutine.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler.invoke(exception)
            errorData.showErrorDialog()
        }
    }

    /**
     * Error dialog with the given title and message and a single OK button that hides it.
     */
    private fun showErrorMessage(
        message: String,
        title: String? = null,
    ) {
        showDialog(
            dialogConfig = BaseScreenComponent.DialogConfig.Error(
                title = title,
                description = message,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = getStringBlocking(Res.string.features_write_off__ok),
                        onClick = ::hideDialog,
                    )
                ),
            )
        )
    }

    /**
     * Builds fresh positionData from a domain position. The position is mapped to its UI model,
     * the remaining flags are set to false, and isUserQuantityInput is added.
     */
    private fun WriteOffPositionComponent.State.update(position: WriteOffDocumentTypedPosition): WriteOffPositionComponent.State {
        // The UI mapper gets the position as it is at this moment.
        val newPosition = UiWriteOffDocumentTypedPositionMapper(position)
        // isScanAvailable depends on the type. Manual count is never scannable, and ready food
        // always is. Alcohol types need ADD_ALCOHOL_STAMP, and the other marking types need
        // ADD_CIS.
        return copy(
            positionData = WriteOffPositionData(
                position = newPosition,
                isScanAvailable = when (position) {
                    is WriteOffDocumentTypedPosition.ManualCountPosition -> false
                    is WriteOffDocumentTypedPosition.AlcoholPosition -> position.positionAlcoholActions.contains(WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP)
                    is WriteOffDocumentTypedPosition.AlcoholSetPosition -> position.positionAlcoholActions.contains(WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP)
                    is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.ADD_CIS)
                    is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.ADD_CIS)
                    is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> true
                },
                false,
                false,
                false,
                isUserQuantityInput = isUserQuantityInput
            )
        )
    }
}
