/*
 * Holds composable lambdas that are built once at top level and reused by the pager screen: two
 * decorative icons drawn in the theme's onSurface colour, and a page renderer. pageContent ignores
 * the page index and picks the UI from the Child type alone.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list.Content

/**
 * Internal stateless composables
 */
internal val iconArrowLeft = @Composable {
    // A null content description makes accessibility services treat the icon as decorative.
    Icon(
        imageVector = HaloIcons.X24.ArrowLeft,
        contentDescription = null,
        tint = HaloTheme.colors.onSurface,
    )
}

internal val iconPlus = @Composable {
    Icon(
        imageVector = HaloIcons.X24.Plus,
        contentDescription = null,
        tint = HaloTheme.colors.onSurface,
    )
}

/**
 * The when is exhaustive only because Child is sealed. Adding a Child variant requires a matching
 * branch here, or the code won't compile.
 */
internal val pageContent: @Composable PagerScope.(Int, ActDisagreementSectionPagerComponent.Child) -> Unit = { _: Int,
                                         page: ActDisagreementSectionPagerComponent.Child
    ->
    when (page) {
        is ActDisagreementSectionPagerComponent.Child.List -> page.component.Content()
    }
}
