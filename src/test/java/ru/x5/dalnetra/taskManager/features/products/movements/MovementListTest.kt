/*
 * Tests the product movements screen, DefaultMovementListComponent, against TestBackend and an
 * in-memory Room database. movementsOf builds the backend and keeps its original "movements"
 * entry. It lets a test change the backend's data before the component exists, then creates and
 * resumes the component for one PLU. The tests poll the component state with idleUntil and check
 * the product card, the order of the movement rows, single-row expansion, and the move from an
 * error to a loaded state on retry.
 */
package ru.x5.dalnetra.taskManager.features.products.movements

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.DefaultMovementListComponent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent.Intent
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class MovementListTest {

    private lateinit var backend: TestBackend

    /**
     * Bound as Database in movementsOf and closed in tearDown after the backend.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * The "movements" entry as it was before `change` ran, so a test that removes it can put it
     * back. It stays null until movementsOf runs.
     */
    private var movements: kotlinx.serialization.json.JsonElement? = null

    /** The movements screen of [plu], the backend first changed by [change]. */
    private fun movementsOf(plu: String, change: () -> Unit = {}): DefaultMovementListComponent {
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            productsCommonDataModule,
            productMovementsModule,
            module {
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<Database> { database }
            },
        )
        // Captured before `change`, so the test that removes the entry still holds the original.
        movements = backend.standIn.data["movements"]
        change()
        val lifecycle = LifecycleRegistry()
        val component = DefaultMovementListComponent(DefaultComponentContext(lifecycle), plu, onRoute = {})
        lifecycle.resume()
        return component
    }

    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    @Test
    fun `the product's movements are listed newest first with its card and photo`() {
        val component = movementsOf("3001234")
        // Stops waiting on either outcome, so a failed load reaches the assertion on `error`
        // below.
        idleUntil { component.state.value.product != null || component.state.value.error != null }

        assertNull(component.state.value.error)
        val product = component.state.value.product!!
        assertEquals("Молоко питьевое 3,2% 930 мл", product.name)
        assertEquals("https://aura.example/media/items/3001234.jpg", product.url)
        assertEquals(24f, product.stock)
        assertEquals(listOf("Продажа", "Приёмка", "Списание"), product.items.map { it.type })
        // The first row is the newest movement, shown with a two-digit year and the time.
        assertEquals("14.12.26 18:20", product.items.first().dateTime)
        assertEquals(-2f, product.items.first().quantity)
        // For the newest row, resultStock is 24, the same as the product's current stock of 24
        // checked above.
        assertEquals(24f, product.items.first().resultStock)
        assertFalse(component.state.value.isLoading)
    }

    @Test
    fun `expanding a movement opens only that row`() {
        val component = movementsOf("3001234")
        idleUntil { component.state.value.product != null }
        // Destructuring needs at least two rows.
        val (first, second) = component.state.value.product!!.items

        // Expands only the second row, by its id.
        component.postIntent(Intent.Expand(second.id, true))
        idleUntil { component.state.value.product!!.items[1].expanded }

        // Exactly three rows, and only the one expanded is open. The others stay closed.
        assertEquals(listOf(false, true, false), component.state.value.product!!.items.map { it.expanded })
        // Expanding a row does not reorder the rows: the first row keeps its id.
        assertEquals(first.id, component.state.value.product!!.items[0].id)
    }

    @Test
    fun `a failed load shows the error and a retry loads the movements`() {
        // Removing "movements" before the component is created makes its first load fail.
        val component = movementsOf("3001234") { backend.standIn.data.remove("movements") }
        idleUntil { component.state.value.error != null }
        assertNull(component.state.value.product)
        assertFalse(component.state.value.isLoading)

        // `!!` requires that movementsOf captured the entry. Restoring it lets the retry succeed.
        backend.standIn.data["movements"] = movements!!
        // RetryClick loads again, and this time the data is present.
        component.postIntent(Intent.RetryClick)
        idleUntil { component.state.value.product != null }

        assertNotNull(component.state.value.product)
        // A successful retry clears the earlier error.
        assertNull(component.state.value.error)
    }
}
