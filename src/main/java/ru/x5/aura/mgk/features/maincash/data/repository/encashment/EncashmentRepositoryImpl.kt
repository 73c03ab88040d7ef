package ru.x5.aura.mgk.features.maincash.data.repository.encashment

import ru.x5.aura.mgk.features.maincash.data.api.encashment.EncashmentApi
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.CloseEncashmentRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.CreateEncashmentRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.UpdateEncashmentRequest
import ru.x5.aura.mgk.features.maincash.data.mapper.encashment.toDomain
import ru.x5.aura.mgk.features.maincash.data.mapper.encashment.toDto
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.AutoRefundReceiptTask
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentDenomination
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentRkoBalance
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentStatus
import ru.x5.aura.mgk.features.maincash.domain.repository.encashment.EncashmentRepository
import ru.x5.dalnetra.aura.common.device.AuraDevice

class EncashmentRepositoryImpl(
    private val api: EncashmentApi,
    private val device: AuraDevice
) : EncashmentRepository {

    override suspend fun getEncashmentById(encashmentId: String): Encashment =
        api.getEncashmentById(encashmentId).toDomain()

    // Opened encashments, plus locked ones only when locked by this device
    override suspend fun getActiveEncashmentsForCurrentDevice(): List<Encashment> =
        api.getActiveEncashments().map { it.toDomain() }
            .filter {
                // Because && binds tighter than ||, this reads as OPENED or (LOCKED and lockDevice
                // equals this device), so an OPENED encashment passes whatever its lockDevice is.
                it.status == EncashmentStatus.OPENED ||
                        it.status == EncashmentStatus.LOCKED && it.lockDevice == device.deviceUniqueId
            }

    /**
     * Every create request carries the fixed device type "MGK" along with this device's id,
     * whatever the value of locked.
     */
    override suspend fun createEncashment(locked: Boolean): Encashment =
        api.createEncashment(
            CreateEncashmentRequest(
                locked = locked,
                deviceId = device.deviceUniqueId,
                deviceType = "MGK"
            )
        ).toDomain()

    /**
     * The full denomination list is mapped entry by entry and sent in one request, together with
     * the bag number, the lock flag and this device's id.
     */
    override suspend fun updateEncashment(
        encashmentId: String,
        denominations: List<EncashmentDenomination>,
        bagNumber: String,
        locked: Boolean
    ): Encashment =
        api.updateEncashment(
            encashmentId,
            UpdateEncashmentRequest(
                denominationAmounts = denominations.map { it.toDto() },
                bagNumber = bagNumber,
                locked = locked,
                deviceId = device.deviceUniqueId
            )
        ).toDomain()

    /**
     * The API value is returned as-is, with no conversion or mapping.
     */
    override suspend fun getActualBalanceInPenny(): Long =
        api.getActualBalanceInPenny()

    /**
     * needPrintBill is sent as printBill, and each balance entry in the response is mapped to a
     * domain EncashmentRkoBalance.
     */
    override suspend fun closeEncashment(
        encashmentId: String,
        needPrintBill: Boolean,
    ): List<EncashmentRkoBalance> =
        api.closeEncashment(
            encashmentId,
            CloseEncashmentRequest(
                printBill = needPrintBill,
                deviceId = device.deviceUniqueId
            )
        ).map { it.toDomain() }

    override suspend fun getAutoRefundReceiptTaskInfo(taskId: Int): AutoRefundReceiptTask =
        api.getAutoRefundReceiptTaskInfo(taskId).toDomain()
}
