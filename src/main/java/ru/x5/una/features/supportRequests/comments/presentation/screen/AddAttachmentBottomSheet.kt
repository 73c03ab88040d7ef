/*
 * Shows a modal bottom sheet with two ways to add an attachment, taking a photo or adding a file,
 * and sends the choice back as an AddAttachmentResult. Content reads the stack navigator from
 * composition. Each option closes the sheet through hideBottomSheetM3 and passes its result under
 * the canonical name of AddAttachmentResult. Dismissing the sheet closes it with no result. The
 * sheet is Parcelable and stores only its options, so the navigator can save and rebuild it.
 */
package ru.x5.una.features.supportRequests.comments.presentation.screen

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ru.x5.mrm.navigation.core.result.ResultBottomSheetM3
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.una.features.supportRequests.comments.presentation.R
import ru.x5.una.ui.components.v2.bottomSheet.UnaModalBottomSheet
import ru.x5.una.ui.components.v2.list.UnaListItem
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * options may be null, and then null is written to the parcel and read back as null.
 */
class AddAttachmentBottomSheet(
    override val options: BottomSheetM3Options? = null
) : BottomSheetM3, ResultBottomSheetM3<AddAttachmentResult>, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalStackNavigator.currentOrThrow
        // skipPartiallyExpanded set to true opens the sheet fully, with no half-expanded resting
        // state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        UnaThemeV2 {
            // Each callback is wrapped in remember keyed on the navigator, so the same lambda
            // instance survives recompositions until the navigator changes.
            UnaModalBottomSheet(
                onDismissRequest = remember(navigator) {
                    {
                        // Swiping down or tapping outside only hides the sheet, and no
                        // AddAttachmentResult is delivered.
                        navigator.hideBottomSheetM3()
                    }
                },
                sheetState = sheetState,
                title = AnnotatedString(stringResource(R.string.features_support_request_comments__add_attachment))
            ) {
                // The items sit in a full-width column with side padding and a small gap between
                // them.
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side)
                        .padding(top = UnaThemeV2.dimens.dp12, bottom = UnaThemeV2.dimens.side)
                ) {
                    UnaListItem(
                        title = AnnotatedString(stringResource(R.string.features_support_request_comments__take_photo)),
                        leadingContent = { Icon(imageVector = Icons.Outlined.PhotoCamera, contentDescription = null) },
                        onClick = remember(this@AddAttachmentBottomSheet, navigator) {
                            {
                                // The receiver has to look up the result under the same string
                                // key. canonicalName is non-null for a top-level class, so the !!
                                // does not throw here.
                                hideBottomSheetM3(
                                    navigator,
                                    AddAttachmentResult::class.java.canonicalName!!,
                                    AddAttachmentResult.Photo
                                )
                            }
                        }
                    )
                    UnaListItem(
                        title = AnnotatedString(stringResource(R.string.features_support_request_comments__add_from_memory)),
                        leadingContent = { Icon(imageVector = Icons.Outlined.AttachFile, contentDescription = null) },
                        onClick = remember(this@AddAttachmentBottomSheet, navigator) {
                            {
                                // This uses the same key as the photo item, so a receiver tells
                                // the two choices apart only by the object, Photo or File.
                                hideBottomSheetM3(
                                    navigator,
                                    AddAttachmentResult::class.java.canonicalName!!,
                                    AddAttachmentResult.File
                                )
                            }
                        }
                    )
                }
            }
        }
    }
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes only options, so createFromParcel must read exactly this one value back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(options, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddAttachmentBottomSheet> =
            object : Parcelable.Creator<AddAttachmentBottomSheet> {
                // Passes this class's loader so the concrete class of options can be resolved when
                // reading.
                override fun createFromParcel(parcel: Parcel): AddAttachmentBottomSheet =
                    AddAttachmentBottomSheet(
                        options = parcel.readParcelable(
                            AddAttachmentBottomSheet::class.java.classLoader
                        )
                    )

                // Required by Parcelable.Creator and returns an array of nulls of the requested
                // size.
                override fun newArray(size: Int): Array<AddAttachmentBottomSheet?> =
                    arrayOfNulls(size)
            }
    }
}
