package ru.x5.dalnetra.start

import backend.standin.Data
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The task manager's markdown Indigo and return and relocation, which the home's processes block opens behind their
 * flags (else it opens the legacy screens through the Una bridge). The block reads the flag in its effect collector and
 * then navigates from there. A tall screen shows the whole home.
 */
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class FlaggedProcessesStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    /** The work processes of [codes] as the user's favourites (in that order), which the home's processes block shows. */
    private fun Data.favourites(vararg codes: String) = keepObjects("work-processes", objects("work-processes").map { process ->
        val order = codes.indexOf(process["code"]!!.jsonPrimitive.content)
        JsonObject(process + ("primary_order" to if (order < 0) JsonNull else JsonPrimitive(order)))
    })

    /** The feature toggles [names] on. */
    private fun Data.enable(vararg names: String) = keepObjects("feature-toggles", objects("feature-toggles").filter { it["name"]!!.jsonPrimitive.content !in names } +
        names.map { JsonObject(mapOf("name" to JsonPrimitive(it), "enabled" to JsonPrimitive(true), "variant" to JsonObject(mapOf("name" to JsonPrimitive("disabled"), "enabled" to JsonPrimitive(false))))) })

    private fun asked(path: String) = backend.requests.any { it.method == "GET" && it.path == path && it.status == 200 }

    @Test
    fun `markdown Indigo opens from the processes block on the store's applications, the new one saved with a changed quantity`() {
        val texts = play(home + listOf("tap Уценка Indigo", "wait Sent to the price system", "wait 2",
            // the director's new application opens for editing with its one product: a digit typed into its markdown quantity, then saved
            "tap New application", "wait Kefir 1%", "wait Products count 1", "type Markdown quantity = 1", "tap СОХРАНИТЬ", "wait УТВЕРДИТЬ", "back", "wait Sent to the price system"), data = {
            favourites("markdown_indigo")
            enable("process_markdown")
        }).map { it.trim() }
        // the new one (its state from the configuration's statuses) and the one sent on, under its external number
        assertTrue(texts.toString(), "Applications list" in texts && "New application" in texts && "7742" in texts && "Sent to the price system" in texts)
        assertTrue(asked("/api/v1/markdown_requests/") && "Processes" !in texts)
        // the stand-in holds its item as saved: 1 typed before the quantity 4
        val saved = backend.data.objects("mrm_markdown_requests").single { it["id"]!!.jsonPrimitive.content == "41" }["items"]!!.jsonArray.single().jsonObject
        assertTrue(saved.toString(), saved["quantity"]!!.jsonPrimitive.content.toFloat() == 14f && saved["plu"]!!.jsonPrimitive.content == "3101")
    }

    @Test
    fun `return and relocation opens from the processes block on its sections, the requests with the store's`() {
        val texts = play(home + listOf("tap Возврат и перемещение", "wait Features ret", "tap Features ret", "wait РЦ Северный", "wait 2"), data = {
            favourites("return_and_relocation")
            // the block's entry and the requests section; the product shipment section
            grant("AURA:PROCESS:RETURN_AND_RELOCATION", "AURA:PROCESS:RETURN_AND_RELOCATION:SHIPMENTS")
            enable("return_and_relocation_process-3095684", "return_and_relocation_applications-3095694")
        }).map { it.trim() }
        assertTrue(texts.toString(), "Shipment requests" in texts && "ООО Молочный двор" in texts && "Processes" !in texts)
        assertTrue(backend.requests.any { it.path == "/gk/api/shipments/requests" && it.status == 200 })
    }
}
