/*
 * Names the editable fields of the act details edit screen and resolves one of them from a string
 * identifier.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit.model

import ru.x5.mrm.core.ktx.toDefaultLowerCase

/**
 * Поля ввода экрана редактирования доп. данных акта
 */
enum class ActDisagreementDetailsEditInput {
    PALLET_PLAN,
    PALLET_FACT,
    DESCRIPTION,
    VEHICLE_NUMBER,
    CREATED_DATE,
    CREATED_TIME,
    VEHICLE_TYPE,
    VEHICLE_STATUS,
    COMMISSION_DECISION,
    DIRECTOR,
    ACCEPTOR,
    SECURITY,
    DRIVER;

    companion object {
        /**
         * Runs both the entry name and the given value through toDefaultLowerCase before comparing
         * them, and returns null if no entry matches.
         */
        fun of(value: String): ActDisagreementDetailsEditInput? {
            return entries.find { it.name.toDefaultLowerCase() == value.toDefaultLowerCase() }
        }
    }
}
