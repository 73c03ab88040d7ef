package ru.x5.mrm.writeOffGk.ui.sorting

import android.os.Parcelable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.writeOffGk.R

/**
 * Parcelable so the navigator can store the sheet. It holds the sorting the sheet opens with, and
 * returns its result through ResultBottomSheet.
 */
@Parcelize
class DocumentListSortingBottomSheet(
    private val sorting: UiDocumentListSorting,
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<DocumentListSortingBottomSheetResult> {

    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout {
                val navigator = LocalStackNavigator.currentOrThrow
                // Back hides the sheet with no result. Only the close button hands currentSorting
                // back.
                BackHandler { navigator.hideBottomSheet() }
                // Local copy seeded from the incoming sorting. The close button returns this
                // value, not the constructor field.
                var currentSorting by remember { mutableStateOf(sorting) }
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .navigationBarsPadding()
                ) {
                    val (
                        title,
                        button
                    ) = createRefs()
                    // The button's end margin is offsetSide minus this, so 20 - 4 = 16dp. The 4dp
                    // content padding then brings the icon to 20dp from the edge, matching the
                    // title's start inset.
                    val buttonSmallPadding: Dp = 4.dp
                    val offsetSide: Dp = 20.dp
                    Text(
                        modifier = Modifier.constrainAs(title, SortingTopStartLink(offsetSide)),
                        text = stringResource(id = R.string.sorting_by),
                        style = AppTheme.typography.caption25,
                        color = AppTheme.colors.blackSecondary,
                    )

                    TextButton(
                        modifier = Modifier.constrainAs(
                            button,
                            SortingEndLink(title, offsetSide, buttonSmallPadding)
                        ),
                        shape = AppTheme.shapes.huge,
                        contentPadding = PaddingValues(horizontal = buttonSmallPadding),
                        onClick = {
                            navigator.hideBottomSheet(
                                DocumentListSortingBottomSheetResult(
                                    currentSorting = currentSorting
                                )
                            )
                        }
                    ) {
                        Icon(
                            modifier = Modifier,
                            painter = AppTheme.icons.outlineClose,
                            contentDescription = null,
                            tint = AppTheme.colors.blackAccent
                        )
                    }
                }
            }
        }
    }

}

/**
 * Carries the chosen sorting back to whoever opened the sheet.
 */
@Parcelize
class DocumentListSortingBottomSheetResult(
    val currentSorting: UiDocumentListSorting,
) : Parcelable

private const val ORDER_BUTTON_HEIGHT = 32
private const val TYPE_BUTTON_PADDING = 16
/**
 * Padding on both sides of the type button, so 16 * 2 = 32.
 */
private const val TYPE_BUTTON_TEXT_OFFSET = TYPE_BUTTON_PADDING * 2
