/*
 * Logs the user out by deleting the current push token, starting a background server logout with
 * Keycloak, then wiping local tokens, store, user, database, files and analytics identity, and
 * finally either running the optional afterClear callback or routing through AppRouter. Everything
 * runs on the class's own IO scope, whose SupervisorJob also parents the Keycloak launch. Failures
 * in the first two steps are caught so local clearing still happens. The refresh token is read
 * before the background launch because clearData wipes the tokens right afterwards.
 */
package ru.x5.mrm.base.interactors

import android.content.Context
import android.net.Uri
import io.ktor.client.HttpClient
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import ru.x5.mrm.analytics.MatomoAnalytics
import ru.x5.mrm.analytics.SentryAnalytics
import ru.x5.mrm.base.ktx.toSentryError
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.utils.FileUtils
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider
import ru.x5.una.network.keycloak.core.LogoutRequest
import ru.x5.una.network.keycloak.ktor.auth.KeycloakBearerAuthProvider
import ru.x5.una.network.keycloak.ktor.execute
import ru.x5.una.providers.pushNotifications.useCase.DeleteCurrentNotificationTokenUseCase
import ru.x5.una.providers.token.provider.TokensProvider
import timber.log.Timber

internal class LogOutInteractorImpl(
    private val analytics: SentryAnalytics,
    private val matomoAnalytics: MatomoAnalytics,
    private val db: AppDatabase,
    private val userProvider: UserProvider,
    private val storeProvider: StoreProvider,
    private val fileProvider: FileProvider,
    private val router: AppRouter,
    private val tokensProvider: TokensProvider,
    private val keycloakConfigProvider: KeycloakConfigProvider,
    private val keycloakHttpClient: HttpClient,
    private val keycloakAuthProvider: KeycloakBearerAuthProvider,
    private val context: Context,
    private val deleteCurrentNotificationTokenUseCase: DeleteCurrentNotificationTokenUseCase,
    private val sentryAnalytics: SentryAnalytics,
    private val afterClear: (suspend () -> Unit)? = null,
) : LogOutInteractor, CoroutineScope {

    private val timber: Timber.Tree = ru.x5.mrm.core.logger.Timber.tag("LogoutInteractor")

    /**
     * The SupervisorJob stops one failed child coroutine from cancelling the scope, so later
     * logouts can still launch.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
    /**
     * This scope shares the supervisor Job from coroutineContext. Its handler sends to Sentry any
     * exception that escapes a coroutine launched here.
     */
    private val keycloakCoroutineScope =
        CoroutineScope(
            context = coroutineContext + CoroutineExceptionHandler { _, exception ->
                sentryAnalytics.captureError(exception.toSentryError("Ceh invocation on logout"))
            },
        )

    /**
     * Order matters: the token deletion and the Keycloak step must run while tokens still exist,
     * before clearData removes them.
     */
    override suspend fun logout(deeplinkData: Uri?) = withContext(coroutineContext) {
        runCatchingNonCancellation {
            deleteCurrentNotificationTokenUseCase()
        }

        runCatchingNonCancellation {
            keycloakLogout()
        }

        // This call is not wrapped, so an exception here propagates and skips both afterClear and
        // routing.
        clearData()
        // When afterClear is set, it replaces navigation entirely and deeplinkData is ignored.
        if (afterClear != null) {
            afterClear.invoke()
        } else {
            router.logOut(context, deeplinkData)
        }
    }

    override fun runLogout(deeplinkData: Uri?) {
        // Fire-and-forget: returns at once, and the logout runs on this class's IO scope.
        launch { logout(deeplinkData) }
    }

    private suspend fun clearData() {
        tokensProvider.clear()
        storeProvider.clear()
        userProvider.clear()
        db.clearAllTables()
        FileUtils.deleteFileOrDirectory(fileProvider.getFilesDir())
        analytics.clearUser()
        matomoAnalytics.clear()
    }

    private suspend fun keycloakLogout() {
        // Read synchronously, because the launch below returns immediately and clearData then
        // clears tokensProvider, possibly before the coroutine starts.
        val refreshToken = runCatchingNonCancellation {
            tokensProvider.get().keycloakTokens?.refreshToken
        }.getOrNull()

        keycloakCoroutineScope.launch {
            runCatchingNonCancellation {
                // Local Keycloak tokens are dropped first, so they are gone even if the network
                // request later fails.
                tokensProvider.setKeycloakTokens(null)
                keycloakAuthProvider.clearAuthToken()

                // A missing token throws IllegalArgumentException, which the surrounding
                // runCatchingNonCancellation catches and onFailure reports.
                requireNotNull(refreshToken) {
                    "There is no refresh token, keycloak logout won't be called"
                }
                val request =
                    LogoutRequest.Builder(config = keycloakConfigProvider.get(), refreshToken = refreshToken).build()

                retryLogoutRequest {
                    request.execute(keycloakHttpClient)
                }
                timber.d("Logout success")
            }.onFailure {
                sentryAnalytics.captureError(
                    it.toSentryError("Root try/catch invocation on keycloak logout"),
                )
            }
        }
    }

    private suspend fun retryLogoutRequest(
        retries: Long = 2L,
        startDelay: Duration = 2.seconds,
        arithmeticProgressionStepDelay: Duration = 3.seconds,
        block: suspend () -> Unit,
    ) {
        flow {
            block()
            emit(Unit)
        }.retryWhen { _, attempt ->
            timber.d("Logout retry attempt number: $attempt")
            // With the defaults (retries = 2), attempts 0 and 1 retry and attempt 2 stops, so
            // there are at most three calls; the last error is then rethrown from collect.
            if (attempt >= retries) return@retryWhen false

            // Delays grow linearly: attempt 0 waits 2s, and attempt 1 waits 2s + 3s × 1 = 5s.
            val calculatedDelay = startDelay + arithmeticProgressionStepDelay * attempt.toInt()
            timber.d("Logout retry calculated delay: $calculatedDelay for attempt: $attempt")
            delay(calculatedDelay)
            true
        }.collect()
    }
}

// Like runCatching, but rethrows cancellation so coroutine cancellation is not swallowed.
private inline fun <T> runCatchingNonCancellation(block: () -> T): Result<T> =
    runCatching(block).onFailure { if (it is CancellationException) throw it }
