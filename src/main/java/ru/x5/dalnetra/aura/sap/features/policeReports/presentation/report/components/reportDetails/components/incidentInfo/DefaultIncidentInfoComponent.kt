/*
 * Drives the incident info step of a report by merging the incident data, step access, optimistic
 * quantities, quantity drafts and quantity errors into a single screen state, and by routing user
 * intents to the callbacks passed to the constructor. A quantity edit is stored as a text draft,
 * committed after a typing pause or at once on a counter step, and sent through
 * updateProductQuantity while an optimistic value is held for that product. A failed send drops a
 * draft that still shows the sent number. Both state collectors start only on the first start, and
 * flushPendingQuantities lets the caller push all current input through, validating every position
 * before any send.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import ru.x5.dalnetra.aura.features.servicesPowers.common.utils.OptimisticValues
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentData
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.LocalInventoryPosition
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.formatAsQuantity
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.mapper.UiIncidentInventoryMapper
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.IncidentInfoDialogs
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.UiQuantityError
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStepAccess
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.utils.mapState
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReferenceMap
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * Экран информации об инциденте.
 *
 * Количество каждой позиции проходит три стадии — черновой текст, оптимистичное значение
 * ([OptimisticValues]) и подтверждение сервером. Неудачная отправка сворачивает поле обратно
 * к последней синхронизированной цифре.
 */
internal class DefaultIncidentInfoComponent(
    componentContext: ComponentContext,
    private val incidentData: StateFlow<IncidentData?>,
    private val stepAccess: StateFlow<ReportStepAccess>,
    private val updateProductQuantity: suspend (itemId: String, newQuantity: Double, inventoryId: String) -> Boolean,
    private val updateDateTime: (LocalDateTime) -> Unit,
    private val deleteProduct: (id: String) -> Unit,
    private val deleteInventory: (id: String) -> Unit,
    private val onAddInventoryClick: () -> Unit,
    private val confirmEditData: () -> Unit,
) : DefaultMviComponent<IncidentInfoComponent.Intent, IncidentInfoComponent.State, NoEffect>(
    componentContext,
    IncidentInfoComponent.State(stepAccess.value),
), IncidentInfoComponent {
    /**
     * Jobs of in-flight quantity sends, keyed by item id; flushPendingQuantities joins them before
     * it sends anything itself.
     */
    private val updateQuantityJobs = jobReferenceMap<String>()
    /**
     * Pending debounced commits, keyed by item id; a counter step or a flush cancels them so stale
     * text is not committed later.
     */
    private val debounceQuantityJobs = jobReferenceMap<String>()
    /**
     * Quantities sent but not yet reflected in incidentData, keyed by item id; commitQuantity
     * compares against these before the server value.
     */
    private val optimisticQuantities = OptimisticValues<String, Double>()
    /**
     * Raw field text per item id; when present it wins over any number in currentInput, so the
     * field shows exactly what was typed.
     */
    private val quantityDrafts = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Validation errors per item id; new input or a counter step clears the entry for that
     * product.
     */
    private val quantityErrors = MutableStateFlow<Map<String, UiQuantityError>>(emptyMap())

    override val isDataFilled: StateFlow<Boolean> = state.mapState { it.isDataFilled }

    init {
        // isOneTime keeps a stop/start of the lifecycle from launching a second pair of collectors
        // on the same flows.
        doOnStart(isOneTime = true) {
            launch { assembleScreenState() }
            launch { dropStaleQuantityState() }
        }
    }

    /**
     * Применяет введённые, но ещё не подтверждённые значения. Возвращает `false`, если какое-то
     * значение недопустимо или его отправка не удалась; неудачная отправка сворачивает поле
     * обратно к последней синхронизированной цифре.
     */
    override suspend fun flushPendingQuantities(): Boolean {
        // Дебаунс-коммит сейчас не нужен: текущий ввод применяется ниже сразу.
        positions().forEach { debounceQuantityJobs.cancel(it.itemId) }

        // Сначала валидируем все позиции разом и только потом отправляем: так ошибка в одной
        // позиции узнаётся до любой отправки.
        var isValid = true
        // First pass only validates and records errors, so one bad field stops the flush before
        // any position is sent.
        positions().forEach { position ->
            val error = validateQuantity(currentInput(position))
            if (error != null) {
                setQuantityError(position.itemId, error)
                isValid = false
            }
        }

        // Returns without joining or sending; the recorded errors reach the UI through
        // quantityErrors.
        if (!isValid) return false

        // Дожидаемся завершения текущих отправок.
        positions().forEach { position -> updateQuantityJobs.get(position.itemId)?.join() }

        // Second pass sends sequentially, suspending on each call, and keeps going after a failure
        // so every position gets its own attempt.
        var isSynced = true
        positions().forEach { position ->
            val quantity = parseQuantityOrNull(currentInput(position)) ?: return@forEach
            // Compares with countedQuantity, not the optimistic value: with counted 3 and a draft
            // of "3" nothing is sent.
            if (isSameQuantity(quantity, position.countedQuantity)) return@forEach
            val sent = updateProductQuantity(position.itemId, quantity, position.localInventoryId)
            if (!sent) {
                // Only the failed position's draft is rolled back; positions that did sync keep
                // theirs.
                rollbackQuantity(position.itemId, quantity)
                isSynced = false
            }
        }
        // Also true when there was nothing to send, including when incidentData is null and
        // positions() is empty.
        return isSynced
    }

    override fun handleIntent(intent: IncidentInfoComponent.Intent) {
        // Gating reads stepAccess directly at intent time rather than state.access, which is
        // updated asynchronously by the combine.
        when (stepAccess.value) {
            // In a NotEditable step every intent, whatever it is, just asks the user to confirm
            // editing.
            ReportStepAccess.NotEditable -> showConfirmEditDataDialog()
            ReportStepAccess.Locked, ReportStepAccess.ReadOnly -> Unit
            ReportStepAccess.Editable -> when (intent) {
                is IncidentInfoComponent.Intent.DateUpdated -> updateDate(intent.newDate)
                is IncidentInfoComponent.Intent.TimeUpdated -> updateTime(intent.newTime)
                // Adding inventories is fully delegated; the new positions arrive later through
                // incidentData.
                IncidentInfoComponent.Intent.AddInventoriesClick -> onAddInventoryClick()
                is IncidentInfoComponent.Intent.DeleteInventoryClick -> showConfirmInventoryDeletionDialog(intent.id)
                is IncidentInfoComponent.Intent.DeleteProductClick -> showConfirmProductDeletionDialog(intent.id)
                is IncidentInfoComponent.Intent.ProductQuantityInput -> onQuantityInput(
                    intent.inventoryId,
                    intent.productId,
                    intent.input,
                )
                is IncidentInfoComponent.Intent.ProductQuantityFractionRejected -> setQuantityError(
                    intent.productId,
                    UiQuantityError.FractionNotAllowed,
                )
                is IncidentInfoComponent.Intent.ProductQuantityIncrement -> changeQuantityByStep(
                    intent.inventoryId,
                    intent.productId,
                    isIncrement = true,
                )
                is IncidentInfoComponent.Intent.ProductQuantityDecrement -> changeQuantityByStep(
                    intent.inventoryId,
                    intent.productId,
                    isIncrement = false,
                )
                // Picker visibility is purely local UI state and never reaches the callbacks.
                IncidentInfoComponent.Intent.DatePickFieldClick -> updateState { it.copy(showDatePicker = true) }
                IncidentInfoComponent.Intent.TimePickFieldClick -> updateState { it.copy(showTimePicker = true) }
                IncidentInfoComponent.Intent.DatePickDismiss -> updateState { it.copy(showDatePicker = false) }
                IncidentInfoComponent.Intent.TimePickDismiss -> updateState { it.copy(showTimePicker = false) }
            }
        }
    }

    /**
     * Сбрасывает черновики и ошибки по позициям, которых больше нет в данных инцидента.
     */
    private suspend fun dropStaleQuantityState() {
        // Null data is skipped, so drafts survive while incident data is temporarily absent.
        incidentData.filterNotNull().collect { data ->
            val positionIds = data.inventoryWithPositions
                .flatMap { record -> record.positions }
                .mapTo(LinkedHashSet()) { position -> position.itemId }
            // Only drafts and errors are pruned here; optimistic values are left to
            // OptimisticValues.
            quantityDrafts.update { drafts -> drafts.filterKeys { productId -> productId in positionIds } }
            quantityErrors.update { errors -> errors.filterKeys { productId -> productId in positionIds } }
        }
    }

    private suspend fun assembleScreenState() {
        // Any emission of the five flows rebuilds every inventory through
        // UiIncidentInventoryMapper, so a single keystroke remaps the whole list.
        combine(
            incidentData.filterNotNull(),
            stepAccess,
            optimisticQuantities.values,
            quantityDrafts,
            quantityErrors,
        ) { incidentData, stepAccess, optimisticQuantities, quantityDrafts, quantityErrors ->
            updateState {
                // When the incident has no date or time, the value picked locally is kept, so a
                // half-entered date/time survives updates from the data.
                it.copy(
                    access = stepAccess,
                    date = incidentData.incident.incidentDateTime?.date ?: it.date,
                    time = incidentData.incident.incidentDateTime?.time ?: it.time,
                    inventories = incidentData.inventoryWithPositions.map { inventory ->
                        UiIncidentInventoryMapper(
                            inventory,
                            quantityDrafts = quantityDrafts,
                            quantityErrors = quantityErrors,
                            optimisticQuantities = optimisticQuantities,
                        )
                    },
                )
            }
        }.collect()
    }

    /**
     * With a known time, the combined value goes to updateDateTime; otherwise only the date is
     * stored locally. Example: time null, pick a date → stored; later pick a time → updateTime
     * finds the date and sends both.
     */
    private fun updateDate(newDate: LocalDate) {
        state.value.time?.let { time ->
            updateDateTime(LocalDateTime(newDate, time))
        } ?: updateState { it.copy(date = newDate) }
    }

    /**
     * Mirror of updateDate: the time is sent only together with an already known date.
     */
    private fun updateTime(newTime: LocalTime) {
        state.value.date?.let { date ->
            updateDateTime(LocalDateTime(date, newTime))
        } ?: updateState { it.copy(time = newTime) }
    }

    /**
     * Dialogs are stored in state.dialog; confirming runs the callback first and then clears the
     * dialog.
     */
    private fun showConfirmEditDataDialog() {
        launch {
            val dialog = IncidentInfoDialogs.confirmEditData(
                onDismiss = ::dismissDialog,
                onConfirm = {
                    confirmEditData()
                    dismissDialog()
                },
            )
            updateState { it.copy(dialog = dialog) }
        }
    }

    /**
     * The id is captured in the confirm lambda, so the deletion targets the inventory chosen when
     * the dialog opened.
     */
    private fun showConfirmInventoryDeletionDialog(id: String) {
        launch {
            val dialog = IncidentInfoDialogs.confirmInventoryDeletion(
                onDismiss = ::dismissDialog,
                onConfirm = {
                    deleteInventory(id)
                    dismissDialog()
                },
            )
            updateState { it.copy(dialog = dialog) }
        }
    }

    /**
     * Same flow as inventory deletion, but routed to deleteProduct.
     */
    private fun showConfirmProductDeletionDialog(id: String) {
        launch {
            val dialog = IncidentInfoDialogs.confirmProductDeletion(
                onDismiss = ::dismissDialog,
                onConfirm = {
                    deleteProduct(id)
                    dismissDialog()
                },
            )
            updateState { it.copy(dialog = dialog) }
        }
    }

    /**
     * Also the dismiss handler of every dialog above.
     */
    private fun dismissDialog() {
        updateState { it.copy(dialog = null) }
    }

    /** Ввод в поле: черновик сохраняется сразу, ошибка сбрасывается, подтверждение ждёт паузы ввода. */
    private fun onQuantityInput(inventoryId: String, productId: String, input: String) {
        // The draft is stored before the debounce so the field reflects typing immediately, even
        // if the text is invalid.
        quantityDrafts.update { drafts -> drafts + (productId to input) }
        quantityErrors.update { errors -> errors - productId }
        // One pending job per product, exchanged on each keystroke, so the commit waits for a
        // pause in typing.
        debounceQuantityJobs.exchange(
            key = productId,
            new = launch {
                delay(QUANTITY_INPUT_DEBOUNCE)
                commitDraftQuantity(inventoryId, productId)
            },
        )
    }

    /**
     * Применяет отложенный ввод после паузы. Недопустимое значение не отправляется.
     */
    private fun commitDraftQuantity(inventoryId: String, productId: String) {
        // The position may have been deleted during the delay; then nothing is committed.
        val position = findPosition(productId) ?: return
        val input = currentInput(position)
        // Unlike a flush, invalid input is dropped silently here; no error is recorded.
        if (validateQuantity(input) != null) return
        val newQuantity = parseQuantityOrNull(input) ?: return
        commitQuantity(inventoryId, productId, newQuantity)
    }

    /**
     * Шаг счётчика. Движение шагает от введённой, а не последней подтверждённой цифры.
     */
    private fun changeQuantityByStep(inventoryId: String, productId: String, isIncrement: Boolean) {
        val position = findPosition(productId) ?: return
        // Counter rules come from the position's available quantity, including whether fractional
        // amounts are allowed.
        val counterBehavior = LiTextFieldCounterBehavior(
            position.availableQuantity,
            position.availableQuantity.allowsFractionalQuantity(),
        )
        // Пустое или нечисловое поле шагает от значения счётчика по умолчанию.
        val currentQuantity = parseQuantityOrNull(currentInput(position)) ?: counterBehavior.defaultAmount
        val steppedQuantity = if (isIncrement) {
            counterBehavior.increment(currentQuantity)
        } else {
            counterBehavior.decrement(currentQuantity)
        }
        // The stepped value passes through valueToCommit before it becomes both the draft text and
        // the sent value.
        val newQuantity = counterBehavior.valueToCommit(steppedQuantity)
        // Шаг кнопкой заменяет ввод: отложенный коммит прежнего ввода отменяется.
        debounceQuantityJobs.cancel(productId)
        // The draft is rewritten with the formatted number so the field shows exactly what is
        // being sent.
        quantityDrafts.update { drafts -> drafts + (productId to newQuantity.formatAsQuantity()) }
        quantityErrors.update { errors -> errors - productId }
        commitQuantity(inventoryId, productId, newQuantity)
    }

    private fun commitQuantity(inventoryId: String, productId: String, newQuantity: Double) {
        val position = findPosition(productId) ?: return
        // Example: counted 2 with 5 already in flight; committing 5 again returns early, so no
        // duplicate send.
        val currentQuantity = optimisticQuantities.values.value[productId] ?: position.countedQuantity
        if (isSameQuantity(newQuantity, currentQuantity)) return
        // Exchanged per product, so a newer commit for the same product replaces the tracked job.
        updateQuantityJobs.exchange(
            key = productId,
            new = launch {
                // Stays false unless updateProductQuantity reports success inside the optimistic
                // update.
                var sent = false
                optimisticQuantities.update(productId, newQuantity) {
                    sent = updateProductQuantity(productId, newQuantity, inventoryId)
                }
                // On failure only the draft is touched; the optimistic value is left to
                // OptimisticValues.update.
                if (!sent) rollbackQuantity(productId, newQuantity)
            },
        )
    }

    /**
     * Свёртывает поле к последней синхронизированной цифре, когда отправка цифры
     * [sentQuantity], вписанной в черновик, так и не подтвердилась. Если пользователь уже
     * успел ввести что-то другое, черновик он не теряет.
     */
    private fun rollbackQuantity(productId: String, sentQuantity: Double) {
        // No draft, or an unparsable one, means there is nothing showing the sent number, so
        // nothing is removed.
        val draft = quantityDrafts.value[productId] ?: return
        val draftQuantity = parseQuantityOrNull(draft) ?: return
        // Example: 4 sent and the draft is "4" → the draft and error are dropped and the field
        // falls back to the synced value; a draft of "6" is kept.
        if (!isSameQuantity(draftQuantity, sentQuantity)) return
        quantityDrafts.update { drafts -> drafts - productId }
        quantityErrors.update { errors -> errors - productId }
    }

    /**
     * Overwrites any earlier error for the same product.
     */
    private fun setQuantityError(productId: String, error: UiQuantityError) {
        quantityErrors.update { errors -> errors + (productId to error) }
    }

    /**
     * Flattens every inventory's positions; null incidentData yields an empty list.
     */
    private fun positions(): List<LocalInventoryPosition> =
        incidentData.value?.inventoryWithPositions.orEmpty().flatMap { record -> record.positions }

    /**
     * Returns the first position with that itemId across all inventories, or null once it has been
     * removed.
     */
    private fun findPosition(productId: String): LocalInventoryPosition? =
        positions().find { position -> position.itemId == productId }

    /**
     * Текущий ввод позиции: черновик, если он есть, иначе последняя цифра — оптимистичная,
     * а при её отсутствии локальная.
     */
    private fun currentInput(position: LocalInventoryPosition): String = position.quantityInput(
        quantityDrafts.value[position.itemId],
        optimisticQuantities.values.value[position.itemId],
    )
}
