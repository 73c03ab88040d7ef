package ru.x5.una.features.main.presentation.screen

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.home.ui.HomeScreenActivity
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.getCurrentOrThrow
import ru.x5.mrm.profile.ui.ProfileActivity
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.employees.storeTeam.presentation.screen.screenStoreTeam
import ru.x5.una.features.main.presentation.screen.model.MainUiEffect
import ru.x5.una.features.main.presentation.screen.model.MainUiEvent
import ru.x5.una.features.main.presentation.screen.model.MainUiState
import ru.x5.una.features.search.ui.screenSearch
import ru.x5.una.playground.presentation.screen.screenPlayground
import ru.x5.una.providers.printQueue.provider.PrintQueueProvider
import ru.x5.una.providers.taskRouter.provider.TaskRouterProvider
import ru.x5.una.ui.theme.UnaTheme

class MainScreen : ScreenMVI<MainUiState, MainUiEvent, MainUiEffect>() {
    @Composable
    override fun getViewModel(): BaseScreenViewModel<MainUiState, MainUiEvent, MainUiEffect> =
        viewModel<MainViewModel>()

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    @Composable
    override fun Content(uiState: State<MainUiState>) {
        val navigator = LocalStackNavigator.getCurrentOrThrow()
        val context = LocalContext.current
        val activity = context.getActivity()
        val taskRouterProvider: TaskRouterProvider = koinInject()
        val printQueueProvider: PrintQueueProvider = koinInject()

        UiEffect { effect ->
            when (effect) {
                is MainUiEffect.OpenWrsApp -> {
                    // OpenWrsApp is posted only after onWrsClick found a launch intent for this
                    // package, so it is looked up again here.
                    val launchIntent = activity.packageManager.getLaunchIntentForPackage("ru.x5.wrs2")
                    activity.startActivity(launchIntent)
                }

                is MainUiEffect.OpenWrsSite -> {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(effect.path)
                    }.also {
                        activity.startActivity(it)
                    }
                }

                is MainUiEffect.PrintQueue ->
                    printQueueProvider.openPrintQueue()

                is MainUiEffect.Return ->
                    activity.startActivity(
                        HomeScreenActivity.getIntent(activity, null),
                    )

                is MainUiEffect.Playground ->
                    navigator.push(screenPlayground())

                is MainUiEffect.Search ->
                    navigator.push(screenSearch())

                is MainUiEffect.StoreTeam ->
                    navigator.push(screenStoreTeam())

                is MainUiEffect.Task -> {
                    val appIntent =
                        taskRouterProvider.getIntentForTask(activity, effect.taskId, effect.taskType.name)

                    // No activity is started when the task router returns no intent for this task.
                    appIntent?.let {
                        activity.startActivity(it)
                    }
                }

                is MainUiEffect.UserProfile ->
                    activity.startActivity(Intent(activity, ProfileActivity::class.java))
            }
        }

        // Registration is skipped when there is no registry owner; with Unit as key it runs once
        // per composition and unregisters on dispose.
        LocalActivityResultRegistryOwner.current?.let { registryOwner ->
            DisposableEffect(Unit) {
                printQueueProvider.register(registryOwner)
                onDispose {
                    printQueueProvider.unregister()
                }
            }
        }
        InitEffect {
            postUiEvent(MainUiEvent.Init)
        }
        ResumeEffect {
            postUiEvent(MainUiEvent.Resume)
        }

        UnaTheme {
            // Collected as state so the print queue count recomposes ScreenContent as the flow
            // emits.
            val printQueueCountState = printQueueProvider.queueItemsCountFlow().collectAsState()

            ScreenContent(
                uiState = uiState,
                printQueueCountState = printQueueCountState,
                onUserProfileClick = {
                    postUiEvent(MainUiEvent.UserProfileClick)
                },
                onStoreTeamClick = { postUiEvent(MainUiEvent.StoreTeamClick) },
                onPrintClick = { postUiEvent(MainUiEvent.PrintQueueClick) },
                onSearchClick = { postUiEvent(MainUiEvent.SearchClick) },
                onReturnClick = { postUiEvent(MainUiEvent.ReturnClick) },
                onRefresh = { value -> postUiEvent(MainUiEvent.RefreshChange(value)) },
                onRetryReload = { postUiEvent(MainUiEvent.RetryLoadTasks) },
                onTaskClick = { taskId -> postUiEvent(MainUiEvent.TaskClick(taskId)) },
                onPlayground = { postUiEvent(MainUiEvent.PlaygroundClick) },
                onWrsClick = {
                    val launchIntent = activity.packageManager.getLaunchIntentForPackage("ru.x5.wrs2")
                    if (launchIntent != null) {
                        // An installed app is preferred; without a launch intent for the package,
                        // the site is opened instead.
                        postUiEvent(MainUiEvent.OpenWrsApp)
                    } else {
                        postUiEvent(MainUiEvent.OpenWrsSite)
                    }
                },
            )
        }
    }

    /**
     * Zero because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The single int is a placeholder that createFromParcel reads back, so the two methods must
     * stay in step; the screen holds no state to save.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainScreen> =
            object : Parcelable.Creator<MainScreen> {
                override fun createFromParcel(parcel: Parcel): MainScreen {
                    // The placeholder int is consumed only to keep the parcel position matched
                    // with writeToParcel; its value is ignored.
                    parcel.readInt()
                    return MainScreen()
                }

                override fun newArray(size: Int): Array<MainScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
