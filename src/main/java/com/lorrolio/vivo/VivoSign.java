/*
 * Builds a signed payment request for the vivo pay SDK from an order and its role details.
 * getSignature puts the app ID, order fields and role fields into a map and lets VivoSignUtils
 * sign it with the secret key. createPayInfo copies the same values into a VivoPayInfo builder and
 * attaches that signature and the caller's openId. If a field is added to one method, it must be
 * added to the other too, or the signed values will not match the values sent.
 */
package com.lorrolio.vivo;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;

public class VivoSign {
    //AppID
    private static final String VIVO_APP_ID = "YOUR_VIVO_APP_ID";

    /**
     * The secret key is passed only to VivoSignUtils and is never placed in the param map.
     */
    private static final String APP_SECRET_KEY = "YOUR_APP_SECRET_KEY";

    /**
     * 按照vivo要求的参数，生产签名算法
     */
    public static String getSignature(OrderBean orderBean) {
        // The keys are the parameter names the signature is computed over; a HashMap keeps no
        // order, so any required ordering is left to VivoSignUtils.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appId", VIVO_APP_ID);
        paramsMap.put("cpOrderNumber", orderBean.getCpOrderNumber());
        paramsMap.put("extInfo", orderBean.getExtInfo());
        paramsMap.put("notifyUrl", orderBean.getNotifyUrl());
        paramsMap.put("orderAmount", orderBean.getOrderAmount());
        paramsMap.put("productDesc", orderBean.getProductDesc());
        paramsMap.put("productName", orderBean.getProductName());

        // getRoleInfoBean() is called for each role field, so an order without role info throws a
        // NullPointerException here.
        paramsMap.put("balance", orderBean.getRoleInfoBean().getBalance());
        paramsMap.put("vip", orderBean.getRoleInfoBean().getVip());
        paramsMap.put("level", orderBean.getRoleInfoBean().getLevel());
        paramsMap.put("party", orderBean.getRoleInfoBean().getParty());
        paramsMap.put("roleId", orderBean.getRoleInfoBean().getRoleId());
        paramsMap.put("roleName", orderBean.getRoleInfoBean().getRoleName());
        paramsMap.put("serverName", orderBean.getRoleInfoBean().getServerName());

        return VivoSignUtils.getVivoSign(paramsMap, APP_SECRET_KEY);
    }

    public static VivoPayInfo createPayInfo(String openId, OrderBean orderBean) {
        // openId is set as extUid but is not among the signed fields.
        String signature = getSignature(orderBean);
        return new VivoPayInfo.Builder()
                .setAppId(VIVO_APP_ID)
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setBalance(orderBean.getRoleInfoBean().getBalance())
                .setVipLevel(orderBean.getRoleInfoBean().getVip())
                .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
                .setParty(orderBean.getRoleInfoBean().getParty())
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                .setServerName(orderBean.getRoleInfoBean().getServerName())
                .setVivoSignature(signature)
                .setExtUid(openId)
                .build();
    }
}
