package ru.x5.dalnetra.start

import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

/** MGK, services and powers (SAP) and 5Post, opened from the home screen as the user finds them. */
class MgkSapFivePostStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val signIn = listOf("wait 20", "tap Soft update postpone button", "wait 3")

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
    fun `the police reports open from the processes block with the store's incidents`() {
        favourite("aura_process_appeals_to_government")
        val texts = play(signIn + listOf("tap Обращения в органы", "wait INC-0001", "wait 2"))
        assertTrue(texts.toString(), "INC-0002" in texts)
        assertTrue(asked("POST", "/gk/api/incidents/search"))
    }

    @Test
    fun `the consumables order opens from the processes block with the store's budget items`() {
        favourite("ordering_supplies")
        val texts = play(signIn + listOf("tap Заказ расходников", "wait Хозтовары", "wait 2"))
        assertTrue(texts.toString(), "Канцелярия" in texts && "Store health" !in texts)
        assertTrue(asked("GET", "/consumables/api/stores/E123/budget-items/"))
    }

    @Test
    fun `the support requests open from the nav bar's requests button with the user's requests`() {
        val texts = play(signIn + listOf("tap MainComponentContent_ApplicationsButton", "wait Нет света в торговом зале", "wait 2"))
        assertTrue(texts.toString(), "Не работает касса" in texts)
        assertTrue(asked("GET", "/api/support-appeals/"))
    }
}
