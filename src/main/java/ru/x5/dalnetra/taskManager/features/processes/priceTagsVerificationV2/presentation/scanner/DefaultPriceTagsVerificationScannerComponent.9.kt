package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__cancel
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__next
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__scanned_product
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__select_price_tag_send_print
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.navigate
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintPriceRequestWithMessage
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.HmLayout
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceInfo
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection.LayoutSelectionBottomSheetConfig

class DefaultPriceTagsVerificationScannerComponent(
    componentContext: ComponentContext
) : DefaultBaseScreenComponent<
        PriceTagsVerificationScannerComponent.Intent,
        PriceTagsVerificationScannerComponent.State,
        PriceTagsVerificationScannerComponent.Effect,
        PriceTagsVerificationScannerComponent.Route>(componentContext),
    PriceTagsVerificationScannerComponent {

    private var isAllCorrect: Boolean = false
    private var pendingVerifyPriceInfo: VerifyPriceInfo? = null
    private val layoutSelectionSlotNavigation = SlotNavigation<LayoutSelectionBottomSheetConfig>()

    // Prints the groups one after another; returns true if any group printed at least one item.
    private suspend fun processNextPrintGroup(groups: List<PrintPriceRequestWithMessage>): Boolean {
        var hasAnySuccess = false
        groups.forEach { printPriceRequestWithMessage ->
            val result = printPriceTagUseCase.printPrice(printPriceRequestWithMessage.printPrice)
            // printPrice is called before the flag is checked, so every group is printed even
            // after an earlier one succeeded.
            hasAnySuccess = hasAnySuccess || result.printedItems.isNotEmpty()
        }
        return hasAnySuccess
    }

    private fun showLayoutSelectionBottomSheet(
        verifyPriceInfo: VerifyPriceInfo,
        layoutsSizes: List<HmLayout.HmLayoutSize>
    ) {
        layoutSelectionSlotNavigation.navigate {
            // Only reached with sizes from the first layout's non-empty list, so first() has an
            // element; null layouts give an empty name.
            val layoutName = verifyPriceInfo.layouts?.first()?.name.orEmpty()
            // Codes and names are mapped from the same list, so index i in both refers to the same
            // size.
            val layoutSizes = layoutsSizes.map { it.code }
            val layoutNames = layoutsSizes.map { it.name }
            LayoutSelectionBottomSheetConfig(
                layoutName,
                layoutSizes,
                layoutNames
            )
        }
    }

    private fun handlePriceTagMissing(verifyPriceInfo: VerifyPriceInfo) {
        // A scanned product with a missing price tag means the check is no longer all correct.
        isAllCorrect = false
        pendingVerifyPriceInfo = verifyPriceInfo
        
        val layouts = verifyPriceInfo.layouts?.firstOrNull()?.sizes
        
        // With no sizes to choose from, the tag is queued at once with no dialog.
        if (layouts.isNullOrEmpty()) {
            addPriceTagToPrintQueue(verifyPriceInfo)
            incrementCounterPriceTag()
        } else {
            // getString is a suspend call, so the dialog is built inside a coroutine.
            launch {
                val titleText = getString(Res.string.features_price_tag_verification_v2__scanned_product)
                val message = getString(Res.string.features_price_tag_verification_v2__select_price_tag_send_print)
                val cancelText = getString(Res.string.features_price_tag_verification_v2__cancel)
                val nextText = getString(Res.string.features_price_tag_verification_v2__next)
                
                // Cancel and dismissing the dialog both queue the tag without a layout choice;
                // only Next leaves queuing to the layout sheet.
                val buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        cancelText,
                        {
                            addPriceTagToPrintQueue(verifyPriceInfo)
                            hideDialog()
                        },
                        false
                    ),
                    BaseScreenComponent.DialogConfig.Button(
                        nextText,
                        {
                            // The dialog is closed first so it does not stay over the bottom
                            // sheet.
                            hideDialog()
                            showLayoutSelectionBottomSheet(verifyPriceInfo, layouts)
                        },
                        true
                    )
                )
                
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = titleText,
                        message = message,
                        onCancel = {
                            addPriceTagToPrintQueue(verifyPriceInfo)
                            hideDialog()
                        },
                        buttons = buttons
                    )
                )
            }
            
            // This runs as soon as the coroutine is started, without waiting for the dialog, so
            // the counter goes up whichever button is chosen.
            incrementCounterPriceTag()
        }
    }

}
