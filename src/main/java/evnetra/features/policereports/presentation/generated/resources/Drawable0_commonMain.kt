/*
 * Declares four drawable resources, each built lazily on first use. Each one is a whole vector XML
 * file in the drawable folder under this module's prefix, with no qualifiers.
 */
@file:OptIn(InternalResourceApi::class)

package evnetra.features.policereports.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix shared by every drawable path here.
 */
private const val MD: String = "composeResources/evnetra.features.policereports.presentation.generated.resources/"

public val Res.drawable.features_sap_police_reports__search: DrawableResource by lazy {
  // An offset and length of -1 make the whole file the resource, rather than a slice of a packed
  // file.
  DrawableResource("drawable:features_sap_police_reports__search", setOf(
    ResourceItem(setOf(), "${MD}drawable/features_sap_police_reports__search.xml", -1, -1),
  ))
}

public val Res.drawable.ic_s_add_plus: DrawableResource by lazy {
  DrawableResource("drawable:ic_s_add_plus", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_s_add_plus.xml", -1, -1),
  ))
}

public val Res.drawable.ic_s_close_clear_delete: DrawableResource by lazy {
  DrawableResource("drawable:ic_s_close_clear_delete", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_s_close_clear_delete.xml", -1, -1),
  ))
}

public val Res.drawable.ic_s_document_paper_memo: DrawableResource by lazy {
  DrawableResource("drawable:ic_s_document_paper_memo", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_s_document_paper_memo.xml", -1, -1),
  ))
}
