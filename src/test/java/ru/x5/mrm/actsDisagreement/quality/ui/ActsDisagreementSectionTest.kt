package ru.x5.mrm.actsDisagreement.quality.ui

import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.actsDisagreement.R
import ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.InvoiceListBottomSheet
import ru.x5.mrm.actsDisagreement.actsDisagreementModule
import ru.x5.mrm.gk.auth.domain.GkAuthData
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.mrm.testing.MrmBackend
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.clickText
import ru.x5.mrm.testing.waitForText

/** The section of acts of disagreement on quality: GK's acts (the stand-in's start data) listed, an act opened. */
@RunWith(RobolectricTestRunner::class)
class ActsDisagreementSectionTest {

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
                assertTrue(query, "type=QUALITY" in query && "statuses=CREATED" in query && "statuses=FIN" in query)
                // A created act is still being made: it opens in the edit screen, with its incoming.
                activity.clickText("Acts disagreement number title R-4101")
                assertEquals(listOf(4101L, 701L), env.router.opened("openActDisagreementDetailsEdit").single().drop(1))
            }
        }
    }

    @Test
    fun theToolbarsAddActOpensTheIncomingsToMakeItFor() {
        ActivityScenario.launch<ActsDisagreementSectionActivity>(Intent(env.context, ActsDisagreementSectionActivity::class.java)).use { scenario ->
            scenario.onActivity { activity ->
                activity.waitForText("R-4101")
                assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.add_act, 0))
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
            assertEquals(1, env.router.opened("openActDisagreementDetailsEdit").size)
        }
    }
}
