/*
 * Drives the planogram details screen for one planogram id as an MVI component: intents go through
 * handleIntent, and state changes are written with updateState. On first start it subscribes to
 * the planogram's details and then requests a load; every non-null emission from the subscription
 * replaces the cached details, rebuilds the segment and shelf map, refreshes the header and resets
 * the selection to the first segment and shelf. The shared mutable fields planogramDetails,
 * segmentsMap and selectedSegmentPartition link that subscription to the segment, shelf, info and
 * print handlers, which read them later. Attachment opening, photo viewing, printing and back are
 * sent out as routes, while planogram info is shown in a child bottom-sheet slot owned by this
 * component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component.PlanogramDetailsComponent.Route

import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_attachment_print_message
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__errors_retry
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__errors_unknown_error
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__ok

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.launch
import kotlinx.datetime.format

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.features.products.presentation.utils.getStockString
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.string.names.generateLastNameWithInitials
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model.PlanogramPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.useCase.FetchPlanogramsDetailsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.useCase.SubscribeOnPlanogramDetailsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.component.DefaultPlanogramInfoBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.component.PlanogramInfoBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.model.UiPlanogramInfoBottomSheetParams
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model.UiPlanogramHeaderData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model.UiPlanogramItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model.UiPlanogramPositionInfoBottomSheetParams
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model.UiPlanogramSegmentMap
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model.UiPlanogramSegmentPartition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model.UiSegmentsMap

class DefaultPlanogramDetailsComponent(
    componentContext: ComponentContext,
    private val id: String,
    onRoute: (PlanogramDetailsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<PlanogramDetailsComponent.Intent, PlanogramDetailsComponent.State, PlanogramDetailsComponent.Effect, PlanogramDetailsComponent.Route>(
    componentContext = componentContext,
    initialState = PlanogramDetailsComponent.State(),
    onRoute = onRoute,
), PlanogramDetailsComponent, CoroutineScopeComponent {

    /**
     * Injected lazily, but it is read right away by the init block below, so it resolves during
     * construction.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    /**
     * Declared before the other properties, so lifecycle telemetry is hooked up before the use
     * cases and the start callback are set up.
     */
    init {
        observeScreenLifecycle(
            recorder = screenTelemetry,
            componentContext = componentContext,
            screenClass = this::class,
        )
    }

    /**
     * The tag is the runtime class's simple name, so log lines from this screen can be told apart
     * from other screens.
     */
    private val logger = Logger.withTag(this::class.simpleName.toString())

    private val getAttachmentUseCase: GetAttachmentUseCase by inject()
    private val fetchPlanogramsDetailsUseCase: FetchPlanogramsDetailsUseCase by inject()
    private val subscribeOnPlanogramDetailsUseCase: SubscribeOnPlanogramDetailsUseCase by inject()

    // Планограмма
    internal var planogramDetails: PlanogramDetails? = null

    // Мапа с сегментами и полками
    internal var segmentsMap = UiSegmentsMap()

    // Выбранная сегмент с полкой
    private var selectedSegmentPartition: UiPlanogramSegmentPartition? = null

    // Информация о планограмме
    private val bottomSheetNavigation = SlotNavigation<UiPlanogramInfoBottomSheetParams>()

    init {
        // With isOneTime set to true, onStart runs only on the first start; returning from another
        // screen does not subscribe or fetch again.
        lifecycle.doOnStart(isOneTime = true) {
            onStart()
        }
    }

    /**
     * Each intent goes to exactly one handler. Most are synchronous; the attachment, print-result
     * and start paths launch coroutines in this component's scope.
     */
    override fun handleIntent(intent: PlanogramDetailsComponent.Intent) {
        when (intent) {
            is PlanogramDetailsComponent.Intent.BackClick -> handleBackClick()
            is PlanogramDetailsComponent.Intent.PositionInfoClick -> handlePositionClickEvent(intent.id)
            is PlanogramDetailsComponent.Intent.SegmentSelect -> handleSegmentSelect(intent.segmentIndex)
            is PlanogramDetailsComponent.Intent.ShelfSelect -> handleShelfSelect(intent.shelfIndex)
            is PlanogramDetailsComponent.Intent.PlanogramInfoItemClick -> handleInfoItemClickEvent()
            is PlanogramDetailsComponent.Intent.AttachmentClick -> handleAttachmentClickEvent(intent.attachmentId)
            is PlanogramDetailsComponent.Intent.PhotosClick -> handlePhotosClick(intent.photos)
            is PlanogramDetailsComponent.Intent.PrintAttachmentClick -> onPrintAttachmentClick(intent)
            is PlanogramDetailsComponent.Intent.AttachmentPrintResult -> onAttachmentPrintResult(intent)
        }
    }

    /**
     * At most one info sheet is shown at a time. The slot is saved with the params serializer
     * under a key made from the sheet component's class name, and handleBackButton lets system
     * back close the sheet.
     */
    override val planogramInfoBottomSheet: Value<ChildSlot<*, PlanogramDetailsComponent.Child>> = childSlot(
        source = bottomSheetNavigation,
        serializer = UiPlanogramInfoBottomSheetParams.serializer(),
        handleBackButton = true,
        key = PlanogramInfoBottomSheetComponent::class.simpleName.toString(),
    ) { config, componentContext ->
        DefaultPlanogramInfoBottomSheetComponent(
            componentContext = componentContext,
            data = config,
        ) { route ->
            when (route) {
                // The only route the sheet emits just dismisses the slot, so closing it never
                // leaves this screen.
                PlanogramInfoBottomSheetComponent.Route.Back -> bottomSheetNavigation.dismiss()
            }
        }.let { PlanogramDetailsComponent.Child.PlanogramInfoChild(it) }
    }

    // --------------------------- Intents ---------------------------

    // Вызывается при первом старте компонента
    internal fun onStart() {
        // The subscription is started before the fetch. The fetch result is discarded, so screen
        // state is filled only from what the subscription emits.
        subscribeOnPlanogramDetails(id)
        fetchPlanogramDetails(id)
    }

    // Обработчик нажатия на вложение
    private fun handleAttachmentClickEvent(attachmentId: Int) {
        // Loading is switched on before the lookup and off after the try/catch, so it clears on
        // both success and failure.
        launch {
            updateLoading(true)
            try {
                val attachment = getAttachmentUseCase.invoke(attachmentId)

                // The attachment's path and filename are handed to the PDF viewer route as-is;
                // this handler does not look at the file type.
                route(
                    Route.PdfViewer(
                        uri = attachment.path,
                        title = attachment.filename
                    )
                )
            } catch (e: Throwable) {
                // On failure the exception message, if any, becomes the snackbar text, with the
                // generic unknown-error string as a fallback and as the title. Its single OK
                // action does nothing but dismiss.
                logger.e("getOrDownloadUseCase", e)

                postMessage(
                    SnackbarMessage(
                        message = e.message ?: getString(Res.string.features_processes_planogram__errors_unknown_error),
                        title = getString(Res.string.features_processes_planogram__errors_unknown_error),
                        actions = AuraMessageVisualsActions(
                            actions = listOf(
                                getString(Res.string.features_processes_planogram__ok) to {}
                            )
                        ),
                        type = AuraMessageType.Error,
                    )
                )
            }
            // This runs only after the try/catch finishes, so the spinner stays on for the whole
            // lookup, including any download the use case does.
            updateLoading(false)
        }
    }

    // Обработчик нажатия на просмотр фото
    private fun handlePhotosClick(photos: List<String>) {
        // The URL list from the intent is passed through unchanged; the header's photos are built
        // from segment attachment URLs in update.
        route(Route.PhotosViewer(photos))
    }

    // Обработчик нажатия назад
    private fun handleBackClick() = route(Route.Back)

    // Обработчик выбранного сегмента из DropDown списка
    private fun handleSegmentSelect(segmentIndex: Int) {
        // Choosing the segment already shown does nothing, which keeps the current shelf. Any
        // other segment goes to updateSegmentPartition with the default shelf index 0, so its
        // first shelf is shown.
        if(selectedSegmentPartition != null && segmentIndex == selectedSegmentPartition!!.index){
            return
        }

        updateSegmentPartition(segmentIndex)
    }

    // Обработчик выбранной полки из DropDown списка
    private fun handleShelfSelect(shelfIndex: Int) {
        // Shelf changes are ignored until a partition has been selected, and re-selecting the
        // current shelf is a no-op. Otherwise the current segment index is kept and only the shelf
        // changes.
        if(selectedSegmentPartition != null && shelfIndex != selectedSegmentPartition!!.shelfIndex){
            val selectedSegment = selectedSegmentPartition ?: return
            updateSegmentPartition(selectedSegment.index, shelfIndex)
        }
    }

    // Информация о планограмме
    private fun handleInfoItemClickEvent() {
        // Before the first non-null emission from the subscription there are no details, and the
        // click is ignored.
        val details = planogramDetails ?: return

        // Activating the slot with new params replaces any sheet already open. Both dates keep
        // only the date part of the timestamp and are formatted day-month-year; a null timestamp
        // stays null.
        bottomSheetNavigation.activate(
            UiPlanogramInfoBottomSheetParams(
                name = details.name,
                updatedAt = details
                    .taskUpdatedAt
                    ?.date
                    ?.format(LocalDateTimeFormat.dd_MM_yyyy),
                completedAt = details
                    .taskCompletedAt
                    ?.date
                    ?.format(LocalDateTimeFormat.dd_MM_yyyy),
                pluInCount = details.changes.pluInCount,
                pluOutCount = details.changes.pluOutCount,
                facingInCount = details.changes.facingInCount,
                facingOutCount = details.changes.facingOutCount,
                pluMovedCount = details.changes.pluMovedCount,
                facingMovedCount = details.changes.facingMovedCount,
                pluFaceChangedCount = details.changes.pluFaceChangedCount,
                facingFaceChangedCount = details.changes.facingFaceChangedCount
            )
        )
    }

    // Информация о позиции
    private fun handlePositionClickEvent(id: String) {
        // Position clicks only work on the shelf currently selected; with nothing selected they
        // are ignored.
        val segmentPartition = selectedSegmentPartition ?: return

        // first throws NoSuchElementException if no position on the selected shelf has this id.
        val position = segmentPartition
            .positions
            .first { it.id == id }

        UiPlanogramPositionInfoBottomSheetParams(
            name = position.item?.name ?: "—",
            merchGroupCodeBefore = position.changes.merchGroupCodeBefore,
            merchGroupCodeAfter = position.changes.merchGroupCodeAfter,
            segmentNumberBefore = position.changes.segmentNumberBefore,
            segmentNumberAfter = position.changes.segmentNumberAfter,
            shelfNumberBefore = position.changes.shelfNumberBefore,
            shelfNumberAfter = position.changes.shelfNumberAfter,
            positionNumberBefore = position.changes.positionNumberBefore,
            positionNumberAfter = position.changes.positionNumberAfter,
            faceCountBefore = position.changes.faceCountBefore,
            faceCountAfter = position.changes.faceCountAfter,
            displayStyleBefore = position.changes.displayStyleBefore,
            displayStyleAfter = position.changes.displayStyleAfter,
        )
    }

    // Получить информацио о планограмме
    private fun fetchPlanogramDetails(id: String) {
        // Same loading and error handling as the attachment click, but the snackbar action retries
        // the fetch for the same id.
        launch {
            updateLoading(true)
            try {
                fetchPlanogramsDetailsUseCase.invoke(id)
            } catch (e: Throwable) {
                logger.e("fetchPlanogramsDetailsUseCase", e)

                postMessage(
                    SnackbarMessage(
                        message = e.message ?: getString(Res.string.features_processes_planogram__errors_unknown_error),
                        title = getString(Res.string.features_processes_planogram__errors_unknown_error),
                        actions = AuraMessageVisualsActions(
                            actions = listOf(
                                getString(Res.string.features_processes_planogram__errors_retry) to {
                                    // The retry calls this method again, so each attempt starts a
                                    // new coroutine with its own loading cycle and, on failure,
                                    // posts a new snackbar.
                                    fetchPlanogramDetails(id)
                                }
                            )
                        ),
                        type = AuraMessageType.Error,
                    )
                )
            }
            // Loading is cleared here once the request ends. Any new details still arrive only
            // through the collector started in subscribeOnPlanogramDetails.
            updateLoading(false)
        }
    }

    // Обновление информации о планограмме
    private fun subscribeOnPlanogramDetails(id: String) {
        // The collector runs for as long as the component's scope lives, so later changes to the
        // same planogram rebuild the screen without a new fetch.
        launch {
            subscribeOnPlanogramDetailsUseCase
                .invoke(id)
                .collect { details ->
                    // Пересборка сегментов и полок при каждом изменении планограммы
                    if (details != null) {
                        // Caching the details here is what lets the info, print and segment
                        // handlers work later; null emissions leave the previous data in place.
                        planogramDetails = details
                        // The map must be rebuilt before updateSegmentPartition below reads it.
                        // Otherwise the selection would point into the old planogram's segments.
                        segmentsMap = createSegmentsMap(details)
                        update(details)
                        // Each emission resets the user's choice to the first segment and its
                        // first shelf, so a data update drops the previous selection.
                        updateSegmentPartition(0)
                    }
                }
        }
    }

    private fun onAttachmentPrintResult(event: PlanogramDetailsComponent.Intent.AttachmentPrintResult) {
        // A coroutine is launched because getString for the formatted message is a suspend call.
        launch {
            postMessage(
                message = SnackbarMessage(
                    getAttachmentPrintedMessage(
                        event.fileName,
                        event.printerName
                    )
                )
            )
        }
    }

    private fun onPrintAttachmentClick(event: PlanogramDetailsComponent.Intent.PrintAttachmentClick) {
        // If details are not loaded yet, or no attachment has the given id, nothing happens and no
        // route is sent.
        planogramDetails?.attachments?.firstOrNull { it.id == event.attachmentId }?.let {
            // The attachment type is derived from its MIME type string, the same way update does
            // it for the header attachments.
            val params = UiPrintAttachmentScreenParameters(
                attachmentId = it.id,
                fileName = it.name,
                path = it.path,
                url = it.url,
                mimeType = it.type,
                type = AttachmentType.defineByMimeType(it.type),
            )

            // The attachment id is passed both as its own argument and inside the params.
            route(
                PlanogramDetailsComponent.Route.PrintAttachment(it.id, params)
            )
        }
    }

    // --------------------------- Methods ---------------------------

    // Обновление сегмента и полки
    internal fun updateSegmentPartition(segmentIndex: Int, shelfIndex: Int = 0) {
        // The result replaces the current selection even when it is null; in that case the list
        // and dropdown state keep their previous values, because only a non-null partition is
        // pushed to the state.
        selectedSegmentPartition = segmentsMap
            .get(segmentIndex, shelfIndex)

        selectedSegmentPartition?.let {
            updateItems(it)
        }
    }

    /**
     * The message resource is filled with two arguments, file name first and printer name second,
     * in the order the resource's placeholders expect.
     */
    private suspend fun getAttachmentPrintedMessage(
        fileName: String,
        printerName: String
    ) = getString(
        resource = Res.string.features_processes_planogram__details_attachment_print_message,
        fileName,
        printerName
    )

    // Создание мапы из сегментов, полок и позиций
    internal fun createSegmentsMap(details: PlanogramDetails): UiSegmentsMap {
        // One map entry is made per segment, in the order of details.segments, so segment indexes
        // match the segment dropdown options.
        val segmentsPartitions = details.segments.map { segment ->
            val shelfNumberToPositionMap = segment
                .positions
                .groupBy { it.shelfNumber }
            // groupBy and distinct both keep the order in which shelf numbers first appear, so the
            // shelf number list and the position groups line up by index. For shelves 2, 1, 2 on
            // positions p1, p2, p3, shelfNumbers is [2, 1] and positions is [[p1, p3], [p2]].
            val shelfNumbers = segment
                .positions
                .map { it.shelfNumber }
                .distinct()
            // This relies on groupBy returning a map that keeps insertion order; a map without
            // that order would pair shelves with the wrong position groups.
            val positions = shelfNumberToPositionMap.values.toList()
            UiPlanogramSegmentMap(
                shelfNumbers = shelfNumbers,
                positions = positions,
            )
        }
        // The selected partition is looked up from this wrapper by segment and shelf index in
        // updateSegmentPartition.
        return UiSegmentsMap(segmentsPartitions)
    }

    // Создание Dropdown списка с полками
    private fun createShelfDropdownOptions(selectedSegment: UiPlanogramSegmentPartition): List<Int> {
        // The options are the selected segment's own shelf numbers in order of first appearance,
        // converted to Int. The selected shelf is an index into this list, not a shelf number.
        return selectedSegment.shelfNumbers.map { shelfNumber ->
            shelfNumber.toInt()
        }
    }

    // Создаение Dropdown списка с сегментами
    private fun createSegmentDropdownOptions(details: PlanogramDetails): List<Int> {
        // Segment options list segment numbers, while selection works by index into this same
        // list.
        return details.segments.map { it.number }
    }

    // Обновление информации о планограмме
    internal fun update(details: PlanogramDetails) {
        // Only the header, title and segment options change here. The item list and the selected
        // indexes are set separately by updateItems.
        updateState { prevState ->
            val name = details.name
            // The planogram id is shown as the planogram number, not the screen's own id argument.
            val id = details.planogramId.toString()
            val assigneeName = generateLastNameWithInitials(
                firstName = details.assignee.fistName,
                lastName = details.assignee.lastName,
                middleName = details.assignee.middleName,
            )
            // A planogram counts as completed only when it has a completion timestamp; the update
            // timestamp plays no part.
            val isCompleted = details.taskCompletedAt != null

            // Header attachment items pass empty strings in the two middle slots; path and url are
            // read only when printing, from the cached details.
            val attachments = details.attachments.map {
                UiAttachmentItemData(
                    it.id,
                    it.name,
                    "",
                    "",
                    it.type,
                    AttachmentType.defineByMimeType(it.type)
                )
            }

            // Photos are the URLs of all segment-level attachments flattened in segment order;
            // planogram-level attachments are not included.
            val attachmentUrls = details.segments.flatMap { segment ->
                segment.attachments.map { it.url }
            }

            // The segment dropdown is rebuilt on each emission, so it follows segments added or
            // removed in new details.
            prevState.copy(
                planogramNumber = id,
                planogramName = name,
                headerData = UiPlanogramHeaderData(
                    isCompleted = isCompleted,
                    assignee = assigneeName,
                    attachments = attachments,
                    photos = attachmentUrls,
                ),
                segmentDropdownOptions = createSegmentDropdownOptions(details),
            )
        }
    }

    // Создание списка позиций и вывод сегментов для выбранной полки
    private fun updateItems(segment: UiPlanogramSegmentPartition) {
        // The item list, both selected indexes and the shelf options are written in one state
        // update, so the dropdowns and the list cannot show different shelves.
        updateState { prevState ->
            prevState.copy(
                items = mapToItems(segment.positions),
                selectedSegmentIndex = segment.index,
                selectedShelfIndex = segment.shelfIndex,
                shelfDropdownOptions = createShelfDropdownOptions(segment),
            )
        }
    }

    // Преобразование данных из домена в UI модель
    private fun mapToItems(items: List<PlanogramPosition>): List<UiPlanogramItem> {
        // Positions without a product item are left out of the list, so the number of items can be
        // smaller than the number of positions on the shelf.
        return items.mapNotNull { position ->
            val item = position.item ?: return@mapNotNull null
            UiPlanogramItem(
                id = position.id,
                name = item.name,
                merchGroupName = item.merchGroupName,
                plu = item.plu,
                imagePath = item.imagePath,
                inStock = getStockString(position.stock, item.unit),
                positionNumber = position.number,
                faceWidth = position.faceWidth,
                itemCount = position.itemCount,
            )
        }
    }

    // Обновление статуса загрузки
    private fun updateLoading(isLoading: Boolean) {
        // This is a single flag, not a counter, so when a fetch and an attachment load overlap,
        // the first one to finish clears the spinner for both.
        updateState { prevState -> prevState.copy(isLoading = isLoading) }
    }
}
