/*
 * Lists the two buttons of the act details edit screen and can recover either one from its
 * ordinal.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit.model

/**
 * Кнопки экрана редактирования доп. данных акта
 */
enum class ActDisagreementDetailsEditButton {
    SAVE,
    SEND;

    companion object {
        /**
         * Returns null for any ordinal outside 0..1, for example 2 or -1.
         */
        fun of(ordinal: Int): ActDisagreementDetailsEditButton? {
            return entries.firstOrNull { it.ordinal == ordinal }
        }
    }
}
