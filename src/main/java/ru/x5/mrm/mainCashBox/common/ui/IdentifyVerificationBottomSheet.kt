/*
 * Shows a bottom sheet with an employee's photo, name and position, a tinted alert and two
 * buttons, and returns the choice through the stack navigator. Content reads everything it shows
 * from IdentifyVerificationBottomSheetData and passes it to Profile. Each button calls
 * hideBottomSheet with an IdentifyVerificationResultScreen under the same key; only isConfirmed
 * differs. The sheet is Parcelable by hand: writeToParcel writes data and then options, and
 * CREATOR reads them back in that order. Profile is internal, so other code in the module can
 * reuse it and pass a search string to highlight.
 */
package ru.x5.mrm.mainCashBox.common.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.image.PersonPhotoV2
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.resources.R

/**
 * Vertical padding in dp around the profile column. The value 60 gives 60.dp above the photo and
 * 60.dp below the position text.
 */
private const val PROFILE_OFFSET = 60

/**
 * Lays out the photo, name and position in a centred column. highlightNameString defaults to
 * empty, which turns highlighting off. Content relies on that default because it passes no
 * highlight string.
 */
@Composable
internal fun Profile(
    employeePhoto: String?,
    employeeName: String?,
    employeeUsername: String?,
    employeeFirstName: String?,
    employeeLastName: String?,
    employeePosition: String?,
    highlightNameString: String = ""
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = PROFILE_OFFSET.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PersonPhotoV2(
            photoUrl = employeePhoto,
            username = employeeUsername,
            firstName = employeeFirstName,
            lastName = employeeLastName,
            photoSize = AppTheme.dimens.size.personPhotoL,
            elevation = AppTheme.elevations.tiny
        )
        // Highlights every case-insensitive occurrence of the search string in the name
        val highlightName = buildAnnotatedString {
            // Every matched range is drawn in the attention colour. This overrides the textPrimary
            // colour given to the Text below.
            val style = SpanStyle(color = AppTheme.colors.attention)
            // The name is resolved once, so the match offsets and the appended text come from the
            // same string.
            val name = employeeName.getOrDummy()
            if (highlightNameString.isNotEmpty()) {
                // Escaping makes the query match literally, so characters such as '.' or '(' are
                // not read as regex syntax. IGNORE_CASE lets "ann" match "Ann".
                val regex = Regex(Regex.escape(highlightNameString), RegexOption.IGNORE_CASE)
                // findAll scans from left to right and returns non-overlapping matches. For
                // example, "ana" in "Banana" yields only start 1, because the match that would
                // start at 3 overlaps it.
                val startList = regex.findAll(name).map { it.range.first }.toList()
                // Each range runs from a match start for the length of the query. For example,
                // "an" in "Anna" styles offsets 0 to 2.
                startList.forEach { index ->
                    addStyle(
                        style = style,
                        start = index,
                        end = index + highlightNameString.length
                    )
                }
            }
            // The builder keeps the style ranges added above and applies them to the final text,
            // so adding them before the text still works. The name is the only text appended, so
            // the offsets line up.
            append(name)
        }
        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp16))
        Text(
            text = highlightName,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1Medium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))
        Text(
            text = employeePosition.getOrDummy(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Holds the profile data and optional sheet options. Its result type is
 * IdentifyVerificationResultScreen, and it can be written to a Parcel.
 */
class IdentifyVerificationBottomSheet(
    private val data: IdentifyVerificationBottomSheetData,
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<IdentifyVerificationResultScreen>, Parcelable {

    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout {
                // The navigator is read during composition and used as a remember key below. If
                // the provided navigator changes, the click lambdas are rebuilt around the new
                // one.
                val navigator = LocalStackNavigator.currentOrThrow

                // navigationBarsPadding and imePadding keep the content clear of the system
                // navigation bar and the on-screen keyboard.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding()
                        .padding(horizontal = AppTheme.dimens.offset.side),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Text(
                        text = stringResource(id = R.string.identify_verification),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1Medium
                    )

                    // No highlightNameString is passed here, so the name is shown without
                    // highlighting.
                    Profile(
                        employeePhoto = data.employeePhoto,
                        employeeName = data.employeeName,
                        employeeUsername = data.employeeUsername,
                        employeeFirstName = data.employeeFirstName,
                        employeeLastName = data.employeeLastName,
                        employeePosition = data.employeePosition
                    )

                    // The background is the negative colour at 15% alpha, and the text inside uses
                    // the full negative colour. The alert therefore reads as one tinted block.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = AppTheme.colors.negative.copy(alpha = 0.15f),
                                shape = RoundedCornerShape(AppTheme.dimens.offset.dp4)
                            )
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                                vertical = AppTheme.dimens.offset.dp12
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = stringResource(id = R.string.identify_verification_alert),
                            modifier = Modifier.align(Alignment.Center),
                            textAlign = TextAlign.Center,
                            color = AppTheme.colors.negative,
                            style = AppTheme.typography.body2
                        )
                    }

                    // remember keyed on the sheet and the navigator keeps the same lambda across
                    // recompositions. A new lambda is created only when either key changes.
                    AppSecondaryButton(
                        onClick = remember(this, navigator) {
                            {
                                // Both buttons deliver under the same key, the result class's
                                // canonical name, so the receiver tells them apart only by
                                // isConfirmed.
                                hideBottomSheet(
                                    navigator = navigator,
                                    key = IdentifyVerificationResultScreen::class.java.canonicalName as String,
                                    result = IdentifyVerificationResultScreen(
                                        isConfirmed = false
                                    )
                                )
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp16),
                        text = stringResource(id = R.string.no_it_is_not_me)
                    )

                    AppSecondaryButton(
                        onClick = remember(this, navigator) {
                            {
                                // Uses the same key as the other button, but with isConfirmed =
                                // true. Vertical padding of 16 here, plus top padding of 16 on the
                                // first button, gives equal gaps between the buttons and below
                                // them.
                                hideBottomSheet(
                                    navigator = navigator,
                                    key = IdentifyVerificationResultScreen::class.java.canonicalName as String,
                                    result = IdentifyVerificationResultScreen(
                                        isConfirmed = true
                                    )
                                )
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = AppTheme.dimens.offset.dp16),
                        text = stringResource(id = R.string.yes_it_is_me)
                    )
                }
            }
        }
    }

    /**
     * Field order is part of the format: data, then options. createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both values are nested Parcelables. options may be null; writeParcelable records the
        // null, so readParcelable returns null for it.
        parcel.writeParcelable(data, flags)
        parcel.writeParcelable(options, flags)
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<IdentifyVerificationBottomSheet> {
        override fun createFromParcel(parcel: Parcel): IdentifyVerificationBottomSheet {
            // data is read with its own class loader and cast to a non-null type, so a null stored
            // in its place throws here. options is read with the sheet's loader and may stay null.
            return IdentifyVerificationBottomSheet(
                parcel.readParcelable<IdentifyVerificationBottomSheetData>(
                    IdentifyVerificationBottomSheetData::class.java.classLoader
                ) as IdentifyVerificationBottomSheetData,
                parcel.readParcelable(IdentifyVerificationBottomSheet::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<IdentifyVerificationBottomSheet?> {
            // Supplies the typed array that Parcel needs when reading arrays of these sheets.
            return arrayOfNulls(size)
        }
    }

}
