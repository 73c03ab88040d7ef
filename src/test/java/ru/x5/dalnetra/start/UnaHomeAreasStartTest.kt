package ru.x5.dalnetra.start

import android.os.Handler
import android.os.Looper
import backend.standin.Data
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.x5.una.features.viewer.pdf.PdfViewerActivity

/** What the Una home's main screens open: search, the store team, the smart scanner, awards, the store select and a support request's attachment. */
class UnaHomeAreasStartTest : UnaHomeDriver() {

    /**
     * The main screen's search finds a process by its name: the expiration dates open on the employee's categories'
     * products, and the filter's other category picked in their place (its check box, then the employee's, by their
     * place) keeps that category's; its team button lists the store's employees with their departments, and the bar's
     * scanner checks a scanned product.
     */
    @Test
    fun `the main screen opens the search, the store team and the smart scanner`() {
        val texts = una(listOf(
            "wait My nearest tasks", "tap Find", "wait 2", "type Basket", "wait Basket products",
            "tap Basket expiration products shelf", "wait Кефир 1% 900 мл", "tap Product list screen filter title", "wait Хлеб",
            "tapat 44,204", "tapat 44,151", "tap Filter screen show button", "wait Батон нарезной 400 г", "back", "wait Basket products",
            "back", "wait My nearest tasks",
            "tapat 690,32", "wait Директор магазина", "wait Склад", "back", "wait My nearest tasks",
            "tapat 360,3555", "wait Scan barcode mark or price tag", "scan 3001234", "wait Молоко питьевое 3,2% 930 мл",
        ), more = { grant("MAIN_SCANNER", "MAIN_ITEMS_CHECK_EXPIRATION_DATES_PD") })
        assertTrue(texts.toString(), texts.any { "89.99" in it })
        // GK asked for the products of the employee's category (MG01), then of the one picked in the filter alone (MG02)
        val groups = backend.requests.filter { it.path.endsWith("/stocks/shelf-life-check") && it.status == 200 }
            .map { request -> request.query.split('&').filter { it.startsWith("merchandiseGroupIds=") } }
        assertEquals(listOf("merchandiseGroupIds=MG01"), groups.first())
        assertEquals(listOf("merchandiseGroupIds=MG02"), groups.last())
    }

    /** The newer main screen: its header opens the employee's awards, its store the stores to choose from: another store chosen leaves it only the statistics. */
    @Test
    fun `the newer main screen opens the awards and the store select, whose other store leaves only the statistics`() {
        val texts = una(listOf(
            "wait Пятёрочка на Садовой", "tap Not on shift", "wait Продажи", "wait Команда", "back", "wait Пятёрочка на Садовой",
            "tap Пятёрочка на Садовой", "wait Пятёрочка на Лесной", "tap Пятёрочка на Лесной", "wait Only statistics",
        ), more = { grant("MAIN_SCREEN_UNA_V2", "ACHIEVEMENT_VIEW", "MAIN_MANAGE_STORES_FROM_MY_GROUPS") })
        assertTrue(texts.toString(), texts.any { "Пятёрочка на Лесной" in it } && texts.none { "Tasks" in it })
        // its nearest tasks came with the employee's own open tasks counted
        assertTrue(backend.requests.any { it.path == "/api/task-counters/for-worker/" && it.status == 200 })
    }

    /** The newer home's requests button opens the employee's support requests; a request's attachment opens in the PDF viewer. */
    @Test
    fun `a support request's attachment opens in the PDF viewer`() {
        val shown = mutableSetOf<String>()
        var opened: String? = null // the file that the PDF viewer was given
        val texts = una(listOf(
            "wait Home v2 main", "tapat 674,3556", "wait My support requests", "tap My support requests",
            "wait Не работает касса", "tap Не работает касса", "wait Блок питания заменён", "tap счёт", "wait 5",
        ), more = {
            grant("MAIN_SCREEN_UNA_V2", "SUPPORT_REQUESTS_PD")
            val main = Handler(Looper.getMainLooper())
            main.post(object : Runnable {
                override fun run() {
                    runCatching { shown += top().javaClass.name; if (top() is PdfViewerActivity) opened = top().intent.getStringExtra("pdf_path_key") }
                    if (PdfViewerActivity::class.java.name !in shown) main.postDelayed(this, 200)
                }
            })
        })
        assertTrue(texts.toString(), PdfViewerActivity::class.java.name in shown && texts.none { "Не работает касса" in it })
        // the attachment tapped (the invoice, 72) downloaded from the Una backend and the viewer given the file saved from it
        assertTrue(backend.requests.any { it.method == "GET" && it.path == "/api/support-attachments/72/download/" && it.status == 200 })
        assertEquals("%PDF-1.4 счёт за ремонт", File(checkNotNull(opened) { "the PDF viewer got no file" }).readText())
    }
}
