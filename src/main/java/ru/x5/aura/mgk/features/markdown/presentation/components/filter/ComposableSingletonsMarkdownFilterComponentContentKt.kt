/*
 * Holds ready-made composable lambdas for the markdown filter screen: a back arrow, a check mark,
 * the choose, cancel and apply labels, a date section heading, a search icon for row slots, and a
 * sample filter form. Each is a val on a Kotlin object, so it is built once and the same instance
 * is passed on every recomposition. The last lambda gives FilterForm a state with the IN_SALE
 * status, empty padding, and remembered callbacks that ignore their arguments.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.filter

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_filter_apply
import brilerel.features.markdown.presentation.generated.resources.md_filter_date
import brilerel.features.markdown.presentation.generated.resources.txt_cancel
import brilerel.features.markdown.presentation.generated.resources.txt_choose

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownFilter
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon as HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkWithoutCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Composable lambdas shared by the markdown filter screen content.
internal object `ComposableSingletons$MarkdownFilterComponentContentKt` {
    /**
     * Passes only the icon, so any size or tint comes from HaloIcon's own defaults.
     */
    internal val `lambda$_2035417887`: @Composable () -> Unit = {
        HaloIcon(HaloIcons.X24.arrowLeft)
    }

    internal val `lambda$417644340`: @Composable () -> Unit = {
        HaloIcon(HaloIcons.X16.checkWithoutCircle)
    }

    /**
     * stringResource looks the label up while composing, so it follows the current locale.
     */
    internal val `lambda$_67711146`: @Composable () -> Unit = {
        Text(stringResource(Res.string.txt_choose))
    }

    /**
     * Resolved the same way as the choose label, through the generated Res table.
     */
    internal val `lambda$_141295724`: @Composable () -> Unit = {
        Text(stringResource(Res.string.txt_cancel))
    }

    /**
     * Padding is applied only at start and top, both m6, so the heading lines up with the content
     * below and adds no space on its end side.
     */
    internal val `lambda$1786709564`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.md_filter_date),
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m6,
                top = HaloTheme.spacings.m6
            ),
            style = HaloTheme.typography.labelLarge,
            color = HaloTheme.colors.onSurface
        )
    }

    /**
     * The RowScope receiver lets this fill a Row-based slot; the null content description marks
     * the icon as decorative for accessibility services.
     */
    internal val `lambda$1204346040`: @Composable RowScope.() -> Unit = {
        Icon(HaloIcons.X24.search, null)
    }

    /**
     * Label for the button that applies the chosen filter.
     */
    internal val `lambda$1227659222`: @Composable () -> Unit = {
        Text(stringResource(Res.string.md_filter_apply))
    }

    // Preview of the filter form with no-op callbacks.
    internal val `lambda$1962795381`: @Composable FlowColumnScope.() -> Unit = {
        FilterForm(
            MarkdownFilterComponent.State(MarkdownFilter(MarkdownStatus.IN_SALE)),
            PaddingValues(),
            remember { { _: MarkdownStatus -> } },
            remember { { _: LocalDate?, _: LocalDate? -> } },
            remember { { _: String -> } },
            remember { { _: String -> } },
            remember { {} },
            remember { {} }
        )
    }
}
