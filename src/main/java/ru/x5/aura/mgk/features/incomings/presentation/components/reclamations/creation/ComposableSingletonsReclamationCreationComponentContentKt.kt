/*
 * Holds ready-made composable lambdas for the reclamation creation screen: a back-arrow icon, the
 * create button label, and three static previews of MainContent. Each lambda is built once by
 * composableLambdaInstance under a fixed integer key with tracked set to false, then stored as a
 * plain function of a Composer and an Int. The three previews differ only in the
 * ReclamationCreationComponent.State they build. Each passes that state to MainContent with empty
 * callbacks, so what a preview shows depends only on its state flags.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_creation_button_create
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

/**
 * Every member is a val initialised when the object is first loaded, so each lambda instance is
 * shared by all callers rather than rebuilt on each composition.
 */
internal object ComposableSingletonsReclamationCreationComponentContentKt {
    /**
     * Back arrow icon.
     * */
    val `lambda$-1584210999`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1584210999,
        tracked = false
    ) @Composable {
        // A null contentDescription gives the icon no accessibility label of its own.
        Icon(
            icon = HaloIcons.X24.arrowLeft,
            contentDescription = null,
        )
    } as (Composer, Int) -> Unit

    /**
     * Label of the create button.
     * */
    val `lambda$-1456086231`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1456086231,
        tracked = false
    ) @Composable {
        // The label is looked up in the generated Res string resources each time this lambda
        // composes, not fixed when it is built.
        Text(text = stringResource(Res.string.reclamation_creation_button_create))
    } as (Composer, Int) -> Unit

    /**
     * Preview content without a selected receipt, with photo upload and continue available.
     * */
    val `lambda$718673389`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 718673389,
        tracked = false
    ) @Composable {
        // Receipt, pallet and reclamation type are not passed, so they keep State's defaults; only
        // the six availability and loading flags are set here.
        val previewState = ReclamationCreationComponent.State(
            isUploadPhotosAvailable = true,
            isContinueAvailable = true,
            isCreateReclamationLoading = false,
            isSubmitButtonAvailable = true,
            isQuantityReclamationTypeAvailable = false,
            isPhotoReclamationTypeAvailable = false,
        )
        // Every callback is an empty lambda, so taps and text edits in this preview change nothing
        // and the state stays as built.
        MainContent(
            state = previewState,
            navigateBack = {},
            onTypeClick = {},
            onPhotoClick = {},
            openCamera = {},
            onSubmitReclamationClick = {},
            onChooseReceiptClick = {},
            updateComment = {},
            updateQuantityComment = {},
            updateDefectProductsQuantity = {},
        )
    } as (Composer, Int) -> Unit

    /**
     * Preview content with a selected receipt, pallet and quantity reclamation type.
     * */
    val `lambda$842118355`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 842118355,
        tracked = false
    ) @Composable {
        // Unlike the other two previews, this one fills receipt, pallet and type. It sets continue
        // to unavailable and the photo type to available, while the quantity type stays
        // unavailable even though QUANTITY is the chosen type.
        val previewState = ReclamationCreationComponent.State(
            receipt = previewReceipt,
            receiptPallet = previewReceiptPallet,
            reclamationType = ReclamationType.QUANTITY,
            isUploadPhotosAvailable = true,
            isContinueAvailable = false,
            isCreateReclamationLoading = false,
            isSubmitButtonAvailable = true,
            isQuantityReclamationTypeAvailable = false,
            isPhotoReclamationTypeAvailable = true,
        )
        // The same empty callbacks keep this selected-receipt preview frozen in its initial state.
        MainContent(
            state = previewState,
            navigateBack = {},
            onTypeClick = {},
            onPhotoClick = {},
            openCamera = {},
            onSubmitReclamationClick = {},
            onChooseReceiptClick = {},
            updateComment = {},
            updateQuantityComment = {},
            updateDefectProductsQuantity = {},
        )
    } as (Composer, Int) -> Unit

    /**
     * Preview content without a selected receipt and with nothing available but submit.
     * */
    val `lambda$1822325040`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1822325040,
        tracked = false
    ) @Composable {
        // Photo upload and continue are both false here, unlike the first preview, so only the
        // submit flag is true.
        val previewState = ReclamationCreationComponent.State(
            isUploadPhotosAvailable = false,
            isContinueAvailable = false,
            isCreateReclamationLoading = false,
            isSubmitButtonAvailable = true,
            isQuantityReclamationTypeAvailable = false,
            isPhotoReclamationTypeAvailable = false,
        )
        // With no callbacks wired, this preview only shows how MainContent draws the
        // mostly-unavailable state.
        MainContent(
            state = previewState,
            navigateBack = {},
            onTypeClick = {},
            onPhotoClick = {},
            openCamera = {},
            onSubmitReclamationClick = {},
            onChooseReceiptClick = {},
            updateComment = {},
            updateQuantityComment = {},
            updateDefectProductsQuantity = {},
        )
    } as (Composer, Int) -> Unit
}
