package ru.x5.una.features.supportrequestsview.presentation

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import kotlinx.parcelize.Parcelize
import org.koin.compose.viewmodel.koinViewModel
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.SupportRequestsCatalogBottomSheetResult
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.supportRequestsCatalogBottomSheet
import ru.x5.una.features.supportRequests.creation.presentation.screen.supportRequestCreationScreen
import ru.x5.una.features.supportRequests.detailed.presentation.screen.supportRequestDetailedScreen
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilter
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilterByStatus
import ru.x5.una.features.supportrequestsview.presentation.model.SupportRequestListUiEffect
import ru.x5.una.features.supportrequestsview.presentation.model.SupportRequestListUiEvent
import ru.x5.una.features.supportrequestsview.presentation.model.SupportRequestListUiState

@Parcelize
class SupportRequestListScreen() :
    ScreenMVI<SupportRequestListUiState, SupportRequestListUiEvent, SupportRequestListUiEffect>() {

    @Composable
    override fun Content(uiState: State<SupportRequestListUiState>) {

        InitEffect {
            postUiEvent(SupportRequestListUiEvent.Init)
        }

        val context = LocalContext.current
        val activity = context.getActivity()
        val navigator = LocalStackNavigator.currentOrThrow

        // System back goes through the ViewModel like the toolbar back; the screen pops only when
        // the Back effect is emitted.
        BackHandler {
            postUiEvent(SupportRequestListUiEvent.Back)
        }

        // Result delivered by the support request catalog bottom sheet
        val resultManager = LocalStackNavigator.currentOrThrow
        // The catalog result is stored and read under the canonical class name of the result type.
        val resultKey = SupportRequestsCatalogBottomSheetResult::class.java.canonicalName!!
        val data = resultManager.getResult(resultKey) as? SupportRequestsCatalogBottomSheetResult
        // Keyed on the result object, so this runs again only when a different result is stored.
        LaunchedEffect(data) {
            if (data != null) {
                // Only the Result variant is forwarded to the ViewModel; any other variant is just
                // cleared.
                if (data is SupportRequestsCatalogBottomSheetResult.Result) {
                    postUiEvent(
                        SupportRequestListUiEvent.SupportRequestsCatalogResult(
                            data.theme,
                            data.catalogLevels
                        )
                    )
                }
            }
            // The result is cleared whether or not it was a Result, so a stored value is handled
            // once and is not posted again when this screen recomposes or is returned to.
            resultManager.clearResult(resultKey)
        }

        UiEffect { uiEffect ->
            when (uiEffect) {
                SupportRequestListUiEffect.Back -> navigator.pop()

                // Creation starts with the catalog sheet, whose choice comes back through the
                // result read above. The sheet can rest half-expanded because partial expansion is
                // not skipped.
                SupportRequestListUiEffect.OpenCreateSupportRequestScreen -> navigator.showBottomSheetM3(
                    supportRequestsCatalogBottomSheet(BottomSheetM3Options(skipPartiallyExpanded = false))
                )

                is SupportRequestListUiEffect.OpenSupportRequestDetailed -> navigator.push(
                    supportRequestDetailedScreen(uiEffect.supportRequestId)
                )

                is SupportRequestListUiEffect.SupportRequestsCreation -> navigator.push(
                    supportRequestCreationScreen(uiEffect.theme, uiEffect.catalogLevels)
                )

                SupportRequestListUiEffect.OpenWrsApp -> {
                    val intent = activity.packageManager
                        .getLaunchIntentForPackage("ru.x5.wrs2")
                    activity.startActivity(intent)
                }

                is SupportRequestListUiEffect.OpenWrsSite -> {
                    // The path is opened with ACTION_VIEW by whichever app handles that URI.
                    val intent =
                        Intent(Intent.ACTION_VIEW).apply { setData(Uri.parse(uiEffect.path)) }
                    activity.startActivity(intent)
                }
            }
        }

        ScreenContent(
            state = uiState.value,
            onFilterChipClick = ::onFilterChipClick,
            onSupportRequestClick = ::onSupportRequestClick,
            onAppend = ::onAppend,
            onBackClick = ::onBackClick,
            onCreateSupportRequestClick = ::onCreateSupportRequestClick,
            onOpenWrsAppClick = {
                val wrsPackageName = "ru.x5.wrs2"
                if (activity.packageManager.getLaunchIntentForPackage(wrsPackageName) != null) {
                    // This event is posted only when the package has a launch intent; otherwise
                    // the site is opened instead, so OpenWrsApp is reached from this click only
                    // with the app installed.
                    postUiEvent(SupportRequestListUiEvent.OpenWrsApp)
                } else {
                    postUiEvent(SupportRequestListUiEvent.OpenWrsSite)
                }
            }
        )
    }

    private fun onFilterChipClick(filterByStatus: SupportRequestFilterByStatus) {
        postUiEvent(SupportRequestListUiEvent.StatusFilterChipClick(filterByStatus))
    }

    private fun onSupportRequestClick(entityId: Long) {
        postUiEvent(SupportRequestListUiEvent.SupportRequestClick(entityId))
    }

    private fun onAppend() {
        postUiEvent(SupportRequestListUiEvent.LoadNextPage(SupportRequestFilter()))
    }

    private fun onBackClick() {
        postUiEvent(SupportRequestListUiEvent.Back)
    }

    private fun onCreateSupportRequestClick() {
        postUiEvent(SupportRequestListUiEvent.CreateSupportRequestClick)
    }

    @Composable
    override fun getViewModel(): BaseScreenViewModel<SupportRequestListUiState, SupportRequestListUiEvent, SupportRequestListUiEffect> =
        koinViewModel<SupportRequestListViewModel>()
}
