/*
 * Builds the ordered list of adapter items for the supermarket info screen out of SupermarketData.
 * The list is a top separator, a header with info rows for the store, one header block per contact
 * and a final two-button card. Labels, icons and the top margin are resolved through
 * ResourceDelegate lazily, on first use. updateSupermarketData builds the whole list again on each
 * call, stores a copy of the state that carries it, and returns that state wrapped as
 * ResultWrapper.Data.
 */
package ru.x5.mrm.supermarket.general.ui

import android.graphics.drawable.Drawable
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.model.DoubleCardButtonItem
import ru.x5.mrm.core.adapter.model.HeaderInfoItem
import ru.x5.mrm.core.adapter.model.InfoItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.logger.Timber
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.supermarket.general.domain.SupermarketData
import ru.x5.mrm.supermarket.general.ui.model.GeneralUIState

class GeneralStateManager(resourceDelegate: ResourceDelegate) : BaseStateManager<GeneralUIState>() {

    private val person: String by resourceDelegate.lazyString(R.string.full_name_short)
    private val phone: String by resourceDelegate.lazyString(R.string.phone)
    private val email: String by resourceDelegate.lazyString(R.string.post)
    private val additional: String by resourceDelegate.lazyString(R.string.additional_short)

    private val importantContacts: String by resourceDelegate.lazyString(R.string.important_contacts)
    private val portals: String by resourceDelegate.lazyString(R.string.portals)
    private val supermarket: String by resourceDelegate.lazyString(R.string.supermarket_sm)
    private val name: String by resourceDelegate.lazyString(R.string.company_name)
    private val address: String by resourceDelegate.lazyString(R.string.address)
    private val sapCode: String by resourceDelegate.lazyString(R.string.sap_code)

    /**
     * These are colour resource ids, not resolved colours; they only tint the two supermarket icon
     * variants below.
     */
    private val greenLight = R.color.greenLight
    private val black7E = R.color.black7E

    private val contactIcon: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_contacts)
    private val portalIcon: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_portal)
    private val briefcaseIcon: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_briefcase)
    /**
     * The same drawable is loaded with two tints: green for the section header and grey for the
     * store name row.
     */
    private val supermarketGreenIcon: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_supermarket, greenLight)
    private val supermarketGreyIcon: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_supermarket, black7E)
    private val phoneIcon: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_phone)
    private val personIcon: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_person)
    private val emailIcon: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_email)
    private val addressIcon: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_geo)
    private val sapCodeIcon: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_personnel_number)

    /**
     * Only the first separator gets this margin; every later SeparatorItem uses its default
     * constructor.
     */
    private val topMarginDimen: Int by resourceDelegate.lazyDimension(ru.x5.mrm.supermarket.R.dimen.general_top_separator_top_margin)

    override var state: GeneralUIState = GeneralUIState()

    /**
     * The two click lambdas go unchanged into the button item at the end of the list; this method
     * never invokes them itself.
     */
    fun updateSupermarketData(
        data: SupermarketData,
        firstBtnClick: () -> Unit,
        secondBtnClick: () -> Unit
    ): ResultWrapper.Data<GeneralUIState> {
        Timber.d { "supermarket data [$data]" }
        val listItem = ArrayList<AdapterItem>()
        // Items are added in display order, so moving an add call moves that row on screen.
        listItem.add(SeparatorItem(topMarginDimen))

        //supermarket data
        listItem.add(HeaderInfoItem(supermarketGreenIcon, supermarket))
        listItem.add(InfoItem(supermarketGreyIcon, name, data.supermarket.name))
        listItem.add(InfoItem(addressIcon, address, data.supermarket.address))
        listItem.add(InfoItem(sapCodeIcon, sapCode, data.supermarket.sapCode))
        // The phone row shows the store phone joined with its extension; see
        // createSupermarketPhone.
        listItem.add(InfoItem(phoneIcon, phone, createSupermarketPhone(data.supermarket.phone, data.supermarket.additionalNumber)))
        listItem.add(InfoItem(emailIcon, email, data.supermarket.email))
        listItem.add(SeparatorItem())

        //contacts data
        data.contacts.forEach {
            listItem.add(HeaderInfoItem(briefcaseIcon, it.position))
            listItem.add(InfoItem(personIcon, person, it.name))
            listItem.add(InfoItem(phoneIcon, phone, it.phone))
            listItem.add(InfoItem(emailIcon, email, it.email))
            listItem.add(SeparatorItem())
        }

        //button
        listItem.add(DoubleCardButtonItem(contactIcon, portalIcon, importantContacts, portals, firstBtnClick, secondBtnClick))

        // The previous list is replaced, not extended, so repeated emissions never duplicate rows.
        state = state.copy(listItem)
        return ResultWrapper.Data(state)
    }

    /**
     * With phone "123" and additionalNumber "45" the result is "123 " + additional + "45", with no
     * space between the label and the number; a null or empty additionalNumber yields only
     * phone.getOrDummy().
     */
    private fun createSupermarketPhone(phone: String?, additionalNumber: String?): String =
        if (additionalNumber.isNullOrEmpty()) phone.getOrDummy()
        else "${phone.getOrDummy()} $additional$additionalNumber"
}
