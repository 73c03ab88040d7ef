package ru.x5.una.features.supportRequests.creation.presentation.bottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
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
import androidx.compose.ui.text.style.TextAlign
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

/**
 * Parcelable so the sheet and its arguments survive being kept on the navigation stack. One
 * result, Dismissed or Selected, is posted under the canonical name of
 * FieldSelectBottomSheetResult.
 */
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
        // Throws when no stack navigator is provided above this sheet.
        val navigator = LocalStackNavigator.currentOrThrow
        val state = rememberModalBottomSheetState()

        UnaThemeV2 {
            // The sheet's own insets are zeroed. The list pads itself by the status and navigation
            // bar heights instead, so its rows scroll behind both bars.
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
                textAlign = TextAlign.Center,
                contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
                properties = options?.let {
                    // Without options, the library's default sheet properties apply.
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
                // indexOf gives -1 for a null or absent selectedValue, so no row is marked. With
                // duplicate values, only the first match is marked.
                val selectedIndex = values.indexOf(selectedValue)
                Box(modifier = Modifier.fillMaxWidth()) {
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
                        // The result carries the row position, not its text. Tapping the third row
                        // sends selectedIndex = 2 even when a substitution label is shown.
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
                                            selectedIndex = index
                                        )
                                    )
                                }
                            )
                        }
                    }
                    // Drawn after the list so it sits on top, covering rows that scroll under the
                    // status bar with the modal colour.
                    UnaStubStatusBar(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .fillMaxWidth(),
                        color = UnaThemeV2.colors.modal
                    )
                    // Covers the navigation bar area at the bottom in the same way.
                    UnaStubBottomBar(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth(),
                        color = UnaThemeV2.colors.modal
                    )
                }
            }
        }
    }

}
