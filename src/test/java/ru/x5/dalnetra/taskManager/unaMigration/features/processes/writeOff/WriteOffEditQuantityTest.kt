/*
 * Tests DefaultEditQuantityComponent, the quantity bottom sheet, with only a UserInfoStorage bound
 * in Koin. The permissions passed to openEditor become the stored user's permissions, and the date
 * field (isExpirationDates) is shown only when EXPIRATION_DATES_NEW_FIELDS_PD is among them. The
 * editor starts at 2 kg with no date. Intents change the quantity and the date, and DataEnter
 * hands an EditQuantityBottomSheetResult to onDataEnter, which the test collects in results. Koin
 * must be stopped before a second editor is opened in the same test.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.DefaultEditQuantityComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.EditQuantityComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.EditQuantityComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.model.EditQuantityBottomSheetResult

@RunWith(RobolectricTestRunner::class)
class WriteOffEditQuantityTest {

    /**
     * One entry for each onDataEnter call. The tests expect at most one.
     */
    private val results = mutableListOf<EditQuantityBottomSheetResult>()

    /** The quantity editor as the position screen opens it: the position's counted 2 kg, no date yet. */
    private fun openEditor(vararg permissions: String): DefaultEditQuantityComponent {
        // Only the user storage is bound. The vararg permissions become the stored user's
        // permission list, and an empty call gives a user without them.
        startKoin {
            modules(module { single<UserInfoStorage> { StoredUser(user(permissions = permissions.toList())) } })
        }
        val lifecycle = LifecycleRegistry()
        // onDismiss is ignored. Only data that is entered gets recorded.
        val editor = DefaultEditQuantityComponent(
            componentContext = DefaultComponentContext(lifecycle),
            initState = EditQuantityComponent.State(quantity = 2f, unit = ProductUnit.KG, expirationDate = null),
            onDataEnter = { results += it },
            onDismiss = {},
        )
        lifecycle.resume()
        return editor
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the quantity and expiration date entered are handed back to the position`() {
        val editor = openEditor("EXPIRATION_DATES_NEW_FIELDS_PD")
        // isExpirationDates turns true only after the editor has read the permission, so the test
        // waits before posting any date.
        idleUntil { editor.state.value.isExpirationDates }
        val today = LocalDate.now()

        // The three intents are checked right after posting, with no wait, so the test relies on
        // each being handled as it is posted.
        editor.postIntent(Intent.QuantityChange(1.25f))
        editor.postIntent(Intent.ExpirationDateChange(today))
        editor.postIntent(Intent.DataEnter)

        assertTrue(editor.state.value.isExpirationDates)
        assertFalse(editor.state.value.isExpirationDateError)
        // The result carries the entered 1.25 and today's date, not the initial 2 and null.
        assertEquals(EditQuantityBottomSheetResult(1.25f, today), results.single())
    }

    @Test
    fun `a date too far ahead is marked and without the permission no date is asked`() {
        val editor = openEditor("EXPIRATION_DATES_NEW_FIELDS_PD")
        idleUntil { editor.state.value.isExpirationDates }
        // A date two days ahead is outside what the editor accepts, so the error flag is set as
        // soon as the date changes.
        editor.postIntent(Intent.ExpirationDateChange(LocalDate.now().plus(2, DateTimeUnit.DAY)))
        assertTrue(editor.state.value.isExpirationDateError)
        // Stopped here because openEditor starts Koin again. tearDown then stops the second one.
        stopKoin()

        val plain = openEditor()
        // There is no condition to wait for when the flag should stay false. The loop idles three
        // times so that any pending state update lands before the check.
        repeat(3) { idleUntil { true } }
        assertFalse(plain.state.value.isExpirationDates)
    }
}
