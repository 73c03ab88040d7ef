package ru.x5.dalnetra.start

import backend.standin.Data
import backend.standin.text
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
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
    fun `the promo calendar lists a picked category's promo products, and the roll cage jobs open from the processes with their sections, the pallets to sort, the departments' cages and a cage's print settings and queue`() {
        var settings = emptyList<String>()
        var promo = emptyList<String>()
        val texts = play(home + listOf(
            // the promo calendar (legacy: its flag off) opens on its filter, whose category picked lists that category's promo products
            "tap Промо-календарь", "wait Show products", "tap Product category", "wait Хлеб", "tap Хлеб", "tap Apply action",
            "wait 2", "tap Show products", "wait Хлеб белый нарезной 400 г", "back", "wait Processes",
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
            favourites("promo_list", "manage_rc", "pallet_sorting_rc", "post_rc")
            grant("AURA:PROCESS:ITEMS_CALENDAR")
            // GK's promo items in the configuration's categories (milk, bread, fruit)
            val groups = mapOf("101" to "MG01", "102" to "MG02", "103" to "MG03")
            keepObjects("promo-items", objects("promo-items").map { JsonObject(it + ("merchandiseGroupUI2Id" to JsonPrimitive(groups[it.text("merchandiseGroupUI2Id")]))) })
            whenShown({ shown -> shown.any { it.trim() == "Хлеб белый нарезной 400 г" } }) { shown -> promo = shown.map { it.trim() } }
            // the print settings once they show GK's printers
            val printers = objects("mrm_printers").mapNotNull { it.text("name") }
            whenShown({ shown -> shown.any { it.trim() == "Print price tag settings title" } && shown.count { it.trim() in printers } >= 2 }) { shown ->
                settings = shown.map { it.trim() }
            }
        })
        // the print queue (none queued on the device)
        assertTrue(texts.toString(), "Print price tag title" in texts && "Print price empty list message" in texts)
        // the promo calendar: GK's promo items of the picked category (bread) alone
        assertTrue(promo.toString(), "Молоко питьевое 3,2% 930 мл" !in promo && "Яблоки красные весовые" !in promo)
        assertTrue(backend.requests.any { it.path.endsWith("/promotions/items-promotions") && "merchandiseGroupIds=MG02" in it.query })
        // the typed cage asked for; the print settings on GK's printers: its default one for all layouts, its thermal one for small ones
        assertTrue(asked("/api/pallet-sorting/rollcages/RC-1/"))
        val printers = backend.data.objects("mrm_printers")
        val default = printers.first { it.text("defaultPrinter") == "true" && it.text("thermo") == "false" }.text("name")
        val thermal = printers.first { it.text("thermo") == "true" }.text("name")
        assertTrue(settings.toString(), default in settings && thermal in settings && printers.count { it.text("name") in settings } == 2)
        assertTrue(asked("/api/pallet-sorting/pallets/") && asked("/api/pallet-sorting/departments/") && asked("/api/pallet-sorting/rollcages/RC-3/"))
    }

    @Test
    fun `return and relocation opens on the shipments, and the acts of disagreement on the quality acts and an act's products in supply`() {
        var gallery = emptyList<String>()
        val texts = play(home + listOf(
            "tap Возврат и перемещение", "wait Product shipment", "tap Product shipment", "wait Distribution centre North",
            // the open shipment's marking confirmed, then the shipment released (the open ones then none)
            "tap Distribution centre North", "wait CONFIRM", "tap CONFIRM", "wait RELEASE", "tap RELEASE", "wait No shipment documents",
            "back", "back", "wait Processes",
            "tap Акты разногласий", "wait Acts disagreement section quality title", "tap Acts disagreement section quality title", "wait R-4101",
            "tap Acts disagreement number title R-4103", "wait Kuznetsov", "tap Products in supply", "wait Pears",
            // the pears' defect: GK refuses the form's load, so the GK sign-in asks for
            // the user, its debug build's placeholders erased, and the form loads again once GK lets the user in; a typed
            // quantity (its share of the delivery shows), a reason picked in its drop-down (it takes only a touch), a typed
            // comment, saved
            "tap Pears", "wait Crushed", "tap Crushed", "wait DEBUG_LOGIN",
            "erase DEBUG_LOGIN", "type ivanov", "erase DEBUG_PASSWORD", "type secret", "tap Sign in",
            "wait Acts disagreement percent defect 20", "erase 3.0", "type 4", "wait Acts disagreement percent defect 26",
            "tapat 100,350", "wait Rotten", "tap Rotten", "wait 2", "type Comment = Soft brown spots",
            // the defect's photo (after the add button in its strip; no text, tag or description) opens the Gallery on it
            "tapat 210,1303", "wait View one of", "back", "wait Soft brown spots",
            // the strip's add button opens Take Photo, the camera allowed: its shutter, then its accept button (icons with
            // no text; its camera screen shows none to wait on), back to the form with the photo taken, saved with it
            "tapat 70,1303", "allow", "wait 3", "tapat 335,3543", "wait 3", "tapat 537,3543", "wait Soft brown spots", "tap Save", "wait 4 Unit kg",
            // back closes each (the acts' routes are not handed again when the screen beneath starts again)
            "back", "wait Kuznetsov", "back", "wait Opened list", "wait 2",
            // an act in process opens in its details (read only)
            "tap Acts disagreement number title R-4102", "wait Petrov",
        ), data = {
            favourites("acts_disagreement", "return_and_relocation")
            // the pears' defect of R-4103 with its photo; GK expires the user's GK session while the act's products in supply show
            keepObjects("mrm_reclamations", objects("mrm_reclamations").map { act ->
                if (act.text("id") != "4103") act else JsonObject(act + ("attachments" to JsonArray(listOf(
                    buildJsonObject { put("id", 9041); put("reclamationId", 4103); put("filename", "P-4_4004_crushed.jpg"); put("size", 2048) }))))
            })
            whenShown({ shown -> shown.any { "View one of" in it } }) { shown -> gallery = shown.map { it.trim() } }
            whenShown({ shown -> shown.any { "Act defects" in it } }) {
                add("gk-sessions", buildJsonObject { put("username", signedInUser); put("expired", true) })
            }
            // the processes' entries (the Aura side) and the screens' sections (the MRM side)
            grant("AURA:PROCESS:ACTS_DISAGREEMENT:VIEW", "AURA:PROCESS:RETURN_AND_RELOCATION", "ACTS_DISAGREEMENT_QUALITY",
                "ACTS_DISAGREEMENT_QUANTITY", "SHIPMENT_REQUESTS", "SHIPMENT_SHIPMENTS")
        })
        // back from the act's products in supply (its released incoming's) and from its details edit: the acts again, where
        // the act in process (R-4102) opens in its details with its information
        assertTrue(texts.toString(), "A 123 BC" in texts && "Kuznetsov" !in texts && "Pears" !in texts)
        assertTrue(asked("/mrm-gk/api/incomings/reclamations/information") && asked("/mrm-gk/api/incomings/reclamations") &&
            asked("/mrm-gk/api/shipments/") && asked("/mrm-gk/api/incomings/706/pallet-positions"))
        // the shipment's marking confirmed and the shipment released: GK keeps both
        val shipment = backend.data.objects("mrm_shipments").first { it.text("id") == "SH-501" }
        assertTrue(shipment.toString(), shipment.text("markingConfirmed") == "true" && shipment.text("statusCode") == "ARCHIVED")
        // the defect form's load refused until the user signed in to GK, then loaded; the pears' defect saved with the typed
        // quantity and comment and the picked reason
        val load = backend.requests.filter { it.path == "/mrm-gk/api/incomings/quality-reclamations/4103/defect-characteristics" }.map { it.status }
        assertEquals(load.toString(), listOf(401, 200), load.take(2))
        assertEquals(listOf(200), backend.requests.filter { it.path == "/mrm-gk/api/login" }.map { it.status })
        val defect = backend.data.objects("mrm_reclamations").first { it.text("id") == "4103" }["positions"]!!.jsonArray.map { it.jsonObject }.first { it.text("id") == "P-4" }
        assertEquals(defect.toString(), 4.0, defect.text("defectCount")!!.toDouble(), 0.001)
        assertEquals("Rotten", defect.text("defectCharacteristic"))
        assertEquals("Soft brown spots", defect.text("commentary"))
        // the Gallery opened on the defect's photo: the first of the act's photos (the run's data gives it one); then the
        // photo that Take Photo's camera took, sent with the defect's save under the defect's and product's names
        val photos = backend.data.objects("mrm_reclamations").first { it.text("id") == "4103" }["attachments"]!!.jsonArray.map { it.jsonObject }
        assertTrue(gallery.toString(), "View one of 1 ${photos.size - 1}" in gallery)
        val taken = photos.last()
        assertTrue(photos.toString(), taken.text("id") != "9041" && taken.text("filename")!!.startsWith("${defect.text("id")}_${defect.text("article")}_") &&
            taken.text("filename")!!.endsWith(".jpg") && taken.text("size")!!.toInt() > 0)
        // the photo's content, loaded from the store's GK (the configuration's gk_url), answered
        val content = backend.requests.filter { it.method == "GET" && it.path.endsWith("/incomings/reclamations/4103/attachments/${photos.first().text("id")}/content") }.map { it.status }
        assertTrue(content.toString(), content.isNotEmpty() && content.all { it == 200 })
    }
}
