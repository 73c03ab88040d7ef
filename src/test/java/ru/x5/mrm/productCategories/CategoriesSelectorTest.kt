/*
 * Tests the category selector view model directly, with no activity. Three categories are stored,
 * the selector starts with category 1 checked, category 3 is checked, and Ready must route back
 * with both ids. The view model's work is run by idling the main looper in polling loops until
 * state or routes arrive.
 */
package ru.x5.mrm.productCategories

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.productCategories.ui.productCategoriesModule
import ru.x5.mrm.productCategories.ui.selector.CategoriesSelectorScreenData
import ru.x5.mrm.productCategories.ui.selector.CategoriesSelectorViewModel
import ru.x5.mrm.productCategories.ui.selector.model.CategoriesSelectorRouteEvent
import ru.x5.mrm.productCategories.ui.selector.model.CategoriesSelectorUIEvent
import ru.x5.mrm.testing.MrmScreenRule

/** The category selector: the stored categories offered with the given ones checked; one more checked is returned. */
@RunWith(RobolectricTestRunner::class)
class CategoriesSelectorTest {

    @get:Rule
    val env = MrmScreenRule(productCategoriesModule).apply {
        daos = { module { factory { categoryDao() } } }
    }

    @Test
    fun aCategoryCheckedIsReturnedWithTheSelectedOnes() {
        runBlocking(Dispatchers.IO) {
            // Three stored categories; the first loop waits until all three appear in uiState.
            env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Dairy", "1"), CategoryEntity(2, "Bakery", "2"), CategoryEntity(3, "Fruit", "3")))
        }
        val viewModel = CategoriesSelectorViewModel()
        val routes = mutableListOf<CategoriesSelectorRouteEvent>()
        // Routes are collected in arrival order; exactly one is expected.
        viewModel.setRouteListener { routes += it }
        // listOf(1) holds the ids the selector opens with already checked, as the assertion below
        // requires.
        viewModel.postEvent(CategoriesSelectorUIEvent.Init(CategoriesSelectorScreenData(null, listOf(1), true)))
        // One deadline serves both loops, so the test waits at most 60 s in total. A loop that
        // times out falls through to an assertion that then fails.
        val end = System.currentTimeMillis() + 60_000
        // Each pass runs queued main-looper work, then sleeps 10 ms so background loading can
        // progress.
        while (viewModel.uiState.value.categories.size < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertEquals(listOf(1), viewModel.uiState.value.categories.filter { it.isChecked }.map { it.id })

        // Checks category 3 on top of category 1.
        viewModel.postEvent(CategoriesSelectorUIEvent.CategoryCheckChange(3, false))
        viewModel.postEvent(CategoriesSelectorUIEvent.ReadyClick)
        while (routes.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The cast fails if the single route is any other event. The ids must come back as 1, 3 in
        // that order.
        assertEquals(listOf(1, 3), (routes.single() as CategoriesSelectorRouteEvent.BackWithResult).selectedCategoryIds)
    }
}
