/*
 * Turns a domain AlcoholConfirm into the screen's AlcoholConfirmUiState and keeps the latest
 * result as state. Texts come from holders made by ResourceDelegate.lazyString when the manager is
 * built, and each getter reads the holder's value. The confirm, cancel, warning and violation
 * texts are public for callers, while the confirmation message is private and used only inside
 * update.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm

import ru.x5.mrm.acceptance.domain.alcoholAcceptanceConfirm.AlcoholConfirm
import ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model.AlcoholConfirmUiState
import ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model.UiAlcoholConfirm
import ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model.UiAlcoholConfirmWrapper
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class AlcoholConfirmStateManager(
        resourceDelegate: ResourceDelegate
) : BaseStateManager<AlcoholConfirmUiState>() {

    /**
     * Holds a default AlcoholConfirmUiState until update first runs; each update swaps in a new
     * object rather than changing fields.
     */
    override var state: AlcoholConfirmUiState = AlcoholConfirmUiState()

    private val confirmLazy = resourceDelegate.lazyString(R.string.confirm)
    private val cancelLazy = resourceDelegate.lazyString(R.string.cancel)
    private val warningLazy = resourceDelegate.lazyString(R.string.warning)
    private val createViolationMessageLazy = resourceDelegate.lazyString(R.string.alcohol_create_violation_message)
    private val confirmAlcoholPositionMessageLazy = resourceDelegate.lazyString(R.string.confirm_alcohol_position_of_package)

    val confirm: String
        get() = confirmLazy.value
    val cancel: String
        get() = cancelLazy.value
    val warning: String
        get() = warningLazy.value
    val createViolationMessage: String
        get() = createViolationMessageLazy.value
    private val confirmAlcoholPositionMessage: String
        get() = confirmAlcoholPositionMessageLazy.value

    /**
     * Copies each AlcoholConfirm field into UiAlcoholConfirm one-to-one except number, which is
     * passed through getOrDummy, and wraps it with the confirmation message.
     */
    fun update(alcoholConfirm: AlcoholConfirm): AlcoholConfirmUiState {

        state = AlcoholConfirmUiState(
                UiAlcoholConfirmWrapper(
                        message = confirmAlcoholPositionMessage,
                        alcoholConfirm = UiAlcoholConfirm(
                                name = alcoholConfirm.name,
                                plu = alcoholConfirm.plu,
                                number = alcoholConfirm.number.getOrDummy(),
                                totalCount = alcoholConfirm.totalCount,
                                date = alcoholConfirm.date,
                                isDateEdit = alcoholConfirm.isDateEdit,
                                isSwitchToViolation = alcoholConfirm.isSwitchToViolation,
                                isConfirm = alcoholConfirm.isConfirm
                        )
                )
        )
        // Returns the instance just stored, so the caller's value and state stay the same object.
        return state
    }
}
