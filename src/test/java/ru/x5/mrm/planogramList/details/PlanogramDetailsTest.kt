package ru.x5.mrm.planogramList.details

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.core.provider.file.FileProviderImpl
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.network.FileDownloadApi
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.planogramList.details.model.PlanogramDetailsUIEvent
import ru.x5.mrm.planogramList.planogramListModule
import ru.x5.mrm.testing.MrmScreenRule

/** A planogram's details: fetched with its segment, shelves and positions; another shelf shows its own positions. */
@RunWith(RobolectricTestRunner::class)
class PlanogramDetailsTest {

    @get:Rule
    val env = MrmScreenRule(planogramListModule, domainModule).apply {
        // The attachments' files, as the app's network and file modules give them.
        daos = {
            module {
                factory { planogramDetailsDao() }
                factory { attachmentDao() }
                single<FileProvider> { FileProviderImpl(get()) }
                factory<FileDownloadApi> { get<Retrofit>().create(FileDownloadApi::class.java) }
            }
        }
    }

    @Test
    fun theShelvesOfAPlanogramAndTheirPositions() {
        val details = PlanogramDetailsViewModel()
        details.postEvent(PlanogramDetailsUIEvent.Init("pg-1"))
        // The planogram's attachments are stored after its shelves, so they come with a later emission.
        idleUntil { details.uiState.value.items.size == 2 && details.uiState.value.headerData?.attachments?.isNotEmpty() == true }
        val state = details.uiState.value
        assertEquals("1021", state.planogramNumber)
        assertEquals(1, state.segmentDropdownOptions.size)
        assertEquals(2, state.shelfDropdownOptions.size)
        assertEquals(listOf("Milk 3.2% 930 ml", "Kefir 1% 900 g"), state.items.map { it.name })
        assertEquals(listOf("Dairy wall 1.pdf"), state.headerData?.attachments?.map { it.fileName })
        assertEquals(listOf("https://files.example/pg-1-s1.jpg"), state.headerData?.photos)

        // a later emission of the stored details (another table written) puts the selection back on shelf 0, as the
        // screen does: the user picks the shelf again
        idleUntil { (details.uiState.value.items.size == 1).also { if (!it) details.postEvent(PlanogramDetailsUIEvent.ShelfSelect(1)) } }
        assertEquals(listOf("Yoghurt 2.5% 120 g"), details.uiState.value.items.map { it.name })
    }
}
