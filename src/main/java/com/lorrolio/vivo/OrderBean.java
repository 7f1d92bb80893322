/*
 * Holds one order for a vivo payment: order number, amount, product texts, notify URL and extra
 * info, plus a nested RoleInfoBean with the role info. Every value is a String, set once in a
 * constructor and only read back through getters afterwards. Nothing is checked, so null or empty
 * values pass through unchanged.
 */
package com.lorrolio.vivo;

/**
 * An order to pay for, with the role info that vivo's pay request carries.
 */
public class OrderBean {
    private final String cpOrderNumber;
    /**
     * May be empty: VivoSignUtils.getVivoSign drops entries with an empty value, so an empty extra
     * info adds nothing to the signed text.
     */
    private final String extInfo;
    private final String notifyUrl;
    /**
     * The amount is kept as the text given; in the signature test "100" goes into the signed
     * string unchanged as orderAmount=100.
     */
    private final String orderAmount;
    private final String productDesc;
    private final String productName;
    private final RoleInfoBean roleInfoBean;

    public OrderBean(String cpOrderNumber, String extInfo, String notifyUrl, String orderAmount,
                     String productDesc, String productName, RoleInfoBean roleInfoBean) {
        this.cpOrderNumber = cpOrderNumber;
        this.extInfo = extInfo;
        this.notifyUrl = notifyUrl;
        this.orderAmount = orderAmount;
        this.productDesc = productDesc;
        this.productName = productName;
        this.roleInfoBean = roleInfoBean;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public RoleInfoBean getRoleInfoBean() {
        return roleInfoBean;
    }

    /**
     * The role fields are stored as given, like the order fields. The signature test passes an
     * empty party, which the signature then leaves out.
     */
    public static class RoleInfoBean {
        private final String balance;
        private final String vip;
        private final String level;
        private final String party;
        private final String roleId;
        private final String roleName;
        private final String serverName;

        public RoleInfoBean(String balance, String vip, String level, String party, String roleId,
                            String roleName, String serverName) {
            this.balance = balance;
            this.vip = vip;
            this.level = level;
            this.party = party;
            this.roleId = roleId;
            this.roleName = roleName;
            this.serverName = serverName;
        }

        public String getBalance() {
            return balance;
        }

        public String getVip() {
            return vip;
        }

        public String getLevel() {
            return level;
        }

        public String getParty() {
            return party;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getServerName() {
            return serverName;
        }
    }
}
