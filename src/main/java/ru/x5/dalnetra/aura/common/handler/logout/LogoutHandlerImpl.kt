package ru.x5.dalnetra.aura.common.handler.logout

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.submitForm
import io.ktor.http.parameters
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import ru.x5.dalnetra.aura.common.debugInspector.reportErrorToDebugInspector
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
import ru.x5.dalnetra.platform.auth.keycloak.logoutUrl

/**
 * Default [LogoutHandler] implementation.
 *
 * Lifecycle discipline (see [handleLogout]):
 *   - The cleanup steps run inside [NonCancellable] so an external parent cancel cannot abort them.
 *   - Each step is **best-effort** — a failure in one step does not stop the rest. Failures are logged and
 *     forwarded to telemetry.
 *
 * Step order:
 *   1. keycloakLogout — launches on [keycloakLogoutScope] and returns immediately (fire-and-forget).
 *   2. pushManager.onLogout.
 *   3. clearStorages — local cleanup.
 *   4. clearDatabase.
 *   5. afterCleaning.
 *   6. navigateToAuth — last user-facing action, outside [NonCancellable].
 *
 * A dump of local storages is logged BEFORE and AFTER logout to help QA verify state.
 */
class LogoutHandlerImpl(
    internal val appSettingsStorage: AppSettingsFlowStorage,
    internal val tokensStorage: TokensStorage,
    internal val userInfoStorage: UserInfoStorage,
    internal val userInfoFlowStorage: UserInfoFlowStorage,
    internal val storeInfoStorage: StoreInfoStorage,
    internal val selectedStorage: SelectedOrgUnitStorage,
    internal val storeGroupInfoStorage: StoreGroupInfoStorage,
    internal val aiChatStorage: AiChatStorage,
    internal val temporaryStoreStorage: TemporaryStoreStorage,
    private val rootNavigation: RootNavigation,
    internal val keycloakConfig: KeycloakConfig,
    internal val errorTracker: ErrorTracker,
    internal val keycloakHttpClient: HttpClient,
    internal val pushManager: PushManager,
    internal val clearDatabase: suspend () -> Unit,
    internal val afterCleaning: (suspend () -> Unit)? = null
) : LogoutHandler {

    internal val logger = Logger.withTag("LogoutHandler")

    /**
     * Independent scope for fire-and-forget Keycloak logout: the HTTP POST runs on its own scope
     * so that [handleLogout] returns immediately and the POST is not bound to the caller's scope.
     *
     * SupervisorJob so one failed POST never cancels siblings; the fallback exception handler
     * logs unhandled errors instead of crashing the process.
     */
    private val keycloakLogoutScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            logger.e("keycloakLogoutScope: unhandled error — $throwable", throwable)
        }
    )

    override suspend fun handleLogout() {
        // The elapsed time covers everything, including both storage dumps and navigation. It does
        // not include the Keycloak POST, which continues in the background.
        val mark = TimeSource.Monotonic.markNow()
        logger.i("=== LOGOUT START ===")
        dumpStoragesState("BEFORE")

        // Cleanup inside NonCancellable: external parent cancel cannot abort logout
        // partially and strand storages in a "half-logged-out" state.
        withContext(NonCancellable) {
            // This step must stay ahead of clearStorages: it reads the refresh token that
            // tokensStorage.clear() deletes, and the launched request uses the value captured
            // here.
            runStepBestEffort("keycloakLogout") { keycloakLogout() }
            runStepBestEffort("pushManager.onLogout") { pushManager.onLogout() }
            runStepBestEffort("clearStorages") { clearStorages() }
            runStepBestEffort("clearDatabase") { clearDatabase() }
            // When afterCleaning is null nothing is called, and the step is still logged as usual.
            runStepBestEffort("afterCleaning") { afterCleaning?.invoke() }
        }

        // UI navigation runs outside NonCancellable.
        runStepBestEffort("navigateToAuth") { navigateToAuth() }

        // Taken after clearStorages, so the token and user entries read EMPTY whenever their clear
        // succeeded.
        dumpStoragesState("AFTER")
        logger.i("=== LOGOUT END (total=${mark.elapsedNow().inWholeMilliseconds}ms) ===")
    }

    /**
     * Keycloak logout (fire-and-forget):
     * 1. read the refresh token from the store;
     * 2. if it is missing — warn log;
     * 3. the logout request is started on [keycloakLogoutScope] and **not awaited**, the caller does
     *    not wait for the Keycloak server response.
     */
    internal suspend fun keycloakLogout() {
        val refreshTokenResult = try {
            Result.success(tokensStorage.getToken("TOKEN_KEYCLOAK_REFRESH"))
        } catch (t: Throwable) {
            Logger.e("", t)
            // Inside NonCancellable the context job is always active, so ensureActive() does not
            // throw here. A CancellationException from getToken is then treated as a read failure.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(t)
        }
        refreshTokenResult.exceptionOrNull()?.let { error ->
            logger.e("keycloakLogout: failed to read refresh token — $error", error)
        }

        val refreshToken = refreshTokenResult.getOrNull()
        if (refreshToken == null) {
            logger.w("keycloakLogout: no refresh token, Keycloak endpoint won't be called")
        }

        // The POST runs in keycloakLogoutScope rather than the caller's coroutine. handleLogout's
        // NonCancellable block does not wait for it, and cancelling the caller does not stop it.
        keycloakLogoutScope.launch {
            // Without a refresh token the coroutine exits at once and no request is sent.
            if (refreshToken == null) return@launch
            runCatching {
                retryLogoutRequest {
                    keycloakHttpClient.submitForm(
                        url = keycloakConfig.logoutUrl,
                        formParameters = parameters {
                            append("client_id", keycloakConfig.clientId)
                            // submitForm sends these as a form-encoded POST body.
                            append("refresh_token", refreshToken)
                        }
                    )
                }
            }.onSuccess {
                logger.i("keycloakLogout: Keycloak endpoint responded OK")
                logger.d("Logout success for refresh token: ${maskToken(refreshToken)}")
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
                logger.e("keycloakLogout: Keycloak endpoint call failed — $it", it)
                errorTracker.sendError(it)
            }
        }
    }

    /**
     * @param block Suspend func to retry
     * @param retries Retry attempts count
     * @param startDelay Initial delay before the first retry
     * @param arithmeticProgressionStepDelay Step for calculation delay by formula: startDelay + arithmeticProgressionStepDelay * currentRetryAttemptNumber
     */
    internal suspend fun retryLogoutRequest(
        retries: Long = 2L,
        startDelay: Duration = 2.seconds,
        arithmeticProgressionStepDelay: Duration = 3.seconds,
        block: suspend () -> Unit
    ) {
        // The call is wrapped in a one-element flow so retryWhen can re-run it. collect() discards
        // the emitted Unit.
        flow { emit(block()) }
            .retryWhen { _, attempt ->
                logger.d("Logout retry attempt number: $attempt")
                // attempt starts at 0, so retries = 2 gives three calls in total. The delays are
                // 2s before the second call (2 + 3*0) and 5s before the third (2 + 3*1). After the
                // third failure the exception reaches keycloakLogout, which logs and reports it.
                if (attempt >= retries) return@retryWhen false
                (startDelay + arithmeticProgressionStepDelay * attempt.toInt())
                    .also { logger.d("Logout retry calculated delay: $it for attempt: $attempt") }
                    .let { delay(it) }
                true
            }.collect()
    }

    /**
     * Clears each storage, isolating failures per storage:
     * a single bad storage cannot block the rest.
     */
    internal suspend fun clearStorages() = withContext(Dispatchers.IO) {
        logger.i("[clearStorages] START")
        clearOne("tokensStorage") { tokensStorage.clear() }
        clearOne("storeInfoStorage") { storeInfoStorage.clear() }
        clearOne("userInfoStorage") { userInfoStorage.clear() }
        clearOne("userInfoFlowStorage") { userInfoFlowStorage.clear() }
        clearOne("appSettingsStorage") { appSettingsStorage.clear() }
        clearOne("selectedStorage") { selectedStorage.clear() }
        clearOne("storeGroupInfoStorage") { storeGroupInfoStorage.clear() }
        clearOne("aiChatStorage") { aiChatStorage.clear() }
        clearOne("temporaryStoreStorage") { temporaryStoreStorage.clear() }
        logger.i("[clearStorages] END")
    }

    private suspend fun navigateToAuth() {
        // Main.immediate skips a redispatch when the caller is already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            rootNavigation.navigateToAuthScreen()
        }
    }

    // region logging helpers --------------------------------------------------------------------

    /**
     * Runs [block] as a phase, catching everything (including [CancellationException] non-fatally
     * swallowed below). On failure: reports via errorTracker + debug inspector, logs FAILED,
     * and returns — the caller continues with the next phase.
     *
     * This does NOT rethrow: logout must clean up tokens even if a step failed.
     */
    private suspend fun runStepBestEffort(phaseName: String, block: suspend () -> Unit) {
        val mark = TimeSource.Monotonic.markNow()
        logger.i(">>> $phaseName: START")
        try {
            // Catching CancellationException lets handleLogout go on to the next step even when a
            // step was cancelled.
            block()
        } catch (e: CancellationException) {
            // Don't crash on external cancel: mark the phase as ended in the log and continue.
            // No errorTracker send on cancel: it's not a "failure".
            logger.i("<<< $phaseName: cancelled (non-fatal, continuing)")
        } catch (e: Throwable) {
            reportFailure(phaseName, e)
        }
        logger.i("<<< $phaseName: OK (duration=${mark.elapsedNow().inWholeMilliseconds}ms)")
    }

    /** Per-storage wrapper: [CancellationException] propagates, other errors are reported. */
    private suspend fun clearOne(name: String, block: suspend () -> Unit) {
        val mark = TimeSource.Monotonic.markNow()
        try {
            block()
        } catch (e: CancellationException) {
            // Rethrowing ends clearStorages at this storage, and the storages after it are not
            // cleared. runStepBestEffort then logs the clearStorages phase as cancelled.
            throw e
        } catch (e: Throwable) {
            reportFailure("clear:$name", e)
        }
        logger.i("[clear] $name: OK (duration=${mark.elapsedNow().inWholeMilliseconds}ms)")
    }

    /**
     * Logs a failure of a phase/step locally, then reports it to the error tracker and the
     * debug inspector.
     *
     * Both reports are best-effort: if a reporter itself throws, the failure is logged and the
     * logout pipeline goes on.
     */
    private suspend fun reportFailure(phaseName: String, error: Throwable) {
        // The string is computed once and reused in both the log line and the debug inspector
        // message.
        val errorDescription = error.toString()
        logger.e("<<< $phaseName: FAILED — $errorDescription", error)
        try {
            errorTracker.sendError(error)
        } catch (t: Throwable) {
            Logger.e("", t)
            // The cancellation is rethrown only if the calling coroutine itself is cancelled.
            // Otherwise it is logged like any other reporter failure.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            logger.e("reportFailure: errorTracker.sendError itself threw for '$phaseName'", t)
        }
        try {
            reportErrorToDebugInspector(
                error,
                "LogoutHandler",
                "Logout step '$phaseName' failed — $errorDescription"
            )
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            logger.e("reportFailure: reportErrorToDebugInspector itself threw for '$phaseName'", t)
        }
    }

    /**
     * Logs which storages hold data, as a single line:
     * `[phase] Storages snapshot: {key=PRESENT_or_EMPTY, ...}`.
     * Read failures are logged and swallowed.
     */
    private suspend fun dumpStoragesState(phase: String) {
        try {
            val snapshot = mutableMapOf<String, String>()
            snapshot["appSettings"] = present(appSettingsStorage.get())
            // Only presence is recorded, so token values stay out of the log.
            snapshot["tokens.access"] = present(tokensStorage.getToken("TOKEN_KEYCLOAK_ACCESS"))
            snapshot["tokens.refresh"] = present(tokensStorage.getToken("TOKEN_KEYCLOAK_REFRESH"))
            snapshot["userInfo"] = present(userInfoStorage.get())
            snapshot["userInfoFlow"] = present(userInfoFlowStorage.getOrNull())
            snapshot["storeInfo"] = present(storeInfoStorage.get())
            snapshot["selectedOrgUnit"] = present(selectedStorage.get())
            // Shows a size instead of presence: 0 gives "EMPTY", 3 gives "3 entries".
            snapshot["storeGroupInfo"] = count(storeGroupInfoStorage.get().size)
            // Logged as its actual value, not as PRESENT/EMPTY.
            snapshot["aiChat.firstOpen"] = aiChatStorage.getFirstOpen().toString()
            snapshot["aiChat.lastDialogOpenedAt"] = present(aiChatStorage.getLastDialogOpenedAt())

            logger.i("[$phase] Storages snapshot: ${snapshot.entries.joinToString(prefix = "{", postfix = "}") { "${it.key}=${it.value}" }}")
        } catch (t: Throwable) {
            Logger.e("", t)
            // Outside NonCancellable, this rethrows when handleLogout's coroutine has been
            // cancelled.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            logger.e("[$phase] Failed to snapshot storages — $t", t)
        }
    }

    /**
     * Only null counts as EMPTY. An empty string or empty collection shows as PRESENT.
     */
    private fun present(value: Any?): String = if (value == null) "EMPTY" else "PRESENT"

    private fun count(size: Int): String = if (size == 0) "EMPTY" else "$size entries"

    /** Keeps all but the last 8 characters and replaces the tail with 8 stars. */
    internal fun maskToken(token: String?): String = when {
        token == null -> "null"
        // Tokens of 8 characters or fewer show no characters at all. Example: a 10-character
        // "abcdefghij" becomes "ab********".
        token.length <= 8 -> "***"
        else -> token.dropLast(8) + "*".repeat(8)
    }

    // end of logging helpers ---------------------------------------- //
}
