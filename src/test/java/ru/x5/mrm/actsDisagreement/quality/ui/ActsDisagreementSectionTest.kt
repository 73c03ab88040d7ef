/*
 * Robolectric tests of the section of quality acts, launched on its own intent against the test
 * backend's acts. The first test checks the list request and that clicking a created act opens the
 * edit screen through the router, which records each opening. The toolbar's add action opens the
 * incomings bottom sheet. A stop and restart of the section must not open the act a second time.
 * The last test replaces the retail config through Koin so that a MIXED incoming asks for a
 * choice, picks FROV and checks the POST that creates the act.
 */
package ru.x5.mrm.actsDisagreement.quality.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.actsDisagreement.R
import ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.InvoiceListBottomSheet
import ru.x5.mrm.actsDisagreement.actsDisagreementModule
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProviderImpl
import ru.x5.mrm.core.retailConfigProvider.ActsDisagreementConfig
import ru.x5.mrm.delegates.R as DelegatesR
import ru.x5.mrm.gk.auth.domain.GkAuthData
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.mrm.testing.MrmBackend
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.allViews
import ru.x5.mrm.testing.clickText
import ru.x5.mrm.testing.waitForText

/** The section of acts of disagreement on quality: GK's acts (the stand-in's start data) listed, an act opened. */
@RunWith(RobolectricTestRunner::class)
class ActsDisagreementSectionTest {

    /**
     * Every GK call goes to the test backend under "mrm-gk". Setters do nothing, and getAuthData
     * throws if the code asks for a sign-in.
     */
    private val gk = object : GkNetworkProvider {
        override suspend fun setToken(token: String?) = Unit
        override suspend fun getToken(): String? = null
        override suspend fun setUrl(url: String?) = Unit
        override suspend fun getUrl(): String = MrmBackend.URL + "mrm-gk"
        override suspend fun setAuthData(authData: GkAuthData) = Unit
        override suspend fun getAuthData(): GkAuthData = error("no GK sign-in here")
        override suspend fun clearAuthData() = Unit
        override suspend fun clear() = Unit
    }

    /**
     * Only the list's DAOs and the settings DAO are bound: these tests stay on the section and its
     * sheet.
     */
    @get:Rule
    val env = MrmScreenRule(actsDisagreementModule, module { single<GkNetworkProvider> { gk } }).apply {
        daos = {
            module {
                factory { actsDisagreementDao() }
                factory { invoiceListDao() }
                factory { settingsDao() }
            }
        }
    }

    @Test
    fun theSectionListsGksOpenActsAndOpensACreatedActForEditing() {
        val intent = Intent(env.context, ActsDisagreementSectionActivity::class.java)
        ActivityScenario.launch<ActsDisagreementSectionActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val shown = activity.waitForText("R-4101")
                assertTrue(shown.toString(), shown.any { "R-4102" in it })
                // The quality acts of every status are asked for.
                val query = env.backend.calls.first { it.path == "mrm-gk/api/incomings/reclamations" }.query.orEmpty()
                // Both statuses must be asked for together with the type.
                assertTrue(query, "type=QUALITY" in query && "statuses=CREATED" in query && "statuses=FIN" in query)
                // A created act is still being made: it opens in the edit screen, with its incoming.
                activity.clickText("Acts disagreement number title R-4101")
                // The first recorded argument is dropped. The rest must be act 4101 and its
                // incoming 701, in that order.
                assertEquals(listOf(4101L, 701L), env.router.opened("openActDisagreementDetailsEdit").single().drop(1))
            }
        }
    }

    @Test
    fun theToolbarsAddActOpensTheIncomingsToMakeItFor() {
        ActivityScenario.launch<ActsDisagreementSectionActivity>(Intent(env.context, ActsDisagreementSectionActivity::class.java)).use { scenario ->
            scenario.onActivity { activity ->
                activity.waitForText("R-4101")
                // performIdentifierAction returns true only if the menu item was handled.
                assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.add_act, 0))
                // Idling lets the sheet's fragment transaction commit before the fragments are
                // read.
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(activity.supportFragmentManager.fragments.any { it is InvoiceListBottomSheet })
            }
        }
    }

    @Test
    fun anOpenedActIsNotOpenedAgainWhenTheSectionComesBack() {
        ActivityScenario.launch<ActsDisagreementSectionActivity>(Intent(env.context, ActsDisagreementSectionActivity::class.java)).use { scenario ->
            scenario.onActivity { it.waitForText("R-4101"); it.clickText("Acts disagreement number title R-4101") }
            // the edit screen covers the section (stopped), then closes: the section starts again
            scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
            scenario.onActivity { it.waitForText("R-4101") }
            // Still exactly one opening: coming back to the section did not repeat it.
            assertEquals(1, env.router.opened("openActDisagreementDetailsEdit").size)
        }
    }

    @Test
    fun aMixedIncomingsRowTakesTheFrovChoiceForTheNewAct() {
        // a retail whose acts are not of FROV positions only: a MIXED incoming asks which of its positions
        loadKoinModules(module {
            single<RetailConfigProvider> {
                object : RetailConfigProvider {
                    /**
                     * The cast holds because the class was compared just before it.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : Any> getConfig(configClass: KClass<T>): T =
                        if (configClass == ActsDisagreementConfig::class) ActsDisagreementConfig(isOnlyFrov = false) as T
                        else RetailConfigProviderImpl().getConfig(configClass)
                }
            }
        })
        // One incoming, 801, whose positions are MIXED, so the sheet offers a choice of positions.
        env.backend.on("GET mrm-gk/api/incomings", """[{"id": 801, "supplierName": "Orchard", "consignmentNote": "TTN-801",
            "releaseDateTime": "15.12.2026 08:30:00", "positionsType": "MIXED"}]""")
        ActivityScenario.launch<ActsDisagreementSectionActivity>(Intent(env.context, ActsDisagreementSectionActivity::class.java)).use { scenario ->
            scenario.onActivity { activity ->
                activity.waitForText("R-4101")
                assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.add_act, 0))
                // Searches the first open InvoiceListBottomSheet's view tree. It returns null
                // while the sheet or a matching view is not there yet.
                fun inSheet(find: (View) -> Boolean) = activity.supportFragmentManager.fragments
                    .filterIsInstance<InvoiceListBottomSheet>().firstOrNull()?.view?.let { root -> allViews(root).firstOrNull(find) }
                // The choice appears only after the incomings have loaded.
                idleUntil { inSheet { it.id == DelegatesR.id.frovRadioBtn } != null }
                inSheet { it.id == DelegatesR.id.frovRadioBtn }!!.performClick()
                // The create button counts only once it is enabled, which is after a choice has
                // been made.
                val create = { view: View -> view is Button && view.text.toString() == "Acts disagreement create button title" && view.isEnabled }
                idleUntil { inSheet(create) != null }
                inSheet(create)!!.performClick()
                // Waits until the act's creation request has been recorded.
                idleUntil { env.backend.calls.any { it.method == "POST" && it.path == "mrm-gk/api/incomings/reclamations" } }
                val sent = env.backend.calls.first { it.method == "POST" && it.path == "mrm-gk/api/incomings/reclamations" }.body
                // The new act is made for incoming 801, sent as a string, with FROV positions, the
                // choice made above.
                assertTrue(sent, "\"incomingId\":\"801\"" in sent && "\"positionsType\":\"FROV\"" in sent)
            }
        }
    }
}
