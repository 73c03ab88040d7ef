/*
 * Shows approval steps as a horizontally scrolling row inside a card, with each step title
 * coloured by its titleColorType and separated from the next by a chevron. ApprovalSteps picks the
 * current step, lays out one StepRow per step, and after composition scrolls the row so that step
 * comes into view. StepRow draws a single title and, unless told otherwise, a trailing arrow.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.uicomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.mapper.StateTypeToColorMapper
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components.MarkdownIndigoViewApplicationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.Step

@Deprecated("")
@Composable
fun ApprovalSteps(
    steps: List<Step>,
    modifier: Modifier = Modifier,
    onIntent: (MarkdownIndigoViewApplicationComponent.Intent) -> Unit,
) {

    // The same remembered list state is passed to the LazyRow and used by the scroll effect below,
    // so the effect moves the row that is actually on screen.
    val scrollState = rememberLazyListState()

    // The current step is the first one with a highlighted title
    val currentStepPosition = remember(steps) {
        // This gives -1 when no step has a colour type; it is recomputed only when the steps list
        // changes.
        steps.indexOfFirst { step -> step.titleColorType != null }
    }


    Card(
        modifier = modifier
            .wrapContentWidth()
            .padding(
                start = HaloTheme.spacings.m1,
                top = HaloTheme.spacings.m1,
                end = HaloTheme.spacings.m1,
                bottom = HaloTheme.spacings.m3,
            ),
        shape = RoundedCornerShape(HaloTheme.spacings.m6),
        colors = CardDefaults.cardColors(
            containerColor = HaloTheme.colors.onPrimary,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = HaloTheme.spacings.m2,
        ),
        border = BorderStroke(HaloTheme.spacings.m0, HaloTheme.colors.shadow),
    ) {

        LazyRow(
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m6,
                vertical = HaloTheme.spacings.m6,
            ),
            state = scrollState,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
        ) {
            // The arrow is turned off only for the last index, so n steps show n-1 chevrons
            // between them.
            items(
                count = steps.size,
                key = { index -> "$index:${steps[index].title}" },
                itemContent = {
                    StepRow(
                        steps[it],
                        it != steps.lastIndex
                    )
                }
            )
        }
    }


    // Keyed on the position, so the scroll runs on first composition and again only when the
    // current step changes.
    LaunchedEffect(currentStepPosition) {

        // This skips -1 (no current step) and 0 (the row already starts there); with position 3
        // the row animates until item 3 is the first visible one.
        if (currentStepPosition > 0) {
            scrollState.animateScrollToItem(currentStepPosition)
        }
    }

}

@Composable
private fun StepRow(
    step: Step,
    showArrow: Boolean = true
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // titleColorType is null for steps that are not highlighted, and the mapper receives it as
        // is.
        Text(
            text = step.title,
            color = StateTypeToColorMapper(step.titleColorType),
            style = HaloTheme.typography.bodyMedium
        )
        // This is false only for the last step in ApprovalSteps; the parameter defaults to true.
        if (showArrow) {
            Icon(
                imageVector = HaloIcons.X24.chevron1Right,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = HaloTheme.colors.onSurfaceVariant
            )
        }
    }
}
