/*
 * Drives the sign-in screen: screen events go to handlers that edit the login and password kept by
 * AuthStateManager, switch the backend environment, or sign the user in with typed credentials or
 * with a scanned QR code stored as the token. Each handler publishes what the state manager
 * returns, so the manager holds the form data and the posted UI state is built from it. Both
 * sign-in paths toggle the loading state, register the device, load configuration and set
 * analytics properties, then post a route chosen from the user's permissions. Failures clear the
 * stored token; unauthorized errors become a form error, and other errors are rethrown with a
 * retry action that reruns the same handler.
 */
package ru.x5.mrm.auth.ui

import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.analytics.MatomoAnalytics
import ru.x5.mrm.auth.domain.AuthInteractor
import ru.x5.mrm.auth.ui.model.AuthRouteEvent
import ru.x5.mrm.auth.ui.model.AuthUIEvent
import ru.x5.mrm.auth.ui.model.AuthUIState
import ru.x5.mrm.auth.ui.model.DebugCredential
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.configuration.domain.ConfigInteractor
import ru.x5.mrm.configuration.domain.RegisterDeviceUseCase
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.network.HttpErrorCode
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.retailConfigProvider.InitConfig
import ru.x5.mrm.network.environment.Environment
import ru.x5.una.errors.types.BackendException
import ru.x5.una.features.onboarding.domain.useCase.LoadOnboardingUseCase
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType
import ru.x5.una.providers.pushNotifications.notificationToken.NotificationTokenProvider
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.una.UnaPermissionType

class AuthViewModel: BaseScreenViewModel<AuthUIEvent, AuthUIState, AuthRouteEvent, AuthStateManager>("AUTH") {
    private val userProvider: UserProvider by inject()
    private val storeProvider: StoreProvider by inject()
    private val matomoAnalytics: MatomoAnalytics by inject()
    /**
     * These dependencies are resolved from the view model's own scope, the same scope the state
     * manager comes from; the rest are resolved globally.
     */
    private val authInteractor: AuthInteractor by scope.inject()
    private val configInteractor: ConfigInteractor by scope.inject()
    private val registerDeviceUseCase: RegisterDeviceUseCase by scope.inject()
    private val loadOnboardingUseCase: LoadOnboardingUseCase by scope.inject()
    private val notificationTokenProvider: NotificationTokenProvider by scope.inject()
    private val userPermissionProvider: UserPermissionProvider by inject()
    private val userActionsLogger: UserActionsLogger by scope.inject()
    private val retailConfigProvider: RetailConfigProvider by inject()

    override fun initStateManager(): AuthStateManager {
        return scope.get<AuthStateManager>()
    }

    /**
     * Each event maps to exactly one handler; the cannot-log-in click needs no state and becomes a
     * route event directly.
     */
    override fun handleUIEvent(event: AuthUIEvent) {
        when (event) {
            is AuthUIEvent.Init -> onInit()
            is AuthUIEvent.LoginChange -> onLoginChange(event)
            is AuthUIEvent.PasswordChange -> onPasswordChange(event)
            is AuthUIEvent.SignInClick -> onSignInClick(event)
            is AuthUIEvent.ScanResult -> onScanResult(event)
            is AuthUIEvent.ScanClick -> inScanClick()
            is AuthUIEvent.EnvironmentSelect -> onEnvironmentSelect(event)
            is AuthUIEvent.DebugCredentialSelect -> onDebugCredentialSelect(event)
            is AuthUIEvent.CanNotLogInClick -> postRouteEvent(AuthRouteEvent.OpenMyServiceSite)
        }
    }

    /**
     * The event's id is used as an ordinal into DebugCredential, and the chosen preset fills both
     * form fields.
     */
    private fun onDebugCredentialSelect(event: AuthUIEvent.DebugCredentialSelect) {
        val debugCredential = DebugCredential.of(ordinal = event.id)
        val login = debugCredential.loginEncoded.encodeToByteArray().decodeToString()
        val password = debugCredential.passwordEncoded.encodeToByteArray().decodeToString()

        // Both fields are written before update(), so the screen gets one state that carries the
        // pair instead of two partial ones.
        stateManager.updateLogin(login)
        stateManager.updatePassword(password)
        postUiState(stateManager.update())
    }

    private fun onInit() {
        // Set synchronously, before the coroutine starts, so user actions logged from here on are
        // tagged with the login location.
        userActionsLogger.setCurrentScreen(UserActionEventLocation.LOGIN)

        launch {
            val environment = authInteractor.getCurrentEnvironment()
            val updatedState = stateManager.updateEnvironment(environment)
            postUiState(updatedState)
        }
    }

    /**
     * The event's id is used as an ordinal into Environment.
     */
    private fun onEnvironmentSelect(event: AuthUIEvent.EnvironmentSelect) {
        launch {
            val environment = Environment.of(ordinal = event.id)
            // The choice is stored before the state changes, so if updateEnvironment throws, the
            // screen keeps showing the previous environment.
            authInteractor.updateEnvironment(environment)
            val updatedState = stateManager.updateEnvironment(environment)
            postUiState(updatedState)
        }
    }

    private fun inScanClick() {
        postRouteEvent(AuthRouteEvent.OpenScan)
    }

    /**
     * Only a detected QR code is accepted; any other barcode type or format gets the invalid
     * employee QR error without a network call.
     */
    private fun onScanResult(event: AuthUIEvent.ScanResult) {
        val barcode = event.barcode
        if (barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.QR_CODE) {
            launchWithError(
                onError = { error ->
                    authInteractor.clearToken()
                    // Unauthorized errors are shown in the form, other errors get a retry action
                    if (
                        (error is MrmHttpException && HttpErrorCode.isUnauthorizedCode(error.responseCode)) ||
                        error is BackendException.BackendHttpException.BackendHttpUnauthorizedException
                    ) {
                        val updatedState = stateManager.setError(stateManager.invalidEmployeeQr)
                        postUiState(updatedState)
                    } else {
                        // The retry action reruns onScanResult with the same event, so the whole
                        // sequence starts again from storing the token; the error returned below
                        // is reached only on the unauthorized branch.
                        throw error.addAction {
                            onScanResult(event)
                        }
                    }
                    error
                }
            ) {
                // The finally clears the loading flag even when a step throws, before the
                // exception leaves this block and reaches the error handler.
                try {
                    postLoadingState(true)

                    // The QR value becomes the auth token, and the calls after it run with that
                    // token in place, so it must be stored first.
                    authInteractor.updateToken(barcode.value)
                    registerDeviceUseCase()
                    configInteractor.getConfigSuspend()

                    // Permissions are checked only after the configuration has loaded, and
                    // onboarding is loaded only for users holding either main screen permission.
                    if (
                        userPermissionProvider.isGranted(UnaPermissionType.MAIN_SCREEN_UNA) ||
                        userPermissionProvider.isGranted(UnaPermissionType.MAIN_SCREEN_UNA_V2)
                    ) {
                        // runCatching discards any onboarding failure, so it never blocks sign-in
                        // or triggers the error handler.
                        runCatching {
                            loadOnboardingUseCase.invoke()
                        }
                    }

                    notificationTokenProvider.updateToken()

                    matomoAnalytics.setProperties(
                        username = userProvider.getUsername(),
                        role = userProvider.getRole()?.name,
                        sapCode = storeProvider.getSapCode(),
                    )
                } finally {
                    postLoadingState(false)
                }

                // Posted after the finally, so this happens only when every step above succeeded.
                // For example, a user holding only MAIN_SCREEN_UNA_V2 fails the double negative
                // check and goes to UnaHome, while a user with neither permission goes to
                // HomeScreenEvent.
                postRouteEvent(
                    when {
                        !userPermissionProvider.isGranted(UnaPermissionType.MAIN_SCREEN_UNA) && !userPermissionProvider.isGranted(UnaPermissionType.MAIN_SCREEN_UNA_V2) -> AuthRouteEvent.HomeScreenEvent
                        else -> AuthRouteEvent.UnaHome
                    }
                )
            }
        } else {
            // Anything other than a detected QR code reuses the same error text as a rejected
            // token.
            val updatedState = stateManager.setError(stateManager.invalidEmployeeQr)
            postUiState(updatedState)
        }
    }

    /**
     * Every keystroke posts a new state, so the UI state always mirrors the manager's current
     * login.
     */
    private fun onLoginChange(event: AuthUIEvent.LoginChange) {
        stateManager.updateLogin(login = event.login)
        postUiState(stateManager.update())
    }

    private fun onPasswordChange(event: AuthUIEvent.PasswordChange) {
        stateManager.updatePassword(password = event.password)
        postUiState(stateManager.update())
    }

    /**
     * Same error policy as the QR path, but unauthorized responses show the wrong login or
     * password message, and the retry reruns this handler with the original event.
     */
    private fun onSignInClick(event: AuthUIEvent.SignInClick) {
        launchWithError(
            onError = { error ->
                authInteractor.clearToken()
                // Unauthorized errors are shown in the form, other errors get a retry action
                if (
                    (error is MrmHttpException && HttpErrorCode.isUnauthorizedCode(error.responseCode)) ||
                    error is BackendException.BackendHttpException.BackendHttpUnauthorizedException
                ) {
                    val updatedState = stateManager.setError(stateManager.wrongLoginOrPassword)
                    postUiState(updatedState)
                } else {
                    throw error.addAction {
                        onSignInClick(event)
                    }
                }
                error
            }
        ) {
            // Credentials are read from the last posted UI state. If either field is null or
            // blank, nothing happens: no loading state, no request and no error.
            val state = uiState.value
            if (!state.login.isNullOrBlank() && !state.password.isNullOrBlank()) {
                // The login is trimmed before the host suffix is appended, so spaces typed around
                // the login do not end up next to the suffix. The password is sent exactly as typed.
                val hostLogin = state.login.trim() + stateManager.authHostName

                try {
                    postLoadingState(true)

                    val signInResult = authInteractor.signIn(
                        login = hostLogin.trim(),
                        password = state.password
                    )

                    // The device is registered only after signIn returns, so registration runs
                    // with the session the sign-in produced.
                    registerDeviceUseCase()

                    // A user takes the distribution center branch only when the InitConfig flag is
                    // on and the returned role is a distribution center employee; those users get
                    // the distribution center config and never load onboarding.
                    if (
                        retailConfigProvider
                            .getConfig(InitConfig::class)
                            .visibleHomeDistributionCenter && signInResult.role.isDistributionCenterEmployee()
                    ) {
                        configInteractor.getDistributionCenterConfigSuspend()
                    } else {
                        configInteractor.getConfigSuspend()

                        if (
                            userPermissionProvider.isGranted(UnaPermissionType.MAIN_SCREEN_UNA) ||
                            userPermissionProvider.isGranted(UnaPermissionType.MAIN_SCREEN_UNA_V2)
                        ) {
                            runCatching {
                                loadOnboardingUseCase.invoke()
                            }
                        }
                    }

                    // Analytics properties are read from the user and store providers after
                    // configuration has loaded, in both branches.
                    matomoAnalytics.setProperties(
                        username = userProvider.getUsername(),
                        role = userProvider.getRole()?.name,
                        sapCode = storeProvider.getSapCode(),
                    )

                    // The same condition is evaluated again here to pick the route. Distribution
                    // center users skip the notification token update and the authorization log
                    // entry.
                    if (
                        retailConfigProvider
                            .getConfig(InitConfig::class)
                            .visibleHomeDistributionCenter && signInResult.role.isDistributionCenterEmployee()
                    ) {
                        postRouteEvent(AuthRouteEvent.HomeDistributionCenter)
                    } else {
                        notificationTokenProvider.updateToken()

                        if (
                            !userPermissionProvider.isGranted(UnaPermissionType.MAIN_SCREEN_UNA) &&
                            !userPermissionProvider.isGranted(UnaPermissionType.MAIN_SCREEN_UNA_V2)
                        ) {
                            postRouteEvent(AuthRouteEvent.HomeScreenEvent)
                        } else {
                            // The authorization action is logged only for users who are routed to
                            // UnaHome.
                            userActionsLogger.send(
                                UserActionEvent(
                                    level = UserActionEventLevel.INFO,
                                    action = UserAction.AUTHORIZATION,
                                    event = UserActionEventType.AUTHORIZATION
                                )
                            )

                            postRouteEvent(AuthRouteEvent.UnaHome)
                        }
                    }
                } finally {
                    // Runs on success and on failure, so the loading indicator never stays on
                    // after a sign-in attempt.
                    postLoadingState(false)
                }
            }
        }
    }

}
