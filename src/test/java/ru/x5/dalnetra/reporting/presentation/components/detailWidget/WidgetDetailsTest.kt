package ru.x5.dalnetra.reporting.presentation.components.detailWidget

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
import ru.x5.dalnetra.aura.common.navigation.analytics.route.WidgetDetailType
import ru.x5.dalnetra.reporting.data.ReportingBackend.Companion.store
import ru.x5.dalnetra.reporting.presentation.components.ReportingApp
import ru.x5.dalnetra.reporting.presentation.components.root.AnalyticsRootComponent
import ru.x5.dalnetra.reporting.presentation.components.root.DefaultAnalyticsRootComponent

/** The details screen of each widget kind, as the analytics root opens it on the route of that kind. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class WidgetDetailsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun leaves(type: KClass<*>): List<KClass<*>> =
        if (type.isSealed) type.sealedSubclasses.flatMap(::leaves) else listOf(type)

    @Test
    fun `every widget detail route opens a details screen, which starts loading`() {
        val app = ReportingApp(answers = emptyList(), permissions = emptyList(), selected = store("5001"))
        val kinds = WidgetDetailType::class.sealedSubclasses.flatMap(::leaves)
            .map { (it.objectInstance ?: it.createInstance()) as WidgetDetailType }
        val opened = kinds.associateWith { kind ->
            val lifecycle = LifecycleRegistry()
            val root = DefaultAnalyticsRootComponent(DefaultComponentContext(lifecycle), AnalyticsRoute.WidgetDetails(kind)) {}
            lifecycle.resume()
            ShadowLooper.idleMainLooper()
            val details = (root.stack.value.active.instance as AnalyticsRootComponent.Child.WidgetDetails).component
            assertEquals(kind, details.key)
            details.state.value.child
        }
        // the TSX cafe traffic, coffee cups and cafe share widgets have no details screen
        assertEquals(
            listOf(WidgetDetailType.TSX.CafeTraffic, WidgetDetailType.TSX.CoffeeCupsSold, WidgetDetailType.TSX.ShareCafe),
            opened.filterValues { it == null }.keys.sortedBy { it.toString() },
        )
        // the screens ask the backend for their reports, and nothing fails on the way
        idleUntil { app.paths().containsAll(listOf("/dtwt-analytics/store/5001/2pi/table/", "/digital-assistant/api/stores/5001/virtuals/")) }
        assertEquals(emptyList<Throwable>(), app.errors)
    }
}
