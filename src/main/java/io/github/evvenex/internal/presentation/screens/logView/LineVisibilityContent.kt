/*
 * Renders the selection marker beside one log line inside an animated visibility scope. The
 * constructor fixes which of two pieces to show, a vertical line and a pair of radio-style
 * buttons, and both can appear together. Taps on either piece send the line's id to the view model
 * as a selected point, through callback objects.
 */
package io.github.evvenex.internal.presentation.screens.logView

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.github.evvenex.internal.domain.logs.LogLine
import io.github.evvenex.internal.presentation.components.MyRatioButton
import io.github.evvenex.internal.presentation.components.MyVerticalLine
import io.github.evvenex.internal.presentation.components.PhantomMyRatioButton

internal class LineVisibilityContent(
    private val isNeedsToShowLine: Boolean,
    private val isNeedToShowButtons: Boolean,
    private val viewModel: LogViewViewModel,
    private val line: LogLine,
    private val isFirstSelected: Boolean,
    private val isLastSelected: Boolean,
    private val firstExportPointId: State<Long?>,
    private val lastExportPointId: State<Long?>
) {
    // Shows the selection line and/or the selection buttons for a log line, animating between states
    @Composable
    fun AnimatedVisibilityScope.Content(){
        // Keying the animation on both flags as one pair means a change to either flag animates
        // the whole box to its new content.
        AnimatedContent(
            targetState = Pair(isNeedsToShowLine, isNeedToShowButtons)
        ){
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                if (it.first) {
                    // remember keeps the same callback instance while viewModel and line are
                    // unchanged, so MyVerticalLine does not get a new callback on each
                    // recomposition.
                    val onSelectPoint = remember(viewModel, line){
                        OnSelectPointLine(viewModel, line)
                    }
                    MyVerticalLine(
                        onSelectPoint = onSelectPoint,
                        isFirstSelected = isFirstSelected,
                        isLastSelected = isLastSelected,
                        modifier = Modifier
                            .fillMaxHeight()
                    )
                }

                if (it.second) {
                    // A line counts as selected when its id matches either export endpoint, and
                    // reading the State values here makes this content recompose when an endpoint
                    // changes.
                    val isSelected = firstExportPointId.value == line.id ||
                            lastExportPointId.value == line.id
                    PhantomMyRatioButton(isSelected = isSelected)
                    val onSelectPoint = remember(viewModel, line){
                        OnSelectPointButton(viewModel, line)
                    }
                    MyRatioButton(
                        isSelected,
                        onSelectPoint,
                    )
                }
            }
        }
    }
}
