package ru.x5.dalnetra.start

import backend.standin.Data
import backend.standin.text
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
 * The legacy logistics screens (roll cages, acts of disagreement, return and relocation) as the program opens them:
 * from the home's processes block through the Una bridge's router, each a new activity, with back to the home between.
 */
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class LegacyLogisticsStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    /** The work processes of [codes] as the user's favourites (in that order), which the home's processes block shows. */
    private fun Data.favourites(vararg codes: String) = keepObjects("work-processes", objects("work-processes").map { process ->
        val order = codes.indexOf(process["code"]!!.jsonPrimitive.content)
        JsonObject(process + ("primary_order" to if (order < 0) JsonNull else JsonPrimitive(order)))
    })

    private fun asked(path: String) = backend.requests.any { it.method == "GET" && it.path == path && it.status == 200 }

    @Test
    fun `the roll cage jobs open from the processes with their sections, the pallets to sort, the departments' cages and a cage's print settings and queue`() {
        var settings = emptyList<String>()
        val texts = play(home + listOf(
            // manual RC management: a cage whose number the user types, which the stand-in keeps in progress (so not to be changed)
            "tap Ручное управление РЦ", "wait Change rc title", "tap Change rc title", "wait Manual enter", "tap Manual enter",
            "type RC-1", "done", "wait Rc in progress cannot be edited message", "back", "wait Change rc title", "back", "wait Processes",
            "tap Сортировка паллет РЦ", "wait 00146000000000009001", "back", "wait Processes",
            // the user's own department (the config's) and the other one that has cages, each with its count of cages
            "tap Выкладка РЦ", "wait Group selection", "wait Склад", "wait Roll cage counter 2", "wait Roll cage counter 1",
            // a cage of the user's department: its footer's icon buttons (no text, tag or description: tapped by their pixel
            // on the 720x3600 screen) open the price tag printer settings and the print queue
            "tap Торговый зал", "wait RC-3", "tap Number prefix RC-3", "wait COMPLETE", "tapat 117,3559", "wait Print price tag settings title",
            "back", "wait COMPLETE", "tapat 193,3559", "wait Print price tag title", "wait 2",
        ), data = {
            favourites("manage_rc", "pallet_sorting_rc", "post_rc")
            // the print settings once they show GK's printers
            val printers = objects("p07_printers").mapNotNull { it.text("name") }
            whenShown({ shown -> shown.any { it.trim() == "Print price tag settings title" } && shown.any { it.trim() in printers } }) { shown ->
                settings = shown.map { it.trim() }
            }
        })
        // the print queue (none queued on the device)
        assertTrue(texts.toString(), "Print price tag title" in texts && "Print price empty list message" in texts)
        // the typed cage asked for; the print settings on GK's printers: its default one for all layouts, its thermal one for small ones
        assertTrue(asked("/api/pallet-sorting/rollcages/RC-1/"))
        val printers = backend.data.objects("p07_printers")
        val default = printers.first { it.text("defaultPrinter") == "true" && it.text("thermo") == "false" }.text("name")
        val thermal = printers.first { it.text("thermo") == "true" }.text("name")
        assertTrue(settings.toString(), default in settings && thermal in settings && printers.count { it.text("name") in settings } == 2)
        assertTrue(asked("/api/pallet-sorting/pallets/") && asked("/api/pallet-sorting/departments/") && asked("/api/pallet-sorting/rollcages/RC-3/"))
    }

    @Test
    fun `return and relocation opens on the shipments, and the acts of disagreement on the quality acts and an act's products in supply`() {
        val texts = play(home + listOf(
            "tap Возврат и перемещение", "wait Product shipment", "tap Product shipment", "wait Distribution centre North", "back", "back", "wait Processes",
            "tap Акты разногласий", "wait Acts disagreement section quality title", "tap Acts disagreement section quality title", "wait R-4101",
            "tap Acts disagreement number title R-4103", "wait Kuznetsov", "tap Products in supply", "wait Pears",
            // back closes each (the acts' routes are not handed again when the screen beneath starts again)
            "back", "wait Kuznetsov", "back", "wait Opened list", "wait 2",
            // an act in process opens in its details (read only)
            "tap Acts disagreement number title R-4102", "wait Petrov",
        ), data = {
            favourites("acts_disagreement", "return_and_relocation")
            // the processes' entries (the Aura side) and the screens' sections (the MRM side)
            grant("AURA:PROCESS:ACTS_DISAGREEMENT:VIEW", "AURA:PROCESS:RETURN_AND_RELOCATION", "ACTS_DISAGREEMENT_QUALITY",
                "ACTS_DISAGREEMENT_QUANTITY", "SHIPMENT_REQUESTS", "SHIPMENT_SHIPMENTS")
        })
        // back from the act's products in supply (its released incoming's) and from its details edit: the acts again, where
        // the act in process (R-4102) opens in its details with its information
        assertTrue(texts.toString(), "A 123 BC" in texts && "Kuznetsov" !in texts && "Pears" !in texts)
        assertTrue(asked("/mrm-gk/api/incomings/reclamations/information") && asked("/mrm-gk/api/incomings/reclamations") &&
            asked("/mrm-gk/api/shipments/") && asked("/mrm-gk/api/incomings/706/pallet-positions"))
    }
}
