/*
 * Defines two shared composable lambdas that each draw one icon from the X24 set: a left arrow and
 * a sorting glyph.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.sorting

/**
 * As a top-level val, this is one lambda instance that is reused rather than rebuilt on each
 * recomposition.
 */
internal val backNavigationIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft)
}

internal val sortActionIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.sorting)
}
