/*
 * A bottom sheet asks the employee to confirm their identity. It shows a title, a profile built
 * from the sheet's data, a tinted warning and two buttons. Each button closes the sheet through
 * hideBottomSheet and hands back an IdentifyVerificationResultScreen whose isComfirmed is false
 * for "no" and true for "yes". The result is filed under the result class's canonical name. The
 * sheet is Parcelable: writeToParcel writes data, then options, and CREATOR reads them back in
 * that same order, so the two methods must change together.
 */
package ru.x5.mrm.mainCashBox.common.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.style.TextAlign
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.localStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.resources.R

/**
 * data supplies every profile field shown in the sheet, and options is nullable and defaults to
 * null, which the parcel code has to carry through.
 */
class IdentifyVerificationBottomSheet(
    private val data: IdentifyVerificationBottomSheetData,
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<IdentifyVerificationResultScreen>, Parcelable {

    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout {
                // The navigator is read once here and captured by both button callbacks, which
                // pass it to hideBottomSheet.
                val navigator = localStackNavigator.currentOrThrow

                // The navigation bar and keyboard insets are applied before the side padding, so
                // the content stays above the system bar and the on-screen keyboard.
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

                    // Profile takes its arguments straight from the data fields; employeeUsername
                    // is passed as initialsEmployee and employeeName as fio.
                    Profile(
                        imageUrl = data.employeePhoto,
                        fio = data.employeeName,
                        initialsEmployee = data.employeeUsername,
                        firstNameEmployee = data.employeeFirstName,
                        lastNameEmployee = data.employeeLastName,
                        position = data.employeePosition
                    )

                    // The background is applied before the padding, so the padding lies inside the
                    // tinted rounded area. The tint is the negative colour at 15% alpha, while the
                    // text below uses the full colour.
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
                        // This align overrides the box's TopStart contentAlignment for this one
                        // child.
                        Text(
                            text = stringResource(id = R.string.identify_verification_alert),
                            modifier = Modifier.align(Alignment.Center),
                            textAlign = TextAlign.Center,
                            color = AppTheme.colors.negative,
                            style = AppTheme.typography.body2
                        )
                    }

                    // Keying remember on this and navigator rebuilds the lambda only when the
                    // sheet instance or navigator changes. The key string must match the one the
                    // result reader uses. The cast throws if canonicalName is null, which does not
                    // happen for a named top-level class like this one.
                    AppSecondaryButton(
                        onClick = remember(this, navigator) {
                            {
                                hideBottomSheet(
                                    navigator = navigator,
                                    key = IdentifyVerificationResultScreen::class.java.canonicalName as String,
                                    result = IdentifyVerificationResultScreen(
                                        isComfirmed = false
                                    )
                                )
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp16),
                        text = stringResource(id = R.string.no_it_is_not_me)
                    )

                    // This button mirrors the one above but sends isComfirmed = true. Its vertical
                    // padding also leaves space below, since it is the last item.
                    AppSecondaryButton(
                        onClick = remember(this, navigator) {
                            {
                                hideBottomSheet(
                                    navigator = navigator,
                                    key = IdentifyVerificationResultScreen::class.java.canonicalName as String,
                                    result = IdentifyVerificationResultScreen(
                                        isComfirmed = true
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
     * data is written first and options second, and createFromParcel reads them in that order.
     * When options is null, writeParcelable writes a null marker that readParcelable turns back
     * into null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeParcelable(options, flags)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdentifyVerificationBottomSheet> {
        override fun createFromParcel(parcel: Parcel): IdentifyVerificationBottomSheet {
            // Reading data through its own CREATOR consumes exactly the bytes that
            // data.writeToParcel wrote, so the options read starts at the right place.
            return IdentifyVerificationBottomSheet(
                IdentifyVerificationBottomSheetData.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(IdentifyVerificationBottomSheet::class.java.classLoader)
            )
        }

        /**
         * newArray returns an array of the requested size with every slot null, as
         * Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<IdentifyVerificationBottomSheet?> {
            return arrayOfNulls(size)
        }
    }

}
