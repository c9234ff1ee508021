/*
 * Saves a draft order as separate string keys in its own preference file and rebuilds an Order
 * from them. The total price key acts as the presence marker: getOrder returns null unless a
 * non-empty price was saved. Each field is committed with its own write, so setOrder performs one
 * disk write per field.
 */
package cn.cytadex.ddd.artery.consigner.component.storage.sp;

import android.text.TextUtils;

import cn.cytadex.ddd.artery.consigner.model.net.order.Order;

public class OrderSP extends BaseSP {

    private static final String TAG = OrderSP.class.getSimpleName();

    /**
     * The key strings are the names stored on disk; renaming one makes values saved under the old
     * name unreachable.
     */
    private static final String BANKCODE = "bankCode";

    private static final String BANKNAME = "bankName";

    private static final String BANKCARD = "bankCard";

    private static final String CARDHOLDER = "cardholder";

    private static final String MESSAGE = "message";

    private static final String TOTALPRICE = "totalPrice";

    private static final String DRIVERPLATENUMBER = "driverPlateNumber";

    private static final String DRIVERPHONE = "driverPhone";

    private static final String DRIVERNAME = "driverName";

    private static final String VEHICLEID = "vehicleId";

    private static final String GOODSUNIT = "goodsUnit";

    private static final String GOODSNUMBER = "goodsNumber";

    private static final String GOODSNAME = "goodsName";

    private static final String RECEIVERPHONE = "receiverPhone";

    private static final String RECEIVERNAME = "receiverName";

    private static final String SENDERPHONE = "senderPhone";

    private static final String SENDERNAME = "senderName";

    private static final String VEHICLELENGTHNAME = "vehicleLengthName";

    private static final String VEHICLELENGTHID = "vehicleLengthId";

    private static final String VEHICLETYPENAME = "vehicleTypeName";

    private static final String VEHICLETYPEID = "vehicleTypeId";

    private static final String MILEAGE = "mileage";

    private static final String USETIME = "useTime";

    /**
     * Holds the source coordinates: setOrder writes getSrcLonLat here, and getOrder reads it back
     * into setSrcLonLat.
     */
    private static final String SRCADDRESSID = "srcAddressId";

    private static final String SRCADDRESS = "srcAddress";

    /**
     * Holds the source detail address, read and written as the order's delivery address.
     */
    private static final String SRC_DETAIL_ADDRESS = "SRC_DETAIL_ADDRESS";

    private static final String DESTADDRESSID = "destAddressId";

    private static final String DESTADDRESS = "destAddress";

    /**
     * Holds the destination detail address, read and written as the order's receiving address.
     */
    private static final String DEST_DETAIL_ADDRESS = "DEST_DETAIL_ADDRESS";

    private static final String GOODSTYPENAME = "goodsTypeName";

    private static final String GOODSTYPEID = "goodsTypeId";


    /**
     * Returns null when no price is stored, for example after clearOrder or when the saved order
     * had an empty price; other fields may be empty strings, never null.
     */
    public static Order getOrder() {
        String price = getContent(TAG, TOTALPRICE);
        Order order = null;
        if (!TextUtils.isEmpty(price)) {
            order = new Order();
            // Every other field is read back under the same key setOrder writes it to, so the
            // order survives a round trip except that null fields come back as empty strings.
            order.setSrcLonLat(getContent(TAG, SRCADDRESSID));
            order.setSrcAddress(getContent(TAG, SRCADDRESS));
            order.setDeliveryAddress(getContent(TAG, SRC_DETAIL_ADDRESS));
            order.setTotalMileage(getContent(TAG, MILEAGE));
            order.setDestLonLat(getContent(TAG, DESTADDRESSID));
            order.setDestAddress(getContent(TAG, DESTADDRESS));
            order.setReceivingAddress(getContent(TAG, DEST_DETAIL_ADDRESS));
            order.setVehicleTypeId(getContent(TAG, VEHICLETYPEID));
            order.setVehicleTypeName(getContent(TAG, VEHICLETYPENAME));
            order.setVehicleLengthId(getContent(TAG, VEHICLELENGTHID));
            order.setVehicleLength(getContent(TAG, VEHICLELENGTHNAME));
            order.setSenderName(getContent(TAG, SENDERNAME));
            order.setSenderPhone(getContent(TAG, SENDERPHONE));
            order.setReceiverName(getContent(TAG, RECEIVERNAME));
            order.setReceiverPhone(getContent(TAG, RECEIVERPHONE));
            order.setGoodsName(getContent(TAG, GOODSNAME));
            order.setGoodsNumber(getContent(TAG, GOODSNUMBER));
            order.setGoodsUnit(getContent(TAG, GOODSUNIT));
            order.setVehicleId(getContent(TAG, VEHICLEID));
            order.setDriverName(getContent(TAG, DRIVERNAME));
            order.setDriverPhone(getContent(TAG, DRIVERPHONE));
            // The plate number is stored under the driver plate number key.
            order.setPlateNumber(getContent(TAG, DRIVERPLATENUMBER));
            order.setTotalPrice(price);
            order.setMessage(getContent(TAG, MESSAGE));
            order.setCardholder(getContent(TAG, CARDHOLDER));
            order.setBankCard(getContent(TAG, BANKCARD));
            order.setBankName(getContent(TAG, BANKNAME));
            order.setBankCode(getContent(TAG, BANKCODE));
            order.setGoodsTypeName(getContent(TAG, GOODSTYPENAME));
            order.setGoodsTypeId(getContent(TAG, GOODSTYPEID));
        }
        return order;
    }

    /**
     * A null order leaves the store unchanged. Because setContent turns null into "", saving an
     * order whose total price is null makes a later getOrder return null.
     */
    public static void setOrder(Order order) {
        if (order != null) {
            setContent(TAG, SRCADDRESSID, order.getSrcLonLat());
            setContent(TAG, SRCADDRESS, order.getSrcAddress());
            setContent(TAG, SRC_DETAIL_ADDRESS, order.getDeliveryAddress());
            setContent(TAG, MILEAGE, order.getTotalMileage());
            setContent(TAG, DESTADDRESSID, order.getDestLonLat());
            setContent(TAG, DESTADDRESS, order.getDestAddress());
            setContent(TAG, DEST_DETAIL_ADDRESS, order.getReceivingAddress());
            setContent(TAG, VEHICLETYPEID, order.getVehicleTypeId());
            setContent(TAG, VEHICLETYPENAME, order.getVehicleTypeName());
            setContent(TAG, VEHICLELENGTHID, order.getVehicleLengthId());
            setContent(TAG, VEHICLELENGTHNAME, order.getVehicleLength());
            setContent(TAG, SENDERNAME, order.getSenderName());
            setContent(TAG, SENDERPHONE, order.getSenderPhone());
            setContent(TAG, RECEIVERNAME, order.getReceiverName());
            setContent(TAG, RECEIVERPHONE, order.getReceiverPhone());
            setContent(TAG, GOODSNAME, order.getGoodsName());
            setContent(TAG, GOODSNUMBER, order.getGoodsNumber());
            setContent(TAG, GOODSUNIT, order.getGoodsUnit());
            setContent(TAG, VEHICLEID, order.getVehicleId());
            setContent(TAG, DRIVERNAME, order.getDriverName());
            setContent(TAG, DRIVERPHONE, order.getDriverPhone());
            setContent(TAG, DRIVERPLATENUMBER, order.getPlateNumber());
            // The price written here is the marker that getOrder checks first.
            setContent(TAG, TOTALPRICE, order.getTotalPrice());
            setContent(TAG, MESSAGE, order.getMessage());
            setContent(TAG, CARDHOLDER, order.getCardholder());
            setContent(TAG, BANKCARD, order.getBankCard());
            setContent(TAG, BANKNAME, order.getBankName());
            setContent(TAG, BANKCODE, order.getBankCode());
            setContent(TAG, GOODSTYPENAME, order.getGoodsTypeName());
            setContent(TAG, GOODSTYPEID, order.getGoodsTypeId());
        }
    }

    /**
     * Removes every key in this preference file, so getOrder returns null afterwards.
     */
    public static void clearOrder() {
        clear(TAG);
    }
}
