/*
 * Tests FeatureFlagsImpl in two setups. In the first, KMPUnleash is never started, so isEnabled
 * returns the caller's default, which is false when omitted. In the second, the featureFlags()
 * Koin definitions run inside a TestBackend whose start data sets the toggles. That test checks
 * the toggle answers and polls the backend's request log until Unleash is queried with the
 * signed-in user's context. NoUser and NoOrgUnit supply storages that hold nothing.
 */
package ru.x5.dalnetra.aura.common.featureflags

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.net.URLDecoder
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.core.unleash.KMPUnleash
import ru.x5.dalnetra.core.unleash.UnleashConfiguration
import ru.x5.dalnetra.core.unleash.UnleashContext
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {

    /**
     * A user storage whose flow always holds null, with saves and clears ignored.
     */
    private object NoUser : UserInfoFlowStorage {
        override val flow: StateFlow<UserInfo?> = MutableStateFlow(null)
        override suspend fun save(userInfo: UserInfo) = Unit
        override suspend fun getOrNull(): UserInfo? = null
        override suspend fun clear() = Unit
    }

    /**
     * An org-unit storage that never has a unit; observe emits a single null.
     */
    private object NoOrgUnit : SelectedOrgUnitStorage {
        override suspend fun save(org: OrgUnit?) = Unit
        override suspend fun get(): OrgUnit? = null
        override fun observe() = flowOf<OrgUnit?>(null)
        override suspend fun clear() = Unit
    }

    @Test
    fun `a flag that Unleash cannot answer takes the caller's default`() = runBlocking {
        // Unleash is never started here, so every question to it fails.
        val flags: FeatureFlags = FeatureFlagsImpl(
            kmpUnleash = KMPUnleash(UnleashConfiguration("aura", "http://127.0.0.1:1/api/frontend", "key", 60.seconds), UnleashContext()),
            userInfoFlowStorage = NoUser,
            selectedOrgUnitStorage = NoOrgUnit,
            device = AuraAndroidDevice(ApplicationProvider.getApplicationContext()),
            initContext = UnleashContext(),
        )

        // With no answer available, the omitted default gives false and default = true gives true,
        // so the result is the caller's default.
        assertFalse(flags.isEnabled(AuraFeatures.FivePost))
        assertTrue(flags.isEnabled(AuraFeatures.FivePost, default = true))
    }

    @Test
    fun `the flags are the toggles that the backend's Unleash gives the signed-in user`() = runBlocking {
        // the stand-in's start data: 5Post on, the return and relocation applications off
        val backend = TestBackend(module {
            // The test adds the Application and the empty org-unit storage next to the
            // featureFlags() definitions.
            single<Application> { ApplicationProvider.getApplicationContext() }
            single<SelectedOrgUnitStorage> { NoOrgUnit }
            featureFlags()
        })
        try {
            val flags = backend.koin.get<FeatureFlags>()

            assertTrue(flags.isEnabled(AuraFeatures.FivePost))
            // Passing default = true still yields false, so this value is the backend's answer
            // rather than the default.
            assertFalse(flags.isEnabled(AuraFeatures.ReturnAndRelocation, default = true))
            // the user's context goes to Unleash, which asks again with it in the background
            val asked = { backend.standIn.requests.filter { it.path.startsWith("/feature-toggle/api/frontend") }.map { URLDecoder.decode(it.query, Charsets.UTF_8) } }
            // Polls every 50 ms for up to ten seconds for a query carrying user id 7 and the
            // username property; on timeout withTimeoutOrNull returns null, and the assertion
            // message lists every query seen.
            val withUser = withTimeoutOrNull(10_000) {
                while (asked().none { "userId=7" in it && "properties[username]=ivanov" in it }) delay(50)
            }
            assertTrue("Unleash is asked in the signed-in user's context: ${asked()}", withUser != null)
        } finally {
            // The backend is closed even when an assertion above fails.
            backend.close()
        }
    }
}
