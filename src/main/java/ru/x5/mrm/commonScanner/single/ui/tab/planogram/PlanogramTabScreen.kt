/*
 * Shows the planogram tab of a single-scan screen for the PLU held in a mutable navigation
 * parameter. The parameter feeds an Init event to the view model, and the base VMTabScreen
 * supplies uiState and isLoading, which choose between a placeholder, an error page with retry,
 * and a header with merch group and segment number. The tab can be written to and read from a
 * Parcel, so writeToParcel and Creator must keep the same field order: plu first, then index.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.planogram

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.commonScanner.single.ui.ErrorPage
import ru.x5.mrm.commonScanner.single.ui.component.PlanogramPlaceholder
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanTab
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.model.PlanogramRouteEvent
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.model.PlanogramUIEvent
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.model.PlanogramUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.navigation.core.param.MutableNodeParam
import ru.x5.mrm.navigation.core.param.ParamUpdateEffect
import ru.x5.mrm.navigation.pager.TabScreen
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMTabScreen

class PlanogramTabScreen(
    private val plu: MutableNodeParam.Serial<String>,
    override val index: Int = SingleScanTab.PLANOGRAM.ordinal
) : VMTabScreen<PlanogramUIEvent, PlanogramUIState, PlanogramRouteEvent>(){

    @Composable
    override fun ScreenContent() {
        // When ParamUpdateEffect hands over the PLU value, an Init event carrying it is posted, so
        // the view model loads data for that PLU.
        ParamUpdateEffect(plu) {
            postEvent(PlanogramUIEvent.Init(it))
        }
        // The target state is true until the state is first initialized and again whenever
        // isLoading is set. During that time the placeholder wins over the error and content
        // branches. A change fades the new content in and the old out at the same time, over 300
        // ms each.
        AnimatedContent(
            targetState = !uiState.isInitialized || isLoading,
            transitionSpec = {
                fadeIn(animationSpec = tween(300)) togetherWith
                        fadeOut(animationSpec = tween(300))
            },
            label = "contentAnimation"
        ) { loading ->
            when {
                loading -> {
                    Box(modifier = Modifier.fillMaxSize()) {
                        PlanogramPlaceholder()
                    }
                }
                // This branch is checked only once loading is false, so an error is never shown
                // over the placeholder. Retry posts RetryLoadPlanogramClick rather than a new
                // Init.
                uiState.isError -> {
                    ErrorPage(
                        errorText = stringResource(R.string.planogram_load_error_message),
                        modifier = Modifier.fillMaxSize(),
                        onRetryClick = { postEvent(PlanogramUIEvent.RetryLoadPlanogramClick) }
                    )
                }
                else -> {
                    val planogram = uiState.planogram
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // A missing planogram or one with zero shelfs renders one empty item and
                        // returns early, so the header never appears. For example, a planogram
                        // with an empty shelfs list shows a blank list.
                        if (planogram == null || planogram.shelfs.isEmpty()) {
                            item { }
                            return@LazyColumn
                        }

                        item {
                            Column(
                                modifier = Modifier
                                    .background(AppTheme.colors.surface)
                                    .padding(vertical = AppTheme.dimens.offset.dp24)
                                    .padding(horizontal = AppTheme.dimens.offset.side),
                                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
                            ) {
                                HorizontalField(
                                    title = stringResource(R.string.merch_group),
                                    text = planogram.merchGroup.getOrDummy()
                                )
                                ContentDivider()
                                HorizontalField(
                                    title = stringResource(R.string.segment_number),
                                    text = planogram.segmentNumber?.toString().getOrDummy()
                                )
                            }

                        }
                        itemsIndexed(
                            items = planogram.shelfs,
                        ) { index, shelf ->

                        }

                    }
                }
            }
        }
    }

    /**
     * This returns true only when the old tab is also a PlanogramTabScreen with an equal plu. Any
     * other tab type turns into null through the as? cast and compares unequal.
     */
    override fun isContentTheSame(old: TabScreen): Boolean {
        return (old as? PlanogramTabScreen)?.plu == plu
    }

    @Composable
    override fun getViewModel(): BaseScreenViewModel<PlanogramUIEvent, PlanogramUIState, PlanogramRouteEvent, *> {
        return viewModel<PlanogramViewModel>()
    }

    override fun describeContents(): Int = 0

    /**
     * The write order, Serializable plu and then the int index, must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(plu)
        dest.writeInt(index)
    }

    class Creator : Parcelable.Creator<PlanogramTabScreen> {

        override fun createFromParcel(parcel: Parcel) =
            PlanogramTabScreen(
                plu = parcel.readSerializable() as MutableNodeParam.Serial<String>,
                index = parcel.readInt()
            )

        override fun newArray(size: Int): Array<PlanogramTabScreen?> = arrayOfNulls(size)
    }

    @Composable
    override fun HandleRouteEvents() {
        // Do nothing
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanogramTabScreen> = Creator()
    }
}
