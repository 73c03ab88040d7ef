package ru.x5.dalnetra.start

import backend.standin.Data
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The task manager's migrated processes as the user opens them from the home's processes block (each through the task
 * manager's root), back to the home between them. A tall screen shows the whole home, the processes block at its end.
 */
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class TaskProcessesStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    /**
     * The start data with [processes] (code to name) as the user's favourites, the only ones that the block shows (at
     * most eight), and the permissions that let the user run them.
     */
    private fun Data.favourites(processes: Map<String, String>, permissions: List<String>) {
        val others = objects("work-processes").filter { it.text("code") !in processes }
            .map { JsonObject(it + ("primary_order" to JsonNull)) }
        this["work-processes"] = JsonArray(others + processes.entries.mapIndexed { i, (code, name) ->
            JsonObject(mapOf("id" to JsonPrimitive(200 + i), "name" to JsonPrimitive(name), "code" to JsonPrimitive(code), "primary_order" to JsonPrimitive(i)))
        })
        val config = this["mrm-config"].jsonObject
        this["mrm-config"] = JsonObject(config + ("permissions" to JsonArray(config.getValue("permissions").jsonArray + permissions.map(::JsonPrimitive))))
    }

    private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.content

    private fun asked(method: String, path: String) = backend.requests.any { it.method == method && it.path.startsWith(path) && it.status == 200 }

    @Test
    fun `manufacture, the price-tag verification, the expiration calculator and the expiration dates open from the processes block`() {
        val shelfLife = 37
        var verification = emptyList<String>()
        var calculator = emptyList<String>()
        val texts = play(
            home + listOf(
                "tap Производство", "wait Kitchen", "back", "wait Processes",
                "tap Проверка ценников", "wait Scan product or price barcode", "scan 4600000000011", "tap Complete", "wait Print and replace price tag", "back", "tap Yes", "wait Processes",
                "tap Калькулятор сроков", "wait Production date", "scan 3001234", "back", "wait Processes",
                "tap Проверка сроков", "wait Product list screen action write off", "wait 3",
            ),
            data = {
                favourites(
                    mapOf(
                        "manufacture" to "Производство", "price_tags_verification" to "Проверка ценников",
                        "expiration_dates_calculator" to "Калькулятор сроков", "check_expiration_dates" to "Проверка сроков",
                    ),
                    listOf("MAIN_ITEMS_MANUFACTURE", "MAIN_SCANNER_EXPIRATION_CALCULATOR", "AURA_PROCESS_CHECK_EXPIRATION_DATES"),
                )
                // the milk's shelf life in GK, which the expiration calculator reads for a scanned product
                change("price-checks", "article", "3001234") { JsonObject(it + ("shelfLife" to JsonPrimitive(shelfLife))) }
                whenShown({ shown -> shown.any { "Print and replace price tag" in it } }) { shown -> verification = shown.map { it.trim() } }
                whenShown({ shown -> shown.any { "Shelf life" in it } && shown.any { it.trim().toIntOrNull() != null } }) { shown -> calculator = shown.map { it.trim() } }
            },
        )
        // the products' batches (the kefir's markdown and write-off, the curd's discount); the list's one page asked once
        assertTrue(texts.toString(), texts.any { "action write off" in it } && texts.any { "discount" in it })
        assertTrue(asked("GET", "/gk/api/manufacturing/manufactories"))
        // the milk's barcode scanned in the price-tag verification: its price check asked of GK, the milk listed with its
        // selling price and, a product with no verification status, a price tag to print
        assertTrue(backend.requests.any { it.path == "/gk/api/price-tags/checks" && it.query == "itemIds=4600000000011" && it.status == 200 })
        assertTrue(verification.toString(), "Молоко питьевое 3,2% 930 мл" in verification && verification.any { "79.99" in it })
        // the milk scanned in the calculator: its shelf life asked of GK and shown in days (this field takes no production date:
        // it ignores typing and has no picker, so no expiry date shows to check)
        assertTrue(backend.requests.any { it.path == "/gk/api/price-tags/checks" && "3001234" in it.query && it.status == 200 })
        assertTrue(calculator.toString(), calculator.single { it.toIntOrNull() != null } == "$shelfLife" && "Day" in calculator)
        assertEquals(1, backend.requests.count { it.path == "/gk/api/stocks/shelf-life-check" })
    }

    @Test
    fun `layout, the planograms, write-off and markdown open from the processes block with the store's documents, and the price-tag verification v2's print settings keep the printer picked`() {
        var markdown = emptyList<String>()
        val texts = play(
            home + listOf(
                "tap Выкладка товара", "wait Milk 3.2% 1 l", "back", "wait Processes",
                "tap Планограммы", "wait Dairy, wall 1", "back", "wait Processes",
                "tap Списание", "wait Списание брака", "back", "wait Processes",
                "tap Уценка", "wait Молоко питьевое 3,2% 930 мл", "back", "wait Processes",
                // the verification v2's new document: its scanner's printer settings (an icon with no text, tag or
                // description), whose stationary printer's button (`tapat`) opens GK's printers to pick one; reopened, the
                // settings show the printer kept
                "tap Проверка ценников", "wait Create assignment btn text", "tap Create assignment btn text", "wait Hover over price tag",
                "tapat 94,3320", "wait Canon-Hall", "tapat 624,236", "wait HP-Office", "tap HP-Office", "tap PrinterSelectionContent_ApplyButton",
                "wait 2", "back", "wait Hover over price tag", "tapat 94,3320", "wait Zebra", "wait HP-Office",
            ),
            data = {
                favourites(
                    mapOf("post_products" to "Выкладка товара", "planogram_list" to "Планограммы", "aura_write_off" to "Списание", "markdown" to "Уценка",
                        "price_tags_verification" to "Проверка ценников"),
                    listOf("AURA:PROCESS:POST_PRODUCTS:VIEW", "MAIN_ITEMS_PLANOGRAM"),
                )
                // the verification's second version (flag 3422931.price_tag_verification_v2), which opens the print v2 settings
                keepObjects("feature-toggles", objects("feature-toggles") + JsonObject(mapOf("name" to JsonPrimitive("3422931.price_tag_verification_v2"),
                    "enabled" to JsonPrimitive(true), "variant" to JsonObject(mapOf("name" to JsonPrimitive("disabled"), "enabled" to JsonPrimitive(false))))))
                whenShown({ shown -> shown.any { it.trim() == "59.99" } }) { shown -> markdown = shown.map { it.trim() } }
            },
        )
        assertTrue(markdown.toString(), "59.99" in markdown && "Processes" !in markdown)
        // the stationary printer picked among GK's printers in place of the store's default (Canon-Hall), kept for the reopened settings
        assertTrue(texts.toString(), listOf("HP-Office", "Zebra", "Printer settings").all { it in texts.map(String::trim) } && "Canon-Hall" !in texts.map(String::trim))
        assertTrue(asked("GET", "/gk/api/write-offs") && asked("GET", "/gk/api/markdowns"))
    }
}
