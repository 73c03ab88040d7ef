/*
 * Drives the planogram details screen by turning UI events into state updates, route events, and
 * snackbar or permission messages. Details arrive through an interactor subscription. Each
 * emission is cached and split into a SegmentsMap of segments and shelves. It is then pushed to
 * the state manager for the header, and the first segment and shelf are selected. Segment and
 * shelf choices resolve a PlanogramSegmentPartition from the map, and that partition feeds both
 * the item list and the position info sheet. Network work goes through launchWithError, with a
 * loading flag and a retry action on failure.
 */
package ru.x5.mrm.planogramList.details

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.launch
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.planogramList.details.bottomsheet.PlanogramInfoBottomSheetData
import ru.x5.mrm.planogramList.details.bottomsheet.PlanogramPositionInfoBottomSheetData
import ru.x5.mrm.planogramList.details.domain.PlanogramDetailsInteractor
import ru.x5.mrm.planogramList.details.domain.model.PlanogramDetails
import ru.x5.mrm.planogramList.details.model.PlanogramDetailsRouteEvent
import ru.x5.mrm.planogramList.details.model.PlanogramDetailsUIEvent
import ru.x5.mrm.planogramList.details.model.PlanogramDetailsUIState
import ru.x5.mrm.planogramList.details.model.PlanogramSegment
import ru.x5.mrm.planogramList.details.model.PlanogramSegmentPartition
import ru.x5.mrm.planogramList.details.model.SegmentsMap

private const val FIRST_SELECTED_SEGMENT_INDEX = 0

class PlanogramDetailsViewModel :
    BaseScreenViewModel<
            PlanogramDetailsUIEvent,
            PlanogramDetailsUIState,
            PlanogramDetailsRouteEvent,
            PlanogramDetailsStateManager>(
        I18N_S_PLANOGRAM_DETAIL
    ) {

    /**
     * Null until the first details emission, and also when the map has no partition for a request;
     * shelf selection and position clicks do nothing while it is null.
     */
    private var selectedSegmentPartition: PlanogramSegmentPartition? = null
    private val interactor: PlanogramDetailsInteractor by scope.inject()

    /**
     * Rebuilt from each details emission; all segment and shelf index lookups go through it.
     */
    @VisibleForTesting
    var segmentsMap: SegmentsMap = SegmentsMap()

    /**
     * Holds the latest emitted details; info and print clicks are ignored while it is null.
     */
    @VisibleForTesting
    var planogramDetails: PlanogramDetails? = null

    /**
     * The state manager comes from the same scope as the interactor.
     */
    override fun initStateManager(): PlanogramDetailsStateManager = scope.get()

    /**
     * Back, permission-denied and photo clicks only post route events; the remaining events go
     * through the handlers below.
     */
    override fun handleUIEvent(event: PlanogramDetailsUIEvent) =
        when (event) {
            is PlanogramDetailsUIEvent.BackClick -> postRouteEvent(PlanogramDetailsRouteEvent.Back)
            is PlanogramDetailsUIEvent.Init -> handleInitEvent(id = event.id)
            is PlanogramDetailsUIEvent.PositionInfoClick -> handlePositionClickEvent(id = event.id)
            is PlanogramDetailsUIEvent.SegmentSelect -> handleSegmentSelect(event.segmentIndex)
            is PlanogramDetailsUIEvent.ShelfSelect -> handleShelfSelect(event.shelfIndex)
            is PlanogramDetailsUIEvent.PlanogramInfoItemClick -> handleInfoItemClickEvent()
            is PlanogramDetailsUIEvent.AttachmentClick -> handleAttachmentClickEvent(event.attachmentId)
            is PlanogramDetailsUIEvent.PermissionDenied -> postRouteEvent(PlanogramDetailsRouteEvent.SystemAppSettings)
            is PlanogramDetailsUIEvent.PhotosClick -> postRouteEvent(
                PlanogramDetailsRouteEvent.OpenGallery(
                    event.photos
                )
            )
            is PlanogramDetailsUIEvent.ShowPermissionDialog -> onShowPermissionDialog(event)
            is PlanogramDetailsUIEvent.PrintAttachmentClick -> onPrintAttachmentClick(event)
            is PlanogramDetailsUIEvent.AttachmentPrintResult -> onAttachmentPrintResult(event)
        }

    /**
     * Reselecting the current segment is skipped. A new segment starts at shelf index 0 through
     * the default argument.
     */
    private fun handleSegmentSelect(segmentIndex: Int) {
        if (selectedSegmentPartition?.let { segmentIndex == it.index } == true) return
        updateSegmentPartition(segmentIndex)
    }

    /**
     * The state manager formats the snackbar text from the file and printer names.
     */
    private fun onAttachmentPrintResult(event: PlanogramDetailsUIEvent.AttachmentPrintResult) {
        postUiMessage(
            UiMessage.SnackBar(
                message = stateManager.getAttachmentPrintedMessage(event.fileName, event.printerName)
            )
        )
    }

    private fun onPrintAttachmentClick(event: PlanogramDetailsUIEvent.PrintAttachmentClick) {
        // Looks the attachment up in the cached details; an unknown id or missing details posts
        // nothing.
        planogramDetails?.attachments?.firstOrNull { it.id == event.attachmentId }
            ?.let {
                postRouteEvent(
                    PlanogramDetailsRouteEvent.PrintAttachment(
                        UiAttachmentItemData(
                            attachmentId = it.id,
                            mimeType = it.type,
                            path = it.path,
                            fileName = it.name,
                            url = it.url,
                            type = AttachmentType.defineByMimeType(it.type)
                        )
                    )
                )
            }
    }

    /**
     * The dialog's settings callback sends the same route event as PermissionDenied.
     */
    private fun onShowPermissionDialog(event: PlanogramDetailsUIEvent.ShowPermissionDialog) {
        postUiMessage(
            UiMessage.PermissionDialog(
                permissions = event.permissions,
                settingsCallback = {
                    postRouteEvent(PlanogramDetailsRouteEvent.SystemAppSettings)
                }
            )
        )
    }

    private fun handleShelfSelect(shelfIndex: Int) {
        // Keeps the current segment and changes only the shelf, skipping a repeat of the selected
        // shelf.
        selectedSegmentPartition?.let { segmentPartition ->
            if (shelfIndex != segmentPartition.shelfIndex) {
                updateSegmentPartition(segmentPartition.index, shelfIndex)
            }
        }
    }

    private fun handleAttachmentClickEvent(attachmentId: Int) {
        // The error gets a retry action that repeats the click
        launchWithError({ throw it.addAction { handleAttachmentClickEvent(attachmentId) } }) {
            // Navigation happens only after getOrDownload returns. If it throws, finally still
            // clears the loading flag and the route event is never posted.
            postLoadingState(true)
            val attachment = try {
                interactor.getOrDownload(attachmentId)
            } finally {
                postLoadingState(false)
            }
            postRouteEvent(PlanogramDetailsRouteEvent.OpenFile(attachment.path, attachment.mimeType))
        }
    }

    /**
     * Copies the name, task dates and change counters into the info sheet; it does nothing before
     * details load.
     */
    private fun handleInfoItemClickEvent() {
        planogramDetails?.let { details ->
            val bottomSheetData = PlanogramInfoBottomSheetData(
                name = details.name,
                updatedAt = details.taskUpdatedAt,
                completedAt = details.taskCompletedAt,
                pluInCount = details.changes.pluInCount,
                pluOutCount = details.changes.pluOutCount,
                facingInCount = details.changes.facingInCount,
                facingOutCount = details.changes.facingOutCount,
                pluMovedCount = details.changes.pluMovedCount,
                facingMovedCount = details.changes.facingMovedCount,
                pluFaceChangedCount = details.changes.pluFaceChangedCount,
                facingFaceChangedCount = details.changes.facingFaceChangedCount
            )

            postRouteEvent(PlanogramDetailsRouteEvent.PlanogramInfoBottomSheet(bottomSheetData))
        }
    }

    private fun handlePositionClickEvent(id: String) {
        selectedSegmentPartition?.let { segmentPartition ->
            val position = segmentPartition.positions.first { it.id == id }

            val bottomSheetData = PlanogramPositionInfoBottomSheetData(
                name = position.item?.name.orDummy(),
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
                displayStyleAfter = position.changes.displayStyleAfter
            )

            postRouteEvent(PlanogramDetailsRouteEvent.PositionInfoBottomSheet(bottomSheetData))
        }
    }

    /**
     * The subscription is started before the fetch. The fetch result is not used here; the screen
     * receives details only through the subscription.
     */
    private fun handleInitEvent(id: String) {
        subscribeOnPlanogramDetails(id)
        fetchPlanogramDetails(id)
    }

    private fun fetchPlanogramDetails(id: String) {
        // The error gets a retry action that repeats the fetch
        launchWithError({ throw it.addAction { fetchPlanogramDetails(id) } }) {
            postLoadingState(true)
            // finally clears the loading flag both on success and when the fetch throws, before
            // the error reaches the handler.
            try {
                interactor.fetchPlanogramDetails(id)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun subscribeOnPlanogramDetails(id: String) {
        launch {
            // Each emission resets the selection to segment 0, shelf 0, so a user's choice is lost
            // when the details re-emit.
            interactor.subscribeOnPlanogramDetails(id).collect { details ->
                planogramDetails = details
                // The map is rebuilt before the partition lookup below, and the header state is
                // posted before updateItems copies it.
                segmentsMap = createSegmentsMap(details)
                postUiState(
                    stateManager.update(details)
                )

                updateSegmentPartition(index = 0)
            }
        }
    }

    /**
     * Builds one PlanogramSegment per segment. groupBy keeps shelves in order of first appearance,
     * which matches distinct(), so shelf index i in shelfNumbers and in positions refers to the
     * same shelf. For example, positions on shelves [2, 1, 2] give shelfNumbers [2, 1] and
     * positions [[p0, p2], [p1]].
     */
    @VisibleForTesting
    fun createSegmentsMap(details: PlanogramDetails) =
        details.segments.map { segment ->
            val shelves = segment.positions.groupBy {
                it.shelfNumber
            }
            PlanogramSegment(
                shelfNumbers = segment.positions.map { it.shelfNumber }.distinct(),
                positions = shelves.values.toList()
            )
        }.let { segments ->
            SegmentsMap(segments)
        }

    /**
     * A null result from the map clears the selection and leaves the posted items unchanged.
     */
    private fun updateSegmentPartition(index: Int, shelfIndex: Int = 0) {
        selectedSegmentPartition = segmentsMap.get(index, shelfIndex)
        selectedSegmentPartition?.let { segmentPartition ->
            postUiState(
                stateManager.updateItems(segmentPartition)
            )
        }
    }

    companion object {
        private const val I18N_S_PLANOGRAM_DETAIL = "PLANOGRAM_DETAIL"
    }
}
