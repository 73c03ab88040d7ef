/*
 * Compose tab that shows stock movements for a PLU held in a navigation parameter. When the
 * parameter changes, the tab posts an Init event to MovementsViewModel. It then renders one of
 * three views from the published state: placeholder cards while loading or before the first
 * result, an error page whose retry posts another event, or a lazy list. The tab writes its PLU
 * parameter and index to a Parcel and CREATOR reads them back in the same order.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.movements

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.commonScanner.single.ui.ErrorPage
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanTab
import ru.x5.mrm.commonScanner.single.ui.tab.movements.model.MovementsRouteEvent
import ru.x5.mrm.commonScanner.single.ui.tab.movements.model.MovementsUIEvent
import ru.x5.mrm.commonScanner.single.ui.tab.movements.model.MovementsUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.movement.MovementCardPlaceholder
import ru.x5.mrm.navigation.core.param.MutableNodeParam
import ru.x5.mrm.navigation.core.param.ParamUpdateEffect
import ru.x5.mrm.navigation.pager.TabScreen
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMTabScreen

/**
 * Fixed number of skeleton cards drawn while loading, whatever the number of movements that later
 * arrive.
 */
private const val MOVEMENT_PLACEHOLDER_COUNT = 5

class MovementsTabScreen(
    private val plu: MutableNodeParam.Serial<String>,
    override val index: Int = SingleScanTab.MOVEMENTS.ordinal
) : VMTabScreen<MovementsUIEvent, MovementsUIState, MovementsRouteEvent>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<MovementsUIEvent, MovementsUIState, MovementsRouteEvent, *> {
        // viewModel() ties the instance to the current ViewModelStoreOwner, so recompositions
        // reuse the same view model and its state.
        return viewModel<MovementsViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // Обработка запроса на обновление plu
        ParamUpdateEffect(plu) { newPlu ->
            postEvent(MovementsUIEvent.Init(newPlu))
        }

        // Placeholders also cover the time before the first result or error arrives. isInitialized
        // stays false until update or updateError sets it, and that is combined with the
        // screen-level loading flag.
        val isLoading = !uiState.isInitialized || isLoading

        // The target is a single boolean, so the 300 ms crossfade runs only when switching between
        // placeholders and loaded content. A switch between the error page and the list does not
        // animate.
        AnimatedContent(
            targetState = isLoading,
            transitionSpec = {
                fadeIn(
                    animationSpec = tween(300)
                ) togetherWith fadeOut(
                    animationSpec = tween(300)
                )
            },
            label = "contentAnimation",
        ) { isLoading ->
            when {
                // This branch is checked first, so an old error or list stays hidden while a retry
                // is in progress.
                isLoading -> {
                    Column(modifier = Modifier
                        .fillMaxSize()
                    ) {
                        repeat(MOVEMENT_PLACEHOLDER_COUNT) {
                            MovementCardPlaceholder()
                        }
                    }
                }

                // Retry re-runs the fetch with the PLU the view model already stores, and posts no
                // new PLU.
                uiState.isError -> {
                    ErrorPage(
                        errorText = stringResource(R.string.movements_load_error_message),
                        modifier = Modifier
                            .fillMaxSize(),
                        onRetryClick = {
                            postEvent(MovementsUIEvent.RetryLoadMovementsClick)
                        }
                    )
                }

                else -> {
                    // Основной контент вкладки с движениями
                    LazyColumn(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // An empty result still counts as loaded, so it reaches this branch rather
                        // than the placeholders.
                        if (uiState.movements.isEmpty()) {
                            // Показываем заглушку, если список пуст
                            item {
                            }
                        } else {
                            items(uiState.movements) { movement ->

                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // Здесь можно обработать события перехода
    }

    /**
     * Tabs count as the same only when the old tab is also a MovementsTabScreen with an equal plu
     * parameter. The index is not compared, and any other tab type gives false.
     */
    override fun isContentTheSame(old: TabScreen): Boolean {
        return (old as? MovementsTabScreen)?.plu == plu
    }

    /**
     * Fields are read in the order writeToParcel writes them: the serializable PLU parameter
     * first, then the index. Changing one side alone breaks restoring.
     */
    companion object CREATOR : Parcelable.Creator<MovementsTabScreen> {
        override fun createFromParcel(parcel: Parcel): MovementsTabScreen {
            return MovementsTabScreen(
                parcel.readSerializable() as MutableNodeParam.Serial<String>,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MovementsTabScreen?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so there are no content flags to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this.plu)
        dest.writeInt(this.index)
    }
}
