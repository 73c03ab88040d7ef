/*
 * Keeps one in-memory UnaMigrationIncomingDetails in a state flow: load builds it from the
 * incoming id after a 600 ms pause, and subscribers read it through
 * subscribeOnIncomingWithPallets. The flow starts at null, so a collector that starts before the
 * first load finishes receives null first. Flags on the incoming and the details come from
 * divisibility of the id, so different ids produce different flag combinations. Completing and
 * releasing an act only wait 400 ms and change no state.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.mock

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncoming
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncomingDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationPalletWithCountPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingDetailsRepository

/** Mock implementation of UnaMigrationIncomingDetailsRepository */
internal class MockUnaMigrationIncomingDetailsRepository :
    UnaMigrationIncomingDetailsRepository {

    /**
     * Single slot shared by all ids; each load replaces the previous value.
     */
    private val incomingDetails = MutableStateFlow<UnaMigrationIncomingDetails?>(null)

    /**
     * Example: id 6 gives invoiceNo INV-6, ttn TTN-12, invoiceId 8006, hasClaims and
     * hasProblemProduct true, hasGoodProduct false, and arrived and hasExceedingQuality true.
     */
    override suspend fun load(incomingId: Long) {
        MockHelper.simulateNetwork(600)

        // Create a mock incoming for the given id
        val mockIncoming =
            UnaMigrationIncoming(
                id = incomingId,
                invoiceNo = "INV-$incomingId",
                ttn = "TTN-${incomingId * 2}",
                invoiceId = 8000L + incomingId,
                invoiceDate = MockHelper.getNow(),
                subName = "ООО Поставщик Мок",
                hasClaims = incomingId % 2L == 0L,
                hasPhoto = true,
                hasProblemProduct = incomingId % 3L == 0L,
                hasGoodProduct = incomingId % 4L == 0L,
                status = MockHelper.createActDisagreementStatus("in_progress")
            )

        // Create mock pallets with counters
        val mockPallets = createMockPallets(incomingId)

        incomingDetails.value =
            UnaMigrationIncomingDetails(
                incoming = mockIncoming,
                pallets = mockPallets,
                arrived = incomingId % 2L == 0L,
                hasExceedingQuality = incomingId % 3L == 0L
            )
    }

    /**
     * The id does not filter anything; every caller shares the same flow and sees whichever id was
     * loaded last.
     */
    override fun subscribeOnIncomingWithPallets(incomingId: Long): Flow<UnaMigrationIncomingDetails?> =
        incomingDetails.asStateFlow()

    override suspend fun completeDisagreementAct(reclamationId: Long) {
        MockHelper.simulateNetwork(400)
        // Mock: just simulate the API call
    }

    override suspend fun releaseDisagreementAct(reclamationId: Long) {
        MockHelper.simulateNetwork(400)
        // Mock: just simulate the API call
    }

    /**
     * Always five pallets with ids 1 to 5 and counts 10 to 14; the number in no is 10000 +
     * incomingId + index, so id 6 gives Паллет-10006 through Паллет-10010, and pallets at even
     * indices (ids 1, 3, 5) are marked received.
     */
    private fun createMockPallets(incomingId: Long): List<UnaMigrationPalletWithCountPosition> {
        return List(5) { index ->
            UnaMigrationPalletWithCountPosition(
                id = index + 1L,
                count = index + 10,
                no = "Паллет-${10000 + incomingId + index}",
                isReceived = index % 2 == 0
            )
        }
    }
}
