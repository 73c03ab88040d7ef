/*
 * Keeps composable lambdas as values of an object for the all-processes list: one banner row meant
 * for a lazy list item and four standalone icons. The banner pairs an attention icon tinted with
 * color3 and a localized message read through stringResource in onSurfaceVariant. The icons are a
 * document-cross tinted with the error colour, then a plus and two chevron-right icons in the
 * primary colour, all without a content description.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import aura.features.allprocesses.presentation.generated.resources.Res
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__add_at_least_one_processes

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.attentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.documentCross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletonsProcessesList {
    /**
     * The receiver is LazyItemScope, so this can only be invoked inside a lazy list item. The
     * background is color3 at 15% alpha in the medium shape. Padding comes after it, so the tinted
     * area includes the m6 inset on every side.
     */
    val `lambda-1`: @Composable (LazyItemScope.() -> Unit) = @Composable {
        Row(
            modifier = Modifier
                .then(
                    other = Modifier
                        .background(
                            color = HaloTheme.colors.ext.color3.copy(
                                alpha = 0.15f,
                            ),
                            shape = HaloTheme.shapes.medium,
                        )
                        .padding(
                            all = HaloTheme.spacings.m6,
                        ),
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = HaloTheme.spacings.m6,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // The row aligns its children to the top, so when the message wraps onto several lines
            // the icon stays beside the first line instead of being centred.
            Icon(
                icon = HaloIcons.X16.attentionFilled,
                contentDescription = null,
                tint = HaloTheme.colors.ext.color3,
            )
            Text(
                text = stringResource(
                    resource = Res.string.features_all_processes__add_at_least_one_processes,
                ),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }

    val `lambda-2`: @Composable (() -> Unit) = @Composable {
        Icon(
            icon = HaloIcons.X24.documentCross,
            contentDescription = null,
            tint = HaloTheme.colors.error,
        )
    }

    val `lambda-3`: @Composable (() -> Unit) = @Composable {
        Icon(
            icon = HaloIcons.X24.chevron1Right,
            contentDescription = null,
            tint = HaloTheme.colors.primary,
        )
    }

    val `lambda-4`: @Composable (() -> Unit) = @Composable {
        Icon(
            icon = HaloIcons.X24.plus,
            contentDescription = null,
            tint = HaloTheme.colors.primary,
        )
    }

    /**
     * Same icon, tint and content description as lambda-3.
     */
    val `lambda-5`: @Composable (() -> Unit) = @Composable {
        Icon(
            icon = HaloIcons.X24.chevron1Right,
            contentDescription = null,
            tint = HaloTheme.colors.primary,
        )
    }
}
