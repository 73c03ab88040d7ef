/*
 * Runs the Start event of MainV2ViewModel with fixed permissions and a fixed awards repository. It
 * checks that the awards state holds every award of every group, in group order. It also checks
 * that the ShowOnlyStatistics effect is false when the selected store is the user's main store and
 * true when it is another store. The other sections' repositories are inert proxies. Effects are
 * collected on an unconfined scope into a list that is safe to share between threads, and waiting
 * advances the main looper in steps of 50 ms.
 */
package ru.x5.una.features.main

import android.os.Looper
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.awards.domain.model.Award
import ru.x5.una.features.awards.domain.model.AwardGroup
import ru.x5.una.features.awards.domain.repository.AwardsRepository
import ru.x5.una.features.employees.common.domain.repository.EmployeesRepository
import ru.x5.una.features.employees.profile.domain.repository.ProfileRepository
import ru.x5.una.features.main.presentation.mainPresentationModule
import ru.x5.una.features.main.presentation.v2.MainV2ViewModel
import ru.x5.una.features.main.presentation.v2.model.MainV2UiEffect
import ru.x5.una.features.main.presentation.v2.model.MainV2UiEvent
import ru.x5.una.features.processes.common.domain.repository.ProcessesCommonRepository
import ru.x5.una.features.tasks.common.domain.repository.TasksCommonRepository
import ru.x5.una.providers.errorMessage.errorMessageProviderModule
import ru.x5.una.providers.storeInfo.model.StoreInfo
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.storeInfo.storeInfoProviderModule
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider

/** The second main screen's start, as its view model runs it: the awards of a main store, and whether the home shows statistics only. */
@RunWith(RobolectricTestRunner::class)
class MainV2StartTest {

    /** A user who may see awards and manage the stores of the groups. */
    private val permissions = object : UserPermissionProvider {
        // The only two permissions granted; every other name is refused.
        private val granted = setOf("ACHIEVEMENT_VIEW", "MAIN_MANAGE_STORES_FROM_MY_GROUPS")
        // setup and clear do nothing, so the granted set stays fixed whatever the screen asks for.
        override fun setup(permissionNames: List<String>) = Unit
        override fun clear() = Unit
        // An enum permission is granted when its constant name is in the set.
        override fun isGranted(permissionType: Enum<*>) = permissionType.name in granted
        override fun isGranted(permission: String) = permission in granted
        // For an empty list, anyGranted gives false and allGranted gives true, following Kotlin's
        // any and all.
        override fun anyGranted(permissionTypeList: List<Enum<*>>) = permissionTypeList.any { isGranted(it) }
        override fun allGranted(permissionTypeList: List<Enum<*>>) = permissionTypeList.all { isGranted(it) }
    }

    private val awards = object : AwardsRepository {
        // Three awards in two groups. The expected titles are the first group's two awards
        // followed by the third award, so they must be flattened in group order.
        override suspend fun fetchAwardGroups() = listOf(
            AwardGroup("Продажи", listOf(Award(1, null, "Лидер продаж", null), Award(2, null, "Лучший кассир", null))),
            AwardGroup("Команда", listOf(Award(3, null, "Наставник", null))),
        )
    }

    @get:Rule
    val env = MrmScreenRule(errorMessageProviderModule, storeInfoProviderModule, mainPresentationModule, module {
        // Two real dependencies and three proxies that return null, made by unused() below.
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
        single<UserPermissionProvider> { permissions }
        single<AwardsRepository> { awards }
        // the other sections' loads are not this test's: they fail and show their own errors
        single<TasksCommonRepository> { unused() }
        single<ProcessesCommonRepository> { unused() }
        single<ProfileRepository> { unused() }
        single<EmployeesRepository> { unused() }
    })

    /**
     * Same null-returning proxy as in the other Una tests; it only works for interfaces.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Delegates to the shared idleUntil, using as its step a 50 ms advance of the main looper's
     * clock that runs the tasks now due.
     */
    private fun idleUntil(done: () -> Boolean) =
        ru.x5.dalnetra.aura.common.features.idleUntil({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }, done)

    /** Starts the screen's view model with store [selected] of the user's main store 1. */
    private fun start(selected: Long): Pair<MainV2ViewModel, List<MainV2UiEffect>> {
        // Main store id 1, with code E123. The selected store differs from the main store only
        // when selected is not 1, for example 7.
        GlobalContext.get().get<StoreInfoProvider>()
            .set(StoreInfo(1, "E123", "Магазин", StoreInfo.SelectedStoreInfo(selected, "E$selected", "Магазин $selected")))
        val viewModel = MainV2ViewModel()
        // Thread-safe, because the collector appends while the polling in idleUntil reads.
        val effects = CopyOnWriteArrayList<MainV2UiEffect>()
        // With Dispatchers.Unconfined the collector starts at once on the calling thread and runs
        // until it first suspends, so it is subscribed before Start is posted.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.uiEffect.collect { effects += it } }
        // Posted only after the collector is attached, so the start's effects reach the list.
        viewModel.postUiEvent(MainV2UiEvent.Start)
        return viewModel to effects
    }

    @Test
    fun theStartLoadsAMainStoresAwardsAndTellsTheHomeThatASecondaryStoreShowsStatisticsOnly() {
        // selected 1 equals the main id 1, so this is the main store's case.
        val (main, mainEffects) = start(selected = 1)
        // Waits for both results, because the awards and the effect arrive on their own.
        idleUntil { main.uiState.value.awardsState?.awards?.size == 3 && mainEffects.any { it is MainV2UiEffect.ShowOnlyStatistics } }
        assertEquals(listOf("Лидер продаж", "Лучший кассир", "Наставник"), main.uiState.value.awardsState!!.awards.map { it.title })
        // Exactly one ShowOnlyStatistics effect, with isVisible false, for the main store.
        assertEquals(listOf(false), mainEffects.filterIsInstance<MainV2UiEffect.ShowOnlyStatistics>().map { it.isVisible })

        // A second view model with selected 7, which is not main id 1. The call to set replaces
        // the earlier store info before this start.
        val (_, secondaryEffects) = start(selected = 7)
        idleUntil { secondaryEffects.any { it is MainV2UiEffect.ShowOnlyStatistics } }
        // For the secondary store the single effect has isVisible true.
        assertEquals(listOf(true), secondaryEffects.filterIsInstance<MainV2UiEffect.ShowOnlyStatistics>().map { it.isVisible })
    }
}
