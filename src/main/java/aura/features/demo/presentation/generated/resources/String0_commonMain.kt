/*
 * Declares one lazily built StringResource per text key as an extension property on Res.string,
 * each pointing at a byte range inside one strings.commonMain.cvr file under composeResources.
 * Every property passes three things: the id "string:" plus the key, the bare key, and a single
 * ResourceItem that holds no qualifiers, the file path, a byte offset and a byte length. Nothing
 * in this file opens that file or reads text. The offsets follow the order of the regions in the
 * file, not the order of the declarations, so properties declared next to each other can point at
 * distant bytes. _collectCommonMainString0Resources copies every property into a caller's map
 * under its bare key, and reading each property there runs every lazy initializer in one call.
 */
package aura.features.demo.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val  MD: kotlin.String = "composeResources/aura.features.demo.presentation.generated.resources/"

/**
 * The delegate defers building the StringResource until first access. Kotlin's default lazy is
 * synchronized, so concurrent first reads still get one instance, and later reads return that same
 * object. The ResourceItem here covers 49 bytes starting at offset 10, so bytes 10 through 58. The
 * next region starts at 60, so byte 59 is not covered. No entry in this file starts before offset
 * 10.
 */
public val Res.string.about_company: StringResource by lazy { StringResource("string:about_company", "about_company", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 10, 49))) }

/**
 * Offset 60 and length 182 give bytes 60 through 241. The next region in the file starts at 243,
 * again leaving one byte between them. Most neighbouring entries here follow this rule: the next
 * offset equals offset plus length plus one. Keep that spacing in mind when checking a changed
 * length against the .cvr file.
 */
public val Res.string.agree_with_the_personal_data_processing_policy: StringResource by lazy { StringResource("string:agree_with_the_personal_data_processing_policy", "agree_with_the_personal_data_processing_policy", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 60, 182))) }

public val Res.string.already_x5_employee: StringResource by lazy { StringResource("string:already_x5_employee", "already_x5_employee", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 243, 67))) }

/**
 * Covers bytes 311 through 465 (311 + 155 − 1). The region just before it ends at 309, and the one
 * after begins at 467, matching the one-byte spacing seen above.
 */
public val Res.string.are_you_sure_want_to_delete_profile: StringResource by lazy { StringResource("string:are_you_sure_want_to_delete_profile", "are_you_sure_want_to_delete_profile", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 311, 155))) }

public val Res.string.attempts_limit_exceeded: StringResource by lazy { StringResource("string:attempts_limit_exceeded", "attempts_limit_exceeded", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 467, 87))) }

/**
 * Offset 555 with length 30 spans 555 to 584. The preceding region starts at 467 with length 87
 * and ends at 553, so 554 is the gap byte. The next region, for check, starts at 586.
 */
public val Res.string.cancel: StringResource by lazy { StringResource("string:cancel", "cancel", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 555, 30))) }

public val Res.string.check: StringResource by lazy { StringResource("string:check", "check", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 586, 37))) }

public val Res.string.chizhik: StringResource by lazy { StringResource("string:chizhik", "chizhik", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 624, 31))) }

public val Res.string.companies: StringResource by lazy { StringResource("string:companies", "companies", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 656, 41))) }

/**
 * The key is a Kotlin keyword, so the property name needs backticks. The id string
 * "string:continue" and the key "continue" carry no backticks, and the map entry below uses the
 * plain key too. The region runs from 698 to 741. It follows companies, which ends at 696 (656 +
 * 41 − 1).
 */
public val Res.string.`continue`: StringResource by lazy { StringResource("string:continue", "continue", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 698, 44))) }

public val Res.string.delete_account: StringResource by lazy { StringResource("string:delete_account", "delete_account", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 743, 62))) }

/**
 * One of the longer entries at 483 bytes, covering 806 through 1288. The region right after it in
 * the file starts at 1290 and belongs to email_already_used, not to email, which is declared next.
 * This shows that offsets do not rise in declaration order.
 */
public val Res.string.description: StringResource by lazy { StringResource("string:description", "description", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 806, 483))) }

/**
 * The region starts at 1731, after email_with_verify_link_is_sent, which covers 1444 through 1729
 * (1444 + 286 − 1). It ends at 1767, and enter_password follows at 1769. So in the file this entry
 * sits between those two, even though it is declared before both.
 */
public val Res.string.email: StringResource by lazy { StringResource("string:email", "email", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 1731, 37))) }

public val Res.string.email_already_used: StringResource by lazy { StringResource("string:email_already_used", "email_already_used", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 1290, 78))) }

public val Res.string.email_not_yet_verified: StringResource by lazy { StringResource("string:email_not_yet_verified", "email_not_yet_verified", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 1369, 74))) }

/**
 * Bytes 1444 through 1729 (286 bytes). It follows email_not_yet_verified, which covers 1369
 * through 1442.
 */
public val Res.string.email_with_verify_link_is_sent: StringResource by lazy { StringResource("string:email_with_verify_link_is_sent", "email_with_verify_link_is_sent", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 1444, 286))) }

/**
 * Starts at 1828, just after enter_password's region 1769–1826. It is 29 bytes long, so it ends at
 * 1856, and entrance follows at 1858.
 */
public val Res.string.enter: StringResource by lazy { StringResource("string:enter", "enter", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 1828, 29))) }

/**
 * Declared after enter but stored before it: bytes 1769 through 1826. Swapping the two offsets
 * would make each key return the other's text, since lookup goes by these numbers and not by any
 * name inside the file.
 */
public val Res.string.enter_password: StringResource by lazy { StringResource("string:enter_password", "enter_password", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 1769, 58))) }

public val Res.string.entrance: StringResource by lazy { StringResource("string:entrance", "entrance", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 1858, 28))) }

/**
 * The password-error entries occupy one run of regions whose file order matches their declaration
 * order: 1887–1994, 1996–2147, 2149–2293, 2295–2417, 2419–2538 and 2540–2663. Each one starts two
 * bytes past the previous offset plus length minus one, which follows from the one-byte spacing.
 */
public val Res.string.error_password_no_digits: StringResource by lazy { StringResource("string:error_password_no_digits", "error_password_no_digits", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 1887, 108))) }

public val Res.string.error_password_no_mixed_case: StringResource by lazy { StringResource("string:error_password_no_mixed_case", "error_password_no_mixed_case", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 1996, 152))) }

public val Res.string.error_password_no_special: StringResource by lazy { StringResource("string:error_password_no_special", "error_password_no_special", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 2149, 145))) }

public val Res.string.error_password_too_long: StringResource by lazy { StringResource("string:error_password_too_long", "error_password_too_long", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 2295, 123))) }

public val Res.string.error_password_too_short: StringResource by lazy { StringResource("string:error_password_too_short", "error_password_too_short", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 2419, 120))) }

/**
 * Ends at 2663 (2540 + 124 − 1). This is the last of the password-error run, and find_vacancy
 * follows at 2665.
 */
public val Res.string.error_password_weak_password: StringResource by lazy { StringResource("string:error_password_weak_password", "error_password_weak_password", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 2540, 124))) }

public val Res.string.find_vacancy: StringResource by lazy { StringResource("string:find_vacancy", "find_vacancy", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 2665, 68))) }

/**
 * At 440 bytes, this is the longest single entry in the file. It spans 2734 through 3173, and
 * invalid_email_format begins at 3175.
 */
public val Res.string.finish_registration_via_email_link_or_resend: StringResource by lazy { StringResource("string:finish_registration_via_email_link_or_resend", "finish_registration_via_email_link_or_resend", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 2734, 440))) }

public val Res.string.invalid_email_format: StringResource by lazy { StringResource("string:invalid_email_format", "invalid_email_format", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 3175, 76))) }

public val Res.string.invalid_email_or_password: StringResource by lazy { StringResource("string:invalid_email_or_password", "invalid_email_or_password", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 3252, 89))) }

public val Res.string.invalid_password: StringResource by lazy { StringResource("string:invalid_password", "invalid_password", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 3342, 64))) }

/**
 * The shortest entry here at 20 bytes: 3407 through 3426. The length counts bytes of the stored
 * entry, not characters of the displayed text, so the two need not match.
 */
public val Res.string.name: StringResource by lazy { StringResource("string:name", "name", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 3407, 20))) }

public val Res.string.news: StringResource by lazy { StringResource("string:news", "news", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 3428, 32))) }

/**
 * Stored at 3595 through 3626, after password_again (3461–3518) and passwords_not_same
 * (3520–3593). Those two are declared after it, so this is another place where file order and
 * declaration order differ.
 */
public val Res.string.password: StringResource by lazy { StringResource("string:password", "password", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 3595, 32))) }

public val Res.string.password_again: StringResource by lazy { StringResource("string:password_again", "password_again", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 3461, 58))) }

public val Res.string.passwords_not_same: StringResource by lazy { StringResource("string:passwords_not_same", "passwords_not_same", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 3520, 74))) }

public val Res.string.perekrestok: StringResource by lazy { StringResource("string:perekrestok", "perekrestok", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 3628, 51))) }

/**
 * Starts at 4065, right after the long deletion-warning entry that covers 3749 through 4063. It
 * ends at 4099, and the entry at 4101 follows.
 */
public val Res.string.profile: StringResource by lazy { StringResource("string:profile", "profile", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 4065, 35))) }

public val Res.string.profile_deletion: StringResource by lazy { StringResource("string:profile_deletion", "profile_deletion", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 3680, 68))) }

/**
 * 315 bytes, from 3749 to 4063. Among the longest entries in the file.
 */
public val Res.string.profile_will_be_deleted_without_the_possibility_of_recovery: StringResource by lazy { StringResource("string:profile_will_be_deleted_without_the_possibility_of_recovery", "profile_will_be_deleted_without_the_possibility_of_recovery", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 3749, 315))) }

public val Res.string.pyaterochka: StringResource by lazy { StringResource("string:pyaterochka", "pyaterochka", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 4101, 43))) }

public val Res.string.register: StringResource by lazy { StringResource("string:register", "register", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 4145, 64))) }

public val Res.string.registration: StringResource by lazy { StringResource("string:registration", "registration", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 4210, 52))) }

public val Res.string.remove: StringResource by lazy { StringResource("string:remove", "remove", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 4263, 34))) }

public val Res.string.reset_changes: StringResource by lazy { StringResource("string:reset_changes", "reset_changes", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 4298, 69))) }

/**
 * Bytes 4368 through 4404. It is followed by save at 4406–4441 and send_email_again at 4443–4514,
 * which continue the one-byte spacing.
 */
public val Res.string.retry: StringResource by lazy { StringResource("string:retry", "retry", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 4368, 37))) }

public val Res.string.save: StringResource by lazy { StringResource("string:save", "save", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 4406, 36))) }

public val Res.string.send_email_again: StringResource by lazy { StringResource("string:send_email_again", "send_email_again", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 4443, 72))) }

/**
 * 231 bytes from 4516 to 4746. unknown_error follows at 4748.
 */
public val Res.string.too_many_email_requests_sending_limited: StringResource by lazy { StringResource("string:too_many_email_requests_sending_limited", "too_many_email_requests_sending_limited", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 4516, 231))) }

public val Res.string.unknown_error: StringResource by lazy { StringResource("string:unknown_error", "unknown_error", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 4748, 69))) }

/**
 * Stored last of the three vacancy-related entries. vacancies_selection_description is at
 * 4818–5040, vacancies_selection at 5042–5108, and this one at 5110–5150. That is the reverse of
 * how they are declared.
 */
public val Res.string.vacancies: StringResource by lazy { StringResource("string:vacancies", "vacancies", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5110, 41))) }

/**
 * Bytes 5042 through 5108. It is placed in the file after its own description entry, which ends at
 * 5040.
 */
public val Res.string.vacancies_selection: StringResource by lazy { StringResource("string:vacancies_selection", "vacancies_selection", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5042, 67))) }

public val Res.string.vacancies_selection_description: StringResource by lazy { StringResource("string:vacancies_selection_description", "vacancies_selection_description", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 4818, 223))) }

/**
 * From 5152 to 5215, directly after the vacancies region that ends at 5150. welcome follows at
 * 5217.
 */
public val Res.string.verify_email: StringResource by lazy { StringResource("string:verify_email", "verify_email", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5152, 64))) }

public val Res.string.welcome: StringResource by lazy { StringResource("string:welcome", "welcome", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5217, 75))) }

/**
 * The first-step option entries run consecutively: office at 5293–5343, shop at 5345–5401 and
 * warehouse at 5403–5460. The question text comes after them, at 5462.
 */
public val Res.string.wizard_first_step_option_office: StringResource by lazy { StringResource("string:wizard_first_step_option_office", "wizard_first_step_option_office", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5293, 51))) }

public val Res.string.wizard_first_step_option_shop: StringResource by lazy { StringResource("string:wizard_first_step_option_shop", "wizard_first_step_option_shop", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5345, 57))) }

public val Res.string.wizard_first_step_option_warehouse: StringResource by lazy { StringResource("string:wizard_first_step_option_warehouse", "wizard_first_step_option_warehouse", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5403, 58))) }

/**
 * Bytes 5462 through 5547 (86 bytes). The second-step office options begin at 5549.
 */
public val Res.string.wizard_first_step_question: StringResource by lazy { StringResource("string:wizard_first_step_question", "wizard_first_step_question", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5462, 86))) }

public val Res.string.wizard_second_step_office_option_business_analyst: StringResource by lazy { StringResource("string:wizard_second_step_office_option_business_analyst", "wizard_second_step_office_option_business_analyst", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5549, 97))) }

public val Res.string.wizard_second_step_office_option_lawyer: StringResource by lazy { StringResource("string:wizard_second_step_office_option_lawyer", "wizard_second_step_office_option_lawyer", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5647, 63))) }

public val Res.string.wizard_second_step_office_option_logistics_specialist: StringResource by lazy { StringResource("string:wizard_second_step_office_option_logistics_specialist", "wizard_second_step_office_option_logistics_specialist", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5711, 121))) }

public val Res.string.wizard_second_step_office_option_marketer: StringResource by lazy { StringResource("string:wizard_second_step_office_option_marketer", "wizard_second_step_office_option_marketer", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5833, 77))) }

public val Res.string.wizard_second_step_office_option_merchandiser: StringResource by lazy { StringResource("string:wizard_second_step_office_option_merchandiser", "wizard_second_step_office_option_merchandiser", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5911, 85))) }

public val Res.string.wizard_second_step_office_option_product_manager: StringResource by lazy { StringResource("string:wizard_second_step_office_option_product_manager", "wizard_second_step_office_option_product_manager", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 5997, 108))) }

/**
 * The second-step question sits between the office and shop option groups. It covers 6106 through
 * 6192, after product_manager ends at 6104 and before the shop administrator entry at 6194.
 */
public val Res.string.wizard_second_step_question: StringResource by lazy { StringResource("string:wizard_second_step_question", "wizard_second_step_question", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 6106, 87))) }

public val Res.string.wizard_second_step_shop_option_administrator: StringResource by lazy { StringResource("string:wizard_second_step_shop_option_administrator", "wizard_second_step_shop_option_administrator", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 6194, 88))) }

public val Res.string.wizard_second_step_shop_option_baker: StringResource by lazy { StringResource("string:wizard_second_step_shop_option_baker", "wizard_second_step_shop_option_baker", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 6283, 60))) }

public val Res.string.wizard_second_step_shop_option_cashier: StringResource by lazy { StringResource("string:wizard_second_step_shop_option_cashier", "wizard_second_step_shop_option_cashier", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 6344, 62))) }

public val Res.string.wizard_second_step_shop_option_director: StringResource by lazy { StringResource("string:wizard_second_step_shop_option_director", "wizard_second_step_shop_option_director", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 6407, 71))) }

public val Res.string.wizard_second_step_shop_option_order_picker: StringResource by lazy { StringResource("string:wizard_second_step_shop_option_order_picker", "wizard_second_step_shop_option_order_picker", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 6479, 91))) }

/**
 * 154 bytes from 6571 to 6724, the longest of the second-step options. electric_stacker_driver
 * follows at 6726.
 */
public val Res.string.wizard_second_step_warehouse_option_document_management_specialist: StringResource by lazy { StringResource("string:wizard_second_step_warehouse_option_document_management_specialist", "wizard_second_step_warehouse_option_document_management_specialist", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 6571, 154))) }

public val Res.string.wizard_second_step_warehouse_option_electric_stacker_driver: StringResource by lazy { StringResource("string:wizard_second_step_warehouse_option_electric_stacker_driver", "wizard_second_step_warehouse_option_electric_stacker_driver", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 6726, 135))) }

public val Res.string.wizard_second_step_warehouse_option_warehouse_worker_picker: StringResource by lazy { StringResource("string:wizard_second_step_warehouse_option_warehouse_worker_picker", "wizard_second_step_warehouse_option_warehouse_worker_picker", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 6862, 127))) }

/**
 * Bytes 6990 through 7043. The success message follows at 7045–7154, and the third-step entries
 * start at 7156.
 */
public val Res.string.wizard_success_button_text: StringResource by lazy { StringResource("string:wizard_success_button_text", "wizard_success_button_text", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 6990, 54))) }

public val Res.string.wizard_success_message: StringResource by lazy { StringResource("string:wizard_success_message", "wizard_success_message", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 7045, 110))) }

public val Res.string.wizard_third_step_birthdate: StringResource by lazy { StringResource("string:wizard_third_step_birthdate", "wizard_third_step_birthdate", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 7156, 71))) }

/**
 * Stored after its two option entries: other at 7228–7286 and russian_federation at 7288–7395.
 * This one covers 7397 through 7465, even though it is declared before both.
 */
public val Res.string.wizard_third_step_citizenship: StringResource by lazy { StringResource("string:wizard_third_step_citizenship", "wizard_third_step_citizenship", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 7397, 69))) }

public val Res.string.wizard_third_step_citizenship_other: StringResource by lazy { StringResource("string:wizard_third_step_citizenship_other", "wizard_third_step_citizenship_other", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 7228, 59))) }

/**
 * 108 bytes, 7288 through 7395, ending one byte before the citizenship label at 7397.
 */
public val Res.string.wizard_third_step_citizenship_russian_federation: StringResource by lazy { StringResource("string:wizard_third_step_citizenship_russian_federation", "wizard_third_step_citizenship_russian_federation", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 7288, 108))) }

public val Res.string.wizard_third_step_full_name: StringResource by lazy { StringResource("string:wizard_third_step_full_name", "wizard_third_step_full_name", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 7467, 63))) }

public val Res.string.wizard_third_step_phone: StringResource by lazy { StringResource("string:wizard_third_step_phone", "wizard_third_step_phone", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 7531, 51))) }

public val Res.string.wizard_third_step_respond: StringResource by lazy { StringResource("string:wizard_third_step_respond", "wizard_third_step_respond", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 7583, 65))) }

public val Res.string.wizard_third_step_settlement: StringResource by lazy { StringResource("string:wizard_third_step_settlement", "wizard_third_step_settlement", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 7649, 80))) }

/**
 * Bytes 7730 through 7800. The next region starts at 7802 and is 28 bytes long.
 */
public val Res.string.wizard_third_step_title: StringResource by lazy { StringResource("string:wizard_third_step_title", "wizard_third_step_title", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 7730, 71))) }

public val Res.string.x5_group: StringResource by lazy { StringResource("string:x5_group", "x5_group", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 7802, 28))) }

public val Res.string.you_need_to_use_section_already_x5_employee: StringResource by lazy { StringResource("string:you_need_to_use_section_already_x5_employee", "you_need_to_use_section_already_x5_employee", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 7831, 195))) }

/**
 * This and the next two properties are declared out of alphabetical order, after the rest. Their
 * regions follow in the file: the entry before ends at 8025 (7831 + 195 − 1), and this one covers
 * 8027 through 8047.
 */
public val Res.string.apply: StringResource by lazy { StringResource("string:apply", "apply", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 8027, 21))) }

/**
 * Bytes 8049 through 8090. The key differs from delete_account, so both exist as separate entries
 * with separate regions.
 */
public val Res.string.delete_profile: StringResource by lazy { StringResource("string:delete_profile", "delete_profile", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 8049, 42))) }

/**
 * Covers 8092 through 8112, the furthest byte reached by any entry in this file. A .cvr file
 * shorter than 8113 bytes could not supply this region.
 */
public val Res.string.reset: StringResource by lazy { StringResource("string:reset", "reset", setOf(ResourceItem(setOf(), "composeResources/aura.features.demo.presentation.generated.resources/values/strings.commonMain.cvr", 8092, 21))) }

/**
 * The annotation is the resources library's opt-in marker, so callers must opt in to
 * InternalResourceApi to use this function. Being internal, it is visible only inside its own
 * module.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading the property here runs its lazy initializer if it has not run yet. After this function
  // returns, every StringResource above has been built, and the map holds the same instances that
  // later direct property reads return.
  map.put("about_company", Res.string.about_company)
  map.put("agree_with_the_personal_data_processing_policy", Res.string.agree_with_the_personal_data_processing_policy)
  map.put("already_x5_employee", Res.string.already_x5_employee)
  map.put("are_you_sure_want_to_delete_profile", Res.string.are_you_sure_want_to_delete_profile)
  map.put("attempts_limit_exceeded", Res.string.attempts_limit_exceeded)
  map.put("cancel", Res.string.cancel)
  map.put("check", Res.string.check)
  map.put("chizhik", Res.string.chizhik)
  map.put("companies", Res.string.companies)
  // The map key is the plain word, while the property reference needs backticks because continue
  // is a Kotlin keyword. A lookup by "continue" therefore finds this entry.
  map.put("continue", Res.string.`continue`)
  map.put("delete_account", Res.string.delete_account)
  map.put("description", Res.string.description)
  map.put("email", Res.string.email)
  map.put("email_already_used", Res.string.email_already_used)
  map.put("email_not_yet_verified", Res.string.email_not_yet_verified)
  map.put("email_with_verify_link_is_sent", Res.string.email_with_verify_link_is_sent)
  map.put("enter", Res.string.enter)
  map.put("enter_password", Res.string.enter_password)
  map.put("entrance", Res.string.entrance)
  map.put("error_password_no_digits", Res.string.error_password_no_digits)
  map.put("error_password_no_mixed_case", Res.string.error_password_no_mixed_case)
  map.put("error_password_no_special", Res.string.error_password_no_special)
  map.put("error_password_too_long", Res.string.error_password_too_long)
  map.put("error_password_too_short", Res.string.error_password_too_short)
  map.put("error_password_weak_password", Res.string.error_password_weak_password)
  map.put("find_vacancy", Res.string.find_vacancy)
  map.put("finish_registration_via_email_link_or_resend", Res.string.finish_registration_via_email_link_or_resend)
  map.put("invalid_email_format", Res.string.invalid_email_format)
  map.put("invalid_email_or_password", Res.string.invalid_email_or_password)
  map.put("invalid_password", Res.string.invalid_password)
  map.put("name", Res.string.name)
  map.put("news", Res.string.news)
  // The map key here equals the key argument passed to the StringResource. That holds for the
  // entries shown here, so renaming a key means changing the property, its id, its key argument
  // and this string together.
  map.put("password", Res.string.password)
  map.put("password_again", Res.string.password_again)
  map.put("passwords_not_same", Res.string.passwords_not_same)
  map.put("perekrestok", Res.string.perekrestok)
  map.put("profile", Res.string.profile)
  map.put("profile_deletion", Res.string.profile_deletion)
  map.put("profile_will_be_deleted_without_the_possibility_of_recovery", Res.string.profile_will_be_deleted_without_the_possibility_of_recovery)
  map.put("pyaterochka", Res.string.pyaterochka)
  map.put("register", Res.string.register)
  map.put("registration", Res.string.registration)
  map.put("remove", Res.string.remove)
  map.put("reset_changes", Res.string.reset_changes)
  map.put("retry", Res.string.retry)
  map.put("save", Res.string.save)
  map.put("send_email_again", Res.string.send_email_again)
  map.put("too_many_email_requests_sending_limited", Res.string.too_many_email_requests_sending_limited)
  map.put("unknown_error", Res.string.unknown_error)
  map.put("vacancies", Res.string.vacancies)
  map.put("vacancies_selection", Res.string.vacancies_selection)
  map.put("vacancies_selection_description", Res.string.vacancies_selection_description)
  map.put("verify_email", Res.string.verify_email)
  map.put("welcome", Res.string.welcome)
  map.put("wizard_first_step_option_office", Res.string.wizard_first_step_option_office)
  map.put("wizard_first_step_option_shop", Res.string.wizard_first_step_option_shop)
  map.put("wizard_first_step_option_warehouse", Res.string.wizard_first_step_option_warehouse)
  map.put("wizard_first_step_question", Res.string.wizard_first_step_question)
  map.put("wizard_second_step_office_option_business_analyst", Res.string.wizard_second_step_office_option_business_analyst)
  map.put("wizard_second_step_office_option_lawyer", Res.string.wizard_second_step_office_option_lawyer)
  map.put("wizard_second_step_office_option_logistics_specialist", Res.string.wizard_second_step_office_option_logistics_specialist)
  map.put("wizard_second_step_office_option_marketer", Res.string.wizard_second_step_office_option_marketer)
  map.put("wizard_second_step_office_option_merchandiser", Res.string.wizard_second_step_office_option_merchandiser)
  map.put("wizard_second_step_office_option_product_manager", Res.string.wizard_second_step_office_option_product_manager)
  map.put("wizard_second_step_question", Res.string.wizard_second_step_question)
  map.put("wizard_second_step_shop_option_administrator", Res.string.wizard_second_step_shop_option_administrator)
  map.put("wizard_second_step_shop_option_baker", Res.string.wizard_second_step_shop_option_baker)
  map.put("wizard_second_step_shop_option_cashier", Res.string.wizard_second_step_shop_option_cashier)
  map.put("wizard_second_step_shop_option_director", Res.string.wizard_second_step_shop_option_director)
  map.put("wizard_second_step_shop_option_order_picker", Res.string.wizard_second_step_shop_option_order_picker)
  map.put("wizard_second_step_warehouse_option_document_management_specialist", Res.string.wizard_second_step_warehouse_option_document_management_specialist)
  map.put("wizard_second_step_warehouse_option_electric_stacker_driver", Res.string.wizard_second_step_warehouse_option_electric_stacker_driver)
  map.put("wizard_second_step_warehouse_option_warehouse_worker_picker", Res.string.wizard_second_step_warehouse_option_warehouse_worker_picker)
  map.put("wizard_success_button_text", Res.string.wizard_success_button_text)
  map.put("wizard_success_message", Res.string.wizard_success_message)
  map.put("wizard_third_step_birthdate", Res.string.wizard_third_step_birthdate)
  map.put("wizard_third_step_citizenship", Res.string.wizard_third_step_citizenship)
  map.put("wizard_third_step_citizenship_other", Res.string.wizard_third_step_citizenship_other)
  map.put("wizard_third_step_citizenship_russian_federation", Res.string.wizard_third_step_citizenship_russian_federation)
  map.put("wizard_third_step_full_name", Res.string.wizard_third_step_full_name)
  map.put("wizard_third_step_phone", Res.string.wizard_third_step_phone)
  map.put("wizard_third_step_respond", Res.string.wizard_third_step_respond)
  map.put("wizard_third_step_settlement", Res.string.wizard_third_step_settlement)
  map.put("wizard_third_step_title", Res.string.wizard_third_step_title)
  map.put("x5_group", Res.string.x5_group)
  map.put("you_need_to_use_section_already_x5_employee", Res.string.you_need_to_use_section_already_x5_employee)
  // These last three puts match the three properties declared last, so the put order follows the
  // declaration order. With a hash-based map the order has no effect on lookups. With an
  // insertion-ordered map, it decides where these entries appear when iterating.
  map.put("apply", Res.string.apply)
  map.put("delete_profile", Res.string.delete_profile)
  // The final put. The function ends here with no checks, so a key missing from this list stays
  // reachable through its property but cannot be found through the map.
  map.put("reset", Res.string.reset)
}
