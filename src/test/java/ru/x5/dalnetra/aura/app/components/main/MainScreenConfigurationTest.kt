/*
 * Builds the main screen's configuration for a given permission list and checks which home blocks
 * it turns on. configurationFor starts Koin with the app's startup, storage, store, permissions
 * and org-unit modules, plus a stored user made from the permissions. It then runs the use case
 * with its dependencies taken from Koin. A null list means no stored user at all.
 */
package ru.x5.dalnetra.aura.app.components.main

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.app.components.main.model.UiMainComponentConfiguration
import ru.x5.dalnetra.aura.app.components.main.useCase.GetUiMainComponentConfigurationUseCase
import ru.x5.dalnetra.aura.app.di.startupModule
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.orgunit.data.orgUnitCommonDataModule
import ru.x5.dalnetra.aura.common.features.orgunit.domain.orgUnitCommonDomainModule
import ru.x5.dalnetra.aura.common.features.permissions.data.permissionsCommonDataModule
import ru.x5.dalnetra.aura.common.features.store.data.storeCommonDataModule
import ru.x5.dalnetra.aura.common.storage.aichat.aiChatStorageModule
import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.storeGroupInfoStorageModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.storeInfoStorageModule
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

/**
 * The home screen's blocks follow the signed-in user's permissions, as the main screen's configuration use case reads
 * them from the stored user (wired as the main screen's Koin module wires it, over the app's startup module).
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenConfigurationTest {

    /**
     * Koin is started once per test inside configurationFor, so it must be stopped after each test
     * before the next start.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * runBlocking lets the test wait for invoke. Each call needs Koin to be stopped beforehand.
     */
    private fun configurationFor(permissions: List<String>?): UiMainComponentConfiguration = runBlocking {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(
                startupModule, storeInfoStorageModule, storeGroupInfoStorageModule, aiChatStorageModule,
                storeCommonDataModule, permissionsCommonDataModule, orgUnitCommonDataModule, orgUnitCommonDomainModule,
                // the stored user (the app's user storage is encrypted by the Android keystore, which Robolectric lacks)
                module {
                    single<UserInfoStorage> {
                        // Null permissions give StoredUser no user. Any list, even an empty one,
                        // gives a user holding exactly that list.
                        StoredUser(permissions?.let {
                            UserInfo(7, "user", "100", "200", "Anna", "Ivanova", null, null, "Director", null, it,
                                emptyList(), null, "5")
                        })
                    }
                },
            )
        }
        val koin = KoinPlatform.getKoin()
        // All five dependencies are resolved by type from the modules started above.
        GetUiMainComponentConfigurationUseCase(koin.get(), koin.get(), koin.get(), koin.get(), koin.get()).invoke()
    }

    @Test
    fun `the blocks that the user's permissions allow show, the others stay hidden`() {
        // Only these four codes are granted, so the test checks the result as a whole rather than
        // which code opens which block.
        val config = configurationFor(
            listOf("AURA_GOTOASUZ", "AURA:MAIN:QUICK_ACTIONS:VIEW", "AURA_NAVIGATION_BAR", "AURA_NAVIGATION_BAR_SCANNER")
        )
        assertEquals(true, config.isTasksBlockVisible)
        assertEquals(true, config.isQuickActionsVisible)
        assertEquals(true, config.isNavigationBarVisible)
        assertEquals(true, config.isScannerButtonAvailable)
        assertEquals(false, config.isProcessesBlockVisible)
        assertEquals(false, config.isAnalyticsBlockVisible)
        assertEquals(false, config.isHomeButtonAvailable)
        // The new-functionality block stays off once a user exists.
        assertEquals(false, config.isNewFunctionalityBlockVisible)
    }

    @Test
    fun `without a stored user no block shows and the new-functionality block stands in`() {
        // With no user every permission-gated block is off, yet the new-functionality block turns
        // on, the reverse of the first test.
        val config = configurationFor(null)
        assertEquals(false, config.isTasksBlockVisible)
        assertEquals(false, config.isQuickActionsVisible)
        assertEquals(true, config.isNewFunctionalityBlockVisible)
    }
}
