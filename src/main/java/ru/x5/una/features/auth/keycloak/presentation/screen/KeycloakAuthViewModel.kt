/*
 * Runs a sign-in flow inside a web view. Init creates a code verifier and an authorization URL and
 * puts the URL into state for the screen to load. URLs the web view is about to open go through
 * processUrlUseCase. When one yields an authorization code, the code and the verifier are
 * exchanged for tokens, and then configuration runs: device registration, config fetch, an
 * optional onboarding load, analytics properties, a notification token update and navigation home.
 * The private fields carry data between these event handlers. Each failing stage sets only its own
 * error field, so the matching retry event repeats just that stage.
 */
package ru.x5.una.features.auth.keycloak.presentation.screen

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.MatomoAnalytics
import ru.x5.mrm.configuration.domain.ConfigInteractor
import ru.x5.mrm.configuration.domain.RegisterDeviceUseCase
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.errors.types.KeycloakException
import ru.x5.una.features.auth.keycloak.domain.useCase.GenerateAuthUrlUseCase
import ru.x5.una.features.auth.keycloak.domain.useCase.GenerateCodeVerifierUseCase
import ru.x5.una.features.auth.keycloak.domain.useCase.GetAndSaveTokensUseCase
import ru.x5.una.features.auth.keycloak.domain.useCase.ProcessUrlUseCase
import ru.x5.una.features.auth.keycloak.presentation.BuildConfig
import ru.x5.una.features.auth.keycloak.presentation.environment.model.mapper.UiBackendEnvironmentMapper
import ru.x5.una.features.auth.keycloak.presentation.environment.model.mapper.UiKeycloakEnvironmentMapper
import ru.x5.una.features.auth.keycloak.presentation.screen.model.KeycloakAuthUiEffect
import ru.x5.una.features.auth.keycloak.presentation.screen.model.KeycloakAuthUiEvent
import ru.x5.una.features.auth.keycloak.presentation.screen.model.KeycloakAuthUiState
import ru.x5.una.features.onboarding.domain.useCase.LoadOnboardingUseCase
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType
import ru.x5.una.providers.environment.provider.EnvironmentProvider
import ru.x5.una.providers.pushNotifications.notificationToken.NotificationTokenProvider
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.userInfo.provider.UserInfoProvider
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.una.UnaPermissionType
import ru.x5.una.ui.utils.error.UiError

internal class KeycloakAuthViewModel : BaseScreenViewModel<KeycloakAuthUiState, KeycloakAuthUiEvent, KeycloakAuthUiEffect>(KeycloakAuthUiState()) {

    /**
     * Each event maps to one handler. BackClick is a single object, so it is matched by equality
     * and posts the Back effect directly.
     */
    override fun handleUiEvent(uiEvent: KeycloakAuthUiEvent) {
        when (uiEvent) {
            is KeycloakAuthUiEvent.Init -> handleInit(uiEvent)
            is KeycloakAuthUiEvent.WebViewErrorReceived -> handleWebViewErrorReceived(uiEvent)
            is KeycloakAuthUiEvent.WebViewShouldOverrideUrlLoading -> handleWebViewShouldOverrideUrlLoading(uiEvent)
            is KeycloakAuthUiEvent.WebViewPageFinished -> handleWebViewPageFinished()
            is KeycloakAuthUiEvent.RetryAuthScreen -> handleRetryAuthScreen()
            is KeycloakAuthUiEvent.RetryAuth -> handleRetryAuth()
            is KeycloakAuthUiEvent.RetryConfiguration -> handleRetryConfiguration()
            KeycloakAuthUiEvent.BackClick -> postUiEffect(KeycloakAuthUiEffect.Back)
        }
    }

    /**
     * Stored only so it can be forwarded unchanged in the UnaHome or Home navigation effect.
     */
    private var deepLink: String? = null
    /**
     * Kept after Init because the same verifier must go with the authorization code in every token
     * exchange attempt, including retries.
     */
    private var codeVerifier: String? = null
    private var authUrl: String? = null
    /**
     * Taken from the intercepted redirect. RetryAuth reuses it, so the exchange can be repeated
     * without reloading the sign-in page.
     */
    private var authorizationCode: String? = null

    private fun handleInit(event: KeycloakAuthUiEvent.Init) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.LOGIN)
        deepLink = event.deepLink
        // Environment labels are added to the state only in debug builds.
        if (BuildConfig.DEBUG) {
            postEnvironmentUiState()
        }
        launch {
            // If no verifier or URL comes out, no sign-in page is set and isLoading is left
            // unchanged.
            codeVerifier = generateCodeVerifierUseCase()
            codeVerifier?.let { codeVerifier ->
                authUrl = generateAuthUrlUseCase(codeVerifier)
            }
            authUrl?.let { url ->
                postUiState { it.copy(isLoading = true, authUrl = url) }
            }
        }
    }

    private fun handleWebViewShouldOverrideUrlLoading(
        event: KeycloakAuthUiEvent.WebViewShouldOverrideUrlLoading
    ) {
        // A null URL is ignored, and nothing is launched for it.
        event.url?.let { url ->
            launch {
                // An authorization code starts the token exchange followed by configuration. Url
                // and Action results are handed back to the screen as effects, and Nothing leaves
                // everything as it is.
                when (val result = processUrlUseCase(url)) {
                    is ProcessUrlUseCase.Result.AuthorizationCode -> {
                        authorizationCode = result.value
                        authProcess(::configurationProcess)
                    }

                    is ProcessUrlUseCase.Result.Url -> postUiEffect(KeycloakAuthUiEffect.Url(result.value))
                    is ProcessUrlUseCase.Result.Action -> postUiEffect(KeycloakAuthUiEffect.Action(result.uri))
                    is ProcessUrlUseCase.Result.Nothing -> {}
                }
            }
        }
    }


    /**
     * Returns without changing state if either the code or the verifier is still null, so
     * RetryAuth before any code has arrived does nothing. onSuccess runs only after
     * getAndSaveTokensUseCase completes without throwing.
     */
    private suspend fun authProcess(onSuccess: suspend () -> Unit) {
        if (authorizationCode == null || codeVerifier == null) return
        runCatching {
            postUiState { it.copy(isLoading = true, authScreenError = null, authError = null, configurationError = null) }
            getAndSaveTokensUseCase(authorizationCode!!, codeVerifier!!)
        }
            .onFailure { error ->
                val handledError = handleError(error)
                // The error goes through handleError first. If that gives null, the UiError has a
                // null description and a null id, but authError is still set.
                postUiState {
                    it.copy(
                        isLoading = false,
                        authError = UiError(description = handledError?.message, id = handledError?.id),
                        authScreenError = null,
                        configurationError = null
                    )
                }
            }
            .onSuccess { onSuccess() }
    }

    /**
     * The steps run in order, and any exception stops the remaining ones. For example, if
     * getConfigSuspend throws, the device is already registered but no token update or navigation
     * happens, and configurationError is set.
     */
    private suspend fun configurationProcess() {
        runCatching {
            postUiState { it.copy(isLoading = true, authScreenError = null, authError = null, configurationError = null) }
            registerDeviceUseCase()
            configInteractor.getConfigSuspend()
            // The inner runCatching discards onboarding failures, so a failed load does not block
            // sign-in. The load is attempted if either main screen permission is granted.
            if (userPermissionProvider.isGranted(UnaPermissionType.MAIN_SCREEN_UNA) ||
                userPermissionProvider.isGranted(UnaPermissionType.MAIN_SCREEN_UNA_V2)
            ) runCatching { loadOnboardingUseCase.invoke() }

            // Analytics gets the username, the role name and the store's sapCode. A null role or
            // null store info passes null for that value.
            userInfoProvider.get().also {
                storeInfoProvider.get().also { storeInfo ->
                    matomoAnalytics.setProperties(
                        it.username,
                        it.role?.name,
                        storeInfo?.sapCode
                    )
                }
            }
            notificationTokenProvider.updateToken()
            // Only MAIN_SCREEN_UNA logs the authorization event and leads to UnaHome. A user with
            // only MAIN_SCREEN_UNA_V2 still gets the onboarding load above, but navigates to Home
            // and no event is logged.
            if (userPermissionProvider.isGranted(UnaPermissionType.MAIN_SCREEN_UNA)) {
                userActionsLogger.send(
                    UserActionEvent(
                        UserActionEventLevel.INFO,
                        UserAction.AUTHORIZATION,
                        UserActionEventType.AUTHORIZATION
                    )
                )
                postUiEffect(KeycloakAuthUiEffect.UnaHome(deepLink))
            } else {
                postUiEffect(KeycloakAuthUiEffect.Home(deepLink))
            }
        }.onFailure { error ->
            val handledError = handleError(error)
            postUiState {
                it.copy(
                    isLoading = false,
                    configurationError = UiError(description = handledError?.message, id = handledError?.id),
                    authError = null,
                    authScreenError = null
                )
            }
        }
    }

    /**
     * The web view's description and code are wrapped in a KeycloakAuthScreenException for
     * handleError. Only the resulting id reaches the UiError.
     */
    private fun handleWebViewErrorReceived(event: KeycloakAuthUiEvent.WebViewErrorReceived) {
        val error = handleError(
            KeycloakException.KeycloakAuthScreenException(
                event.errorDescription,
                event.errorCode
            )
        )
        postUiState {
            it.copy(
                isLoading = false,
                authScreenError = UiError(id = error?.id),
                authError = null,
                configurationError = null
            )
        }
    }

    private fun handleWebViewPageFinished() {
        // Clears the loading flag that Init set when it posted the URL.
        postUiState { it.copy(isLoading = false) }
    }

    /**
     * Sets loading and clears all errors before asking the screen to reload. The authUrl in state
     * stays the same, so the same page and verifier are used.
     */
    private fun handleRetryAuthScreen() {
        postUiState { it.copy(isLoading = true, authScreenError = null, authError = null, configurationError = null) }
        postUiEffect(KeycloakAuthUiEffect.Reload)
    }

    /**
     * Repeats the token exchange with the stored code and verifier, then runs configuration if it
     * succeeds.
     */
    private fun handleRetryAuth() = launch { authProcess(::configurationProcess) }

    /**
     * Skips the token exchange and repeats only the configuration steps.
     */
    private fun handleRetryConfiguration() = launch { configurationProcess() }

    /**
     * Maps the environment's type and keycloakType into the UI models shown by the screen.
     */
    private fun postEnvironmentUiState() {
        val environment = environmentProvider.environment
        val backendEnvironment = UiBackendEnvironmentMapper(environment.type)
        val keycloakEnvironment = UiKeycloakEnvironmentMapper(environment.keycloakType)
        postUiState {
            it.copy(
                backendEnvironment = backendEnvironment,
                keycloakEnvironment = keycloakEnvironment
            )
        }
    }

    //region DI
    private val generateCodeVerifierUseCase: GenerateCodeVerifierUseCase by scope.inject()
    private val generateAuthUrlUseCase: GenerateAuthUrlUseCase by scope.inject()
    private val processUrlUseCase: ProcessUrlUseCase by scope.inject()
    private val getAndSaveTokensUseCase: GetAndSaveTokensUseCase by scope.inject()
    private val loadOnboardingUseCase: LoadOnboardingUseCase by scope.inject()
    private val userActionsLogger: UserActionsLogger by scope.inject()
    private val userPermissionProvider: UserPermissionProvider by scope.inject()
    private val configInteractor: ConfigInteractor by scope.inject()
    private val registerDeviceUseCase: RegisterDeviceUseCase by scope.inject()
    private val notificationTokenProvider: NotificationTokenProvider by scope.inject()
    private val userInfoProvider: UserInfoProvider by scope.inject()
    private val storeInfoProvider: StoreInfoProvider by scope.inject()
    private val environmentProvider: EnvironmentProvider by scope.inject()
    private val matomoAnalytics: MatomoAnalytics by scope.inject()
    //endregion
}
