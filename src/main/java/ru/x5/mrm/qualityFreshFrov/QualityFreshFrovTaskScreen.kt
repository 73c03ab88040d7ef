/*
 * Renders a quality-check task screen and carries the task's id, task type and name, which it can
 * write to and rebuild from a Parcel. ScreenContent posts an Init event with the id and task type.
 * It draws a top bar with a back button, a body text picked by uiState.uiQualityType, and a footer
 * button that posts Complete. User actions go to the view model only as UI events.
 * HandleRouteEvents maps the route events that come back to popping the navigation stack or
 * launching an external auth activity, whose success is posted back as GkAuthSuccess.
 */
package ru.x5.mrm.qualityFreshFrov

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.BackdropScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.qualityFreshFrov.model.QualityFreshFrovRouteEvent
import ru.x5.mrm.qualityFreshFrov.model.QualityFreshFrovUIEvent
import ru.x5.mrm.qualityFreshFrov.model.QualityFreshFrovUIState
import ru.x5.mrm.qualityFreshFrov.model.UiQualityType
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * The three constructor values are the whole persisted state of the screen; writeToParcel and
 * Creator must keep them in the same order and types.
 */
@Suppress("FunctionName")
public class QualityFreshFrovTaskScreen(
    public val id: Long,
    private val taskGkType: String,
    private val taskName: String
) : VMScreen<QualityFreshFrovUIEvent, QualityFreshFrovUIState, QualityFreshFrovRouteEvent>() {

    /**
     * Obtained through the Compose viewModel() helper, so the instance is scoped to the current
     * ViewModelStoreOwner and stays the same across recompositions instead of being rebuilt on
     * every call.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<QualityFreshFrovUIEvent, QualityFreshFrovUIState, QualityFreshFrovRouteEvent, *> =
        viewModel<QualityFreshFrovTaskViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        val stack = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The launcher is registered during composition, before any route event can launch it.
        // Only a true result posts GkAuthSuccess; a false result posts nothing, so the view model
        // gets no event for a failed or cancelled login.
        val onGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccess ->
            if (isSuccess) viewModel.postEvent(QualityFreshFrovUIEvent.GkAuthSuccess)
        }
        val onRouteEvent: (QualityFreshFrovRouteEvent) -> Unit = { routeEvent ->
            when (routeEvent) {
                is QualityFreshFrovRouteEvent.Back -> stack.pop()
                is QualityFreshFrovRouteEvent.LoginGk -> onGkAuth.launch(Any())
            }
        }
        // Hands the mapping to the base class's route-event collector, so the stack is popped only
        // when a Back route event arrives, never directly from a click.
        RouteEventsEffect(onRouteEvent)
    }

    @Composable
    override fun ScreenContent() {
        InitEffect {
            // Sends the id and the task type together, so the view model has both before it loads
            // or decides anything.
            postEvent(QualityFreshFrovUIEvent.Init(id, taskGkType))
        }
        AppTheme {
            SystemUi {
                // Clearing uiMessage on dismiss makes the LaunchedEffect below re-run with null,
                // so a dismissed message is not shown again.
                val messageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                // Keep the message host in sync with the current screen message
                LaunchedEffect(uiMessage) {
                    if (uiMessage != null) {
                        messageHostState.show(uiMessage!!)
                    } else {
                        messageHostState.dismiss()
                    }
                }

                // Remembered outside LoaderV2, so the top bar state survives the loader swapping
                // its content in and out.
                val topBarState = rememberAppTopBarState()

                // Wraps the whole scaffold, so while isLoading is true the loader covers the
                // header, body and footer alike.
                LoaderV2(
                    isShowLoading = isLoading,
                ) {
                    // Receives the same message host the LaunchedEffect above drives, so messages
                    // appear inside this scaffold.
                    val scaffoldState = rememberAppScaffoldState(uiMessageHostState = messageHostState)
                    AppScaffold(
                        modifier = Modifier,
                        appScaffoldState = scaffoldState,
                        bottomBar = {
                            AppFooterBar({
                                Row(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(horizontal = AppTheme.dimens.offset.side),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // weight(1f) stretches the single button across the footer
                                    // row. Complete carries no payload; the view model works from
                                    // its own state.
                                    AppPrimaryButton(
                                        modifier = Modifier.weight(1f),
                                        text = stringResource(R.string.complete),
                                        onClick = { postEvent(QualityFreshFrovUIEvent.Complete) },
                                    )
                                }
                            })
                        },
                        backgroundColor = AppTheme.colors.background5,
                    ) {
                        // padding(it) applies the scaffold's content padding, so the front layer
                        // does not sit under the footer bar. Gestures are off and the back layer
                        // is empty, so the backdrop stays fixed and acts only as a coloured header
                        // area.
                        BackdropScaffold(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(it),
                            gesturesEnabled = false,
                            backLayerBackgroundColor = AppTheme.colors.backdropSnackbarBackground,
                            frontLayerBackgroundColor = AppTheme.colors.background5,
                            frontLayerShape = AppTheme.shapes.large,
                            header = {
                                AppTopBar(
                                    appTopBarState = topBarState,
                                    navigationIcon = {
                                        IconButton(
                                            onClick = {
                                                postEvent(QualityFreshFrovUIEvent.BackClick)
                                            }
                                        ) {
                                            // contentDescription is null, so accessibility
                                            // services get no label for the back button.
                                            Icon(
                                                Icons.AutoMirrored.Filled.ArrowBack,
                                                contentDescription = null,
                                                tint = AppTheme.colors.iconWhite,
                                            )
                                        }
                                    },
                                    title = stringResource(R.string.task),
                                    subtitle = taskName,
                                    backgroundColor = AppTheme.colors.backdropSnackbarBackground,
                                    contentColor = AppTheme.colors.textWhite,
                                    contentSecondaryColor = AppTheme.colors.textWhiteSecondary,
                                    contentIconColor = AppTheme.colors.iconWhite,
                                    elevation = AppTheme.elevations.none,
                                )
                            },
                            backLayerContent = {},
                            frontLayerContent = {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(AppTheme.colors.surface)
                                ) {
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                        modifier = Modifier.padding(
                                            horizontal = AppTheme.dimens.offset.side,
                                            vertical = AppTheme.dimens.offset.dp4
                                        )
                                    ) {
                                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))
                                        Text(
                                            text = stringResource(R.string.needs_to_be_done),
                                            color = AppTheme.colors.textSecondary,
                                            style = AppTheme.typography.caption
                                        )
                                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))
                                        // The body text depends only on uiQualityType. For
                                        // example, FRESH_CONTROL shows text_task_fresh. Any other
                                        // value, including one the view model has not set yet,
                                        // yields an empty string, so the body renders blank while
                                        // the caption above stays visible.
                                        val message = when (uiState.uiQualityType) {
                                            UiQualityType.FROB_CONTROL -> stringResource(R.string.text_task_frov)
                                            UiQualityType.FRESH_CONTROL -> stringResource(R.string.text_task_fresh)
                                            else -> ""
                                        }
                                        Text(
                                            text = message,
                                            color = AppTheme.colors.textPrimary,
                                            style = AppTheme.typography.body1
                                        )
                                    }
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    public class Creator : Parcelable.Creator<QualityFreshFrovTaskScreen> {
        /**
         * Reads a long and then two strings, matching the order in writeToParcel. The !! turns a
         * null string into a NullPointerException. Since the constructor takes non-null strings,
         * writeToParcel never writes a null.
         */
        override fun createFromParcel(parcel: Parcel) = QualityFreshFrovTaskScreen(
            id = parcel.readLong(),
            taskGkType = parcel.readString()!!,
            taskName = parcel.readString()!!
        )

        /**
         * The array starts filled with nulls, as Parcelable.Creator.newArray expects.
         */
        override fun newArray(size: Int): Array<QualityFreshFrovTaskScreen?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<QualityFreshFrovTaskScreen> = Creator()
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int = 0
    /**
     * Field order here defines the Parcel layout; changing it, or adding a field, requires the
     * same change in Creator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(taskGkType)
        dest.writeString(taskName)
    }
}
