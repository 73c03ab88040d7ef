/*
 * Prepares the screen data for writing off one product, looked up by PLU, in a write-off document
 * tied to that product's merchandise group. The invoke method finds a document whose filter text
 * is built from the group name, or creates and sends one when none exists. It then loads the
 * document's positions, searches the product inside that document, and hands both to
 * buildPositionData. That method fills the screen model from the existing position when the
 * product is already in the document, and from the search result otherwise. Every lookup failure
 * ends in a BuildDataForWriteOffException.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.useCase

import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionType
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentType
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffReason
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffType
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

/**
 * Combines five injected use cases and keeps no state of its own between calls.
 */
class BuildDataForWriteOffUseCase(
    private val fetchWriteOffUseCase: FetchWriteOffUseCase,
    private val getWriteOffPositionsUseCase: GetWriteOffPositionsUseCase,
    private val sendWriteOffUseCase: SendWriteOffUseCase,
    private val searchItemsWriteOffUseCase: SearchItemsWriteOffUseCase,
    private val getMerchandiseGroupUI2NameUseCase: GetMerchandiseGroupUI2NameUseCase
) {

    /**
     * Throws BuildDataForWriteOffException, raised in searchItems, when the document has no id,
     * the search finds nothing, or the product carries a message that forbids its write-off.
     */
    @Throws(BuildDataForWriteOffException::class)
    suspend operator fun invoke(
        plu: String?,
        productShelfLife: String?,
        productQuantity: Float?,
        markFlag: Boolean
    ): WriteOffDocumentPositionScreenData {
        // The group name comes from the PLU, so it is resolved before any document lookup and
        // decides which document is chosen or created.
        val departmentName = getMerchandiseGroupUI2NameUseCase.invoke(plu)
        // For a group named X the filter is "Отработка СГ_X", and the same text becomes the
        // comment of a new document, so a later call with the same group finds that document.
        val filterCriteria = "Отработка СГ_$departmentName"

        // When several documents match, only the first one in the returned order is used further
        // down.
        val fetchDocuments = fetchWriteOffUseCase.invoke(
            filterCriteria = filterCriteria,
        )

        // No document for this merchandise group yet: create one, otherwise reuse the first found
        return if (fetchDocuments.isEmpty()) {
            // A new document gets a fixed reason code and name and the USUAL subtype, and carries
            // no positions, so searchItems finds no selected position for it.
            val newDocument = WriteOffDocument(
                comment = filterCriteria,
                reason = WriteOffReason(
                    code = "963",
                    name = "Потери по истеч. срока годности",
                ),
                type = WriteOffDocumentType(
                    subtype = WriteOffType.USUAL,
                    name = "Списание неалкогольной продукции",
                )
            )
            // The document returned by the send call is used instead of newDocument because
            // searchItems needs its id, which the locally built document does not set.
            val responseDocument = sendWriteOffUseCase.invoke(newDocument)
            searchItems(
                writeOffDocument = responseDocument,
                plu = plu,
                productShelfLife = productShelfLife,
                productQuantity = productQuantity,
                markFlag = markFlag,
            )
        } else {
            val document = fetchDocuments.first()
            // A document without an id gets an empty position list here rather than an error;
            // searchItems then throws for the missing id.
            val positions = document.id?.let { getWriteOffPositionsUseCase.invoke(it) }.orEmpty()
            val documentWithPositions = document.copy(
                positions = positions
            )
            searchItems(
                writeOffDocument = documentWithPositions,
                plu = plu,
                productShelfLife = productShelfLife,
                productQuantity = productQuantity,
                markFlag = markFlag,
            )
        }
    }

    /**
     * The product search is scoped to the document by its id, so the id check must come before the
     * search.
     */
    @Throws(BuildDataForWriteOffException::class)
    private suspend fun searchItems(
        writeOffDocument: WriteOffDocument,
        plu: String?,
        productShelfLife: String?,
        productQuantity: Float?,
        markFlag: Boolean,
    ): WriteOffDocumentPositionScreenData {
        val documentUid = writeOffDocument.id
            ?: throw BuildDataForWriteOffException(message = "Документ не найден в системе GK")
        // Null positions are treated as empty, so selectedPosition is then null and the
        // new-product branch is built.
        val documentPositions = writeOffDocument.positions.orEmpty()
        // The PLU may be null and is passed to the search unchanged.
        val foundProducts = searchItemsWriteOffUseCase.invoke(
            writeOffDocumentUid = documentUid,
            requestStr = plu

        )
        // Only the first search result is used; an empty result is reported as an exception rather
        // than as missing screen data.
        if (foundProducts.isEmpty()) throw BuildDataForWriteOffException(message = "Товар не найден в системе GK")
        val foundProduct = foundProducts.first()
        // A non-null writeOffNotAllowedMessage becomes the exception message, so the caller can
        // show the reason for refusal directly.
        if (foundProduct.writeOffNotAllowedMessage != null)
            throw BuildDataForWriteOffException(message = foundProduct.writeOffNotAllowedMessage)
        // Matching is by PLU only: if the document already has a position for this product, that
        // position's counted data is shown instead of fresh product data.
        val selectedPosition = documentPositions.find { it.product.plu == foundProduct.plu }
        return buildPositionData(
            writeOffDocument = writeOffDocument,
            foundProduct = foundProduct,
            selectedPosition = selectedPosition,
            productShelfLife = productShelfLife,
            productQuantity = productQuantity,
            markFlag = markFlag,
        )

    }

    /**
     * Has no suspending calls; it only maps domain data onto WriteOffDocumentPositionScreenData.
     */
    private fun buildPositionData(
        writeOffDocument: WriteOffDocument,
        foundProduct: WriteOffProduct,
        selectedPosition: WriteOffDocumentTypedPosition?,
        productShelfLife: String?,
        productQuantity: Float?,
        markFlag: Boolean
    ): WriteOffDocumentPositionScreenData {
        // With markFlag false the quantity passed by the caller is used; with markFlag true the
        // product's net weight replaces it, so productQuantity 2.5 is ignored whenever markFlag is
        // true.
        fun getProductQuantity() = if (!markFlag)
            productQuantity
        else foundProduct.netWeight

        // A null selectedPosition means the product is not yet in the document, so the screen
        // model is filled from foundProduct with no positionId; otherwise it is filled from the
        // existing position and its positionId.
        return when (selectedPosition) {
            // Here productQuantity falls back to 0 when the product has no quantity, and barcodes
            // are filled only for MARKING_EXTERNAL products, otherwise null.
            null -> WriteOffDocumentPositionScreenData(
                writeOffDocumentUid = writeOffDocument.id!!,
                writeOffDocumentReason = writeOffDocument.reason?.code,
                positionId = null,
                positionType = foundProduct.positionType.name,
                plu = foundProduct.plu,
                productName = foundProduct.name,
                productPhoto = foundProduct.photo,
                productUi4Code = foundProduct.categoryUi4Code,
                productUi4Name = foundProduct.categoryUi4Name,
                productUnit = foundProduct.unit,
                productQuantityUi = foundProduct.stock,
                productQuantity = foundProduct.quantity ?: 0f,
                productShelfLife = productShelfLife,
                productWriteOffReason = "Потери по истеч. срока годности",
                productWriteOffReasonCode = "Потери по истеч. срока годности",
                productPackagePurchaseQuantity = getProductQuantity(),
                productPackagePurchaseUnitQuantity = foundProduct.sizeOfAlcoholSet,
                productPackageShelfLife = foundProduct.shelfLife,
                productNetWeight = null,
                barcodes = if (foundProduct.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL)
                    foundProduct.barcodes
                else null,
                positionActions = foundProduct.positionActions.map { it.name },
                markingActions = foundProduct.markingActions.map { it.name },
                alcoholActions = foundProduct.alcoholActions.map { it.name },
                isDropdownShown = false,
                isInLocalInventory = foundProduct.isInLocalInventory,
                stacks = foundProduct.stacks?.map {
                    // Each stack is copied field by field into the screen type; a null stack list
                    // stays null.
                    WriteOffDocumentPositionScreenData.Stack(
                        productionDate = it.productionDate,
                        expirationDate = it.expirationDate,
                        addedWithDM = it.addedWithDM,
                        countedQuantity = it.countedQuantity,
                    )
                },
            )

            else -> WriteOffDocumentPositionScreenData(
                writeOffDocumentUid = writeOffDocument.id!!,
                positionId = selectedPosition.positionId,
                writeOffDocumentReason = writeOffDocument.reason?.code,
                positionType = selectedPosition.positionType.name,
                plu = selectedPosition.product.plu ?: "",
                productName = selectedPosition.product.name ?: "",
                productPhoto = selectedPosition.product.photos,
                productUi4Code = selectedPosition.product.categoryUi4Code,
                productUi4Name = selectedPosition.product.categoryUi4Name,
                productUnit = selectedPosition.product.unit ?: ProductUnit.ST,
                productQuantityUi = selectedPosition.product.stock,
                productQuantity = selectedPosition.countedQuantity ?: 0f,
                productShelfLife = productShelfLife,
                productWriteOffReason = selectedPosition.defectName
                    ?: "Потери по истеч. срока годности",
                productWriteOffReasonCode = "Потери по истеч. срока годности",
                productPackagePurchaseQuantity = getProductQuantity(),
                productPackagePurchaseUnitQuantity = (selectedPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.sizeOfAlcoholSet,
                productPackageShelfLife = (selectedPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition)?.shelfLife,
                productNetWeight = null,
                barcodes = (selectedPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition)?.barcodes,
                positionActions = selectedPosition.positionActions.map { it.name },
                markingActions = selectedPosition.positionMarkingActions.map { it.name },
                alcoholActions = selectedPosition.positionAlcoholActions.map { it.name },
                isDropdownShown = false,
                isInLocalInventory = selectedPosition.isInLocalInventory,
                stacks = selectedPosition.stacks?.map {
                    // In this branch barcodes and package shelf life come only from an
                    // ExternalMarkingPosition and set size only from an AlcoholSetPosition, so
                    // other position subtypes leave them null.
                    WriteOffDocumentPositionScreenData.Stack(
                        productionDate = it.productionDate,
                        expirationDate = it.expirationDate,
                        addedWithDM = it.addedWithDM,
                        countedQuantity = it.countedQuantity,
                    )
                }
            )
        }
    }
}
