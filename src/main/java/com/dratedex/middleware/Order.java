/*
 * Plain data holder describing one purchase passed to IMiddleware.pay: product details, price and
 * exchange ratio, the channel user and game role, plus an order id, signature, callback address
 * and pass-through extension. Money and coin values are kept as strings, so no numeric parsing or
 * validation happens here, and any format rules belong to whatever consumes the order. roleLevel
 * is the only int field and is 0 when unset. Every other field stays null until its setter is
 * called.
 */
package com.dratedex.middleware;

public class Order {

    private String productId;//商品id
    private String productName;//商品名称
    private String productDesc;//商品描述
    private String money;//商品价格
    /**
     * ratio and coinNum are independent strings. Nothing here derives the coin count from money
     * times ratio, so callers must keep the three values consistent themselves.
     */
    private String ratio;//游戏币兑换比例
    private String coinNum;//兑换的游戏币数量
    private String uid;//用户在渠道中的id
    /**
     * The field name is capitalised, but its accessors are still getGameName and setGameName.
     */
    private String GameName;//游戏名称
    private String roleId;//游戏角色ID
    private String roleName;//游戏角色名称
    private int roleLevel;//游戏角色等级
    private String orderID;//订单id
    /**
     * Stored exactly as given, because this class neither computes nor checks any signature.
     */
    private String sign;//签名
    private String notify_url;//回调地址
    private String extension;//透传信息

    public String getCoinNum() {
        return coinNum;
    }

    public String getExtension() {
        return extension;
    }

    public String getGameName() {
        return GameName;
    }

    public String getMoney() {
        return money;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRatio() {
        return ratio;
    }

    public String getRoleId() {
        return roleId;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return uid;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints every field, including sign and extension. A field that was never set appears as
        // the text null, and an unset roleLevel appears as 0.
        return "Order{" +
                "productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", money='" + money + '\'' +
                ", ratio='" + ratio + '\'' +
                ", coinNum='" + coinNum + '\'' +
                ", uid='" + uid + '\'' +
                ", GameName='" + GameName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel=" + roleLevel +
                ", orderID='" + orderID + '\'' +
                ", sign='" + sign + '\'' +
                ", notify_url='" + notify_url + '\'' +
                ", extension='" + extension + '\'' +
                '}';
    }
}
