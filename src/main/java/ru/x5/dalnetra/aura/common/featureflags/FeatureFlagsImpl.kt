/*
 * Answers feature-flag queries through Unleash after folding the stored user, the selected store
 * and the device into a shared evaluation context. isEnabled runs on the IO dispatcher under a
 * time limit. It reads the user info, refreshes the context when the user info exists, then asks
 * KMPUnleash using the context held in the AtomicReference. Any exception or timeout falls back to
 * the caller's default.
 */
package ru.x5.dalnetra.aura.common.featureflags

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.core.unleash.KMPUnleash
import ru.x5.dalnetra.core.unleash.UnleashContext

class FeatureFlagsImpl(
    private val kmpUnleash: KMPUnleash,
    private val userInfoFlowStorage: UserInfoFlowStorage,
    private val selectedOrgUnitStorage: SelectedOrgUnitStorage,
    private val device: AuraDevice,
    initContext: UnleashContext,
) : FeatureFlags {

    /**
     * Starts as initContext and is replaced on each rebuild in updateContext; isEnabled always
     * evaluates with whatever it holds.
     */
    private val unleashContext = AtomicReference(initContext)

    override suspend fun isEnabled(feature: AuraFeature, default: Boolean): Boolean =
        withContext(Dispatchers.IO) {
            try {
                // On timeout this yields null, which skips the early return below and reaches the
                // default.
                withTimeoutOrNull(TIMEOUT_IN_SECONDS) {
                    userInfoFlowStorage.getOrNull().also {
                        logger.d { "User info is $it" }
                    }?.let {
                        // Without user info, the previously stored context is used unchanged.
                        updateContext(it, selectedOrgUnitStorage)
                    }
                    // default.takeIf { it } sends true when default is true and null when default
                    // is false.
                    kmpUnleash.isEnabled(
                        feature.name,
                        default.takeIf { it },
                        unleashContext.get(),
                    )
                }?.also {
                    logger.d { "Returning value '$it' for '${feature.name}' from Unleash" }
                    return@withContext it
                }
            } catch (e: CancellationException) {
                // Rethrows only if this coroutine itself was cancelled. This catch must precede
                // the Exception catch, which would otherwise swallow cancellation.
                currentCoroutineContext().ensureActive()
            } catch (e: Exception) {
                logger.e(e) { "Failed to fetch for '${feature.name}' from Unleash" }
            }
            logger.e { "Returning default value '$default' for '${feature.name}'" }
            return@withContext default
        }

    private val logger = Logger.withTag("FeatureFlagsImpl")

    private suspend fun updateContext(userInfo: UserInfo, store: SelectedOrgUnitStorage?) {
        try {
            val currentContext = unleashContext.get()
            // Copying the existing properties keeps keys not overwritten here, such as an earlier
            // role when the user now has none.
            val properties = currentContext.properties.toMutableMap()
            // Only a Store org unit yields a code; anything else becomes an empty string below.
            val sapId = (store?.get() as? OrgUnit.Store)?.sapCode

            properties["username"] = userInfo.username
            properties["cn"] = userInfo.commercialNetwork
            properties["position"] = userInfo.position ?: ""
            properties["device_id"] = device.deviceUniqueId
            properties["sapId"] = sapId ?: ""
            userInfo.role?.let { role ->
                properties["role"] = role.code.toString()
            }
            properties["deviceType"] = if (device.isTerminalDevice()) "tsd" else "personalDevice"

            val newCtx = currentContext.copy(
                userId = userInfo.id.toString(),
                properties = properties
            )

            // Stored before the push, so isEnabled sees the new context even if
            // KMPUnleash.updateContext throws.
            unleashContext.set(newCtx)

            logger.d { "Updating context to $newCtx" }
            kmpUnleash.updateContext(newCtx)
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
        } catch (e: Exception) {
            // Logged, not rethrown, so isEnabled still evaluates with the stored context.
            logger.e(e) { "Failed to update current Unleash context with user info $userInfo" }
            return
        }
    }
}
