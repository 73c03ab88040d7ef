/*
 * Holds the small-coin counts of one cash-box collection bag, keeps their sum in rubles and saves
 * every denomination count through UpdateCashBoxCollectionUseCase. Init fills the state manager
 * from the screen data and records the loaded counts and sum as the last-saved baseline, while
 * count changes only rewrite the state. Back and focus changes start a save, which compares the
 * current state with that baseline and moves the baseline forward on success. A GK authorization
 * error parks the save as a retry action and routes to login, and a later GkAuthSuccess event runs
 * it.
 */
package ru.x5.mrm.mainCashBox.collection.ui.smallDenominations

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.mainCashBox.collection.domain.UpdateCashBoxCollectionUseCase
import ru.x5.mrm.mainCashBox.collection.domain.model.DenominationAmount
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiDenomination
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiMoneyType
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.mapper.MoneyTypeMapper
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreenResult.UiSmallDenomination
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.model.SmallDenominationsRouteEvent
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.model.SmallDenominationsUIEvent
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.model.SmallDenominationsUIState

class SmallDenominationsViewModel :
    BaseScreenViewModel<
            SmallDenominationsUIEvent,
            SmallDenominationsUIState,
            SmallDenominationsRouteEvent,
            SmallDenominationsStateManager>(
        "SMALL_DENOMINATIONS"
    ) {
    private val updateCashBoxCollectionUseCase: UpdateCashBoxCollectionUseCase by scope.inject()

    /**
     * Retry of a save that failed on GK authorization, set before routing to login and run on
     * GkAuthSuccess. It is not reset after running, so a repeated success event starts the save
     * again.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Sum in rubles at the last load or successful save, compared with the state sum to decide
     * whether a save is needed.
     */
    private var oldCount: Double? = null

    /**
     * Small-denomination counts at the last load or successful save. The != check compares map
     * entries, so a map with equal entries does not trigger a save.
     */
    private var oldSmallDenominations: Map<*, *>? = null

    override fun initStateManager() = scope.get<SmallDenominationsStateManager>()

    override fun handleUIEvent(event: SmallDenominationsUIEvent) {
        when (event) {
            is SmallDenominationsUIEvent.MoneyCountChanged -> handleMoneyCountChanged(
                uiDenomination = event.smallDenomination,
                count = event.count
            )
            is SmallDenominationsUIEvent.Back -> {
                updateCashBoxCollection()
                // The save runs in a launched coroutine, so this Back route event is posted with
                // the current counts without waiting for the save to finish.
                postRouteEvent(
                    SmallDenominationsRouteEvent.Back(
                        smallDenomination = uiState.value.uiSmallDenominations
                    )
                )
            }
            is SmallDenominationsUIEvent.FocusChanged -> updateCashBoxCollection()
            is SmallDenominationsUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is SmallDenominationsUIEvent.Init -> handleInit(screenData = event.screenData)
            is SmallDenominationsUIEvent.Resume -> {
                postRouteEvent(
                    SmallDenominationsRouteEvent.Resume(
                        smallDenomination = uiState.value.uiSmallDenominations
                    )
                )
            }
        }
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleInit(screenData: SmallDenominationsScreenData) {
        val currentSmallDenominations = screenData.uiSmallDenominations
        var smallDenominationSum = 0.0
        // Nominals are in kopecks, so each entry adds nominal times count over 100: a nominal of
        // 50 with count 3 adds 1.5 rubles, and null counts add nothing.
        currentSmallDenominations.forEach { (denomination, value) ->
            value?.let {
                val rublesMultiplier = ONE_ROUBLE_MULTIPLIER
                smallDenominationSum +=
                    denomination.nominal * 1.0 * value.toInt() / rublesMultiplier
            }
        }
        // The loaded values become the baseline, so leaving without edits sends no save.
        oldCount = smallDenominationSum
        oldSmallDenominations = screenData.uiSmallDenominations

        postUiState(
            stateManager.update(
                id = screenData.id,
                bagNumber = screenData.bagNumber,
                uiBigDenominations = screenData.uiBigDenominations,
                uiSmallDenominations = screenData.uiSmallDenominations,
                smallDenominationSum = smallDenominationSum
            )
        )
    }

    private fun handleMoneyCountChanged(uiDenomination: UiDenomination, count: Int?) {
        // replace only changes a key already in the map, so a denomination missing from it leaves
        // the counts as they were. The cast throws ClassCastException for a denomination that is
        // not a UiSmallDenomination.
        val currentSmallDenominations = uiState.value.uiSmallDenominations.toMutableMap()
        // A zero count clears the entry
        currentSmallDenominations.replace(
            uiDenomination as UiSmallDenomination,
            if (count != 0) count else null
        )

        // The sum is recomputed over all entries rather than adjusted by the changed one, using
        // the same kopeck-to-ruble rule as handleInit.
        var smallDenominationSum = 0.0
        currentSmallDenominations.forEach { (denomination, value) ->
            value?.let {
                val rublesMultiplier = ONE_ROUBLE_MULTIPLIER
                smallDenominationSum +=
                    denomination.nominal * 1.0 * value.toInt() / rublesMultiplier
            }
        }

        postUiState(
            stateManager.updateSmallDenomination(
                currentSmallDenominations = currentSmallDenominations,
                smallDenominationSum = smallDenominationSum
            )
        )
    }

    private fun updateCashBoxCollection(
        isResume: Boolean = false
    ) {
        // Ordinary errors are rethrown with this save attached as a retry action. A GK
        // authorization error instead stores the save in afterAuthGkSuccess and routes to login.
        launchWithGKError(
            onError = {
                throw it.addAction { updateCashBoxCollection(isResume) }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    updateCashBoxCollection(isResume = isResume)
                }
                postRouteEvent(SmallDenominationsRouteEvent.Login)
            }
        ) {
            // Saving is skipped when the sum and the counts match the last saved ones, so refocusing
            // or leaving without a change sends nothing.
            if (oldCount != stateManager.state.smallDenominationSum ||
                oldSmallDenominations != stateManager.state.uiSmallDenominations
            ) {
                val listDenominationAmount = mutableListOf<DenominationAmount>()
                // Big denominations are always sent as notes, while small ones carry their own
                // money type. A null quantity is sent as 0, so every denomination in the state
                // appears in the request.
                stateManager.state.uiBigDenominations.forEach { (amount, quantity) ->
                    listDenominationAmount.add(
                        DenominationAmount(
                            type = MoneyTypeMapper(UiMoneyType.NOTE),
                            amount = amount.nominal,
                            quantity = quantity?.toInt() ?: 0
                        )
                    )
                }
                stateManager.state.uiSmallDenominations.forEach { (amount, quantity) ->
                    listDenominationAmount.add(
                        DenominationAmount(
                            type = MoneyTypeMapper(amount.uiMoneyType),
                            amount = amount.nominal,
                            quantity = quantity?.toInt() ?: 0
                        )
                    )
                }
                // A null collection id ends the coroutine here without saving or moving the
                // baseline. A null bag number is sent as an empty string.
                updateCashBoxCollectionUseCase.invoke(
                    collectionId = stateManager.state.id ?: return@launchWithGKError,
                    bagNumber = stateManager.state.bagNumber ?: "",
                    isLocked = true,
                    denominationAmounts = listDenominationAmount
                )
                // The baseline moves only after invoke returns, so a failed save leaves the
                // difference in place and the save runs again on the next focus change or Back.
                oldCount = stateManager.state.smallDenominationSum
                oldSmallDenominations = stateManager.state.uiSmallDenominations
                // Only a save started with isResume posts Resume here. The Resume UI event posts
                // it directly without saving.
                if (isResume) {
                    postRouteEvent(
                        SmallDenominationsRouteEvent.Resume(
                            smallDenomination = uiState.value.uiSmallDenominations
                        )
                    )
                }
            }
        }
    }
}

// Nominals are given in kopecks
private const val ONE_ROUBLE_MULTIPLIER = 100
