package ru.x5.dalnetra.start

import backend.standin.Data
import backend.standin.text
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The MGK flows as the user opens them from the home's processes block (the start data's MGK processes as the user's
 * favourites, or from all processes), on the store GK's start data: today's deliveries (counting, the filter), the markdowns
 * on sale, the acts of disagreement, the shipments, the mark requests.
 */
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class MgkStartTest : ProgramDriver() {

    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    /** The work processes of [codes] as the user's favourites, in that order (the block shows at most eight). */
    private fun Data.favourites(vararg codes: String) = keepObjects("work-processes", objects("work-processes").map {
        JsonObject(it + ("primary_order" to (codes.indexOf(it.text("code")).takeIf { i -> i >= 0 }?.let(::JsonPrimitive) ?: JsonNull)))
    })

    private fun asked(method: String, path: String) = backend.requests.any { it.method == method && it.path == path && it.status == 200 }

    @Test
    fun `the acceptance counts a position of a supplier's receipt, scans its markable alcohol and excise mark, opens a DC receipt on its pallets, filters the list by a waybill, then the acts of every kind, an act's acceptance document from its waybill, and attaches a photo from the gallery to one`() {
        val photo = File("target/cargo.jpg").apply { parentFile.mkdirs(); ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        val texts = play(home + listOf("tap ГК: Приёмка", "wait ООО Молочный двор", "tap ООО Молочный двор", "wait Кефир 1% 930 мл",
            "tap Кефир 1% 930 мл", "wait Receipt internal d", "tap Receipt internal d", "wait 2",
            "scan 4601234567893", "wait External incoming position add non excise title scan d",
            "scan 0104601234567893215WhiskyMark0001", "wait External incoming position add non excise title sta", "wait 2", "tap Txt close", "wait 2",
            "back", "wait ООО Молочный двор", "tap Incomi", "wait РЦ Северный", "tap РЦ Северный", "wait PAL-5010001", "wait 2",
            "back", "wait 2", "tapat 665,62", "wait Incomings fi", "tap Incomings filter t", "wait TTN-42", "tap TTN-42",
            "tap Common screen action apply", "wait Применить", "tap Применить", "wait Incomings home receipt filter found tab",
            "back", "wait Processes", "tap ГК: Рекламации", "wait ТТН-55101", "wait 2",
            "tap ТТН-55101", "wait Reclamation show incoming confirmation dialog", "tapat 509,1981", "wait П-1", "back", "wait ТТН-55101", "wait 2",
            "tap ООО Хлеб", "wait 4", "tapat 92,3508", "wait 2", "tap ttachments", "wait 4",
            "tap Reclamation attachments add from gallery button", "wait 2", "tap Фото груза", "wait 2", "pick ${photo.path}", "wait 4"),
            data = {
                favourites("aura_process_acceptance_view_tc5", "aura_process_reclamations_tc5")
                keepObjects("acts-disagreement", objects("acts-disagreement").map {
                    when (it.text("id")) {
                        "7104" -> JsonObject(it + ("affordances" to JsonArray(listOf(JsonPrimitive("DELETE"), JsonPrimitive("update")))))
                        else -> it
                    }
                })
                add("feature-toggles", buildJsonObject { put("name", "reclamation_gallery-3498241"); put("enabled", true); put("variant", buildJsonObject { put("name", "disabled"); put("enabled", false) }) })
            })
        assertTrue(texts.toString(), "Фото груза" in texts && "PAL-5010001" !in texts)
        assertTrue(asked("GET", "/gk/api/incomings/502") && asked("GET", "/gk/api/incomings/501/pallets") && asked("GET", "/gk/api/incomings/reclamations"))
        // the kefir counted as the document gives it, the list filtered by a waybill
        assertTrue(backend.requests.toString(), backend.requests.any { it.method == "PUT" && it.path == "/gk/api/incomings/502/positions" && "p-5022" in it.body && "12" in it.body })
        assertTrue(backend.requests.any { it.path == "/gk/api/incomings" && "waybillNumber=TTN-42" in it.query && it.status == 200 })
        // the whisky's barcode asked GK what it still needs, its excise mark kept with the position
        assertTrue(asked("POST", "/gk/api/incomings/502/item-search"))
        assertTrue(backend.requests.any { it.method == "POST" && it.path == "/gk/api/incomings/502/cises" && "WhiskyMark0001" in it.body && it.status == 200 })
        // the act's waybill opened the receipt that the act was made on
        assertTrue(asked("GET", "/gk/api/incomings/8101"))
        // the photo picked in the gallery uploaded to the act as cargo's photo
        assertTrue(backend.requests.any { it.method == "POST" && it.path == "/gk/api/incomings/reclamations/7104/attachments" && "PHOTO_CARGO" in it.query && it.status == 200 })
    }

    @Test
    fun `the markdowns on sale, the goods return shipments, the mark requests, item storages binding a scanned good to a scanned shelf, the auto discount's labels for a scanned good and the main cash's encashment open from the processes`() {
        val texts = play(home + listOf("tap ГК: Уценка", "wait Сыр Российский 200 г", "back", "wait Processes",
            "tap ГК: Возврат и перемещение", "tap Goods return section shipments", "wait ООО Молочный двор", "back", "wait 2", "back",
            "wait Processes", "tap ProcessesBlockComponent_ButtonAll", "tap Request mark", "wait Виски Скотч 0,7", "back", "wait 2", "back",
            // item storages: a scanned good bound to the shelf scanned for it
            "wait Processes", "tap ГК: Складские позиции", "wait Shelf stocking distribution", "tap Shelf stocking distribution", "wait 2",
            "scan 4600000000024", "wait Хлеб Бородинский 400 г", "scan B-01-2", "wait Shelf stocking message item bound to shelf", "back", "wait 2", "back",
            // the auto discount's labels: the categories of a scanned good
            "wait Processes", "tap ProcessesBlockComponent_ButtonAll", "tap Print layout auto discount", "wait Dprint layout auto discount title", "scan 4601234567893", "wait 3", "back", "wait 2", "back",
            "wait Processes", "tap ГК: Главная касса", "tap Main cash process title encashmen", "tap Main cash home continue", "wait Encashment title"),
            data = {
                favourites("aura_process_markdown_tc5", "aura_process_return_and_relocation_tc5", "aura_process_main_cash", "aura_process_item_storages")
                grant("AURA:PROCESS:EGAIS:TC5", "AURA:PROCESS:LABELS_AUTO_MARKDOW:TC5")
            })
        assertTrue(texts.toString(), "Encashment bag number" in texts.map { it.trim() } && "Сыр Российский 200 г" !in texts)
        assertTrue(asked("GET", "/gk/api/markdowns") && asked("GET", "/gk/api/shipments") && asked("GET", "/gk/api/alcohol-stamps/requests"))
        assertTrue(asked("GET", "/gk/api/main-cash/encashments"))
        // the scanned bread bound to the scanned shelf; the auto discount's categories asked for the scanned label
        assertTrue(backend.requests.any { it.method == "POST" && it.path == "/gk/logistics-service/api/item-storages/bind" && "4600000000024" in it.body && "B-01-2" in it.body && it.status == 200 })
        assertTrue(backend.data.objects("mgk_item_storages").single { it.text("itemId") == "4600000000024" }.toString().contains("B-01-2"))
        assertTrue(backend.requests.any { it.method == "POST" && it.path == "/gk/api/markdowns/auto/categories-discounts" && "4601234567893" in it.body && it.status == 200 })
    }
}
