package ru.x5.mrm.acceptance.ui.markedProduct

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow

/**
 * Sheet that asks for a production date for one position and returns it as an
 * EnterProductionDateBottomSheetResult.
 */
@Parcelize
class EnterProductionDateBottomSheet(
    override val options: BottomSheetOptions? = null,
    private val data: EnterProductionDateBottomSheetData
) : BottomSheet, ResultBottomSheet<EnterProductionDateBottomSheetResult> {

    @Composable
    override fun Content() {
        val navigator = LocalStackNavigator.currentOrThrow
        // Back closes the sheet without delivering any result.
        BackHandler {
            navigator.hideBottomSheet()
        }
        // The result copies positionId, cis and ean from the input, so the receiver can match the
        // date to its position.
        EnterProductionDateBottomSheetContent(data) {
            // The result is delivered under the result class's canonical name
            hideBottomSheet(
                navigator,
                EnterProductionDateBottomSheetResult::class.java.canonicalName as String,
                EnterProductionDateBottomSheetResult(
                    positionId = data.positionId,
                    cis = data.cis,
                    ean = data.ean,
                    productionDate = it
                )
            )
        }
    }

}
