package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__screen_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar

/**
 * Top bar with a back button, a title ending in the request id, and a comments action with a count
 * badge.
 */
@Composable
private fun TopBar(
    supportRequestId: Long,
    commentCount: Long,
    canCreateComments: Boolean,
    onBackIconClick: () -> Unit,
    onCommentsIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The request id is appended straight after the resource text with no separator, so any
    // spacing must come from the string resource itself.
    val title = stringResource(Res.string.feature_support_requests_detailed__screen_title) + supportRequestId

    HaloTopBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onBackIconClick,
                modifier = Modifier.testTag("SupportRequestsDetailsContent_BackButton"),
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        title = {
            Text(
                modifier = Modifier.testTag("SupportRequestsDetailsContent_Title"),
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        actions = {
            // Without permission to comment the action button stays visible but does nothing
            val commentsActionClick =
                if (canCreateComments) {
                    onCommentsIconClick
                } else {
                    // The no-op lambda is remembered, so it stays the same instance across
                    // recompositions instead of a new empty lambda on every pass.
                    remember { {} }
                }

            TopBarActionButtonBadge(
                enabled = commentCount > 0,
                commentCount = commentCount,
            ) {
                IconButton(
                    onClick = commentsActionClick,
                    modifier = Modifier.testTag("SupportRequestsDetailsContent_CommentsAction"),
                    content = {
                        Icon(
                            modifier = Modifier.size(24.dp),
                            imageVector = Icons.AutoMirrored.Filled.Chat,
                            contentDescription = null,
                        )
                    },
                )
            }
        },
    )
}

/**
 * Wraps content and overlays a numeric badge shifted 6dp right and 6dp down from its top centre.
 */
@Composable
fun TopBarActionButtonBadge(commentCount: Long, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) {
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Content is drawn first so the badge, added after it in the same Box, is drawn on top.
        content()
        // When enabled is false only the badge is hidden, and the content is still shown. TopBar
        // passes commentCount > 0, so with zero comments the comments button appears without a
        // badge.
        if (enabled) {
            HaloBadge(
                state = HaloBadgeState.Number(commentCount.toInt()),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(x = 6.dp, y = 6.dp)
                    .shadow(
                        elevation = 3.dp,
                        shape = CircleShape,
                    ),
                colors = HaloBadgeDefaults.whiteColor(),
            )
        }
    }
}
