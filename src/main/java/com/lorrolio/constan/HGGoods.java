package com.lorrolio.constan;

/**
 * 商品信息
 */
public class HGGoods {
}
