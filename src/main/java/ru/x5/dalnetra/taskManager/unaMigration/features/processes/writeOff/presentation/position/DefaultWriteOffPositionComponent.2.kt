/*
 * Runs a write-off position screen: user intents arrive at handleIntent, and a when dispatches
 * each one to its own handler. Four bottom sheets (date entry, quantity edit, manual barcode
 * entry, expiration date) each live in a separate Decompose child slot. Each sheet is opened
 * through its SlotNavigation, and on save or apply it turns the user's input into a new intent
 * posted back to this component, so sheet results go through the same handleIntent path as taps.
 * The quantity sheet reads currentPosition at the moment it is built, so that field has to be set
 * before the sheet is activated. The injected use cases and analytics are resolved from their Lazy
 * holders only when first read.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.DefaultManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddWithoutCisToWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWithoutCisPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.LoadProductPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate.AddExpirationDateComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate.DefaultAddExpirationDateComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.DefaultEditQuantityComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.EditQuantityComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.DefaultEnterDatesComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.EnterDatesComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDates
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.analytics.WriteOffPositionComponentAnalytics

/**
 * The type arguments bind WriteOffPositionComponent's Intent, State, Effect and Route types to the
 * base screen component that owns the intent pipeline used by postIntent.
 */
class DefaultWriteOffPositionComponent(
    componentContext: ComponentContext,
    screenData: WriteOffDocumentPositionScreenData,
    addWithoutCisToWriteOffUseCaseLazy: Lazy<AddWithoutCisToWriteOffUseCase>,
    deleteWithoutCisPositionUseCaseLazy: Lazy<DeleteWithoutCisPositionUseCase>,
    searchItemsWriteOffUseCaseLazy: Lazy<SearchItemsWriteOffUseCase>,
    loadProductPhotoUseCaseLazy: Lazy<LoadProductPhotoUseCase>,
    writeOffPositionComponentAnalyticsLazy: Lazy<WriteOffPositionComponentAnalytics>,
) : DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(
	componentContext,
), WriteOffPositionComponent {

    /**
     * Stays null until assigned; createEditQuantityComponent reads it when the quantity sheet is
     * built, and with null the sheet starts with no quantity and unit ProductUnit.ST.
     */
    internal var currentPosition: WriteOffDocumentTypedPosition? = null

	/**
	 * Plain constructor parameters are not visible inside member functions, so the screen data is
	 * kept here for onStart to hand to initialize.
	 */
	private val screenData = screenData

	/**
	 * Delegating to the Lazy means the use case is obtained only the first time this property is
	 * read, not when the component is constructed.
	 */
	private val addWithoutCisToWriteOffUseCase: AddWithoutCisToWriteOffUseCase by addWithoutCisToWriteOffUseCaseLazy

	private val deleteWithoutCisPositionUseCase: DeleteWithoutCisPositionUseCase by deleteWithoutCisPositionUseCaseLazy

	private val searchItemsWriteOffUseCase: SearchItemsWriteOffUseCase by searchItemsWriteOffUseCaseLazy

	private val loadProductPhotoUseCase: LoadProductPhotoUseCase by loadProductPhotoUseCaseLazy

	/**
	 * Same lazy delegation as the use cases, so analytics is not created unless a handler reads
	 * it.
	 */
	private val writeOffPositionComponentAnalytics: WriteOffPositionComponentAnalytics by writeOffPositionComponentAnalyticsLazy

	/**
	 * Carries an EnterDates value as the slot configuration, which becomes the initial state of
	 * the date sheet.
	 */
	private val bottomSheetEnterDatesNavigation = SlotNavigation<EnterDates>()
	/**
	 * Unit configuration: the quantity sheet takes its data from currentPosition instead of from
	 * the configuration.
	 */
	private val bottomSheetEditQuantityNavigation = SlotNavigation<Unit>()
	/**
	 * The configuration supplies the manual-entry sheet's title and placeholder.
	 */
	private val bottomSheetManualEnterNavigation = SlotNavigation<ManualEnterBottomSheetConfig>()
	private val bottomSheetAddExpirationNavigation = SlotNavigation<Unit>()

	/**
	 * The serializer lets the open sheet and its EnterDates config be saved and restored with
	 * component state; handleBackButton closes the sheet on back before the screen handles it, and
	 * each slot needs its own key.
	 */
	override val bottomSheetEnterDatesSlot: Value<ChildSlot<*, EnterDatesComponent>> =
		childSlot(
			source = bottomSheetEnterDatesNavigation,
			serializer = EnterDates.serializer(),
			handleBackButton = true,
			key = "bottomSheetEnterDatesSlot",
			childFactory = ::createEnterDatesComponent,
		)

	/**
	 * The sheet state starts from the config with the other two fields null; on save the slot is
	 * dismissed first and EnteredDates is posted from the dismiss completion callback, so the
	 * intent is handled after the sheet is gone.
	 */
	private fun createEnterDatesComponent(
		config: EnterDates,
		context: ComponentContext,
	): DefaultEnterDatesComponent =
		DefaultEnterDatesComponent(
			componentContext = context,
			value = EnterDatesComponent.State(config, null, null),
			onSaveClick = { expirationDate, productionDate ->
				bottomSheetEnterDatesNavigation.dismiss {
					postIntent(
						WriteOffPositionComponent.Intent.EnteredDates(
							expirationDate = expirationDate,
							productionDate = productionDate,
						)
					)
				}
			},
			onDismissClick = {
				bottomSheetEnterDatesNavigation.dismiss()
			}
		)

	/**
	 * With a null serializer this slot's configuration is not saved with state, so an open
	 * quantity sheet is not restored after recreation.
	 */
	override val bottomSheetEditQuantitySlot: Value<ChildSlot<*, EditQuantityComponent>> =
		childSlot(
			source = bottomSheetEditQuantityNavigation,
			serializer = null,
			handleBackButton = true,
			key = "bottomSheetEditQuantitySlot",
			childFactory = ::createEditQuantityComponent,
		)

	/**
	 * Example: if currentPosition has countedQuantity 3 and a product unit, the sheet opens with 3
	 * and that unit; if currentPosition is null, it opens with a null quantity and ProductUnit.ST.
	 */
	private fun createEditQuantityComponent(
		config: Unit,
		context: ComponentContext,
	): DefaultEditQuantityComponent =
		DefaultEditQuantityComponent(
			componentContext = context,
			value = EditQuantityComponent.State(
				quantity = currentPosition?.countedQuantity,
				unit = currentPosition?.product?.unit ?: ProductUnit.ST,
				null,
			),
			onSaveClick = { (quantity, expirationDate) ->
				bottomSheetEditQuantityNavigation.dismiss {
					// The saved value is destructured into quantity and expiration date, and both
					// are forwarded unchanged in QuantityEdited once the sheet has been dismissed.
					postIntent(
						WriteOffPositionComponent.Intent.QuantityEdited(
							quantity,
							expirationDate,
						)
					)
				}
			},
			onDismissClick = {
				bottomSheetEditQuantityNavigation.dismiss()
			},
		)

	/**
	 * Unlike the Unit slots, this one serializes its config, so the sheet's title and placeholder
	 * survive state restoration.
	 */
	override val bottomSheetManualEnterSlot: Value<ChildSlot<*, ManualEnterBottomSheetComponent>> =
		childSlot(
			source = bottomSheetManualEnterNavigation,
			serializer = ManualEnterBottomSheetConfig.serializer(),
			handleBackButton = true,
			key = "bottomSheetManualEnterSlot",
			childFactory = ::createManualEnterComponent,
		)

	/**
	 * On apply, the typed text is wrapped as a UiBarcode with format UNKNOWN and the flag set to
	 * true, so it reaches handleIntent as an EnteredBarcode rather than as a scanner result; here
	 * the intent is posted before the dismiss call, not inside its callback.
	 */
	private fun createManualEnterComponent(
		config: ManualEnterBottomSheetConfig,
		childComponentContext: ComponentContext,
	) =
		DefaultManualEnterBottomSheetComponent(
			componentContext = childComponentContext,
			title = config.title,
			placeholder = config.placeholder,
			onDismissClick = {
				bottomSheetManualEnterNavigation.dismiss()
			},
			onApplyClick = {
				postIntent(WriteOffPositionComponent.Intent.EnteredBarcode(UiBarcode(it, UiBarcodeFormat.UNKNOWN, true)))
				bottomSheetManualEnterNavigation.dismiss()
			}
		)

	override val bottomSheetAddExpirationSlot: Value<ChildSlot<*, AddExpirationDateComponent>> =
		childSlot(
			source = bottomSheetAddExpirationNavigation,
			serializer = null,
			handleBackButton = true,
			key = "bottomSheetAddExpirationSlot",
			childFactory = ::createAddExpirationDateComponent,
		)

	/**
	 * The sheet always opens with an empty (null) date, and a saved date comes back as
	 * AddedExpirationDate after the sheet closes.
	 */
	private fun createAddExpirationDateComponent(
		config: Unit,
		context: ComponentContext,
	): DefaultAddExpirationDateComponent =
		DefaultAddExpirationDateComponent(
			componentContext = context,
			value = AddExpirationDateComponent.State(null),
			onSaveClick = { expirationDate ->
				bottomSheetAddExpirationNavigation.dismiss {
					postIntent(
						WriteOffPositionComponent.Intent.AddedExpirationDate(
							expirationDate = expirationDate,
						)
					)
				}
			},
			onDismissClick = {
				bottomSheetAddExpirationNavigation.dismiss()
			},
		)

	/**
	 * Branches without `is` match singleton intents by equality and take no data; `is` branches
	 * carry a payload, which is passed to the handler whole or, for QuantityChange, as just its
	 * quantity.
	 */
	override fun handleIntent(intent: WriteOffPositionComponent.Intent) {
        when (intent) {
            WriteOffPositionComponent.Intent.BackClick -> handleBackClick()
            WriteOffPositionComponent.Intent.MovementsClick -> handleMovementsClick()
            WriteOffPositionComponent.Intent.DeleteClick -> handleDeleteClick()
            is WriteOffPositionComponent.Intent.EnteredDates -> handleEnteredDates(intent)
            is WriteOffPositionComponent.Intent.QuantityChange -> handleQuantityChange(intent.quantity)
            WriteOffPositionComponent.Intent.CorrectionClick -> handleCorrectionClick()
            WriteOffPositionComponent.Intent.SumClick -> handleSumClick()
            WriteOffPositionComponent.Intent.AddClick -> handleAddClick()
            WriteOffPositionComponent.Intent.AddManuallyClick -> handleAddManuallyClick()
            WriteOffPositionComponent.Intent.AlcoholStampsDeleteClick -> handleAlcoholStampsDeleteClick()
            WriteOffPositionComponent.Intent.CancelClick -> handleCancelClick()
            WriteOffPositionComponent.Intent.CisDeleteClick -> handleCisDeleteClick()
            WriteOffPositionComponent.Intent.EditClick -> handleEditClick()
            WriteOffPositionComponent.Intent.PhotoClick -> handlePhotoClick()
            WriteOffPositionComponent.Intent.ReadyClick -> handleReadyClick()
            WriteOffPositionComponent.Intent.SaveClick -> handleSaveClick()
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
	 * Hands the screen data captured at construction to initialize; a caller outside this class
	 * has to invoke it, since nothing shown here does.
	 */
	internal fun onStart() {
		initialize(screenData)
	}

	/**
	 * Scanner results with a null barcode are dropped here; only a non-null barcode reaches
	 * scanResult.
	 */
	private fun handleScanResult(
		intent: WriteOffPositionComponent.Intent.ScannerResult,
	) {
		intent.barcode?.let {
			scanResult(barcode = it)
		}
	}

}
