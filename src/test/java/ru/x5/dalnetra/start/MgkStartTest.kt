package ru.x5.dalnetra.start

import backend.standin.Data
import backend.standin.text
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The MGK flows as the user opens them from the home's processes block (the start data's MGK processes as the user's
 * favourites), on the store GK's start data: today's deliveries, the markdowns on sale, the acts of disagreement.
 */
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class MgkStartTest : ProgramDriver() {

    private val home = listOf("wait 20", "tap Soft update postpone button", "wait Processes")

    /** The work processes of [codes] as the user's favourites, in that order (the block shows at most eight). */
    private fun Data.favourites(vararg codes: String) = keepObjects("work-processes", objects("work-processes").map {
        JsonObject(it + ("primary_order" to (codes.indexOf(it.text("code")).takeIf { i -> i >= 0 }?.let(::JsonPrimitive) ?: JsonNull)))
    })

    private fun asked(method: String, path: String) = backend.requests.any { it.method == method && it.path == path && it.status == 200 }

    @Test
    fun `the acceptance lists today's deliveries by kind and opens a supplier's receipt and a DC receipt's pallets`() {
        val texts = play(home + listOf("tap ГК: Приёмка", "wait ООО Молочный двор", "tap ООО Молочный двор", "wait Внешний поставщик",
            "back", "wait ООО Молочный двор", "tap Incomi", "wait РЦ Северный", "tap РЦ Северный", "wait PAL-5010001"),
            data = { favourites("aura_process_acceptance_view_tc5") })
        assertTrue(texts.toString(), "PAL-5010002" in texts && "TTN-42" in texts && "ООО Молочный двор" !in texts)
        assertTrue(asked("GET", "/gk/api/incomings/502") && asked("GET", "/gk/api/incomings/501/pallets"))
    }

    @Test
    fun `the markdowns on sale and the store's reclamations of every kind open from the processes block`() {
        val texts = play(home + listOf("tap ГК: Уценка", "wait Сыр Российский 200 г", "back", "wait Processes",
            "tap ГК: Рекламации", "wait ТТН-55101", "wait 2"),
            data = { favourites("aura_process_markdown_tc5", "aura_process_reclamations_tc5") })
        assertTrue(texts.toString(), "ООО Свежие овощи" in texts && "Сыр Российский 200 г" !in texts)
        assertTrue(asked("GET", "/gk/api/markdowns") && asked("GET", "/gk/api/incomings/reclamations"))
    }
}
