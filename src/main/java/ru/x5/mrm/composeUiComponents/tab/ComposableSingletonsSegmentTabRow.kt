/*
 * Provides sample SegmentTab content: an empty slot, a column of three previews, and four tabs
 * covering the selected and unselected states and both shouldCompress settings.
 */
package ru.x5.mrm.composeUiComponents.tab

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

// Empty slot content
@Composable
internal fun SegmentTabRowEmptySlot() {
}

@Composable
internal fun SegmentTabRowPreviews() {

    // Column stacks the three previews vertically.
    Column {
        SegmentTabIconPreview("Variant")
        SegmentTabIconPreview(null)
        SegmentTabPreview()
    }
}

@Composable
internal fun SegmentTabRowPlaceholder() {

    // The first two tabs leave shouldCompress at its default.
    SegmentTab(
        title = "Variant",
        selected = true,
        onClick = { }
    )

    SegmentTab(
        title = "Variant",
        selected = false,
        onClick = { }
    )

    SegmentTab(
        title = "Variant",
        selected = false,
        shouldCompress = false,
        onClick = { }
    )
    // Only this tab passes shouldCompress = true, and its title is longer than the others.
    SegmentTab(
        title = "Variant with long text",
        selected = false,
        shouldCompress = true,
        onClick = { }
    )

}
