/*
 * Shows an incident's materials: document types that can be printed, two subject photos and the
 * cusp number. These are all driven by flows passed in by the parent. On the first start, one
 * combined collector turns the read-only flag, the police ticket text, the document types and the
 * attachments into UI state. Picking or deleting a photo changes its slot at once, then runs a
 * repository call. While that call runs, the subject sits in an uploading set that backs
 * isLoading; on failure the old slot is restored and UploadFailed is emitted. Printing opens a
 * bottom-sheet slot, and the confirmed selection goes back to the parent as a PrintRequested
 * outcome.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentAttachment
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentDocumentType
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.SubjectPhoto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.repository.IncidentRepository
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.DefaultPrintDocumentsBottomSheetComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.PrintDocumentsBottomSheetComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.PrintIncidentDocumentsParams
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.platform.core.utils.mapState
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform
import kotlinx.coroutines.CancellationException
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.IncidentMaterialsComponent.Intent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.IncidentMaterialsComponent.Outcome
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.IncidentMaterialsComponent.Effect
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.IncidentMaterialsComponent.PhotoSlot
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.IncidentMaterialsComponent.State
import kotlinx.coroutines.flow.collect

/**
 * The initial state takes readOnly.value, so the first frame already honours read-only before the
 * combined collector runs.
 */
class DefaultIncidentMaterialsComponent(
    componentContext: ComponentContext,
    private val incidentId: String,
    private val readOnly: StateFlow<Boolean>,
    private val ticketPolice: StateFlow<String>,
    private val docTypes: MutableStateFlow<List<IncidentDocumentType>>,
    private val attachments: MutableStateFlow<List<IncidentAttachment>>,
    private val repository: IncidentRepository,
) : DefaultMviComponent<
        IncidentMaterialsComponent.Intent,
        IncidentMaterialsComponent.State,
        IncidentMaterialsComponent.Effect,
        >(componentContext, IncidentMaterialsComponent.State(isReadOnly = readOnly.value)),
    IncidentMaterialsComponent,
    EventsComponent.OutcomingEvents<IncidentMaterialsComponent.Outcome>,
    KoinComponent {

    /**
     * These three are resolved from Koin lazily, on first access.
     */
    private val rootNavigation: RootNavigation by inject()
    private val fileInfo: FileInfoPlatform by inject()
    private val analytics: IncidentMaterialsAnalytics by inject()

    /**
     * Has no replay and no buffer: an emit with no collector is dropped, and with collectors it
     * suspends until they receive it.
     */
    override val outcomingEvents: MutableSharedFlow<IncidentMaterialsComponent.Outcome> = MutableSharedFlow()

    /**
     * Holds the subjects whose repository call is still running; being a set, each subject appears
     * at most once.
     */
    private val uploadingSubjects = MutableStateFlow<Set<SubjectPhoto>>(emptySet())

    /**
     * Each read builds a fresh mapped state; it is true while any subject is uploading.
     */
    override val isLoading: StateFlow<Boolean>
        get() = uploadingSubjects.mapState { it.isNotEmpty() }

    /**
     * Document download and copying the cusp are allowed in read-only mode; every other intent is
     * dropped while state says read-only.
     */
    override fun handleIntent(intent: IncidentMaterialsComponent.Intent) {
        when (intent) {
            Intent.DownloadDocumentsClick -> openPrintDocumentsModal()
            Intent.DisabledCuspTextFieldClick -> copyCuspToClipboard()
            else -> {
                if(state.value.isReadOnly) return
                when (intent) {
                    Intent.SuspectPhotoDeleteClick -> deletePhoto(SubjectPhoto.ROBBER)
                    Intent.CuspPhotoDeleteClick -> deletePhoto(SubjectPhoto.CUSP)
                    is Intent.PickPhotoFromCameraClick -> openCamera(intent.subject)
                    is Intent.PhotoPicked -> savePickedPhoto(intent)
                    is Intent.CuspNumberChanged -> updateCuspNumber(intent.text)
                    // Both are already handled by the outer when; listing them here only keeps
                    // this when exhaustive.
                    Intent.DownloadDocumentsClick, Intent.DisabledCuspTextFieldClick -> Unit
                    Intent.CuspNumberInputFinished -> emitOutcome(Outcome.CuspNumberInputFinished)
                }
            }
        }
    }

    /**
     * The combine re-runs whenever any of the four flows changes, and collect does not return
     * while they live, so this is launched in its own coroutine. Documents are replaced outright.
     * A photo slot is only overwritten when an attachment for that subject exists. So if
     * attachments lose the ROBBER entry, suspectPhoto keeps its current value, for example an
     * Empty set by deletePhoto.
     */
    private suspend fun assembleState() {
        combine(
            flow = readOnly,
            flow2 = ticketPolice,
            flow3 = docTypes,
            flow4 = attachments,
        ) { isReadOnly, police, docTypes, attachments ->
            updateState { state ->
                state.copy(
                    documents = docTypes.map(IncidentDocumentType::toUi),
                    suspectPhoto = attachments.find { it.subject == SubjectPhoto.ROBBER }
                        ?.let { toRemoteSlot(it) }
                        ?: state.suspectPhoto,
                    cuspPhoto = attachments.find { it.subject == SubjectPhoto.CUSP }
                        ?.let { toRemoteSlot(it) }
                        ?: state.cuspPhoto,
                    cuspNumber = police,
                    isReadOnly = isReadOnly,
                )
            }
        }.collect()
    }

    private fun copyCuspToClipboard() {
        println("MYTAG copyCuspToClipboard")
        // Copies the current ticket text, not the state's cuspNumber, then tells the parent in a
        // separate coroutine.
        postEffect(Effect.CopyToClipboard(ticketPolice.value))
        launch { outcomingEvents.emit(Outcome.CuspCopiedToClipboard) }
    }

    private fun openCamera(subject: SubjectPhoto) {
        // Opens the back camera for a single photo, and the result comes back through the
        // callback.
        rootNavigation.navigateToTakePhoto(
            isCameraLensBack = true,
            isMultiPhoto = false,
        ) { paths ->
            onCameraResult(subject, paths)
        }
    }

    private fun onCameraResult(subject: SubjectPhoto, paths: List<String>) {
        // An empty list, for example from a cancelled capture, is ignored; only the first path is
        // used.
        val path = paths.firstOrNull() ?: return
        launch {
            // The name falls back in stages: getFileName returning null or "" with path
            // "/a/b/img.jpg" gives "img.jpg", and a path ending in '/' gives
            // DEFAULT_PHOTO_FILE_NAME.
            val fileName =
                fileInfo.getFileName(path)?.takeUnless(String::isEmpty)
                    ?: path.substringAfterLast('/').ifEmpty { DEFAULT_PHOTO_FILE_NAME }
            // An unknown size is recorded as 0.
            val fileSize = fileInfo.getFileSize(path) ?: 0L
            // Routed as an intent rather than saved directly, so the read-only check in
            // handleIntent still applies after the camera returns.
            postIntent(
                Intent.PhotoPicked(
                    subject = subject,
                    sourcePath = path,
                    fileName = fileName,
                    sizeBytes = fileSize,
                )
            )
        }
    }

    private val bottomSheetSlotNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * The slot config is serialized under this key; back press dismisses the sheet.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, IncidentMaterialsComponent.Child>> =
        childSlot(
            source = bottomSheetSlotNavigation,
            serializer = BottomSheetConfig.serializer(),
            key = "IncidentMaterialsBottomSheetSlot",
            handleBackButton = true,
            childFactory = ::bottomSheetChildFactory,
        )

    init {
        // Being one-time stops a later stop/start cycle from launching a second state collector.
        lifecycle.doOnStart(isOneTime = true) {
            launch { assembleState() }
        }
    }

    private fun openPrintDocumentsModal() {
        // No sheet is opened while there are no document types.
        if (state.value.documents.isEmpty()) return
        bottomSheetSlotNavigation.activate(BottomSheetConfig.PrintSheet)
    }

    /**
     * The document list is snapshotted when the child is created; later changes to documents do
     * not reach an open sheet.
     */
    private fun bottomSheetChildFactory(
        config: BottomSheetConfig,
        componentContext: ComponentContext,
    ): IncidentMaterialsComponent.Child = when (config) {
        BottomSheetConfig.PrintSheet -> {
            IncidentMaterialsComponent.Child.PrintSheet(
                component = DefaultPrintDocumentsBottomSheetComponent(
                    componentContext = componentContext,
                    documents = state.value.documents.map {
                        PrintDocumentsBottomSheetComponent.DocumentItem(
                            id = it.id,
                            displayName = it.displayName,
                        )
                    },
                    onPrintConfirmed = { selected ->
                        bottomSheetSlotNavigation.dismiss()
                        triggerPrint(selected)
                    },
                    onDismiss = { bottomSheetSlotNavigation.dismiss() },
                ),
            )
        }
    }

    /**
     * Each selected item's id is matched against docTypes codes to get its documentIds. With
     * docTypes code "A" holding ids [1,2], selecting "A" sends those ids. An id with no match
     * sends an empty id list.
     */
    private fun triggerPrint(selected: List<PrintDocumentsBottomSheetComponent.DocumentItem>) {
        if (selected.isEmpty()) return
        val documents = selected.map { item ->
            val ids = docTypes.value.find { it.code == item.id }?.documentIds.orEmpty()
            PrintIncidentDocumentsParams.Document(
                typeCode = item.id,
                displayName = item.displayName,
                documentIds = ids,
            )
        }
        val params = PrintIncidentDocumentsParams(
            incidentId = incidentId,
            documents = documents,
        )
        emitOutcome(Outcome.PrintRequested(params))
    }

    @Serializable
    private sealed class BottomSheetConfig {
        @Serializable
        data object PrintSheet : BottomSheetConfig()
    }

    private fun savePickedPhoto(intent: Intent.PhotoPicked) {
        // The slot is captured before the optimistic Local slot replaces it, so a failed upload
        // can roll back to it.
        val previousSlot = state.value.slotOf(intent.subject)
        updateStateBy { it.withSlot(intent.subject, PhotoSlot.Local(intent.sourcePath, intent.fileName, intent.sizeBytes)) }
        runUploadAction(intent.subject, previousSlot) {
            repository.saveAttachmentFromPath(
                incidentId = incidentId,
                sourcePath = intent.sourcePath,
                fileName = intent.fileName,
                subject = intent.subject,
            )
        }
        // Analytics fires as soon as the upload is launched, whatever its result.
        when(intent.subject) {
            SubjectPhoto.CUSP -> analytics.attachCuspPhotoClick()
            SubjectPhoto.ROBBER -> analytics.attachRobberPhotoClick()
        }
    }

    private fun deletePhoto(subject: SubjectPhoto) {
        // The current slot is captured, then the slot is cleared at once; the rollback runs only
        // if the repository delete fails.
        val previousSlot = state.value.slotOf(subject)
        updateStateBy { it.withSlot(subject, PhotoSlot.Empty) }
        runUploadAction(subject, previousSlot) {
            repository.deleteAttachment(incidentId, subject)
        }
    }

    /**
     * Shared by save and delete. The subject is marked uploading, the action runs, any failure
     * restores previousSlot and emits UploadFailed, then the mark is removed.
     */
    private fun runUploadAction(
        subject: SubjectPhoto,
        previousSlot: PhotoSlot,
        action: suspend () -> Unit,
    ) {
        launch {
            uploadingSubjects.update { it + subject }
            // Catches every Throwable so that any error leads to a rollback.
            val result = try {
                Result.success(action())
            } catch (e: Throwable) {
                Logger.e("", e)
                // If this coroutine itself was cancelled, ensureActive rethrows, so cancellation
                // propagates instead of becoming a failed upload. A CancellationException thrown
                // while the coroutine is still active is treated as an ordinary failure.
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            result.onFailure { error ->
                updateStateBy { it.withSlot(subject, previousSlot) }
                outcomingEvents.emit(Outcome.UploadFailed(subject, error))
            }
            uploadingSubjects.update { it - subject }
        }
    }

    /**
     * The size is estimated from the base64 text rather than read from a file.
     */
    private fun toRemoteSlot(attachment: IncidentAttachment): PhotoSlot.Remote = PhotoSlot.Remote(
        base64 = attachment.photoBase64,
        name = attachment.photoName,
        sizeBytes = attachment.photoBase64.base64ByteSize(),
    )

    // Decoded byte size of a base64 string, minus trailing '=' padding.
    private fun String.base64ByteSize(): Long {
        // An empty string has size 0.
        if (isEmpty()) return 0L
        val padding = takeLast(2).count { it == '=' }
        // Four characters encode three bytes, and each '=' pads one missing byte. For a length of
        // 8 ending in "==": 2*3-2 = 4 bytes. This holds for padded input with no line breaks.
        return (length.toLong() / 4L) * 3L - padding.toLong()
    }

    /**
     * CUSP maps to cuspPhoto and ROBBER maps to suspectPhoto; withSlot uses the same mapping for
     * writes.
     */
    private fun State.slotOf(subject: SubjectPhoto): PhotoSlot = when (subject) {
        SubjectPhoto.CUSP -> cuspPhoto
        SubjectPhoto.ROBBER -> suspectPhoto
    }

    private fun State.withSlot(subject: SubjectPhoto, slot: PhotoSlot): State = when (subject) {
        SubjectPhoto.CUSP -> copy(cuspPhoto = slot)
        SubjectPhoto.ROBBER -> copy(suspectPhoto = slot)
    }

    /**
     * The number is not stored here; state.cuspNumber only changes when ticketPolice emits.
     */
    private fun updateCuspNumber(text: String) {
        emitOutcome(Outcome.CuspNumberChanged(text))
    }

    /**
     * Launches so callers do not suspend on a slow collector; returns the launched Job.
     */
    private fun emitOutcome(outcome: Outcome) = launch {
        outcomingEvents.emit(outcome)
    }

    private companion object {
        /**
         * The fallback when neither the platform nor the path gives a file name.
         */
        const val DEFAULT_PHOTO_FILE_NAME = "photo.jpg"
    }
}
