package ru.x5.dalnetra.start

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
    fun `a report widget of the home opens its details`() {
        val texts = play(signIn + listOf("tap Bakery widget n", "wait 5"))
        assertTrue(texts.toString(), "Store health" !in texts && "36%" in texts && "124" in texts)
    }

    @Test
    fun `the AI button opens the assistant, which answers a question`() {
        val texts = play(
            signIn + listOf(
                "tap AiChatFab", "wait 3", "tap OnboardingFinalScreen_Button", "wait 5",
                "type Когда мой отпуск?", "tap ChatInput_Box_SendButton", "wait 4",
            ),
        )
        assertTrue(texts.toString(), "Когда мой отпуск?" in texts && "График смен открыт в разделе «Смены» главного экрана." in texts)
    }
}
