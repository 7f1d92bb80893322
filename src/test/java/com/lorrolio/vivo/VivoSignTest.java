package com.lorrolio.vivo;

import static org.junit.Assert.assertEquals;

import com.vivo.unionsdk.open.VivoPayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VivoSignTest {
    /**
     * The signature is md5sum of "appId=YOUR_VIVO_APP_ID&balance=10&cpOrderNumber=order1&level=5
     * &notifyUrl=https://example.com/notify&orderAmount=100&productDesc=100个食物&productName=食物
     * &roleId=role1&roleName=小鼠&serverName=s1&vip=1&" followed by md5sum of "YOUR_APP_SECRET_KEY":
     * the empty extInfo and party are left out and the keys are sorted.
     */
    @Test
    public void payInfoCarriesTheOrderAndItsSignature() {
        OrderBean order = new OrderBean("order1", "", "https://example.com/notify", "100", "100个食物", "食物",
                new OrderBean.RoleInfoBean("10", "1", "5", "", "role1", "小鼠", "s1"));

        VivoPayInfo payInfo = VivoSign.createPayInfo("open1", order);

        assertEquals("1596f7977989f4702f63e4d4c861488d", payInfo.values.get("vivoSignature"));
        assertEquals("order1", payInfo.values.get("cpOrderNo"));
        assertEquals("小鼠", payInfo.values.get("roleName"));
        assertEquals("open1", payInfo.values.get("extUid"));
    }
}
