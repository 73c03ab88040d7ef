package ru.x5.dalnetra.start

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backend.standin.text
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.io.File
import javax.imageio.ImageIO

/**
 * The shell's inner screens as a user opens them from the home: a notification's details, a basket's product, inner
 * marking's receipts, the ideas portal from the profile; and onboarding, then the ReMain home behind its flag. A tall
 * screen shows the whole home.
 */
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class ShellStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    private fun List<String>.shows(text: String) = any { text in it }

    private val day = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")

    private fun near(a: Int, b: Int) = listOf(android.graphics.Color::red, android.graphics.Color::green, android.graphics.Color::blue).all { it(a) - it(b) in -8..8 }

    @Test
    fun `the home's quick actions copy and share the Orange referral link and link a scanned QR code, then it opens a notification, a basket's gallery and product, inner marking's receipt positions (a scanned product's mark bound) and the ideas portal with a downloaded photo and document and a camera photo uploaded`() {
        val started = System.currentTimeMillis() / 1000 * 1000
        val mark = "0104600000300110215Mk5501"
        val produced = java.time.LocalDate.now().minusDays(1)
        val texts = play(
            home + listOf(
                // the home's notifications request refused (the portal's camera asks once it has ended)
                "deny",
                // the quick actions: the Orange referral's details copy the user's link and share its QR code (the
                // share icon beside Copy: no text, tag or description); the link QR block's sheet opens the scanner
                // (its hint over the camera), whose scanned code is linked to the store
                "tap Referral qr", "wait Copy", "tap Copy", "wait 2", "tapat 539,915", "wait 2", "back", "wait Processes",
                "tap Scan qr code", "wait Orange place qr code", "tap Orange place qr code", "wait Point at qr code", "wait 3",
                "scan https://orange.example/qr/5501", "wait Successfully linked to store", "wait 2", "back", "wait Processes",
                "tap HaloTopAppBar_BellButton", "wait Новая задача", "tap Новая задача", "wait 3",
                "back", "wait 2", "back", "wait Processes",
                // the basket: a product's photo opens the gallery on the basket's full-size photos (which the stand-in
                // does not keep: each page shows its loading error), then a product's card
                "tap Товары в корзине", "wait Яблоки Гала", "tapat 94,518", "wait Loading error", "back", "wait Яблоки Гала",
                "tap Фарш говяжий 400 г", "wait Мясной двор",
                "back", "wait 2", "back", "wait Processes",
                "tap ProcessesBlockComponent_ButtonAll", "wait Inner marking", "tap Inner marking", "wait TTN-55002",
                // a receipt's positions: a product's photo opens the gallery on it; the camera scanner (the bar's scan
                // icon) reads a product, whose mark binding opens
                "tap TTN-55001", "wait Фарш говяжий 400 г", "wait 2", "tapat 96,592", "wait 2", "back", "wait Фарш говяжий 400 г",
                "tapat 80,3522", "wait 2", "scan 4600000030011", "wait Mark attachment title",
                // its mark scanned (a DataMatrix code) is bound to the product, back on the positions, which tell it; back
                // leaves them, then inner marking (back on all processes)
                "scan $mark", "wait Mark binded", "back", "wait TTN-55002", "back", "wait Shop equipment regist", "back", "wait Processes",
                "tap Иван Петрович И.", "wait Ideas title", "tap Ideas title", "wait 4",
                // the portal's page links a photo, opened in the photo viewer (no text: its colour shows); its file field
                // opens the camera, whose photo the page posts; it links a document: downloaded, kept and opened in the PDF
                // viewer (last: the host's PdfRenderer fails in it, after which the screen takes no step, not even back)
                "download https://aura.example/media/portal/idea.jpg image/jpeg", "see 360,1800 #2e7d32", "back",
                "upload https://aura.example/champion/upload image/*", "allow", "tap TakePhoto_CaptureButton", "tap TakePhoto_AcceptButton",
                "download https://aura.example/media/portal/rules.pdf application/pdf", "wait File",
            ),
            // GK's price check of the receipt's product (its barcode), which inner marking looks the scanned code up in
            data = {
                // the product's production date given with the receipt (its expiry follows from its shelf life)
                change("inner-marking-positions", "article", "3001") { JsonObject(it + ("productionDate" to JsonPrimitive(produced.format(day)))) }
                add("price-checks", buildJsonObject {
                    put("article", "3001"); put("shortName", "Фарш"); put("fullName", "Фарш говяжий 400 г"); put("unitOfMeasureCode", "ST")
                    put("stock", 10); put("regularPrice", 289.9); put("sellingPrice", 289.9); put("labelPrintingAllowed", true)
                    put("barcodes", JsonArray(listOf(JsonPrimitive("4600000030011"))))
                })
                // the basket's apples photographed too; the portal's linked document
                add("item-photos", buildJsonObject {
                    put("plu", "4001"); put("url", "https://aura.example/media/items/4001.jpg")
                    put("photos", buildJsonObject { put("thumbnail", "https://aura.example/media/items/4001-small.jpg"); put("full_size", "https://aura.example/media/items/4001.jpg") })
                })
                keepFile("portal", "rules.pdf", "%PDF-1.4 Ideas rules".encodeToByteArray(), "application/pdf")
                val idea = java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB)
                idea.createGraphics().apply { color = java.awt.Color(0x2E7D32); fillRect(0, 0, 300, 200) }
                keepFile("portal", "idea.jpg", java.io.ByteArrayOutputStream().also { ImageIO.write(idea, "jpg", it) }.toByteArray(), "image/jpeg")
            },
        )
        val paths = backend.requests.filter { it.status == 200 }.map { it.path }
        // the notification's details were read and it was marked opened (the product's card and the receipts: their
        // waits); the portal's page loaded once the web view's blank page was done
        assertTrue(paths.toString(), paths.any { it.endsWith("notifications/n-101") } && paths.any { it.endsWith("notifications/open/") })
        assertTrue(paths.toString(), paths.any { it.startsWith("/champion/") })
        assertTrue(texts.toString(), texts.shows("Ideas championship title"))
        // the user's referral link as the configuration gives it, the scanned code linked to the user's store
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        assertEquals(backend.data["mrm-config"].jsonObject.text("orange_referral_url"), clipboard?.primaryClip?.getItemAt(0)?.text?.toString())
        // its Share hands the chooser the link's QR code as a JPEG that the share provider serves to the app picked
        val context = ApplicationProvider.getApplicationContext<Context>()
        @Suppress("DEPRECATION")
        val shared = checkNotNull(opened.single { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)).getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        assertEquals("${context.packageName}.core.shareprovider", shared?.authority)
        val qr = checkNotNull(context.contentResolver.openInputStream(checkNotNull(shared))).use(ImageIO::read)
        val pixels = RGBLuminanceSource(qr.width, qr.height, qr.getRGB(0, 0, qr.width, qr.height, null, 0, qr.width))
        assertEquals(backend.data["mrm-config"].jsonObject.text("orange_referral_url"), QRCodeReader().decode(BinaryBitmap(HybridBinarizer(pixels))).text)
        assertTrue(backend.requests.any { it.method == "POST" && it.path.endsWith("/qr-codes/") && "https://orange.example/qr/5501" in it.body && it.status == 200 })
        // the receipt's positions, and the scanned code looked up in GK before its mark binding opened
        assertTrue(paths.toString(), "/gk/api/intmark/position-list/IM-0001" in paths)
        assertTrue(backend.requests.any { it.path == "/gk/api/price-tags/checks" && "4600000030011" in it.query && it.status == 200 })
        // the scanned mark bound to the receipt's product with its production date and the expiry of its shelf life (5 days)
        val bound = backend.data.objects("inner-marking-marks").single()
        assertEquals(listOf(mark, "3001", "IM-0001", produced.format(day)), listOf(bound.text("intMarkId"), bound.text("article"), bound.text("documentNumber"), bound.text("productionDate")))
        assertEquals(produced.plusDays(5).format(day), bound.text("shelfLifeDateTime")?.take(10))
        // the gallery asked for the tapped product's full-size photo, as the photos' list gives it
        val photo = backend.data.objects("item-photos").first { it.text("plu") == "3001" }.getValue("photos").jsonObject.text("full_size")
        assertTrue(backend.requests.toString(), backend.requests.any { "https://${it.host}${it.path}" == photo })
        // the basket's gallery on the apples' full-size photo
        assertTrue(backend.requests.toString(), backend.requests.any { it.host == "aura.example" && it.path == "/media/items/4001.jpg" })
        // the portal's document kept where the portal saves its downloads (the temporary directory), in its PDF viewer
        assertTrue(texts.toString(), texts.any { it.startsWith("File") })
        val kept = File(System.getProperty("java.io.tmpdir")).listFiles { file -> file.name.endsWith(".pdf") && file.lastModified() >= started }
        assertTrue(kept.orEmpty().any { it.readText() == "%PDF-1.4 Ideas rules" })
        // the photo viewer showed the portal's photo across the screen's width, as tall as its proportions make it
        val served = checkNotNull(backend.data.file("portal", "idea.jpg")).second.let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
        val viewer = android.graphics.BitmapFactory.decodeFile(File("target/screens/ShellStartTest").listFiles()!!.single { it.name.endsWith("-see-360-1800-2e7d32.png") }.path)
        val rows = (0 until viewer.height).count { near(viewer.getPixel(360, it), served.getPixel(served.width / 2, served.height / 2)) }
        assertTrue("$rows rows for ${served.width}x${served.height}", rows - viewer.width * served.height / served.width in -2..2)
        // the page's upload got the photo that the camera took: the JPEG of its grey scene
        val uploaded = backend.data.objects("portal-uploads").single()
        val jpeg = checkNotNull(backend.data.file("champion", uploaded.text("name")!!)).second
        assertEquals(uploaded.toString(), "image/jpeg", uploaded.text("type"))
        val taken = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertTrue(uploaded.toString(), near(taken.getPixel(taken.width / 2, taken.height / 2), android.graphics.Color.GRAY))
    }

    @Test
    fun `onboarding's slides lead to the ReMain home behind MainV2, whose blocks open the Orange sheet with the store's linked codes and the store selector`() {
        var scanner = emptyList<String>()
        // only for this start (they change every user's start and home): the flag, the onboarding's permission, the
        // store groups that show the store block and two Orange QR codes linked to the user's store
        val texts = play(
            listOf(
                "wait Главный экран", "tap Next", "wait Колокольчик показывает новые уведомления", "tap Start",
                "wait Qr codes c", "tap Qr codes c", "wait Orange place qr code", "tap Orange place qr code", "wait Linked",
                "back", "wait Пятёрочка на Садовой", "tap Пятёрочка на Садовой", "wait Магазин Ржевка",
            ),
            data = {
                for (code in listOf("https://orange.example/qr/5401", "https://orange.example/qr/5402")) {
                    add("orange-qr-codes", buildJsonObject { put("store", "E123"); put("qrCode", code) })
                }
                whenShown({ shown -> shown.any { it.trim() == "Linked" } }) { scanner = it }
                add("feature-toggles", buildJsonObject {
                    put("name", "MainV2")
                    put("enabled", true)
                    put("variant", buildJsonObject { put("name", "disabled"); put("enabled", false) })
                })
                val config = get("mrm-config") as JsonObject
                val permissions = config.getValue("permissions") as JsonArray
                set("mrm-config", JsonObject(config + ("permissions" to JsonArray(permissions + JsonPrimitive("AURA_MAIN_MANAGE_MY_STORES_GROUPS") + JsonPrimitive("AURA_ONBOARDING_VIEW")))))
            },
        )
        assertTrue(texts.toString(), texts.shows("Choose store") && texts.shows("Магазин Охта"))
        // the sheet's scanner counts the codes that the stand-in keeps linked to the user's store
        val store = backend.data["mrm-config"].jsonObject.getValue("store").jsonObject.text("sap_id")
        val linked = backend.data.objects("orange-qr-codes").count { it.text("store") == store }
        assertEquals(scanner.toString(), "$linked", scanner.getOrNull(scanner.indexOfFirst { it.trim() == "Linked" } - 1))
        // both slides were reported viewed, so the next start goes straight home
        assertTrue(backend.data.objects("onboarding-slides").all { it["mark_viewed"].toString() == "true" })
        // the stores of the user's network (its code as the app sends it, lower case)
        assertTrue(backend.requests.any { it.path == "/api/organizational-units/" && it.status == 200 })
    }
}
