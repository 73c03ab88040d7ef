/*
 * A Robolectric test of the details screen of act 41. The rule sets the backend's answers for the
 * act's information, positions and attachments before the test runs, and the test stores the act
 * as the act list would. After launching ActDisagreementDetailsActivity, it polls the main looper
 * and gathers every TextView's text until the position's name appears. It then scrolls to the
 * creator's name and checks that the information was asked for exactly once.
 */
package ru.x5.mrm.actsDisagreement.quality.details

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.actsDisagreement.actsDisagreementModule
import ru.x5.mrm.database.entities.ActDisagreementEntity
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.mrm.gk.auth.domain.GkAuthData
import ru.x5.mrm.testing.MrmBackend
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.scrollToText
import java.time.LocalDateTime

/** The act of disagreement's details: GK's information and positions of the act, shown by the details screen. */
@RunWith(RobolectricTestRunner::class)
class ActDisagreementDetailsTest {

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
     * The backend answers are set while the rule is built, so they are in place before the
     * activity makes its first request.
     */
    @get:Rule
    val env = MrmScreenRule(actsDisagreementModule, module { single<GkNetworkProvider> { gk } }).apply {
        daos = {
            module {
                factory { actDisagreementDetailsDao() }
                factory { actDisagreementDefectDao() }
                factory { actDisagreementAttachmentDao() }
            }
        }
        backend.on("GET mrm-gk/api/incomings/reclamations/41/information", INFORMATION)
        backend.on("GET mrm-gk/api/incomings/reclamations/41/positions", "[$POSITION]")
        // An empty attachments list, so the act has no photos here.
        backend.on("GET mrm-gk/api/incomings/reclamations/41/attachments", "[]")
    }

    /**
     * Walks the view tree depth-first and returns the text of every TextView, including its
     * subclasses such as buttons and edit texts. Other leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDetailsShowTheActsCreatorAndItsDefectivePositionFromGk() {
        // The act itself is in the app's list of acts (the act list stores it).
        runBlocking {
            // The act's row as the act list stores it: id 41, its number and consignment note, its
            // creation time, the supplier, status CREATED and positions type FROV.
            env.database.actsDisagreementDao().insertActs(
                listOf(ActDisagreementEntity(41, "A-41", "TTN-7", 7, LocalDateTime.of(2026, 12, 15, 9, 0), "Farm", "CREATED", emptyList(), "FROV"))
            )
        }
        val intent = ActDisagreementDetailsActivity.getIntent(env.context, 41)
        ActivityScenario.launch<ActDisagreementDetailsActivity>(intent).use { scenario ->
            var shown = emptyList<String>()
            // Polls for up to 60 s. Each pass idles the main looper, sleeps 20 ms and reads the
            // texts again on the activity's thread.
            val deadline = System.currentTimeMillis() + 60_000
            while (System.currentTimeMillis() < deadline && shown.none { "Tomatoes" in it }) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                scenario.onActivity { shown = texts(it.window.decorView) }
            }
            // The gathered texts are the failure message, so a timeout shows what the screen did
            // show.
            assertTrue(shown.toString(), shown.any { "Tomatoes" in it })
            // the act's creator in its information further down
            scenario.onActivity { it.scrollToText("Ivanova") }
            // Exactly one information request: opening the screen must not fetch the information
            // twice.
            assertEquals(1, env.backend.calls.count { it.path == "mrm-gk/api/incomings/reclamations/41/information" })
        }
    }

    private companion object {
        /**
         * GK's information of act 41, with Ivanova as its creator and most signatures empty.
         */
        val INFORMATION = """
            {"id": 41, "creatorName": "Ivanova", "receivingDateTime": "15.12.2026 08:30:00", "vehicleNumber": "A 123 BC",
             "vehicleType": "Truck", "vehicleStatus": "Clean", "palletsPlanQuantity": 3, "palletsFactQuantity": 3,
             "defectDescription": null, "commissionDecision": null, "directorName": null, "acceptorName": null,
             "securityName": null, "driverName": "Petrov"}
        """.trimIndent()

        /**
         * GK's one defective position of act 41: 2 of 20 kg of tomatoes, at a defect share of 10.
         */
        val POSITION = """
            {"id": "P-1", "article": "4001", "itemName": "Tomatoes", "unitOfMeasureCode": "KG", "incomingQuantity": 20.0,
             "productionDateTime": null, "expirationDateTime": "20.12.2026 00:00:00", "status": "CREATED", "availableQuantity": 20.0,
             "defectPercent": 10.0, "defectCharacteristic": "Crushed", "expirationUnitCount": 5, "expirationUnitType": "DAY",
             "defectCount": 2.0, "supplierName": "Farm", "palletNumber": "PAL-7", "palletId": 71, "commentary": null}
        """.trimIndent()
    }
}
