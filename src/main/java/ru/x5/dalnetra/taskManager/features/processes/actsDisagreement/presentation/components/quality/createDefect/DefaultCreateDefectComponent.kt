/*
 * Drives the create-or-edit defect screen as an MVI component. Every UI intent goes through
 * handleIntent, which either flips picker flags in State or edits the draft Defect through
 * updateDraft. updateDraft recomputes the percent and the changed flag on each edit. On first
 * start the component runs the load use case and subscribes to the stored defect. Each emission
 * from that subscription replaces both the draft and originalDefect. Saving validates the draft,
 * then saves or updates it, uploads new photos and deletes removed ones before routing Finish.
 * Back compares the draft with originalDefect to decide whether to ask for confirmation.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__error_occurred
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__ok
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.plusDays
import ru.x5.dalnetra.platform.core.formatting.time.plusHours
import ru.x5.dalnetra.platform.core.formatting.time.plusMonths
import ru.x5.dalnetra.platform.core.formatting.time.plusYears
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.CreateDefectAttachment
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Defect
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.DeleteAttachmentsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.LoadCreateDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.SaveDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.SubscribeOnDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.UpdateDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect.UploadAttachmentsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectComponent.Errors
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectComponent.Intent.BackClick
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectComponent.Intent.ConfirmExit
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectComponent.Intent.DatePicked
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectComponent.Intent.Init
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectComponent.Intent.TimePicked
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectComponent.State
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.model.DefectExpirationUnitType

/**
 * A non-null defectLocalId puts the screen in edit mode: isEdit in the initial state is derived
 * from it, and save later relies on the id being present whenever isEdit is true.
 */
@Deprecated("")
internal class DefaultCreateDefectComponent(
    componentContext: ComponentContext,
    private val actId: Long,
    private val productId: Long,
    private val palletNumber: String,
    private val defectLocalId: Long?,
    onRoute: (CreateDefectComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, UiEffect, Route>(
    componentContext = componentContext,
    initialState = State(isEdit = defectLocalId != null),
    onRoute = onRoute,
),
    CreateDefectComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    private val logger = Logger.withTag("CreateDefectComponent")
    private val loadUseCase: LoadCreateDefectUseCase by inject()
    private val subscribeOnDefectUseCase: SubscribeOnDefectUseCase by inject()
    private val saveOrUpdateUseCase: UpdateDefectUseCase by inject()
    private val saveDefectUseCase: SaveDefectUseCase by inject()
    private val uploadAttachmentsUseCase: UploadAttachmentsUseCase by inject()
    private val deleteAttachmentsUseCase: DeleteAttachmentsUseCase by inject()
    private val config: UnaMigrationActsDisagreementConfig by inject()
    /**
     * Holds the last defect emitted by the subscription. It is the baseline for isChanged and for
     * the back-confirmation check, and the source of server attachment ids when removed photos are
     * deleted. It stays null until the first emission.
     */
    private var originalDefect: Defect? = null

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)

        // With the one-time flag set, Init is dispatched on the first start only, so loading and
        // the subscription are not restarted when the component is started again.
        doOnStart(true) {
            handleIntent(Init)
        }

        // System back goes through the same BackClick path as the on-screen button, so both get
        // the unsaved-changes check.
        registerBackHandler(true) { handleIntent(BackClick) }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Init -> handleInit()

            // The camera route's callback re-enters as an AddPhotos intent, so captured photos
            // take the same path as every other draft edit.
            Intent.AddPhotoClick -> {
                route(
                    Route.OpenCamera(
                        onResult = { paths ->
                            handleIntent(Intent.AddPhotos(paths))
                        }
                    )
                )
            }

            is Intent.AddPhotos -> handleAddPhotos(intent.paths)
            is Intent.DeletePhoto -> handleDeletePhoto(intent.path)
            is Intent.ClickPhoto -> handleClickPhoto(intent.path)

            Intent.PickDefectTypeClick ->
                updateState { it.copy(showDefectTypes = true) }

            // Any of the four pickers may be the open one, so dismissal clears all of their flags
            // together.
            Intent.PickersDismissed ->
                updateState {
                    it.copy(showDefectTypes = false, showExpirationUnitTypes = false, showDatePicker = false, showTimePicker = false)
                }

            is Intent.DefectTypePicked ->
                updateDraft { it.copy(type = intent.value) }

            Intent.PickExpirationUnitTypeClick ->
                updateState {
                    it.copy(
                        showExpirationUnitTypes = true,
                    )
                }

            is Intent.ExpirationUnitTypePicked ->
                updateDraft { it.copy(expirationUnitType = intent.value) }

            is Intent.PickDateClick ->
                updateState { it.copy(showDatePicker = true) }

            is Intent.PickTimeClick ->
                updateState { it.copy(showTimePicker = true) }

            is DatePicked ->
                handleDatePicked(intent.value)

            is TimePicked ->
                handleTimePicked(intent.value)

            is Intent.QuantityChanged ->
                handleQuantityChanged(
                    value = intent.value
                )

            is Intent.ExpirationUnitCountChanged ->
                updateDraft { it.copy(expirationUnitCount = intent.value) }

            is Intent.SupplierChanged ->
                updateDraft { it.copy(supplierName = intent.value) }

            is Intent.CommentChanged ->
                updateDraft { it.copy(comment = intent.value) }

            // Save, back and confirmed exit are the only intents that leave the screen or touch
            // storage; all the others only change in-memory state.
            Intent.SaveClick -> handleSaveOrUpdate()
            BackClick -> handleBackClick()
            ConfirmExit -> route(Route.Back)
        }
    }

    private fun handleInit() {

        // The config flag is copied into state before loading starts.
        updateState { it.copy(shouldDescriptionTitle = config.shouldDescriptionTitle) }

        load()
        subscribeOnDefect()
    }

    private fun subscribeOnDefect() {
        launch {
            // Each emission overwrites the whole draft, so in-progress edits are replaced if the
            // stored defect emits again. Because originalDefect is set to the same value first,
            // isChanged is false right after every emission.
            subscribeOnDefectUseCase.invoke(actId, productId, palletNumber, defectLocalId).collect { defect ->
                originalDefect = defect
                updateState { it.copy(defect = defect, isChanged = isDraftChanged(defect)) }
            }
        }
    }

    private fun load() {
        // The result of the load use case is not read here; draft data reaches state only through
        // subscribeOnDefect. Retry simply runs load again.
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry(onRetryClick = { load() })) {
            withLoading {
                loadUseCase.invoke(actId, productId)
            }
        }
    }

    /**
     * Keeps the draft's time and recomputes both timestamps from it. A non-numeric unit count
     * parses to null, which yields no expiration date.
     */
    private fun handleDatePicked(date: String) {
        updateDraft { draft ->
            getUpdatedDateTimeDefect(
                date,
                draft.timeCreated,
                draft.expirationUnitCount?.toLongOrNull(),
                draft.expirationUnitType?.let { DefectExpirationUnitType.nameOf(it) }
            )
        }
    }

    /**
     * Mirror of handleDatePicked: the draft's date is kept and the new time is combined with it.
     */
    private fun handleTimePicked(time: String) {
        updateDraft { draft ->
            getUpdatedDateTimeDefect(
                draft.dateCreated,
                time,
                draft.expirationUnitCount?.toLongOrNull(),
                draft.expirationUnitType?.let { DefectExpirationUnitType.nameOf(it) }
            )
        }
    }

    /**
     * All draft edits funnel through here, so percent and isChanged can never fall out of step
     * with the fields they depend on. Both are written in a single state update.
     */
    private fun updateDraft(block: (Defect) -> Defect) {
        val draft = state.value.defect
        val edited = block(draft)
        val updated = recalculate(edited)
        updateState { it.copy(defect = updated, isChanged = isDraftChanged(updated)) }
    }

    private fun recalculate(draft: Defect): Defect {
        val quantity = draft.quantity
        // Example: quantity 3 with acceptedBalance 60 gives 3 / 60 * 100 = 5. If quantity is null
        // or the balance is zero or negative, the result is null, which validation then reports as
        // an error.
        val percent = if (quantity != null && draft.acceptedBalance > 0) {
            (quantity / draft.acceptedBalance) * 100f
        } else {
            null
        }

        return draft.copy(
            percent = percent,
        )
    }

    private fun handleQuantityChanged(
        value: String,
    ) {
        // An empty field clears the quantity. When the product or its unit is missing, parsing
        // falls back to KG, which skips the piece cap.
        val quantity = if (value.isNotEmpty()) {
            val unit = state.value.defect.product?.unit ?: ProductUnit.KG
            parseFormattedValue(value, unit)

        } else {
            null
        }

        updateDraft {
            it.copy(quantity = quantity)
        }
    }

    private fun parseFormattedValue(text: String, unit: ProductUnit): Float? {
        if (text.isEmpty())
            return null

        // Spaces are removed first. The bare inputs "-", "." and "-." map to 0, so half-typed text
        // keeps a number instead of null.
        val result = text
            .replace(" ", "")
            .let { cleanedText ->
                when (cleanedText) {
                    "-" -> 0f
                    "." -> 0f
                    "-." -> 0f
                    else -> {
                        // Commas become dots, then everything except digits, dots and minus is
                        // stripped. Example: "1 234,5" becomes "1234.5" and parses to 1234.5. Text
                        // with two dots, such as "1.2.3", parses to null.
                        Regex("[^\\d.-]").replace(cleanedText.replace(",", "."), "")
                            .toFloatOrNull()
                    }
                }
            }

        // Piece quantities are capped at 999
        return if (result != null && unit == ProductUnit.ST && result > 999f) 999f else result
    }

    private fun handleAddPhotos(paths: List<String>) {
        val draft = state.value.defect
        val next = draft.attachments + paths.map { path ->
            val size = SystemFileSystem.metadataOrNull(Path(path))?.size ?: 0L
            CreateDefectAttachment(photoPath = path, sizeBytes = size)
        }

        // The photos are uploaded when the defect is saved; the volume is recomputed from the whole list.
        updateDraft { it.copy(attachments = next, currentAttachmentVolume = FileUtils.calculateSizeInMb(next.map { attachment -> attachment.sizeBytes })) }
    }

    private fun handleDeletePhoto(path: String) {
        updateDraft {
            // Removes every attachment with that path, duplicates included, and recomputes the
            // volume from the list that remains.
            val attachments = it.attachments.filter { attachment -> path != attachment.photoPath }
            it.copy(attachments = attachments, currentAttachmentVolume = FileUtils.calculateSizeInMb(attachments.map { attachment -> attachment.sizeBytes }))
        }
    }

    private fun handleClickPhoto(path: String) {
        val draft = state.value.defect
        val attachments = draft.attachments.map { it.photoPath }
        // A path that isn't in the list gives indexOf -1, which is coerced to 0, so the gallery
        // then opens at the first photo.
        val index = attachments.indexOf(path).coerceAtLeast(0)

        route(
            Route.Gallery(
                photos = attachments,
                index = index,
            )
        )
    }

    private fun handleBackClick() {
        // Compares the whole Defect with the baseline instead of reading isChanged. Before the
        // first emission the baseline is null, so the confirmation is shown even then.
        if (state.value.defect != originalDefect) {
            // The dialog config takes plain strings, so each text is resolved synchronously with
            // runBlocking before the dialog is built.
            showDialog(Dialog.Confirmation(
                DialogConfig.Confirmation(
                    title = runBlocking { backPressedQuestionMessage() },
                    message = runBlocking { exitToResetDataMessage() },
                    positiveButtonText = runBlocking { yesLabel() },
                    negativeButtonText = runBlocking { noLabel() },
                ),
                onPositiveButtonClicked = { handleIntent(ConfirmExit) },
            ))
        } else {
            route(Route.Back)
        }
    }

    private fun handleSaveOrUpdate() {

        val draft = state.value.defect

        // Errors are stored in state before the check, so field messages appear on screen and
        // earlier messages clear once they are fixed.
        val errors = validate(draft)
        updateState { it.copy(errors = errors) }
        if (errors.hasAny()) {
            showDialog(
                Dialog.Alert(
                    DialogConfig.Alert(
                        message = runBlocking { fillingErrorString() },
                        title = runBlocking { getString(Res.string.features_processes_acts_disagreement__error_occurred) },
                        buttonText = runBlocking { getString(Res.string.features_processes_acts_disagreement__ok) },
                    )
                )
            )
            // When any field fails, nothing is saved or uploaded.
            return
        }

        // Retry reruns the whole method, including validation, against the current state.
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry(onRetryClick = { handleSaveOrUpdate() })) {
            withLoading {
                // Both branches return the server id of the defect, which the upload step below
                // needs.
                val defectServerId = if (state.value.isEdit) {
                    saveOrUpdateUseCase.invoke(actId, checkNotNull(defectLocalId) { "defectLocalId is null" }, draft)
                } else {
                    saveDefectUseCase.invoke(actId, draft, palletNumber)
                }
                // Only attachments without a server id are new and are uploaded.
                val newPhotos = draft.attachments.filter { it.id == null }.map { it.photoPath }
                if (newPhotos.isNotEmpty()) {
                    // A missing product passes an empty plu.
                    uploadAttachmentsUseCase(actId, draft.product?.plu.orEmpty(), defectServerId, newPhotos)
                }
                if (state.value.isEdit) {
                    // Attachments of the stored defect that the draft no longer has are deleted.
                    val kept = draft.attachments.mapNotNull { it.id }.toSet()
                    // Example: the stored ids are 1, 2 and 3 and the draft still holds 1 and 3, so
                    // only id 2 is deleted. Attachments added in this session have no id and never
                    // appear on either side.
                    val deleted = originalDefect?.attachments.orEmpty().mapNotNull { it.id }.filter { it !in kept }
                    if (deleted.isNotEmpty()) deleteAttachmentsUseCase(actId, deleted)
                }
            }
            // Reached only when every call above returns without throwing. withLoading has already
            // cleared isLoading by this point, including when the block throws.
            route(Route.Finish(state.value.isEdit))
        }
    }

    /**
     * Returns a copy of the defect currently in state, not of the draft passed to updateDraft. The
     * two are the same because updateDraft reads that defect synchronously.
     */
    private fun getUpdatedDateTimeDefect(
        dateCreated: String?,
        timeCreated: String?,
        expirationUnitCount: Long?,
        expirationUnitType: DefectExpirationUnitType?
    ): Defect {
        val productionDate: String?
        val expirationDate: String?

        if (dateCreated != null && timeCreated != null) {
            // The picked time carries hours and minutes only, so ":00" is appended to fill the
            // seconds field that the formatter below expects.
            productionDate = dateCreated + " " + timeCreated + ":00"
            expirationDate = getExpirationDate(expirationUnitType, productionDate, expirationUnitCount)
        } else {
            // Without both a date and a time, both timestamps are cleared, even if they were set
            // before.
            productionDate = null
            expirationDate = null
        }

        return state.value.defect.copy(
            dateCreated = dateCreated,
            timeCreated = timeCreated,
            productionDateTime = productionDate,
            expirationDateTime = expirationDate,
        )
    }

    private fun getExpirationDate(
        expirationUnitType: DefectExpirationUnitType?,
        productionDate: String,
        expirationUnitCount: Long?
    ): String? {
        if (expirationUnitType != null && expirationUnitCount != null) {

            val dateTimeFormatter = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss

            // If the built string doesn't match the formatter's pattern, parsing returns null and
            // no expiration date is produced.
            val dateTime = dateTimeFormatter.parseOrNull(productionDate)

            if (dateTime != null) {

                // The count is added in the chosen unit after narrowing to Int with toInt, which
                // keeps only the low 32 bits of the Long.
                val dateTimeWithAddedDate: LocalDateTime = when (expirationUnitType) {
                    DefectExpirationUnitType.HOUR -> dateTime.plusHours(expirationUnitCount.toInt())
                    DefectExpirationUnitType.DAY -> dateTime.plusDays(expirationUnitCount.toInt())
                    DefectExpirationUnitType.MONTH -> dateTime.plusMonths(expirationUnitCount.toInt())
                    DefectExpirationUnitType.YEAR -> dateTime.plusYears(expirationUnitCount.toInt())
                }

                return dateTimeFormatter.format(dateTimeWithAddedDate)
            }
        }
        return null
    }

    private fun isDraftChanged(draft: Defect): Boolean {
        // With no baseline yet, the draft is reported as unchanged.
        val original = originalDefect ?: return false

        return draft != original
    }

    private fun validate(draft: Defect): Errors {
        val req = runBlocking { requiredFieldMessage() }
        val volumeMsg = runBlocking { volumeErrorMessage() }

        // Quantity fails when it is missing or greater than availableBalance; a value equal to the
        // balance passes.
        val quantityError =
            if (draft.quantity == null || draft.quantity!! > draft.availableBalance) req else null
        // A non-positive allowableDefectRate falls back to a threshold of 3.
        val actualMaxPercent = if (draft.allowableDefectRate > 0) draft.allowableDefectRate else 3f
        // A percent below the threshold is flagged. With the threshold at 3, a percent of 2.5
        // fails and 3 passes.
        val percentError = if (draft.percent == null || draft.percent!! < actualMaxPercent) req else null
        val expCountInt = draft.expirationUnitCount?.toIntOrNull()
        // The match on the unit type ignores case. For HOUR, counts outside 12..72 are flagged, so
        // 10 fails and 24 passes. Any other count, including non-numeric text, only has to be
        // non-empty.
        val expCountError = if (
            expCountInt != null &&
            draft.expirationUnitType?.contains("HOUR", true) == true &&
            expCountInt !in 12..72
        ) {
            req
        } else {
            requiredOrNull(draft.expirationUnitCount, req)
        }

        val totalAttachmentsBytes = draft.attachments.sumOf { it.sizeBytes }
        // A non-positive limit falls back to 20 MB, which is 20 * 1024 * 1024 = 20971520 bytes.
        // Only a total strictly above the limit is flagged.
        val limitMb = if (draft.maxVolumeActAttachments > 0) draft.maxVolumeActAttachments else 20
        val volumeLimitBytes = limitMb * 1024L * 1024L
        val volumeError = if (totalAttachmentsBytes > volumeLimitBytes) volumeMsg else null

        return Errors(
            type = requiredOrNull(draft.type, req),
            quantity = quantityError,
            percent = percentError,
            expirationUnitCount = expCountError,
            expirationUnitType = requiredOrNull(draft.expirationUnitType, req),
            comment = requiredOrNull(draft.comment, req),
            supplierName = requiredOrNull(draft.supplierName, req),
            createdDate = requiredOrNull(draft.dateCreated, req),
            createdTime = requiredOrNull(draft.timeCreated, req),
            volumeError = volumeError
        )
    }

    /**
     * Only null or empty counts as missing; text made of spaces alone passes.
     */
    private fun requiredOrNull(value: String?, required: String): String? =
        if (value.isNullOrEmpty()) required else null

    /**
     * Being inline lets the block call suspend functions of the launching coroutine. The finally
     * clause clears isLoading even when the block throws.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        try {
            updateState { it.copy(isLoading = true) }
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
}
