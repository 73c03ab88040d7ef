package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_need_fill_car_number_message
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__dash_placeholder
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagStatus
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.composables.BagDetailsCarNumberTextField
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.model.UnaMigrationUiBagDetails

@Composable
private fun BagDetailsTopBar(
    barcode: String?,
    onBackClick: () -> Unit,
) {
    // Substituted when barcode is null, so the title format argument is never null.
    val dash = stringResource(Res.string.returnToDistributionCenter__dash_placeholder)
    HaloTopBar(
        text = stringResource(
            Res.string.returnToDistributionCenter__bag_details_title,
            barcode ?: dash
        ),
        navigation = {
            HaloIconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("ReturnToDistributionCenterBagDetails_BackButton"),
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        }
    )
}

@Composable
private fun BagDetailsBody(
    state: UnaMigrationReturnToDistributionCenterBagDetailsComponent.State,
    onParcelsClick: () -> Unit,
    onCarNumberChanged: (String) -> Unit,
    onCarNumberEntered: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val bag = state.bag

    // Scrolls vertically so the lower cards and the car number field stay reachable when the
    // content is taller than the screen.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // With a null bag, the column renders empty and shows no placeholder.
        if (bag != null) with(bag) {
            // spacedBy only adds gaps between children, so this spacer gives the top margin. The
            // first card ends up m4 plus m4 below the top.
            Spacer(Modifier.height(HaloTheme.spacings.m4))

            StatusInfo(bag = this@with)

            ParcelsInfo(
                bag = this@with,
                onClick = onParcelsClick,
            )

            AdditionalInfo(bag = this@with)

            // The car number can only be edited once the bag has been withdrawn
            if (needCarNumber && status != ReturnToDistributionBagStatus.OPEN) {
                InfoSurface {
                    // The field appears for any status other than OPEN but accepts input only
                    // while WITHDRAWN, so later statuses show the number read-only. Keyboard input
                    // goes to onCarNumberEntered and numpad input to onCarNumberChanged. The error
                    // text is shown only while showUserNotEnteredCarNumberError is set.
                    BagDetailsCarNumberTextField(
                        carNumber = carNumber,
                        onValueChange = onCarNumberEntered,
                        onNumpadValueChange = onCarNumberChanged,
                        enabled = status == ReturnToDistributionBagStatus.WITHDRAWN,
                        error = if (state.showUserNotEnteredCarNumberError) stringResource(
                            Res.string.returnToDistributionCenter__bag_details_need_fill_car_number_message,
                        ) else null,
                    )
                }
            }
        }
    }
}

/**
 * Wraps the status content in the same InfoSurface card used for the car number field.
 */
@Composable
private fun StatusInfo(bag: UnaMigrationUiBagDetails) {
    InfoSurface {
        StatusInfoContent(bag)
    }
}
