/*
 * Launches CashBoxChooserActivity under Robolectric with Compose rules. It checks which rows show
 * for the main cash box permissions granted and which router calls a click produces, as recorded
 * by env.router.opened. confirmationAsked stores profile 7 and overrides two Koin bindings: a
 * RetailConfigProvider that switches on the verification dialog, and a LogOutInteractor that only
 * counts runLogout calls in signOuts. Tests call grant and then confirmationAsked before launching
 * the activity. The identity sheet is then opened by clicking the collection row until the stored
 * employee's full name appears.
 */
package ru.x5.mrm.mainCashBox

import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.mrm.base.interactors.LogOutInteractor
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProviderImpl
import ru.x5.mrm.core.retailConfigProvider.CashBoxConfig
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.UserPermissionEntity
import ru.x5.mrm.mainCashBox.cashBoxChooser.CashBoxChooserActivity
import ru.x5.mrm.mainCashBox.cashBoxChooser.cashBoxChooserModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.userPermission.permissions.mainCashBox.MainCashBoxPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.features.employees.profile.data.profileDataModule

/**
 * The main cash box's chooser: its rows as the employee's permissions allow, each opening its flow through the router;
 * where the store asks for it, the employee confirms being the signed-in one first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CashBoxChooserTest {

    /**
     * Loads the chooser and profile data modules and supplies the profile DAO from the env
     * database.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(cashBoxChooserModule, profileDataModule).apply {
        daos = { module { factory { profileDao() } } }
    }

    /**
     * An empty Compose rule that works on the activity each test launches.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Stores each permission as a row named after its enum constant, then waits until the provider
     * reports all of them granted.
     */
    private fun grant(vararg permissions: MainCashBoxPermissionType) {
        runBlocking { env.database.userPermissionDao().insertAll(permissions.map { UserPermissionEntity(name = it.name) }) }
        val provider = GlobalContext.get().get<UserPermissionProvider>()
        compose.waitUntil(60_000) { permissions.all { provider.isUserPermissionGranted(it) } }
    }

    /**
     * Unlike the other tests' helpers, this matches the whole text, not a substring.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theRecalculationRowOpensTheCounting() {
        // Only recalculation is granted, so the collection row must not appear.
        grant(MainCashBoxPermissionType.MAIN_CASH_BALANCE_RECALCULATION)
        ActivityScenario.launch(CashBoxChooserActivity::class.java).use {
            waitForText("Calculation of main cash box")
            assertEquals(0, compose.onAllNodes(hasText("Collection in the bank")).fetchSemanticsNodes().size)
            compose.onNodeWithText("Calculation of main cash box").performClick()
            // Passes once the router has recorded a call to openCashBoxCounting.
            compose.waitUntil(60_000) { env.router.opened("openCashBoxCounting").isNotEmpty() }
        }
    }

    /** The stored employee and the store's config that asks for the confirmation in the chooser. */
    private fun confirmationAsked() {
        // The insert is a suspend call, so it runs inside runBlocking.
        runBlocking {
            // Constructor order gives the name parts that the sheet shows as Orlova Vera Petrovna,
            // and the position Senior cashier.
            env.database.profileDao().insert(
                ProfileEntity(7, "Vera", "Orlova", "Petrovna", "v.orlova", "2042", "Senior cashier", emptyList(),
                    inStore = true, photo = null, phone = null, isActive = true)
            )
        }
        // These bindings are added to the running Koin graph and replace whatever the modules
        // defined for the same types.
        loadKoinModules(module {
            // Only CashBoxConfig is replaced, with the dialog switched on; every other config
            // class comes from a new RetailConfigProviderImpl.
            single<RetailConfigProvider> {
                object : RetailConfigProvider {
                    /**
                     * The cast to T is safe here because configClass has just been compared with
                     * CashBoxConfig.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : Any> getConfig(configClass: KClass<T>): T =
                        if (configClass == CashBoxConfig::class) CashBoxConfig(isShowVerificationDialogInChooser = true) as T
                        else RetailConfigProviderImpl().getConfig(configClass)
                }
            }
            // signing out belongs to the app shell, which registers it; here it is recorded
            single<LogOutInteractor> {
                object : LogOutInteractor {
                    override suspend fun logout(deeplinkData: Uri?) = Unit
                    /**
                     * Only runLogout is counted, and logout does nothing.
                     */
                    override fun runLogout(deeplinkData: Uri?) { signOuts++ }
                }
            }
        })
    }

    /**
     * Read by the sign-out test; it starts at 0 for each test instance.
     */
    private var signOuts = 0

    /** Clicks the collection row until the identity sheet shows the employee (once the stored profile has reached the screen). */
    private fun openIdentitySheet() {
        waitForText("Collection in the bank")
        // The click is repeated inside the wait, because an early click can show the sheet before
        // the name is there.
        compose.waitUntil(60_000) {
            compose.onNodeWithText("Collection in the bank").performClick()
            compose.waitForIdle()
            compose.onAllNodes(hasText("Orlova Vera Petrovna")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun theCollectionWaitsForTheEmployeeToConfirmWhoTheyAre() {
        grant(MainCashBoxPermissionType.MAIN_CASH_ENCASHMENT)
        confirmationAsked()
        ActivityScenario.launch(CashBoxChooserActivity::class.java).use {
            openIdentitySheet()
            compose.onNodeWithText("Senior cashier").assertExists()
            // Nothing opens until the employee confirms.
            assertEquals(emptyList<Any>(), env.router.opened("openCashBoxCollection"))
            // The match ignores case, so the check does not depend on how the button's text is
            // capitalised.
            compose.onNodeWithText("Yes it is me", ignoreCase = true).performClick()
            compose.waitUntil(60_000) { env.router.opened("openCashBoxCollection").isNotEmpty() }
        }
    }

    @Test
    fun anotherEmployeeIsSignedOutAndNothingOpens() {
        grant(MainCashBoxPermissionType.MAIN_CASH_ENCASHMENT)
        confirmationAsked()
        ActivityScenario.launch(CashBoxChooserActivity::class.java).use {
            openIdentitySheet()
            compose.onNodeWithText("No it is not me", ignoreCase = true).performClick()
            // Answering no leads to exactly one runLogout call, and the collection is never
            // opened.
            compose.waitUntil(60_000) { signOuts == 1 }
            assertEquals(emptyList<Any>(), env.router.opened("openCashBoxCollection"))
        }
    }

    @Test
    fun theStoresConfirmationShowsNoCollectionWithoutItsPermission() {
        // The confirmation is on, but without the collection permission its row is still absent.
        grant(MainCashBoxPermissionType.MAIN_CASH_BALANCE_RECALCULATION)
        confirmationAsked()
        ActivityScenario.launch(CashBoxChooserActivity::class.java).use {
            waitForText("Calculation of main cash box")
            assertEquals(0, compose.onAllNodes(hasText("Collection in the bank")).fetchSemanticsNodes().size)
        }
    }
}
