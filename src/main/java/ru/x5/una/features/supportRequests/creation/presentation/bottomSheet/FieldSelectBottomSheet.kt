/*
 * Shows a modal sheet of choices for one form field and returns the user's pick to the navigator
 * as a result. Content draws the list inside the v2 theme, and each row is drawn by
 * FieldSelectionItem. Tapping a row sends Selected with the field id and the chosen value.
 * Dismissing the sheet sends Dismissed. Both results go through hideBottomSheetM3 under the
 * canonical name of FieldSelectBottomSheetResult, so whoever listens on that key receives either
 * outcome.
 */
package ru.x5.una.features.supportRequests.creation.presentation.bottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.core.result.ResultBottomSheetM3
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.una.ui.components.v2.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.components.v2.appBar.stub.UnaStubStatusBar
import ru.x5.una.ui.components.v2.bottomSheet.UnaModalBottomSheet
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.components.v2.button.UnaRadioButton
import ru.x5.una.ui.components.v2.list.UnaListItem

@Parcelize
class FieldSelectBottomSheet(
    private val fieldId: Int,
    private val title: String?,
    private val values: List<String>,
    private val substitutionValues: List<String>,
    private val selectedValue: String?,
    override val options: BottomSheetM3Options? = null
) : BottomSheetM3, ResultBottomSheetM3<FieldSelectBottomSheetResult> {

    @Composable
    override fun Content() {
        // Read once here and captured by both the dismiss callback and each row's click callback;
        // currentOrThrow fails when no stack navigator is provided above this sheet.
        val navigator = LocalStackNavigator.currentOrThrow
        val state = rememberModalBottomSheetState()

        // Wrapping in the v2 theme lets UnaThemeV2.dimens and UnaThemeV2.colors, used further
        // down, resolve to that theme.
        UnaThemeV2 {
            UnaModalBottomSheet(
                onDismissRequest = {
                    hideBottomSheetM3(
                        navigator = navigator,
                        key = FieldSelectBottomSheetResult::class.java.canonicalName,
                        result = FieldSelectBottomSheetResult.Dismissed
                    )
                },
                sheetState = state,
                title = title?.let { AnnotatedString(it) },
                contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
                properties = options?.let {
                    // Only the secure policy and the back-press behaviour come from options; with
                    // no options the material defaults apply.
                    ModalBottomSheetProperties(it.securePolicy, it.shouldDismissOnBackPress)
                } ?: ModalBottomSheetDefaults.properties()
            ) {
                // Substitution values, when present, are shown in place of the values;
                // the selection is still matched by position in the values list.
                val valuesToShow = if(substitutionValues.isEmpty()) {
                    values
                } else {
                    substitutionValues
                }
                // indexOf gives -1 when selectedValue is null or absent from values, so no row is
                // marked. If the value occurs twice, only its first position is marked, e.g.
                // values [a, b, a] with a selected marks row 0 only.
                val selectedIndex = values.indexOf(selectedValue)
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The top and bottom content padding equal the status bar and navigation bar
                    // heights, so the first and last rows can sit clear of the stub bars laid over
                    // the list.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(
                            start = 0.dp,
                            top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                            end = 0.dp,
                            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                        ),
                        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
                    ) {
                        // The result carries the value at the row's position, also when a
                        // substitution label is shown in its place.
                        itemsIndexed(valuesToShow) { index, value ->
                            FieldSelectionItem(
                                modifier = Modifier,
                                text = value,
                                isSelected = selectedIndex == index,
                                onClick = {
                                    hideBottomSheetM3(
                                        navigator = navigator,
                                        key = FieldSelectBottomSheetResult::class.java.canonicalName,
                                        result = FieldSelectBottomSheetResult.Selected(
                                            fieldId = fieldId,
                                            value = values[index]
                                        )
                                    )
                                }
                            )
                        }
                    }
                    // Declared after the list in the same Box, so it is drawn above the list at
                    // the top edge in the modal colour.
                    UnaStubStatusBar(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .fillMaxWidth(),
                        containerColor = UnaThemeV2.colors.modal
                    )
                    // The matching overlay at the bottom edge, also in the modal colour and drawn
                    // above the list.
                    UnaStubBottomBar(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth(),
                        containerColor = UnaThemeV2.colors.modal
                    )
                }
            }
        }
    }

}

/**
 * A row of the choice: its text, marked by a radio button when it is the field's current value;
 * the row and the button both choose it.
 */
@Composable
private fun FieldSelectionItem(
    modifier: Modifier,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Titles wrap to at most three lines, and the horizontal side padding is added on top of
    // whatever modifier the caller passes.
    UnaListItem(
        title = AnnotatedString(text),
        modifier = modifier.padding(horizontal = UnaThemeV2.dimens.side),
        trailingContent = {
            UnaRadioButton(
                selected = isSelected,
                onClick = onClick,
            )
        },
        onClick = onClick,
        maxLines = 3,
    )
}
