package ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.model

import kotlinx.datetime.LocalDateTime

/**
 * Доменная модель реферальной программы Апельсин.
 */
data class ApelsinReferralModel(
    val monthNum: Int?,                  // Номер месяца
    val revenue: Int?,                   // Выручка
    val invitations: Int?,               // Приглашения
    val purchasesOver1000: Int?,         // Покупки от 1000₽
    val updatedAt: LocalDateTime?,       // Дата обновления
    val period: String?,                 // Период
    val primaryText: String?,            // Основной текст
    val primaryTextColor: String?,       // Цвет основного текста
    val descriptionTextLine1: String?    // Описание/подсказка
)
