/*
 * Holds fixed composable lambdas for the internal pallets search UI: a search icon, search and
 * cancel labels, a lazy-list item that calls PalletPlaceholder, and a row laid out like a pallet
 * entry with placeholder text. Because they are vals of an object, each lambda is created once and
 * every caller shares that same instance; labels resolve strings through stringResource and styles
 * from HaloTheme only when composed.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import org.jetbrains.compose.resources.stringResource

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import brilerel.features.incomings.presentation.generated.resources.txt_search

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object InternalIncomingsPalletsSearchComponentContentSingletons {
    /**
     * The RowScope receiver lets this be passed where a row-scoped slot is expected;
     * contentDescription is null, so the icon carries no accessibility label.
     */
    val lambda1698911788: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.Search,
            contentDescription = null,
        )
    }

    /**
     * Same txt_search string as lambda_2079853528, but in bodyMedium instead of bodyLargeCompact,
     * so the two are not interchangeable where text size matters.
     */
    val lambda_1868716910: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.txt_search),
            style = HaloTheme.typography.bodyMedium
        )
    }

    val lambda1583049306: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.txt_cancel),
            style = HaloTheme.typography.bodyLargeCompact
        )
    }

    val lambda_2079853528: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.txt_search),
            style = HaloTheme.typography.bodyLargeCompact
        )
    }

    /**
     * The LazyItemScope receiver fits lazy-list item content; the lambda only delegates to
     * PalletPlaceholder.
     */
    val lambda1503160320: @Composable LazyItemScope.() -> Unit = {
        PalletPlaceholder()
    }

    /**
     * The row fills the width, is padded by m8 on every side, spaces children m8 apart and centres
     * them vertically.
     */
    val lambda_1427011961: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the column all width left in the row; as the only child, that is
            // the full width minus padding.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Every Text here passes true to placeholder, so the modifier is always on and the
                // literal strings only set line lengths; this first line is cut to one line with
                // an ellipsis.
                Text(
                    text = "Номер паллеты placeholder",
                    modifier = Modifier.placeholder(true),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HaloTheme.typography.bodyMedium
                )
                Text(
                    text = "Количество позиций",
                    modifier = Modifier.placeholder(true),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodyMedium
                )
                Text(
                    text = "0",
                    modifier = Modifier.placeholder(true),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
            }
        }
    }
}
