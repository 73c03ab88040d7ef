package ru.x5.mrm.planogram.placement.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIEvent
import ru.x5.mrm.testing.MrmScreenRule

/**
 * A product's placement: the planograms that hold the item fetched from the backend, the first one drawn with its
 * shelves and the product's position marked, the product itself from GK.
 */
@RunWith(RobolectricTestRunner::class)
class PlanogramPlacementTest {

    @get:Rule
    val env = MrmScreenRule(planogramPlacementModule, photoItemDataModule).apply {
        daos = { module { factory { attachmentDao() }; factory { photoItemDao() } } }
    }

    @Test
    fun theItemsPlanogramsWithItsPositionMarked() {
        // The view model as the placement screen creates it.
        val placement = PlanogramPlacementViewModel()
        placement.postEvent(PlanogramPlacementUIEvent.Init("3001234", "3001234"))
        idleUntil { placement.uiState.value.selectedProduct != null }
        val state = placement.uiState.value
        assertEquals(listOf("Молочная стенка"), state.planograms)
        assertEquals(1, state.inPlanogramsCount)
        val shelf = state.planogram!!.segments.single().shelves.single()
        assertEquals(2, shelf.number)
        assertTrue(shelf.isSelected && shelf.positions.single().isSelected)
        val product = state.selectedProduct!!
        assertEquals(listOf("Молоко питьевое 3,2% 930 мл", "Молочные продукты"), listOf(product.name, product.category))
        assertTrue(env.backend.calls.any { it.path == "api/items/3001234/planograms/" })
    }
}
