package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.DefaultManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetConfig
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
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
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.DefaultEditQuantityComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.EditQuantityComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.DefaultEnterDatesComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.EnterDatesComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDates
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.model.WriteOffPositionData

/**
 * Screen component for one write-off position. It starts from an empty WriteOffPositionData and
 * owns four bottom sheets, each with its own SlotNavigation and a distinct slot key.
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
     * Like every dependency here, this is resolved from scope on first access through the inject
     * delegate, not when the component is constructed.
     */
    private val createWriteOffDocumentPositionUseCase: CreateWriteOffDocumentPositionUseCase by scope.inject()

    private val writeOffAddAlcoholSampsToDocumentPositionUseCase: WriteOffAddAlcoholSampsToDocumentPositionUseCase by scope.inject()
    private val deleteWriteOffDocumentPositionUseCase: DeleteWriteOffDocumentPositionUseCase by scope.inject()
    private val updateWriteOffDocumentPositionUseCase: UpdateWriteOffDocumentPositionUseCase by scope.inject()

    private val getWriteOffPositionsUseCase: GetWriteOffPositionsUseCase by scope.inject()

    private val addCisToWriteOffDocumentUseCase: AddCisToWriteOffDocumentUseCase by scope.inject()
    private val checkCisUseCase: CheckCisUseCase by scope.inject()

    private val addWithoutCisToWriteOffUseCase: AddWithoutCisToWriteOffUseCase by scope.inject()
    private val deleteWithoutCisPositionUseCase: DeleteWithoutCisPositionUseCase by scope.inject()
    private val searchItemsWriteOffUseCase: SearchItemsWriteOffUseCase by scope.inject()
    private val loadProductPhotoUseCase: LoadProductPhotoUseCase by scope.inject()

    private val writeOffPositionComponentAnalytics: WriteOffPositionComponentAnalytics by scope.inject()
    // endregion

    // region Other
    private var defaultDefectName = ""

    private var afterEnterDates: (suspend () -> Unit)? = null
    private var isExpirationDateTask = false
    private var isUserQuantityInput = false
    private var originalPosition: WriteOffDocumentTypedPosition? = null
    internal var currentPosition: WriteOffDocumentTypedPosition? = null
    private var documentId: Long = 0
    private var documentReasonCode: String? = null

    var positionChanged: Boolean = false
    // endregion

    // region BottomSheets
    private val bottomSheetEnterDatesNavigation = SlotNavigation<EnterDates>()
    private val bottomSheetEditQuantityNavigation = SlotNavigation<Unit>()
    private val bottomSheetManualEnterNavigation =
        SlotNavigation<ManualEnterBottomSheetConfig>()
    private val bottomSheetAddExpirationNavigation = SlotNavigation<Unit>()

    /**
     * serializer = null means this sheet is not kept across state save and restore. Its config
     * also carries a callback, so it could not be serialized anyway.
     */
    private val bottomSheetEnterDatesSlot = childSlot<EnterDates, EnterDatesComponent>(
        source = bottomSheetEnterDatesNavigation,
        serializer = null,
        key = "BottomSheetEnterDatesSlot",
        handleBackButton = true,
        childFactory = { config, componentContext ->
            DefaultEnterDatesComponent(
                componentContext = componentContext,
                initState = config,
                onDateEntered = { data ->
                    config.callback(data.expirationDate!!, data.productionDate!!)
                    setBottomSheetEnterDatesVisibleState(false)
                },
                onDismiss = { }
            )
        },
    )

    /**
     * The sheet's data is read from state() when the child is created. It is a snapshot taken when
     * the sheet opens and does not follow later state changes while the sheet is shown.
     */
    private val bottomSheetEditQuantitySlot = childSlot<Unit, EditQuantityComponent>(
        source = bottomSheetEditQuantityNavigation,
        serializer = null,
        key = "BottomSheetEditQuantitySlot",
        handleBackButton = true,
        childFactory = { config, componentContext ->

            DefaultEditQuantityComponent(
                componentContext = componentContext,
                screenData = state().writeOffPositionData.getEditQuantityBottomSheetData(),
                onResult = { result ->
                    setBottomSheetEditQuantityVisibleState(false)
                },
                onRoute = { }
            )
        },
    )


    /**
     * This is the only sheet with a config serializer, so it is the only one that can be restored
     * after state save and restore.
     */
    private val bottomSheetManualEnterSlot = childSlot<ManualEnterBottomSheetConfig, ManualEnterBottomSheetComponent>(
        source = bottomSheetManualEnterNavigation,
        serializer = ManualEnterBottomSheetConfig.serializer(),
        key = "BottomSheetManualEnterSlot",
        handleBackButton = true,
        childFactory = { config: ManualEnterBottomSheetConfig, componentContext: ComponentContext ->

            DefaultManualEnterBottomSheetComponent(
                componentContext = componentContext,
                config = config,
                onResult = { result ->
                    setBottomSheetManualEnterVisibleState(false)
                },
                onRoute = { }
            )
        }

    )

    // region Кнопка доп. срока годности
    private val bottomSheetAddExpirationSlot = childSlot<Unit, AddExpirationDateComponent>(
        source = bottomSheetAddExpirationNavigation,
        serializer = null,
        key = "BottomSheetAddExpirationSlot",
        handleBackButton = true,
        childFactory = { config, componentContext ->

            DefaultAddExpirationDateComponent(
                componentContext = componentContext,
                screenData = state().writeOffPositionData.getAddExpirationDateBottomSheetData(),
                onResult = { result ->
                    setBottomSheetAddExpirationVisibleState(false)

                    if (result != ExpirationDateTaskMainResult.Cancel) {
                        // The sheet is hidden first. Then any result other than Cancel ends the
                        // whole position screen, reporting Cancel to the parent.
                        onResult(WriteOffDocumentPositionScreenResult.Cancel)
                    }
                },
                onRoute = { }
            )
        },
    )
    // endregion
    // endregion

    // region decompose
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext(key = "scanHardware"))
    // endregion

    // region Lifecycle
    init {
        // Set up in init, so analytics is attached before this component's lifecycle moves past
        // creation.
        setupLifecycleAnalyticEvents(writeOffPositionComponentAnalytics)

        // The sheet slots all use handleBackButton = true, so an open sheet closes itself on back.
        // This handler covers the screen itself.
        registerBackHandler { onBackClicked() }
        // isOneTime = true runs the block only on the first start, not again after the screen
        // returns from the background.
        lifecycle.doOnStart(isOneTime = true) {
        }

        // The inner block starts each time the lifecycle reaches RESUMED and is cancelled when it
        // drops below RESUMED.
        launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
            }
        }
    }
    // endregion
}
