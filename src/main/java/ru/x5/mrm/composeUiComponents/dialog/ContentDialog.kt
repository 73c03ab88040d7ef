/*
 * Two overloads of a themed modal dialog that show an optional header, caller-supplied content and
 * a right-aligned row with negative then positive text buttons. The first overload shows a plain
 * title, and the second shows an uppercased title with an optional subtitle on an accent band.
 * Both wrap each callback in a remembered lambda and never close the dialog themselves, so the
 * caller must stop composing it to hide it.
 */
package ru.x5.mrm.composeUiComponents.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton

/**
 * A call that omits subtitle matches both overloads, and Kotlin picks this one because it leaves
 * fewer defaulted parameters unused. The two previews in this file show the split: one call
 * without subtitle and one with it.
 */
@Composable
fun ContentDialog(
    title: String? = null,
    positiveButtonText:String,
    negativeButtonText:String,
    positiveButtonColor:Color?=null,
    negativeButtonColor:Color?=null,
    onPositiveAction:(() -> Unit)? = null,
    onNegativeAction:(() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    content: @Composable ColumnScope.()->Unit){
    // Back press or an outside tap only reports through onDismiss, and a null onDismiss leaves the
    // dialog on screen. The lambda is remembered with onDismiss as its key, so it is rebuilt only
    // when the callback reference changes.
    Dialog( onDismissRequest = remember(onDismiss) {{
        onDismiss?.invoke()
    }}
    ) {
        Surface(
            shape = AppTheme.shapes.small,
            color = AppTheme.colors.modal
        ) {
            // The column paints the surface colour over the modal-coloured Surface using the same
            // shape, so the background that shows is the surface colour.
            Column (modifier = Modifier
                .wrapContentSize()
                .background(
                    color = AppTheme.colors.surface,
                    shape = AppTheme.shapes.small
                )){
                // With no title, the content starts directly at the top edge without any header
                // padding.
                if (title!=null){
                    Text(
                        modifier = Modifier.padding(AppTheme.dimens.offset.dp24),
                        text = title,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h6)
                }
                // Content runs in this ColumnScope, so it can use Column modifiers such as align
                // and weight.
                content()
                // align(Alignment.End) pushes the button row to the right edge of the dialog.
                Row(modifier = Modifier
                    .align(Alignment.End)
                    .padding(AppTheme.dimens.offset.dp8),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
                ) {
                    // The null check picks between two calls so that a null colour falls back to
                    // AppTextButton's own default contentColor rather than passing null to it.
                    if (negativeButtonColor != null) {
                        AppTextButton(text = negativeButtonText,
                            onClick = remember(onNegativeAction) {{
                                // A null onNegativeAction still shows the button, but a click does
                                // nothing and the dialog stays open.
                                onNegativeAction?.invoke()
                            }},
                            contentColor = negativeButtonColor)
                    } else {
                        AppTextButton(text = negativeButtonText,
                            onClick = remember(onNegativeAction) {{
                                onNegativeAction?.invoke()
                            }})
                    }
                    // Uses the same colour fallback as the negative button, and coming second puts
                    // it rightmost in the row.
                    if (positiveButtonColor != null) {
                        AppTextButton(text = positiveButtonText,
                            onClick = remember(onPositiveAction) {{
                                onPositiveAction?.invoke()
                            }},
                            contentColor = positiveButtonColor)
                    } else {
                        AppTextButton(text = positiveButtonText,
                            onClick = remember(onPositiveAction) {{
                                onPositiveAction?.invoke()
                            }})
                    }
                }
            }
        }
    }
}
/**
 * Adding subtitle, even when it is null, selects this overload. A subtitle with no title is never
 * drawn, because the whole header depends on title.
 */
@Composable
fun ContentDialog(
    title: String? = null,
    subtitle:String? = null,
    positiveButtonText:String,
    negativeButtonText:String,
    positiveButtonColor:Color?=null,
    negativeButtonColor:Color?=null,
    onPositiveAction:(() -> Unit)? = null,
    onNegativeAction:(() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    content: @Composable ColumnScope.()->Unit){
    Dialog( onDismissRequest = remember(onDismiss) {{
        onDismiss?.invoke()
    }}
    ) {
        Surface(
            shape = AppTheme.shapes.small,
            color = AppTheme.colors.modal
        ) {
            Column (modifier = Modifier
                .wrapContentSize()
                .background(
                    color = AppTheme.colors.surface,
                    shape = AppTheme.shapes.small
                )){
                // Header is taller when there is no subtitle line
                val verticalPadding =
                    if (subtitle==null)AppTheme.dimens.offset.dp24+AppTheme.dimens.offset.dp4
                    else AppTheme.dimens.offset.side
                if (title!=null){
                    // fillMaxWidth stretches the accent band across the full dialog width, which
                    // is set by the content and the button row.
                    Column (modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.accent)
                        .padding(
                            horizontal = AppTheme.dimens.offset.dp24,
                            vertical = verticalPadding
                        ),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4)
                    ){
                        // uppercase() uses the default locale, so a title is rendered in capitals
                        // whatever case it is passed in.
                        Text(
                            text = title.uppercase(),
                            color = AppTheme.colors.textWhite,
                            style = AppTheme.typography.overline)
                        if (subtitle!=null){
                            Text(
                                text = subtitle,
                                color = AppTheme.colors.textWhite,
                                style = AppTheme.typography.body1Medium
                            )
                        }
                    }
                }
                content()
                Row(modifier = Modifier
                    .align(Alignment.End)
                    .padding(AppTheme.dimens.offset.dp8),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
                ) {
                    // The button row and its colour fallbacks are the same as in the first
                    // overload, so any change must be made in both.
                    if (negativeButtonColor != null) {
                        AppTextButton(text = negativeButtonText,
                            onClick = remember(onNegativeAction) {{
                                onNegativeAction?.invoke()
                            }},
                            contentColor = negativeButtonColor)
                    } else {
                        AppTextButton(text = negativeButtonText,
                            onClick = remember(onNegativeAction) {{
                                onNegativeAction?.invoke()
                            }})
                    }
                    if (positiveButtonColor != null) {
                        AppTextButton(text = positiveButtonText,
                            onClick = remember(onPositiveAction) {{
                                onPositiveAction?.invoke()
                            }},
                            contentColor = positiveButtonColor)
                    } else {
                        AppTextButton(text = positiveButtonText,
                            onClick = remember(onPositiveAction) {{
                                onPositiveAction?.invoke()
                            }})
                    }
                }
            }
        }
    }
}

/**
 * Renders the plain-title overload, since subtitle is omitted.
 */
@Preview
@Composable
fun ContentDialogPreview(){
    AppTheme {
        ContentDialog(title = "title",
            positiveButtonText = "positive",
            negativeButtonText = "negative"){
            Text("TWO factor auth send code to ***669")
        }
    }
}
/**
 * Renders the accent-header overload, with subtitle selecting the smaller vertical padding.
 */
@Preview
@Composable
fun ContentDialogWithSubtitlePreview(){
    AppTheme {
        ContentDialog(title = "title",
            subtitle = "subtitle",
            positiveButtonText = "positive",
            negativeButtonText = "negative"){
            Text("TWO factor auth send code to ***669")
        }
    }
}
