package ru.x5.mrm.mainCashBox

import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.reflect.KClass
import ru.x5.mrm.base.interactors.LogOutInteractor
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProviderImpl
import ru.x5.mrm.core.retailConfigProvider.CashBoxConfig
import ru.x5.mrm.mainCashBox.collection.CashBoxCollectionActivity
import ru.x5.mrm.mainCashBox.collection.cashBoxCollectionModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.employees.profile.data.profileDataModule
import ru.x5.una.providers.device.deviceInfoProviderModule

/**
 * The main cash box's collection to the bank: with no identity check asked for and no collection under way, the
 * activity reads the cash box's balance, starts a new collection in GK for this device and opens the bag's form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CashBoxCollectionTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(cashBoxCollectionModule, profileDataModule, deviceInfoProviderModule).apply {
        daos = { module { factory { profileDao() } } }
        backend.on("GET mrm-gk/api/main-cash/balance/actual", "1250050")
        backend.on("GET mrm-gk/api/main-cash/encashments", "[]")
        backend.on("POST mrm-gk/api/main-cash/encashments", """{"id": "E-7"}""")
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aNewCollectionIsStartedInGkForThisDevice() {
        loadKoinModules(module {
            // the store that asks for no identity check before the collection
            single<RetailConfigProvider> {
                object : RetailConfigProvider {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : Any> getConfig(configClass: KClass<T>): T =
                        if (configClass == CashBoxConfig::class) CashBoxConfig(isShowVerificationDialogInCollection = false) as T
                        else RetailConfigProviderImpl().getConfig(configClass)
                }
            }
            // signing out belongs to the app shell, which registers it; here it is never reached
            single<LogOutInteractor> {
                object : LogOutInteractor {
                    override suspend fun logout(deeplinkData: Uri?) = Unit
                    override fun runLogout(deeplinkData: Uri?) = Unit
                }
            }
        })
        // the device id that GK gets is the device's Android id with the app's installation id
        Settings.Secure.putString(env.context.contentResolver, Settings.Secure.ANDROID_ID, "a1f3")
        Robolectric.buildActivity(CashBoxCollectionActivity::class.java).setup().use {
            waitForText("Bag number")
            compose.waitUntil(60_000) { env.backend.calls.any { it.method == "POST" && it.path == "mrm-gk/api/main-cash/encashments" } }
            val created = env.backend.calls.first { it.method == "POST" && it.path == "mrm-gk/api/main-cash/encashments" }
            assertTrue(created.body, created.body.contains("\"deviceId\":\"a1f3"))
            assertTrue(env.backend.calls.any { it.path == "mrm-gk/api/main-cash/balance/actual" })
        }
    }
}
