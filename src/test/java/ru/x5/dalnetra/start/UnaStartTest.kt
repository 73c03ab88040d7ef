package ru.x5.dalnetra.start

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * The Una side as the program opens it: the Una home on the day's personal sales (from the home's processes, through
 * the Una bridge) with the terminal's scanner, and the profile settings that the configuration fills (delegation,
 * reassignment). A tall screen shows the whole home, the processes block at its end.
 */
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class UnaStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    @Test
    fun `a product scanned in personal sales becomes the day's newest sale, and a sale deleted leaves the list`() {
        val texts = play(home + listOf("tap Персональные продажи", "wait Яблоки Гала", "scan 4607654321009", "wait Хлеб Бородинский",
            "tap Delete", "wait You sure", "tap Delete", "wait 3"))
        assertTrue(texts.toString(), "Яблоки Гала" in texts && "Хлеб Бородинский" !in texts)
        val added = backend.requests.single { it.method == "POST" && it.path.endsWith("api/personal-sales/get-or-create/") }
        assertTrue(added.status == 200 && backend.requests.any { it.method == "DELETE" && it.path.contains("api/personal-sales/") && it.status == 204 })
    }

    /**
     * On a terminal that the Una scanners know for none of theirs (a SEUIC Cruise 1, a store terminal to Aura), personal
     * sales' scan button opens the camera scanner: the camera refused, it locks on the permission refused, whose settings
     * button opens the app's own settings; asked again and allowed, the camera's frames reach its analysis, whose size shows.
     */
    @Test
    fun `personal sales' scan asks for the camera on a terminal that the Una scanners do not know, a refusal locks it, and allowed it analyses the frames`() {
        ShadowBuild.setManufacturer("SEUIC")
        ShadowBuild.setModel("CRUISE1")
        val texts = play(home + listOf("tap Персональные продажи", "wait Яблоки Гала", "tapat 674,3550", "deny", "wait Give permissions", "tap Go to settings",
            "back", "wait Яблоки Гала", "tapat 674,3550", "allow", "wait 1280x960"))
        assertTrue(texts.toString(), "1280x960" in texts)
        assertEquals(listOf("android.settings.APPLICATION_DETAILS_SETTINGS", "package:ru.x5.dalnetra.aura.app"), opened.last().let { listOf(it.action, it.data.toString()) })
    }

    @Test
    fun `a director's profile settings take a new reassignment and a delegate, and the save reaches the Una backend`() {
        // the configuration with delegation on and no delegate yet, which offers the delegates' list
        val texts = play(home + listOf("tap Иван Петрович И.", "wait Work schedule", "tap ProfileCard_Settings", "wait Кроме важных и срочных",
            "tap Без ограничений", "tap Select employee", "wait Петров", "tap Петров", "tap Save", "wait Администратор", "tap Save", "tap Yes", "wait 3"),
            data = { this["mrm-config"] = JsonObject(this["mrm-config"].jsonObject + ("settings" to settings)) })
        assertTrue(texts.toString(), texts.any { "Work schedule" in it })
        val saved = backend.requests.single { it.method == "PATCH" && it.path.endsWith("api/config/") }
        val sent = Json.parseToJsonElement(saved.body).jsonObject
        assertEquals(listOf(200, 31, "any"), listOf(saved.status, sent["delegation_employee_id"]?.jsonPrimitive?.int, sent["reassignment_type"]?.jsonPrimitive?.content))
    }

    private val settings = buildJsonObject {
        put("delegation_status", true)
        put("reassignment_status", true)
        put("reassignment_type", "no_high")
    }
}
