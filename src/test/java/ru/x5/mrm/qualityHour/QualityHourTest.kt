/*
 * Tests the quality hour feature through its screen and through its interactors. seed() stores two
 * departments, a category and employee profile 7 for each test that calls it. The screen test
 * opens a department and then a product using Compose waits. The other two tests take
 * ProductListInteractor and ProductDetailInteractor from named Koin scopes and load department 1's
 * products first. They then save stacks or rescan a PLU and check what was sent and what was kept.
 */
package ru.x5.mrm.qualityHour

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.mrm.core.provider.expirationDate.ExpirationDateProvider
import ru.x5.mrm.core.provider.expirationDate.ExpirationDateProviderImpl
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.qualityHour.productDetail.domain.ProductDetailInteractor
import ru.x5.mrm.qualityHour.productList.domain.ProductListInteractor
import ru.x5.mrm.qualityHour.ui.QualityHourActivity
import ru.x5.mrm.testing.MrmScreenRule

/**
 * The quality hour as the Una bridge opens it: the stand-in's departments with their counts, a department's products
 * near expiry (priced by GK), and a product's stacks saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class QualityHourTest {

    /**
     * A real ExpirationDateProviderImpl is registered alongside the feature's module.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(
        qualityHourModule,
        module { single<ExpirationDateProvider> { ExpirationDateProviderImpl(get()) } }
    ).apply {
        daos = {
            module {
                factory { qualityHourDao() }; factory { departmentDao() }; factory { profileDao() }
                factory { settingsDao() }
            }
        }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) = compose.waitUntil(60_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Runs on IO and blocks until all inserts finish, so the data is in place before the screen or
     * interactors read it.
     */
    private fun seed() = runBlocking(Dispatchers.IO) {
        env.database.departmentDao().insertDepartments(
            listOf(DepartmentEntity(1, "Dairy", null), DepartmentEntity(2, "Bakery", null))
        )
        env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Milk", "01")))
        env.database.profileDao().insert(
            ProfileEntity(7, "Anna", "Orlova", "Petrovna", "orlova", "007", "Seller", listOf(1), true, null, null, true)
        )
    }

    @Test
    fun theDepartmentsAreListedAndADepartmentOpensItsProductsNearExpiryAndAProductItsCard() {
        seed()
        ActivityScenario.launch(QualityHourActivity::class.java).use {
            waitForText("Dairy")
            waitForText("Bakery")
            // Without substring, the text must match whole; onFirst takes the first of possibly
            // several Dairy nodes instead of failing on more than one.
            compose.onAllNodes(hasText("Dairy")).onFirst().performClick()
            waitForText("Молоко питьевое 3,2% 930 мл")
            waitForText("Яблоки красные весовые")
            // The department click must have requested department 1's items; startsWith allows
            // anything after that prefix.
            assertTrue(env.backend.calls.any { it.path.startsWith("api/quality_hour/departments/1/items/") })
            // A product opens its card with its stack to check.
            compose.onAllNodes(hasText("Яблоки красные весовые")).onFirst().performClick()
            waitForText("Product info")
            // The stack's expiry date as the card formats it.
            waitForText("05.01.30")
        }
    }

    @Test
    fun stacksOfOneDateAreSavedAsOneAndTheProductIsThenChecked() = runBlocking {
        // runBlocking on the test thread lets the suspend interactor calls run one after another.
        seed()
        val koin = GlobalContext.get()
        // Each interactor comes from its own named Koin scope.
        val list = koin.createScope("list", named("PRODUCT_LIST")).get<ProductListInteractor>()
        val detail = koin.createScope("detail", named("PRODUCT_DETAIL")).get<ProductDetailInteractor>()
        // The test loads department 1 through these two calls before QH-1 is read.
        list.getProductsPagingData(1)
        list.refreshProducts(20)

        // first takes a single emission of the product flow.
        val product = detail.getProductData("QH-1").first()
        assertEquals(1, product.stacks.size)
        val stack = product.stacks.single()
        // The copy keeps the stack's expiry date, so both stacks fall on one date; it is marked
        // new with quantity 4.
        val second = stack.copy(id = "new", isNew = true, quantity = 4f)
        detail.saveStacks(product.copy(stacks = listOf(stack, second)))

        // Exactly one PATCH to QH-1's item_stacks is expected.
        val sent = env.backend.calls.single { it.method == "PATCH" && it.path == "api/v1/items/QH-1/item_stacks/" }.body
        // The two same-date stacks go out as one with quantity 10.0, and the new stack's 4.0 never
        // appears on its own.
        assertTrue(sent, sent.contains("\"quantity\":10.0") && !sent.contains("\"quantity\":4.0"))
        // The !! fails the test if the product was not kept.
        val saved = detail.getProductById("QH-1")!!
        assertTrue(saved.isChecked)
        // The stored product has that single stack of 10, and saving marked it checked.
        assertEquals(listOf(10f), saved.stacks.map { it.quantity })
    }

    /** A listed product scanned again comes back as the scan stored it: with the stacks the backend now gives it. */
    @Test
    fun aListedProductScannedAgainComesBackWithItsNewStacks() = runBlocking {
        seed()
        // Overrides the scan reply with QH-1 carrying two stacks, quantities 6 and 4, on different
        // dates.
        env.backend.on(
            "POST api/items/",
            """{"id": "QH-1", "plu": "3001234", "name": "Молоко питьевое 3,2% 930 мл", "department": 1, "category": 1,
                "photo": null, "photos": null, "days_to_markdown": 2, "unit": "ST", "merch_group_code": "MG01",
                "item_stacks": [
                  {"id": "QH-1-S1", "item": "QH-1", "date_expire": "2030-01-10", "supply_number": null, "quantity": 6,
                   "status_task": null, "is_checked": false},
                  {"id": "QH-1-S2", "item": "QH-1", "date_expire": "2030-01-12", "supply_number": null, "quantity": 4,
                   "status_task": null, "is_checked": false}]}"""
        )
        val list = GlobalContext.get().createScope("list", named("PRODUCT_LIST")).get<ProductListInteractor>()
        list.getProductsPagingData(1)
        list.refreshProducts(20)

        // The !! fails the test if the scan returns no product.
        val scanned = list.addOrUpdateProductByPlu("3001234")!!

        // 2 is the number of item_stacks in the reply above.
        assertEquals(2, scanned.stackCount)
    }
}
