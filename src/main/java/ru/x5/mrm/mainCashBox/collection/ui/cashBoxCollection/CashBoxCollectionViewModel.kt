/*
 * Drives the cash-box collection counting screen. It confirms or skips the employee's identity,
 * reads the cash-box balance, finds or creates a collection on the server, and keeps the counted
 * banknotes and small denominations in step with that balance. Each UI event reaches
 * handleUIEvent. The handlers recompute totals from the two denomination maps held by the state
 * manager, then post a new state with the remaining amount and whether Save is allowed. Edits
 * reach the server through updateCashBoxCollection, which skips the call when the bag number and
 * total match the snapshot in oldBugNumber and oldCount. Server calls run through
 * launchWithGKError. On a GK auth error the failed action is kept in afterAuthGkSuccess, the Login
 * route opens, and the action runs again when GkAuthSuccess arrives. Saving ends with a
 * confirmation, a print choice and closeCashBoxCollection, which opens the details screen with the
 * returned balances.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.x5.mrm.base.interactors.LogOutInteractor
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.mainCashBox.collection.domain.CloseCashBoxCollectionUseCase
import ru.x5.mrm.mainCashBox.collection.domain.CreateCashBoxCollectionUseCase
import ru.x5.mrm.mainCashBox.collection.domain.GetCashBoxActualBalanceUseCase
import ru.x5.mrm.mainCashBox.collection.domain.GetCurrentCashBoxCollectionUseCase
import ru.x5.mrm.mainCashBox.collection.domain.GetDefaultPrinterNameUseCase
import ru.x5.mrm.mainCashBox.collection.domain.UpdateCashBoxCollectionUseCase
import ru.x5.mrm.mainCashBox.collection.domain.model.CashBoxCollectionMoney
import ru.x5.mrm.mainCashBox.collection.domain.model.DenominationAmount
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.CashBoxCollectionRouteEvent
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.CashBoxCollectionUiEvent
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.CashBoxCollectionUiState
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiBigDenomination
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiDenomination
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiMoneyType
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.mapper.MoneyTypeMapper
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.mapper.UiMoneyTypeMapper
import ru.x5.mrm.mainCashBox.collection.ui.collectionInfo.CashBoxCollectionInfoScreenData
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreenResult
import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.employees.profile.domain.useCase.SubscribeOnProfileUseCase

/**
 * Множитель перевода рублей в копейки.
 */
private const val ONE_ROUBLE_MULTIPLIER = 100

internal class CashBoxCollectionViewModel :
    BaseScreenViewModel<CashBoxCollectionUiEvent, CashBoxCollectionUiState, CashBoxCollectionRouteEvent, CashBoxCollectionStateManager>(
        "COLLECTION"
    ) {
    /**
     * Retry for the last server action that failed with a GK auth error; each such failure
     * overwrites it, so only the most recent action runs again when GkAuthSuccess arrives.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Bag number and total (newCount) as last saved or as seen after start-up;
     * updateCashBoxCollection compares the current state with this pair to skip unchanged saves.
     */
    private var oldBugNumber: String? = null
    private var oldCount: Double? = null

    /**
     * Koin's inject is lazy, so each use case is resolved from the scope on first use rather than
     * at construction.
     */
    private val logOutInteractor: LogOutInteractor by scope.inject()
    private val subscribeOnProfileUseCase: SubscribeOnProfileUseCase by scope.inject()
    private val getCurrentCashBoxCollectionUseCase: GetCurrentCashBoxCollectionUseCase by scope.inject()
    private val getCashBoxActualBalanceUseCase: GetCashBoxActualBalanceUseCase by scope.inject()
    private val updateCashBoxCollectionUseCase: UpdateCashBoxCollectionUseCase by scope.inject()
    private val createCashBoxCollectionUseCase: CreateCashBoxCollectionUseCase by scope.inject()
    private val closeCashBoxCollectionUseCase: CloseCashBoxCollectionUseCase by scope.inject()
    private val getDefaultPrinterNameUseCase: GetDefaultPrinterNameUseCase by scope.inject()

    /**
     * Latest employee profile, starting at null; written by the profile subscription in handleInit
     * and read by the title and verification collectors.
     */
    val profileFlow: MutableStateFlow<Employee?> = MutableStateFlow(null)
    /**
     * The state manager is taken from the same scope as the use cases.
     */
    override fun initStateManager(): CashBoxCollectionStateManager = scope.get()

    override fun handleUIEvent(event: CashBoxCollectionUiEvent) {
        when (event) {
            is CashBoxCollectionUiEvent.Back -> {
                // The save is only launched here, not awaited, before Finish is posted; it is
                // skipped if nothing changed since the last save.
                updateCashBoxCollection()
                postRouteEvent(CashBoxCollectionRouteEvent.Finish)
            }
            is CashBoxCollectionUiEvent.BagNumberChanged -> handleBugNumberChanged(event)
            is CashBoxCollectionUiEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is CashBoxCollectionUiEvent.Init -> handleInit(event.isShowIdentifyVerificationDialog)
            is CashBoxCollectionUiEvent.MoneyCountChanged -> handleMoneyCountChanged(
                event.uiDenomination,
                event.count
            )
            is CashBoxCollectionUiEvent.Save -> handleSave()
            is CashBoxCollectionUiEvent.SmallDenominationsClick -> postRouteEvent(
                CashBoxCollectionRouteEvent.OpenSmallDenominationsScreen(
                    stateManager.state.id,
                    stateManager.state.bagNumber,
                    stateManager.state.uiBigDenominations,
                    stateManager.state.uiSmallDenominations
                )
            )
            is CashBoxCollectionUiEvent.SmallDenominationsResult -> handleSmallDenominationResult(
                event
            )
            is CashBoxCollectionUiEvent.OnConfirmVerificationClick -> {
                // Confirming identity marks the profile verified, and only now does loading of the
                // balance and collection begin, which handleInit deferred.
                postUiState(stateManager.updateVerifiedProfile(true))
                handleStartCashBoxCollection()
            }
            is CashBoxCollectionUiEvent.OnNegativeVerificationClick -> {
                // Declining identity logs the user out instead of loading anything.
                logOutInteractor.runLogout()
            }
            is CashBoxCollectionUiEvent.FocusChanged -> {
                // Focus leaving a field is when typed banknote counts get saved, since
                // handleMoneyCountChanged itself never calls the server.
                updateCashBoxCollection()
            }
        }
    }

    /**
     * Recomputes the Save flag for a new bag number. Save needs at least one non-null count in
     * either denomination map, a non-blank bag number, and a remaining amount (afterCount, null
     * read as 0.0) of zero or more. With a balance of 1000.0 and 1200.0 counted, afterCount is
     * -200.0 and Save stays off.
     */
    private fun handleBugNumberChanged(event: CashBoxCollectionUiEvent.BagNumberChanged) {
        val bagNumber = event.name
        val currentBigDenominations = uiState.value.uiBigDenominations
        val currentSmallDenominations = uiState.value.uiSmallDenominations

        val isButtonEnabled = if (!currentBigDenominations.values.any { it != null } &&
            !currentSmallDenominations.values.any { it != null }
        ) {
            false
        } else {
            bagNumber.isNotBlank() && (uiState.value.afterCount ?: 0.0) >= 0
        }

        postUiState(
            stateManager.updateBagNumber(
                bagNumber = bagNumber,
                isSaveEnabled = isButtonEnabled
            )
        )
    }

    /**
     * Applies the small-denomination screen's result. The banknote total is summed again from
     * state. Every small key takes its value from event.entries, and keys missing there become
     * null, so the result replaces rather than merges. Both totals feed the new count and
     * remainder before the state is posted and saved.
     */
    private fun handleSmallDenominationResult(event: CashBoxCollectionUiEvent.SmallDenominationsResult) {
        val currentBigDenominations = uiState.value.uiBigDenominations

        var bigDenominationSum = 0.0
        // Nominals are divided by ONE_ROUBLE_MULTIPLIER, so a nominal of 500000 with count 2 adds
        // 500000 * 2 / 100 = 10000.0; null counts add nothing.
        currentBigDenominations.forEach { (uiBigDenomination, count) ->
            if (count == null) return@forEach
            bigDenominationSum += uiBigDenomination.nominal.toDouble() * count / ONE_ROUBLE_MULTIPLIER
        }

        val currentSmallDenominations = uiState.value.uiSmallDenominations.toMutableMap()

        var smallDenominationSum = 0.0
        currentSmallDenominations.forEach {
            currentSmallDenominations.replace(it.key, event.entries[it.key])
            // The entry already holds the replaced value here
            val count = it.value ?: return@forEach
            smallDenominationSum += it.key.nominal.toDouble() * count / ONE_ROUBLE_MULTIPLIER
        }

        val newCount = smallDenominationSum + bigDenominationSum
        // The remainder is the balance minus everything counted: with beforeCount 15000.0 and
        // newCount 14800.0 it is 200.0, and a negative value turns Save off.
        val newAfterCount = (uiState.value.beforeCount ?: 0.0) - newCount

        // With no entered value in either map, Save stays off whatever the bag number.
        if (!uiState.value.uiBigDenominations.values.any { it != null } &&
            !currentSmallDenominations.values.any { it != null }
        ) {
            postUiState(
                stateManager.updateSmallDenomination(
                    uiSmallDenominations = currentSmallDenominations,
                    smallDenominationSum = smallDenominationSum,
                    newCount = newCount,
                    newAfterCount = newAfterCount,
                    isSaveEnabled = false
                )
            )
        } else {
            val isSaveEnabled =
                uiState.value.bagNumber.isNullOrBlank()
                    .not() && newAfterCount >= 0

            postUiState(
                stateManager.updateSmallDenomination(
                    uiSmallDenominations = currentSmallDenominations,
                    smallDenominationSum = smallDenominationSum,
                    newCount = newCount,
                    newAfterCount = newAfterCount,
                    isSaveEnabled = isSaveEnabled
                )
            )
        }
        // The merged result is pushed to the server at once, subject to the unchanged-state check.
        updateCashBoxCollection()
    }

    /**
     * Updates one banknote count typed on this screen. The small-denomination total is read from
     * state (smallDenominationsSum) rather than summed again, and nothing is sent to the server
     * here.
     */
    private fun handleMoneyCountChanged(uiDenomination: UiDenomination?, count: Int?) {
        val currentDenominations = uiState.value.uiBigDenominations.toMutableMap()
        // A count of 0 is stored as null, so clearing a field to zero counts as empty in the Save
        // check below.
        val newCount = if (count != 0) count else null
        // The denomination must be a UiBigDenomination or the cast throws; replace changes only
        // keys already in the map, so an unknown key leaves the map as it was.
        currentDenominations.replace(uiDenomination as UiBigDenomination, newCount)

        var denominationSum = 0.0
        currentDenominations.forEach { (uiBigDenomination, count) ->
            if (count == null) return@forEach
            denominationSum += uiBigDenomination.nominal.toDouble() * count / ONE_ROUBLE_MULTIPLIER
        }
        // Example: banknotes summing to 5000.0 plus a stored small sum of 150.0 give 5150.0; with
        // beforeCount 10000.0 the remainder is 4850.0.
        val newCount2 = denominationSum + (uiState.value.smallDenominationsSum ?: 0.0)
        val afterCount = (uiState.value.beforeCount ?: 0.0) - newCount2

        if (!currentDenominations.values.any { it != null } &&
            !uiState.value.uiSmallDenominations.values.any { it != null }
        ) {
            postUiState(
                stateManager.updateBigDenomination(
                    currentBigDenominations = currentDenominations,
                    newCount = newCount2,
                    newAfterCount = afterCount,
                    isSaveEnabled = false
                )
            )
        } else {
            // Same rule as the other handlers: a bag number must be set and the remainder must not
            // go below 0.0.
            val isSaveEnabled =
                uiState.value.bagNumber.isNullOrBlank().not() && afterCount >= 0.0
            postUiState(
                stateManager.updateBigDenomination(
                    currentBigDenominations = currentDenominations,
                    newCount = newCount2,
                    newAfterCount = afterCount,
                    isSaveEnabled = isSaveEnabled
                )
            )
        }
    }

    /**
     * Save opens a confirmation first; only its positive button goes on to the print question, and
     * cancel does nothing.
     */
    private fun handleSave() {
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.completeCalculation + "?",
                message = stateManager.accompanyingDocumentsGenerated,
                positiveButtonText = stateManager.confirm,
                positiveButtonCallback = ::printingDocumentDialog,
                negativeButtonText = stateManager.cancel,
                negativeButtonCallback = {}
            )
        )
    }

    /**
     * Sends the latest counts (launched, not awaited), then asks whether to print accompanying
     * documents; either answer closes the collection, differing only in the print flag.
     */
    private fun printingDocumentDialog() {
        updateCashBoxCollection()
        postMessage(
            UiMessage.ActionDialog(
                message = stateManager.youWantPrintAccompanyingDocuments,
                actionButtons = listOf(
                    UiMessage.ActionButton(
                        text = stateManager.yesPrint,
                        callback = { closeCashBoxCollection(true) }
                    ),
                    UiMessage.ActionButton(
                        text = stateManager.noNeedPrint,
                        callback = { closeCashBoxCollection(false) }
                    )
                )
            )
        )
    }

    /**
     * Closes the collection on the server and opens the details screen. Errors are rethrown with a
     * retry action that repeats this call with the same flag; a GK auth error stores that retry
     * and routes to Login.
     */
    private fun closeCashBoxCollection(printBill: Boolean) {
        launchWithGKError(
            onError = { throw it.addAction { closeCashBoxCollection(printBill) } },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    closeCashBoxCollection(printBill)
                }
                postRouteEvent(CashBoxCollectionRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                // error() throws IllegalStateException when no collection id is known, and that
                // exception reaches the onError handler above.
                val id = uiState.value.id ?: error("collectionId cannot be null")
                val rkoBalances = closeCashBoxCollectionUseCase.invoke(id, printBill)
                var sum = 0.0
                val rko = LinkedHashMap<String, Double>()

                // Totals the returned balances and keeps them by name in arrival order. Two
                // balances with the same name both count toward sum, but the map keeps only the
                // later amount. Example: A=100.0 and B=50.0 give sum 150.0 and {A=100.0, B=50.0}.
                rkoBalances.forEach {
                    sum += it.amount
                    rko[it.balanceName] = it.amount
                }

                val data = CashBoxCollectionInfoScreenData(
                    date = LocalDateTime.now(),
                    sum = sum,
                    bagNumber = uiState.value.bagNumber.orEmpty(),
                    rko = rko,
                    messagePrintout = getMessagePrintout(printBill)
                )
                postRouteEvent(CashBoxCollectionRouteEvent.OpenDetails(data))
            } finally {
                // The loading indicator is cleared on success and on failure alike.
                postLoadingState(false)
            }
        }
    }

    /**
     * Picks the printout note for the details screen: null when nothing is printed, a message
     * naming the default printer when one exists, otherwise the no-printer message.
     */
    private suspend fun getMessagePrintout(printBill: Boolean): String? = if (printBill) {
        val printerName = getDefaultPrinterNameUseCase.invoke()
        if (printerName != null) {
            stateManager.getPrintingOutMessage(printerName)
        } else {
            stateManager.noSystemPrinterMessage
        }
    } else {
        null
    }

    /**
     * Runs again the action stored by the last GK auth error; with none stored the event does
     * nothing.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    /**
     * With verification requested, the screen starts unverified and three coroutines run. One
     * copies profile updates into profileFlow, one updates the title from each profile, and one
     * shows the verification sheet. Loading the collection waits for OnConfirmVerificationClick;
     * otherwise it starts at once.
     */
    private fun handleInit(isShowIdentifyVerificationDialog: Boolean) {
        if (isShowIdentifyVerificationDialog) {
            postUiState(stateManager.updateVerifiedProfile(false))
            launchWithError {
                subscribeOnProfileUseCase().collect { profile ->
                    profileFlow.value = profile
                }
            }
            // profileFlow starts at null, so the title is first updated with a null profile before
            // the real one arrives.
            launch {
                profileFlow.collect { profile ->
                    postUiState(stateManager.updateTitle(profile))
                }
            }
            launch { profileFlow.collect(IdentifyVerificationCollector(this@CashBoxCollectionViewModel)) }
        } else {
            postUiState(stateManager.updateVerifiedProfile(true))
            handleStartCashBoxCollection()
        }
    }

    /**
     * Loads the balance, then checks for an existing collection and either offers to continue it,
     * refuses to proceed, or creates a new one. Errors follow the same retry and Login pattern as
     * closeCashBoxCollection.
     */
    private fun handleStartCashBoxCollection() {
        launchWithGKError(
            onError = { throw it.addAction { handleStartCashBoxCollection() } },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    handleStartCashBoxCollection()
                }
                postRouteEvent(CashBoxCollectionRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                // The balance is divided by 100.0 before use, e.g. 1234550 becomes 12345.5.
                val beforeCount = getCashBoxActualBalanceUseCase() / 100.0
                postUiState(stateManager.updateBeforeCount(beforeCount))

                val oldCollection = getCurrentCashBoxCollectionUseCase.invoke()

                if (oldCollection.isNotEmpty()) {
                    // Only the first returned collection is considered.
                    val collection = oldCollection.first()
                    when (collection.status) {
                        // For an open collection the user continues it, starts a new one or
                        // leaves; cancel and dismiss both finish the screen.
                        CashBoxCollectionMoney.Status.OPENED -> {
                            postMessage(
                                UiMessage.ActionDialog(
                                    title = stateManager.currentCollectionExist,
                                    message = stateManager.getCurrentCollectionDialogMessage(
                                        collection.createDateTime
                                    ),
                                    negativeButtonText = stateManager.cancel,
                                    negativeButtonCallback = {
                                        postRouteEvent(CashBoxCollectionRouteEvent.Finish)
                                    },
                                    actionButtons = listOf(
                                        UiMessage.ActionButton(
                                            text = stateManager.continueStarted,
                                            callback = {
                                                loadCashBoxCollection(collection)
                                            }
                                        ),
                                        UiMessage.ActionButton(
                                            text = stateManager.startNew,
                                            callback = { startNewCollection() }
                                        )
                                    ),
                                    dismissListener = {
                                        postRouteEvent(CashBoxCollectionRouteEvent.Finish)
                                    }
                                )
                            )
                        }
                        // Closed and locked collections block the screen: the dialog's button and
                        // its dismissal both finish it.
                        CashBoxCollectionMoney.Status.CLOSED -> {
                            showDialog(stateManager.impossibleToCreateMoreThanOneCollection)
                        }
                        CashBoxCollectionMoney.Status.LOCKED -> {
                            showDialog(stateManager.thereIsActiveCollectionFromAnotherDevice)
                        }
                    }
                } else {
                    startNewCollection()
                }
                // The snapshot records the state once this branch returns. In the OPENED case that
                // is before the user has chosen, so a collection loaded later by Continue differs
                // from it and is sent on the next update.
                oldCount = stateManager.state.newCount
                oldBugNumber = stateManager.state.bagNumber
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Fills the denomination maps from a saved collection. Each amount is matched independently
     * against the banknote set and the small-denomination set, and matched quantities replace the
     * current counts. Totals, remainder and the Save flag are then recomputed as in the edit
     * handlers.
     */
    private fun loadCashBoxCollection(collection: CashBoxCollectionMoney) {
        val collectionId = collection.id
        val bagNumber = collection.bagNumber
        val uiBigDenominations = uiState.value.uiBigDenominations.toMutableMap()
        val uiSmallDenominations = uiState.value.uiSmallDenominations.toMutableMap()
        var smallDenominationSum = 0.0
        var bigDenominationSum = 0.0

        // A null denomination list loads nothing, leaving counts as they were and both sums at
        // 0.0.
        collection.denominationAmounts?.forEach { denominationAmount ->
            val uiMoneyType = denominationAmount.type
            val amount = denominationAmount.amount

            val uiBigDenomination = UiBigDenomination.of(amount)

            if (uiBigDenomination != null) {
                // A saved quantity of 0 is stored as 0, not null, so it counts as an entered value
                // in the Save check below. Example: nominal 100000 with quantity 3 adds 3000.0.
                uiBigDenominations.replace(uiBigDenomination, denominationAmount.quantity)
                bigDenominationSum += uiBigDenomination.nominal * (1.0 * denominationAmount.quantity) / ONE_ROUBLE_MULTIPLIER
            }

            // The small-denomination match also uses the money type, mapped from the domain type.
            val uiSmallDenomination =
                SmallDenominationsScreenResult.UiSmallDenomination.of(
                    amount,
                    UiMoneyTypeMapper(uiMoneyType)
                )

            if (uiSmallDenomination != null) {
                uiSmallDenominations.replace(
                    uiSmallDenomination,
                    denominationAmount.quantity
                )
                smallDenominationSum += denominationAmount.quantity * 1.0 * uiSmallDenomination.nominal / 100.0
            }
        }

        val newCount = smallDenominationSum + bigDenominationSum
        val newAfterCount = (uiState.value.beforeCount ?: 0.0) - newCount

        if (!uiBigDenominations.values.any { it != null } &&
            !uiSmallDenominations.values.any { it != null }
        ) {
            postUiState(
                stateManager.loadCashBoxCollections(
                    collectionId = collectionId,
                    bagNumber = bagNumber,
                    uiBigDenominations = uiBigDenominations,
                    uiSmallDenominations = uiSmallDenominations,
                    smallDenominationSum = smallDenominationSum,
                    newCount = newCount,
                    newAfterCount = newAfterCount,
                    isSaveEnabled = false
                )
            )
        } else {
            // The bag number here comes from the loaded collection, not from the current state.
            val isSaveEnabled = bagNumber.isNotBlank() && newAfterCount >= 0.0

            postUiState(
                stateManager.loadCashBoxCollections(
                    collectionId = collectionId,
                    bagNumber = bagNumber,
                    uiBigDenominations = uiBigDenominations,
                    uiSmallDenominations = uiSmallDenominations,
                    smallDenominationSum = smallDenominationSum,
                    newCount = newCount,
                    newAfterCount = newAfterCount,
                    isSaveEnabled = isSaveEnabled
                )
            )
        }
    }

    /**
     * Creates a collection on the server and stores its id; until that id is set,
     * updateCashBoxCollection saves nothing.
     */
    private fun startNewCollection() {
        launchWithGKError(
            onError = { throw it.addAction { startNewCollection() } },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    startNewCollection()
                }
                postRouteEvent(CashBoxCollectionRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                val collectionId = createCashBoxCollectionUseCase.invoke()
                postUiState(stateManager.updateCollectionId(collectionId))
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Sends every denomination in both maps to the server with the bag number and marks the
     * collection locked. Errors follow the same retry and Login pattern as the other server calls.
     */
    private fun updateCashBoxCollection() {
        launchWithGKError(
            onError = { throw it.addAction { updateCashBoxCollection() } },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    updateCashBoxCollection()
                }
                postRouteEvent(CashBoxCollectionRouteEvent.Login)
            }
        ) {
            // Nothing changed since the last save
            if (oldBugNumber == stateManager.state.bagNumber && oldCount == stateManager.state.newCount) {
                return@launchWithGKError
            }

            // Empty denominations are sent too, with their null count sent as 0.
            val listDenominationAmount = mutableListOf<DenominationAmount>()

            stateManager.state.uiBigDenominations.forEach { (currentDenomination, currentCount) ->

                val currentAmount = currentDenomination.nominal
                // Every banknote entry is sent with the NOTE type; small ones carry their own
                // type.
                val currentType = UiMoneyType.NOTE

                listDenominationAmount.add(
                    DenominationAmount(
                        type = MoneyTypeMapper(currentType),
                        amount = currentAmount,
                        quantity = currentCount ?: 0
                    )
                )
            }

            stateManager.state.uiSmallDenominations.forEach { (currentDenomination, currentCount) ->

                val currentAmount = currentDenomination.nominal
                val currentType = currentDenomination.uiMoneyType

                listDenominationAmount.add(
                    DenominationAmount(
                        type = MoneyTypeMapper(currentType),
                        amount = currentAmount,
                        quantity = currentCount ?: 0
                    )
                )
            }
            // Without a collection id the method returns before calling the server and leaves the
            // snapshot as it was.
            val id = stateManager.state.id ?: return@launchWithGKError

            // A null bag number is sent as an empty string.
            updateCashBoxCollectionUseCase.invoke(
                collectionId = id,
                bagNumber = stateManager.state.bagNumber ?: "",
                isLocked = true,
                denominationAmounts = listDenominationAmount
            )
            // The snapshot changes only after the call returns, so a failed save is tried again on
            // the next trigger.
            oldBugNumber = stateManager.state.bagNumber
            oldCount = stateManager.state.newCount
        }
    }

    /**
     * Shows a message whose button and dismissal both close the screen.
     */
    private fun showDialog(message: String) {
        postMessage(
            UiMessage.SimpleDialog(
                message = message,
                buttonText = stateManager.ok,
                action = { postRouteEvent(CashBoxCollectionRouteEvent.Finish) },
                dismissListener = { postRouteEvent(CashBoxCollectionRouteEvent.Finish) }
            )
        )
    }
}
