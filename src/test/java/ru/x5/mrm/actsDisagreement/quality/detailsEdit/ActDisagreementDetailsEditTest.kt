/*
 * Robolectric tests of the screen that edits act 41's details, on backend answers for positions,
 * attachments and the information PATCH. Each test sets the information answer itself, with a
 * vehicle type or a null one. openAndSave stores the act and launches the screen. It waits for the
 * creator, presses Save and waits until either a PATCH is recorded or a "Required field" text
 * shows, so one helper serves both outcomes. Two tests call the repository's fetch twice to check
 * what a second fetch does to stored defects and attachments. open gives the back-press tests a
 * launched form and a polling wait.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.actsDisagreement.actsDisagreementModule
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.data.ActDisagreementDetailsEditRepository
import ru.x5.mrm.database.entities.ActDisagreementEntity
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.mrm.gk.auth.domain.GkAuthData
import ru.x5.mrm.testing.MrmBackend
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.scrollToText
import java.time.LocalDateTime

/** Editing an act of disagreement's details: GK's information is loaded into the form, and Save sends it back. */
@RunWith(RobolectricTestRunner::class)
class ActDisagreementDetailsEditTest {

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
     * The information answer is left to each test, because it is what the tests vary.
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
                factory { settingsDao() }
            }
        }
        backend.on("GET mrm-gk/api/incomings/reclamations/41/positions", "[$POSITION]")
        backend.on("GET mrm-gk/api/incomings/reclamations/41/attachments", "[]")
        // The PATCH is answered with an empty object, so a save succeeds.
        backend.on("PATCH mrm-gk/api/incomings/reclamations/41/information", "{}")
    }

    /**
     * Depth-first text of every TextView, used to read what the screen shows.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Every view in the tree, groups included, in pre-order, so that parents can be searched for a
     * click listener.
     */
    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /** Opens the edit screen of act 41 (stored as the act list stores it), waits for the form and presses Save. */
    private fun openAndSave(afterSave: (List<String>) -> Unit) {
        // The act's row as the act list stores it, so the screen finds act 41 locally.
        runBlocking {
            env.database.actsDisagreementDao().insertActs(
                listOf(ActDisagreementEntity(41, "A-41", "TTN-7", 7, LocalDateTime.of(2026, 12, 15, 9, 0), "Farm", "CREATED", emptyList(), "FROV"))
            )
        }
        // The act's id and the value 7, which is also the act row's fourth field.
        val intent = ActDisagreementDetailsEditActivity.getIntent(env.context, 41, 7)
        ActivityScenario.launch<ActDisagreementDetailsEditActivity>(intent).use { scenario ->
            // the form's fields from the creator on
            var shown = emptyList<String>()
            // The form's fields are shown once the creator's name can be scrolled to. The texts
            // returned are kept until the wait below reads them again.
            scenario.onActivity { shown = it.scrollToText("Ivanova") }
            // Finds the first text reading "Save", ignoring case. It climbs through its parents to
            // the first view with a click listener, because the label may sit inside the clickable
            // view. If no parent has a listener, it clicks the text itself.
            scenario.onActivity { activity ->
                views(activity.window.decorView).first { it is TextView && it.text.toString().equals("Save", ignoreCase = true) }
                    .let { (generateSequence(it) { v -> v.parent as? View }.firstOrNull { v -> v.hasOnClickListeners() } ?: it).performClick() }
            }
            // Either outcome ends the wait: a recorded PATCH, or the validation message on the
            // form.
            idleUntil {
                scenario.onActivity { shown = texts(it.window.decorView) }
                env.backend.calls.any { it.method == "PATCH" } || shown.any { "Required field" in it }
            }
            // The last texts read are handed to the test's checks.
            afterSave(shown)
        }
    }

    @Test
    fun theLoadedDetailsAreSavedToGk() {
        // vehicleType is inserted as raw JSON, so a string value carries its own quotes.
        env.backend.on("GET mrm-gk/api/incomings/reclamations/41/information", information(vehicleType = "\"Truck\""))
        openAndSave {
            // single requires exactly one PATCH.
            val save = env.backend.calls.single { it.method == "PATCH" }
            assertEquals("mrm-gk/api/incomings/reclamations/41/information", save.path)
            // The body keeps the loaded values: the form sends back what GK gave it.
            assertTrue(save.body, "\"vehicleNumber\":\"A 123 BC\"" in save.body && "\"creatorName\":\"Ivanova\"" in save.body)
        }
    }

    @Test
    fun detailsWithoutTheVehicleTypeAreNotSaved() {
        // A JSON null vehicle type leaves the required field empty.
        env.backend.on("GET mrm-gk/api/incomings/reclamations/41/information", information(vehicleType = "null"))
        openAndSave { shown ->
            assertTrue(shown.toString(), shown.any { "Required field" in it })
            // Validation stops the save before any request goes out.
            assertEquals(0, env.backend.calls.count { it.method == "PATCH" })
        }
    }

    @Test
    fun detailsFetchedAgainReplaceTheActsStoredDefects() {
        // Each fetch stores the details row again, and replaces the act's defects and attachments
        // along with it.
        env.backend.on("GET mrm-gk/api/incomings/reclamations/41/information", information(vehicleType = "\"Truck\""))
        val repository = getKoin().get<ActDisagreementDetailsEditRepository>()
        val defects = runBlocking {
            // as the screen fetches the act each time it opens: its details row is replaced, its defects and attachments with it
            repository.fetchActDisagreementDetails(41)
            repository.fetchActDisagreementDetails(41)
            env.database.actDisagreementDefectDao().subscribeOnDefectListByActId(41).first()
        }
        // One P-1 after two fetches: the second fetch replaced the defect instead of adding a
        // copy.
        assertEquals(listOf("P-1"), defects.map { it.serverId })
    }

    @Test
    fun attachmentsThatFailToComeKeepTheActsStoredOnes() {
        env.backend.on("GET mrm-gk/api/incomings/reclamations/41/information", information(vehicleType = "\"Truck\""))
        // GK now returns one attachment, so the first fetch stores it.
        env.backend.on("GET mrm-gk/api/incomings/reclamations/41/attachments", "[$ATTACHMENT]")
        val repository = getKoin().get<ActDisagreementDetailsEditRepository>()
        val attachments = runBlocking {
            repository.fetchActDisagreementDetails(41)
            // on the next fetch GK's attachments fail while the details and positions come
            env.backend.on("GET mrm-gk/api/incomings/reclamations/41/attachments") { 500 to "{}" }
            repository.fetchActDisagreementDetails(41)
            env.database.actDisagreementAttachmentDao().subscribeOnAttachmentListByActId(41).first()
        }
        // The attachment from the first fetch is still stored after the failed second one.
        assertEquals(listOf("P-1_4001_crushed.jpg"), attachments.map { it.fileName })
    }

    /** Opens act 41's form and waits for GK's information in it; [then] gets the scenario and a wait for a condition on its activity. */
    private fun open(then: (ActivityScenario<ActDisagreementDetailsEditActivity>, ((ActDisagreementDetailsEditActivity) -> Boolean) -> Unit) -> Unit) {
        // Information with the vehicle type "Truck", so the wait below can look for that text.
        env.backend.on("GET mrm-gk/api/incomings/reclamations/41/information", information(vehicleType = "\"Truck\""))
        runBlocking {
            env.database.actsDisagreementDao().insertActs(
                listOf(ActDisagreementEntity(41, "A-41", "TTN-7", 7, LocalDateTime.of(2026, 12, 15, 9, 0), "Farm", "CREATED", emptyList(), "FROV"))
            )
        }
        // The same act row as in openAndSave, then the same intent.
        ActivityScenario.launch<ActDisagreementDetailsEditActivity>(ActDisagreementDetailsEditActivity.getIntent(env.context, 41, 7)).use { scenario ->
            val waitFor = { condition: (ActDisagreementDetailsEditActivity) -> Boolean ->
                val deadline = System.currentTimeMillis() + 60_000
                var holds = false
                while (!holds && System.currentTimeMillis() < deadline) {
                    // Each pass runs the main looper's pending work before checking, and sleeps
                    // only while the condition still fails.
                    shadowOf(Looper.getMainLooper()).idle()
                    scenario.onActivity { holds = condition(it) }
                    if (!holds) Thread.sleep(20)
                }
                assertTrue("still not so after 60 s", holds)
            }
            // Scrolling to "Truck" waits until GK's information is in the form.
            scenario.onActivity { it.scrollToText("Truck") }
            then(scenario, waitFor)
        }
    }

    @Test
    fun anUntouchedFormClosesOnBack() = open { scenario, waitFor ->
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // With nothing changed, back closes the form without asking.
        waitFor { it.isFinishing }
    }

    @Test
    fun aChangedFormAsksBeforeClosing() = open { scenario, waitFor ->
        scenario.onActivity { activity ->
            views(activity.window.decorView).filterIsInstance<android.widget.EditText>().first { it.text.toString() == "Truck" }.setText("Van")
        }
        // After the vehicle type changes from "Truck" to "Van", back must not simply close the
        // form.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // the confirmation shows, and the form stays open under it
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        // The activity is not finishing while the dialog shows.
        scenario.onActivity { assertTrue(!it.isFinishing) }
    }

    private companion object {
        /**
         * Builds act 41's information around vehicleType, which is inserted unquoted so callers
         * can pass a JSON string or null.
         */
        fun information(vehicleType: String) = """
            {"id": 41, "creatorName": "Ivanova", "receivingDateTime": "15.12.2026 08:30:00", "vehicleNumber": "A 123 BC",
             "vehicleType": $vehicleType, "vehicleStatus": "Clean", "palletsPlanQuantity": 3, "palletsFactQuantity": 3,
             "defectDescription": null, "commissionDecision": null, "directorName": "Smirnova", "acceptorName": "Orlova",
             "securityName": "Sokolov", "driverName": "Petrov"}
        """.trimIndent()

        /**
         * One attachment of act 41, by its file name.
         */
        const val ATTACHMENT = """{"id": 51, "reclamationId": 41, "filename": "P-1_4001_crushed.jpg", "size": 102400}"""

        /**
         * GK's one defective position of act 41: 2 of 20 kg of tomatoes.
         */
        val POSITION = """
            {"id": "P-1", "article": "4001", "itemName": "Tomatoes", "unitOfMeasureCode": "KG", "incomingQuantity": 20.0,
             "productionDateTime": null, "expirationDateTime": "20.12.2026 00:00:00", "status": "CREATED", "availableQuantity": 20.0,
             "defectPercent": 10.0, "defectCharacteristic": "Crushed", "expirationUnitCount": 5, "expirationUnitType": "DAY",
             "defectCount": 2.0, "supplierName": "Farm", "palletNumber": "PAL-7", "palletId": 71, "commentary": null}
        """.trimIndent()
    }
}
