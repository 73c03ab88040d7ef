package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_title
import com.arkivanov.decompose.router.slot.ChildSlot
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMark
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter

// Body of the list screen scaffold: the list fills the space left by the scaffold paddings.
@Composable
private fun RequestMarkListComponent.ContentBody(
    state: RequestMarkListComponent.State,
    component: RequestMarkListComponent,
    statusTitle: String,
    auraDevice: AuraDevice,
    paddingValues: PaddingValues,
) {
    // Padding comes after fillMaxSize, so the box takes the whole area and only its content is
    // inset by the scaffold paddings.
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // Every callback is remembered against the component receiver, so the list gets the same
        // lambda instances across recompositions. The snackbar callback is also keyed on
        // statusTitle; without that key it would keep showing the first title it captured.
        RequestMarkListContent(
            state = state,
            onRefresh = remember(this@ContentBody) {
                { postIntent(RequestMarkListComponent.Intent.Refresh) }
            },
            onOpenGoodsInfo = remember(this@ContentBody) {
                { productCode: String -> postIntent(RequestMarkListComponent.Intent.OpenGoodsInfo(productCode)) }
            },
            onPrintMark = remember(this@ContentBody) {
                { mark: RequestMark -> postIntent(RequestMarkListComponent.Intent.PrintMark(mark)) }
            },
            onShowSnackbar = remember(component, statusTitle) {
                { mark: RequestMark ->
                    component.showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.SUCCESS,
                            title = statusTitle,
                            description = mark.action,
                        )
                    )
                }
            },
            isTerminalDevice = isTerminalDevice(auraDevice),
        )
    }
}

/**
 * Each call reads the slot state through its delegate and returns the child held at that moment,
 * not a live view of later changes.
 */
private fun sortChild(
    sortChildState: State<ChildSlot<*, MgkSortComponent>>,
): ChildSlot<*, MgkSortComponent> {
    val sortChild by sortChildState
    return sortChild
}

@Composable
private fun TopBar(
    isFilterDefault: Boolean,
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.rm_list_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(HaloIcons.X24.arrowLeft)
            }
        },
        actions = {
            HaloAnchoredBadgeLayout(
                badge = {
                    // The badge marks a filter that differs from the default one.
                    HaloBadge(if (isFilterDefault) HaloBadgeState.Hidden else HaloBadgeState.Empty)
                },
            ) { anchorModifier ->
                HaloIconButton(onClick = onFilterClick) {
                    // The anchor modifier goes on the icon rather than on the button, so the badge
                    // is placed against the icon's bounds.
                    Icon(HaloIcons.X24.filter, anchorModifier)
                }
            }
        },
    )
}
