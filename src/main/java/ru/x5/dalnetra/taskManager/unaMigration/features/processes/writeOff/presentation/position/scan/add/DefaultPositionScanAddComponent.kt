package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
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
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.DefaultEnterDatesComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.EnterDatesComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDates
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.WriteOffPositionScanAddResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData

internal class DefaultPositionScanAddComponent(
    componentContext: ComponentContext,
    private val screenData: WriteOffPositionScanData,
    onRoute: (PositionScanAddComponent.Route) -> Unit,
    private val onResult: (WriteOffPositionScanAddResult) -> Unit
) : DefaultBaseScreenComponent<PositionScanAddComponent.Intent, PositionScanAddComponent.State, PositionScanAddComponent.Effect, PositionScanAddComponent.Route>(
    componentContext = componentContext,
    initialState = PositionScanAddComponent.State(),
    onRoute = onRoute
), PositionScanAddComponent {

    private val logger = Logger.withTag("DefaultPositionScanAddComponent")

    /**
     * Koin's inject is lazy, so each use case is resolved on its first access rather than at
     * construction.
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
     * The EnterDates value used to open this sheet becomes the child's initial state; the
     * add-expiration sheet takes no input, so its configuration is Unit.
     */
    private val bottomSheetEnterDatesNavigation = SlotNavigation<EnterDates>()
    private val bottomSheetAddExpirationNavigation = SlotNavigation<Unit>()

    private var afterEnterDates: (suspend () -> Unit)? = null

    private var originalPosition: WriteOffDocumentTypedPosition? = null
    private var currentPosition: WriteOffDocumentTypedPosition? = null
    private var documentReasonCode: String? = null
    private var scannedBarcode: UiBarcode? = null

    /**
     * With a null serializer the slot configuration is not saved, so an open sheet is not restored
     * after the state is recreated. Each slot key must differ from the other slot's key.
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
                        // The date is applied inside the dismiss callback, so it runs only after
                        // the sheet has closed; the production date from this sheet is not passed
                        // on.
                        applyExpirationDate(expirationDate)
                    }
                },
                onDismiss = {
                    bottomSheetEnterDatesNavigation.dismiss()
                }
            )
        }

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
                        // As with the other sheet, the date is applied only after this sheet is
                        // dismissed.
                        applyExpirationDate(expirationDate)
                    }
                },
                onDismiss = {
                    bottomSheetAddExpirationNavigation.dismiss()
                }
            )
        }

    /**
     * The child context key must stay unique among this component's children.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext("scanHardware")
    )

    init {
        launch {
            // observeState runs only while the lifecycle is at least started; it is cancelled on
            // stop and started again on the next start.
            repeatOnLifecycle {
                observeState()
            }
        }
        // With isOneTime the scanner is started only on the first start; later restarts do not
        // call start again.
        doOnStart(isOneTime = true) {
            scanHardwareComponent.start()
        }
    }

}
