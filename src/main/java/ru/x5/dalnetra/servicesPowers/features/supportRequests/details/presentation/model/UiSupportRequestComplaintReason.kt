package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model

/**
 *  Причина жалобы на заявку
 */
enum class UiSupportRequestComplaintReason {

    /**
     * Не решена проблема
     */
    PROBLEM_NOT_SOLVED,

    /**
     * Текст не понятен
     */
    TEXT_IS_NOT_CLEAR
}
