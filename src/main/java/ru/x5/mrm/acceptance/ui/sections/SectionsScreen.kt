/*
 * Builds the receipts menu screen, a navigation node that takes its state from SectionsViewModel.
 * It shows one button per enabled section type, and each button pushes that type's list screen
 * onto the stack navigator. On first composition it posts Init so the ViewModel fills in the
 * sections. A system back press goes through the ViewModel as BackClick and comes back as a Back
 * route event that finishes the activity. Titles, descriptions and destinations per type are
 * chosen by exhaustive when blocks, so adding a SectionType will not compile until each block
 * covers it.
 */
package ru.x5.mrm.acceptance.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.acceptance.ui.directSupplierList.DSListScreen
import ru.x5.mrm.acceptance.ui.distributionCenterList.DCListScreen
import ru.x5.mrm.acceptance.ui.sections.model.SectionType
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.resources.R
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.acceptance.ui.components.ArrivalTypeButton
import ru.x5.mrm.acceptance.ui.sections.model.SectionsRouteEvent
import ru.x5.mrm.acceptance.ui.sections.model.SectionsUIEvent
import ru.x5.mrm.acceptance.ui.sections.model.SectionsUIState
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.VMScreen

/**
 * Headline of a section button; it reads a string resource, so it can only be called from
 * composition.
 */
@Composable
private fun SectionType.resolveTitle(): String {
  return when (this) {
    SectionType.DIRECT_SUPPLIER -> stringResource(id = R.string.direct_arrivals)
    SectionType.DC_SUPPLIER -> stringResource(id = R.string.distribution_center_arrivals)
  }
}

/**
 * Secondary line under the title, chosen per type the same way as resolveTitle.
 */
@Composable
private fun SectionType.resolveDescription(): String {
  return when (this) {
    SectionType.DIRECT_SUPPLIER -> stringResource(id = R.string.outer_arrivals)
    SectionType.DC_SUPPLIER -> stringResource(id = R.string.inner_arrivals)
  }
}

/**
 * Light-theme preview; the dark one below differs only in isDarkMode.
 */
@Preview
@Composable
fun SectionsScreenPreview() {
  AppTheme(isDarkMode = false) { SectionsScreen() }
}

@Preview
@Composable
fun SectionsScreenPreviewDark() {
  AppTheme(isDarkMode = true) { SectionsScreen() }
}

/**
 * Maps a section to the screen pushed when its button is tapped; each call creates a new node
 * instance.
 */
private fun SectionType.resolveScreen(): NavigationNode {
  return when (this) {
    SectionType.DIRECT_SUPPLIER -> DSListScreen()
    SectionType.DC_SUPPLIER -> DCListScreen()
  }
}

/**
 * Implements Parcelable, but it has no fields of its own, so any instance read back from a Parcel
 * is equivalent to the one written.
 */
class SectionsScreen :
    VMScreen<SectionsUIEvent, SectionsUIState, SectionsRouteEvent>(),
    Parcelable {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<SectionsUIEvent, SectionsUIState, SectionsRouteEvent, *> {
        // viewModel() returns the instance already held by the current ViewModelStoreOwner and
        // creates it only on first use, so its state outlives recomposition.
        return viewModel<SectionsViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()

        // System back is sent through the ViewModel instead of finishing here; the activity is
        // finished in HandleRouteEvents when SectionsRouteEvent.Back arrives.
        BackHandler {
            postEvent(SectionsUIEvent.BackClick)
        }

        // The constant key runs this once each time the screen enters composition. If it is
        // composed again later, Init is posted again, and the isInitialized flag in
        // SectionsViewModel keeps the permissions from being reloaded.
        LaunchedEffect(true) {
            postEvent(SectionsUIEvent.Init)
        }

        AppScaffold(
            topBar = {
                AppTopBar(
                    title = stringResource(R.string.receipts),
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                activity.finish()
                            }
                        ) {
                            // The top-bar close button finishes the activity directly and skips
                            // the BackClick round trip that the system back button uses.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_close_24),
                                contentDescription = "back"
                            )
                        }
                    }
                )
            }
        ) {
            Column(
                Modifier
                    .scrollable(
                        orientation = Orientation.Vertical,
                        state = rememberLazyListState()
                    )
            ) {
                // Disabled sections are left out instead of being shown greyed out, so a user with
                // neither permission sees an empty body under the top bar.
                uiState.sections.forEach { section ->
                    if (section.isEnabled) {
                        ArrivalTypeButton(
                            title = section.type.resolveTitle(),
                            description = section.type.resolveDescription(),
                            modifier = Modifier
                                .borderBottom(
                                    color = AppTheme.colors.divider,
                                )
                        ) {
                            // Pushes a new list screen for this section's type on top of the
                            // current stack, leaving this screen beneath it.
                            navigator.push(section.type.resolveScreen())
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        val activity = LocalContext.current.getActivity()

        // Back closes the hosting activity itself instead of popping the navigator.
        RouteEventsEffect { event ->
            when (event) {
                SectionsRouteEvent.Back -> activity.finish()
            }
        }
    }

    override fun describeContents() = 0
    /**
     * Writes a single marker int, because the screen has no fields to save.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {
        @JvmField
        val CREATOR = object :
            Parcelable.Creator<SectionsScreen> {
            override fun createFromParcel(source: Parcel): SectionsScreen {
                // Reads the marker written by writeToParcel so the parcel's read position matches
                // what was written. Its value is not checked, and a fresh screen is returned.
                source.readInt()
                return SectionsScreen()
            }

            // Required by Parcelable.Creator; returns an array of the requested size filled with
            // nulls.
            override fun newArray(size: Int) = arrayOfNulls<SectionsScreen>(size)
        }
    }
}
