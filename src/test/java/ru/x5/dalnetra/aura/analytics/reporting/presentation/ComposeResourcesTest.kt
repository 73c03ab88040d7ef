/*
 * Reads one string, one plural and one drawable through the generated Res accessors and checks
 * that each returns its own entry.
 */
package ru.x5.dalnetra.aura.analytics.reporting.presentation

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_days_count
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ic_arrow_left
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * The generated accessors read their own records from the composeResources files on the class path
 * (src/main/resources, made by build/compose_resources.py): text placeholders are made from the key.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeResourcesTest {

    /**
     * Runs before each test, ahead of any resource read.
     */
    @Before
    fun setUp() {
        ManifestProviders.install()
    }

    @Test
    fun stringPluralAndDrawableReadTheirOwnEntries() = runBlocking {
        // Compared after trim, so only the text must match, not any surrounding whitespace.
        assertEquals("Goods stock widget name", getString(Res.string.goods_stock_widget_name).trim())
        // The first 3 is the quantity that picks the plural form. The second 3 fills its format
        // argument, giving the trailing 3.
        assertEquals("Goods stock days count 3", getPluralString(Res.plurals.goods_stock_days_count, 3, 3).trim())
        val drawable = getDrawableResourceBytes(getSystemResourceEnvironment(), Res.drawable.ic_arrow_left)
        // The bytes decode as text that opens as a vector drawable's XML.
        assertTrue(drawable.decodeToString().startsWith("<vector"))
    }
}
