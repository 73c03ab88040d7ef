package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApproval
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.Step

/**
 * Маппер шагов согласования [MarkdownApproval] в [Step]
 * для использования при редактировании переоценки
 */
@Deprecated("")
object MarkdownApprovalToStep {

    /**
     * Keeps input order and stops at the first approval whose state type is 2; that approval is
     * included. Empty input gives an empty list.
     */
    operator fun invoke(approvals: List<MarkdownApproval>): List<Step> {
        val resultList = mutableListOf<Step>()
        for (approval in approvals) {
            // Null when the approval has no state, so the step gets the unknown-state color.
            val colorType: Int?
            val body = if (approval.state != null) {
                colorType = approval.state?.type
                approval.step.name
            } else {
                colorType = null
                approval.step.name
            }

            // Если обнаружена ошибка в прохождении шагов согласования
            // То выходим из цикла для того, чтобы не добавлять остальные шаги
            if (approval.state?.type == STATE_ERROR_TYPE) {
                resultList.add(Step(body, colorType))
                break
            } else {
                resultList.add(Step(body, colorType))
            }
        }

        // Returns a read-only copy rather than the mutable builder.
        return resultList.toList()
    }
}

/**
 * Тип состояния согласования, означающий ошибку.
 */
private const val STATE_ERROR_TYPE: Int = 2
