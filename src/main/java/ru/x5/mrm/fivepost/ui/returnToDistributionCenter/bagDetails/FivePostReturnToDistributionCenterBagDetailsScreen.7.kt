package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag

@Preview
@Composable
private fun ReturnToDistributionCenterScreenPreview() {
    FivePostReturnToDistributionCenterBagDetailsScreenPreview(
        FivePostReturnToDistributionCenterBagDetailsViewModelPreview.Type.RETURN,
        ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER
    )
}

/**
 * Uses the same RETURN flow as the preview above and changes only the destination to APVZ, so the
 * two previews differ solely by destination type.
 */
@Preview
@Composable
private fun ReturnToAPVZScreenPreview() {
    FivePostReturnToDistributionCenterBagDetailsScreenPreview(
        FivePostReturnToDistributionCenterBagDetailsViewModelPreview.Type.RETURN,
        ReturnToDistributionBag.DestinationType.APVZ
    )
}

// Renders the bag-details screen with a preview view model for the given flow and destination.
@Composable
private fun FivePostReturnToDistributionCenterBagDetailsScreenPreview(
    type: FivePostReturnToDistributionCenterBagDetailsViewModelPreview.Type,
    destinationType: ReturnToDistributionBag.DestinationType
) {
    // Wrapped in AppTheme so the preview renders with the app's theme rather than default styling.
    AppTheme {
        FivePostReturnToDistributionCenterBagDetailsScreen(
            FivePostReturnToDistributionCenterBagDetailsViewModelPreview(
                type, destinationType
            ) as BaseScreenViewModelInterface
        )
    }
}
