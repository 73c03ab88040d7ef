package ru.x5.dalnetra.start

import backend.standin.text
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The legacy (MRM/Una) screens as the program opens them: from the home's processes block through the Una bridge's
 * router (each a new activity). A tall screen shows the whole home, the processes block at its end.
 */
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class LegacyBridgeStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    @Test
    fun `the quality hour opens from the home's processes with the store's departments`() {
        val texts = play(home + listOf("tap Час качества", "wait My departments"))
        assertTrue(texts.toString(), "Quality hour" in texts && "Торговый зал" in texts)
        assertTrue(backend.requests.any { it.path.endsWith("api/quality_hour/departments/") && it.status == 200 })
    }

    @Test
    fun `personal sales open the Una home on the day's sales, and back returns to the home`() {
        val texts = play(home + listOf("tap Персональные продажи", "wait Яблоки Гала", "back", "wait 2"))
        assertTrue(texts.toString(), "Store health" in texts.map { it.trim() } && "Яблоки Гала" !in texts)
        assertTrue(backend.requests.any { it.path.contains("api/personal-sales") && it.status == 200 })
    }

    @Test
    fun `the main cash box offers only the actions of the user's permissions`() {
        // a user who may collect the main cash but not recount it (the collection shows also by the default configuration)
        val texts = play(home + listOf("tap Главная касса", "wait Collection in the bank")) {
            val config = this["mrm-config"].jsonObject
            val permissions = config.getValue("permissions").jsonArray.filterNot { it.jsonPrimitive.content == "MAIN_CASH_BALANCE_RECALCULATION" }
            this["mrm-config"] = JsonObject(config + ("permissions" to JsonArray(permissions)))
        }
        assertTrue(texts.toString(), "Main cash box" in texts && "Calculation of main cash box" !in texts)
    }

    @Test
    fun `inventory opens from the home's processes with its kinds, the full one on the store's started inventories`() {
        val texts = play(home + listOf("tap Инвентаризация", "wait Inventory type full", "tap Inventory type full", "wait FI-9201"))
        val (started, others) = backend.data.objects("mrm_full_inventories").partition { it.text("status") == "STARTED" }
        assertTrue(texts.toString(), started.isNotEmpty() && started.all { it.text("docNumber") in texts } && others.none { it.text("docNumber") in texts })
        assertTrue(backend.requests.any { it.path.endsWith("mrm-gk/api/full-inventories") && "statuses=STARTED" in it.query && it.status == 200 })
    }
}
