/*
 * Defines a fixed set of tabs, each pairing an icon with the string resource used as its tooltip
 * description.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import androidx.compose.ui.graphics.vector.ImageVector
import aura.features.remain.screen.presentation.generated.resources.Res
import aura.features.remain.screen.presentation.generated.resources.analytics
import aura.features.remain.screen.presentation.generated.resources.local_inventory_schedule
import aura.features.remain.screen.presentation.generated.resources.main
import aura.features.remain.screen.presentation.generated.resources.support_requests
import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.documentList
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.home
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.icon.CalendarLi
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.icon.IconPlace

/**
 * Kotlin gives entries their ordinals and entries order from declaration order, so Home is ordinal
 * 0 and SupportRequests is ordinal 3; reordering these lines changes both.
 */
enum class Tab(val icon: ImageVector, val tooltipDescription: StringResource) {
    Home(HaloIcons.X24.home, Res.string.main),
    /**
     * Analytics and LocalInventorySchedule take their icons from this feature's own icon package,
     * while Home and SupportRequests use the shared HaloIcons 24-size set.
     */
    Analytics(IconPlace, Res.string.analytics),
    LocalInventorySchedule(CalendarLi, Res.string.local_inventory_schedule),
    SupportRequests(HaloIcons.X24.documentList, Res.string.support_requests),
}
