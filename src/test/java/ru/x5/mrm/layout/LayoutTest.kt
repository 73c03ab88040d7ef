/*
 * Runs LayoutActivity under Robolectric with the layout and photo data modules, a database from
 * env, and canned backend answers for the basket and the product checks. Both tests insert
 * category 5 before launching, since the items and the check answer refer to it. Stored rows are
 * read with plain SQL from layout_item and polled in loops that call shownTexts and sleep 20 ms
 * between tries. The filter test loads bridgeRouterModule on top and follows the activity the
 * filter item starts.
 */
package ru.x5.mrm.layout

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.layout.ui.LayoutActivity
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.firstClickableIn
import ru.x5.mrm.testing.shownTexts
import ru.x5.mrm.testing.waitForText
import org.koin.core.context.loadKoinModules
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.mrm_una.bridge.router.bridgeRouterModule
import ru.x5.mrm.layout.ui.filter.LayoutFilterActivity
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertTrue

/**
 * The layout job: the hall basket listed with its stock from GK; a scanned product is added to the basket; its filter
 * (the toolbar's filter item) opens on its product category through the bridge's router.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutTest {

    @get:Rule
    val env = MrmScreenRule(layoutModule, photoItemDataModule).apply {
        // The DAOs the modules ask for are supplied as factories over the env database.
        daos = { module { factory { layoutItemDao() }; factory { categoryDao() }; factory { photoItemDao() } } }
        backend.on("GET api/basket-placing/", "[${item("L1", "1001", "Milk 2.5%")}]")
        // The POST always answers with item L2, whatever its body; the body is checked separately
        // in the test.
        backend.on("POST api/basket-placing/") { 200 to "[${item("L2", "2002", "Rye bread")}]" }
        // The answer depends on the query. One containing 1001 gets the milk with stock 12; any
        // other gets the rye bread with stock 4 and merchandise group 5, so scanning 2002 resolves
        // to the bread.
        backend.on("GET mrm-gk/api/price-tags/checks") { call ->
            200 to when {
                call.query.orEmpty().contains("1001") -> """[{"article": "1001", "fullName": "Milk 2.5%", "stock": 12.0, "unitOfMeasureCode": "pcs"}]"""
                else -> """[{"article": "2002", "fullName": "Rye bread", "merchandiseGroupId": "5", "stock": 4.0,
                    "sellingPrice": 59.9, "unitOfMeasureCode": "pcs"}]"""
            }
        }
    }

    @Test
    fun theBasketIsLoadedAndAScannedProductIsAdded() {
        // Runs the insert on Dispatchers.IO, because Room by default refuses queries on the main
        // thread.
        runBlocking(Dispatchers.IO) { env.database.categoryDao().insertAll(listOf(CategoryEntity(5, "Bakery and dairy", "5"))) }
        Robolectric.buildActivity(LayoutActivity::class.java, Intent(env.context, LayoutActivity::class.java)).setup().use { controller ->
            val activity = controller.get()
            // The basket is kept locally with the stock GK gives for each product, and listed.
            activity.waitForText("Milk 2.5%")
            // One deadline shared by both polling loops, so storage is waited for at most 60 s in
            // total.
            val end = System.currentTimeMillis() + 60_000
            while (stored().none { it.id == "L1" } && System.currentTimeMillis() < end) { activity.shownTexts(); Thread.sleep(20) }
            // The stock of 12.0 from the check answer is stored as a float against L1.
            assertEquals(listOf(12.0f), stored().filter { it.id == "L1" }.map { it.stock })

            // Feeds 2002 through env.router as a scanned code; clicking the first clickable view
            // in the footer then adds it.
            env.router.scan("2002")
            activity.firstClickableIn(R.id.footer).performClick()
            while (stored().none { it.id == "L2" } && System.currentTimeMillis() < end) { activity.shownTexts(); Thread.sleep(20) }
            val added = env.backend.calls.single { it.method == "POST" && it.path == "api/basket-placing/" }
            // The body must carry the scanned plu and category_code 5, taken from the check
            // answer's merchandiseGroupId; on failure, the body is the message.
            assert(added.body.contains("\"plu\":\"2002\"") && added.body.contains("\"category_code\":\"5\"")) { added.body }
            assertEquals(listOf(4.0f), stored().filter { it.id == "L2" }.map { it.stock })
        }
    }

    @Test
    fun theFilterOpensOnItsProductCategory() {
        runBlocking(Dispatchers.IO) { env.database.categoryDao().insertAll(listOf(CategoryEntity(5, "Bakery and dairy", "5"))) }
        // Loaded only in this test, so the filter item can open LayoutFilterActivity through the
        // bridge's router.
        loadKoinModules(bridgeRouterModule)
        Robolectric.buildActivity(LayoutActivity::class.java, Intent(env.context, LayoutActivity::class.java)).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Milk 2.5%")
            // performIdentifierAction returns true only when the menu handles filter_item.
            assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(ru.x5.mrm.resources.R.id.filter_item, 0))
            val end = System.currentTimeMillis() + 60_000
            // Robolectric records the activities started for a result, and this polls until one
            // appears or the deadline passes.
            var started = shadowOf(activity).nextStartedActivityForResult
            while (started == null && System.currentTimeMillis() < end) { activity.shownTexts(); Thread.sleep(20); started = shadowOf(activity).nextStartedActivityForResult }
            assertEquals(LayoutFilterActivity::class.java.name, started.intent.component?.className)
            // Starts the filter activity from the recorded intent and waits for its Product
            // category text.
            Robolectric.buildActivity(LayoutFilterActivity::class.java, started.intent).setup().use { it.get().waitForText("Product category") }
        }
    }

    /**
     * Reads the id and stock of every layout_item row on the IO dispatcher; a NULL stock becomes
     * null rather than 0.
     */
    private fun stored() = runBlocking(Dispatchers.IO) {
        env.database.query("SELECT id, stock FROM layout_item", null).use { c ->
            buildList { while (c.moveToNext()) add(Stored(c.getString(0), if (c.isNull(1)) null else c.getFloat(1))) }
        }
    }

    private class Stored(val id: String, val stock: Float?)

    /**
     * Basket item JSON with category 5 and no photos.
     */
    private fun item(id: String, plu: String, name: String) =
        """{"id": "$id", "plu": "$plu", "name": "$name", "category": 5, "photos": null, "unit": "pcs", "status": 1}"""
}
