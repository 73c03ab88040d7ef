package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance

/**
 * Состояние алгоритма расчета РСЛ-статуса для позиции
 */
enum class RSLState {
    /**
     * необходимо выполнить предупреждение об недостаточности РСЛ
     */
    ASK_QUESTION_DO_YOU_CONFIRM_RSL_IS_LESS_ALLOWED_VALUE,

    /**
     * необходимо выполнить предупреждение о запрете приемки
     */
    ASK_QUESTION_DO_YOU_CONFIRM_PRODUCT_ACCEPTANCE_WILL_BE_PROHIBITED,

    /**
     * необходимо выполнить предупреждение о запрете отправки фактического количества равного 0
     */
    ASK_QUESTION_IS_ZERO_QUANTITY_NOT_ACCEPTED_BECAUSE_RSL_IS_LOW,

    /**
     * необходимо запросить подтверждение у сотрудника поддержки (при недостаточовом РСЛ-статусе)
     */
    ASK_QUESTION_DO_YOU_WANT_TO_ACCEPT_POSITION_IN_LOW_RSL_PERCENT,

    /**
     * уведомить об ошибки расчета РСЛ-статуса.
     * параметр message содержит сообщение об ошибке
     */
    ERROR_OCCURRED,

    /**
     * расчета РСЛ-статуса прерван из-за ошибки интернета.
     * параметр message содержит сообщение об ошибке
     */
    INTERRUPTED,

    /**
     * расчет РСЛ-статуса успешно завершен
     */
    DONE,
    /**
     * New states go above this semicolon so the companion object stays valid.
     */
    ;

    companion object {
        /**
         * Matches the exact constant name. Unlike VeterinaryStatusType.of, an unknown value throws
         * NoSuchElementException, so renaming a constant breaks parsing of that state.
         */
        fun of(value: String): RSLState {
            return RSLState.entries.first { it.name == value }
        }
    }
}
