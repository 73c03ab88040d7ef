/*
 * Shows one step of a grading flow in which the user picks categories: a header, then a body
 * chosen by the state, then one full-width button. The body is a checkbox grid for Data and an
 * error message for Error or FinalError. The composable keeps no state of its own. Checkbox
 * toggles go out through onCheckBoxClick, and every button press goes out through onNextClick. The
 * caller must supply a new state for the screen to change. A preview renders the Data case from a
 * sample map of checkbox states.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.grade_continue
import talvonia.aichat.presentation.generated.resources.grade_reload
import talvonia.aichat.presentation.generated.resources.grade_step2_header

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Each child gets a test tag built from parentContent plus its own label, so tests can find it by
 * name.
 */
@Composable
internal fun GradeStepCategories(
    state: CategoriesStepState,
    onCheckBoxClick: (id: String, isChecked: Boolean) -> Unit,
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Parent name used to build the test tags of the child elements
    val parentContent = "GradeStepCategories"

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(Res.string.grade_step2_header),
            style = HaloTheme.typography.titleExtraLarge
        )

        // This block and the label expression below must cover the same state subtypes. The label
        // when is an expression with no else branch, so a new subtype will not compile until it is
        // handled there.
        when (state) {
            is CategoriesStepState.Data -> {
                // The fixed 200dp height keeps the grid the same size however many categories the
                // map holds, so the button stays in place below it.
                CheckBoxGrid(
                    state = state.checkBoxesState,
                    onCheck = onCheckBoxClick,
                    modifier = Modifier
                        .padding(
                            top = HaloTheme.spacings.m6,
                            bottom = HaloTheme.spacings.m8
                        )
                        .height(200.dp)
                        .testTag(parentContent, "CheckBoxGrid")
                )
            }

            is CategoriesStepState.Error -> {
                // Error and FinalError look the same on screen. Only comment1 in the test tag
                // tells them apart.
                HaloErrorState(
                    text = state.message,
                    modifier = Modifier.testTag(parentContent, "HaloErrorState", comment1 = "Error")
                )
            }

            is CategoriesStepState.FinalError -> {
                HaloErrorState(
                    text = state.message,
                    modifier = Modifier.testTag(parentContent, "HaloErrorState", comment1 = "FinalError")
                )
            }
        }
        // For example, Error gives grade_reload, while Data or FinalError gives grade_continue.
        // The same onNextClick runs in every case, so the caller must check the current state to
        // decide whether a press retries or moves on.
        val buttonText = when (state) {
            is CategoriesStepState.Error -> stringResource(Res.string.grade_reload)
            is CategoriesStepState.Data,
            is CategoriesStepState.FinalError -> stringResource(Res.string.grade_continue)
        }
        // enabled is fixed to true, so the button accepts presses even when no checkbox is checked
        // or the grid is still loading.
        HaloPrimaryLargeButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m4, vertical = HaloTheme.spacings.m6)
                .testTag(parentContent, "HaloPrimaryLargeButton"),
            enabled = true,
            colors = primaryButtonColors(),
            onClick = onNextClick,
            content = {
                Text(text = buttonText)
            }
        )
    }
}

@Preview(widthDp = 310, heightDp = 570)
@Composable
private fun PreviewGradeStepTwo() {
    HaloTheme {
        // Only the Data state is previewed. Its sample grid mixes checked, unchecked and Loading
        // entries.
        GradeStepCategories(
            state = CategoriesStepState.Data(
                checkBoxesState = getFakeCheckBoxState(),
            ),
            onCheckBoxClick = { _, _ -> },
            onNextClick = { }
        )
    }
}

// Sample categories for the preview: two checkboxes with titles and one still loading.
private fun getFakeCheckBoxState() = CheckBoxGreedState(
    mapOf(
        "1" to CheckBoxState.Data(checked = true, title = "Category 1"),
        "2" to CheckBoxState.Data(title = "Category 2"),
        "3" to CheckBoxState.Loading,
    )
)
