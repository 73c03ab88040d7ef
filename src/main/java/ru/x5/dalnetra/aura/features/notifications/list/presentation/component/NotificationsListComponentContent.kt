/*
 * Renders the notifications list screen with Compose from an MVI state and turns user actions into
 * intents. The extension entry point reads `uiState` and forwards callbacks as `postIntent` calls
 * to a stateless composable, which the previews can also call directly. That composable crossfades
 * between loading, success, empty and error bodies. On success, a pull-to-refresh box wraps a lazy
 * list with up to two sticky-headed groups, new and viewed, of notification cards. The loading
 * body is built from the same title layout as the real headers, filled with fixed-size shimmer
 * bars.
 */
package ru.x5.dalnetra.aura.features.notifications.list.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import aura.features.notifications.list.presentation.generated.resources.Res
import aura.features.notifications.list.presentation.generated.resources.new
import aura.features.notifications.list.presentation.generated.resources.no_notifications_so_far
import aura.features.notifications.list.presentation.generated.resources.notifications
import aura.features.notifications.list.presentation.generated.resources.notifications_loading_failed
import aura.features.notifications.list.presentation.generated.resources.time_min_ago
import aura.features.notifications.list.presentation.generated.resources.time_one_year_ago
import aura.features.notifications.list.presentation.generated.resources.time_over_two_years_ago
import aura.features.notifications.list.presentation.generated.resources.time_yesterday

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Bell
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.notifications.list.presentation.component.NotificationsListComponent.Intent
import ru.x5.dalnetra.aura.features.notifications.list.presentation.component.NotificationsListComponent.State
import ru.x5.dalnetra.aura.features.notifications.list.presentation.model.UiNotification
import ru.x5.dalnetra.aura.features.notifications.list.presentation.model.UiNotificationGroups
import ru.x5.dalnetra.aura.features.notifications.list.presentation.model.UiNotificationReceivedTime
import ru.x5.dalnetra.platform.core.markup.html.HtmlConverter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Content type shared by both sticky group headers, so the lazy list reuses a header's composition
 * only for another header.
 */
private const val CONTENT_TYPE_TITLE = "Notification"

/**
 * Content type shared by every notification card in both groups, so cards are recycled only among
 * cards.
 */
private const val CONTENT_TYPE_NOTIFICATION = "Title"

/**
 * Fixed keys for the two sticky headers; they start with "Title-", so they cannot collide with
 * card keys, which `getKey` prefixes with "Notification-".
 */
private const val KEY_TITLE_NEW = "Title-New"
private const val KEY_TITLE_VIEWED = "Title-Viewed"

/**
 * Binds the component to the screen: `uiState` and `postIntent` come from the
 * `MviComponentContent` scope, and every callback only posts an intent, so all behaviour beyond
 * layout is decided by whoever handles those intents.
 */
@Composable
fun NotificationsListComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        // The empty-state and error-state buttons both arrive here as `onRefreshButtonClick`, so
        // both post `RetryClicked`; a pull posts the separate `PulledToRefresh` intent.
        NotificationsListComponentContent(
            state = uiState.value,
            onBackButtonClick = { postIntent(Intent.BackClicked) },
            onRefreshButtonClick = { postIntent(Intent.RetryClicked) },
            onNotificationClick = { postIntent(Intent.NotificationClicked(it)) },
            onPullToRefresh = { postIntent(Intent.PulledToRefresh) },
            modifier = modifier,
        )
    }
}

/**
 * Stateless screen body: it owns only UI-local state (list scroll, pull gesture, indicator flag)
 * and reports every action through its callbacks, which lets the previews drive it with plain
 * `State` values.
 */
@Composable
fun NotificationsListComponentContent(
    state: NotificationsListComponent.State,
    onBackButtonClick: () -> Unit,
    onRefreshButtonClick: () -> Unit,
    onNotificationClick: (String) -> Unit,
    onPullToRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Created here, above the crossfade, so the scroll position is kept across state changes and
    // recompositions instead of being reset whenever the list is rebuilt.
    val listState = rememberLazyListState()
    val refreshState = rememberPullToRefreshState()
    // Local flag that drives the spinner; nothing in `state` sets it, so the indicator shows only
    // as long as the timer below keeps it true, not while data is actually loading.
    val isRefreshing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.notifications),
                navigationIcon = {
                    HaloIconButton(
                        onClick = onBackButtonClick,
                        content = {
                            Image(
                                imageVector = HaloIcons.X24.ArrowBack,
                                contentDescription = null,
                            )
                        },
                    )
                },
            )
        },
        containerColor = HaloTheme.colors.surface,
        content = { paddingValues ->
            StateCrossfade(
                targetState = state,
                modifier = Modifier.padding(paddingValues),
            ) { state ->
                when (state) {
                    // The loading body is a static placeholder and is not wrapped in the
                    // pull-to-refresh box, so pulling has no effect until data arrives.
                    State.Loading -> LoadingPlaceholder()
                    is State.Success -> {
                        // Only the success body supports pull-to-refresh; empty and error states
                        // rely on their retry button instead.
                        PullToRefreshBox(
                            isRefreshing = isRefreshing.value,
                            onRefresh = {
                                onPullToRefresh()
                                // Shows the indicator for a short while after the pull
                                scope.launch {
                                    // The intent is posted first, and then this coroutine raises
                                    // the flag, waits 1,000 ms and lowers it; the spinner's
                                    // duration is fixed and does not follow the reload.
                                    isRefreshing.value = true
                                    delay(1_000)
                                    isRefreshing.value = false
                                }
                            },
                            state = refreshState,
                            indicator = {
                                PullToRefreshDefaults.Indicator(
                                    state = refreshState,
                                    isRefreshing = isRefreshing.value,
                                    modifier = Modifier.align(Alignment.TopCenter),
                                    containerColor = HaloTheme.colors.surface,
                                    color = HaloTheme.colors.primary,
                                )
                            },
                            content = {
                                NotificationGroups(
                                    groups = state.notificationGroups,
                                    onNotificationClick = onNotificationClick,
                                    lazyListState = listState,
                                )
                            },
                        )
                    }

                    // `Empty` and `Error` differ only in text and icon; both call the same retry
                    // callback.
                    State.Empty -> {
                        EmptyState(onRefreshButtonClick = onRefreshButtonClick)
                    }

                    State.Error -> {
                        ErrorState(onRefreshButtonClick = onRefreshButtonClick)
                    }
                }
            }
        },
    )
}

/**
 * Builds one lazy list holding the new group and then the viewed group; a group with no items gets
 * neither header nor rows, so a `Success` with two empty lists, as in the success preview, shows a
 * blank list.
 */
@Composable
@Suppress("LongMethod")
private fun NotificationGroups(
    groups: UiNotificationGroups,
    onNotificationClick: (String) -> Unit,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
    ) {
        // New group first: a sticky header showing the item count, then one card per notification,
        // keyed by id so items keep their identity when the lists change.
        groups.newNotifications.let { newNotifications ->
            if (newNotifications.isNotEmpty()) {
                stickyHeader(
                    key = KEY_TITLE_NEW,
                    contentType = CONTENT_TYPE_TITLE,
                ) {
                    // `animateItem` lets the header slide when groups appear or disappear, for
                    // example when the last new notification moves to viewed and the new header is
                    // removed.
                    GroupTitleLayout(
                        modifier = Modifier.animateItem(),
                        content = {
                            GroupTitle(
                                primaryText = stringResource(Res.string.new),
                                secondaryText = newNotifications.size.toString(),
                            )
                        },
                    )
                }

                // The index from `itemsIndexed` is ignored by the key, content type and content;
                // only the item decides what is shown.
                itemsIndexed(
                    items = newNotifications,
                    key = { _, item -> getKey(item) },
                    contentType = { _, _ -> CONTENT_TYPE_NOTIFICATION },
                    itemContent = { _, notification ->
                        NotificationCard(
                            notification = notification,
                            onClick = { onNotificationClick(notification.id) },
                        )
                    },
                )
            }
        }

        // Viewed group: same structure as the new group, but its header passes no secondary text,
        // so no count is shown.
        groups.viewedNotifications.let { viewedNotifications ->
            if (viewedNotifications.isNotEmpty()) {
                stickyHeader(
                    key = KEY_TITLE_VIEWED,
                    contentType = CONTENT_TYPE_TITLE,
                    content = {
                        GroupTitleLayout(
                            modifier = Modifier.animateItem(),
                            content = {
                                GroupTitle(
                                    primaryText = "Просмотренные",
                                    secondaryText = null,
                                )
                            },
                        )
                    },
                )

                // Keys come from `getKey` here as well, so an id must be unique across both
                // groups; a repeated key in one lazy list makes Compose throw.
                itemsIndexed(
                    items = viewedNotifications,
                    key = { _, item -> getKey(item) },
                    contentType = { _, _ -> CONTENT_TYPE_NOTIFICATION },
                    itemContent = { _, notification ->
                        NotificationCard(
                            notification = notification,
                            onClick = { onNotificationClick(notification.id) },
                        )
                    },
                )
            }
        }
    }
}

/**
 * Prefixes the id so card keys stay apart from the header keys; for example, id "42" becomes
 * "Notification-42".
 */
private fun getKey(notification: UiNotification) = "Notification-${notification.id}"

/**
 * Shared header frame for real titles and their loading placeholder, so both get the same
 * background, height and insets.
 */
@Composable
@Suppress("MagicNumber")
internal fun GroupTitleLayout(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The chain starts from a fresh `Modifier` and adds the caller's modifier last, after the
    // padding, so the caller's modifiers act inside the 16 dp inset while the background covers
    // the full box; with 16 dp on each side, the 52 dp minimum leaves at least 20 dp for content.
    Box(
        modifier = Modifier
            .background(color = HaloTheme.colors.surface)
            .defaultMinSize(minHeight = 52.dp)
            .fillMaxWidth()
            .padding(all = 16.dp)
            .then(modifier),
        contentAlignment = Alignment.TopStart,
        content = content,
    )
}

/**
 * Draws the group label and optional count on one row; as a `BoxScope` extension it can align
 * itself inside `GroupTitleLayout`.
 */
@Composable
internal fun BoxScope.GroupTitle(
    primaryText: String,
    secondaryText: String?,
) {
    // The offset moves the row down by `m2` after layout, without changing the header's measured
    // height.
    Row(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .offset(y = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = primaryText,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleSmall,
        )

        // Both null and "" hide the second text, so a caller cannot show an empty count slot.
        if (!secondaryText.isNullOrEmpty()) {
            Text(
                text = secondaryText,
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.titleSmall,
            )
        }
    }
}

/**
 * One card: a title row with an unread dot for new items, the body converted from HTML, an
 * optional receive time, and a trailing chevron; the whole card is a single click target.
 */
@Composable
internal fun NotificationCard(
    notification: UiNotification,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    NotificationCardLayout(
        onClick = onClick,
        mainContent = {
            Row(verticalAlignment = Alignment.Top) {
                // The dot follows `isNew` on each notification, not the group the card is in.
                if (notification.isNew) {
                    NewNotificationDot()
                }

                Text(
                    text = notification.title,
                    color = HaloTheme.colors.onSurface,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = HaloTheme.typography.titleMedium,
                )
            }

            val htmlText = notification.text
            val text = remember(htmlText) { HtmlConverter.htmlToString(htmlText) }
            Text(
                text = text,
                modifier = Modifier.padding(top = HaloTheme.spacings.m1),
                color = HaloTheme.colors.onSurface,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                style = HaloTheme.typography.bodySmall,
            )

            val receiveTime =
                notification.formattedReceivedAt.asDisplayReceivedTime()
            if (receiveTime.isNotEmpty()) {
                // The time line is dropped entirely when the formatted time is empty, so no blank
                // padded row is left behind.
                Text(
                    text = receiveTime,
                    modifier = Modifier.padding(top = HaloTheme.spacings.m6),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodySmall,
                )
            }
        },
        rightContent = {
            Spacer(Modifier.width(HaloTheme.spacings.m5))
            Icon(HaloIcons.X24.Chevron1Right, contentDescription = null, tint = HaloTheme.colors.onSurfaceVariant)
        },
        modifier = modifier,
    )
}

/**
 * Card frame: a row whose main column takes all the width left after the right slot, with rounded
 * background and ripple.
 */
@Composable
@Suppress("MagicNumber")
private fun NotificationCardLayout(
    onClick: () -> Unit,
    mainContent: @Composable ColumnScope.() -> Unit,
    rightContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // Order matters: background and clip use the same shape, so the click ripple stays inside the
    // rounded corners; `clickable` comes before `padding`, so the padded edge is also clickable.
    Row(
        modifier = modifier
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
                shape = HaloTheme.shapes.xLarge,
            )
            .clip(HaloTheme.shapes.xLarge)
            .clickable(onClick = onClick)
            .padding(HaloTheme.spacings.m8)
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // The weighted column is measured after the unweighted right slot, so the chevron keeps
        // its size and long titles and bodies wrap or ellipsize instead.
        Column(
            modifier = Modifier.weight(1.0f),
            horizontalAlignment = Alignment.Start,
            content = mainContent,
        )

        rightContent()
    }
}

/**
 * Unread marker placed before the title and centred vertically in the title row.
 */
@Composable
@Suppress("MagicNumber")
private fun RowScope.NewNotificationDot() {
    // Padding comes before size and background, so only the 8 dp square is painted and the end gap
    // stays clear; an 8 dp corner radius on an 8 dp box clamps to 4 dp, which gives a full circle.
    Box(
        modifier = Modifier
            .padding(end = HaloTheme.spacings.m3)
            .size(8.dp)
            .align(Alignment.CenterVertically)
            .background(
                color = HaloTheme.colors.error,
                shape = RoundedCornerShape(8.dp),
            ),
    )
}

/**
 * Loading body: two placeholder groups stacked in a plain column, with no scrolling and no pull
 * support.
 */
@Composable
private fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        GroupLoadingPlaceholder()
        GroupLoadingPlaceholder()
    }
}

/**
 * One placeholder group: a title bar in the real header layout, then two card placeholders
 * separated by an `m2` gap.
 */
@Composable
fun GroupLoadingPlaceholder(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        GroupTitleLayout(content = { TitlePlaceholder() })
        NotificationPlaceholder()
        Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m2))
        NotificationPlaceholder()
    }
}

/**
 * Shimmer bar standing in for a group title, aligned like the real `GroupTitle` within the header
 * box.
 */
@Suppress("MagicNumber")
@Composable
internal fun BoxScope.TitlePlaceholder() {
    Box(
        modifier = Modifier
            .size(
                width = 78.dp,
                height = 12.dp,
            )
            .align(Alignment.CenterStart)
            .placeholder(
                visible = true,
                shape = RoundedCornerShape(10.dp),
                padding = PaddingValues(0.dp),
            ),
    )
}

/**
 * Card placeholder with bars for the title, two body lines and the receive time; the bars have
 * fixed widths, so they do not follow the real text length.
 */
@Composable
@Suppress("MagicNumber")
private fun NotificationPlaceholder() {
    // The first padding insets the card from the screen edges before the background is drawn; the
    // second padding then insets the bars inside the card.
    Column(
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8)
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
                shape = HaloTheme.shapes.xLarge,
            )
            .padding(HaloTheme.spacings.m8)
            .wrapContentHeight()
            .fillMaxWidth(),
    ) {
        // Заголовок
        Box(
            modifier = Modifier
                .size(
                    width = 156.dp,
                    height = 14.dp,
                )
                .placeholder(
                    visible = true,
                    shape = RoundedCornerShape(20.dp),
                    padding = PaddingValues(0.dp),
                ),
        )

        // Текст
        Box(
            modifier = Modifier
                .padding(top = 15.dp)
                .size(
                    width = 283.dp,
                    height = 10.dp,
                )
                .placeholder(
                    visible = true,
                    shape = RoundedCornerShape(15.dp),
                    padding = PaddingValues(0.dp),
                ),
        )

        // Second, shorter body line, 5 dp below the first.
        Box(
            modifier = Modifier
                .padding(top = 5.dp)
                .size(
                    width = 222.dp,
                    height = 10.dp,
                )
                .placeholder(
                    visible = true,
                    shape = RoundedCornerShape(15.dp),
                    padding = PaddingValues(0.dp),
                ),
        )

        // Дата получения
        Box(
            modifier = Modifier
                .padding(top = 15.dp)
                .size(
                    width = 47.dp,
                    height = 10.dp,
                )
                .placeholder(
                    visible = true,
                    shape = RoundedCornerShape(15.dp),
                    padding = PaddingValues(0.dp),
                ),
        )
    }
}

/**
 * Empty body with a bell icon; its button reuses the retry callback.
 */
@Composable
private fun EmptyState(
    onRefreshButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloEmptyState(
        text = stringResource(Res.string.no_notifications_so_far),
        onButtonClick = onRefreshButtonClick,
        modifier = modifier.fillMaxSize(),
        icon = HaloIcons.X24.Bell,
    )
}

/**
 * Error body; like the empty state, it fills the area and its button posts a retry.
 */
@Composable
private fun ErrorState(
    onRefreshButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloErrorState(
        text = stringResource(Res.string.notifications_loading_failed),
        onButtonClick = onRefreshButtonClick,
        modifier = modifier.fillMaxSize(),
    )
}

/**
 * Turns a receive-time variant into display text: variants that already carry `formattedString`
 * return it unchanged, and the others fill a string resource with minutes or with the formatted
 * time.
 */
@Composable
private fun UiNotificationReceivedTime.asDisplayReceivedTime(): String {
    // Exhaustive `when` over the variants, so adding a variant to `UiNotificationReceivedTime`
    // stops compilation here until it is handled.
    return when (this) {
        is UiNotificationReceivedTime.Future -> formattedString

        is UiNotificationReceivedTime.MinutesAgo -> stringResource(
            Res.string.time_min_ago,
            minutes,
        )

        is UiNotificationReceivedTime.TodayTime -> formattedString
        is UiNotificationReceivedTime.Yesterday -> stringResource(
            Res.string.time_yesterday,
            formattedString,
        )

        is UiNotificationReceivedTime.DateOnly -> formattedString
        // These two branches match single instances rather than using `is` and need no data, only
        // a fixed resource string.
        UiNotificationReceivedTime.OneYearAgo -> stringResource(Res.string.time_one_year_ago)
        UiNotificationReceivedTime.OverTwoYearsAgo -> stringResource(Res.string.time_over_two_years_ago)
    }
}

/**
 * Preview of the loading state with no-op callbacks, wrapped in `HaloTheme` so the theme tokens
 * resolve.
 */
@Preview
@Composable
private fun NotificationsListComponentLoadingStatePreview() {
    HaloTheme {
        NotificationsListComponentContent(
            state = State.Loading,
            onBackButtonClick = {},
            onRefreshButtonClick = {},
            onNotificationClick = {},
            onPullToRefresh = {},
        )
    }
}

/**
 * Preview of `Success` with both groups empty, which renders only the top bar over an empty list.
 */
@Preview
@Composable
private fun NotificationsListComponentSuccessStatePreview() {
    HaloTheme {
        NotificationsListComponentContent(
            state = State.Success(UiNotificationGroups(emptyList(), emptyList())),
            onBackButtonClick = {},
            onRefreshButtonClick = {},
            onNotificationClick = {},
            onPullToRefresh = {},
        )
    }
}

/**
 * Preview of the empty state and its retry button.
 */
@Preview
@Composable
private fun NotificationsListComponentEmptyStatePreview() {
    HaloTheme {
        NotificationsListComponentContent(
            state = State.Empty,
            onBackButtonClick = {},
            onRefreshButtonClick = {},
            onNotificationClick = {},
            onPullToRefresh = {},
        )
    }
}

/**
 * Preview of the error state and its retry button.
 */
@Preview
@Composable
private fun NotificationsListComponentErrorStatePreview() {
    HaloTheme {
        NotificationsListComponentContent(
            state = State.Error,
            onBackButtonClick = {},
            onRefreshButtonClick = {},
            onNotificationClick = {},
            onPullToRefresh = {},
        )
    }
}
