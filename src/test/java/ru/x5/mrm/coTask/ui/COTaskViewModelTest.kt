/*
 * Runs the CO task through its view model and through its activity. Both start from stored
 * references: a department, employee 7, a category and employee 7's profile. The view-model test
 * sends Init, waits for the products, and checks their PLUs and the task's name. It then scans a
 * listed PLU and expects a ScrollToProductHighlight action for item CO-1-1 plus a price-tag check
 * for that PLU. The activity test launches COTaskActivity with CO_TASK_ID_KEY and waits in Compose
 * for a product name and the task name.
 */
package ru.x5.mrm.coTask.ui

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.coTask.coTaskModule
import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.coTask.ui.model.ProductsListAction
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.core.provider.file.FileProviderImpl
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.network.FileDownloadApi
import ru.x5.mrm.testing.MrmScreenRule
import retrofit2.Retrofit
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat

/** The CO task as its screen's view model runs it: the stand-in's task listed with its products; a scanned product of the list scrolled to and highlighted; the task's activity showing it. */
@RunWith(RobolectricTestRunner::class)
class COTaskViewModelTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(coTaskModule, domainModule, module {
        // Adds a FileProvider and a Retrofit-created FileDownloadApi alongside the CO task and
        // domain modules.
        factory<FileProvider> { FileProviderImpl(get()) }
        factory { get<Retrofit>().create(FileDownloadApi::class.java) }
    }).apply {
        daos = {
            module {
                factory { taskDao() }; factory { coTaskDao() }; factory { taskCommentDao() }
                factory { attachmentDao() }; factory { profileDao() }
            }
        }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * runBlocking returns only after every insert is done, so both tests start with the rows in
     * place.
     */
    private fun storeTaskRefs() = runBlocking(Dispatchers.IO) {
        env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(1, "Dairy", null)))
        env.database.employeeDao().insertEmployeesSuspend(
            listOf(EmployeeEntity(7, "user7", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true))
        )
        env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Milk", "01")))
        // The profile is employee 7's, with department list [1], matching the department stored
        // above.
        env.database.profileDao().insert(
            ProfileEntity(7, "Anna", "Orlova", "Petrovna", "user7", "007", "Seller", listOf(1), true, null, null, true)
        )
    }

    @Test
    fun theTasksProductsAreListedAndAScannedOneHighlighted() {
        storeTaskRefs()
        val viewModel = COTaskViewModel()
        viewModel.postEvent(COTaskUIEvent.Init("CO-1"))
        // idleUntil runs until Init has filled the product list.
        idleUntil { viewModel.uiState.value.products.isNotEmpty() }

        // Sorting makes the PLU check independent of the order in which products arrive.
        assertEquals(listOf("3001234", "3004567"), viewModel.uiState.value.products.map { it.plu }.sortedBy { it })
        assertEquals("Dairy shelf", viewModel.uiState.value.taskInfo?.name)

        // The scanned code equals item CO-1-1's PLU, so the scan matches a product already in the
        // list.
        viewModel.postEvent(COTaskUIEvent.ScanResult(UiDetectedBarcode("3001234", UiBarcodeFormat.EAN_13)))
        idleUntil { viewModel.uiState.value.productsListAction is ProductsListAction.ScrollToProductHighlight }
        // The task asks for no scanning, so a scanned product of the list is only shown (scrolled to and highlighted).
        val action = viewModel.uiState.value.productsListAction as ProductsListAction.ScrollToProductHighlight
        assertEquals("CO-1-1", action.product.id)
        // The last price-tag check carries the scanned PLU as itemIds.
        assertEquals("itemIds=3001234", env.backend.calls.last { it.path == "mrm-gk/api/price-tags/checks" }.query)
    }

    @Test
    fun theActivityOpensTheTaskWithItsProducts() {
        storeTaskRefs()
        val intent = Intent(env.context, COTaskActivity::class.java).putExtra(CO_TASK_ID_KEY, "CO-1")
        ActivityScenario.launch<COTaskActivity>(intent).use {
            // Waits up to 60 s for a product's name to reach the Compose tree before checking for
            // the task's name.
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Milk 3.2% 930 ml")).fetchSemanticsNodes().isNotEmpty() }
            assertTrue(compose.onAllNodes(hasText("Dairy shelf")).fetchSemanticsNodes().isNotEmpty())
        }
    }
}
