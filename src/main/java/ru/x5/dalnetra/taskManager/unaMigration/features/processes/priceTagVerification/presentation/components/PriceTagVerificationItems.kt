package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.features_processes_price_tag_verification__complete
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTagResize
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Print
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagVerificationItem

/** The back arrow of the verification screen's top bar. */
@Composable
internal fun BackIcon() {
    HaloIcons.X24.ArrowLeft.Icon()
}

/** The icon of the button that opens the price-tag layouts. */
@Composable
internal fun LayoutsIcon() {
    HaloIcons.X24.PriceTagResize.Icon()
}

/** The icon of the button that prints the price tags to replace. */
@Composable
internal fun PrintIcon() {
    HaloIcons.X24.Print.Icon()
}

/** The label of the button that completes the verification. */
@Composable
internal fun CompleteText() {
    Text(text = stringResource(Res.string.features_processes_price_tag_verification__complete))
}

/** One checked product: its card, whose photo and remove buttons go to the screen as intents. */
@Composable
internal fun PriceTagVerificationItem(
    item: UiPriceTagVerificationItem,
    component: PriceTagVerificationComponent,
) {
    PriceTagVerificationCard(
        item = item,
        onPhotoClick = { component.postIntent(PriceTagVerificationComponent.Intent.PhotoClick(item.id)) },
        onRemoveClick = { component.postIntent(PriceTagVerificationComponent.Intent.RemovePriceTag(item.id)) },
    )
}
