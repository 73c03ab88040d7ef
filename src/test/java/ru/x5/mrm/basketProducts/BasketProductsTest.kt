/*
 * Drives BasketViewModel directly with no activity, using idleUntil to wait for each state change.
 * Init must produce the current basket with its two products, their quantities, the first
 * product's price and photo, and a basket search whose body asks for the CURRENT type. Deleting a
 * product raises a confirmation message. Invoking that message's positive callback removes the
 * product from state and sends its id to the remove endpoint.
 */
package ru.x5.mrm.basketProducts

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.basketProducts.ui.basket.BasketViewModel
import ru.x5.mrm.basketProducts.ui.basket.model.BasketUIEvent
import ru.x5.mrm.basketProducts.ui.basketProductsModule
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule

/**
 * The products basket as its activity's screen opens it: the user's current basket found in GK and
 * listed with its products' quantities, prices and photos; a product removed from it.
 */
@RunWith(RobolectricTestRunner::class)
class BasketProductsTest {

    @get:Rule
    val env = MrmScreenRule(basketProductsModule, photoItemDataModule).apply {
        // Only the price-tag and photo-item DAOs are registered for this screen.
        daos = { module { factory { priceTagDao() }; factory { photoItemDao() } } }
    }

    @Test
    fun theCurrentBasketIsListedAndAProductRemoved() {
        val viewModel = BasketViewModel()
        viewModel.postEvent(BasketUIEvent.Init)
        // idleUntil keeps running until the Init load has set products.
        idleUntil { viewModel.uiState.value.products != null }

        val state = viewModel.uiState.value
        assertEquals(1L, state.basketId)
        assertEquals(listOf("Фарш говяжий 400 г", "Яблоки Гала"), state.products!!.map { it.name })
        assertEquals(listOf(2.0, 1.5), state.products!!.map { it.quantity })
        assertEquals(329.99f, state.products!![0].price)
        assertEquals("https://aura.example/media/items/3001-small.jpg", state.products!![0].photo)
        assertEquals("""{"type":"CURRENT"}""", env.backend.calls.first { it.path == "mrm-gk/api/baskets/criteria/search" }.body)

        viewModel.postEvent(BasketUIEvent.DeleteProductClick("3001"))
        idleUntil { viewModel.uiMessageState.value != null }
        (viewModel.uiMessageState.value as ru.x5.mrm.core.exception.handler.UiMessage.ConfirmationDialog).positiveButtonCallback!!()
        idleUntil { viewModel.uiState.value.products?.size == 1 }

        assertEquals(listOf("Яблоки Гала"), viewModel.uiState.value.products!!.map { it.name })
        // The remove request's body is a JSON array of the removed product ids.
        assertEquals("""["3001"]""", env.backend.calls.first { it.path == "mrm-gk/api/baskets/1/items/remove" }.body)
    }
}
