package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.DeleteWriteOffDocumentPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.DeleteWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetProductMarkingInfoUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffDocumentPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.ReleaseWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.UpdateWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.analytics.WriteOffDocumentAnalytics
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.name.DefaultDocumentNameComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.sort.DefaultSortPositionsComponent

/**
 * Detail screen for one write-off document. It drives the sort and rename bottom sheets and the
 * hardware scanner, and reloads the document every time it starts.
 */
class DefaultWriteOffDetailComponent(
    componentContext: ComponentContext,
    private val documentId: Long,
    private val typeCode: String?,
    onRoute: (WriteOffDetailComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<WriteOffDetailComponent.Intent, WriteOffDetailComponent.State, WriteOffDetailComponent.Effect, WriteOffDetailComponent.Route>(
    componentContext = componentContext,
    initialState = WriteOffDetailComponent.State(),
    onRoute = onRoute,
), WriteOffDetailComponent {

    private val bottomSheetNavigation = SlotNavigation<Config>()
    /**
     * With handleBackButton, a back press closes an open sheet before it can leave the screen.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, WriteOffDetailComponent.Child>> = childSlot(
        source = bottomSheetNavigation,
        key = WriteOffDetailComponent::class.simpleName.toString(),
        serializer = Config.serializer(),
        handleBackButton = true
    ) { bottomSheetConfig, componentContext ->
        bottomSheetChild(bottomSheetConfig, componentContext)
    }


    /**
     * The child context key must stay unique among this component's children.
     */
    override val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    private fun bottomSheetChild(
        bottomSheetConfig: Config,
        componentContext: ComponentContext
    ): WriteOffDetailComponent.Child =
        when (bottomSheetConfig) {
            is Config.Sort -> {
                // The current sort is read once, when the sheet is created. State changes while
                // the sheet is open do not reach it.
                WriteOffDetailComponent.Child.SortChild(
                    DefaultSortPositionsComponent(
                        componentContext = componentContext,
                        sortType = state.value.sort,
                        onClose = { bottomSheetNavigation.dismiss() },
                        result = { sortResult ->
                            bottomSheetNavigation.apply {
                                // A transformer that returns null clears the slot. The sort result
                                // is handled in onComplete, so it is applied only after the sheet
                                // has been dismissed.
                                navigate(
                                    transformer = {
                                        null
                                    },
                                    onComplete = { _, _ -> handleSortResult(sortResult) }
                                )
                            }
                        }
                    ),
                )
            }

            is Config.Rename -> {
                WriteOffDetailComponent.Child.NameChild(
                    DefaultDocumentNameComponent(
                        componentContext = componentContext,
                        documentName = bottomSheetConfig.name,
                        onClose = {
                            bottomSheetNavigation.dismiss()
                        },
                        result = { documentName ->
                            bottomSheetNavigation.apply {
                                // Same order as for sorting: the sheet closes first, then the new
                                // name is handled.
                                navigate(
                                    transformer = {
                                        null
                                    },
                                    onComplete = { _, _ -> handleDocumentNameResult(documentName) }
                                )
                            }
                        }
                    )
                )
            }
        }

    /**
     * This holds an empty document until the first load fills it.
     */
    private var document = WriteOffDocument()
    private var writeOffType: WriteOffType? = null

    private val getDocumentUseCase: GetWriteOffDocumentUseCase by inject()
    private val getPositionsUseCase: GetWriteOffDocumentPositionsUseCase by inject()
    private val searchItemsWriteOffUseCase: SearchItemsWriteOffUseCase by inject()
    private val updateWriteOffDocumentUseCase: UpdateWriteOffUseCase by inject()
    /**
     * Analytics is resolved from the component's own scope, unlike the other dependencies.
     */
    private val analytics: WriteOffDocumentAnalytics by scope.inject()
    private val deleteDocumentUseCase: DeleteWriteOffDocumentUseCase by inject()
    private val releaseDocumentUseCase: ReleaseWriteOffDocumentUseCase by inject()
    private val deletePositionsUseCase: DeleteWriteOffDocumentPositionsUseCase by inject()
    private val getProductMarkingInfoUseCase: GetProductMarkingInfoUseCase by inject()
    private val userInfoFlowStorage: UserInfoFlowStorage by inject()
    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject()


    private var scannedBarcode: UiBarcode? = null

    private var hasDocumentDeletionFailed = false

    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    init {
        setupLifecycleAnalyticEvents(this, analytics)
        // With isOneTime set, observation is registered on the first start only. repeatOnLifecycle
        // then cancels and restarts it as the lifecycle leaves and re-enters the active state, so
        // no duplicate collectors pile up.
        lifecycle.doOnStart(isOneTime = true) { onInit() }
        // This runs on every start, so coming back to the screen reloads the document and its
        // positions.
        lifecycle.doOnStart { onStart() }
    }

    private fun onInit() {
        launch {
            repeatOnLifecycle {
                observeDocumentState()
            }
        }
    }

    private fun onStart() {
        loadWriteOffDocumentAndPositions(false)
    }

    private var scanBarcodeJob: Job? = null
}
