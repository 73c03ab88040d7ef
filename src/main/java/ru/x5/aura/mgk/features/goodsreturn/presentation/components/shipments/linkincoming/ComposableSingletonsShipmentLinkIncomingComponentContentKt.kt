/*
 * Holds fixed composable pieces for the incoming-shipment link content: a left arrow icon, a
 * search icon, an empty-state block, an archive header row, an info icon, empty slot lambdas and
 * two previews. Each lambda is stored as a property of one object, so callers reuse the same
 * instance on every recomposition instead of building a new one. Both previews pass empty lists to
 * ShipmentLinkIncomingContent. Their intent handler ignores every intent and is kept across
 * recompositions by remember.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_archive_header
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_empty
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_empty_description
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_info_content_description
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_search_content_description

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Every property is a ready-made lambda created when the object is first used. The previews read
 * the empty lambdas through these properties only when they run.
 */
internal object `ComposableSingletons$ShipmentLinkIncomingComponentContentKt` {
    /**
     * Draws the left arrow with no content description, unlike the search and info icons in this
     * object.
     */
    internal val `lambda$1180453806`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft)
    }

    /**
     * The description is read from string resources during each composition, so it follows the
     * current resource locale.
     */
    internal val `lambda$-329547160`: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.search,
            contentDescription = stringResource(Res.string.shipment_link_incoming_search_content_description)
        )
    }

    /**
     * Runs in the caller's ColumnScope, so the title and description stack vertically in that
     * column. Only the title sets color and style; the description keeps the surrounding text
     * style and sets only centered alignment.
     */
    internal val `lambda$-172261509`: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.shipment_link_incoming_empty),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.titleLarge
        )
        Text(
            text = stringResource(Res.string.shipment_link_incoming_empty_description),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Used as a lazy list item: the header spans the full row width, padded by spacing m4 on the
     * left and right and m2 on the top and bottom.
     */
    internal val `lambda$1291460355`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.shipment_link_incoming_archive_header),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m4,
                    vertical = HaloTheme.spacings.m2
                ),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium
        )
    }

    /**
     * Tinted with the theme's primary color rather than the default icon tint.
     */
    internal val `lambda$1993393677`: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.info,
            tint = HaloTheme.colors.primary,
            contentDescription = stringResource(Res.string.shipment_link_incoming_info_content_description)
        )
    }

    internal val `lambda$2138974070`: @Composable () -> Unit = {
    }

    /**
     * Draws nothing; the archive-hidden preview passes it as its fourth argument.
     */
    internal val `lambda$-119454249`: @Composable () -> Unit = {
    }

    // Preview content with the archive hidden
    internal val `lambda$-1237711930`: @Composable () -> Unit = {
        ShipmentLinkIncomingContent(
            emptyList(),
            emptyList(),
            false,
            `lambda$-119454249`,
            remember {
                { _: ShipmentLinkIncomingComponent.Intent -> }
            },
            Modifier.fillMaxSize()
        )
    }

    /**
     * Draws nothing; the archive-shown preview passes it as its fourth argument.
     */
    internal val `lambda$-1575669816`: @Composable () -> Unit = {
    }

    // Preview content with the archive shown
    internal val `lambda$1815490039`: @Composable () -> Unit = {
        ShipmentLinkIncomingContent(
            emptyList(),
            emptyList(),
            true,
            `lambda$-1575669816`,
            remember {
                { _: ShipmentLinkIncomingComponent.Intent -> }
            },
            Modifier.fillMaxSize()
        )
    }
}
