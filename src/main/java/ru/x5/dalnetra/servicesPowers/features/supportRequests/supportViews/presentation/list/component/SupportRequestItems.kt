package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.isSupportRequestSlaExpired
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestSource
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.item.SupportRequestItemContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.item.SupportRequestItemContentPlaceholder
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.model.UiSupportRequestItem

/**
 * One card per support request. A null entry is a paging placeholder (see rememberPagingItems) and
 * shows as the loading card. A request counts as expired once its SLA lies before [now].
 */
fun LazyListScope.supportRequestItems(
    supportRequests: List<UiSupportRequestItem?>,
    onClick: (Long, SupportRequestSource) -> Unit,
    modifier: Modifier = Modifier,
    now: LocalDateTime = LocalDateTime.now(),
) {
    items(supportRequests) { supportRequest ->
        if (supportRequest == null) {
            SupportRequestItemContentPlaceholder(modifier = modifier)
        } else {
            SupportRequestItemContent(
                searchQuery = "",
                uiSupportRequestItem = supportRequest,
                expired = isSupportRequestSlaExpired(sla = supportRequest.sla, now = now),
                onClick = onClick,
                modifier = modifier,
            )
        }
    }
}

/**
 * A page of loading cards shown while the first page of requests loads.
 */
fun LazyListScope.supportRequestPlaceholderItems(
    modifier: Modifier = Modifier,
    count: Int = PLACEHOLDER_PAGE_SIZE,
) {
    items(count) {
        SupportRequestItemContentPlaceholder(modifier = modifier)
    }
}
