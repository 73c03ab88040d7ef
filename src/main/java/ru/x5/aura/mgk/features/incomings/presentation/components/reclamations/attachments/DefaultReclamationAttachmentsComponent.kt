/*
 * Manages the attachments screen of one reclamation: it loads attachment types and existing
 * attachments, lets the user add files from the camera or gallery, uploads them, and supports
 * multi-select deletion. Adding runs in steps: an add intent stores the pending source and opens
 * the type bottom sheet, the sheet's type selection stores the pending type and opens the camera
 * route or gallery picker, and the captured or picked result is validated and enqueued as an
 * upload card. Each upload runs in its own coroutine and ends by moving the card into the
 * attachments list or marking it failed. Every change goes through updateStateBy on the shared
 * State, and upload cards are matched by their random localId.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.attachment_duplicate_error
import brilerel.features.incomings.presentation.generated.resources.attachment_long_filename_error
import brilerel.features.incomings.presentation.generated.resources.attachment_upload_default_error
import brilerel.features.incomings.presentation.generated.resources.attachments_delete_dialog_message
import brilerel.features.incomings.presentation.generated.resources.attachments_delete_dialog_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_delete
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import brilerel.features.incomings.presentation.generated.resources.txt_error
import brilerel.features.incomings.presentation.generated.resources.txt_retry

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.io.Buffer
import kotlinx.io.Source
import kotlinx.io.files.Path

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.mgk.common.domain.featureflags.MgkFeatures
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.exception.attachment.AttachmentDuplicateException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.attachment.AttachmentLongFilenameException
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationAttachmentUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationAttachmentContentUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationAttachmentTypesUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationAttachmentsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.UploadReclamationAttachmentUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.ValidateAttachmentFilenameUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationAttachmentsAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.ReclamationAttachmentsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.ReclamationAttachmentsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.ReclamationAttachmentsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.DefaultReclamationAttachmentsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.ReclamationAttachmentsBSHostComponent
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.platform.core.utils.io.FileProvider

/**
 * Screen component that keeps attachments and in-flight upload cards in one State; most mutating
 * handlers first check reclamation.isAttachable and do nothing when it is false.
 */
internal class DefaultReclamationAttachmentsComponent(
    componentContext: ComponentContext,
    reclamation: Reclamation,
    onRoute: (ReclamationAttachmentsComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
        ReclamationAttachmentsComponent.Intent,
        ReclamationAttachmentsComponent.State,
        ReclamationAttachmentsComponent.Effect,
        ReclamationAttachmentsComponent.Route,
        >(componentContext, ReclamationAttachmentsComponent.State(reclamation), onRoute),
    ReclamationAttachmentsComponent {

    /**
     * Use cases, file access and analytics are resolved lazily from the component's Koin scope on
     * first use.
     */
    private val getReclamationAttachmentsUseCase: GetReclamationAttachmentsUseCase by scope.inject()
    private val getReclamationAttachmentContentUseCase: GetReclamationAttachmentContentUseCase by scope.inject()
    private val getReclamationAttachmentTypesUseCase: GetReclamationAttachmentTypesUseCase by scope.inject()
    private val uploadReclamationAttachmentUseCase: UploadReclamationAttachmentUseCase by scope.inject()
    private val validateAttachmentFilenameUseCase: ValidateAttachmentFilenameUseCase by scope.inject()
    private val deleteReclamationAttachmentUseCase: DeleteReclamationAttachmentUseCase by scope.inject()
    private val fileProvider: FileProvider by scope.inject()
    private val analytics: ReclamationAttachmentsAnalytics by scope.inject()
    /**
     * Device info and feature flags come from the global Koin context rather than the component
     * scope.
     */
    private val auraDevice: AuraDevice by inject()
    private val featureFlags: FeatureFlags by inject()

    /**
     * The types provider reads state on every call, so the sheet sees attachment types loaded
     * after construction; type choices come back through onSheetRoute.
     */
    override val bottomSheetHost: ReclamationAttachmentsBSHostComponent = DefaultReclamationAttachmentsBSHostComponent(
        componentContext = componentContext,
        typesProvider = { state.value.types },
        onRoute = ::onSheetRoute,
    )

    init {
        setupLifecycleAnalyticEvents(analytics)
        // isOneTime makes the initial load run only on the first start, not each time the
        // component restarts.
        doOnStart(isOneTime = true) {
            handleIntent(Intent.Load)
        }
    }

    /**
     * Fetches raw content for an attachment of the reclamation currently held in state.
     */
    override suspend fun loadAttachmentContent(attachmentId: Long): ByteArray =
        getReclamationAttachmentContentUseCase(state.value.reclamation.id, attachmentId)

    /**
     * Dispatches each intent; intents that need suspend work run in a new coroutine via launch,
     * the rest run synchronously.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> route(Route.Back)
            Intent.Load -> launch { handleLoad() }
            Intent.AddViaCamera -> handleAddViaCamera()
            Intent.AddFromGallery -> handleAddFromGallery()
            is Intent.PhotosCaptured -> launch { handlePhotosCaptured(intent.paths) }
            is Intent.GalleryFilePicked -> launch { handleGalleryFilePicked(intent) }
            is Intent.RetryUpload -> handleRetryUpload(intent.localId)
            Intent.ToggleSelectionMode -> handleToggleSelectionMode()
            Intent.ToggleSelectAll -> handleToggleSelectAll()
            is Intent.ToggleItem -> handleToggleItem(intent.id)
            Intent.DeleteSelected -> launch { handleDeleteSelected() }
            is Intent.OpenPreview -> handleOpenPreview(intent.attachmentId)
            is Intent.OpenUploadPreview -> handleOpenUploadPreview(intent.localId)
            is Intent.RemoveUpload -> handleRemoveUpload(intent.localId)
        }
    }

    /**
     * Analytics is recorded even when the id matches no loaded attachment; in that case no route
     * is emitted. Deletion from the preview is allowed only while the reclamation is attachable.
     */
    private fun handleOpenPreview(attachmentId: Long) {
        analytics.openPreview()
        state.value.attachments.firstOrNull { it.id == attachmentId }
            ?.let { attachment ->
                route(
                    Route.OpenPreview(
                        reclamationId = state.value.reclamation.id,
                        attachmentId = attachment.id,
                        allowDelete = state.value.reclamation.isAttachable
                    )
                )
            }
    }

    /**
     * Passes the card's local path and current error text so the preview can show a pending or
     * failed upload.
     */
    private fun handleOpenUploadPreview(localId: String) {
        state.value.uploads.firstOrNull { it.localId == localId }?.let { upload ->
            route(
                Route.OpenUploadPreview(
                    reclamationId = state.value.reclamation.id,
                    localId = upload.localId,
                    localPath = upload.localPath,
                    errorText = upload.errorText,
                )
            )
        }
    }

    /**
     * Removes only the card from state; an unknown localId leaves the list unchanged.
     */
    private fun handleRemoveUpload(localId: String) {
        updateStateBy { current -> current.copy(uploads = current.uploads.filterNot { u -> u.localId == localId }) }
    }

    private fun handleAddViaCamera() {
        analytics.addViaCamera()
        handleAddSource(AttachmentSource.CAMERA)
    }

    private fun handleAddFromGallery() {
        analytics.addFromGallery()
        handleAddSource(AttachmentSource.GALLERY)
    }

    /**
     * Stores the source before opening the sheet because handleSelectType reads pendingSource to
     * decide where to go after a type is chosen.
     */
    private fun handleAddSource(source: AttachmentSource) {
        if (!state.value.reclamation.isAttachable) return
        if (source == AttachmentSource.GALLERY && !isGalleryAvailable()) return
        updateStateBy { current -> current.copy(pendingSource = source) }
        bottomSheetHost.show(ReclamationAttachmentsBSHostComponent.SheetConfig.SelectType)
    }

    /** Gallery picking is offered only on terminal devices with the gallery feature flag enabled. */
    private fun isGalleryAvailable(): Boolean =
        auraDevice.isTerminalDevice() && state.value.isGalleryEnabled

    /**
     * Defaults to false when the flag has no value; read once per load and cached in state as
     * isGalleryEnabled.
     */
    private suspend fun isReclamationGalleryFeatureEnabled(): Boolean =
        featureFlags.isEnabled(MgkFeatures.ReclamationGallery, false)

    private fun onSheetRoute(route: ReclamationAttachmentsBSHostComponent.Route) {
        when (route) {
            is ReclamationAttachmentsBSHostComponent.Route.TypeSelected -> handleSelectType(route.type)
        }
    }

    /**
     * pendingType is saved so the later capture or pick result knows which type code to upload
     * with. A null pendingSource only records the type.
     */
    private fun handleSelectType(type: ReclamationAttachmentType) {
        updateStateBy { current -> current.copy(pendingType = type) }
        when (state.value.pendingSource) {
            AttachmentSource.CAMERA -> route(Route.OpenCamera)
            AttachmentSource.GALLERY -> postEffect(Effect.LaunchGalleryPicker)
            null -> Unit
        }
    }

    /**
     * Ignored when no type was chosen yet. Each captured path becomes its own upload with a
     * generated name, a MIME type derived from the path and no in-memory bytes.
     */
    private suspend fun handlePhotosCaptured(paths: List<String>) {
        val type = state.value.pendingType ?: return
        val reclamation = state.value.reclamation
        if (!reclamation.isAttachable) return
        paths.forEach { path ->
            enqueueUpload(
                reclamationId = reclamation.id,
                typeCode = type.code,
                fileName = generateAttachmentFileName(),
                mimeType = getMimeType(path),
                localPath = path,
                bytes = null,
            )
        }
    }

    /**
     * A blank picked name is replaced by a generated one; the MIME type falls back to one derived
     * from the file name. The file travels as bytes, so localPath stays null.
     */
    private suspend fun handleGalleryFilePicked(intent: Intent.GalleryFilePicked) {
        val type = state.value.pendingType ?: return
        val reclamation = state.value.reclamation
        if (!reclamation.isAttachable) return
        if (!isGalleryAvailable()) return
        val fileName = intent.fileName.ifBlank { generateAttachmentFileName() }
        enqueueUpload(
            reclamationId = reclamation.id,
            typeCode = type.code,
            fileName = fileName,
            mimeType = intent.mimeType ?: getMimeType(fileName),
            localPath = null,
            bytes = intent.bytes,
        )
    }

    /**
     * Exactly one of localPath or bytes is expected to be set; openSourceFor reads the path when
     * present and the bytes otherwise.
     */
    private suspend fun enqueueUpload(
        reclamationId: Long,
        typeCode: String,
        fileName: String,
        mimeType: String,
        localPath: String?,
        bytes: ByteArrayDataWrapper?,
    ) {
        // Names are checked against both loaded attachments and current upload cards, so a second
        // upload of the same name is rejected while the first is still in flight.
        val validation = validateAttachmentFilenameUseCase(fileName, currentFilenames())
        validation.onSuccess {
            val upload = AttachmentUpload(
                localId = randomUploadId(),
                typeCode = typeCode,
                fileName = fileName,
                mimeType = mimeType,
                status = AttachmentUpload.Status.UPLOADING,
                localPath = localPath,
                bytes = bytes,
            )
            updateStateBy { current -> current.copy(uploads = current.uploads + upload) }
            // The upload runs in a separate coroutine, so this function returns as soon as the
            // card is added; the source is passed as a lambda so the file is opened inside
            // runUpload's error handling.
            launch { runUpload(reclamationId, upload, openSourceFor(upload)) }
        }.onFailure { error ->
            when (error) {
                // A duplicated file gets an error card (Error state) plus a Retry / Cancel dialog.
                is AttachmentDuplicateException -> {
                    // The card keeps the path or bytes so a later Retry can upload the same
                    // content without picking it again.
                    val upload = AttachmentUpload(
                        localId = randomUploadId(),
                        typeCode = typeCode,
                        fileName = fileName,
                        mimeType = mimeType,
                        status = AttachmentUpload.Status.ERROR,
                        localPath = localPath,
                        bytes = bytes,
                        errorText = getString(Res.string.attachment_duplicate_error, fileName),
                    )
                    updateStateBy { current -> current.copy(uploads = current.uploads + upload) }
                    showDuplicateDialog(upload.localId, fileName)
                }

                is AttachmentLongFilenameException -> showLongFilenameError(fileName)
            }
        }
    }

    /**
     * Resets the card to UPLOADING before validating, so the user sees progress immediately; a
     * missing card or a non-attachable reclamation stops the retry.
     */
    private fun handleRetryUpload(localId: String) {
        launch {
            val upload = state.value.uploads.firstOrNull { it.localId == localId } ?: return@launch
            val reclamation = state.value.reclamation
            if (!reclamation.isAttachable) return@launch
            updateStateBy { current ->
                current.copy(
                    uploads = current.uploads.map { u ->
                        if (u.localId == localId) {
                            u.copy(status = AttachmentUpload.Status.UPLOADING, errorText = null)
                        } else {
                            u
                        }
                    }
                )
            }
            // The retried card's own name is excluded, otherwise it would always collide with
            // itself. Example: card "a.jpg" plus attachment "b.jpg" validates "a.jpg" only against
            // {"b.jpg"}.
            validateAttachmentFilenameUseCase(upload.fileName, currentFilenames(excludeLocalId = localId))
                .onSuccess { runUpload(reclamation.id, upload, openSourceFor(upload)) }
                .onFailure { error -> onRetryValidationError(error, upload) }
        }
    }

    /**
     * Maps the validation failure to card text: duplicate and long-name errors get their own
     * strings, anything else the default upload error.
     */
    private suspend fun onRetryValidationError(error: Throwable, upload: AttachmentUpload) {
        val errorText = when (error) {
            is AttachmentDuplicateException -> getString(Res.string.attachment_duplicate_error, upload.fileName)
            is AttachmentLongFilenameException -> getString(
                Res.string.attachment_long_filename_error,
                upload.fileName,
                80
            )

            else -> getString(Res.string.attachment_upload_default_error)
        }
        updateStateBy { current ->
            current.copy(
                uploads = current.uploads.map { u ->
                    if (u.localId == upload.localId) {
                        u.copy(status = AttachmentUpload.Status.ERROR, errorText = errorText)
                    } else {
                        u
                    }
                }
            )
        }
        // Duplicates get the Retry / Cancel dialog again; long names get a plain error dialog;
        // other failures only update the card.
        when (error) {
            is AttachmentDuplicateException -> showDuplicateDialog(upload.localId, upload.fileName)
            is AttachmentLongFilenameException -> showLongFilenameError(upload.fileName)
            else -> Unit
        }
    }

    /**
     * Builds one name set from server attachments and local cards; excludeLocalId drops a single
     * card, and duplicates between the two lists collapse in the set.
     */
    private fun currentFilenames(excludeLocalId: String? = null): Set<String> =
        (state.value.attachments.map { it.filename } +
                state.value.uploads.filterNot { it.localId == excludeLocalId }.map { it.fileName })
            .toSet()

    /** Lazy [Source] opener for [upload], reading its local file or its picked bytes. */
    private fun openSourceFor(upload: AttachmentUpload): suspend () -> Source = {
        val localPath = upload.localPath
        if (localPath != null) {
            // Reads the file from disk through FileProvider using the stored local path.
            fileProvider.getSource(Path(localPath))
        } else {
            // When no path exists, the picked bytes are copied into an in-memory buffer; missing
            // bytes throw here, inside runUpload's try, so the card is marked failed.
            Buffer().apply { write(checkNotNull(upload.bytes).bytes) }
        }
    }

    /** Shows the duplicate-file dialog; Retry posts [Intent.RetryUpload] for the upload. */
    private suspend fun showDuplicateDialog(localId: String, fileName: String) {
        // Dialog texts are resolved before showing because getString suspends.
        val title = getString(Res.string.txt_error)
        val message = getString(Res.string.attachment_duplicate_error, fileName)
        showConfirmationDialog(
            message = message,
            title = title,
            confirmText = getString(Res.string.txt_retry),
            cancelText = getString(Res.string.txt_cancel),
            onConfirm = { postIntent(Intent.RetryUpload(localId)) },
        )
    }

    /**
     * Unlike duplicates, a long name gets no Retry option and, when found at enqueue time, no
     * card.
     */
    private suspend fun showLongFilenameError(fileName: String) {
        val message = getString(Res.string.attachment_long_filename_error, fileName, 80)
        showErrorDialog(message)
    }

    /**
     * Uploads one card's content and reconciles state: success appends the returned attachment and
     * removes the card, failure keeps the card and marks it ERROR.
     */
    private suspend fun runUpload(
        reclamationId: Long,
        upload: AttachmentUpload,
        openSource: suspend () -> Source,
    ) {
        val result = try {
            // use closes the source whether the upload returns or throws.
            Result.success(
                openSource().use { source ->
                    uploadReclamationAttachmentUseCase(
                        reclamationId = reclamationId,
                        attachmentTypeCode = upload.typeCode,
                        fileName = upload.fileName,
                        mimeType = upload.mimeType,
                        source = source,
                    )
                }
            )
        } catch (t: Throwable) {
            Logger.e("", t)
            // ensureActive rethrows only when this coroutine itself is cancelled, so screen
            // teardown still stops the work; a CancellationException raised while the coroutine is
            // active is treated as an ordinary upload failure.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(t)
        }
        // Both branches match the card by localId, so a card removed meanwhile is simply not
        // found.
        result.getOrNull()?.let { uploaded ->
            updateStateBy { current ->
                current.copy(
                    attachments = current.attachments + uploaded,
                    uploads = current.uploads.filterNot { u -> u.localId == upload.localId },
                )
            }
        }
        // The error text comes from the exception message and may be null.
        result.exceptionOrNull()?.let { error ->
            // Marks the card as failed with the error's message.
            updateStateBy { current ->
                current.copy(
                    uploads = current.uploads.map { u ->
                        if (u.localId == upload.localId) u.copy(
                            status = AttachmentUpload.Status.ERROR,
                            errorText = error.message,
                        )
                        else u
                    }
                )
            }
        }
    }

    /**
     * Leaving selection mode also clears the selection, so re-entering always starts empty.
     */
    private fun handleToggleSelectionMode() {
        if (!state.value.reclamation.isAttachable) return
        updateStateBy { with(it) {
            if (isSelectionMode) copy(isSelectionMode = false, selectedIds = emptySet())
            else copy(isSelectionMode = true)
        } }
    }

    /**
     * Selection mode follows the set: selecting {} plus 5 turns it on; toggling 5 again leaves {}
     * and turns it off.
     */
    private fun handleToggleItem(id: Long) {
        if (!state.value.reclamation.isAttachable) return
        updateStateBy { with(it) {
            val set = if (id in selectedIds) selectedIds - id else selectedIds + id
            copy(isSelectionMode = set.isNotEmpty(), selectedIds = set)
        } }
    }

    /**
     * Toggles between all and none. With attachments {1,2}: selection {1,2} clears everything,
     * selection {1} selects {1,2}. With no attachments, selection mode stays off and the set stays
     * empty.
     */
    private fun handleToggleSelectAll() {
        if (!state.value.reclamation.isAttachable) return
        updateStateBy { with(it) {
            val all = attachments.map { a -> a.id }.toSet()
            if (all.isNotEmpty() && selectedIds.containsAll(all)) copy(
                isSelectionMode = false,
                selectedIds = emptySet()
            )
            else copy(isSelectionMode = all.isNotEmpty(), selectedIds = all)
        } }
    }

    /**
     * The ids are captured when the dialog opens, so the confirmed action deletes exactly what was
     * selected then. Analytics is recorded before the attachable and empty-selection checks.
     */
    private suspend fun handleDeleteSelected() {
        analytics.deleteSelected()
        val reclamation = state.value.reclamation
        if (!reclamation.isAttachable) return
        val ids = state.value.selectedIds.toList().takeIf { it.isNotEmpty() } ?: return
        val title = getString(Res.string.attachments_delete_dialog_title)
        val message = getString(Res.string.attachments_delete_dialog_message)
        showConfirmationDialog(
            message = message,
            title = title,
            confirmText = getString(Res.string.reclamation_additional_menu_delete),
            cancelText = getString(Res.string.txt_cancel),
            onConfirm = { performDeleteSelected(reclamation.id, ids) },
        )
    }

    /**
     * Deletes one id at a time; the first failure stops the rest, yet already deleted items stay
     * deleted.
     */
    private fun performDeleteSelected(reclamationId: Long, ids: List<Long>) {
        launch {
            updateStateBy { current -> current.copy(isLoading = true) }
            val result = try {
                ids.forEach { deleteReclamationAttachmentUseCase(reclamationId, it) }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // Same cancellation handling as in runUpload: only cancellation of this coroutine
                // propagates.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            // Selection is cleared and the list reloaded in every outcome, so state matches the
            // server even after a partial delete; handleLoad also turns isLoading off again.
            updateStateBy { current -> current.copy(isSelectionMode = false, selectedIds = emptySet()) }
            handleLoad()
            // The error dialog appears after the reload, using the exception message or the
            // default upload error when it has none.
            result.exceptionOrNull()?.let { error ->
                val message = error.message ?: getString(Res.string.attachment_upload_default_error)
                showErrorDialog(message)
            }
        }
    }

    @OptIn(ExperimentalUuidApi::class)
    private fun randomUploadId(): String = Uuid.random().toString()

    /**
     * Reloads types and attachments, replacing both lists on success; upload cards are left
     * untouched.
     */
    private suspend fun handleLoad() {

        val reclamation = state.value.reclamation
        // The flag is read before showing loading, and its value is stored even if the fetch below
        // fails.
        val isGalleryEnabled = isReclamationGalleryFeatureEnabled()

        updateStateBy { current ->
            current.copy(
                isLoading = true,
                error = false,
                isGalleryEnabled = isGalleryEnabled,
            )
        }
        // coroutineScope runs both requests in parallel; if one fails, the other is cancelled and
        // the first error is rethrown here.
        val result = try {
            Result.success(
                coroutineScope {
                    val typesDeferred = async { getReclamationAttachmentTypesUseCase(reclamation.type) }
                    val attachmentsDeferred = async { getReclamationAttachmentsUseCase(reclamation.id) }
                    typesDeferred.await() to attachmentsDeferred.await()
                }
            )
        } catch (t: Throwable) {
            Logger.e("", t)
            // As elsewhere, only cancellation of this coroutine escapes; other failures become the
            // error state.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(t)
        }
        result.onSuccess { (types, attachments) ->
            updateStateBy { current ->
                current.copy(
                    types = types,
                    attachments = attachments,
                    isLoading = false,
                    error = false,
                )
            }
        }.onFailure {
            // On failure the previously loaded types and attachments remain in state; only the
            // loading and error flags change.
            updateStateBy { current -> current.copy(isLoading = false, error = true) }
        }
    }
}
