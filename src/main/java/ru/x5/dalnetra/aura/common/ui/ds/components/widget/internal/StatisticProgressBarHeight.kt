/*
 * Height shared by progress bars in the statistic widget components.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.internal

import androidx.compose.ui.unit.dp

internal val STATISTIC_PROGRESS_BAR_HEIGHT = 10.dp
