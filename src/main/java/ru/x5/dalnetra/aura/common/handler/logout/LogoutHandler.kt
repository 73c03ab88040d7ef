/*
 * Builds a logout handler from a Koin scope: the storages, navigation, Keycloak config, error
 * tracker and push manager are resolved from the scope and handed to LogoutHandlerImpl, while the
 * Keycloak HTTP client and an optional follow-up callback come from the caller.
 */
package ru.x5.dalnetra.aura.common.handler.logout

import io.ktor.client.HttpClient
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.push.PushManager
import ru.x5.dalnetra.aura.common.storage.aichat.AiChatStorage
import ru.x5.dalnetra.aura.common.storage.appSettings.AppSettingsFlowStorage
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.StoreGroupInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.temporaryStore.TemporaryStoreStorage
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig

/**
 * Callers depend on this single-method contract rather than on the implementation.
 */
interface LogoutHandler {
    /**
     * Being suspend, it can only be called from a coroutine or another suspend function.
     */
    suspend fun handleLogout()
}

private const val LOGGER_TAG = "LogoutHandler"

/**
 * Each get resolves its dependency once, when the handler is created, so a missing Koin definition
 * fails here. clearDatabase() is also evaluated now and its result passed in. afterCleaning
 * defaults to null, meaning no callback is supplied.
 */
fun Scope.createLogoutHandler(
    keycloakHttpClient: HttpClient,
    afterCleaning: (suspend () -> Unit)? = null
): LogoutHandler = LogoutHandlerImpl(
    appSettingsStorage = get<AppSettingsFlowStorage>(),
    tokensStorage = get<TokensStorage>(),
    userInfoStorage = get<UserInfoStorage>(),
    userInfoFlowStorage = get<UserInfoFlowStorage>(),
    storeInfoStorage = get<StoreInfoStorage>(),
    selectedStorage = get<SelectedOrgUnitStorage>(),
    storeGroupInfoStorage = get<StoreGroupInfoStorage>(),
    aiChatStorage = get<AiChatStorage>(),
    temporaryStoreStorage = get<TemporaryStoreStorage>(),
    rootNavigation = get<RootNavigation>(),
    keycloakConfig = get<KeycloakConfig>(),
    errorTracker = get<ErrorTracker>(),
    keycloakHttpClient = keycloakHttpClient,
    pushManager = get<PushManager>(),
    clearDatabase = clearDatabase(),
    afterCleaning = afterCleaning
)
