package ru.x5.dalnetra.features.allprocesses

import io.ktor.http.HttpMethod
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.features.allprocesses.data.unaMigrationAllProcessesDataModule
import ru.x5.dalnetra.features.allprocesses.domain.UnaMigrationProcessType
import ru.x5.dalnetra.features.allprocesses.domain.repository.UnaMigrationProcessesCommonRepository
import ru.x5.dalnetra.features.allprocesses.domain.useCase.FilterProcessesByFeatureFlagUseCase
import ru.x5.dalnetra.features.allprocesses.domain.useCase.FilterProcessesByPlatformUseCase
import ru.x5.dalnetra.features.allprocesses.domain.useCase.UnaMigrationFetchAllProcessesUseCase
import ru.x5.dalnetra.features.allprocesses.domain.useCase.UnaMigrationUpdatePrimaryProcessesOrderUseCase
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcessType
import ru.x5.dalnetra.features.allprocesses.presentation.model.mapper.UiAllProcessMapper
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * All processes as the screen loads them: the processes the user may open on this platform with
 * their flags on, the favourites first in their order, each shown under its type and name; a new
 * order of the favourites is saved.
 */
@RunWith(RobolectricTestRunner::class)
class AllProcessesTest {

    private val backend = Backend()

    /** The GK markdown process is switched off; every other flag keeps its default. */
    private object GkMarkdownOff : FeatureFlags {
        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = feature != AuraFeatures.ProcessGkMarkdown && default
    }

    private val repository by lazy {
        ManifestProviders.install()
        startKoin {
            modules(
                unaMigrationAllProcessesDataModule,
                module {
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    single<UserInfoStorage> {
                        StoredUser(user(permissions = listOf("MAIN_ITEMS_INVENTORY", "MAIN_ITEMS_BASKET_PRODUCTS", "AURA:PROCESS:MARKDOWN:TC5")))
                    }
                    single<FeatureFlags> { GkMarkdownOff }
                },
            )
        }
        GlobalContext.get().get<UnaMigrationProcessesCommonRepository>()
    }

    @After
    fun tearDown() = stopKoin()

    private fun process(id: Int, code: String, order: Int?) = """{"id":$id,"name":"p$id","code":"$code","primary_order":$order}"""

    @Test
    fun `the list holds the processes the user may open, favourites first in their order, each with its type and name`() = runBlocking {
        backend.answer(HttpMethod.Get, "/api/work-processes/", "[" + listOf(
            process(1, "inventory", null),
            process(2, "basket_products", 1),
            process(3, "quality_hour", 0),
            process(4, "aura_process_markdown_tc5", 0),
            process(5, "no_such_process", 2),
            process(6, "inventory", 0),
        ).joinToString(",") + "]")
        val processes = UnaMigrationFetchAllProcessesUseCase(repository, FilterProcessesByPlatformUseCase(), FilterProcessesByFeatureFlagUseCase(GkMarkdownOff))()

        assertEquals(listOf(6, 2), processes.primary.map { it.id })
        assertEquals(listOf(1), processes.other.map { it.id })
        val shown = processes.primary.map { UiAllProcessMapper(it) }
        assertEquals(listOf(UnaMigrationUiProcessType.INVENTORY, UnaMigrationUiProcessType.BASKET_PRODUCTS), shown.map { it.type })
        assertEquals(listOf(0, 1), shown.map { it.primaryOrder })
        assertTrue(shown.all { it.name.isNotBlank() })
    }

    @Test
    fun `a new order of the favourites is saved and the list comes back in it`() = runBlocking {
        backend.answer(HttpMethod.Post, "/api/work-processes/change-order/", "[" + listOf(
            process(1, "inventory", null),
            process(2, "basket_products", 0),
            process(6, "inventory", 1),
        ).joinToString(",") + "]")
        val update = UnaMigrationUpdatePrimaryProcessesOrderUseCase(repository, FilterProcessesByPlatformUseCase())
        val favourites = listOf(
            ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess(2, UnaMigrationProcessType.BASKET_PRODUCTS, 0),
            ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess(6, UnaMigrationProcessType.INVENTORY, 1),
        )
        val processes = update(favourites)

        assertEquals(listOf("""[{"id":2,"order":0},{"id":6,"order":1}]"""), backend.askedFor(HttpMethod.Post, "/api/work-processes/change-order/"))
        assertEquals(listOf(2, 6), processes.primary.map { it.id })
        assertEquals(listOf(1), processes.other.map { it.id })
    }
}
