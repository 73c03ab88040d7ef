/*
 * Shows one award in a modal bottom sheet with its picture, title, description and a single
 * button. The class is parcelable so the stack navigator can hold it as a sheet destination.
 * Content takes the navigator from composition locals and opens the sheet fully expanded. A
 * dismiss gesture and the button both close the sheet through the same navigator call. Sheet
 * properties come from the optional options and fall back to the Material defaults when options is
 * null.
 */
package ru.x5.una.features.awards.presentation.awardInfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import kotlinx.parcelize.Parcelize

import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.features.awards.presentation.components.AwardPicture
import ru.x5.una.features.awards.presentation.components.AwardPictureSize
import ru.x5.una.ui.components.bottomSheet.UnaModalBottomSheet
import ru.x5.una.ui.theme.UnaTheme

/**
 * Parcelize generates the Parcelable code from the constructor properties, so both data and
 * options are written to and restored from the parcel.
 */
@Parcelize
class AwardInfoBottomSheet(
    private val data: AwardInfoBottomSheetData,
    override val options: BottomSheetM3Options? = null,
) : BottomSheetM3 {

    @Composable
    override fun Content() {
        // The navigator also keys the remembered close lambdas below, so they are rebuilt only
        // when a different navigator is provided.
        val navigator = LocalStackNavigator.currentOrThrow
        // With skipPartiallyExpanded the sheet has no half-height state: it opens fully expanded,
        // and swiping it down dismisses it instead of stopping halfway.
        val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        UnaTheme {
            // Remembering the lambda keeps its identity stable across recompositions, so the sheet
            // is not handed a new callback on every pass.
            UnaModalBottomSheet(
                onDismissRequest = remember(navigator) { { navigator.hideBottomSheetM3() } },
                sheetState = state,
                properties = options?.run {
                    // Only the secure policy and the back-press behaviour are copied from options;
                    // any other property keeps its Material default.
                    ModalBottomSheetProperties(
                        securePolicy = securePolicy,
                        shouldDismissOnBackPress = shouldDismissOnBackPress
                    )
                } ?: ModalBottomSheetDefaults.properties(),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = UnaTheme.dimens.offset.dp16),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AwardPicture(
                        awardUrl = data.award.pictureUrl,
                        awardSize = AwardPictureSize.LARGE,
                    )
                    Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp16))

                    // A null title is shown as a dash, and long titles are cut to two lines with
                    // an ellipsis.
                    Text(
                        text = AnnotatedString(data.award.title ?: "—"),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = UnaTheme.dimens.offset.side),
                        color = UnaTheme.colors.contentPrimary,
                        style = UnaTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp16))

                    // The description uses the same dash fallback but allows up to four lines
                    // before the ellipsis.
                    Text(
                        text = AnnotatedString(data.award.description ?: "—"),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = UnaTheme.dimens.offset.side),
                        color = UnaTheme.colors.contentPrimary,
                        style = UnaTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                    )
                    Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp40))

                    // The button does nothing with the award itself; its click only hides the
                    // sheet, exactly like a dismiss.
                    Button(
                        modifier = Modifier
                            .height(UnaTheme.dimens.size.buttonLargeHeight)
                            .fillMaxWidth()
                            .padding(horizontal = UnaTheme.dimens.offset.side),
                        shape = UnaTheme.shapes.medium,
                        colors = ButtonDefaults.buttonColors().copy(
                            containerColor = UnaTheme.colors.positive,
                        ),
                        onClick = remember(navigator) { { navigator.hideBottomSheetM3() } },
                    ) {
                        Text(text = "Получить")
                    }
                }
            }
        }
    }
}
