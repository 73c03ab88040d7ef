/*
 * Holds, in one immutable serializable object, the data for a single write-off position being
 * scanned: document, product, quantities, alcohol stamps and marking details.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * The kotlinx.serialization plugin generates the serializer; properties with defaults may be
 * absent from decoded input, and ProductUnit and WriteOffPositionScanDataStack need serializers of
 * their own.
 */
@Serializable
data class WriteOffPositionScanData(
    val documentId: Long,
    val documentReasonCode: String?,
    val positionId: Long?,
    val positionType: String,
    val plu: String,
    val name: String,
    val countedQuantity: Float,
    val productShelfLife: String? = null,
    val defectName: String,
    val currentScannedAlcoholStamps: Set<String>? = null,
    val sizeOfAlcoholSet: Int? = null,
    val currentQuantity: Float? = null,
    val markingActions: List<String> = emptyList(),
    val alcoholActions: List<String> = emptyList(),
    val addWithoutCis: Boolean = false,
    val unit: ProductUnit? = null,
    val stacks: List<WriteOffPositionScanDataStack>? = null
)
