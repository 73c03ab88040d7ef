/*
 * Holds reusable composable lambdas for the notifications list: a back-arrow icon, a sticky header
 * for the viewed group, a trailing chevron for cards, a title placeholder, and four preview
 * renders. Each lambda is created once when the object initializes, so callers that pass one get
 * the same instance every time. The header lambda feeds the viewed-group title lambda into
 * GroupTitleLayout as its content slot. Each preview drives NotificationsListComponentContent with
 * one State variant (Loading, Success, Empty or Error) and four no-op callbacks.
 */
package ru.x5.dalnetra.aura.features.notifications.list.presentation.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import aura.features.notifications.list.presentation.generated.resources.Res
import aura.features.notifications.list.presentation.generated.resources.viewed

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon as HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.notifications.list.presentation.model.UiNotification
import ru.x5.dalnetra.aura.features.notifications.list.presentation.model.UiNotificationGroups

// Shared composable lambdas of the notifications list screen and its previews.
internal object ComposableSingletons {
    val arrowLeftIcon: @Composable () -> Unit = {
        HaloIcons.X24.ArrowLeft.HaloIcon()
    }

    /**
     * Used as a lazy-list item content; animateItem animates the header's placement within the
     * list. The Int parameter is not read. The viewedGroupTitle reference is resolved only when
     * the lambda runs, so declaring it below this property still works.
     */
    val stickyGroupHeader: @Composable LazyItemScope.(Int) -> Unit = {
        val modifier = Modifier
            .animateItem()
        GroupTitleLayout(modifier, viewedGroupTitle)
    }

    /**
     * The second GroupTitle argument is passed as null here.
     */
    val viewedGroupTitle: @Composable BoxScope.() -> Unit = {
        GroupTitle(stringResource(Res.string.viewed), null)
    }

    /**
     * Meant for the end of a card's row: the spacer keeps a fixed gap from the preceding content.
     * A null contentDescription marks the icon as decorative for accessibility.
     */
    val notificationCardChevron: @Composable RowScope.() -> Unit = {
        Spacer(Modifier.width(HaloTheme.spacings.m5))
        Icon(
            HaloIcons.X24.Chevron1Right,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    }

    val titlePlaceholder: @Composable BoxScope.() -> Unit = {
        TitlePlaceholder()
    }

    /**
     * The four empty lambdas stand in for the content's callbacks, so no interaction has an effect
     * in previews.
     */
    val loadingPreview: @Composable () -> Unit = {
        NotificationsListComponentContent(
            NotificationsListComponent.State.Loading,
            {},
            {},
            {},
            {},
        )
    }

    /**
     * Builds two lists, the first with two notifications and the second with one, so both groups
     * render. The fixed LocalDateTime values keep each render the same.
     */
    val successPreview: @Composable () -> Unit = {
        NotificationsListComponentContent(
            NotificationsListComponent.State.Success(
                UiNotificationGroups(
                    listOf(
                        UiNotification(
                            "1",
                            "Новые виджеты отчетов уже тут",
                            "Скачайте новую версию, чтобы видеть аналитику по магазину ещё нагляднее. Обновите приложение!",
                            LocalDateTime(2025, 10, 13, 19, 1, 0),
                            true,
                        ),
                        UiNotification(
                            "2",
                            "Встречайте помощника Икси",
                            "Задавайте вопросы, получайте советы и решайте задачи в разы быстрее. Попробуйте прямо сейчас, на главной странице Ауры!",
                            LocalDateTime(2026, 1, 29, 23, 20, 0),
                            true,
                        ),
                    ),
                    listOf(
                        UiNotification(
                            "3",
                            "IT-notice",
                            "3 ноября в 07.00 до 07.15 по московскому времени планируется обновление WRS, портал будет доступен после выполнения работ",
                            LocalDateTime(2026, 1, 29, 10, 59, 0),
                            false,
                        ),
                    ),
                ),
            ),
            {},
            {},
            {},
            {},
        )
    }

    val emptyPreview: @Composable () -> Unit = {
        NotificationsListComponentContent(
            NotificationsListComponent.State.Empty,
            {},
            {},
            {},
            {},
        )
    }

    /**
     * Renders the Error state with the same no-op callbacks as the other previews.
     */
    val errorPreview: @Composable () -> Unit = {
        NotificationsListComponentContent(
            NotificationsListComponent.State.Error,
            {},
            {},
            {},
            {},
        )
    }
}
