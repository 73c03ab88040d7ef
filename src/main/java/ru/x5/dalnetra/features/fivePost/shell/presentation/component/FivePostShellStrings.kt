/*
 * Gathers the shell's localized text keys in one object. Each property aliases a generated Compose
 * Multiplatform StringResource, so callers need not import the generated Res class.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import aura.features.fivepost.shell.presentation.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/**
 * Each property name is the generated key with its FivePostMenu__ prefix removed. Keep the two in
 * step when resources are renamed, since a missing key breaks compilation here.
 */
object FivePostShellStrings {
    val five_post_title               : StringResource = Res.string.FivePostMenu__five_post_title
    val five_post_receive_bags_title  : StringResource = Res.string.FivePostMenu__five_post_receive_bags_title
    val five_post_obtain_bags_title   : StringResource = Res.string.FivePostMenu__five_post_obtain_bags_title
    val five_post_obtain_cargoes_title: StringResource = Res.string.FivePostMenu__five_post_obtain_cargoes_title
    val five_post_shipment_title      : StringResource = Res.string.FivePostMenu__five_post_shipment_title
    val five_post_status_section_title: StringResource = Res.string.FivePostMenu__five_post_status_section_title
    val five_post_return_to_distribution_center_prepare_title: StringResource = Res.string.FivePostMenu__five_post_return_to_distribution_center_prepare_title
    val five_post_return_to_distribution_return_title: StringResource = Res.string.FivePostMenu__five_post_return_to_distribution_return_title
    val inventory: StringResource = Res.string.FivePostMenu__inventory
    /**
     * StringResource values are only keys. The text is resolved later for the current locale, for
     * example through stringResource in a composable.
     */
    val retry                    : StringResource = Res.string.FivePostMenu__retry
    val cd_back                  : StringResource = Res.string.FivePostMenu__cd_back
    val inventory_type_local: StringResource = Res.string.FivePostMenu__inventory_type_local
    val five_post_inventory_type_planned: StringResource = Res.string.FivePostMenu__five_post_inventory_type_planned
    val five_post_inventory_description_continue: StringResource = Res.string.FivePostMenu__five_post_inventory_description_continue
    val five_post_inventory_description_start_new: StringResource = Res.string.FivePostMenu__five_post_inventory_description_start_new
    val invalid_configuration_five_post: StringResource = Res.string.FivePostMenu__invalid_configuration_five_post
}
