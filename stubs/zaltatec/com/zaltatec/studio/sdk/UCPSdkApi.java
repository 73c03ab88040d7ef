// Stand-in for the UCP push SDK's public API (the SDK is not served by any registry; the tree holds only part of it).
package com.zaltatec.studio.sdk;

public interface UCPSdkApi {
    void init();
    void setToken(String token);
    void setContacts(String phone, String card_number);
    void setX5id(int x5_id);
    void setCustomId(String customId);
    void sendTokenAndContacts(int reason);
    void deleteToken();
    void sendStatusPush(String status, String externalId);
    void deleteRequest();
    String showToken();
    String showSdkVersion();
}
