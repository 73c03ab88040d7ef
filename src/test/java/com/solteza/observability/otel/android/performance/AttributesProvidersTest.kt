/*
 * Tests the providers that turn experiment and feature-toggle snapshots into string attributes,
 * and applyProvidersAttributes, which merges several providers through a key-value callback.
 * Experiments are grouped per experiment into "segments.<experiment>" keys, with groups sorted,
 * deduplicated and joined by '|', computed once per snapshot. Toggles split into sorted
 * "toggles.active" and "toggles.inactive" lists, and a failing snapshot gives an empty map. A
 * failing provider is skipped and reported once to the self-monitor, while the remaining providers
 * still apply.
 */
package com.solteza.observability.otel.android.performance

import com.solteza.observability.core.health.CodeSource
import com.solteza.observability.core.health.HealthEventName
import com.solteza.observability.core.health.LocationContext
import com.solteza.observability.core.health.mock.HealthTrackerMock
import com.solteza.observability.core.performance.AttributesProvider
import com.solteza.observability.core.performance.ExperimentState
import com.solteza.observability.core.performance.ExperimentsAttributesProvider
import com.solteza.observability.core.performance.FeatureToggleState
import com.solteza.observability.core.performance.FeatureTogglesAttributesProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttributesProvidersTest {
    @Before
    fun setUp() {
        // The once-only reporting of provider errors is kept for the whole process, so it is
        // cleared before each test.
        resetReportedProviderErrorsForTest()
    }

    @Test
    fun experimentGroupsBecomeSortedSafeLabelsComputedOncePerSnapshot() {
        var snapshot = listOf(
            ExperimentState("y", "checkout"),
            ExperimentState("x", "checkout"),
            ExperimentState("x", "checkout"),
            ExperimentState("new design", "checkout"),
            ExperimentState("z", "search_v2"),
            ExperimentState("w", "search-v3"),
        )
        var computed = 0
        // The second argument runs once per distinct snapshot; counting its calls shows when a
        // cached result is reused.
        val provider = ExperimentsAttributesProvider({ snapshot }, { computed++; it })

        val first = provider.attributes
        provider.attributes
        // The first two reads see the same snapshot; after this only its first entry, group "y" in
        // "checkout", remains.
        snapshot = snapshot.take(1)

        // The duplicate "x" collapses, and x and y sort to "x|y". The entries for group "new
        // design" and experiment "search-v3" add nothing.
        assertEquals(mapOf("segments.checkout" to "x|y", "segments.search_v2" to "z"), first)
        assertEquals(mapOf("segments.checkout" to "y"), provider.attributes)
        // Three reads, but only two distinct snapshots, so the computation ran twice.
        assertEquals(2, computed)
    }

    @Test
    fun togglesSplitIntoActiveAndInactiveAndFailuresGiveNoAttributes() {
        val errors = mutableListOf<Throwable>()
        var toggles: List<FeatureToggleState>? =
            listOf(FeatureToggleState("b", true), FeatureToggleState("a", true), FeatureToggleState("c", false))
        // The third argument receives failures; with toggles null the snapshot lambda throws "no
        // snapshot".
        val provider = FeatureTogglesAttributesProvider({ toggles ?: error("no snapshot") }, { it }, { errors += it })

        // Active toggles b and a sort to "a|b"; the only inactive one, c, goes under its own key.
        assertEquals(mapOf("toggles.active" to "a|b", "toggles.inactive" to "c"), provider.attributes)
        toggles = null
        // A failing snapshot gives an empty map rather than an exception, and the error goes to
        // the callback.
        assertEquals(emptyMap<String, Any>(), provider.attributes)
        assertEquals("no snapshot", errors.single().message)
    }

    @Test
    fun failingProviderIsSkippedAndReportedOnceWhileOthersStillApply() {
        val selfMonitor = HealthTrackerMock()
        val failing = object : AttributesProvider {
            // Throws on every read of attributes.
            override val attributes: Map<String, Any> get() = error("broken")
        }
        val eager = object : AttributesProvider {
            override val attributes: Map<String, Any> = mapOf("a" to 1, "b" to "eager")
        }
        // Given in the second, lazy list; its "b" replaces the eager provider's "b", so the lazy
        // list is applied after the eager one.
        val lazyOverride = lazy<AttributesProvider> {
            object : AttributesProvider {
                override val attributes: Map<String, Any> = mapOf("b" to "lazy")
            }
        }
        val applied = mutableListOf<Map<String, Any>>()

        // Two runs show the failing provider is reported only on the first, while both runs still
        // skip it and apply the rest.
        repeat(2) {
            val attributes = mutableMapOf<String, Any>()
            applyProvidersAttributes(listOf(failing, eager), listOf(lazyOverride), selfMonitor) { key, value ->
                attributes[key] = value
            }
            applied += attributes
        }

        // Each run gets "a" from the eager provider and "b" from the lazy one; the failing
        // provider adds nothing.
        assertEquals(List(2) { mapOf("a" to 1, "b" to "lazy") }, applied)
        val report = selfMonitor.recordedEvents.single()
        assertEquals(HealthEventName.SDK_INTERNAL_ERROR, report.name)
        // The report is located at the observability SDK's own code source.
        assertEquals(LocationContext.codeSource(CodeSource.OBSERVABILITY_SDK), report.location)
        assertEquals("broken", report.exception?.message)
    }
}
