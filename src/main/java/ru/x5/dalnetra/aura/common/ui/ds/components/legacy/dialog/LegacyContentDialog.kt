/*
 * Two composable dialogs that show a modal with an optional uppercased title, the caller's
 * content, and a row of two action buttons aligned to the end. Each nests Dialog, then Surface,
 * then Column, in that order, and holds no state of its own, so every change comes from the
 * caller's parameters. A back press or a tap outside calls onDismiss, and a button tap calls its
 * action; each callback is nullable, and a null one makes that event do nothing. ContentDialog
 * adds a header filled with the primary color that holds the title and the subtitle, and it uses
 * the medium shape where LegacyContentDialog uses xSmall.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import java.util.Locale
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Content dialog is used to show some content with set action buttons.
@Deprecated(
    message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead."
)
/**
 * Lays out the title, then the content, then the buttons, from top to bottom; only the title is
 * optional, so the two buttons are always drawn.
 */
@Composable
fun LegacyContentDialog(
    title: String? = null,
    subtitle: String? = null,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveButtonColor: Color? = null,
    negativeButtonColor: Color? = null,
    onPositiveAction: (() -> Unit)? = null,
    onNegativeAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The lambda is always passed, even when onDismiss is null, so the Dialog always receives a
    // handler and a null callback just turns the dismiss into a no-op.
    Dialog(onDismissRequest = { onDismiss?.invoke() }) {
        Surface(
            shape = HaloTheme.shapes.xSmall,
            color = HaloTheme.colors.surface
        ) {
            // The Column uses the same color and shape as the Surface around it, so the rounded
            // corners stay the same whichever layer is visible.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        color = HaloTheme.colors.surface,
                        shape = HaloTheme.shapes.xSmall
                    )
            ) {
                // A null title removes the Text entirely, so content starts at the top edge.
                // Locale.ROOT keeps the uppercasing the same on every device, so a Turkish locale,
                // for example, does not change how "i" is converted.
                if (title != null) {
                    Text(
                        title.uppercase(Locale.ROOT),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleLarge
                    )
                }
                // Content runs in this ColumnScope with no padding added here, so any spacing
                // around it must come from the caller.
                content()
                // align(Alignment.End) is a ColumnScope modifier that pushes the row to the end
                // edge. The buttons are m4 apart, and the row has m4 padding on every side.
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(all = HaloTheme.spacings.m4),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top
                ) {
                    // A null color falls through to the button's default colors. A non-null color
                    // replaces only the content color, through
                    // HaloPrimarySmallButtonDefaults.colors.
                    if (negativeButtonColor != null) {
                        HaloPrimarySmallButton(
                            onClick = { onNegativeAction?.invoke() },
                            modifier = Modifier,
                            colors = HaloPrimarySmallButtonDefaults.colors(
                                contentColor = negativeButtonColor,
                            )
                        ) {
                            Text(text = negativeButtonText)
                        }
                    } else {
                        HaloPrimarySmallButton(
                            onClick = { onNegativeAction?.invoke() },
                            modifier = Modifier,
                        ) {
                            Text(text = negativeButtonText)
                        }
                    }
                    // The positive button is declared after the negative one, so it is placed
                    // nearer the end edge.
                    if (positiveButtonColor != null) {
                        HaloPrimarySmallButton(
                            onClick = { onPositiveAction?.invoke() },
                            modifier = Modifier,
                            colors = HaloPrimarySmallButtonDefaults.colors(
                                contentColor = positiveButtonColor,
                            )
                        ) {
                            Text(text = positiveButtonText)
                        }
                    } else {
                        HaloPrimarySmallButton(
                            onClick = { onPositiveAction?.invoke() },
                            modifier = Modifier,
                        ) {
                            Text(text = positiveButtonText)
                        }
                    }
                }
            }
        }
    }
}

// Content dialog is used to show some content with set action buttons.
@Composable
fun ContentDialog(
    title: String? = null,
    subtitle: String? = null,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveButtonColor: Color? = null,
    negativeButtonColor: Color? = null,
    onPositiveAction: (() -> Unit)? = null,
    onNegativeAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Same outer structure as LegacyContentDialog, except for the medium shape and the header
    // block below.
    Dialog(onDismissRequest = { onDismiss?.invoke() }) {
        Surface(
            shape = HaloTheme.shapes.medium,
            color = HaloTheme.colors.surface
        ) {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        color = HaloTheme.colors.surface,
                        shape = HaloTheme.shapes.medium
                    )
            ) {
                // The same value is applied as both top and bottom padding of the header. Without
                // a subtitle the padding is m12 + m2; with one it is m8, which leaves room for the
                // second line.
                val topPadding = if (subtitle == null) {
                    HaloTheme.spacings.m12 + HaloTheme.spacings.m2
                } else {
                    HaloTheme.spacings.m8
                }
                if (title != null) {
                    // background comes before padding in the chain, so the primary fill also
                    // covers the padded area. The header is as wide as the dialog, and its lines
                    // are m2 apart.
                    Column(
                        modifier = Modifier.fillMaxWidth().background(HaloTheme.colors.primary).padding(
                            horizontal = HaloTheme.spacings.m12,
                            vertical = topPadding
                        ),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
                    ) {
                        Text(
                            title.uppercase(Locale.ROOT),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.titleLarge
                        )
                        // The subtitle sits inside the title block, so it is shown only when the
                        // title is also non-null; a subtitle passed on its own is not drawn,
                        // though it still changes topPadding.
                        if (subtitle != null) {
                            Text(
                                subtitle,
                                color = HaloTheme.colors.onSurface,
                                style = HaloTheme.typography.bodyLargeCompact
                            )
                        }
                    }
                }
                // The content follows the colored header directly, with no spacing added between
                // them.
                content()
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(all = HaloTheme.spacings.m4),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top
                ) {
                    // Same color choice as in the legacy dialog: null keeps the default colors,
                    // and a given color overrides only the content color.
                    if (negativeButtonColor != null) {
                        HaloPrimarySmallButton(
                            onClick = { onNegativeAction?.invoke() },
                            modifier = Modifier,
                            colors = HaloPrimarySmallButtonDefaults.colors(
                                contentColor = negativeButtonColor,
                            )
                        ) {
                            Text(text = negativeButtonText)
                        }
                    } else {
                        HaloPrimarySmallButton(
                            onClick = { onNegativeAction?.invoke() },
                            modifier = Modifier,
                        ) {
                            Text(text = negativeButtonText)
                        }
                    }
                    // Declared after the negative button, so the positive action is the one nearer
                    // the end edge of the row.
                    if (positiveButtonColor != null) {
                        HaloPrimarySmallButton(
                            onClick = { onPositiveAction?.invoke() },
                            modifier = Modifier,
                            colors = HaloPrimarySmallButtonDefaults.colors(
                                contentColor = positiveButtonColor,
                            )
                        ) {
                            Text(text = positiveButtonText)
                        }
                    } else {
                        HaloPrimarySmallButton(
                            onClick = { onPositiveAction?.invoke() },
                            modifier = Modifier,
                        ) {
                            Text(text = positiveButtonText)
                        }
                    }
                }
            }
        }
    }
}
