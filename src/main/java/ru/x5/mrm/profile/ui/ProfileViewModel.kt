/*
 * Runs the profile screen. Each UI event goes to a handler that posts loading states, UI states or
 * route events built by the state manager. On init it starts two flow collectors, one for the
 * profile and one for the QR printer settings, stores their latest values in fields, and then asks
 * for a profile refresh. Each network action posts loading true, then loading false in a finally
 * block. On failure it rethrows the error with a lambda that reruns the same action attached
 * through addAction. QR printing starts only from the printer settings collector, once the printer
 * settings dialog has been closed.
 */
package ru.x5.mrm.profile.ui

import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.interactors.LogOutInteractor
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.core.types.Optional
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.print.qr.domain.PrintBadgeUseCase
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer
import ru.x5.mrm.profile.domain.Profile
import ru.x5.mrm.profile.domain.ProfileInteractor
import ru.x5.mrm.profile.ui.model.ProfileRouteEvent
import ru.x5.mrm.profile.ui.model.ProfileUIEvent
import ru.x5.mrm.profile.ui.model.ProfileUIState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class ProfileViewModel(
    stateManager: ProfileStateManager,
    private val interactor: ProfileInteractor,
    private val logOutInteractor: LogOutInteractor,
    private val printerSettingsInteractor: PrinterSettingsInteractor,
    private val printBadgeUseCase: PrintBadgeUseCase,
) : BaseViewModel<ProfileUIEvent, ProfileUIState, ProfileRouteEvent, ProfileStateManager>(
    stateManager,
),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.PROFILE) {

    /**
     * Resolved from Koin through inject(), not passed in the constructor like the other
     * dependencies.
     */
    private val userActionsLogger: UserActionsLogger by inject()

    /**
     * Set to true when the printer settings dialog closes, and nothing in this class sets it back
     * to false. From then on, every QR printer settings emission calls printQrCode.
     */
    private var isQRDialogShowed: Boolean = false
    /**
     * Latest printer from the QR printer settings flow. It is null until the first emission, and
     * printQrCode does nothing while it is null.
     */
    private var printer: Printer? = null
    /**
     * Latest profile from the profile flow. printQrCode reads its name and position fields and
     * does nothing while it is null.
     */
    private var profile: Profile? = null

    override fun handleUIEvent(event: ProfileUIEvent) {
        when (event) {
            is ProfileUIEvent.Photo -> updatePhoto(event.photo)
            ProfileUIEvent.InitEvent -> handleInit()
            ProfileUIEvent.ActivateClicked -> activate()
            // postAnalyticsEvent comes from the AnalyticsDelegateImpl delegate, which was created
            // with the PROFILE category.
            ProfileUIEvent.ShowScreen -> postAnalyticsEvent(AnalyticsEvent.OpenScreen)
            ProfileUIEvent.StartCamera -> postRouteEvent(ProfileRouteEvent.OpenCamera)
            is ProfileUIEvent.ShowSchedule -> {
                // The schedule opens only when the state holds Optional.Some. Otherwise the event
                // is ignored and no route is posted.
                val employeeId = stateManager.state.employeeId
                if (employeeId is Optional.Some) {
                    postRouteEvent(
                        ProfileRouteEvent.OpenSchedule(employeeId = employeeId.data),
                    )
                }
            }

            ProfileUIEvent.QRClicked -> handleQRClickEvent()
            ProfileUIEvent.SettingsClicked -> handleSettingsClick()
            ProfileUIEvent.Logout -> logout()
            ProfileUIEvent.Resume -> handleResume()
            // This only sets the flag. The print itself runs on the next emission of the printer
            // settings flow.
            ProfileUIEvent.ClosePrinterSettings -> isQRDialogShowed = true
        }
    }

    private fun handleSettingsClick() {
        userActionsLogger.send(
            UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.SETTINGS_CLICK,
                event = UserActionEventType.SUCCESS
            ))
        postRouteEvent(ProfileRouteEvent.OpenSettings)
    }

    private fun handleQRClickEvent() {
        postRouteEvent(ProfileRouteEvent.ShowPrintSettings(PrintSettingsType.QR_PRINTER))
    }

    private fun logout() {
        // The exit action is logged before the coroutine starts, so it is recorded whether or not
        // logout succeeds.
        userActionsLogger.forceSend(
            UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.EXIT,
                event = UserActionEventType.EXIT
            ))
        launchWithError(
            onError = { throw it.addAction { logout() } },
        ) {
            postUIState(stateManager.createLoadingState(true))
            try {
                logOutInteractor.logout()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun printQrCode() {
        // The printer name is read before the coroutine launches, so the name used for printing
        // and for the message is the one cached at this moment.
        val printerName = printer?.name

        profile?.let { profile ->
            printerName?.let {
                launchWithError(
                    onError = { throw it.addAction { printQrCode() } },
                ) {
                    postUIState(stateManager.createLoadingState(true))
                    try {
                        printBadgeUseCase.invoke(
                            firstName = profile.firstName,
                            lastName = profile.lastName,
                            middleName = profile.middleName,
                            position = profile.position.orDummy(),
                            printerName = printerName,
                        )
                    } finally {
                        postUIState(stateManager.createLoadingState(false))
                    }
                    // This is reached only when printing returned normally. If it throws, the
                    // finally block clears loading and no confirmation is shown.
                    postRouteEvent(
                        ProfileRouteEvent.QRPrintConfirmationMessage(
                            stateManager.getQRPrintMessage(
                                printerName,
                            ),
                        ),
                    )
                }
            }
        }
    }

    private fun updatePhoto(photo: String) {
        launchWithError(
            onError = { throw it.addAction { updatePhoto(photo) } },
        ) {
            postUIState(stateManager.createLoadingState(true))
            try {
                interactor.updatePhoto(photo)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun handleResume() {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.PROFILE)
    }

    private fun handleInit() {
        // The current screen is also set here, not only on Resume, so it is set before the first
        // resume handling.
        userActionsLogger.setCurrentScreen(UserActionEventLocation.PROFILE)
        // The subscriptions start before loadProfile because loadProfile posts only loading
        // states. The profile state reaches the screen only through this collector.
        subscribeOnProfile()
        subscribePrintSettings()
        loadProfile()
    }

    private fun subscribeOnProfile() {
        // Plain launch without launchWithError, so a failure in the flow gets no retry action
        // attached.
        launch {
            interactor.subscribeOnProfile()
                .collect { profile ->
                    this@ProfileViewModel.profile = profile
                    postUIState(stateManager.createProfileState(profile))
                }
        }
    }

    private fun loadProfile() {
        launchWithError(
            onError = {
                userActionsLogger.send(UserActionEvent(
                    level = UserActionEventLevel.ERROR,
                    action = UserAction.WORK_SHIFT_LOADING,
                    event = UserActionEventType.LOADING_WORK_SHIFT_ERROR,
                ))
                throw it.addAction { loadProfile() }
            },
        ) {
            postUIState(stateManager.createLoadingState(true))
            try {
                interactor.updateProfile()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun activate() {
        launchWithError(
            onError = { throw it.addAction { activate() } },
        ) {
            postUIState(stateManager.createLoadingState(true))
            try {
                interactor.activateEmployee()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            // The activation confirmation is posted only after activateEmployee returns. A failure
            // goes to onError instead.
            postRouteEvent(ProfileRouteEvent.ShowConfirmedActivateEmployee)
        }
    }

    private fun subscribePrintSettings() {
        launch {
            printerSettingsInteractor.subscribePrintSettings(SettingsType.QR_PRINTER)
                .collect { quickPrintSettings ->
                    printer = quickPrintSettings.printer
                    // Example: the dialog closes and sets the flag. The next emission carries
                    // printer P, so printer becomes P and printQrCode prints the badge on P.
                    // Emissions before the dialog closed only updated printer.
                    if (isQRDialogShowed) {
                        printQrCode()
                    }
                }
        }
    }

}
