package ru.x5.dalnetra.start

import backend.standin.Data
import backend.standin.text
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Support requests (a comment, a request created through the request type chooser and the catalog), the equipment filter; 5Post's inventory and a buffering point's flows. */
class SapMoreStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    /** The work processes of [codes] as the user's only favourites, which the home's processes block shows. */
    private fun Data.favourites(vararg codes: String) = keepObjects("work-processes", objects("work-processes").map {
        JsonObject(it + ("primary_order" to JsonPrimitive(codes.indexOf(it.text("code")).takeIf { i -> i >= 0 })))
    })

    /** [document] (an object) with [changes] over it. */
    private fun Data.merge(document: String, vararg changes: Pair<String, kotlinx.serialization.json.JsonElement>) {
        this[document] = JsonObject(this[document].jsonObject + changes)
    }

    @Test
    fun `a support request's comment is sent, a request is created on a theme found through the chooser and the catalog sheet, then the equipment list narrowed by its filter`() {
        val texts = play(
            home + listOf(
                "tap MainComponentContent_ApplicationsButton", "wait Нет света в торговом зале",
                // a request's comments: one written and sent (the send icon has no text, tag or description)
                "tap Нет света в торговом зале", "wait Уточните, какие лампы не горят", "tap SupportRequestsDetailsContent_AllCommentsButton",
                "wait Add comment", "type Лампы у входа заменены", "tapat 662,1222", "wait 2", "back", "wait 2", "back", "wait 2",
                "tap SupportRequestListContent_CreateFab",
                "wait Здание и помещения", "tap Оборудование", "wait Холодильное оборудование", "tap Кассовое оборудование",
                // the leaf's one theme opens the creation with its template's field
                "wait Номер кассы", "type 3", "type Support request description placeholder = Касса 3 не печатает чеки",
                "tap SupportRequestsCreationContent_CreateButton", "wait Success message",
                // the list again, then the home
                "tap Ok", "wait Не работает касса", "back",
                // the filter's icon button (top right) and the status field's drop-down have no text, tag or description; the status sheet applies under its apply label
                "wait Processes", "tap Реестр оборудования", "wait ДТО E3", "tapat 670,64", "wait Button apply", "tapat 190,255",
                "wait Apply action", "tap detail active", "tap Apply action", "wait 2", "tap Button apply", "wait 3",
            ),
            data = {
                favourites("shop_equipment_registry")
                // the chooser lists the catalog only for a user with the support requests permission
                merge("mrm-config", "permissions" to JsonArray(this["mrm-config"].jsonObject.getValue("permissions").jsonArray + JsonPrimitive("SUPPORT_REQUESTS_PD")))
            },
        )
        val comment = Json.parseToJsonElement(backend.requests.single { it.method == "POST" && it.path == "/api/support-comments/" }.body).jsonObject
        assertEquals("502", comment.getValue("entity_id").jsonPrimitive.content)
        assertEquals("Лампы у входа заменены", comment.getValue("text").jsonPrimitive.content)
        val sent = Json.parseToJsonElement(backend.requests.single { it.method == "POST" && it.path == "/api/support-appeals/" }.body).jsonObject
        assertEquals("12", sent.getValue("catalog_node").jsonPrimitive.content)
        assertEquals("40", sent.getValue("template_id").jsonPrimitive.content)
        assertEquals("3", sent.getValue("field_question_answer_forms").jsonArray.single().jsonObject.getValue("answers").jsonPrimitive.content)
        assertTrue(sent.toString(), sent.getValue("description").jsonPrimitive.content.startsWith("Касса 3 не печатает чеки"))
        // the active equipment alone
        assertTrue(texts.toString(), "ДТО E1" in texts && "ДТО E2" !in texts && "ДТО E3" !in texts)
    }

    @Test
    fun `a buffering point's inventory counts a scanned parcel and one read in its own scanner, a scanned bag is received and waits among the bags to obtain, and a bag's parcel is placed on a shelf`() {
        val texts = play(
            home + listOf(
                "tap 5Post", "wait Five post receive bags title", "wait 2",
                // the inventory in progress: a parcel scanned leaves the unscanned ones, another read in the inventory's
                // own scanner (its scan button), which hands it back; left unfinished, back to the menu
                "tap Inventory", "wait P0004", "scan P0002", "wait Посылка P0002 отсканирована", "tap Confirm",
                "tap InventoryScreenContent_ScanButton", "wait Scan", "wait 2", "scan P0004", "wait Посылка P0004 отсканирована", "tap Confirm", "back",
                "wait Five post inventory unfinished title", "tap Confirm", "wait Five post receive bags title", "wait 2",
                "tap Five post receive bags title", "wait 3", "scan BAG0002", "wait Мешок BAG0002 принят", "back", "wait 3", "back",
                // the first bag to obtain (the postamat's, which waited already): a parcel scanned, a shelf chosen
                "wait Five post obtain bags title", "wait 2", "tap Five post obtain bags title", "wait 3",
                "tap Five post obtain bags priority", "wait P0007", "wait 2", "scan P0006", "wait A2", "tap A2", "wait Посылка P0006 принята",
                "tap Ok", "wait 2", "back", "wait 3",
            ),
            // a point with a buffer (bags are received, then their parcels placed) instead of obtaining cargoes straight away
            data = { favourites("five_post"); merge("five-post-point", "bufferEnabled" to JsonPrimitive(true)) },
        )
        val scanned = backend.data.objects("five-post-inventories").single().getValue("scanned").jsonArray.map { it.jsonPrimitive.content }
        assertTrue(scanned.toString(), "P0002" in scanned && "P0004" in scanned)
        assertTrue(backend.requests.any { it.method == "PUT" && it.path == "/five-post-oms/bag/accept" && "BAG0002" in it.body && it.status == 200 })
        assertTrue(backend.requests.any { it.method == "PUT" && it.path == "/five-post-oms/delivery/permission" && "P0006" in it.body && it.status == 200 })
        val parcel = backend.data.objects("five-post-cargoes").single { it.text("barcode") == "P0006" }
        assertEquals("IN_STORE", parcel.text("status"))
        assertEquals("A2", parcel.text("shelfNo"))
        // the received bag (its parcel P0003 waits placing) beside the postamat's bag with its other parcel
        assertEquals(texts.toString(), 2, texts.count { it.startsWith("Five post obtain bags priority") })
    }
}
