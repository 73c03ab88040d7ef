/*
 * Checks a scanned barcode before attaching it as a CIS to an article, resolving it first and
 * passing only a TOBACCO_CIS result to the repository.
 */
package ru.x5.aura.mgk.features.markdown.domain.usecase

import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.features.markdown.domain.model.IncorrectCisException
import ru.x5.aura.mgk.features.markdown.domain.repository.MarkdownRepository

class AddMarkdownCisUseCase(
    private val repository: MarkdownRepository,
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase,
) {
    suspend operator fun invoke(article: String, barcode: String): Double {
        val typedBarcode = resolveBarcodeUseCase(barcode = barcode)
        // Any other type throws IncorrectCisException, so the repository is never called for it.
        if (typedBarcode.type == BarcodeType.TOBACCO_CIS) {
            return repository.addMarkdownCis(article, typedBarcode.barcode)
        } else throw IncorrectCisException()
    }
}
