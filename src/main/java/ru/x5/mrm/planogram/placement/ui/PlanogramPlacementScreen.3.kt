package ru.x5.mrm.planogram.placement.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ViewFileParameters
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementRouteEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIState
import ru.x5.mrm.print.attachment.ui.PrintAttachmentScreen
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenParameters
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenResult
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Screen that turns route events from its view model into navigation, file opening, settings and
 * print actions.
 */
class PlanogramPlacementScreen :
    VMScreen<PlanogramPlacementUIEvent, PlanogramPlacementUIState, PlanogramPlacementRouteEvent>() {

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow

        // Back is not handled here. It is sent to the view model as BackClick, and the actual
        // navigation happens when the view model emits a Back route event.
        BackHandler { postEvent(PlanogramPlacementUIEvent.BackClick) }

        ResultEffect<PrintAttachmentScreenResult> { result ->
            when (result) {
                is PrintAttachmentScreenResult.Response -> {
                    // The print screen's result is passed to the view model with the plan id and
                    // pages from the response.
                    postEvent(PlanogramPlacementUIEvent.PrintingResponse(result.planId, result.pages))
                }
            }
        }

        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is PlanogramPlacementRouteEvent.Back -> {
                    // pop() returns false when this screen is the last one on the stack, so the
                    // activity is finished instead of leaving an empty navigator.
                    val popped = navigator.pop()
                    if (!popped) {
                        activity.finish()
                    }
                }

                is PlanogramPlacementRouteEvent.PlanogramAttachment -> {
                    router.openFile(
                        activity,
                        ViewFileParameters(routeEvent.path, routeEvent.mimeType)
                    )
                }

                is PlanogramPlacementRouteEvent.SystemAppSettings -> {
                    router.openSystemAppSetting(activity)
                }

                is PlanogramPlacementRouteEvent.PrintPlanogram -> {
                    // Opens the print screen above this one. Its result comes back through the
                    // ResultEffect above.
                    navigator.push(
                        PrintAttachmentScreen(
                            PrintAttachmentScreenParameters(
                                routeEvent.attachmentId,
                                routeEvent.fileName,
                                routeEvent.url,
                                routeEvent.url,
                                routeEvent.mimeType,
                                routeEvent.type
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        }
    }

    /**
     * Card with one tap target per pager page. The target for the page currently shown is drawn in
     * semibold.
     */
    @Composable
    private fun PlanogramSegmentSelector(
        pagerState: PagerState,
        coroutineScope: CoroutineScope
    ) {

        Card(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.dp8),
            shape = AppTheme.shapes.medium,
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.surface,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = AppTheme.elevations.tiny,
            ),
        ) {
            // The ColumnScope receiver is not used inside. It only limits calls to the Card's
            // column content, where weight() is applied by the caller.
            @Suppress("UnusedReceiverParameter")
            @Composable
            fun ColumnScope.Selector(
                modifier: Modifier,
                page: Int
            ) = Box(
                modifier = Modifier
                    .then(modifier)
                    .clickable {
                        // scrollToPage is a suspend function, so it runs in the given scope. It
                        // jumps straight to the page without an animation.
                        coroutineScope.launch {
                            pagerState.scrollToPage(page)
                        }
                    }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier,
                    text = (page + 1).toString(),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyLarge,
                    fontWeight = if (pagerState.currentPage == page) {
                        FontWeight.SemiBold
                    } else {
                        FontWeight.Normal
                    },
                    color = AppTheme.colors.onSurface,
                    maxLines = 1,
                    overflow = TextOverflow.MiddleEllipsis,
                )
            }

            // There are always exactly three selectors, for pages 0, 1 and 2. Each gets an equal
            // share of the card through weight(1f).
            Selector(
                modifier = Modifier
                    .weight(1f)
                    .padding(AppTheme.dimens.offset.dp2),
                0
            )
            Selector(
                modifier = Modifier
                    .weight(1f)
                    .padding(AppTheme.dimens.offset.dp2),
                1
            )
            Selector(
                modifier = Modifier
                    .weight(1f)
                    .padding(AppTheme.dimens.offset.dp2),
                2
            )
        }
    }
}
