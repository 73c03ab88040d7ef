/*
 * Runs the automatic-discount label printing screen under Robolectric against an MgkGk whose
 * handlers answer the category, print, printer and layout requests. Each test starts the app's
 * Koin modules with an in-memory database and builds the root component on a resumed lifecycle. It
 * then takes the active child's screen component, posts intents to it and waits on its state. The
 * print handler lowers categoriesLeft by the posted amount, and the category handler reads
 * categoriesLeft on every call, so a reload after printing shows the reduced count. tearDown stops
 * Koin and closes the database after each test.
 */
package ru.x5.aura.mgk.features.printdiscountauto

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasText
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.Res
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_count
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_print_on_mobile
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.jetbrains.compose.resources.getString
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.common.data.commonModuleDataDI
import ru.x5.aura.mgk.features.printdiscountauto.presentation.components.PrintLabelAutoDiscountComponent
import ru.x5.aura.mgk.features.printdiscountauto.presentation.components.PrintLabelAutoDiscountComponent.Intent
import ru.x5.aura.mgk.features.printdiscountauto.presentation.root.DefaultPrintLabelAutoDiscountRootComponent
import ru.x5.aura.mgk.features.printdiscountauto.presentation.root.PrintLabelAutoDiscountRootComponent
import ru.x5.aura.mgk.features.printdiscountauto.presentation.root.Content
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.aura.mgk.features.processes.print.printLabelAutoDiscountModule
import ru.x5.aura.mgk.inMemoryDatabase
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.print.settings.printSettingsModule

@RunWith(RobolectricTestRunner::class)
class PrintLabelAutoDiscountTest {

    /**
     * One in-memory database per test instance; it is handed to startMgk and closed in tearDown.
     */
    private val database = inMemoryDatabase()
    /**
     * Labels left for the first category. It starts at 12, and after the first test prints 3 the
     * reloaded list reports 12 - 3 = 9.
     */
    private var categoriesLeft = 12
    private val gk = MgkGk().apply {
        on("GET", "api/markdowns/auto/categories-discounts") {
            // The JSON is built inside the handler, so categoriesLeft is read when each request
            // arrives, not when the handler is registered.
            ok("""{"discountsMarkableGroups":[
                {"markableGroupName":"Молочная продукция","discountAmounts":[20,50],"availableForPrint":$categoriesLeft},
                {"markableGroupName":"Вода","discountAmounts":[30],"availableForPrint":4}]}""")
        }
        on("POST", "api/markdowns/auto/categories-discounts/print") {
            // Reads amount from the posted body as an integer; a body without amount makes
            // getValue throw inside the handler.
            categoriesLeft -= Json.parseToJsonElement(it.body).jsonObject.getValue("amount").jsonPrimitive.content.toInt()
            ok("")
        }
        // Only Zebra-1 is typed MOBILE, so the first test expects it alone in mobilePrinters.
        on("GET", "api/printers") {
            ok("""[{"name":"Office","defaultPrinter":true,"type":"SYSTEM","thermo":false,"markdown":false},
                   {"name":"Zebra-1","defaultPrinter":false,"type":"MOBILE","thermo":true,"markdown":true}]""")
        }
        on("GET", "api/price-tags/layouts") {
            ok("""{"layouts":[{"name":"Small","layout":"SMALL"}],"savedOrDefaultLayout":{"name":"Small","layout":"SMALL"}}""")
        }
    }

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() {
        // stopKoin clears the global Koin context so that the next test starts from none.
        stopKoin()
        database.close()
    }

    @Test
    fun `discount labels of a category are printed on the chosen mobile printer and the counts reload`() {
        startMgk(gk, listOf(commonModuleDataDI, printLabelAutoDiscountModule, printSettingsModule), database = database)
        val lifecycle = LifecycleRegistry()
        val root = DefaultPrintLabelAutoDiscountRootComponent(DefaultComponentContext(lifecycle)) {}
        lifecycle.resume()
        // The cast fails if the stack opens on any other child; both tests expect the print screen
        // first.
        val screen = (root.childStack.active.instance as PrintLabelAutoDiscountRootComponent.Child.PrintLabelAutoDiscountChild).component

        // The screen asks for the categories and the printers when it is shown.
        screen.postIntent(Intent.RequestCategories)
        screen.postIntent(Intent.FetchPrinters)
        // The two requests are waited on together, because the categories and the printers fill
        // separate parts of the state.
        idleUntil { screen.state.value.categories.size == 2 && screen.state.value.mobilePrinters.isNotEmpty() }
        assertEquals(listOf("Zebra-1"), screen.state.value.mobilePrinters.map { it.name })

        screen.postIntent(Intent.CategorySelected("Вода"))
        idleUntil { screen.state.value.selectedCategoryName == "Вода" }
        // A category with one discount has it chosen at once.
        assertEquals(30, screen.state.value.selectedDiscount)
        // Молочная продукция offers 20 and 50, so the discount has to be chosen explicitly, here
        // 50. These intents are posted back to back, and only the printer choice, the last of
        // them, is waited on.
        screen.postIntent(Intent.CategorySelected("Молочная продукция"))
        screen.postIntent(Intent.DiscountSelected(50))
        screen.postIntent(Intent.PrintCountChanged(3))
        screen.postIntent(Intent.OpenPrinterSheet)
        screen.postIntent(Intent.PrinterSelected("Zebra-1"))
        idleUntil { screen.state.value.selectedPrinter == "Zebra-1" }

        screen.postIntent(Intent.PrintClick)
        // A second GET of the categories marks the reload after printing. The wait also needs
        // loading to have ended, so the state read below is the reloaded one.
        idleUntil { gk.calls("GET", "api/markdowns/auto/categories-discounts").size == 2 && !screen.state.value.isLoading }

        // single() also checks that exactly one print request was sent.
        val print = Json.parseToJsonElement(gk.calls("POST", "api/markdowns/auto/categories-discounts/print").single().body).jsonObject
        // Values are compared as primitive content strings, so 50 and 3 pass whether they were
        // sent as numbers or as strings.
        assertEquals("50", print.getValue("discountAmount").jsonPrimitive.content)
        assertEquals("3", print.getValue("amount").jsonPrimitive.content)
        assertEquals("Zebra-1", print.getValue("printer").jsonPrimitive.content)
        // After printing the category list is read again and the chosen filters are dropped.
        assertEquals(9, screen.state.value.categories.first { it.markableGroupName == "Молочная продукция" }.availableForPrint)
        assertNull(screen.state.value.selectedCategoryName)
        // The full printer list, system printer included, is still present after the reload.
        assertTrue(screen.state.value.printers.isNotEmpty())
    }

    @Test
    fun `the screen draws the chosen category and fills the count, and the category sheet lists the categories`() {
        startMgk(gk, listOf(commonModuleDataDI, printLabelAutoDiscountModule, printSettingsModule), database = database)
        val lifecycle = LifecycleRegistry()
        val root = DefaultPrintLabelAutoDiscountRootComponent(DefaultComponentContext(lifecycle)) {}
        lifecycle.resume()
        compose.setContent { HaloTheme { root.Content() } }
        val screen = (root.childStack.active.instance as PrintLabelAutoDiscountRootComponent.Child.PrintLabelAutoDiscountChild).component
        // Matches substrings in the unmerged tree, so text inside composite nodes such as fields
        // is still found.
        fun shown(text: String) = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

        screen.postIntent(Intent.RequestCategories)
        idleUntil { screen.state.value.categories.size == 2 }
        screen.postIntent(Intent.CategorySelected("Вода"))
        // The only discount of the category is chosen, and the count field is filled with one label.
        compose.waitUntil(60_000) { shown("Вода") && compose.onAllNodesWithText("1").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, screen.state.value.printCount)
        // The count field, holding the one label, is labelled.
        compose.onNode(hasText("1") and hasText(runBlocking { getString(Res.string.print__print_label_auto_discount_title_count) })).assertExists()
        // The mobile printer field is labelled with its print-on-mobile title.
        val printOnMobile = runBlocking { getString(Res.string.print__print_label_auto_discount_title_print_on_mobile) }
        compose.waitUntil(60_000) { compose.onAllNodesWithText(printOnMobile, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

        screen.postIntent(Intent.OpenCategorySheet)
        // Молочная продукция is not the selected category, so finding its name on screen shows
        // that the sheet's list is drawn.
        compose.waitUntil(60_000) { shown("Молочная продукция") }
    }
}
