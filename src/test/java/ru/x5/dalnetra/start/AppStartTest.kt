package ru.x5.dalnetra.start

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import org.junit.Assert.assertTrue
import org.junit.Test

/** The program as a device starts it (AuraAndroidApplication, MainActivity): from the launcher, by a deep link, by a push. */
class AppStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val signIn = listOf("wait 20", "tap Soft update postpone button")

    private fun view(uri: String) = { _: android.content.Context -> Intent(Intent.ACTION_VIEW, Uri.parse(uri)) }

    @Test
    fun `the user signs in and reaches the home screen with the blocks of his permissions`() {
        val texts = play(signIn + "wait Processes")
        assertTrue(texts.toString(), texts.any { "Иван Петрович" in it } && "Store health" in texts)
        assertTrue(backend.requests.any { it.path.endsWith("openid-connect/token") && it.status == 200 })
    }

    @Test
    fun `a deep link opens its destination after the sign-in`() {
        val texts = play(signIn + "wait 3", intent = view("aura://app/notifications"))
        assertTrue(texts.toString(), "Processes" !in texts)
    }

    @Test
    fun `a push opens the destination of its url`() {
        val texts = play(signIn + "wait 3", intent = { context ->
            Intent(context, Class.forName("ru.x5.dalnetra.aura.app.activity.MainActivity"))
                .putExtra("DATA_EXTRAS", Bundle().apply { putString("url", "https://aura.example/deeplink/notifications") })
        })
        assertTrue(texts.toString(), "Processes" !in texts)
    }

    @Test
    fun `an unknown deep link leaves the home screen`() {
        val texts = play(signIn + "wait Processes", intent = view("aura://app/nowhere"))
        assertTrue(texts.toString(), "Store health" in texts)
    }
}
