/*
 * Renders one log line for export selection: a row whose left side animates export controls in and
 * out while exporting is active, and whose right side holds the line's card. From the selected
 * lines and the two endpoint ids it works out whether this line is an endpoint, whether it lies
 * inside a complete selection and whether its buttons show, then passes these flags to
 * LogItemExportControls. State values are read during composition, so any change to them
 * recomposes the row.
 */
package io.github.evvenex.internal.presentation.screens.logView

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.github.evvenex.internal.domain.logs.LogLine

@Composable
internal fun AnimatedVisibilityScope.ExportAnimatedContent(
    selectedForExport: State<List<LogLine>>,
    line: LogLine,
    firstExportPointId: State<Long?>,
    lastExportPointId: State<Long?>,
    isExporting: State<Boolean>,
    viewModel: LogViewViewModel,
    screen: LogViewScreen
) {
    val sortedExportPoints = listOfNotNull(
        selectedForExport.value.find { it.id == firstExportPointId.value },
        selectedForExport.value.find { it.id == lastExportPointId.value }
    ).sortedByDescending { it.id }

    val isFirstSelected = line == sortedExportPoints.firstOrNull()
    val isLastSelected = line == sortedExportPoints.lastOrNull()

    // A line counts as selected only once both endpoints are set and the line is in the selected
    // list.
    val isNeedsToShowLine = firstExportPointId.value != null &&
            lastExportPointId.value != null &&
            selectedForExport.value.contains(line)

    // Lines strictly inside a complete selection range hide their buttons
    val isNeedToShowButtons = if (firstExportPointId.value != null && lastExportPointId.value != null) {
        // Endpoint lines and lines outside the selection keep their buttons.
        line.id == firstExportPointId.value
                || line.id == lastExportPointId.value
                || !selectedForExport.value.contains(line)
    } else {
        // With zero or one endpoint set, every line shows its buttons.
        true
    }

    val isExportingValue = isExporting.value

    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The controls grow from zero width and push the card to the right. fillMaxHeight,
            // together with the outer IntrinsicSize.Min height, makes them as tall as the card.
            AnimatedVisibility(
                isExportingValue,
                modifier = Modifier.fillMaxHeight(),
                enter = fadeIn() + expandHorizontally(),
                exit = fadeOut() + shrinkHorizontally()
            ) {
                LogItemExportControls(
                    isNeedsToShowLine,
                    isNeedToShowButtons,
                    viewModel,
                    line,
                    isFirstSelected,
                    isLastSelected,
                    firstExportPointId,
                    lastExportPointId
                )
            }
        }
        // The card takes the space left after the controls.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            screen.LogItemCard(line)
        }
    }
}
