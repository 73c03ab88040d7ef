/*
 * Describes a confirmation dialog as parcelable navigation data and draws it with
 * UnaConfirmationDialog inside UnaTheme. Content reads the current stack navigator. It then sends
 * each way of leaving the dialog (confirm, cancel, dismiss request, back press) to hideDialog with
 * a UnaDefaultConfirmationDialogResult of the matching type. All paths use the same key.
 * writeToParcel and the nested Creator must stay in step field by field so the dialog can be
 * rebuilt from a Parcel.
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
import ru.x5.una.ui.components.dialog.UnaConfirmationDialog
import ru.x5.una.ui.theme.UnaTheme

/**
 * A null title or additionalText is left out of the dialog, while null button texts fall back to
 * the module's ok and cancel strings.
 */
class UnaDefaultConfirmationDialog(
    val title: String?,
    val description: String,
    val confirmButtonText: String? = null,
    val confirmButtonIsDestructive: Boolean = false,
    val cancelButtonText: String? = null,
    private val additionalText: String? = null,
    override val options: DialogOptions = DialogOptions(false, true),
) : Dialog, ResultDialog<UnaDefaultConfirmationDialogResult> {

    @Composable
    override fun Content() {
        val navigator = LocalStackNavigator.currentOrThrow

        // Back press ends the dialog only when options.dismissOnBackPress is set; otherwise the
        // lambda returns without calling hideDialog.
        BackHandler(
            onBackPressed = onBack@{
                if (options.dismissOnBackPress) {
                    // The key is the canonical name of the result class, cast to a non-null
                    // String; the same key is used in every hideDialog call here.
                    hideDialog(
                        navigator = navigator,
                        key = UnaDefaultConfirmationDialogResult::class.java.canonicalName as String,
                        result = UnaDefaultConfirmationDialogResult(UnaDefaultConfirmationDialogResultType.DISMISSED)
                    )
                }
            }
        )

        UnaTheme {
            // confirmButtonIsDestructive switches the confirm colour from accent to negative, and
            // the window properties copy options, so the dismiss flags agree with the back-press
            // check above.
            UnaConfirmationDialog(
                title = title?.let { AnnotatedString(it) },
                description = AnnotatedString(description),
                additionalText = additionalText?.let { AnnotatedString(it) },
                confirmButtonText = AnnotatedString(confirmButtonText ?: stringResource(ru.x5.una.base.ui.components.R.string.base_ui_components__ok)),
                cancelButtonText = AnnotatedString(cancelButtonText ?: stringResource(ru.x5.una.base.ui.components.R.string.base_ui_components__cancel)),
                confirmButtonColor = if (confirmButtonIsDestructive) UnaTheme.colors.negative else UnaTheme.colors.accent,
                properties = DialogProperties(
                    dismissOnBackPress = options.dismissOnBackPress,
                    dismissOnClickOutside = options.dismissOnClickOutside,
                    securePolicy = options.secureFlagPolicy,
                    usePlatformDefaultWidth = true,
                    decorFitsSystemWindows = false
                ),
                onConfirmClick = {
                    hideDialog(
                        navigator = navigator,
                        key = UnaDefaultConfirmationDialogResult::class.java.canonicalName as String,
                        result = UnaDefaultConfirmationDialogResult(UnaDefaultConfirmationDialogResultType.CONFIRMED)
                    )
                },
                onCancelClick = {
                    hideDialog(
                        navigator = navigator,
                        key = UnaDefaultConfirmationDialogResult::class.java.canonicalName as String,
                        result = UnaDefaultConfirmationDialogResult(UnaDefaultConfirmationDialogResultType.CANCELED)
                    )
                },
                onDismissRequest = {
                    hideDialog(
                        navigator = navigator,
                        key = UnaDefaultConfirmationDialogResult::class.java.canonicalName as String,
                        result = UnaDefaultConfirmationDialogResult(UnaDefaultConfirmationDialogResultType.DISMISSED)
                    )
                }
            )
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order; the
     * Boolean is stored as an Int, 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(confirmButtonText)
        dest.writeInt(if (confirmButtonIsDestructive) 1 else 0)
        dest.writeString(cancelButtonText)
        dest.writeString(additionalText)
        dest.writeParcelable(options, flags)
    }

    class Creator : Parcelable.Creator<UnaDefaultConfirmationDialog> {
        /**
         * description is asserted non-null because the constructor requires it, and options is
         * loaded with this class's class loader; any non-zero Int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): UnaDefaultConfirmationDialog {
            return UnaDefaultConfirmationDialog(
                title = parcel.readString(),
                description = parcel.readString()!!,
                confirmButtonText = parcel.readString(),
                confirmButtonIsDestructive = parcel.readInt() != 0,
                cancelButtonText = parcel.readString(),
                additionalText = parcel.readString(),
                options = parcel.readParcelable(UnaDefaultConfirmationDialog::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<UnaDefaultConfirmationDialog?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnaDefaultConfirmationDialog> = Creator()
    }

}
