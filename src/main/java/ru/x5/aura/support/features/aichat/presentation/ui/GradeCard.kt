/*
 * Renders a horizontally scrolling row of grade buttons numbered 1 to 10 and reports taps through
 * a callback without holding any selection of its own. GradeCard passes the current grade down,
 * each item gets its state from toGradeCardState, and GradeItemCard picks its text and background
 * colors from that state. The caller must pass the tapped value back in as grade for the highlight
 * to move.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun GradeCard(
    grade: Int? = null,
    onGradeChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
){
    Box(
        modifier = modifier
            .background(HaloTheme.colors.surfaceContainerLow, HaloTheme.shapes.medium)
            .border(1.dp, HaloTheme.colors.surfaceContainer, HaloTheme.shapes.medium)
            .padding(HaloTheme.spacings.m2),
        contentAlignment = Alignment.TopStart
    ){
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)
        ) {
            // Items are fixed at 1 through 10; a grade outside that range matches no item, so
            // nothing is Selected, e.g. a grade of 11 makes every item Before and 0 makes every
            // item After.
            items((1..10).toList()){ g ->
                GradeItemCard(
                    grade = g,
                    state = g.toGradeCardState(grade),
                    onClick = onGradeChange
                )
            }
        }
    }
}

// Grades below the selected one (or all, when nothing is selected) are shown as Before.
internal fun Int?.toGradeCardState(selected: Int?): RangeItemCardState = when {
    // GradeCard never passes a null receiver, since it always hands in the item number. With
    // selected 6, items 1–5 are Before, 6 is Selected and 7–10 are After.
    this == null -> RangeItemCardState.Before
    selected == null -> RangeItemCardState.Before
    this < selected -> RangeItemCardState.Before
    this == selected -> RangeItemCardState.Selected
    else -> RangeItemCardState.After
}

@Composable
internal fun GradeItemCard(
    grade: Int,
    state: RangeItemCardState,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier
){

    val textColor = when (state){
        RangeItemCardState.Before -> HaloTheme.colors.onSurfaceVariant
        RangeItemCardState.Selected -> HaloTheme.colors.surface
        RangeItemCardState.After -> HaloTheme.colors.onSurfaceVariant
    }

    // Before and After share a text color and differ only in background, so the Selected item is
    // the only one drawn with surface-colored text on the accent background.
    val bgColor = when (state){
        RangeItemCardState.Before -> HaloTheme.colors.surface
        RangeItemCardState.Selected -> HaloTheme.colors.ext.color5High
        RangeItemCardState.After -> HaloTheme.colors.surfaceContainer
    }

    Box(
        modifier = modifier
            .background(bgColor, HaloTheme.shapes.medium)
            .clickable {
                // Sends the item's grade even when that item is already selected, so any clearing
                // or toggling is left to the caller.
                onClick(grade)
            },
        contentAlignment = Alignment.Center
    ){
        Text(
            text = grade.toString(),
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m5, vertical = HaloTheme.spacings.m8),
            color = textColor,
            style = HaloTheme.typography.bodyLargeCompact
        )
    }
}

@Preview
@Composable
private fun PreviewGradeCard(){
    HaloTheme{
        // Grade 6 shows all three states in the preview at once.
        GradeCard(
            grade = 6,
            onGradeChange = {}
        )
    }
}
