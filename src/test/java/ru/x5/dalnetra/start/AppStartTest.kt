package ru.x5.dalnetra.start

import org.junit.Assert.assertTrue
import org.junit.Test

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

    @Test
    fun `a link and a push open their destination, an unknown link leaves the screen`() {
        val texts = play(home + "open aura://app/nowhere" + "wait Store health" + "open aura://app/notifications" + "wait Notifications" +
            "back" + "wait Store health" + "push https://aura.example/deeplink/notifications" + "wait Notifications")
        assertTrue(texts.toString(), "Вам назначена задача на выкладку товара" in texts && texts.none { it.trim() == "Store health" })
    }
}
