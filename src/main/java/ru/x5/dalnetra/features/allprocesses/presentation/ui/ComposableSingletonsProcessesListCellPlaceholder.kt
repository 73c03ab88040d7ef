/*
 * Holds two composable lambdas for placeholders in the all-processes list: an empty spacer and a
 * full-width ProcessesListCellPlaceholder.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletonsProcessesListCellPlaceholder {
    /**
     * The Spacer has no size of its own, so its footprint comes only from the padding. With m16 on
     * every side, it takes up a box twice m16 wide and twice m16 high.
     */
    val `lambda-1`: @Composable (() -> Unit) = @Composable {
        Spacer(
            modifier = Modifier
                .then(
                    other = Modifier.padding(
                        all = HaloTheme.spacings.m16,
                    ),
                ),
        )
    }

    val placeholderCell: @Composable (() -> Unit) = @Composable {
        ProcessesListCellPlaceholder(
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
