package ru.x5.dalnetra.aura.sap.features.writeOff.data.mapper

import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus

internal object DocStatusMapper {

    fun toDomain(
        status: String
    ): DocStatus = when (status) {
        STATUS_CREATED -> DocStatus.CREATED
        STATUS_UNBLOCKED -> DocStatus.UNBLOCKED

        STATUS_SIGNING -> DocStatus.SIGNING
        STATUS_READY_FOR_WRITE_OFF -> DocStatus.READY_FOR_WRITE_OFF
        STATUS_CANCELLED -> DocStatus.CANCELLED
        STATUS_REJECTED -> DocStatus.REJECTED
        STATUS_CLOSED -> DocStatus.CLOSED
        STATUS_DRAFT_SIGN_REQUIRED -> DocStatus.DRAFT_SIGN_REQUIRED
        else -> DocStatus.UNKNOWN
    }

    fun toData(
        status: DocStatus
    ): String = when (status) {
        DocStatus.CREATED -> STATUS_CREATED
        DocStatus.SIGNING -> STATUS_SIGNING
        DocStatus.READY_FOR_WRITE_OFF -> STATUS_READY_FOR_WRITE_OFF
        DocStatus.CANCELLED -> STATUS_CANCELLED
        DocStatus.REJECTED -> STATUS_REJECTED
        DocStatus.UNBLOCKED -> STATUS_UNBLOCKED
        DocStatus.CLOSED -> STATUS_CLOSED
        DocStatus.DRAFT_SIGN_REQUIRED -> STATUS_DRAFT_SIGN_REQUIRED
        DocStatus.UNKNOWN -> STATUS_UNKNOWN
    }
}

// Created — создано
private const val STATUS_CREATED = "Created"

// AtSigning — на согласовании/подписании
private const val STATUS_SIGNING = "AtSigning"

// DraftSignRequired — черновик, требует подписи
private const val STATUS_DRAFT_SIGN_REQUIRED = "DraftSignRequired"

// ToWriteOff — готово к списанию
private const val STATUS_READY_FOR_WRITE_OFF = "ToWriteOff"

// Canceled — аннулировано
private const val STATUS_CANCELLED = "Canceled"

// Rejected — отклонено
private const val STATUS_REJECTED = "Rejected"

// Unlocked — разблокировано
private const val STATUS_UNBLOCKED = "Unlocked"

// Closed — закрыто
private const val STATUS_CLOSED = "Closed"

/**
 * Only toData emits this value.
 */
private const val STATUS_UNKNOWN = "Unknown"
