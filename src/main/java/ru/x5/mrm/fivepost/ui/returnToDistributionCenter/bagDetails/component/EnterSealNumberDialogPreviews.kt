/*
 * Two previews of EnterSealNumberDialog that use the same sample bag, which is open, created
 * manually and has three items. The previews differ only in whether the bag carries a seal, so the
 * dialog's no-seal and has-seal states can be compared. Both callbacks are empty, so saving or
 * dismissing has no effect in the preview.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlin.collections.emptyList
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag

/**
 * The bag has seal = null and carNumber = null, which gives the dialog nothing already entered to
 * show.
 */
@Preview
@Composable
fun enterSealNumberDialogPreviewWithoutSeal() {
    EnterSealNumberDialog(
        bag = ReturnToDistributionBag(
            id = "1",
            name = "1053/0000001780",
            registerDate = "02.01.2022",
            registerStatus = "Открыт",
            itemsCount = 3,
            logistic = emptyList(),
            isSingle = true,
            isCreatedManually = true,
            isScanned = true,
            scanDate = "02.02.2022 15:33",
            status = ReturnToDistributionBag.Status.OPEN,
            seal = null,
            carNumber = null,
            typeOfDestination = "АПВЗ",
            destination = "АПВЗ-0145",
            destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER,
        ),
        onDismissRequest = {},
        onSave = {},
    )
}

/**
 * The bag is the same as in the preview above, except that Seal "78302" is attached. carNumber
 * stays null.
 */
@Preview
@Composable
fun enterSealNumberDialogPreviewWithSeal() {
    EnterSealNumberDialog(
        bag = ReturnToDistributionBag(
            id = "1",
            name = "1053/0000001780",
            registerDate = "02.01.2022",
            registerStatus = "Открыт",
            itemsCount = 3,
            logistic = emptyList(),
            isSingle = true,
            isCreatedManually = true,
            isScanned = true,
            scanDate = "02.02.2022 15:33",
            status = ReturnToDistributionBag.Status.OPEN,
            seal = ReturnToDistributionBag.Seal(
                id = "1",
                registerDate = "29.01.2021",
                name = "78302",
            ),
            carNumber = null,
            typeOfDestination = "АПВЗ",
            destination = "АПВЗ-0145",
            destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER,
        ),
        onDismissRequest = {},
        onSave = {},
    )
}
