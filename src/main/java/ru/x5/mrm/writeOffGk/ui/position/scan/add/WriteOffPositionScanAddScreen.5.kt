package ru.x5.mrm.writeOffGk.ui.position.scan.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.una.base.navigation.VMScreen

class WriteOffPositionScanAddScreen(

) : VMScreen<WriteOffPositionScanAddUIEvent, WriteOffPositionScanAddUIState, WriteOffPositionScanAddRouteEvent>(), ResultScreen<WriteOffPositionScanAddScreenResult> {

    // Footer row: the complete button and, for ready-food positions that allow it,
    // the add-manually button.
    @Composable
    private fun BoxScope.footerBarContent(
        data: UiWriteOffDocumentTypedPosition,
        onComplete: () -> Unit,
        onAddManually: () -> Unit,
    ) {
        Row(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Any other position type gets an empty footer with no buttons.
            when (data) {
                is UiWriteOffDocumentTypedPosition.UiAlcoholPosition, is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition,
                is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition, is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition -> {
                    // The weighted spacer pushes the complete button to the right edge.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                    )
                    AppPrimaryButton(
                        modifier = Modifier
                            .padding(end = AppTheme.dimens.offset.side),
                        text = stringResource(R.string.complete),
                        onClick = onComplete
                    )
                }

                is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> {
                    // Without this flag, no add-manually button is drawn, and the complete button
                    // still sits at the right end.
                    if (data.canBeAddedExpirationDate) {
                        // The gap is the side offset minus the text button's own small horizontal
                        // padding, so the button's text starts at the same side offset the
                        // complete button keeps from the right edge.
                        Spacer(
                            modifier = Modifier
                                .width(
                                    AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmall
                                )
                        )

                        AppTextButton(
                            modifier = Modifier,
                            text = stringResource(R.string.to_add_manually),
                            onClick = onAddManually,
                            contentColor = AppTheme.colors.textPrimary
                        )
                    }

                    // The weighted spacer takes all free width, so the complete button is pushed
                    // to the right edge whether or not the add-manually button is shown.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                    )

                    AppPrimaryButton(
                        modifier = Modifier
                            .padding(end = AppTheme.dimens.offset.side),
                        text = stringResource(R.string.complete),
                        onClick = onComplete
                    )
                }

                else -> Unit
            }
        }
    }
}
