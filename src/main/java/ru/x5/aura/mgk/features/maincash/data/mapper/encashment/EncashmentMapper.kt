package ru.x5.aura.mgk.features.maincash.data.mapper.encashment

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.EncashmentDenominationResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.EncashmentResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.EncashmentRkoBalanceResponse
import ru.x5.aura.mgk.features.maincash.domain.exception.IncorrectEncashmentAmountType
import ru.x5.aura.mgk.features.maincash.domain.exception.IncorrectEncashmentDenominationType
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentDenomination
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentDenominationAmount
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentDenominationType
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentRkoBalance
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentStatus
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

fun EncashmentResponse.toDomain(): Encashment {
    val createDateTime = parseDateTime(createDateTime)
    val finishDateTime = finishDateTime?.let(::parseDateTime)
    val lockTimeOutDateTime = lockTimeOutDateTime?.let(::parseDateTime)
    // valueOf needs the response string to match an EncashmentStatus constant name exactly, case
    // included, or it throws IllegalArgumentException.
    val status = EncashmentStatus.valueOf(status)

    // A null list is treated as empty, so every amount then falls back to its default
    // denomination.
    val denominations = (denominationAmounts ?: emptyList())
    // One denomination per known amount; amounts missing from the response get defaults
    val amounts = EncashmentDenominationAmount.entries.map { amount ->
        denominations.firstOrNull {
            // Response entries are checked in order until one matches. getByAmount throws
            // IncorrectEncashmentAmountType on any unrecognised amount it reaches. If an amount
            // appears twice, only its first entry is used. The output follows enum order, not
            // response order.
            it.amount.getByAmount() == amount
        }?.toDomain()
            ?: EncashmentDenomination.getDefaultEncashmentByAmount(amount)
    }
    return Encashment(
        id = id,
        denominations = amounts,
        bagNumber = bagNumber ?: "",
        userName = userName,
        createDateTime = createDateTime,
        finishDateTime = finishDateTime,
        lockTimeOutDateTime = lockTimeOutDateTime,
        lockDevice = lockDevice,
        status = status
    )
}

/**
 * Resolves a raw penny amount to its enum entry, turning a failed lookup into
 * IncorrectEncashmentAmountType.
 */
private fun Long.getByAmount(): EncashmentDenominationAmount =
    EncashmentDenominationAmount.getByAmount(this)
        ?: throw IncorrectEncashmentAmountType()

/**
 * An unknown type code throws IncorrectEncashmentDenominationType through getByCode.
 */
fun EncashmentDenominationResponse.toDomain() = EncashmentDenomination(
    amount = amount.getByAmount(),
    quantity = quantity,
    type = type.getByCode()
)

/**
 * Writes the amount back as its penny value and the type as its code, the same raw forms the
 * response mapping reads.
 */
fun EncashmentDenomination.toDto() = EncashmentDenominationResponse(
    amount = amount.valueInPenny,
    quantity = quantity,
    type = type.code
)

private fun String.getByCode() = EncashmentDenominationType.getByCode(this)
    ?: throw IncorrectEncashmentDenominationType()

fun EncashmentRkoBalanceResponse.toDomain() = EncashmentRkoBalance(
    amount = amount,
    name = balanceName
)

/**
 * All three timestamps share this one pattern. A string in any other layout makes
 * LocalDateTime.parse throw, which fails the whole encashment mapping.
 */
private fun parseDateTime(dateTimeString: String): LocalDateTime {
    return LocalDateTime.parse(
        dateTimeString,
        LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss
    )
}

private fun LocalDateTime.formatDateTime(): String {
    return format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
}
