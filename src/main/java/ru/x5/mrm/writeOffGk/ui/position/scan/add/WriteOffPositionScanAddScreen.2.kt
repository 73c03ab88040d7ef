/*
 * Composes the scan-and-add screen for a write-off position: through InitEffect it posts an Init
 * event carrying the screen's position scan data, then draws the content from the current ui
 * state. Rendering uses the dark app theme with transparent system bars over a full-size
 * background. Ui messages flow one way: a new uiMessage is shown in a message host, and clearing
 * it on handling lets the next message show. The back button, an optional title and the message
 * host are built here and handed to screenContentBody, which is wrapped in a loader driven by
 * isLoading.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.utils.device.MobileDevice

/**
 * The screen is built from WriteOffPositionScanAddScreenData and is typed as a ResultScreen, so it
 * declares WriteOffPositionScanAddScreenResult as the type of result it can hand back.
 */
class WriteOffPositionScanAddScreen(private val screenData: WriteOffPositionScanAddScreenData) :
    VMScreen<WriteOffPositionScanAddUIEvent, WriteOffPositionScanAddUIState, WriteOffPositionScanAddRouteEvent>(),
    ResultScreen<WriteOffPositionScanAddScreenResult> {

    @Composable
    override fun ScreenContent() {
        InitEffect {
            postEvent(
                WriteOffPositionScanAddUIEvent.Init(
                    screenData.positionScanData,
                )
            )
        }

        return AppTheme(isDark = true) {
            SystemUi(backgroundColor = AppTheme.colors.transparent) {
                // Resetting uiMessage to null once the host has handled it changes the
                // LaunchedEffect key below, so the same message is not shown again and a later
                // message restarts the effect.
                val hostState = rememberUiMessageHostState(
                    onHandled = {
                        uiMessage = null
                    }
                )
                // Shows every new message posted by the screen in the host.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { hostState.showMessage(it) }
                }
                // remember keeps device detection to the first composition instead of repeating it
                // on every recomposition.
                val isPortableTerminal: Boolean = remember { MobileDevice.defineDevice().isPortableTerminal() }

                // The back button does not navigate itself; a click only posts BackClick as an
                // event.
                val navigationIconLambda: @Composable () -> Unit =
                    {
                        IconButton(
                            onClick = { postEvent(WriteOffPositionScanAddUIEvent.BackClick) },
                        ) {
                            Icon(
                                modifier = Modifier.size(20.dp),
                                imageVector = Icons.Rounded.ArrowBack,
                                contentDescription = null,
                                tint = Color.White,
                            )
                        }
                    }
                // Only an alcohol set position yields a title; any other position type, or no
                // position yet, passes null.
                val topBarTitleText: String? =
                    if (uiState.position != null &&
                        uiState.position is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition
                    ) {
                        stringResource(R.string.alcohol_set)
                    } else {
                        null
                    }
                Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background5)) {
                    LoaderV2(isLoading) {
                        screenContentBody(
                            isPortableTerminal = isPortableTerminal,
                            topBarTitleText = topBarTitleText,
                            navigationIconLambda = navigationIconLambda,
                            hostState = hostState,
                        )
                    }
                }
            }
        }
    }
}
