/*
 * Shows a non-dismissable "Loading" dialog with an indeterminate progress indicator and a Cancel
 * button. Whether it is visible depends only on the caller's isShow flag, and the caller's
 * onCancel is the only way out.
 */
package io.github.evvenex.internal.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LoadingDialog(
    isShow: Boolean,
    onCancel: () -> Unit,
){
    // onDismissRequest is an empty lambda, so dismiss requests do nothing and only the Cancel
    // button calls onCancel.
    MultiplatformAlertDialog(
        false,
        isShow = isShow,
        onDismissRequest = {},
        {
            Text("Loading")
        },
        dialogContent = {
            InfinityLoadingProgress(
                modifier = Modifier.padding(20.dp),
                color = LocalContentColor.current,
            )
        },
        dismissButton = {
            TextButton(
                onClick = onCancel
            ) {
                Text("Cancel")
            }
        }
    )
}
