/*
 * Drives a screen where a recount reason is chosen and then confirmed. Init starts collecting the
 * employee profile, and ReasonChosen stores the reason and posts new UI state. Continue either
 * opens an identity verification dialog built from the profile or goes straight to confirmation,
 * which sends the stored reason through the interactor and then routes to the calculation screen.
 * On a GK auth error it saves a retry, routes to Login, and replays the retry on GkAuthSuccess.
 * Continue with the dialog needs at least one profile emission first.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason

import ru.x5.mrm.base.interactors.LogOutInteractor
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.mainCashBox.cashBoxCounting.domain.CashBoxCountingInteractor
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model.RecountReason
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model.type
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason.model.RecountReasonRouteEvent
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason.model.RecountReasonUIEvent
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason.model.RecountReasonUIState
import ru.x5.mrm.mainCashBox.common.ui.IdentifyVerificationBottomSheetData
import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.employees.profile.domain.useCase.SubscribeOnProfileUseCase

/**
 * Sent as the role only when the chosen reason is CHECK; every other reason sends a null role.
 */
private const val DEFAULT_CONTROLLER = "srtz"

internal class RecountReasonViewModel :
    BaseScreenViewModel<RecountReasonUIEvent, RecountReasonUIState, RecountReasonRouteEvent, RecountReasonStateManager>(
        screenName = "RECOUNT_REASON",
    ) {

    /**
     * Set only by the GK auth error handler and never cleared, so each later GkAuthSuccess reruns
     * the confirmation again.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Stays null until ReasonChosen; while null, confirmation toggles loading but sends nothing
     * and does not navigate.
     */
    private var currentReason: RecountReason? = null

    private val interactor by lazy { scope.get<CashBoxCountingInteractor>() }
    private val subscribeOnProfileUseCase by lazy { scope.get<SubscribeOnProfileUseCase>() }
    private val logOutInteractor by lazy { scope.get<LogOutInteractor>() }

    /**
     * Assigned by the profile collector; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profile: Employee

    override fun initStateManager(): RecountReasonStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: RecountReasonUIEvent) {
        when (event) {
            is RecountReasonUIEvent.BackClick -> handleBackClick()
            RecountReasonUIEvent.Init -> subscribeOnProfile()
            is RecountReasonUIEvent.ReasonChosen -> handleReasonChosen(event)
            is RecountReasonUIEvent.Continue -> handleContinueEvent(event.isShowIdentifyVerificationDialog)
            RecountReasonUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            RecountReasonUIEvent.OnConfirmVerificationClick -> handleOnConfirmVerificationClick()
            RecountReasonUIEvent.OnNegativeVerificationClick -> handleOnNegativeVerificationClick()
        }
    }

    private fun handleBackClick() {
        postRouteEvent(RecountReasonRouteEvent.Back)
    }

    private fun handleOnNegativeVerificationClick() {
        logOutInteractor.runLogout()
    }

    private fun handleOnConfirmVerificationClick() {
        launchWithGKError(
            onError = {
                throw it.addAction { handleOnConfirmVerificationClick() }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { handleOnConfirmVerificationClick() }
                postRouteEvent(RecountReasonRouteEvent.Login)
            }
        ) {
            // The finally block clears the loading flag even when the request throws, including
            // the rethrow above.
            try {
                postLoadingState(true)
                currentReason?.let {
                    interactor.postRecalculationReason(
                        type = it.type,
                        role = if (currentReason == RecountReason.CHECK)
                            DEFAULT_CONTROLLER else null,
                    )
                    // Navigation happens only after the request returns without throwing.
                    postRouteEvent(RecountReasonRouteEvent.OpenCalculation(it))
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleContinueEvent(isShowIdentifyVerificationDialog: Boolean) {
        if (isShowIdentifyVerificationDialog) {
            with(profile) {
                val verificationData = IdentifyVerificationBottomSheetData(
                    employeePhoto = photo,
                    employeeName = makeFullName(
                        firstName = firstName ?: "",
                        lastName = lastName ?: "",
                        middleName = middleName
                    ),
                    employeeUsername = username,
                    employeeFirstName = firstName,
                    employeeLastName = lastName,
                    employeePosition = position,
                )
                postRouteEvent(
                    RecountReasonRouteEvent.ShowIdentifyVerificationDialog(
                        verificationData
                    )
                )
            }
        } else {
            // Without the dialog, Continue confirms immediately using the stored reason.
            handleOnConfirmVerificationClick()
        }
    }

    private fun subscribeOnProfile() {
        launchWithError {
            // Each emitted profile overwrites the previous one, so the dialog always uses the
            // latest value received.
            subscribeOnProfileUseCase().collect { profile = it }
        }
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleReasonChosen(event: RecountReasonUIEvent.ReasonChosen) {
        currentReason = event.reason
        // The state manager gets the value just stored, which may be null.
        postUiState(stateManager.updateReason(currentReason))
    }

}
