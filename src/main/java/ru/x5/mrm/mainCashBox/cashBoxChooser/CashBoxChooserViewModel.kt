/*
 * Drives the cash box chooser screen: UI events arrive in handleUIEvent, which either posts a
 * route event at once or first asks the employee to confirm their identity. When counting or
 * collection is picked with verification requested, the chosen action is stored in
 * mainCashBoxAction and a dialog built from the profile in the current UI state is posted.
 * Confirming then routes by that stored action, and declining logs the user out. The profile
 * reaches the state only after Init, which subscribes to profile updates and posts each one
 * through the state manager, so Init must come before a verification request can show a dialog.
 */
package ru.x5.mrm.mainCashBox.cashBoxChooser

import ru.x5.mrm.base.interactors.LogOutInteractor
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.mainCashBox.cashBoxChooser.model.CashBoxChooserRouteEvent
import ru.x5.mrm.mainCashBox.cashBoxChooser.model.CashBoxChooserUiEvent
import ru.x5.mrm.mainCashBox.cashBoxChooser.model.CashBoxChooserUiState
import ru.x5.mrm.mainCashBox.cashBoxChooser.model.MainCashBoxAction
import ru.x5.mrm.mainCashBox.common.ui.IdentifyVerificationBottomSheetData
import ru.x5.una.features.employees.profile.domain.useCase.SubscribeOnProfileUseCase

class CashBoxChooserViewModel(
) : BaseScreenViewModel<CashBoxChooserUiEvent, CashBoxChooserUiState, CashBoxChooserRouteEvent, CashBoxChooserStateManager>(
    Screens.CHOOSER.name,
) {

    private val subscribeOnProfileUseCase: SubscribeOnProfileUseCase by scope.inject()
    private val logOutInteractor: LogOutInteractor by scope.inject()
    /**
     * Holds the action awaiting identity confirmation. It is set only when the dialog is requested
     * and is not cleared afterwards, so a later confirm reuses the last choice.
     */
    private var mainCashBoxAction: MainCashBoxAction? = null
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * The state manager is resolved from the screen's injection scope, the same scope that
     * supplies the use case and interactor above.
     */
    override fun initStateManager(): CashBoxChooserStateManager = scope.get()

    override fun handleUIEvent(event: CashBoxChooserUiEvent) {
        when (event) {
            is CashBoxChooserUiEvent.Back -> postRouteEvent(CashBoxChooserRouteEvent.Back)
            is CashBoxChooserUiEvent.Init -> handleInit()
            is CashBoxChooserUiEvent.CashBoxCountingClick -> handleCashBoxCounting(event.isShowIdentifyVerificationDialog)
            is CashBoxChooserUiEvent.CashBoxCollectionClick -> handleCashBoxCollection(event.isShowIdentifyVerificationDialog)
            is CashBoxChooserUiEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is CashBoxChooserUiEvent.OnConfirmVerificationClick -> {
                // Null means no verification-gated action has been chosen yet, so the confirm
                // click is ignored.
                when (mainCashBoxAction) {
                    MainCashBoxAction.CASH_BOX_COUNTING -> postRouteEvent(CashBoxChooserRouteEvent.CashBoxCounting)
                    MainCashBoxAction.CASH_BOX_COLLECTION -> postRouteEvent(CashBoxChooserRouteEvent.CashBoxCollection)
                    null -> Unit
                }
            }
            is CashBoxChooserUiEvent.OnNegativeVerificationClick -> logOutInteractor.runLogout()
        }
    }

    private fun handleCashBoxCounting(isShowIdentifyVerificationDialog: Boolean){
        if (isShowIdentifyVerificationDialog) {
            mainCashBoxAction = MainCashBoxAction.CASH_BOX_COUNTING
            showIdentifyVerificationDialog()
        } else {
            postRouteEvent(CashBoxChooserRouteEvent.CashBoxCounting)
        }
    }

    private fun handleCashBoxCollection(isShowIdentifyVerificationDialog: Boolean){
        if (isShowIdentifyVerificationDialog) {
            mainCashBoxAction = MainCashBoxAction.CASH_BOX_COLLECTION
            showIdentifyVerificationDialog()
        } else {
            postRouteEvent(CashBoxChooserRouteEvent.CashBoxCollection)
        }
    }

    private fun showIdentifyVerificationDialog() {
        // With no profile yet, because Init has not run or nothing has been emitted, no dialog is
        // posted, although the caller has already stored the action.
        val profile = uiState.value.profile
        profile?.let {
            val identifyVerificationBottomSheetData = IdentifyVerificationBottomSheetData(
                employeePhoto = profile.photo,
                employeeName = makeFullName(profile.firstName.orEmpty(), profile.lastName.orEmpty(), profile.middleName),
                employeeUsername = profile.username,
                employeeFirstName = profile.firstName,
                employeeLastName = profile.lastName,
                employeePosition = profile.position,
            )
            postRouteEvent(
                CashBoxChooserRouteEvent.ShowIdentifyVerificationDialog(
                    data = identifyVerificationBottomSheetData,
                )
            )
        }
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleInit() {
        launchWithError {
            // Every emitted profile is handed to the state manager, and the state it returns is
            // posted, so the dialog always reads the latest profile; errors are handled by
            // launchWithError.
            subscribeOnProfileUseCase().collect { profile ->
                postUiState(stateManager.updateProfile(profile))
            }
        }
    }
}
