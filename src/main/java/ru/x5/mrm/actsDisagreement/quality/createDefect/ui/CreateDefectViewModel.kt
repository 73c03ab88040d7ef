/*
 * Runs the screen for creating or editing a defect. UI events come in through handleUIEvent and
 * change a working copy of the defect, currentDefect, which is first filled by a flow from the
 * interactor. Date, time, expiration and quantity edits also recompute derived fields, such as
 * production and expiration timestamps and the percentage. Saving validates the copy, then creates
 * or updates it through the interactor, uploads new photos and, when editing, deletes removed
 * ones. originalDefect holds the first emitted defect and is compared with currentDefect for the
 * unsaved-changes flag. Load must arrive before any other event except OnBackPressed.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.ui

import java.util.Date

import kotlinx.coroutines.launch

import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.AttachmentMapper
import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.CreateDefectErrors
import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.CreateDefectInteractor
import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.Defect
import ru.x5.mrm.actsDisagreement.quality.createDefect.domain.DefectExpirationUnitType
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model.CreateDefectInputType
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model.CreateDefectRouteEvent
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model.CreateDefectStateManager
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model.CreateDefectUIEvent
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model.CreateDefectUIState
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model.DefectDetailWrapper
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.validator.CreateDefectValidator
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheetV1
import ru.x5.mrm.core.ktx.getHour
import ru.x5.mrm.core.ktx.getMinute
import ru.x5.mrm.core.ktx.inStringByDatePatternDDmmYYYYHHMMSS
import ru.x5.mrm.core.ktx.parseFloatOrNullWithComma
import ru.x5.mrm.core.ktx.parseLocalDatePatternDDmmYYYYHHMMSS
import ru.x5.mrm.core.ktx.percentageOf
import ru.x5.mrm.core.ktx.withStartOfDay
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.utils.FileUtils

/**
 * Owns no UI itself: every result reaches the screen as a UI state built by stateManager or as a
 * route event.
 */
class CreateDefectViewModel(
    stateManager: CreateDefectStateManager,
    private val interactor: CreateDefectInteractor,
    private val validator: CreateDefectValidator
) : BaseViewModel<CreateDefectUIEvent, CreateDefectUIState, CreateDefectRouteEvent, CreateDefectStateManager>(stateManager) {

    private var actId: Long = 0L
    private var productId: Long = 0L
    /**
     * Zero means a new defect; handleLoad sets isEdit from this value.
     */
    private var defectId: Long = 0L
    private var isEdit = false
    private var palletNumber: String = ""
    /**
     * Snapshot of the first emitted defect, never replaced after that; used for the changed flag
     * and for finding attachments removed during editing.
     */
    private var originalDefect: Defect? = null
    /**
     * Set only by the defect flow in subscribeOnDefect. Any event other than OnBackPressed that
     * reads it before the first emission throws UninitializedPropertyAccessException.
     */
    private lateinit var currentDefect: Defect
    /**
     * Result of the last save attempt, kept across later edits, so field errors stay visible until
     * the next save revalidates.
     */
    private var errors: CreateDefectErrors = CreateDefectErrors()

    override fun handleUIEvent(event: CreateDefectUIEvent) {
        when (event) {
            is CreateDefectUIEvent.Load -> handleLoad(event)
            is CreateDefectUIEvent.GkAuthSuccess -> handleLoadEvent(
                actId,
                productId
            )
            is CreateDefectUIEvent.SaveOrUpdateDefect -> handleSaveOrUpdateDefect()
            is CreateDefectUIEvent.OpenMultiTakePhoto -> postRouteEvent(
                CreateDefectRouteEvent.OpenMultiTakePhoto
            )
            is CreateDefectUIEvent.AddPhotoListItem -> handleAddPhotoList(event.photoPaths)
            is CreateDefectUIEvent.ChangeText -> handleChangeText(event.inputTextId, event.value)
            is CreateDefectUIEvent.OpenExtraData -> handleOpenExtraData(event.id)
            is CreateDefectUIEvent.ClickPhoto -> handleClickPhotoAttachment(event.photoPath)
            is CreateDefectUIEvent.DeletePhoto -> handleDeletePhotoAttachment(event.photoPath)
            is CreateDefectUIEvent.OnBackPressed -> postRouteEvent(
                CreateDefectRouteEvent.OnBackPressed(
                    ::currentDefect.isInitialized && originalDefect != currentDefect
                )
            )
        }
    }

    private fun handleLoad(event: CreateDefectUIEvent.Load) {
        actId = event.actId
        defectId = event.defectId
        productId = event.productId
        palletNumber = event.palletNumber
        // Any non-zero defect id switches saving to interactor.update instead of interactor.save.
        isEdit = defectId != 0L
        // The subscription is launched before the load request, and each runs in its own
        // coroutine.
        subscribeOnDefect(actId, productId, palletNumber, defectId)
        handleLoadEvent(actId, productId)
    }

    private fun handleOpenExtraData(eventId: String) {
        when (val type = CreateDefectInputType.of(eventId)) {
            CreateDefectInputType.TYPE -> {
                // Every defect type button gets buttonId 0, so a choice can only be told apart by
                // its title.
                postRouteEvent(
                    CreateDefectRouteEvent.ShowDefectTypes(
                        SingleChoiceBottomSheetV1.DialogData(
                            title = stateManager.titleDefectTypeList,
                            inputTypeName = type.name,
                            buttons = currentDefect.defectTypes.map { ButtonData(buttonId = 0, title = it) }
                        )
                    )
                )
            }
            // One button per DefectExpirationUnitType entry, with the entry id as buttonId and a
            // display string from stateManager.
            CreateDefectInputType.EXPIRATION_UNIT -> {
                postRouteEvent(
                    CreateDefectRouteEvent.ShowExpirationUnitTypes(
                        SingleChoiceBottomSheetV1.DialogData(
                            title = stateManager.titleExpirationDateUnitList,
                            inputTypeName = type.name,
                            buttons = DefectExpirationUnitType.entries.map {
                                ButtonData(
                                    buttonId = it.id,
                                    title = stateManager.getExpirationUnitTypeString(it)
                                )
                            }
                        )
                    )
                )
            }
            // The date picker starts at today with the time cut to the start of the day; the
            // chosen value comes back as a ChangeText event with the same id.
            CreateDefectInputType.CREATED_DATE -> {
                postRouteEvent(
                    CreateDefectRouteEvent.ShowDatePicker(
                        eventId,
                        Date().withStartOfDay()
                    )
                )
            }
            // The time picker starts at the current hour and minute.
            CreateDefectInputType.CREATED_TIME -> {
                val date = Date()
                postRouteEvent(
                    CreateDefectRouteEvent.ShowTimePicker(
                        eventId,
                        date.getHour(),
                        date.getMinute()
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * Removes every attachment with this path, duplicates included. Only the local list changes;
     * already uploaded ones are deleted on the server later, in handleUpdateDefect.
     */
    private fun handleDeletePhotoAttachment(path: String) {
        val attachments = currentDefect.attachments.filter { it.photoPath != path }
        currentDefect = currentDefect.copy(
            attachments = attachments,
            currentAttachmentVolume = FileUtils.calculateFileListVolume(attachments.map { it.size })
        )
        postUIState(
            stateManager.update(
                DefectDetailWrapper(currentDefect, errors), originalDefect != currentDefect
            )
        )
    }

    /**
     *  Переход на экран предпросмотра фотографии
     */
    private fun handleClickPhotoAttachment(path: String) {
        val paths = currentDefect.attachments.map { it.photoPath }
        // If the path is not in the list, indexOf gives -1 as the gallery position.
        val position = paths.indexOf(path)
        postRouteEvent(CreateDefectRouteEvent.Gallery(paths, position))
    }

    /**
     *  Валидация данных об отклонении
     *  Если данные успешно прошли валидацию, сохраняем или обновляем отклонение
     */
    private fun handleSaveOrUpdateDefect() {
        errors = validator.validate(currentDefect)
        // Errors are published before branching, so the form shows them even when saving goes
        // ahead.
        postUIState(
            stateManager.update(
                DefectDetailWrapper(currentDefect, errors),
                originalDefect != currentDefect
            )
        )
        if (errors.isExistsAnyError) {
            postRouteEvent(CreateDefectRouteEvent.Message(stateManager.fieldsFillingErrorMessage))
        } else {
            if (isEdit) {
                handleUpdateDefect()
            } else {
                handleSaveDefect()
            }
        }
    }

    /**
     *  Добавление фотографий в список вложений отклонения
     */
    private fun handleAddPhotoList(photoPaths: List<String>) {
        // The loading state is cleared in finally even if mapping fails; only on success is the
        // form state posted afterwards, replacing the loading state.
        launch {
            try {
                postUIState(stateManager.createLoadingState(true))
                // New attachments are appended after the existing ones.
                val newItems = currentDefect.attachments + AttachmentMapper(photoPaths)
                currentDefect = currentDefect.copy(
                    attachments = newItems,
                    currentAttachmentVolume = FileUtils.calculateFileListVolume(newItems.map { it.size })
                )
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            postUIState(
                stateManager.update(
                    DefectDetailWrapper(currentDefect, errors),
                    originalDefect != currentDefect
                )
            )
        }
    }

    /**
     * Every branch only rebuilds currentDefect; one state update is posted at the end for all of
     * them. A null value clears the field.
     */
    private fun handleChangeText(inputTextId: String, value: String?) {
        when (val type = CreateDefectInputType.of(inputTextId)) {
            CreateDefectInputType.TYPE -> {
                currentDefect = currentDefect.copy(type = value)
            }
            CreateDefectInputType.EXPIRATION_UNIT -> {
                // The raw value is mapped back to a unit type through stateManager; a null value
                // leaves the unit type null.
                val newExpirationUnitType = value?.let { stateManager.getExpirationUnitTypeString(it) }
                currentDefect = currentDefect.copy(
                    expirationUnitType = newExpirationUnitType?.name,
                    timeCreated = when {
                        // For HOUR the time stays as entered, even null; for other units a missing
                        // time defaults to "00:00", so a date alone is enough to compute the
                        // timestamps.
                        newExpirationUnitType == DefectExpirationUnitType.HOUR -> currentDefect.timeCreated
                        currentDefect.timeCreated == null -> "00:00"
                        else -> currentDefect.timeCreated
                    }
                )
                // The previous copy is assigned first because getUpdatedDateTimeDefect copies from
                // currentDefect and would otherwise drop the new unit type and time.
                currentDefect = getUpdatedDateTimeDefect(
                    dateCreated = currentDefect.dateCreated,
                    timeCreated = currentDefect.timeCreated,
                    unitCount = currentDefect.expirationUnitCount?.toLongOrNull(),
                    expirationUnitType = newExpirationUnitType
                )
            }
            CreateDefectInputType.CREATED_DATE -> {
                val expirationUnitType =
                    DefectExpirationUnitType.nameOf(currentDefect.expirationUnitType)
                currentDefect = getUpdatedDateTimeDefect(
                    dateCreated = value,
                    timeCreated = currentDefect.timeCreated,
                    unitCount = currentDefect.expirationUnitCount?.toLongOrNull(),
                    expirationUnitType = expirationUnitType
                )
            }
            CreateDefectInputType.CREATED_TIME -> {
                val expirationUnitType =
                    DefectExpirationUnitType.nameOf(currentDefect.expirationUnitType)
                currentDefect = getUpdatedDateTimeDefect(
                    dateCreated = currentDefect.dateCreated,
                    timeCreated = value,
                    unitCount = currentDefect.expirationUnitCount?.toLongOrNull(),
                    expirationUnitType = expirationUnitType
                )
            }
            CreateDefectInputType.QUANTITY -> {
                // Parses decimals with a comma, so "2,5" becomes 2.5; text that does not parse
                // gives a null quantity, which is passed to percentageOf with acceptedBalance to
                // derive the percent.
                val quantity = value?.parseFloatOrNullWithComma()
                currentDefect = currentDefect.copy(
                    quantity = quantity,
                    percent = quantity
                        .percentageOf(currentDefect.acceptedBalance)
                )
            }
            CreateDefectInputType.EXPIRATION_UNIT_COUNT -> {
                val expirationUnitType =
                    DefectExpirationUnitType.nameOf(currentDefect.expirationUnitType)
                // The count is stored as typed, while only its Long form feeds the date: "3" adds
                // three units, and "3.5" or "" gives null and clears the expiration date.
                currentDefect = currentDefect.copy(expirationUnitCount = value)
                currentDefect = getUpdatedDateTimeDefect(
                    dateCreated = currentDefect.dateCreated,
                    timeCreated = currentDefect.timeCreated,
                    unitCount = value?.toLongOrNull(),
                    expirationUnitType = expirationUnitType
                )
            }
            CreateDefectInputType.SUPPLIER -> {
                currentDefect = currentDefect.copy(supplierName = value)
            }
            CreateDefectInputType.COMMENT -> {
                currentDefect = currentDefect.copy(comment = value)
            }
        }
        postUIState(stateManager.update(DefectDetailWrapper(currentDefect, errors), originalDefect != currentDefect))
    }

    /**
     * Builds both timestamps only when date and time are both present; otherwise production and
     * expiration are both set to null. It copies from currentDefect, so earlier changes must
     * already be assigned there.
     */
    private fun getUpdatedDateTimeDefect(
        dateCreated: String?,
        timeCreated: String?,
        unitCount: Long?,
        expirationUnitType: DefectExpirationUnitType?,
    ): Defect {
        var productionDate: String? = null
        var expirationDate: String? = null
        if (dateCreated != null && timeCreated != null) {
            // The date is kept as given and seconds are fixed at zero: time 14:30 gives "<date>
            // 14:30:00".
            productionDate = "$dateCreated $timeCreated:00"
            expirationDate = getExpirationDate(
                expirationUnitType,
                productionDate,
                unitCount
            )
        }
        return currentDefect.copy(
            dateCreated = dateCreated,
            timeCreated = timeCreated,
            expirationDateTime = expirationDate,
            productionDateTime = productionDate
        )
    }

    /**
     * Returns null unless both the unit and the count are known, which clears any previous
     * expiration date.
     */
    private fun getExpirationDate(
        unitType: DefectExpirationUnitType?,
        currentProductionDate: String,
        unitCount: Long?,
    ): String? {
        return if (unitType == null || unitCount == null) {
            null
        } else {
            val localDateTime = currentProductionDate.parseLocalDatePatternDDmmYYYYHHMMSS()
            val result = when (unitType) {
                // Adding shifts the date as needed: HOUR with count 5 from 22:00:00 gives 03:00:00
                // on the following day.
                DefectExpirationUnitType.HOUR -> localDateTime.plusHours(unitCount)
                DefectExpirationUnitType.DAY -> localDateTime.plusDays(unitCount)
                DefectExpirationUnitType.MONTH -> localDateTime.plusMonths(unitCount)
                DefectExpirationUnitType.YEAR -> localDateTime.plusYears(unitCount)
            }
            result.inStringByDatePatternDDmmYYYYHHMMSS()
        }
    }

    /**
     *  Сохранение данных об отклонении (вызывается, когда данные успешно прошли валидацию)
     */
    private fun handleSaveDefect() {
        // On failure the error is rethrown with an action that reruns the whole save. Finish is
        // posted only after both save and upload succeed.
        launchWithError({
            throw it.addAction { handleSaveDefect() }
        }) {
            try {
                postUIState(stateManager.createLoadingState(true))
                // The id returned by save is what the uploaded photos are attached to.
                val defectId = interactor.save(actId, currentDefect, palletNumber)
                uploadAttachments(defectId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            postRouteEvent(CreateDefectRouteEvent.Finish(isEdit))
        }
    }

    /**
     *  Обновление данных об отклонении
     */
    private fun handleUpdateDefect() {
        // Same retry pattern as saving: the error carries an action that reruns the whole update.
        launchWithError({
            throw it.addAction { handleUpdateDefect() }
        }) {
            try {
                postUIState(stateManager.createLoadingState(true))
                // Order is update, upload new photos, then delete removed ones; a failure at any
                // step skips the rest and Finish.
                val defectId = interactor.update(actId, currentDefect)
                uploadAttachments(defectId)
                interactor.deletePhotoAttachments(actId, getDeletedAttachmentIds())
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            postRouteEvent(CreateDefectRouteEvent.Finish(isEdit))
        }
    }

    private fun getDeletedAttachmentIds(): List<Long> {
        // Expects every attachment of the original defect to carry an id; a null id here throws.
        val originalAttachments = originalDefect?.attachments?.map { it.id!! } ?: listOf()
        val currentAttachments = currentDefect.attachments.map { it.id }
        // Ids present in the original but missing from the working copy are the ones removed
        // during editing.
        return originalAttachments.filter { !currentAttachments.contains(it) }
    }

    private suspend fun uploadAttachments(defectId: String) {
        // Attachments without an id are the ones added locally and not yet uploaded; only their
        // paths are sent, together with the product plu.
        val pathList = currentDefect.attachments
            .filter { it.id == null }
            .map { it.photoPath }
        interactor.uploadAttachments(
            actId,
            currentDefect.product.plu,
            defectId,
            pathList
        )
    }

    /**
     *  Загрузка данных по акту и товару
     */
    private fun handleLoadEvent(
        actId: Long,
        productId: Long
    ) {
        // Takes two handlers: the first rethrows the error with an action that repeats this load,
        // the second posts the login route, after which GkAuthSuccess repeats the load.
        launchWithGKError(
            {
                throw it.addAction {
                    handleLoadEvent(actId, productId)
                }
            },
            {
                postRouteEvent(CreateDefectRouteEvent.Login)
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                // The return value is not used here; this file publishes form state only from the
                // defect subscription and the event handlers.
                interactor.load(actId, productId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    /**
     *  Подписка на изменения данных текущего отклонения
     */
    private fun subscribeOnDefect(
        actId: Long,
        productId: Long,
        palletNumber: String,
        defectId: Long?
    ) {
        // Collects for as long as the coroutine lives.
        launch {
            interactor.subscribeOnDefect(
                actId = actId,
                productId = productId,
                palletNumber = palletNumber,
                defectId = defectId
            ).collect { defect: Defect ->
                currentDefect = defect
                // Each emission replaces the working copy, including edits not yet saved. Only the
                // first becomes the original, so the changed flag compares later emissions and
                // edits with it.
                if (originalDefect == null) originalDefect = defect
                postUIState(
                    stateManager.update(
                        DefectDetailWrapper(currentDefect, errors), originalDefect != currentDefect
                    )
                )
            }
        }
    }
}

private const val NO_ID = 0L
