package ru.x5.dalnetra.start

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The MRM store screens that the program opens from its home through the Una bridge, past the first screen
 * that [LegacyBridgeStartTest] checks: the main cash box's recount and its collection in the bank; and the MRM write-off,
 * which all processes offer where the store has that process and the user its permission.
 */
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class LegacyStoreTasksStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    @Test
    fun `the main cash box opens its recount with the reasons, and its collection, once the user confirms who he is, the open encashment`() {
        val texts = play(
            home + listOf(
                "tap Главная касса", "wait Main cash box", "tap Calculation of main cash box", "wait Based on the check",
                "back", "wait Collection in the bank", "tap Collection in the bank",
                // the collection's default configuration verifies the user first: his card from the profile
                "wait Иванов Иван Петрович", "tap YES IT IS ME",
                // GK holds an open encashment: continued, with its bag (the field keeps its letters and digits) and its two 5000 notes
                "wait Current collection exist", "tap CONTINUE STARTED", "wait BAG0501", "wait 2",
            ),
        )
        assertTrue(texts.toString(), "BAG0501" in texts && "10 000.00" in texts && "23 500.00" in texts.joinToString())
        assertTrue(texts.toString(), "Based on the check" !in texts && "YES IT IS ME" !in texts)
        assertTrue(backend.requests.any { it.path.endsWith("mrm-gk/api/main-cash/balance/actual") && it.status == 200 })
        assertTrue(backend.requests.any { it.path.endsWith("mrm-gk/api/main-cash/encashments") && it.status == 200 })
    }

    @Test
    fun `all processes open the MRM write-off on the basket's items, an item's details, the list's filter and the scanner's manual entry`() {
        val texts = play(home + listOf("tap ProcessesBlockComponent_ButtonAll", "wait 3", "tap Write off mrm", "wait Milk 3.2% 930 ml", "wait 2",
            // an item's details: added to the write-off with its reason and stacks; then the list's filter on one basket state, and the scanner
            "tap Milk 3.2% 930 ml", "wait Add to write off", "tap Add to write off", "wait Choose write off reason",
            "tap More options", "tap Filter item", "wait To write off", "tap To write off", "tap Show products", "wait Choose write off reason", "wait 2",
            "tap To scan", "wait Manual enter", "tap Manual enter", "wait 2", "type 3001234", "done", "wait Add to write off")) {
            // the store's MRM write-off process and its permission (the start data's user lacks both)
            val config = this["mrm-config"].jsonObject
            this["mrm-config"] = JsonObject(config + ("permissions" to JsonArray(config.getValue("permissions").jsonArray + JsonPrimitive("AURA_PROCESS_WRITE_OFF"))))
            this["work-processes"] = JsonArray(this["work-processes"].jsonArray + buildJsonObject {
                put("id", 17); put("name", "Списание MRM"); put("code", "write_off_mrm"); put("primary_order", JsonNull)
            })
        }
        // the details saved the item with its reason; the filter asked for one basket state; the PLU typed in the scanner's
        // manual entry went into the basket (its row of that product) and opened in its details
        val saved = backend.requests.filter { it.path.endsWith("api/v2/basket/items/") && it.method in setOf("POST", "PATCH") }
        assertTrue(saved.joinToString { it.body }, saved.size >= 2 && saved.all { it.status == 200 && "3001234" in it.body })
        assertTrue(backend.requests.any { it.path.endsWith("api/v2/basket/") && it.query.split('&').count { q -> q.startsWith("item_in_basket__status=") } == 1 })
        assertTrue(texts.toString(), "Add to write off" in texts && "Plu 3001234" in texts && texts.none { "error" in it })
        assertTrue(backend.requests.any { it.path.endsWith("api/v2/basket/") && "type=write_off" in it.query && it.status == 200 })
    }
}
