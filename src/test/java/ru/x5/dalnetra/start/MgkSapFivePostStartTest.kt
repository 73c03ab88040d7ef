package ru.x5.dalnetra.start

import backend.standin.text
import java.io.File
import java.nio.file.Files
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** MGK, services and powers (SAP) and 5Post, opened from the home screen as the user finds them. */
class MgkSapFivePostStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val signIn = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait 3")

    private var data: File? = null

    /** The start data with the work process of [code] as the user's favourite, which the home's processes block shows. */
    private fun favourite(code: String) {
        data = Files.createTempDirectory("start-data").toFile().also { dir ->
            File("stubs/backend/data").copyRecursively(dir)
            val processes = File(dir, "work-processes.json")
            // the favourites that the block shows are at most eight: this one alone, so that it shows whatever else is added
            processes.writeText(processes.readText().replace(Regex("\"primary_order\": \\d+"), "\"primary_order\": null")
                .replace("\"code\": \"$code\", \"primary_order\": null", "\"code\": \"$code\", \"primary_order\": 0"))
            System.setProperty("start.data", dir.path)
        }
    }

    @After
    fun restore() {
        System.clearProperty("start.data")
        data?.deleteRecursively()
    }

    private fun asked(method: String, path: String) = backend.requests.any { it.method == method && it.path == path && it.status == 200 }

    @Test
    fun `5Post opens from the processes block with the point's summary from the in-store GK and the OMS`() {
        favourite("five_post")
        val texts = play(signIn + listOf("tap 5Post", "wait Five post shipment title", "wait 2"))
        assertTrue(texts.toString(), "Five post title" in texts && "Five post obtain cargoes title" in texts)
        assertTrue(asked("GET", "/gk/api/five-post-parcels/parameters") && asked("GET", "/five-post-oms/info/store-summary/7701"))
    }

    @Test
    fun `the police reports open from the processes block with the store's incidents, and a new report is filled in and sent for approval`() {
        favourite("aura_process_appeals_to_government")
        // the date picker's OK, an inventory's positions, the time picker's apply (its label joined), the documents, the ticket number
        val texts = play(signIn + listOf("tap Обращения в органы", "wait INC-0001", "wait 2", "tap Create appeal", "wait Date of Incident",
            "wait 2", "tap Reports_ReportDate", "wait 2", "tap OK", "wait 2", "tap Reports_EmptyStateAddInventoryButton", "wait Промучет",
            "tap Reports_InventoriesGroupCheckbox", "wait 1", "tap Reports_InventoriesAddProductsButton", "wait Коньяк 0,5 л", "wait 2",
            "tap Reports_ReportTime", "wait 2", "tap Dialog apply", "wait 3", "tap Reports_GenerateDocumentsButton", "wait 3", "type 12345", "done", "wait 1",
            "tap Reports_SendForApprovalButton", "wait Confirm send for approval title", "wait 2", "tapat 510,877", "wait 3"))
        assertTrue(texts.toString(), texts.any { "Action cancel approval" in it })
        assertTrue(asked("POST", "/gk/api/incidents/search"))
        val report = backend.data.objects("incidents").last()
        assertTrue(asked("POST", "/gk/api/incidents/${report.text("incidentId")}/request-for-approval"))
        assertEquals(listOf("3001", "3002"), (report["positions"] as JsonArray).map { it.jsonObject.text("itemId") })
        assertEquals("1", report.text("statusCode"))
        assertEquals("12345", report.text("ticketPolice"))
    }

    @Test
    fun `the consumables order opens from the processes block with the store's budget items, and a good found in a budget's catalog is ordered through its cart`() {
        favourite("ordering_supplies")
        val texts = play(signIn + listOf("tap Заказ расходников", "wait Хозтовары", "wait 2", "tap Хозтовары", "wait Мешки для мусора",
            "tap TopBar_SearchButton", "type Средство", "wait 3", "tap ConsumablesProductCard_AddButton", "wait 3",
            "tap ConsumablesCreateOrderBottomBar_ToCartButton", "wait Cart create request", "wait 2", "tap ConsumablesCart_SubmitButton", "wait 5"))
        assertTrue(texts.toString(), "Канцелярия" in texts && "Store health" !in texts)
        assertTrue(asked("GET", "/consumables/api/stores/E123/budget-items/"))
        assertTrue(backend.requests.any { it.method == "POST" && it.path == "/consumables/api/stores/E123/budget-items/5/order-requests/" && it.status == 201 })
        val order = backend.data.objects("consumables-orders").last()
        assertEquals(listOf("101", "102", "103"), (order["items"] as JsonArray).map { it.jsonObject.text("plu") })
    }

    @Test
    fun `the support requests open from the nav bar's requests button with the user's requests, whose details keep the request's attachments`() {
        val kept = File(System.getProperty("java.io.tmpdir"), "support/акт_71.pdf").apply { delete() }
        val texts = play(signIn + listOf("tap MainComponentContent_ApplicationsButton", "wait Нет света в торговом зале", "wait 2",
            "tap Не работает касса", "wait Блок питания заменён"))
        assertTrue(texts.toString(), "акт_71.pdf" in texts && "счёт_72.pdf" in texts)
        assertTrue(asked("GET", "/api/support-appeals/"))
        // each attachment as the support service gives it, kept by the file provider in the temporary directory
        val given = backend.data.objects("support-files").single { it.text("id") == "71" }.text("base64")
        assertEquals(java.util.Base64.getMimeDecoder().decode(given).toList(), kept.readBytes().toList())
    }
}
