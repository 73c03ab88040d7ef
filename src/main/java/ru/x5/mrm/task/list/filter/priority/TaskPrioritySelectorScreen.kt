/*
 * Full-screen priority picker pushed onto the stack navigator. It shows one checkbox row for each
 * UiTaskPriority entry and keeps the ticks in a saveable TaskPriorityScreenState. The footer
 * button pops back with a TaskPrioritySelectorScreenResult holding the ticked set, while the back
 * arrow pops without one. The screen itself is parcelable but stores only its starting selection,
 * so rebuilding it starts from that set, and rememberSaveable restores any ticks made since.
 */
package ru.x5.mrm.task.list.filter.priority

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButton
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButtonPosition
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.model.UiTaskPriority

/**
 * Maps each priority to its localised label. Because the when is exhaustive, a new enum entry will
 * not compile until it gets a string here. It must run inside composition because stringResource
 * reads the current resources.
 */
@Composable
fun UiTaskPriority.resolveText() =
    when (this) {
        UiTaskPriority.CRITICAL -> stringResource(R.string.critical_priority_m)
        UiTaskPriority.HIGH -> stringResource(R.string.high_priority_m)
        UiTaskPriority.MEDIUM -> stringResource(R.string.medium_priority_m)
        UiTaskPriority.LOW -> stringResource(R.string.low_priority_m)
        UiTaskPriority.NONE -> stringResource(R.string.none_priority)
    }

/**
 * selectedPriorities is the selection the picker opens with. The screen only reads it, to seed the
 * state and to parcel itself, and never changes it.
 */
class TaskPrioritySelectorScreen(
    private val selectedPriorities: Set<UiTaskPriority>,
) : ComposableNavigationNode, ResultScreen<TaskPrioritySelectorScreenResult> {

    @Composable
    override fun Content() {

        val navigator = LocalStackNavigator.currentOrThrow

        // The lambda runs only on first composition. After that, including after recreation, the
        // saved TaskPriorityScreenState is restored, so ticks made on screen survive. toMutableSet
        // gives the state its own copy of the constructor set.
        val uiState = rememberSaveable { TaskPriorityScreenState(selectedPriorities.toMutableSet()) }

        AppTheme {

            SystemUi {

                // Back pops with no result, so only the footer button hands a selection back. The
                // result copies the state list with toSet, so later changes to the list cannot
                // reach a result that has already been delivered.
                AppScaffold(
                    topBar = { TopBar(onBackClick = { navigator.pop() }) },
                    bottomBar = {
                        BottomBar(
                            onCompleteClick = {
                                // The result is delivered under the canonical name of the result class
                                pop(
                                    navigator = navigator,
                                    key = TaskPrioritySelectorScreenResult::class.java.canonicalName as String,
                                    result = TaskPrioritySelectorScreenResult(
                                        selectedPriorities = uiState.selectedPrioritiesState
                                            .toSet()
                                    )
                                )
                            }
                        )
                    },
                ) { innerPadding ->

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

                        // Rows follow the enum's declaration order, whatever order the ticks were
                        // made in. Reading the snapshot list here makes each row recompose when it
                        // is toggled.
                        UiTaskPriority.entries.forEach { priority ->

                            val isSelected =
                                uiState.selectedPrioritiesState.contains(priority)

                            // onClick passes the opposite of the value read in this composition,
                            // so tapping a ticked row unticks it and tapping an unticked row ticks
                            // it. priorityChecked makes sure the same priority is never added
                            // twice.
                            AppCheckboxButton(
                                modifier = Modifier.background(AppTheme.colors.surface),
                                checked = isSelected,
                                buttonPosition = AppCheckboxButtonPosition.Horizontal.START,
                                paddings = PaddingValues(
                                    horizontal = AppTheme.dimens.offset.side,
                                    vertical = AppTheme.dimens.offset.side
                                ),
                                onClick = { uiState.priorityChecked(priority, !isSelected) }
                            ) {

                                // weight(1f) lets the label fill the rest of the row, and a long
                                // label is cut to one line with an ellipsis.
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = priority.resolveText(),
                                    color = AppTheme.colors.textPrimary,
                                    style = AppTheme.typography.body1,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }

                        // A single divider follows the last row and closes the list.
                        ContentDivider()
                    }
                }
            }
        }
    }

    /**
     * Top bar with a back arrow and the priority title. Its click is the onBackClick passed in
     * from Content, which pops the navigator.
     */
    @Composable
    private fun TopBar(
        onBackClick: () -> Unit
    ) {

        AppTopBar(
            navigationIcon = {
                IconButton(
                    onClick = onBackClick,
                    content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                )
            },
            title = stringResource(R.string.priority)
        )
    }

    /**
     * Footer with a full-size primary button labelled with the ready string. The Box padding keeps
     * the button off the footer edges, and the click is the onCompleteClick from Content that
     * returns the result.
     */
    @Composable
    private fun BottomBar(
        onCompleteClick: () -> Unit
    ) {

        AppFooterBar({

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(AppTheme.dimens.offset.side),
                contentAlignment = Alignment.TopStart
            ) {

                AppPrimaryButton(
                    modifier = Modifier.fillMaxSize(),
                    text = stringResource(R.string.ready_state),
                    onClick = onCompleteClick,
                )
            }
        })
    }

    /**
     * Writes the count and then each enum name, which is the layout createFromParcel reads back,
     * so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selectedPriorities.size)
        selectedPriorities.forEach { dest.writeString(it.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<TaskPrioritySelectorScreen> {
        override fun createFromParcel(parcel: Parcel): TaskPrioritySelectorScreen {
            // buildSet keeps insertion order, and a name repeated in the parcel collapses into one
            // entry. A count of zero gives an empty starting selection, and an unknown name makes
            // valueOf throw.
            val list = buildSet {
                repeat(parcel.readInt()) { add(UiTaskPriority.valueOf(parcel.readString()!!)) }
            }
            return TaskPrioritySelectorScreen(list)
        }

        override fun newArray(size: Int): Array<TaskPrioritySelectorScreen?> {
            return arrayOfNulls(size)
        }
    }
}
