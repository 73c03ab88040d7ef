/*
 * Drives a print-queue screen for price tags. The queue is kept in productPriceTagListData, and
 * each edited list is pushed into inputListSubject. A collector started by loadInitData combines
 * that list with printer settings from the interactor, then writes the result back and into the UI
 * state. Print takes one of three paths, chosen by config and state: promo/standard printing
 * (activated-task printing when taskId is set, otherwise per-group dialogs), color printing as a
 * chain of confirmation and error dialogs over queued jobs, or plain printing. The promo/standard
 * and plain paths validate layouts and printers first and post a dialog instead of printing when a
 * check fails; GK auth failures store a retry that runs once GkAuthSuccess arrives.
 */
package ru.x5.mrm.printPriceTag.ui

import java.util.UUID
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.PrintPriceTagConfig
import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.print.pricetag.domain.PrintActivatedPriceTagUseCase
import ru.x5.mrm.print.pricetag.domain.PrintPriceTagUseCase
import ru.x5.mrm.printPriceTag.domain.ArrangeColorPrintUseCase
import ru.x5.mrm.printPriceTag.domain.GetColorPrintSettingUseCase
import ru.x5.mrm.printPriceTag.domain.PrintColorJobsUseCase
import ru.x5.mrm.printPriceTag.domain.PrintPriceTagInteractor
import ru.x5.mrm.printPriceTag.domain.mapper.PriceTagMapper
import ru.x5.mrm.printPriceTag.domain.model.ColorPrintJob
import ru.x5.mrm.printPriceTag.domain.model.ColorPrintJobError
import ru.x5.mrm.printPriceTag.domain.model.PriceTag
import ru.x5.mrm.printPriceTag.domain.model.ProductPriceTagListData
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutTarget
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.LayoutGroupType
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.ui.model.PrintPriceTagRouteEvent
import ru.x5.mrm.printPriceTag.ui.model.PrintPriceTagUIEvent
import ru.x5.mrm.printPriceTag.ui.model.PrintPriceTagUIState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * State shared by the print paths lives in plain fields below rather than in the UI state, so a
 * value changes only where a method assigns or clears it.
 */
class PrintPriceTagViewModel :
    BaseScreenViewModel<PrintPriceTagUIEvent, PrintPriceTagUIState, PrintPriceTagRouteEvent, PrintPriceTagStateManager>(
        "PRINT_PRICE_TAG"
    ) {

    /**
     * Retry for the action that hit a GK auth error. The onGKAuthError handlers set it just before
     * opening GkAuthScreen, and handleGkAuthSuccess runs it and then clears it, so a pending retry
     * runs at most once and a later auth error replaces it.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Filled by loadInitData from the color print setting and false until that succeeds. When the
     * promo config is off it chooses processColorPrint over processPrint, and it is passed with
     * every list update to the UI state.
     */
    private var isColorPrintEnabled = false
    /**
     * Set when the user confirms the scale-button warning on the promo/standard path. The next
     * check reads it once and clears it.
     */
    private var isScaleButtonErrorIgnored = false

    override fun initStateManager() = scope.get<PrintPriceTagStateManager>()

    /**
     * Collaborators are resolved from the screen scope on first use, so none is created until an
     * event needs it.
     */
    private val printPriceTagInteractor by lazy { scope.get<PrintPriceTagInteractor>() }
    private val printPriceTagUseCase by lazy { scope.get<PrintPriceTagUseCase>() }
    private val printActivatedPriceTagUseCase by lazy { scope.get<PrintActivatedPriceTagUseCase>() }
    private val colorPrintSettingUseCase by lazy { scope.get<GetColorPrintSettingUseCase>() }
    private val arrangeColorPrintUseCase by lazy { scope.get<ArrangeColorPrintUseCase>() }
    private val printColorJobsUseCase by lazy { scope.get<PrintColorJobsUseCase>() }
    private val userActionsLogger by lazy { scope.get<UserActionsLogger>() }
    private val retailConfigProvider by lazy { scope.get<RetailConfigProvider>() }

    /**
     * Set from the Init event. When it is non-null under the promo config, Print skips the
     * promo/standard choice and sends the filtered queue to the activated price tag use case.
     */
    private var taskId: Long? = null
    /**
     * Color jobs from arrangeColorPrintUseCase, consumed from the head one confirmation dialog at
     * a time. A cancelled dialog leaves the remaining jobs here until the next processColorPrint
     * replaces the list.
     */
    private var colorPrintJobs: MutableList<ColorPrintJob> = mutableListOf()
    /**
     * PLUs printed during this screen's life. Nothing here clears it, and handleClose reports it
     * together with the deleted PLUs.
     */
    private val successPrintItems: MutableList<String> = mutableListOf()
    /**
     * PLUs the user removed from the queue; handleClose adds them to successPrintItems so the
     * Finish event carries them too.
     */
    private val deletedProductPriceTagList: MutableList<String> = mutableListOf()

    /**
     * currentProductPriceTagList is the list this view model edits and emits. priceTagList,
     * settings and fullLayoutList are read from whatever the collector in subscribeOnPriceTags
     * last wrote back.
     */
    private var productPriceTagListData = ProductPriceTagListData()
    /**
     * A replay of one with DROP_OLDEST means tryEmit never fails and only the newest list is kept.
     * The collector started later by loadInitData still receives the list emitted in handleInit.
     */
    private val inputListSubject = MutableSharedFlow<List<PriceTag>>(1, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Routes each screen event to its handler. PrintStandard and PrintPromo open their dialogs
     * with counts taken from the current queue at the moment of the event.
     */
    override fun handleUIEvent(event: PrintPriceTagUIEvent) {
        when (event) {
            is PrintPriceTagUIEvent.Delete -> handleDeleteItemFromListClick(event.id)
            is PrintPriceTagUIEvent.Print -> handlePrint()
            is PrintPriceTagUIEvent.Init -> handleInit(event)
            is PrintPriceTagUIEvent.BackClick -> handleClose()
            is PrintPriceTagUIEvent.OpenLayoutList -> {
                handleOpenLayoutList(id = event.itemId)
            }

            is PrintPriceTagUIEvent.SelectedLayout -> handleSelectedLayout(event.target, event.layout)
            is PrintPriceTagUIEvent.PrintSettings -> {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.PRINT_SETTINGS_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                postRouteEvent(PrintPriceTagRouteEvent.OpenSettings)
            }

            is PrintPriceTagUIEvent.PrintStandard -> {
                openStandardPriceDialog(getStandardPriceTagsCount())
            }

            is PrintPriceTagUIEvent.PrintPromo -> openPromoPriceDialog(getPromoPriceTagsCount())
            is PrintPriceTagUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
        }
    }

    /**
     * Chooses the print path. With the promo config, an existing taskId goes straight to
     * promo/standard printing with isPromo false, and the activated branch does not filter on that
     * flag; without a task, the user first picks promo or standard tags. The color and plain paths
     * are used only when that config is off.
     */
    private fun handlePrint() {
        userActionsLogger.send(
            UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.PRINT_CLICK,
                event = UserActionEventType.SUCCESS
            )
        )

        if (retailConfigProvider.getConfig(PrintPriceTagConfig::class).hasPromoPriceTag) {
            if (taskId != null) {
                printingWithPromoStandardPriceTags(isPromo = false)
            } else {
                choicePriceTagForPrinting()
            }
            return
        }

        if (isColorPrintEnabled) {
            processColorPrint()
        } else {
            processPrint()
        }
    }

    /**
     * The mapped list is stored and emitted before loadInitData starts the collector, so the
     * replay hands it over. loadPriceTagPromo, started only under the promo config, reads the
     * stored list when its coroutine runs.
     */
    private fun handleInit(event: PrintPriceTagUIEvent.Init) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.PRINT_QUEUE)
        taskId = event.taskId
        productPriceTagListData = productPriceTagListData.copy(
            currentProductPriceTagList = PriceTagMapper.invoke(event.productPriceTagList)
        )
        inputListSubject.tryEmit(productPriceTagListData.currentProductPriceTagList)
        loadInitData()
        if (retailConfigProvider.getConfig(PrintPriceTagConfig::class).hasPromoPriceTag) {
            loadPriceTagPromo()
        }
    }

    /**
     * Used when both promo and standard tags are queued; the route event carries both counts.
     */
    private fun handleOpenPricePrintFirst(standardPriceTagCount: Int, promoPriceTagCount: Int) {
        postRouteEvent(
            PrintPriceTagRouteEvent.OpenPricePrintFirst(
                standardPriceTagCount,
                promoPriceTagCount
            )
        )
    }

    /**
     * Runs the stored retry once and then clears it; nothing happens when no retry is pending.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
        afterAuthGkSuccess = null
    }

    /**
     * With an item id, opens the layout list for that one product, showing its own layouts with
     * its current layout preselected. Without an id, it opens the list for the whole queue with
     * fullLayoutList and nothing preselected.
     */
    private fun handleOpenLayoutList(id: String?) {
        userActionsLogger.send(
            UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.PRICE_TAG_TEMPLATE_CLICK,
                event = UserActionEventType.SUCCESS
            )
        )

        productPriceTagListData.run {
            id?.let {
                // Looks the id up in priceTagList, not in currentProductPriceTagList; first throws
                // when no item has this id.
                val currentProduct = priceTagList.first { it.id == id }
                val currentProductId = currentProduct.id
                val currentPlu = currentProduct.plu
                val currentName = currentProduct.productName
                val currentLayoutList = currentProduct.layouts
                // A preselection is built only when both name and type are set. The random UUID
                // gives the Layout an id that is not taken from the product.
                val currentLayout = if (currentProduct.currentLayout.name != null
                    && currentProduct.currentLayout.layoutType != null
                ) {
                    Layout(
                        id = UUID.randomUUID().toString(),
                        name = currentProduct.currentLayout.name!!,
                        type = currentProduct.currentLayout.layoutType!!
                    )
                } else null

                val target = LayoutTarget.Product(
                    id = currentProductId,
                    plu = currentPlu,
                    name = currentName
                )
                postRouteEvent(
                    PrintPriceTagRouteEvent.OpenLayoutList(
                        target = target,
                        layoutList = currentLayoutList,
                        selectedLayout = currentLayout
                    )
                )
            } ?: run {
                val allLayoutList = fullLayoutList
                val target = LayoutTarget.Queue
                postRouteEvent(
                    PrintPriceTagRouteEvent.OpenLayoutList(
                        target = target,
                        layoutList = allLayoutList,
                        selectedLayout = null
                    )
                )
            }
        }
    }

    /**
     * Writes the chosen layout name into layoutTypeName of one product, or of every queued item
     * for the Queue target, then emits the list so the collector rebuilds the data. A null layout
     * is written as null in the same way.
     */
    private fun handleSelectedLayout(target: LayoutTarget, layout: String?) {
        productPriceTagListData = when (target) {
            is LayoutTarget.Product -> {
                val mutable = productPriceTagListData.currentProductPriceTagList.toMutableList()
                // first throws when the id is not in currentProductPriceTagList. indexOf finds the
                // same position, because an equal element would have the same id and so cannot
                // come before the first item with that id.
                val currentProductPriceTag = mutable.first { it.id == target.id }
                val updateItem = currentProductPriceTag.copy(layoutTypeName = layout)
                val index = mutable.indexOf(currentProductPriceTag)
                mutable[index] = updateItem
                productPriceTagListData.copy(mutable)
            }

            else -> {
                val list = productPriceTagListData.currentProductPriceTagList
                val updateList = list.map { it.copy(layoutTypeName = layout) }
                productPriceTagListData.copy(updateList)
            }
        }
        inputListSubject.tryEmit(productPriceTagListData.currentProductPriceTagList)
    }

    /**
     * Removes every item with this id from the edited list and records the PLU of each removed
     * item for handleClose. An unknown id leaves the list unchanged but still emits it.
     */
    private fun handleDeleteItemFromListClick(id: String) {
        userActionsLogger.send(
            UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.DELETE_PRINT_QUEUE_CLICK,
                event = UserActionEventType.SUCCESS
            )
        )
        val itemList =
            productPriceTagListData.currentProductPriceTagList.filter { priceTagData ->
                if (priceTagData.id == id) {
                    deletedProductPriceTagList.add(priceTagData.plu)
                    false
                } else {
                    true
                }
            }
        productPriceTagListData = productPriceTagListData.copy(itemList)
        inputListSubject.tryEmit(productPriceTagListData.currentProductPriceTagList)
    }

    /**
     * Builds color print jobs from the queue and starts the confirmation chain. The big printer is
     * the first SYSTEM non-thermo printer and the small one the first active SYSTEM thermo
     * printer; either name is null when nothing matches, and that null is passed on. A GK 422 with
     * NOT_AVAILABLE_WITHOUT_PRICING_SERVICE offers plain printing instead, and other errors go to
     * launchWithGKError, whose retry and auth paths call this method again.
     */
    private fun processColorPrint() {
        launchWithGKError(
            { it.addAction { processColorPrint() } },
            onGKAuthError = {
                afterAuthGkSuccess = { processColorPrint() }
                postRouteEvent(PrintPriceTagRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                val bigPrinterName =
                    productPriceTagListData.settings.printers.firstOrNull {
                        it.type == PrinterType.SYSTEM && it.isThermo == false
                    }?.name
                val smallPrinterName =
                    productPriceTagListData.settings.printers.firstOrNull {
                        it.type == PrinterType.SYSTEM && it.isThermo && it.isActive
                    }?.name

                colorPrintJobs = arrangeColorPrintUseCase.invoke(
                    bigPrinterName = bigPrinterName,
                    smallPrinterName = smallPrinterName,
                    items = productPriceTagListData.priceTagList,
                ).toMutableList()
                postLoadingState(false)
                showColorPrintJobDialogIfNeeded()
            } catch (e: GkHttpException) {
                postLoadingState(false)
                if (e.responseCode == 422 &&
                    e.errorCode == "NOT_AVAILABLE_WITHOUT_PRICING_SERVICE"
                ) {
                    // The dialog shows the server message, or an empty one when that is null. Its
                    // action falls back to processPrint with its default checks.
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = e.errorMessage ?: "",
                            action = {
                                processPrint()
                            }
                        )
                    )
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * Pops the head job and asks the user to confirm it. Only the positive button continues, so
     * cancelling ends the chain. With no jobs left nothing is posted, which ends the color flow
     * without closing the screen.
     */
    private fun showColorPrintJobDialogIfNeeded() {
        val headColorJob = colorPrintJobs.firstOrNull()
        if (headColorJob != null) {
            colorPrintJobs.removeAt(0)
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    message = headColorJob.message,
                    positiveButtonText = stateManager.continueText,
                    negativeButtonText = stateManager.cancel,
                    positiveButtonCallback = {
                        processColorPrintJob(headColorJob)
                    }
                )
            )
        }
    }

    /**
     * Prints one confirmed job on big and small printers picked by the same rules as
     * processColorPrint. It then shrinks the displayed queue to the items that failed and shows
     * the job's errors one by one before offering the next job.
     */
    private fun processColorPrintJob(job: ColorPrintJob) {
        launchWithGKError(
            { it.addAction { processColorPrintJob(job) } },
            onGKAuthError = {
                afterAuthGkSuccess = { processColorPrintJob(job) }
                postRouteEvent(PrintPriceTagRouteEvent.GkAuthScreen)
            }
        ) {

            // This method never clears loading itself; the collector in subscribeOnPriceTags posts
            // false when the emitted list produces new data.
            postLoadingState(true)

            val bigPrinterName =
                productPriceTagListData.settings.printers.firstOrNull {
                    it.type == PrinterType.SYSTEM && it.isThermo == false
                }?.name
            val smallPrinterName =
                productPriceTagListData.settings.printers.firstOrNull {
                    it.type == PrinterType.SYSTEM && it.isThermo && it.isActive
                }?.name

            val colorPrintJobResult = printColorJobsUseCase.invoke(
                bigPrinterName = bigPrinterName,
                smallPrinterName = smallPrinterName,
                items = productPriceTagListData.priceTagList,
                colorPrintTypes = job.colorPrintTypes,
            )

            // Собираем плюшки, которые не напечатались
            val printErrorProductPluList =
                colorPrintJobResult.errors.map { it.pluList }.flatten()
            // Each error carries a list of PLUs and each unprinted job a single PLU; both kinds
            // count as failed.
            val printerErrorProductPluList = colorPrintJobResult.unprintedJobs.map { it.plu }

            // Из всех продуктов вычитаем не напечатавшиеся
            val successProductPluList =
                productPriceTagListData.priceTagList
                    .filter {
                        // Skipping PLUs already in successPrintItems stops a PLU printed by an
                        // earlier job from being added twice. Example: items A, B, C, with B in an
                        // error and C unprinted, add only A as a new success.
                        !printErrorProductPluList.contains(it.plu) &&
                            !printerErrorProductPluList.contains(it.plu) &&
                            !successPrintItems.contains(it.plu)
                    }
            // Добавляем success плюшки в общий список
            successPrintItems.addAll(successProductPluList.map { it.plu })

            // Фильтруем текущий отображаемый список
            productPriceTagListData = productPriceTagListData.copy(
                currentProductPriceTagList = productPriceTagListData.currentProductPriceTagList
                    .filter { printErrorProductPluList.contains(it.plu) || printerErrorProductPluList.contains(it.plu) }
            )

            // The display keeps only failed items, so in the example above it shows B and C; with
            // no failures it becomes empty.
            inputListSubject.tryEmit(productPriceTagListData.currentProductPriceTagList)

            // The next job's dialog appears only after the last error dialog is dismissed, or at
            // once when the job had no errors.
            showColorPrintJobErrorDialogIfNeeded(colorPrintJobResult.errors) {
                showColorPrintJobDialogIfNeeded()
            }
        }
    }

    /**
     * Shows errors one dialog at a time. Each dialog's action recurses on a copy without the head,
     * so the caller's list is not changed, and an empty list runs onEmptyErrors. Example: two
     * errors show two dialogs in turn and then run onEmptyErrors; no errors run it right away.
     */
    private fun showColorPrintJobErrorDialogIfNeeded(
        errors: List<ColorPrintJobError>,
        onEmptyErrors: () -> Unit
    ) {
        val error = errors.firstOrNull()
        if (error != null) {
            val mutableError = errors.toMutableList()
            mutableError.removeAt(0)
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = error.errorMessage,
                    action = {
                        showColorPrintJobErrorDialogIfNeeded(mutableError, onEmptyErrors)
                    }
                )
            )
        } else {
            onEmptyErrors.invoke()
        }
    }

    /**
     * Plain printing. isPrintingAllowed runs only for ALL_LAYOUT, so the small-layout button of
     * that check, which calls back with SMALL_LAYOUT, skips it. The two flags let the check's
     * confirm buttons skip the thermo warning or the scale-button warning.
     */
    private fun processPrint(
        groupType: LayoutGroupType = LayoutGroupType.ALL_LAYOUT,
        isItemWithScaleButtonIgnoreError: Boolean = false,
        ignoreThermo: Boolean = false
    ) {
        if (groupType == LayoutGroupType.ALL_LAYOUT &&
            !isPrintingAllowed(
                isItemWithScaleButtonIgnoreError,
                ignoreThermo
            )
        ) return

        // The retry keeps only groupType, so a retried ALL_LAYOUT print runs every check again
        // with both flags false.
        launchWithError({ it.addAction { processPrint(groupType) } }) {
            try {
                postLoadingState(true)
                val priceTagListWrapper = printPriceTagUseCase.invoke(
                    productPriceTags = productPriceTagListData.priceTagList.filter {
                        // SMALL_LAYOUT and MOBILE_SMALL_LAYOUT both send only items whose current
                        // layout type is SMALL or SMALL_MINI; an item with a null type is not
                        // sent.
                        when (groupType) {
                            LayoutGroupType.ALL_LAYOUT -> {
                                true
                            }

                            LayoutGroupType.SMALL_LAYOUT,
                            LayoutGroupType.MOBILE_SMALL_LAYOUT -> {
                                arrayListOf(
                                    LayoutType.SMALL,
                                    LayoutType.SMALL_MINI
                                ).contains(it.currentLayout.layoutType)
                            }
                        }
                    }
                )

                successPrintItems.addAll(priceTagListWrapper.successPrintItems)

                // Follow-ups are gathered first so the screen closes only when none applies. They
                // are a message dialog, a queue reduced to zero price items, or, for SMALL_LAYOUT
                // only, a queue without the printed items.
                val actions = mutableListOf<() -> Unit>()
                priceTagListWrapper.message?.let { message ->
                    actions.add {
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                message = message,
                            )
                        )
                    }
                }

                if (priceTagListWrapper.zeroPriceItems.isNotEmpty()) {
                    actions.add {
                        // Keeps only zero price items in the queue. Example: queue A, B, C with
                        // zeroPriceItems [B] leaves only B shown next to the zero price dialog.
                        productPriceTagListData =
                            productPriceTagListData.copy(productPriceTagListData.currentProductPriceTagList.filter { priceTagListWrapper.zeroPriceItems.contains(it.plu) })
                        inputListSubject.tryEmit(productPriceTagListData.currentProductPriceTagList)
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                message = stateManager.getZeroPriceItemsMessage(
                                    zeroPriceItems = priceTagListWrapper.zeroPriceItems,
                                ),
                            )
                        )
                    }
                } else if (groupType == LayoutGroupType.SMALL_LAYOUT) {
                    // After printing only small layouts, the printed items leave the queue and the
                    // rest stays for another attempt.
                    actions.add {
                        productPriceTagListData =
                            productPriceTagListData.copy(
                                productPriceTagListData.currentProductPriceTagList.filter {
                                    !priceTagListWrapper.successPrintItems.contains(
                                        it.plu
                                    )
                                }
                            )
                        inputListSubject.tryEmit(productPriceTagListData.currentProductPriceTagList)
                    }
                }

                if (actions.isNotEmpty()) {
                    actions.forEach { action -> action.invoke() }
                } else {
                    // Nothing to report, so the screen finishes with the printed PLUs.
                    handleClose()
                }
            } finally {
                // finally clears loading both on success and when an exception leaves for
                // launchWithError.
                postLoadingState(false)
            }
        }
    }

    /**
     * Confirms printing of promo tags only. The count is just shown on the button and not checked,
     * and the button runs promo/standard printing with isPromo true.
     */
    private fun openPromoPriceDialog(
        promoPriceTagCount: Int
    ) {
        postUiMessage(
            UiMessage.ActionDialog(
                title = stateManager.printPriceDialogPromoTitle,
                message = stateManager.printPriceDialogMessage,
                negativeButtonText = stateManager.cancel,
                actionButtons = arrayListOf(
                    UiMessage.ActionButton(
                        text = "${stateManager.print} ($promoPriceTagCount)",
                        callback = { printingWithPromoStandardPriceTags(isPromo = true) },
                    )
                )
            )
        )
    }

    /**
     * Same dialog for standard tags. A count of zero still opens it, which happens from
     * choicePriceTagForPrinting when the queue is empty.
     */
    private fun openStandardPriceDialog(
        standardPriceTagCount: Int
    ) {
        postUiMessage(
            UiMessage.ActionDialog(
                title = stateManager.printPriceDialogStandardTitle,
                message = stateManager.printPriceDialogMessage,
                negativeButtonText = stateManager.cancel,
                actionButtons = arrayListOf(
                    UiMessage.ActionButton(
                        text = "${stateManager.print} ($standardPriceTagCount)",
                        callback = { printingWithPromoStandardPriceTags(isPromo = false) },
                    )
                )
            )
        )
    }

    /**
     * A null isPromo counts as standard, so items without a promo lookup result fall into this
     * group.
     */
    private fun getStandardPriceTagsCount(): Int {
        return productPriceTagListData.currentProductPriceTagList.count { it.isPromo != true }
    }

    private fun getPromoPriceTagsCount(): Int {
        return productPriceTagListData.currentProductPriceTagList.count { it.isPromo == true }
    }

    /**
     * Example: 3 standard and 2 promo tags open the choice route with (3, 2); 0 standard and 2
     * promo open the promo dialog; anything else, an empty queue included, opens the standard
     * dialog.
     */
    private fun choicePriceTagForPrinting() {
        val standardPriceTagCount = getStandardPriceTagsCount()
        val promoPriceTagCount = getPromoPriceTagsCount()
        val isPromoAndStandard = standardPriceTagCount > 0 && promoPriceTagCount > 0
        val isPromo = promoPriceTagCount > 0
        if (isPromoAndStandard) {
            handleOpenPricePrintFirst(standardPriceTagCount, promoPriceTagCount)
        } else if (isPromo) {
            openPromoPriceDialog(promoPriceTagCount)
        } else {
            openStandardPriceDialog(standardPriceTagCount)
        }
    }

    /**
     * Promo/standard printing. The scale-button flag is read and cleared first, so a confirmation
     * covers this one call only. With a taskId the group-filtered queue goes to the activated use
     * case and the screen closes; otherwise only tags whose promo state matches isPromo go to the
     * regular use case.
     */
    private fun printingWithPromoStandardPriceTags(
        groupType: LayoutGroupType = LayoutGroupType.ALL_LAYOUT,
        isPromo: Boolean = false
    ) {
        val isItemWithScaleButtonIgnoreError = isScaleButtonErrorIgnored
        isScaleButtonErrorIgnored = false
        if (groupType == LayoutGroupType.ALL_LAYOUT &&
            !isPrintingAllowedWithPromoStandardPriceTags(
                isItemWithScaleButtonIgnoreError,
                isPromo
            )
        ) return

        // The auth retry repeats the call with the same group and isPromo. The scale flag is
        // already cleared by then, so the retried call asks about scale buttons again.
        launchWithGKError(
            { it.addAction { printingWithPromoStandardPriceTags(groupType, isPromo) } },
            onGKAuthError = {
                afterAuthGkSuccess = { printingWithPromoStandardPriceTags(groupType, isPromo) }
                postRouteEvent(PrintPriceTagRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                // The activated branch closes the screen as soon as the use case returns, with no
                // message or zero price follow-ups.
                taskId?.let { taskId ->
                    printActivatedPriceTagUseCase.invoke(
                        taskId,
                        productPriceTags = productPriceTagListData.priceTagList.filter {
                            when (groupType) {
                                LayoutGroupType.ALL_LAYOUT -> {
                                    true
                                }

                                else -> {
                                    // Here else covers both small groups, so SMALL_LAYOUT and
                                    // MOBILE_SMALL_LAYOUT send only SMALL and SMALL_MINI layouts.
                                    arrayListOf(
                                        LayoutType.SMALL,
                                        LayoutType.SMALL_MINI
                                    ).contains(it.currentLayout.layoutType)
                                }
                            }
                        }
                    )
                    handleClose()
                } ?: run {
                    // The second filter keeps promo tags when isPromo is true, and standard tags,
                    // a null flag included, when it is false.
                    val priceTagListWrapper = printPriceTagUseCase.invoke(
                        productPriceTags = productPriceTagListData.priceTagList.filter {
                            when (groupType) {
                                LayoutGroupType.ALL_LAYOUT -> {
                                    true
                                }

                                LayoutGroupType.SMALL_LAYOUT,
                                LayoutGroupType.MOBILE_SMALL_LAYOUT -> {
                                    arrayListOf(
                                        LayoutType.SMALL,
                                        LayoutType.SMALL_MINI
                                    ).contains(it.currentLayout.layoutType)
                                }
                            }
                        }.filter { (it.isPromo == true) == isPromo },
                    )

                    successPrintItems.addAll(priceTagListWrapper.successPrintItems)

                    val actions = mutableListOf<() -> Unit>()
                    priceTagListWrapper.message?.let { message ->
                        actions.add {
                            postUiMessage(
                                UiMessage.SimpleDialog(
                                    message = message,
                                )
                            )
                        }
                    }

                    if (priceTagListWrapper.zeroPriceItems.isNotEmpty()) {
                        actions.add {
                            // Unlike the plain path, the reduced queue also drops tags of the
                            // other group. Example: printing promo with standard S and promo P1,
                            // P2 queued, where P1 has zero price, leaves only P1.
                            productPriceTagListData =
                                productPriceTagListData.copy(productPriceTagListData.currentProductPriceTagList.filter {
                                    priceTagListWrapper.zeroPriceItems.contains(
                                        it.plu
                                    ) && (it.isPromo == true) == isPromo
                                })
                            inputListSubject.tryEmit(productPriceTagListData.currentProductPriceTagList)
                            postUiMessage(
                                UiMessage.SimpleDialog(
                                    message = stateManager.getZeroPriceItemsMessage(
                                        zeroPriceItems = priceTagListWrapper.zeroPriceItems,
                                    ),
                                )
                            )
                        }
                    } else if (groupType == LayoutGroupType.SMALL_LAYOUT) {
                        // For SMALL_LAYOUT the queue drops printed items and keeps only the
                        // current group, so tags of the other group leave the display as well.
                        actions.add {
                            productPriceTagListData =
                                productPriceTagListData.copy(
                                    productPriceTagListData.currentProductPriceTagList.filter {
                                        !priceTagListWrapper.successPrintItems.contains(
                                            it.plu
                                        )
                                    }.filter { (it.isPromo == true) == isPromo }
                                )
                            inputListSubject.tryEmit(productPriceTagListData.currentProductPriceTagList)
                        }
                    }

                    if (actions.isNotEmpty()) {
                        actions.forEach { action -> action.invoke() }
                    } else {
                        handleClose()
                    }
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Loads the color print setting and the print data, then starts the collector. On a GK auth
     * error the whole load is stored as the pending retry.
     */
    private fun loadInitData() {
        launchWithGKError(
            { it.addAction { loadInitData() } },
            onGKAuthError = {
                afterAuthGkSuccess = { loadInitData() }
                postRouteEvent(PrintPriceTagRouteEvent.GkAuthScreen)
            },
        ) {
            postLoadingState(true)

            // A failure here clears loading and is passed on to launchWithGKError, so the
            // subscription starts only on a later successful call, and isColorPrintEnabled keeps
            // its earlier value.
            runCatching {
                isColorPrintEnabled = colorPrintSettingUseCase.invoke()
                printPriceTagInteractor.loadPrintData()
            }.onFailure {
                postLoadingState(false)
            }.getOrThrow()

            // Each call that gets this far launches another collector, and the replayed list gives
            // it the current queue without a new emission.
            subscribeOnPriceTags()
        }
    }

    /**
     * Marks each queued item as promo or not from the promo history. It queries the PLUs in the
     * queue at launch, and each item takes promo.promoPrice from the first history entry whose
     * article equals its PLU.
     */
    private fun loadPriceTagPromo() {
        launchWithError({ it.addAction { loadPriceTagPromo() } }) {
            val currentProductPriceTagList = productPriceTagListData.currentProductPriceTagList
            val queryItemIdList = mutableListOf<String>()

            currentProductPriceTagList.forEach {
                queryItemIdList.add(it.plu)
            }

            val historyPriceTagList =
                printPriceTagInteractor.loadPriceTagPromo(queryItemIdList)

            val updateCurrentProductPriceTagList = mutableListOf<PriceTag>()

            // Items with no matching entry, or with an entry that has no promo, get null and
            // therefore count as standard.
            currentProductPriceTagList.forEach { currentPriceTag ->
                val promoPriceTag =
                    historyPriceTagList.firstOrNull { currentPriceTag.plu == it.article }
                        ?.promo?.promoPrice

                updateCurrentProductPriceTagList.add(
                    currentPriceTag.copy(isPromo = promoPriceTag)
                )

            }
            productPriceTagListData =
                productPriceTagListData.copy(currentProductPriceTagList = updateCurrentProductPriceTagList)
            inputListSubject.tryEmit(updateCurrentProductPriceTagList)
        }
    }

    /**
     * Combines the latest queue with the settings flow. flatMapLatest cancels the previous data
     * subscription whenever either input changes, and each result replaces
     * productPriceTagListData, updates the list state and clears loading.
     */
    private fun subscribeOnPriceTags() {
        launch {
            combine(
                inputListSubject,
                printPriceTagInteractor.subscribeSettings()
            ) { priceTags, settings -> priceTags to settings }
                .flatMapLatest { (priceTags, settings) ->
                    printPriceTagInteractor.subscribeOnProductPriceTagListData(priceTags, settings)
                }
                .catch { error ->
                    // catch ends the flow, so nothing is collected until subscribeOnPriceTags is
                    // called again. Only GK's 422, where the store removes zero price tags, asks to
                    // print the others; any other error goes to the error handler.
                    val config = retailConfigProvider.getConfig(PrintPriceTagConfig::class)
                    // Example: with shouldRemoveZeroPriceTags on, a GK 422 opens the
                    // remove-and-continue dialog. A GK 500, a non-GK error, or the flag turned off
                    // rethrows the error.
                    if (!config.shouldRemoveZeroPriceTags || error !is GkHttpException || error.responseCode != 422) {
                        throw error
                    }
                    postLoadingState(false)
                    handleErrorGk(error.errorMessage)
                }
                .collect { data ->
                    productPriceTagListData = data
                    postUiState(stateManager.updateList(data.priceTagList, isColorPrintEnabled))
                    postLoadingState(false)
                }
        }
    }

    /**
     * The dialog text is the GK message, or a generic GK error when that is null, followed by a
     * prompt to print the other tags. Confirming passes the raw message on so its PLUs can be
     * parsed.
     */
    private fun handleErrorGk(message: String?) {
        this.postUiMessage(
            message = UiMessage.ConfirmationDialog(
                title = stateManager.gkSystem,
                message = (message ?: stateManager.internalServerErrorGk) +
                    '\n' + stateManager.printAnotherPriceTags,
                positiveButtonText = stateManager.positive,
                negativeButtonText = stateManager.cancel,
                positiveButtonCallback = { deleteIncorrectPlu(message) }
            )
        )
    }

    /**
     * Removes every queued item whose PLU appears as a number in the message, emits the rest and
     * restarts the collector that catch ended. With a null or empty message nothing is removed and
     * the same queue is subscribed to again.
     */
    private fun deleteIncorrectPlu(
        message: String?
    ) {
        val incorrectListPlu = parseMessageForPlu(message)
        val currentProductPriceTagList =
            productPriceTagListData.currentProductPriceTagList.filter {
                it.plu !in incorrectListPlu
            }
        productPriceTagListData =
            productPriceTagListData.copy(currentProductPriceTagList)
        inputListSubject.tryEmit(productPriceTagListData.currentProductPriceTagList)
        subscribeOnPriceTags()
    }

    private fun parseMessageForPlu(target: String?): List<String> {
        if (target.isNullOrEmpty()) return emptyList()
        // Целые числа из сообщения, не входящие в десятичные дроби
        val regex = Regex("(?<!\\d\\.)\\b\\d+\\b(?!\\.\\d)")
        // Example: "PLU 12345 and 678 cost 0.00" gives ["12345", "678"]; the lookarounds skip both
        // digit runs of 0.00.
        return regex.findAll(target)
            .map { it.value }
            .toList()
    }

    /**
     * Checks run in order, and only the first failing one is shown: a missing layout name, no
     * named printer, non-small layouts with an unnamed system printer, then unconfirmed
     * scale-button items on small layouts. The failing check's dialog is posted and false
     * returned; true means all passed. first throws before any check when settings hold no SYSTEM
     * non-thermo printer.
     */
    private fun isPrintingAllowedWithPromoStandardPriceTags(
        isItemWithScaleButtonIgnoreError: Boolean,
        isPromo: Boolean = false
    ): Boolean {
        val systemPrinter = productPriceTagListData.settings.printers.first {
            it.type == PrinterType.SYSTEM && it.isThermo == false
        }

        val error = if (productPriceTagListData.priceTagList.any {
                it.currentLayout.name == null
            }
        ) {
            UiMessage.SimpleDialog(
                title = stateManager.warning,
                message = stateManager.noSelectedLayoutsMessage
            )
        } else if (productPriceTagListData.settings.printers.all { it.name == null }) {
            UiMessage.ActionDialog(
                message = stateManager.noPrintersMessage,
                negativeButtonText = stateManager.cancel,
                actionButtons = arrayListOf(
                    UiMessage.ActionButton(
                        text = stateManager.selectPrinterTitle,
                        callback = { postRouteEvent(PrintPriceTagRouteEvent.OpenSettings) },
                    )
                )
            )
        } else if (productPriceTagListData.priceTagList.any { priceTag ->
                !arrayListOf(
                    LayoutType.SMALL,
                    LayoutType.SMALL_MINI
                ).contains(priceTag.currentLayout.layoutType)
            }
            && systemPrinter.name == null
        ) {
            // Offers printing only the small layouts of the same group. That call uses
            // SMALL_LAYOUT and therefore skips these checks.
            UiMessage.ActionDialog(
                message = stateManager.noSystemPrinterMessage,
                actionButtons = arrayListOf(
                    UiMessage.ActionButton(
                        text = stateManager.selectPrinterTitle,
                        callback = {
                            postRouteEvent(
                                PrintPriceTagRouteEvent.OpenSettings
                            )
                        },
                    ),
                    UiMessage.ActionButton(
                        text = stateManager.printOnlySmallLayoutTitle,
                        callback = {
                            printingWithPromoStandardPriceTags(
                                LayoutGroupType.SMALL_LAYOUT,
                                isPromo
                            )
                        },
                    ),
                )
            )
        } else if (productPriceTagListData.priceTagList.any { priceTag ->
                priceTag.isItemWithScaleButton && arrayListOf(
                    LayoutType.SMALL, LayoutType.SMALL_MINI
                ).contains(priceTag.currentLayout.layoutType)
            }
            && !isItemWithScaleButtonIgnoreError
        ) {
            // The warning names the system printer, or else the first named printer. Confirming
            // sets isScaleButtonErrorIgnored and reruns, and that call reads and clears it at
            // once.
            UiMessage.ActionDialog(
                message = stateManager.getScaleButtonLayoutsMessage(
                    systemPrinter.name
                        ?: productPriceTagListData.settings.printers.firstOrNull { it.name != null }?.name.orEmpty()
                ),
                actionButtons = arrayListOf(
                    UiMessage.ActionButton(
                        text = stateManager.positive,
                        callback = {
                            isScaleButtonErrorIgnored = true
                            printingWithPromoStandardPriceTags(isPromo = isPromo)
                        },
                    )
                )
            )
        } else {
            null
        }
        error?.let { postUiMessage(it) }

        return error == null
    }

    /**
     * Same order of checks as the promo/standard version, plus a thermo check between the system
     * printer check and the scale-button check. When no thermo printer is named and ignoreThermo
     * is false, the user can open settings or print anyway. Both first calls throw when settings
     * lack a SYSTEM non-thermo or a SYSTEM thermo printer.
     */
    private fun isPrintingAllowed(
        isItemWithScaleButtonIgnoreError: Boolean,
        ignoreThermo: Boolean
    ): Boolean {
        val systemPrinter = productPriceTagListData.settings.printers.first {
            it.type == PrinterType.SYSTEM && it.isThermo == false
        }
        val thermoPrinter = productPriceTagListData.settings.printers.first {
            it.type == PrinterType.SYSTEM && it.isThermo == true
        }

        val error = if (productPriceTagListData.priceTagList.any {
                it.currentLayout.name == null
            }
        ) {
            UiMessage.SimpleDialog(
                title = stateManager.warning,
                message = stateManager.noSelectedLayoutsMessage
            )
        } else if (systemPrinter.name == null && thermoPrinter.name == null) {
            UiMessage.ActionDialog(
                message = stateManager.noPrintersMessage,
                negativeButtonText = stateManager.cancel,
                actionButtons = arrayListOf(
                    UiMessage.ActionButton(
                        text = stateManager.selectPrinterTitle,
                        callback = { postRouteEvent(PrintPriceTagRouteEvent.OpenSettings) },
                    )
                )
            )
        } else if (productPriceTagListData.priceTagList.any { priceTag ->
                !arrayListOf(
                    LayoutType.SMALL,
                    LayoutType.SMALL_MINI
                ).contains(priceTag.currentLayout.layoutType)
            }
            && systemPrinter.name == null
        ) {
            UiMessage.ActionDialog(
                message = stateManager.noSystemPrinterMessage,
                actionButtons = arrayListOf(
                    UiMessage.ActionButton(
                        text = stateManager.selectPrinterTitle,
                        callback = {
                            postRouteEvent(
                                PrintPriceTagRouteEvent.OpenSettings
                            )
                        },
                    ),
                    UiMessage.ActionButton(
                        text = stateManager.printOnlySmallLayoutTitle,
                        callback = { processPrint(LayoutGroupType.SMALL_LAYOUT) },
                    ),
                )
            )
        } else if (!ignoreThermo && thermoPrinter.name == null) {
            // systemPrinter.name!! holds here: this branch needs an unnamed thermo printer, and
            // the second branch already caught the case where the system printer is unnamed as
            // well.
            UiMessage.ActionDialog(
                message = stateManager.getNoThermoPrinterMessage(
                    systemPrinter.name!!
                ),
                actionButtons = arrayListOf(
                    UiMessage.ActionButton(
                        text = stateManager.selectOtherPrinterTitle,
                        callback = {
                            postRouteEvent(
                                PrintPriceTagRouteEvent.OpenSettings
                            )
                        },
                    ),
                    UiMessage.ActionButton(
                        text = stateManager.print,
                        callback = { processPrint(ignoreThermo = true) },
                    )
                )
            )
        } else if (productPriceTagListData.priceTagList.any { priceTag ->
                priceTag.isItemWithScaleButton && arrayListOf(
                    LayoutType.SMALL, LayoutType.SMALL_MINI
                ).contains(priceTag.currentLayout.layoutType)
            }
            && !isItemWithScaleButtonIgnoreError
        ) {
            // Confirming reruns processPrint with only the scale flag set, so ignoreThermo is
            // false again on that call.
            UiMessage.ActionDialog(
                message = stateManager.getScaleButtonLayoutsMessage(
                    systemPrinter.name ?: thermoPrinter.name.orEmpty()
                ),
                actionButtons = arrayListOf(
                    UiMessage.ActionButton(
                        text = stateManager.positive,
                        callback = { processPrint(isItemWithScaleButtonIgnoreError = true) },
                    )
                )
            )
        } else {
            null
        }
        error?.let { postUiMessage(it) }

        return error == null
    }

    /**
     * Deleted PLUs are added to successPrintItems, and that same list goes out with Finish, so
     * printed and removed items are reported together.
     */
    private fun handleClose() {
        successPrintItems.addAll(deletedProductPriceTagList)
        postRouteEvent(PrintPriceTagRouteEvent.Finish(successPrintItems))
    }
}
