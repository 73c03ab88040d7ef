package ru.x5.dalnetra.start

import backend.standin.Data
import backend.standin.text
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.float
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The store's statistics (the MRM home's, from the Una home) with their details, and markdown Indigo's application creation from a scan. */
class UnaStatisticsAndIndigoStartTest : UnaHomeDriver() {

    private fun status(method: String, path: String) = backend.requests.lastOrNull { it.method == method && it.path == path }?.status

    /** The Una home's way back to the MRM home, its store's statistics and from their cards the details of shelf checks, expiration checks and price tags. */
    @Test
    fun `the store's statistics show their counts and open the details of shelf checks, expiration checks and price tags`() {
        val texts = una(listOf(
            "wait My nearest tasks", "tap Return old main", "wait 5", "tap Store", "wait 3", "tap Statistic", "wait Submitted to write off", "wait 3",
            "tap All checked", "wait Sparkling water 1.5 l", "tap Sparkling water 1.5 l", "wait Kuznetsova M.", "back", "back", "wait 2",
            "tap Submitted to write off", "wait Kefir 1% 900 g", "tap Kefir 1% 900 g", "wait Smirnov D.", "back", "back", "wait 2",
            "tap Printed price tags", "wait Cottage cheese 5% 200 g", "tap Cottage cheese 5% 200 g", "wait Orlova E.",
        ), more = { grant("MAIN_SCREEN_MRM_BUTTON", "MAIN_ITEMS_STATISTIC") })
        // each card's products of its kind, then one product's shelf-check tasks, expiration events and price-tag events
        assertEquals(200, status("GET", "/api/v1/statistics/store/"))
        assertEquals(200, status("GET", "/api/statistics/store/check_shelf/items/3007890/"))
        assertEquals(200, status("GET", "/api/statistics/store/check_expiration/items/3001234/"))
        assertTrue(texts.toString(), texts.any { "Orlova E." in it } && status("GET", "/api/statistics/store/price_tags/items/3004567/") == 200)
    }

    /**
     * Markdown Indigo's applications (the legacy list, as the home's processes block opens it without the task manager's flag): a scanned product, found in GK, goes into a new application, filled in and sent on approval;
     * the list opens it for editing, and an application sent to the price system in its view, whose approval steps open its
     * states' history; the list's filter keeps the applications of a picked state, its schedule shows the markdown days.
     */
    @Test
    fun `a product scanned in markdown Indigo goes into a new application sent on approval`() {
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        val texts = play(listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes", "tap Уценка Indigo", "wait Scan product for markdown", "scan 3001234", "wait Plu 3001234",
            // the card's expiration date and comment type (fields, by their hints, that open their sheets), its markdown percent (its price follows); then sent
            "tap Expiration date", "wait Apply action", "tap Apply action", "wait $today", "tap Choose comment", "wait Big trade stock", "tap Big trade stock",
            "type % = 25", "wait 59.99", "tap Send",
            // the list again (in the given order of its states' history times, which nothing stores), the application created today: on approval by the director, it opens for editing with
            // what was filled in; one sent to the price system (7742) opens in its view, where its product's arrow (an icon) shows the product's details
            "wait $today In str", "tap $today In str",
            "wait Products in application", "wait 25.00", "back",
            "wait Sent to the price system", "tap 7742", "wait Rye bread", "tapat 679,289", "wait 33.0 %",
            // its approval steps open the states' history; the list's filter keeps the applications of a picked state, its
            // schedule shows the store's markdown days by category
            "tap Region", "wait 14.12.2026 In str", "back", "wait Rye bread", "back", "wait Sent to the price system",
            "tap More options", "tap Filter item", "wait Apply action", "tap Sent", "tap Apply action", "wait 13.12.2026 In str",
            "tap More options", "tap Calendar item", "wait Dairy"), data = {
            keepObjects("work-processes", objects("work-processes").map { process ->
                JsonObject(process + ("primary_order" to if (process.text("code") == "markdown_indigo") JsonPrimitive(0) else JsonNull))
            })
        }).map { it.trim() }
        // GK's check of the scanned article; the application created with GK's name, price and stock and what was filled in,
        // then sent on approval
        assertTrue(backend.requests.any { it.path.endsWith("/price-tags/checks") && it.status == 200 })
        val sent = Json.parseToJsonElement(backend.requests.single { it.method == "POST" && it.path == "/api/v1/markdown_requests/" }.body)
            .jsonObject.getValue("items").jsonArray.single().jsonObject
        assertEquals("Молоко питьевое 3,2% 930 мл", sent.getValue("name").jsonPrimitive.content)
        assertEquals("3001234", sent.getValue("plu").jsonPrimitive.content)
        assertEquals(79.99f, sent.getValue("current_price").jsonPrimitive.float)
        assertEquals(24f, sent.getValue("total_quantity").jsonPrimitive.float)
        assertEquals(59.99f, sent.getValue("discount_price").jsonPrimitive.float)
        assertEquals(25f, sent.getValue("discount_percent").jsonPrimitive.float)
        assertEquals(24f, sent.getValue("quantity").jsonPrimitive.float)
        assertEquals(LocalDate.now().toString(), sent.getValue("valid_until").jsonPrimitive.content)
        assertEquals("Big trade stock", sent.getValue("comment").jsonPrimitive.content)
        assertEquals(200, status("POST", "/api/v1/markdown_requests/43/send_on_approval/"))
        // the created application loaded for editing, and the one picked in the list for its view
        assertEquals(200, status("GET", "/api/v1/markdown_requests/43/"))
        assertEquals(200, status("GET", "/api/v1/markdown_requests/42/"))
        // the filter's state (Sent: 4) asked of the list, which then held 7742 alone; the schedule's categories with their days
        assertTrue(backend.requests.any { it.path == "/api/v1/markdown_requests/" && it.query.split('&').contains("status=4") && it.status == 200 })
        assertTrue(texts.toString(), "F01 Dairy" in texts && "F02 Bakery" in texts && status("GET", "/api/v1/markdown_requests/schedule/") == 200)
    }
}
