package ru.x5.mrm.writeOffGk.ui.position.scan.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.una.base.navigation.VMScreen

/**
 * Implements ResultScreen, so this screen hands a WriteOffPositionScanAddScreenResult back to its
 * caller.
 */
class WriteOffPositionScanAddScreen : VMScreen<WriteOffPositionScanAddUIEvent, WriteOffPositionScanAddUIState, WriteOffPositionScanAddRouteEvent>(),
    ResultScreen<WriteOffPositionScanAddScreenResult> {

    // Message host stacked above a transparent footer bar, pinned to the bottom of the box.
    @Composable
    private fun BoxScope.FooterBar(
        uiMessageHostState: UiMessageHostState,
        data: UiWriteOffDocumentTypedPosition?,
        onAddManually: () -> Unit,
        onComplete: () -> Unit
    ) = Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppTheme {
            // The host is first in the column, so messages show above the footer buttons instead
            // of covering them.
            UiMessageHost(uiMessageHostState)
        }
        // Transparent background and zero elevation, so the footer casts no shadow and paints no
        // backdrop over the content behind it. A null data is passed on to footerBarContent as is.
        AppFooterBar(
            { footerBarContent(data, onComplete, onAddManually) },
            backgroundColor = AppTheme.colors.transparent,
            elevation = 0.dp
        )
    }
}
