/*
 * Suspend callback that takes a CoroutineScope and asks the view model to check the marking
 * actions of an external marking position. Along with them it passes a CheckCisAddLaunchAlt built
 * for the same cis.
 */
package ru.x5.mrm.writeOffGk.ui.position

import kotlinx.coroutines.CoroutineScope
import ru.x5.mrm.writeOffGk.domain.model.WriteOffCheckCisInfo
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition

internal class CheckCisMarkingCheckAlt(
    private val viewModel: WriteOffDocumentPositionViewModel,
    private val typedPosition: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
    private val checkInfo: WriteOffCheckCisInfo,
    private val cis: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null markingAction produces an empty action list, not a list that holds null.
        viewModel.checkMarkingActions(
            typedPosition,
            listOfNotNull(checkInfo.markingAction),
            CheckCisAddLaunchAlt(viewModel, cis),
        )
    }
}
