/*
 * Robolectric tests that drive the pallet-sorting screen against canned backend answers and a test
 * hardware scanner, then check the texts shown and the requests recorded by `env.backend`. The
 * screen rule runs first: it supplies the DI modules, the test database's DAOs and the answers.
 * The empty compose rule then reads whatever compose screen each test launches. Scans enter by
 * emitting into the scanner's shared flow. The third test bypasses the UI: it calls the repository
 * from the global Koin context and reads the stored roll cage back from the database. The
 * companion helpers build every JSON body.
 */
package ru.x5.mrm.rollcages.palletSort

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.PalletRepository
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.reader.HardwareBarcodeReader

/** The pallet sorting job: the pallets to sort, a released pallet's roll cages, one bound by a scan. */
@RunWith(RobolectricTestRunner::class)
class PalletSortingRcTest {

    /** The device's scanner: what a test reads with it reaches the screen as a hardware scan. */
    private val scanner = object : HardwareBarcodeReader {
        // With replay = 1 a scan emitted before the screen starts collecting is still delivered,
        // and tryEmit always finds buffer room instead of failing.
        override val readerDataFlow = MutableSharedFlow<HardwareBarcodeReader.ReaderData>(replay = 1)
        // Starting and stopping do nothing, so scans reach the screen only through tryEmit in the
        // tests.
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * Order 0 makes this rule wrap the compose rule, so DI, database and backend answers exist
     * before any activity launches.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(palletSortingRcModule, module { single<HardwareBarcodeReader> { scanner } }).apply {
        // Each factory builds its DAO anew on every lookup.
        daos = { module { factory { rollCagePalletDao() }; factory { rollCageDao() }; factory { rollCageItemDao() } } }
        // The list holds one released and one in-progress pallet; the tests treat PAL-002 on
        // screen as the sign that the list has loaded.
        backend.on("GET api/pallet-sorting/pallets/", "[${pallet("P1", "PAL-001", "released")}, ${pallet("P2", "PAL-002", "in_progress")}]")
        // Opening PAL-001 yields one free roll cage, RC1, numbered 5.
        backend.on("GET api/pallet-sorting/pallets/PAL-001/", withCages("P1", "PAL-001", cage("free")))
        // The bind path carries the cage number 5, the same value the first test scans; the answer
        // marks that cage as scanned.
        backend.on("POST api/pallet-sorting/pallets/PAL-001/rollcages/5/bind/", withCages("P1", "PAL-001", cage("scanned")))
        // No cages are passed, so this pallet comes back with an empty rollcages array and the
        // status new.
        backend.on("GET api/pallet-sorting/pallets/PAL-009/", withCages("P9", "PAL-009", status = "new"))
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Counts nodes whose text contains the string; it gives 0 rather than throwing when none
     * match.
     */
    private fun count(text: String) =
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    /**
     * Polls up to 60 s for at least one match; waitUntil throws on timeout, which fails the test.
     */
    private fun waitForText(text: String) = compose.waitUntil(60_000) { count(text) > 0 }

    @Test
    fun aReleasedPalletsRollCageIsBoundByItsScan() {
        ActivityScenario.launch(PalletSortingRcActivity::class.java).use {
            waitForText("PAL-002")
            // Only released and in-progress pallets are asked for.
            assertEquals("status=released&status=in_progress", env.backend.calls.first { it.path == "api/pallet-sorting/pallets/" }.query)
            // Substring matching means the pallet card only has to contain the number somewhere in
            // its text.
            compose.onNodeWithText("PAL-001", substring = true).performClick()
            waitForText("Scan plea")
            // The scanned value 5 equals the free cage's number, which is what leads to the POST
            // answered on the bind route.
            scanner.readerDataFlow.tryEmit(HardwareBarcodeReader.ReaderData.Success(UiDetectedBarcode("5", UiBarcodeFormat.QR_CODE)))
            waitForText("Scanned solo piece")
            // single fails if the bind request was sent zero times or more than once.
            val bind = env.backend.calls.single { it.path.endsWith("/bind/") }
            // The body marks the bind as coming from a scan, with is_manual false.
            assertEquals("""{"is_manual":false}""", bind.body)
        }
    }

    @Test
    fun aScannedPalletThatIsStillNewIsNotOpenedForSorting() {
        ActivityScenario.launch(PalletSortingRcActivity::class.java).use {
            waitForText("PAL-002")
            // The pallet is scanned straight from the list screen, where the only answer for
            // PAL-009 has the status new.
            scanner.readerDataFlow.tryEmit(HardwareBarcodeReader.ReaderData.Success(UiDetectedBarcode("PAL-009", UiBarcodeFormat.CODE_128)))
            waitForText("This pallet may not be sorted")
            // Exactly one fetch of PAL-009 proves the scan looked the pallet up once.
            assertEquals(1, env.backend.calls.count { it.path == "api/pallet-sorting/pallets/PAL-009/" })
            // Its roll cages are not opened.
            assertEquals(0, count("Scan plea"))
        }
    }

    @Test
    fun aPalletsStatusChangeKeepsTheRollCageNumbersStored() {
        // The status answer carries the pallet's roll cages without their numbers.
        env.backend.on(
            "PATCH api/pallet-sorting/pallets/PAL-001/",
            withCages("P1", "PAL-001", """{"id": "RC1", "number": null, "category": "Dairy", "status": "scanned", "category3": ["Milk"], "action": "placing"}""", status = "in_progress")
        )
        // The repository comes from the Koin context the rule started, so it shares the app's
        // database and backend.
        val repository = GlobalContext.get().get<PalletRepository>()
        // Runs the suspend calls on the IO dispatcher and blocks until they finish before the
        // assertion.
        runBlocking(Dispatchers.IO) {
            // Fetching stores RC1 with number 5 from the GET answer.
            repository.fetchPallet("PAL-001")
            // The PATCH answer lists RC1 with a null number and the status in_progress.
            repository.updateStatus("PAL-001", "in_progress")
            // The stored number is still 5, and single also fails if the update left a second roll
            // cage row for P1.
            assertEquals("5", env.database.rollCageDao().getAllByPalletId("P1").single().number)
        }
    }

    private companion object {
        /**
         * Builds one list entry; it has no rollcages field.
         */
        fun pallet(id: String, number: String, status: String) = """
            {"id": "$id", "pallet_number": "$number", "release_date": "2026-12-15T08:30:00.000000Z",
             "distribution_center": "DC North", "status": "$status", "item_quantity": 12}
        """.trimIndent()

        /**
         * Every cage is RC1 numbered 5; only its status varies.
         */
        fun cage(status: String) =
            """{"id": "RC1", "number": "5", "category": "Dairy", "status": "$status", "category3": ["Milk"], "action": "placing"}"""

        /**
         * The cages are joined with ", " inside the array, so none gives "[]"; the status defaults
         * to released.
         */
        fun withCages(id: String, number: String, vararg cages: String, status: String = "released") = """
            {"id": "$id", "pallet_number": "$number", "release_date": "2026-12-15T08:30:00.000000Z",
             "distribution_center": "DC North", "status": "$status", "item_quantity": 12, "total_scanned": 0.0,
             "is_completion_available": false, "rollcages": [${cages.joinToString()}]}
        """.trimIndent()
    }
}
