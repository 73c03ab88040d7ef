package ru.x5.dalnetra.start

import backend.standin.text
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The root's screens as a user opens them from the home screen: the top bar, the blocks, the debug button. */
class RootDestinationsStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val signIn = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    private fun List<String>.shows(text: String) = any { text in it }

    @Test
    fun `the name in the top bar opens the profile, and its schedule card the user's work schedule`() {
        val texts = play(signIn + listOf("tap Иван Петрович И.", "wait Work schedule", "tap ProfileCard_Schedule", "wait 3"))
        assertTrue(texts.toString(), texts.shows("Current month") && texts.shows("December"))
        assertTrue(backend.requests.any { it.path == "/api/v3/employees/7/" })
    }

    /** The card's shift sheet (From/To, Delete shift) gives her a shift today, which the card then shows; its schedule card opens her schedule. */
    @Test
    fun `the top bar's team button lists the store's employees and one opens her card, its shift sheet and her schedule`() {
        val texts = play(signIn + listOf(
            "tap HaloTopAppBar_TeamButton", "wait Петрова Мария Ивановна", "tap Петрова Мария Ивановна", "wait +70000000008", "wait Кассир", "wait Weekend",
            "tap Edit shift title", "wait Change shift", "wait Fro", "wait Delete shift", "tap Change shift", "tap Сохранить",
            "wait Confirmed edit shift message", "tap Ok", "wait From to", "tap Work schedule", "wait Current month",
        ))
        assertTrue(texts.toString(), texts.shows("December") && !texts.shows("Кассир"))
        assertTrue(backend.requests.any { it.method == "PATCH" && it.path == "/api/employees/8/" && "time_begin" in it.body && "time_end" in it.body })
    }

    @Test
    fun `the processes block's All opens all processes that the user may run`() {
        val texts = play(signIn + listOf("tap ProcessesBlockComponent_ButtonAll", "wait 4"))
        assertTrue(texts.toString(), texts.shows("2/8") && texts.shows("Inner marking") && texts.shows("Write off"))
        assertTrue(backend.requests.any { it.path == "/api/work-processes/" && it.query == "only_primary=false" })
    }

    @Test
    fun `the debug button opens the debug menu on the configuration's GK key, and Back returns to the home screen`() {
        var menu = emptyList<String>()
        val texts = play(signIn + listOf("tap RootComponentContent_DebugMenuButton", "wait internalGkPublicKey", "back", "wait 2"), data = {
            whenShown({ "internalGkPublicKey" in it }) { menu = it }
        })
        // each field's value shows above its name: the GK key that the sign-in's configuration gave the app
        assertEquals(menu.toString(), backend.data["mrm-config"].jsonObject.text("gk_key"), menu.getOrNull(menu.indexOf("internalGkPublicKey") - 1))
        assertTrue(texts.toString(), texts.shows("Store health") && !texts.shows("backendHost"))
    }
}
