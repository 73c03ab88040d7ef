/*
 * Turns a binding-check response into the domain check. Affordance strings are translated into
 * VeterinaryCertificatesBindingCheckAffordance constants by their value, and the article list is
 * passed through. Both lists come out empty rather than null when the response omits them.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.VeterinaryCertificatesBindingCheckResponse
import ru.x5.aura.mgk.features.incomings.domain.model.VeterinaryCertificatesBindingCheck
import ru.x5.aura.mgk.features.incomings.domain.model.VeterinaryCertificatesBindingCheckAffordance

class VeterinaryCertificatesBindingCheckMapper : Mapper<VeterinaryCertificatesBindingCheckResponse, VeterinaryCertificatesBindingCheck> {

    override fun map(t: VeterinaryCertificatesBindingCheckResponse): VeterinaryCertificatesBindingCheck = VeterinaryCertificatesBindingCheck(
        // Unknown affordance names are skipped; names are matched case-insensitively
        affordances = t.affordances?.mapNotNull { affordance ->
            VeterinaryCertificatesBindingCheckAffordance.values().find {
                // find returns the first constant in declaration order whose value matches. If two
                // constants share a value ignoring case, only the earlier one is ever produced.
                // Duplicate input strings yield duplicate constants.
                it.value.equals(affordance, ignoreCase = true)
            }
        }?.takeIf { it.isNotEmpty() } ?: emptyList(),
        articlesWithoutVeterinaryCertificates = t.articlesWithoutVeterinaryCertificates ?: emptyList()
    )
}
