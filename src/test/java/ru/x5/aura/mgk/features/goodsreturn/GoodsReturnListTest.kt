package ru.x5.aura.mgk.features.goodsreturn

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.common.data.commonModuleDataDI
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.DefaultGoodsReturnListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.GoodsReturnListComponent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil

/**
 * The goods return list as the goods return root creates it (the root itself is not in the build
 * yet): the store's return claims from GK, split by the recipient's kind, and a claim opened.
 */
@RunWith(RobolectricTestRunner::class)
class GoodsReturnListTest {

    private val gk = MgkGk().apply {
        on("GET", "api/shipments/requests") {
            ok(
                """[${claim(71, "Возврат поставщику", "OR", "ООО Молочный двор")},
                    ${claim(72, "Возврат на РЦ", "DC", "РЦ Северный")}]"""
            )
        }
    }

    private fun claim(id: Long, name: String, recipientType: String, recipient: String) =
        """{"id":$id,"name":"$name","status":"OPENED","docNumber":"GR-$id",
            "recipient":{"id":"R$id","name":"$recipient","type":"$recipientType","affordances":[]},
            "shipmentTypeCode":"REAL","dueDateTime":"20.12.2026 00:00:00","creationDateTime":"15.12.2026 08:00:00",
            "positionsCount":2,"affordances":["release","delete"]}"""

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the claims from GK are split by recipient and a claim opens its positions`() {
        startMgk(gk, listOf(commonModuleDataDI, goodsReturnModule))
        val routes = mutableListOf<GoodsReturnListComponent.Route>()
        val lifecycle = LifecycleRegistry()
        val list = DefaultGoodsReturnListComponent(DefaultComponentContext(lifecycle), { routes += it })
        lifecycle.resume()

        idleUntil { list.state.value.claims.size == 2 && !list.state.value.isLoading }
        assertTrue(gk.calls("GET", "api/shipments/requests").last().query.contains("released=false"))
        val state = list.state.value
        assertEquals(listOf(71L), state.claimsForTab(GoodsReturnListComponent.GoodsReturnListTab.EXTERNAL).map { it.documentId })
        assertEquals(listOf(72L), state.claimsForTab(GoodsReturnListComponent.GoodsReturnListTab.DC).map { it.documentId })

        list.postIntent(GoodsReturnListComponent.Intent.ItemClick(72))
        idleUntil { routes.isNotEmpty() }
        assertEquals(GoodsReturnListComponent.Route.OpenDocument(72, false), routes.single())
    }
}
