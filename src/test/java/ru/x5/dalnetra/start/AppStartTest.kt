package ru.x5.dalnetra.start

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The program as a device starts it (AuraAndroidApplication, MainActivity, the stand-ins) and hands it links and pushes. */
class AppStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), the start data's newer version put off, the home. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    @Test
    fun `the user signs in and reaches the home screen with the blocks of his permissions`() {
        val texts = play(home)
        assertTrue(texts.toString(), texts.any { "Иван Петрович" in it } && texts.any { it.trim() == "Store health" })
        assertTrue(backend.requests.any { it.path.endsWith("openid-connect/token") && it.status == 200 })
    }

    /**
     * FCM's messages reach the messaging service, which shows each as a notification and reports it delivered; the one
     * swiped away is reported closed (the dismiss receiver), the one tapped read, and it opens its link.
     */
    @Test
    fun `a link and a push open their destination, an unknown link leaves the screen, and FCM pushes show, one swiped away and one tapped open`() {
        val texts = play(
            home + "open aura://app/nowhere" + "wait Store health" + "open aura://app/notifications" + "wait Notifications" +
                "back" + "wait Store health" + "push https://aura.example/deeplink/notifications" + "wait Notifications" + "back" + "wait Store health" +
                """message {"external_id":"ucp-502","title":"Смена завтра","body":"Выход в 8:00"}""" + "dismiss Смена завтра" +
                """message {"external_id":"ucp-501","title":"Новая задача в магазине","url":"https://aura.example/deeplink/notifications"}""" +
                "notification Новая задача в магазине" + "wait Notifications",
            // a user who allowed the app's notifications
            data = { shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) },
        )
        assertTrue(texts.toString(), "Вам назначена задача на выкладку товара" in texts && texts.none { it.trim() == "Store health" })
        // each status as the push service's SDK sent it (its answer aside: the stand-in lets in no bearer but Keycloak's)
        val statuses = backend.requests.filter { it.method == "POST" && it.path.startsWith("/api/statuses/ucp-") }
            .map { it.path.removePrefix("/api/statuses/").trimEnd('/') to Json.parseToJsonElement(it.body).jsonObject.getValue("status").jsonPrimitive.content }
        assertEquals(statuses.toString(), setOf("ucp-502" to "DELIVERED", "ucp-502" to "CLOSED", "ucp-501" to "DELIVERED", "ucp-501" to "READ"), statuses.toSet())
    }
}
