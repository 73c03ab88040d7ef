/*
 * Shows a Compose dialog saying the app is no longer available, optionally with a download button,
 * and reports the outcome through hideDialog as a UnaDefaultConfirmationDialogResult. Content
 * reads the stack navigator from the composition. A back press yields DISMISSED only when options
 * allow it, and the button yields CONFIRMED. The dialog is also Parcelable so it can be saved and
 * restored, and writeToParcel and CREATOR must keep the same field order.
 */
package ru.x5.una.base.ui.components

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.DialogProperties

import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultDialog
import ru.x5.mrm.navigation.slot.dialog.DialogOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.dialog.Dialog
import ru.x5.una.ui.components.dialog.UnaSimpleDialog
import ru.x5.una.ui.theme.UnaTheme

class UnaDeprecatedDialogConfirmationDialog(
    val description: String,
    val updateButtonAvailable: Boolean,
    override val options: DialogOptions = DialogOptions(false, true),
) : Dialog, ResultDialog<UnaDefaultConfirmationDialogResult>, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalStackNavigator.currentOrThrow
        // Keyed on this dialog and the navigator so the callback is rebuilt when either changes,
        // which keeps it bound to the current navigator.
        BackHandler(onBackPressed = remember(this, navigator) {
            {
                if (options.dismissOnBackPress) {
                    // The result key is the canonical name of the result class, and the button
                    // path uses the same key, so one listener receives both outcomes.
                    hideDialog(
                        navigator,
                        UnaDefaultConfirmationDialogResult::class.java.canonicalName as String,
                        UnaDefaultConfirmationDialogResult(type = UnaDefaultConfirmationDialogResultType.DISMISSED),
                    )
                }
            }
        })
        UnaTheme {
            // Title and body come from string resources, not from description.
            UnaSimpleDialog(
                title = AnnotatedString(stringResource(R.string.una_no_longer_available)),
                description = AnnotatedString(stringResource(R.string.now_you_have_aura)),
                onDismissRequest = remember { { } },
                buttonText = if (updateButtonAvailable) {
                    AnnotatedString(stringResource(R.string.download_application))
                } else {
                    null
                },
                onClick = if (updateButtonAvailable) {
                    remember(this, navigator) {
                        {
                            hideDialog(
                                navigator,
                                UnaDefaultConfirmationDialogResult::class.java.canonicalName as String,
                                UnaDefaultConfirmationDialogResult(type = UnaDefaultConfirmationDialogResultType.CONFIRMED),
                            )
                        }
                    }
                } else {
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

    override fun describeContents(): Int = 0

    /**
     * Writes description, then the flag as 1 or 0, then options.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeInt(if (updateButtonAvailable) 1 else 0)
        dest.writeParcelable(options, flags)
    }

    companion object CREATOR : Parcelable.Creator<UnaDeprecatedDialogConfirmationDialog> {
        /**
         * Reads the fields in the order writeToParcel wrote them. Any nonzero int becomes true,
         * and the !! calls throw if the string or the options come back null. The class's own
         * class loader is passed so DialogOptions can be resolved.
         */
        override fun createFromParcel(parcel: Parcel): UnaDeprecatedDialogConfirmationDialog =
            UnaDeprecatedDialogConfirmationDialog(
                description = parcel.readString()!!,
                updateButtonAvailable = parcel.readInt() != 0,
                options = parcel.readParcelable<DialogOptions>(UnaDeprecatedDialogConfirmationDialog::class.java.classLoader)!!,
            )

        override fun newArray(size: Int): Array<UnaDeprecatedDialogConfirmationDialog?> {
            return arrayOfNulls(size)
        }
    }
}
