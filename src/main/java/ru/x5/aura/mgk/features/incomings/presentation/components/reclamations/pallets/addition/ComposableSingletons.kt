/*
 * Supplies ready-made composable lambdas for the pallet addition sheet. One shows the localized
 * create label. The other three each build a ReclamationPalletAdditionBottomSheetState from fixed
 * sample values and pass it to ReclamationPalletAdditionContent with four empty callbacks.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.addition

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_addition_create

// Shared composable lambdas: the create button label and preview variants of the pallet addition content.
internal object `ComposableSingletons$ReclamationPalletAdditionBottomSheetContentKt` {

    /**
     * Reads the label through stringResource, so the text follows the current locale.
     */
    internal val `lambda$1309540854`: @Composable () -> Unit = {
        Text(stringResource(Res.string.reclamation_pallet_addition_create))
    }

    /**
     * Only the document label is set, so pallet and errorMessage stay null and isCreateEnabled is
     * false; the boolean argument is false here.
     */
    internal val `lambda$-1940167050`: @Composable () -> Unit = {
        val state = ReclamationPalletAdditionBottomSheetState("Акт разногласий №5149001004 от 29.05.2024")
        ReclamationPalletAdditionContent(
            state,
            false,
            {  },
            {  },
            {  },
            {  })
    }

    /**
     * The pallet comes from previewPallet(false) with no error; create is enabled only if that
     * pallet has a number.
     */
    internal val `lambda$-1580275045`: @Composable () -> Unit = {
        val state = ReclamationPalletAdditionBottomSheetState("Акт разногласий №5149001004 от 29.05.2024", previewPallet(false))
        ReclamationPalletAdditionContent(
            state,
            true,
            {  },
            {  },
            {  },
            {  })
    }

    /**
     * Same as above but with the default previewPallet() and an error message set.
     */
    internal val `lambda$-1019146008`: @Composable () -> Unit = {
        val state = ReclamationPalletAdditionBottomSheetState("Акт разногласий №5149001004 от 29.05.2024", previewPallet(), "Обновление акта разногласий со статусом OPEN запрещено")
        ReclamationPalletAdditionContent(
            state,
            true,
            {  },
            {  },
            {  },
            {  })
    }
}
