package ru.x5.dalnetra.aura.common.featureflags

import androidx.test.core.app.ApplicationProvider
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.core.unleash.KMPUnleash
import ru.x5.dalnetra.core.unleash.UnleashConfiguration
import ru.x5.dalnetra.core.unleash.UnleashContext

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {

    private object NoUser : UserInfoFlowStorage {
        override val flow: StateFlow<UserInfo?> = MutableStateFlow(null)
        override suspend fun save(userInfo: UserInfo) = Unit
        override suspend fun getOrNull(): UserInfo? = null
        override suspend fun clear() = Unit
    }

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

        assertFalse(flags.isEnabled(AuraFeatures.FivePost))
        assertTrue(flags.isEnabled(AuraFeatures.FivePost, default = true))
    }
}
