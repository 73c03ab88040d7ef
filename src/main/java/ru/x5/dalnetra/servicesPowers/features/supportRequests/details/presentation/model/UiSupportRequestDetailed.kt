package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.UiSupportRequestPersonInfo

/**
 * UI-элемент, описывающий модель заявки в поддержку, подробную информацию
 *
 * @property id идентификатор
 * @property briefDescription краткое описание
 * @property status статус
 * @property closureCode код завершения
 * @property registrationTime дата и время регистрации заявки
 * @property slaDate плановая дата и время устранения
 * @property description полное описание
 * @property commentCount информация о количестве комментариев
 * @property suspendReason информация о причине приостановки обработки заявки, null если обработка не приостановлена
 * @property resolution решение
 * @property contact контактное лицо
 * @property creator автор
 * @property client клиент
 * @property subscribers подписчики
 * @property disableComplaintAndReturnToWork признак недоступности жалобы/возврата в работу
 * @property showComplaintAndReturnToWorkButton признак необходимости отображения кнопок Жалоба/Возврат в работу
 * @property answerRequired признак необходимости написать ответ
 */
data class UiSupportRequestDetailed(
    val id: Long,
    val briefDescription: String?,
    val status: SupportRequestStatus,
    val closureCode: String?,
    val registrationTime: LocalDateTime?,
    val slaDate: LocalDateTime?,
    val description: String?,
    val commentCount: Long,
    val suspendReason: String?,
    val resolution: String?,
    val contact: UiSupportRequestPersonInfo?,
    val creator: UiSupportRequestPersonInfo?,
    val client: UiSupportRequestPersonInfo?,
    val subscribers: List<UiSupportRequestPersonInfo>,
    val disableComplaintAndReturnToWork: Boolean,
    val showComplaintAndReturnToWorkButton: Boolean,
    val answerRequired: Boolean
)
