/*
 * Shows a themed UnaSimpleDialog as a navigation dialog and reports how it closed. The result is a
 * UnaDefaultSimpleDialogResult keyed by that class's canonical name. The button yields CONFIRMED,
 * and a dismiss request yields DISMISSED; back yields DISMISSED only when back-press dismissal is
 * enabled. The options drive both the back handler and the platform DialogProperties. The dialog
 * is Parcelable, so writeToParcel and CREATOR must keep the same field order.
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
import ru.x5.mrm.navigation.slot.dialog.DialogOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.dialog.Dialog
import ru.x5.una.ui.components.dialog.UnaSimpleDialog
import ru.x5.una.ui.theme.UnaTheme

/**
 * A null title or additional text is passed to UnaSimpleDialog as null. A null button text falls
 * back to the localized OK string.
 */
public class UnaDefaultSimpleDialog(
    public val title: String? = null,
    public val description: String,
    public val buttonText: String? = null,
    private val additionalText: String? = null,
    override val options: DialogOptions = DialogOptions(false, true),
) : Dialog, ResultDialog<UnaDefaultSimpleDialogResult> {
    @Composable
    override fun Content() {
        // The navigator is read once during composition and captured by every callback below, and
        // each callback closes the dialog through it.
        val navigator = LocalStackNavigator.currentOrThrow
        BackHandler {
            // When back-press dismissal is disabled, the handler's callback does nothing and the
            // dialog stays shown.
            if (options.dismissOnBackPress) {
                hideDialog(
                    navigator = navigator,
                    key = UnaDefaultSimpleDialogResult::class.java.canonicalName,
                    result = UnaDefaultSimpleDialogResult(
                        type = UnaDefaultSimpleDialogResultType.DISMISSED,
                    ),
                )
            }
        }

        UnaTheme {
            // stringResource is evaluated only when buttonText is null, because it sits on the
            // right of the elvis operator.
            UnaSimpleDialog(
                title = if (title != null) AnnotatedString(title) else null,
                description = AnnotatedString(description),
                additionalText = if (additionalText != null) AnnotatedString(additionalText) else null,
                buttonText = AnnotatedString(
                    buttonText ?: stringResource(R.string.base_ui_components__ok)
                ),
                onClick = {
                    hideDialog(
                        navigator = navigator,
                        key = UnaDefaultSimpleDialogResult::class.java.canonicalName,
                        result = UnaDefaultSimpleDialogResult(
                            type = UnaDefaultSimpleDialogResultType.CONFIRMED,
                        ),
                    )
                },
                onDismissRequest = {
                    hideDialog(
                        navigator = navigator,
                        key = UnaDefaultSimpleDialogResult::class.java.canonicalName,
                        result = UnaDefaultSimpleDialogResult(
                            type = UnaDefaultSimpleDialogResultType.DISMISSED,
                        ),
                    )
                },
                properties = DialogProperties(
                    dismissOnBackPress = options.dismissOnBackPress,
                    dismissOnClickOutside = options.dismissOnClickOutside,
                    securePolicy = options.secureFlagPolicy,
                    usePlatformDefaultWidth = true,
                    decorFitsSystemWindows = false,
                )
            )
        }
    }

    /**
     * The value is zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * The fields are written in the order title, description, buttonText, additionalText, options,
     * and createFromParcel reads them in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonText)
        parcel.writeString(additionalText)
        parcel.writeParcelable(options, flags)
    }

    public companion object CREATOR : Parcelable.Creator<UnaDefaultSimpleDialog> {
        /**
         * The !! on description and options makes a parcel that holds null for either of them
         * throw NullPointerException on restore. Options are loaded with this class's class
         * loader.
         */
        override fun createFromParcel(parcel: Parcel): UnaDefaultSimpleDialog {
            return UnaDefaultSimpleDialog(
                title = parcel.readString(),
                description = parcel.readString()!!,
                buttonText = parcel.readString(),
                additionalText = parcel.readString(),
                options = parcel.readParcelable(UnaDefaultSimpleDialog::class.java.classLoader)!!,
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<UnaDefaultSimpleDialog?> {
            return arrayOfNulls(size)
        }
    }
}
