package ru.x5.aura.mgk.features.goodsreturn.presentation.components.home

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

/**
 * Each read yields a new composable lambda drawing the 24-size left arrow.
 */
internal val arrowLeftIcon @Composable get() = @Composable {
        Icon(HaloIcons.X24.arrowLeft)
    }
