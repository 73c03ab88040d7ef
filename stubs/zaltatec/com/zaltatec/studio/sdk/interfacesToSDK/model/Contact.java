// Stand-in for the UCP push SDK's contact data of a token.
package com.zaltatec.studio.sdk.interfacesToSDK.model;

public class Contact {
    public String phone;
    public String card_number;

    public Contact(String phone, String card_number) {
        this.phone = phone;
        this.card_number = card_number;
    }

    public String getPhone() {
        return phone;
    }

    public String getCard_number() {
        return card_number;
    }
}
