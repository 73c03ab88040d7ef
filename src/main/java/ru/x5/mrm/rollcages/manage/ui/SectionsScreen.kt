/*
 * Shows a list of roll-cage management sections as tappable rows, where tapping a row pushes that
 * section's screen onto the stack navigator. Content posts an open-screen analytics event inside
 * InitEffect, then builds a themed scaffold with a top bar. The row list comes from
 * ManageRcSection entries kept by a filter, with each entry mapped through resolveText for its
 * label and resolveScreen for its destination. Both the system back and the top-bar arrow finish
 * the hosting activity. Parcelable support writes and reads one int and carries no screen state.
 */
package ru.x5.mrm.rollcages.manage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlin.jvm.JvmField
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.manage.change.ChangeRcScreen
import ru.x5.mrm.rollcages.manage.ui.component.RcSection
import ru.x5.mrm.rollcages.manage.ui.model.ManageRcSection

/**
 * postAnalyticsEvent comes from delegating to an AnalyticsDelegateImpl built with the MANAGE_RC
 * category, so every event this screen posts is filed under that category.
 */
class SectionsScreen : ComposableNavigationNode, AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.MANAGE_RC) {

    @Composable
    override fun Content() {
        InitEffect {
            postAnalyticsEvent(AnalyticsEvent.OpenScreen)
        }

        // The navigator is captured here during composition so the plain onClick lambdas below can
        // push screens without a composable context.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()
        // Back finishes the activity instead of popping the navigator, so this screen acts as the
        // root of its stack and leaving it leaves the activity.
        BackHandler {
            activity.finish()
        }

        AppTheme {
            SystemUi {
                AppScaffold(
                    topBar = {
                        TopBar(onBackClick = { activity.finish() })
                    },
                ) { paddingValues ->
                    Column(
                        modifier = Modifier.padding(paddingValues),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Only the change section is listed
                        ManageRcSection.entries
                            .filter { it == ManageRcSection.CHANGE }
                            .forEach { section ->
                                RcSection(
                                    text = resolveText(section),
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = {
                                        navigator.push(resolveScreen(section))
                                    }
                                )
                            }
                    }
                }
            }
        }
    }

    @Composable
    private fun TopBar(onBackClick: () -> Unit) {
        AppTopBar(
            title = stringResource(R.string.manage_rc_title),
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            },
        )
    }

    @Composable
    private fun resolveText(
        section: ManageRcSection,
    ): String {
        // Both when blocks here and in resolveScreen are exhaustive over the enum, so a new
        // section needs a branch in each; the JOIN label shows only if the filter in Content
        // admits JOIN.
        return when (section) {
            ManageRcSection.CHANGE -> stringResource(R.string.change_rc_title)
            ManageRcSection.JOIN -> stringResource(R.string.join_rc_title)
        }
    }

    private fun resolveScreen(
        section: ManageRcSection,
    ): NavigationNode {
        // A new node is built on every call, so each tap pushes a fresh screen instance rather
        // than reusing one.
        return when (section) {
            ManageRcSection.CHANGE -> ChangeRcScreen()
            ManageRcSection.JOIN -> StockZoneListScreen()
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // The single int written here must match the one readInt in Creator.createFromParcel,
        // which discards it and returns a new empty screen.
        dest.writeInt(1)
    }

    class Creator : android.os.Parcelable.Creator<SectionsScreen> {
        override fun createFromParcel(parcel: android.os.Parcel): SectionsScreen {
            parcel.readInt()
            return SectionsScreen()
        }

        /**
         * The array holds only nulls of the requested length, for example size 3 gives three null
         * slots.
         */
        override fun newArray(size: Int): Array<SectionsScreen?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up a static field named CREATOR when unparceling, and JvmField exposes this
     * property as that field.
     */
    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<SectionsScreen> = Creator()
    }
}
