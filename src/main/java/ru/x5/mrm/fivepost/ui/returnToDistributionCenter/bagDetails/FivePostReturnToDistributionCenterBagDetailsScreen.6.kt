package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.component.CarNumberTextField

// This file holds one section of the screen's functions: the car number field
// inside an info surface, the surface wrapper itself and the bottom bar of the
// return bag screen. The rest of the file lives in other sections.
// Listed members this section uses, declared elsewhere:
//   @Composable fun bottomBarContent(bag: ReturnToDistributionBag, onScanButtonClick: () -> Unit, onSealButtonClick: () -> Unit, onOpenButtonClick: () -> Unit, onWithdrawButtonClick: () -> Unit)
@Composable
private fun CarNumberInfo(
    bag: ReturnToDistributionBag,
    onValueChanged: (String) -> Unit,
    onEntered: (String) -> Unit,
    errorMessage: String?
) {
    InfoSurface {
        // Arguments are positional, so their order has to follow CarNumberTextField's own
        // parameters. The flag is true only for a WITHDRAWN bag.
        CarNumberTextField(
            bag.carNumber,
            onEntered,
            onValueChanged,
            bag.status == ReturnToDistributionBag.Status.WITHDRAWN,
            errorMessage,
        )
    }
}

/**
 * Wraps content in a full-width box padded by the side offset and aligned top-start, on a surface
 * with tiny shadow elevation.
 */
@Composable
private fun InfoSurface(
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    Surface(
        modifier = Modifier.run { if (onClick != null) clickable(role = Role.Button, onClick = onClick) else this },
        color = AppTheme.colors.surface,
        tonalElevation = 0.dp,
        shadowElevation = AppTheme.elevations.tiny,
        content = {
            Box(
                modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side),
                contentAlignment = Alignment.TopStart,
                content = content,
            )
        },
    )
}

@Composable
private fun BottomBar(
    bag: ReturnToDistributionBag,
    onScanButtonClick: () -> Unit,
    onSealButtonClick: () -> Unit,
    onOpenButtonClick: () -> Unit,
    onWithdrawButtonClick: () -> Unit
) {
    // Uses the small elevation rather than the tiny one of the info surfaces. Callbacks are
    // forwarded to bottomBarContent unchanged.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.surface,
        tonalElevation = 0.dp,
        shadowElevation = AppTheme.elevations.small,
        content = {
            bottomBarContent(
                bag = bag,
                onScanButtonClick = onScanButtonClick,
                onSealButtonClick = onSealButtonClick,
                onOpenButtonClick = onOpenButtonClick,
                onWithdrawButtonClick = onWithdrawButtonClick
            )
        }
    )
}
