package ru.x5.dalnetra.start

import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowBuild

/** Demo mode: on a personal phone, outside the stores' network, the splash opens the demo in place of the sign-in. */
class DemoStartTest : ProgramDriver() {

    /** A personal phone (a Google Pixel 7) in place of the driver's store terminal, set before the application starts. */
    @Before
    fun phone() {
        ShadowBuild.setManufacturer("Google")
        ShadowBuild.setModel("Pixel 7")
    }

    private fun List<String>.shows(text: String) = any { text in it }

    @Test
    fun `a newcomer registers from the demo's welcome, confirms the address, signs in and reaches the demo's home, whose profile shows that address, a company's vacancies and the vacancy wizard's response`() {
        val texts = play(
            listOf(
                "wait Welcome", "tap Register", "wait Registration",
                "type Email = newcomer@example.com", "type Password = Strong-pass1", "type Password again = Strong-pass1",
                "tapat 135,1033", "tap Continue", "wait Verify email",
                "tapat 360,830", "wait Entrance", "type Email = newcomer@example.com", "type Password = Strong-pass1",
                // the home's top-left button opens the profile of the address that signed in
                "tapat 360,1020", "wait Vacancies", "tap Back", "wait newcomer@example.com", "wait Delete account",
                // a company's vacancies open its page, whose address line shows what was loaded
                "back", "wait Pyaterochka", "tap Pyaterochka", "wait https://jobs-a.example/vacancies", "back",
                // the vacancy selection's wizard: a shop's director, then the applicant's data, which the response takes whole
                "wait Apply", "tap Apply", "wait Wizard first step question", "tap Wizard first st",
                "wait Wizard second step question", "tap Wizard second step", "wait Wizard third step title",
                "type Wizard third step ful = Anna Lee", "type Wizard third step birthdate = 12.05.1990",
                "type Wizard third st = 9161234567", "tap Wizard third step citizenship russian f",
                "type Wizard third step settlement = Tver", "tap Wizard third step respon", "wait Wizard success message",
            ),
        )
        assertTrue(backend.requests.any { it.host == "jobs-a.example" && it.path == "/vacancies" })
        assertTrue(texts.toString(), texts.shows("Wizard success message"))
    }
}
