package ru.x5.dalnetra.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The legacy (MRM/Una) screens as the program opens them: from the home's processes block through the Una bridge's
 * router (each a new activity). A tall screen shows the whole home, the processes block at its end.
 */
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class LegacyBridgeStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    @Test
    fun `the quality hour opens from the home's processes with the store's departments`() {
        val texts = play(home + listOf("tap Час качества", "wait My departments"))
        assertTrue(texts.toString(), "Quality hour" in texts && "Торговый зал" in texts)
        assertTrue(backend.requests.any { it.path.endsWith("api/quality_hour/departments/") && it.status == 200 })
    }

    @Test
    fun `personal sales open the Una home on the day's sales, and back returns to the home`() {
        val texts = play(home + listOf("tap Персональные продажи", "wait Яблоки Гала", "back", "wait 2"))
        assertTrue(texts.toString(), "Store health" in texts.map { it.trim() } && "Яблоки Гала" !in texts)
        assertTrue(backend.requests.any { it.path.contains("api/personal-sales") && it.status == 200 })
    }

    @Test
    fun `the main cash box offers the actions of the user's permissions`() {
        val texts = play(home + listOf("tap Главная касса", "wait Main cash box", "wait 2"))
        assertTrue(texts.toString(), "Calculation of main cash box" in texts && "Collection in the bank" in texts)
    }

    @Test
    fun `inventory opens from the home's processes with its kinds`() {
        val texts = play(home + listOf("tap Инвентаризация", "wait Inventory type full"))
        assertTrue(texts.toString(), "Inventory" in texts && "Инвентаризация" !in texts)
    }
}
