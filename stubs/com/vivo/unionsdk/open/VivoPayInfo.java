package com.vivo.unionsdk.open;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for vivo's game SDK: a pay request, holding the values it is given by name.
 */
public class VivoPayInfo {
    public final Map<String, String> values;

    private VivoPayInfo(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public static class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        private Builder put(String name, String value) {
            values.put(name, value);
            return this;
        }

        public Builder setAppId(String appId) {
            return put("appId", appId);
        }

        public Builder setCpOrderNo(String cpOrderNo) {
            return put("cpOrderNo", cpOrderNo);
        }

        public Builder setExtInfo(String extInfo) {
            return put("extInfo", extInfo);
        }

        public Builder setNotifyUrl(String notifyUrl) {
            return put("notifyUrl", notifyUrl);
        }

        public Builder setOrderAmount(String orderAmount) {
            return put("orderAmount", orderAmount);
        }

        public Builder setProductDesc(String productDesc) {
            return put("productDesc", productDesc);
        }

        public Builder setProductName(String productName) {
            return put("productName", productName);
        }

        public Builder setBalance(String balance) {
            return put("balance", balance);
        }

        public Builder setVipLevel(String vipLevel) {
            return put("vipLevel", vipLevel);
        }

        public Builder setRoleLevel(String roleLevel) {
            return put("roleLevel", roleLevel);
        }

        public Builder setParty(String party) {
            return put("party", party);
        }

        public Builder setRoleId(String roleId) {
            return put("roleId", roleId);
        }

        public Builder setRoleName(String roleName) {
            return put("roleName", roleName);
        }

        public Builder setServerName(String serverName) {
            return put("serverName", serverName);
        }

        public Builder setVivoSignature(String vivoSignature) {
            return put("vivoSignature", vivoSignature);
        }

        public Builder setExtUid(String extUid) {
            return put("extUid", extUid);
        }

        public VivoPayInfo build() {
            return new VivoPayInfo(values);
        }
    }
}
