/*
 * Declares one public string key on Res.string, built lazily. It reads bytes 10 through 74 of
 * values/strings.commonMain.cvr under MD (offset 10, size 65) and, having no qualifiers, serves
 * every locale.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.servicespowers.ncp.common.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/aura.features.servicespowers.ncp.common.generated.resources/"

public val Res.string.features_services_powers_ncp__domain_exit: StringResource by lazy {
  StringResource("string:features_services_powers_ncp__domain_exit", "features_services_powers_ncp__domain_exit", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 65),
  ))
}
