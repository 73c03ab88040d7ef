package ru.x5.dalnetra.core.unleash

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KMPUnleashTest {
    private val unleash = KMPUnleash(
        UnleashConfiguration("aura", "http://127.0.0.1:1/api/frontend", "key", 60.seconds),
        UnleashContext(),
    )

    @Test
    fun aToggleAskedBeforeInitFailsWithTheInitHint() {
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { unleash.isEnabled("feature") } }
        assertEquals(ErrorMessages.NOT_INITIALIZED, error.message)
    }

    @Test
    fun initRefusesAPlatformContextThatIsNoAndroidContext() {
        assertThrows(IllegalArgumentException::class.java) { unleash.init("not a context") }
    }
}
