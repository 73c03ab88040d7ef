/*
 * Holds reusable composable lambdas for the printer list screen: a back-arrow icon for navigation
 * and a divider to draw between lazy list items.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The null contentDescription marks the arrow as decorative for accessibility services, and the
 * tint follows the theme's onSurface colour.
 */
internal val backNavigationIcon: @Composable () -> Unit = { Icon(HaloIcons.X24.ArrowLeft, contentDescription = null, tint = HaloTheme.colors.onSurface) }

internal val printerListDividerItem: @Composable LazyItemScope.() -> Unit = { LegacyContentDivider() }
