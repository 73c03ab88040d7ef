package ru.x5.dalnetra.start

import backend.standin.text
import java.io.File
import java.net.URLDecoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Reporting, store health and the AI assistant, opened from the home screen as a user opens them. */
class ReportingAndSharedFlowsStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val signIn = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait 3")

    @Test
    fun `the store health card opens the store's page, whose block opens its metrics`() {
        val texts = play(signIn + listOf("tap 78,0", "wait 4", "tap Клиент", "wait 3"))
        assertTrue(texts.toString(), "Скорость кассы" in texts && "85,0" in texts)
        assertTrue(backend.requests.any { "stores/E123/metric-scores/get-extended" in it.path && it.status == 200 })
    }

    @Test
    fun `a report widget of the home opens its details, whose rows are those of the calendar's period`() {
        val apelsin = "aura-dashboards/api-mob/store/apelsin-card/detail"
        val texts = play(
            signIn + listOf("tap Bakery widget n", "wait 36%", "wait \"124\"", "back", "wait 2", "tap Apelsin card widge", "wait Выдано карт за неделю"),
            // the Apelsin card shown, its details holding a row of the month before besides the start data's of today
            data = {
                val config = this["mrm-config"].jsonObject
                this["mrm-config"] = JsonObject(config + ("permissions" to JsonArray(config.getValue("permissions").jsonArray + JsonPrimitive("AURA_TS5_SHOW_APELSIN_CARD"))))
                val reporting = this["reporting"].jsonObject
                val report = reporting.getValue(apelsin).jsonObject
                val result = report.getValue("result").jsonObject
                val earlier = buildJsonObject { put("name", "Выдано карт за ноябрь"); put("value", "613"); put("color", "green"); put("day_dt", "2026-11-14") }
                this["reporting"] = JsonObject(reporting + (apelsin to JsonObject(report + ("result" to JsonObject(result + ("data" to JsonArray(result.getValue("data").jsonArray + earlier)))))))
            },
        )
        // the details show the rows inside the dates that the app sent (the calendar's month), no other
        val sent = backend.requests.last { it.path.endsWith("store/E123/apelsin-card/detail/") }.query.split('&')
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8).take(10) }
        val rows = backend.data["reporting"].jsonObject.getValue(apelsin).jsonObject.getValue("result").jsonObject.getValue("data").jsonArray.map { it.jsonObject }
        val (inside, outside) = rows.partition { it.text("day_dt")!! in sent.getValue("start_dt")..sent.getValue("end_dt") }
        assertTrue(texts.toString(), "Store health" !in texts && inside.isNotEmpty() && outside.isNotEmpty() &&
            inside.all { row -> texts.any { row.text("name")!! in it } && texts.any { row.text("value")!! in it } } &&
            outside.none { row -> texts.any { row.text("name")!! in it || row.text("value")!! in it } })
    }

    @Test
    fun `the AI button opens the assistant, which answers a question, grades an answer and a dialog and opens a closed dialog's page and document`() {
        val kept = File(System.getProperty("java.io.tmpdir"), "otpusk.pdf").apply { delete() }
        val texts = play(
            signIn + listOf(
                "tap AiChatFab", "wait 3", "tap OnboardingFinalScreen_Button", "wait 5",
                "type Когда мой отпуск?", "tap ChatInput_Box_SendButton", "wait 4",
                // the answer disliked (its thumb down has no text, tag or description): its grade page
                "tapat 143,488", "wait Не по теме", "tap Не по теме", "type Про график, а не про отпуск", "wait 1",
                "tap AiMessageGradeContent_Button", "wait 3",
                // the dialogs history: the active dialog waits for its grade (a low one asks its reasons)
                "tap AiChatContentHeader_HaloIconButton_Burger", "wait График", "tap График", "wait 4", "tap 3", "wait 1",
                "tap GradeStepRating_HaloPrimaryLargeButton_Continue", "wait Долго отвечает", "tap Долго отвечает", "tap Grade contin",
                "wait 2", "type Отвечает не на тот вопрос", "tap Grade send", "wait Закрыть", "tap Закрыть", "wait 2",
                // the closed dialog's history: its page, then its document (a tap on a message's link, not on its
                // bubble, which opens its full text)
                "tap AiChatContentHeader_HaloIconButton_Burger", "wait Отпуск", "tap Отпуск", "wait Бланк заявления",
                "tapat 168,211", "wait 4", "back", "wait Положение об отпусках", "tapat 210,347", "wait otpusk.pdf",
            ),
            data = {
                // the active dialog waits for its grade; the closed one holds a document and a page
                change("ai-dialogs", "id", "d1") { JsonObject(it + ("shouldGrade" to JsonPrimitive(true))) }
                val pdf = keepFile("ai-docs", "otpusk.pdf", "%PDF-1.4 Положение об отпусках".encodeToByteArray(), "application/pdf")
                val page = keepFile("ai-docs", "zayavlenie.html", "<html><body>Заявление на отпуск</body></html>".encodeToByteArray(), "text/html")
                keepObjects("ai-messages", listOf(agentMessage("m21", "d2", pdf, "Положение об отпусках"), agentMessage("m22", "d2", page, "Бланк заявления")) + objects("ai-messages"))
            },
        )
        // the typed question answered by the agent's reply, which the user disliked for the reason and comment given
        val messages = backend.data.objects("ai-messages")
        val question = messages.single { it.text("content") == "Когда мой отпуск?" }
        val answer = messages.single { it.text("answeredToId") == question.text("id") }
        assertEquals(backend.data.objects("ai-agents").single { it.text("id") == "a1" }.text("reply"), answer.text("content"))
        val ratings = backend.data.objects("ai-ratings")
        val disliked = ratings.single { it.text("message") == answer.text("id") }
        assertEquals(listOf("false", "t2", "Про график, а не про отпуск"), listOf(disliked.text("is_like"), disliked["tag_ids"]!!.jsonArray.single().jsonPrimitive.content, disliked.text("comment")))
        // the active dialog's grade, with its reason and comment
        val graded = ratings.single { it.text("message") == null }
        assertEquals(listOf("3", "t3", "Отвечает не на тот вопрос"), listOf(graded.text("rating_value"), graded["tag_ids"]!!.jsonArray.single().jsonPrimitive.content, graded.text("comment")))
        // the closed dialog's page loaded in the web view; its document downloaded, kept and opened in the PDF viewer
        assertTrue(backend.requests.any { it.path == "/media/ai-docs/zayavlenie.html" && it.status == 200 })
        assertEquals("%PDF-1.4 Положение об отпусках", kept.readText())
        assertTrue(texts.toString(), "otpusk.pdf" in texts)
    }

    /** An answer of the closed dialog d2 that is a link, as the assistant gives documents and pages. */
    private fun agentMessage(id: String, dialog: String, url: String, title: String) = buildJsonObject {
        put("id", id); put("agentId", "a2"); put("dialogId", dialog); put("content", "<a href=\"$url\">$title</a>")
        put("contentType", "TEXT"); put("isObscene", false); put("status", "PROCESSED"); put("messageType", "AGENT")
        put("createdAt", "2026-12-10T09:00:00Z")
    }
}
