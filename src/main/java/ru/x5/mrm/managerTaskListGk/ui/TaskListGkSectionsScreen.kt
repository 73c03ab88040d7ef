/*
 * Shows the GK task-list sections inside a loader and a scaffold with a titled top bar, and pops
 * up any pending UI message through a message host. An Init event goes to the view model on every
 * resume. Back presses from the toolbar icon and from the system both become a BackClick event, so
 * the view model chooses what happens. Route events either finish the activity or start GK
 * authorization, and a successful result is reported back as GkAuthSuccess.
 */
package ru.x5.mrm.managerTaskListGk.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.managerTaskListGk.ui.model.TaskListGkSectionsRouteEvent
import ru.x5.mrm.managerTaskListGk.ui.model.TaskListGkSectionsUIEvent
import ru.x5.mrm.managerTaskListGk.ui.model.TaskListGkSectionsUIState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelize makes the screen Parcelable; with no constructor properties it carries no data of its
 * own.
 */
@Parcelize
class TaskListGkSectionsScreen : VMScreen<
        TaskListGkSectionsUIEvent,
        TaskListGkSectionsUIState,
        TaskListGkSectionsRouteEvent>() {

    /**
     * viewModel() ties the instance to the current ViewModelStoreOwner, so it is reused across
     * recompositions.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<TaskListGkSectionsUIEvent, TaskListGkSectionsUIState, TaskListGkSectionsRouteEvent, *> =
        viewModel<TaskListGkSectionsViewModel>()

    @Composable
    override fun ScreenContent() {
        // Clearing uiMessage on dismiss resets the key of the effect below, so the same message is
        // not shown twice.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null },
        )

        // The effect restarts whenever uiMessage changes, and the null check skips the cleared
        // state.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                uiMessageHostState.show(uiMessage!!)
            }
        }

        // Init is posted on each resume, not only on first composition, so data reloads after
        // returning from the auth activity.
        ResumeEffect {
            viewModel.postEvent(TaskListGkSectionsUIEvent.Init)
        }

        // The whole scaffold sits inside the loader, so it is covered while isLoading is true.
        LoaderV2(isLoading) {
            AppScaffold(
                modifier = Modifier,
                backgroundColor = AppTheme.colors.background5,
                appScaffoldState = rememberAppScaffoldState(
                    uiMessageHostState = uiMessageHostState,
                ),
                topBar = {
                    AppTopBar(
                        title = stringResource(R.string.manager_task_list_gk_title),
                        elevation = AppTheme.elevations.none,
                        navigationIcon = {
                            IconButton(
                                onClick = {
                                    postEvent(TaskListGkSectionsUIEvent.BackClick)
                                }
                            ) {
                                Icon(
                                    imageVector = Icons.Default.ArrowBack,
                                    contentDescription = null,
                                )
                            }
                        },
                    )
                },
            ) {
                // padding keeps the content clear of the top bar, and consumeWindowInsets marks
                // those insets as used so nested inset modifiers do not apply them again.
                TaskListGkSectionsScreenContent(
                    modifier = Modifier
                        .padding(it)
                        .consumeWindowInsets(it),
                )
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        val activity = LocalContext.current.activity
        val router = LocalRouter.currentOrThrow

        BackHandler {
            postEvent(TaskListGkSectionsUIEvent.BackClick)
        }

        // The launcher is registered during composition, before any Login event arrives, and only
        // a true result posts an event.
        val receiver = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccess ->
            if (isSuccess) {
                viewModel.postEvent(TaskListGkSectionsUIEvent.GkAuthSuccess)
            }
        }

        RouteEventsEffect { event ->
            when (event) {
                // Back closes the whole activity rather than moving back within a navigation
                // stack.
                TaskListGkSectionsRouteEvent.Back -> activity.finish()
                TaskListGkSectionsRouteEvent.Login -> {
                    // The contract's input carries no data here, so a bare object is passed.
                    receiver.launch(Any())
                }
            }
        }
    }
}
