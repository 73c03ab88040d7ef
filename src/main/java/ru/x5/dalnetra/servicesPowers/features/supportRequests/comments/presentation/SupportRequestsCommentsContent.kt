package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

/**
 * Held at file level so every recomposition reuses one lambda instance.
 */
private val arrowLeftIcon = @Composable {
    HaloIcons.X24.ArrowLeft.Icon()
}
