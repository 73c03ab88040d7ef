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
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.icon.calendarLi
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.icon.iconPlace

/**
 * Each entry pairs an icon with the string resource for its tooltip. The values of entries and
 * ordinal follow declaration order, so reordering these entries changes both.
 */
enum class Tab(val icon: ImageVector, val tooltipDescription: StringResource) {
    Home(HaloIcons.X24.home, Res.string.main),
    Analytics(iconPlace, Res.string.analytics),
    LocalInventorySchedule(calendarLi, Res.string.local_inventory_schedule),
    SupportRequests(HaloIcons.X24.documentList, Res.string.support_requests),
}
