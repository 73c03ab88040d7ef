/*
 * Robolectric tests edit a defect of quality act 4101 and check what reaches GK and the database.
 * Each test first fills the database through the real repositories taken from Koin: act 4101's
 * details, incoming 701's products and, where needed, the acts settings row. The screen therefore
 * finds what the act's screens would have stored. The first test launches CreateDefectActivity for
 * the stored defect P-1, types a count and presses the footer. It then runs the main looper until
 * the activity finishes and checks the PATCH body and the stored defect. The second test checks
 * the product's available quantity after CreateDefectRepository.load.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect

import android.os.Looper
import com.google.android.material.textfield.TextInputLayout
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.actsDisagreement.R
import ru.x5.mrm.actsDisagreement.actsDisagreementModule
import ru.x5.mrm.actsDisagreement.quality.createDefect.data.CreateDefectRepository
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.CreateDefectActivity
import ru.x5.mrm.actsDisagreement.quality.details.data.ActDisagreementDetailsRepository
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.data.InvoiceProductListRepository
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.gk.auth.domain.GkAuthData
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.mrm.testing.MrmBackend
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.allViews
import ru.x5.mrm.testing.firstClickableIn
import ru.x5.mrm.testing.waitForText

/** A defect of an act of quality (the stand-in's act 4101, its incoming's tomatoes) edited and saved to GK. */
@RunWith(RobolectricTestRunner::class)
class CreateDefectTest {

    /**
     * Every GK call goes to the test backend under "mrm-gk". Setters do nothing, and getAuthData
     * throws, so any step that needs a GK sign-in fails the test.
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
     * Only the environment rule is used: these screens are classic views, found by walking the
     * window's view tree.
     */
    @get:Rule
    val env = MrmScreenRule(actsDisagreementModule, module { single<GkNetworkProvider> { gk } }).apply {
        daos = {
            module {
                factory { actDisagreementDetailsDao() }
                factory { actDisagreementDefectDao() }
                factory { actDisagreementAttachmentDao() }
                factory { actsDisagreementDao() }
                factory { invoiceListDao() }
                factory { invoiceProductDao() }
                factory { palletDao() }
                factory { settingsDao() }
            }
        }
    }

    @Test
    fun anActsDefectIsEditedAndItsNewCountSavedToGk() {
        // What the act's screens store before a defect is opened: the act's details with its defects
        // and photos, the incoming's products, and the app's settings of acts.
        val defectId = runBlocking {
            // The order matters: the details fetch stores the act's defects, which the lookup
            // below reads.
            getKoin().get<ActDisagreementDetailsRepository>().fetchActDisagreementDetails(4101)
            getKoin().get<InvoiceProductListRepository>().load(701)
            // The settings row holds PARAMS under the acts setting's id, with its flag set to
            // true.
            env.database.settingsDao().insertAll(listOf(SettingsEntity(SettingsType.ACTS_DISAGREEMENT.id, true, PARAMS)))
            // The screen takes the database id of the defect, not GK's "P-1". single fails if that
            // defect is stored zero times or more than once.
            env.database.actDisagreementDefectDao().subscribeOnDefectListByActId(4101).first().single { it.serverId == "P-1" }.id
        }
        // The pallet number passed here ends in 7011, as does the pallet in the PATCH path checked
        // below.
        val intent = CreateDefectActivity.getIntent(env.context, 4101, defectId, 7010, PALLET)
        ActivityScenario.launch<CreateDefectActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                activity.waitForText("Tomatoes")
                // Picks the edit text of the one TextInputLayout with this hint, and fails if
                // there is none or more than one.
                fun field(hint: String) = allViews(activity.window.decorView).filterIsInstance<TextInputLayout>()
                    .single { it.hint?.toString() == hint }.editText!!
                field("Acts disagreement defect quantity hint").setText("1.5")
                // The act has a photo of this defect, so the footer offers Save.
                activity.firstClickableIn(R.id.buttonFooter).performClick()
                // Polls for up to 60 s. Each pass idles the main looper so posted work runs, then
                // sleeps 20 ms so background work can finish.
                val deadline = System.currentTimeMillis() + 60_000
                while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
                // A finishing activity means the save completed, and the screen closed itself.
                assertTrue("the screen closes once saved", activity.isFinishing)
            }
        }
        // single requires exactly one PATCH to this pallet's positions. Its defectPercent is
        // expected as 1.5 of the incoming's 20 kg: 1.5 / 20 × 100 = 7.5.
        val sent = env.backend.calls.single { it.method == "PATCH" && it.path == "mrm-gk/api/incomings/quality-reclamations/4101/pallets/7011/positions" }
        // The count as typed, the share of the incoming's 20 kg that it makes, the rest as it was.
        assertTrue(sent.body, listOf("\"id\":\"P-1\"", "\"defectCount\":1.5", "\"defectPercent\":7.5", "\"commentary\":\"Crushed boxes\"").all { it in sent.body })
        // GK keeps it, and the defect stored in the app is the one GK gives back.
        val stored = runBlocking { env.database.actDisagreementDefectDao().subscribeOnDefectListByActId(4101).first().single { it.serverId == "P-1" } }
        // The stored count is 1.5, matching what GK gave back.
        assertEquals(1.5f, stored.count)
    }

    @Test
    fun aProductsAvailableQuantityIsReadFromItsActsStoredDefects() {
        // The same preparation as above, followed by CreateDefectRepository.load for act 4101 and
        // product 7010. The !! fails the test if the product is not stored.
        val product = runBlocking {
            getKoin().get<ActDisagreementDetailsRepository>().fetchActDisagreementDetails(4101)
            getKoin().get<InvoiceProductListRepository>().load(701)
            getKoin().get<CreateDefectRepository>().load(4101, 7010)
            env.database.invoiceProductDao().getProductById(7010)!!
        }
        // The act's defect of the tomatoes (GK's P-1) leaves its 20 kg available.
        assertEquals(20f, product.availableQuantity)
    }

    private companion object {
        /**
         * The pallet number handed to the defect screen.
         */
        const val PALLET = "00146000000000007011"
        /**
         * The acts settings as JSON, stored as the settings row's params by the first test.
         */
        const val PARAMS = """{"periodLastIncomingList": 48, "periodLastActDisagreementList": 30, "allowableDefectRate": 3, "maxVolumeActAttachments": 20}"""
    }
}
