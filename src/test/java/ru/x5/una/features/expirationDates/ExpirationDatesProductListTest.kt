/*
 * Loads the expiration-date product list through its Decompose component and checks the two listed
 * products with their shelf-life actions, then checks that a discount switch on the first row sets
 * its discount value and clears it again. The test resumes a lifecycle registry that it owns and
 * polls the component's state until the paging items arrive. It then posts intents and waits after
 * each one for the state to change. The Koin modules come from the rule, together with a factory
 * for the photo-item DAO.
 */
package ru.x5.una.features.expirationDates

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.expirationDates.data.productList.expirationDatesDataModule
import ru.x5.una.features.processes.markingCheck.data.markingCheckDataModule
import ru.x5.una.kmp.features.expirationDates.domain.model.ShelfLifeAction
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productList.DefaultExpirationDateProductListComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productList.ExpirationDateProductListComponent.Intent
import ru.x5.una.kmp.features.expirationDates.presentstion.expirationDatesPresentationModule

/** The expiration dates' product list: the products of the employee's categories whose shelf life runs out, and a row's discount switch. */
@RunWith(RobolectricTestRunner::class)
class ExpirationDatesProductListTest {

    /**
     * Besides the data and presentation modules, the rule also takes the marking-check and
     * photo-item data modules, and it gets the photo-item DAO through its daos factory.
     */
    @get:Rule
    val env = MrmScreenRule(expirationDatesDataModule, expirationDatesPresentationModule, photoItemDataModule, markingCheckDataModule)
        .apply { daos = { module { factory { photoItemDao() } } } }

    @Test
    fun theEmployeesCategoriesProductsAreListedAndADiscountSwitchTakesTheBatchForDiscount() {
        val lifecycle = LifecycleRegistry()
        // handleRoute is an empty lambda, so any route the component asks for is dropped and the
        // list stays the screen under test.
        val list = DefaultExpirationDateProductListComponent(DefaultComponentContext(lifecycle), handleRoute = {})
        // The lifecycle is moved to resumed only after the component has been created on its
        // context.
        lifecycle.resume()
        // Polls until exactly two items are present, because the assertions below compare against
        // a list of two.
        idleUntil { list.state.value.pagingUiState.items.size == 2 }

        // Takes a snapshot copy, so the first item can be passed to the intent even after the
        // state is replaced.
        val items = list.state.value.pagingUiState.items.toList()
        assertEquals(
            listOf("Йогурт клубничный 2,5%" to ShelfLifeAction.DISCOUNT, "Кефир 1% 900 мл" to ShelfLifeAction.WRITE_OFF),
            items.map { it.product.name to it.action },
        )

        // Checking the first row's switch is expected to give it a discount value of 4.0 while the
        // second row stays null.
        list.postIntent(Intent.DiscountClick(items.first(), isChecked = true))
        idleUntil { list.state.value.pagingUiState.items.first().discountValue != null }
        assertEquals(listOf(4.0, null), list.state.value.pagingUiState.items.map { it.discountValue })

        // Reads the first item again from the current state rather than from the snapshot, so the
        // intent carries the row that now has its discount.
        list.postIntent(Intent.DiscountClick(list.state.value.pagingUiState.items.first(), isChecked = false))
        // Waits until the unchecked row loses its discount value before asserting it.
        idleUntil { list.state.value.pagingUiState.items.first().discountValue == null }
        assertEquals(null, list.state.value.pagingUiState.items.first().discountValue)
    }
}
