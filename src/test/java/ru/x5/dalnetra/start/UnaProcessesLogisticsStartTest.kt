package ru.x5.dalnetra.start

import backend.standin.Data
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.float
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test

/** The MRM logistics jobs (acceptance, seal control, write-off GK) as the Una home's processes open them, each a new activity. */
class UnaProcessesLogisticsStartTest : UnaHomeDriver() {

    private fun asked(path: String) = backend.requests.any { it.method == "GET" && it.path == path && it.status == 200 }

    /** Acceptance opens on its sections and the distribution centre's arrivals, seal control on the seal actions (filtered, an action's details), write-off GK on the open write-offs (one takes a scanned product). */
    @Test
    fun `acceptance, seal control and write-off GK open from the processes on their data`() {
        val texts = una(listOf(
            "tap Процессы", "wait Seal control",
            "tap Acceptance", "wait Distribution center arrivals", "tap Distribution center arrivals", "wait Distribution centre North",
            "back", "back", "wait Seal control",
            // seal control's filter (its icon) on a typed seal number keeps the actions with that seal; the one left opens its details
            "tap Seal control", "wait Seal cover letter number AS-1001", "tapat 690,30", "wait APPLY ACTION",
            "type Seal number = N-21", "tap APPLY ACTION", "wait 2", "wait Seal cover letter number AS-1002",
            "tap Seal cover letter number AS-1002", "wait N-21", "back", "wait Seal cover letter number AS-1002", "back", "wait Write off",
            "tap Write off", "wait Списание брака", "wait 2", // write-off GK's open write-off takes a scanned product with the quantity typed
            "tap Списание брака", "wait Хлеб белый нарезной 400 г", "scan 3001234", "wait Write off position", "type 3", "tap SAVE",
            "wait Хлеб белый нарезной 400 г", "wait Молоко питьевое 3,2% 930 мл",
        )) { grant("MAIN_ITEMS_PALLET_ACCEPTANCE", "PALLET_ACCEPTANCE_DC", "MAIN_ITEMS_SEAL_CONTROL", "MAIN_ITEMS_WRITE_OFF_GK") }
        assertTrue(texts.toString(), texts.any { "9001" in it } && texts.none { "Seal cover letter number" in it })
        // the filtered list asked for the typed seal's actions alone (the start data's AS-1002; AS-1001 has other seals)
        assertTrue(backend.requests.any { it.path == "/api/seals/actions" && "seal_number=N-21" in it.query && it.status == 200 } && asked("/api/seals/actions/502"))
        // the scanned milk sent to GK's write-off 9001 with the typed quantity (its defect reason the write-off's)
        val added = backend.requests.single { it.method == "POST" && it.path == "/mrm-gk/api/write-offs/9001/positions" }
        val position = Json.parseToJsonElement(added.body).jsonArray.single().jsonObject
        assertTrue(added.body, added.status == 200 && position["article"] == JsonPrimitive("3001234") && position.getValue("countedQuantity").jsonPrimitive.float == 3f)
        assertTrue(asked("/mrm-gk/api/incomings") && asked("/api/seals/actions") && asked("/mrm-gk/api/write-offs"))
    }

    /**
     * The MRM home (the Una main screen's return to it) opens acceptance, seal control and write-off GK through the bridge's router;
     * seal control's install creates a seal action of the scanned accompanying sheet and seal, with the photo taken.
     */
    @Test
    fun `the MRM home opens acceptance, seal control and write-off GK`() {
        val texts = una(listOf(
            "wait My nearest tasks", "tap Return old main", "wait Receipts",
            "tap Receipts", "wait Distribution center arrivals", "back", "wait Seal control title",
            "tap Seal control title", "wait Seal cover letter number AS-1001",
            // install: the accompanying sheet scanned, then the seal; the new action's camera allowed, its shutter and accept buttons (icons)
            "tap SEAL CONTROL SCAN INSTALL TITLE", "wait Seal control scan accompanying sheet hint", "scan 1234567890", "tap OK",
            "wait Seal control scan seals hint", "scan 7777777777", "wait \"1\"", "tap Complete", "allow", "wait 3", "tapat 335,3543", "wait 3", "tapat 537,3543",
            "wait SEAL CONTROL PHOTO COUNT 1", "tap COMPLETE", "wait Seal cover letter number 1234567890", "back", "wait Write off gk",
            "tap Write off gk", "wait Списание брака", "wait 2",
        )) { grant("MAIN_SCREEN_MRM_BUTTON", "MAIN_ITEMS_PALLET_ACCEPTANCE", "PALLET_ACCEPTANCE_DC", "MAIN_ITEMS_SEAL_CONTROL", "MAIN_ITEMS_WRITE_OFF_GK") }
        assertTrue(texts.toString(), texts.any { "9001" in it } && texts.none { "Seal cover letter number" in it || "Distribution center arrivals" in it })
        // the installed seal's action sent with its accompanying sheet, its seal and the photo taken
        val installed = backend.requests.single { it.method == "POST" && it.path.startsWith("/api/seals/actions/install") }
        assertTrue(installed.body.take(300), installed.status == 200 && "1234567890" in installed.body && "7777777777" in installed.body && "base64" in installed.body)
    }
}
