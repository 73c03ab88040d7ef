/*
 * Keeps the composable fragments of the request-mark list screen as stored lambda values, so each
 * fragment is created once and shared by every caller that references it. The fragments are
 * independent of each other: icon slots, a scan label, two states of the fake hardware button, a
 * printer icon with a text description, a placeholder list item, a skeleton card layout and a full
 * screen filled with preview data. None of them holds state or reads any input beyond the receiver
 * scopes its type declares.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_scan
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_printer_select_title

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Every member is an internal val, so the object only exposes constants; adding a fragment means
 * adding another val of the matching composable function type.
 */
internal object `ComposableSingletons$RequestMarkListComponentContentKt` {
    internal val `lambda$_484533158`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.ArrowLeft)
    }

    internal val `lambda$_746163084`: @Composable () -> Unit = {
        Text(stringResource(Res.string.rm_list_scan))
    }

    internal val `lambda$743859413`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.MenuKebab)
    }

    /**
     * The AnimatedVisibilityScope receiver means this block is built as content for an animated
     * visibility container. It shows the button enabled, while the next value shows it disabled,
     * so a caller picks one of the two values instead of passing a flag.
     */
    internal val `lambda$_1750593488`: @Composable AnimatedVisibilityScope.() -> Unit = {
        FakeHardwareButton(enabled = true)
    }

    internal val `lambda$1431736423`: @Composable AnimatedVisibilityScope.() -> Unit = {
        FakeHardwareButton(enabled = false)
    }

    /**
     * Unlike the other icons here, this one gets a content description from the printer-select
     * title string, so accessibility services can announce it.
     */
    internal val `lambda$_1168189463`: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.Printer,
            contentDescription = stringResource(Res.string.rm_printer_select_title)
        )
    }

    /**
     * The Int parameter is the item index from a lazy list items block. It is ignored, so every
     * index renders the same placeholder card.
     */
    internal val `lambda$_884268349`: @Composable LazyItemScope.(Int) -> Unit = {
        RequestMarkItemCardPlaceholder()
    }

    /**
     * Skeleton card: a full-width column padded by m4 with m2 gaps, holding two title-style lines
     * followed by two rows of metadata lines.
     */
    internal val `lambda$_1894856348`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // title
            SkeletonLine(fraction = 0.9f, style = HaloTheme.typography.titleMedium)
            SkeletonLine(fraction = 0.4f, style = HaloTheme.typography.titleMedium)

            // meta row 1 (2 columns)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                // Both columns carry weight 1f, so they split the row width equally after the m4
                // gap. Each column stacks a bodyMedium line over a bodySmall line.
                Column(Modifier.weight(1f)) {
                    SkeletonLine(
                        fraction = 0.45f,
                        style = HaloTheme.typography.bodyMedium
                    )
                    SkeletonLine(
                        fraction = 0.30f,
                        style = HaloTheme.typography.bodySmall
                    )
                }
                Column(Modifier.weight(1f)) {
                    SkeletonLine(fraction = 0.85f, style = HaloTheme.typography.bodyMedium)
                    SkeletonLine(fraction = 0.95f, style = HaloTheme.typography.bodySmall)
                }
            }

            // meta row 2 (2 columns)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                // Same two-column pattern as the first metadata row, only with different fraction
                // values per line.
                Column(Modifier.weight(1f)) {
                    SkeletonLine(
                        fraction = 0.60f,
                        style = HaloTheme.typography.bodyMedium
                    )
                    SkeletonLine(
                        fraction = 0.50f,
                        style = HaloTheme.typography.bodySmall
                    )
                }
                Column(Modifier.weight(1f)) {
                    SkeletonLine(
                        fraction = 0.70f,
                        style = HaloTheme.typography.bodyMedium
                    )
                    SkeletonLine(
                        fraction = 0.40f,
                        style = HaloTheme.typography.bodySmall
                    )
                }
            }
        }
    }

    /**
     * Renders the whole list screen with a State built from false and
     * previewAlcoholRequestMarks(), a second false argument and nine no-op callbacks, filling the
     * available size. The arguments are positional, so their order must follow the
     * RequestMarkListScreen parameter list.
     */
    internal val `lambda$_720216877`: @Composable () -> Unit = {
        RequestMarkListScreen(
            RequestMarkListComponent.State(false, previewAlcoholRequestMarks()),
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            Modifier.fillMaxSize()
        )
    }
}
