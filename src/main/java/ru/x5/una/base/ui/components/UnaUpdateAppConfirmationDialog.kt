/*
 * Shows an outdated-app notice as a navigation dialog and reports how it closed by calling
 * hideDialog with a UnaDefaultConfirmationDialogResult. Back presses and dismiss requests report
 * DISMISSED, while the button, passed only when updateButtonAvailable is true, reports CONFIRMED.
 * The same options drive both the back check and the window properties. writeToParcel and CREATOR
 * write and read description, updateButtonAvailable and options in one fixed order, so the dialog
 * can be rebuilt from a Parcel.
 */
package ru.x5.una.base.ui.components

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.DialogProperties
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultDialog
import ru.x5.mrm.navigation.core.result.ResultDialog.Companion.hideDialog
import ru.x5.mrm.navigation.slot.dialog.DialogOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.dialog.Dialog
import ru.x5.una.ui.components.dialog.UnaSimpleDialog
import ru.x5.una.ui.theme.UnaTheme

class UnaUpdateAppConfirmationDialog(
    val description: String,
    val updateButtonAvailable: Boolean,
    override val options: DialogOptions = DialogOptions(false, true),
) : Dialog, ResultDialog<UnaDefaultConfirmationDialogResult> {

    @Composable
    override fun Content() {
        // Every hideDialog call below closes the dialog through this navigator, taken from the
        // composition.
        val navigator = LocalStackNavigator.currentOrThrow

        BackHandler {
            // Back becomes a DISMISSED result only when options allow back to dismiss; otherwise
            // this handler does nothing.
            if (options.dismissOnBackPress) {
                hideDialog(
                    navigator,
                    UnaDefaultConfirmationDialogResult(
                        UnaDefaultConfirmationDialogResultType.DISMISSED
                    )
                )
            }
        }

        UnaTheme {
            // Title and message come from string resources, and the window's dismiss and secure
            // settings are copied from options.
            UnaSimpleDialog(
                title = AnnotatedString(stringResource(R.string.base_ui_components__update_app)),
                description = AnnotatedString(stringResource(R.string.base_ui_components__yor_app_is_outdated_message)),
                onDismissRequest = {
                    hideDialog(
                        navigator,
                        UnaDefaultConfirmationDialogResult(
                            UnaDefaultConfirmationDialogResultType.DISMISSED
                        )
                    )
                },
                buttonText = if (updateButtonAvailable) {
                    AnnotatedString(stringResource(R.string.base_ui_components__refresh))
                } else {
                    null
                },
                onClick = if (updateButtonAvailable) {
                    {
                        hideDialog(
                            navigator,
                            UnaDefaultConfirmationDialogResult(
                                UnaDefaultConfirmationDialogResultType.CONFIRMED
                            )
                        )
                    }
                } else {
                    // When updateButtonAvailable is false, both buttonText and onClick are null,
                    // so no path in this dialog reports CONFIRMED.
                    null
                },
                properties = DialogProperties(
                    dismissOnBackPress = options.dismissOnBackPress,
                    dismissOnClickOutside = options.dismissOnClickOutside,
                    securePolicy = options.secureFlagPolicy,
                    usePlatformDefaultWidth = true,
                    decorFitsSystemWindows = false,
                ),
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnaUpdateAppConfirmationDialog> =
            object : Parcelable.Creator<UnaUpdateAppConfirmationDialog> {
                // Reads in the order writeToParcel writes; the !! make a missing description or
                // options throw instead of building a partial dialog.
                override fun createFromParcel(parcel: Parcel) =
                    UnaUpdateAppConfirmationDialog(
                        description = parcel.readString()!!,
                        updateButtonAvailable = parcel.readInt() != 0,
                        options = parcel.readParcelable<DialogOptions>(UnaUpdateAppConfirmationDialog::class.java.classLoader)!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<UnaUpdateAppConfirmationDialog>(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        // The flag is stored as 1 or 0 and read back as != 0, so 1 gives true and 0 gives false.
        dest.writeInt(if (updateButtonAvailable) 1 else 0)
        dest.writeParcelable(options, flags)
    }
}
