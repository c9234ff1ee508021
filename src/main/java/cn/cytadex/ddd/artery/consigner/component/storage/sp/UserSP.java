/*
 * Keeps the signed-in user's fields as separate strings in their own preference file. The user
 * phone key works as the presence marker, so getUser returns null until an account has been saved,
 * and clear signs the user out of local storage.
 */
package cn.cytadex.ddd.artery.consigner.component.storage.sp;

import android.text.TextUtils;

import cn.cytadex.ddd.artery.consigner.model.net.user.User;

public class UserSP extends BaseSP {

    private static final String TAG = UserSP.class.getSimpleName();

    private static final String ID = "id";

    private static final String NAME = "name";

    private static final String USER_PHONE = "userPhone";

    private static final String ORDER_TYPE = "orderType";

    private static final String STATUS = "status";

    /**
     * user must not be null, because its getters are called directly; the account is stored under
     * the phone key, the status under STATUS and the order picture type under ORDER_TYPE.
     */
    public static void setUser(User user) {
        setContent(TAG, ID, user.getId());
        setContent(TAG, NAME, user.getName());
        setContent(TAG, USER_PHONE, user.getUserAccount());
        setContent(TAG, STATUS, user.getUserStatus());
        setContent(TAG, ORDER_TYPE, user.getOrderPicType());
    }

    /**
     * Returns null when no phone is stored, for example after clear or when the saved account was
     * empty.
     */
    public static User getUser() {
        String userPhone = getContent(TAG, USER_PHONE);
        User user = null;
        if (!TextUtils.isEmpty(userPhone)) {
            user = new User();
            user.setId(getContent(TAG, ID));
            user.setName(getContent(TAG, NAME));
            user.setUserAccount(getContent(TAG, USER_PHONE));
            user.setUserStatus(getContent(TAG, STATUS));
            user.setOrderPicType(getContent(TAG, ORDER_TYPE));
        }
        return user;
    }

    public static void setName(String name) {
        setContent(TAG, NAME, name);
    }

    public static String getName() {
        return getContent(TAG, NAME);
    }

    public static void setUserPhone(String userPhone) {
        setContent(TAG, USER_PHONE, userPhone);
    }

    public static String getUserPhone() {
        return getContent(TAG, USER_PHONE);
    }

    public static void setId(String userId) {
        setContent(TAG, ID, userId);
    }

    public static String getId() {
        return getContent(TAG, ID);
    }

    /**
     * Writes the same key that setUser fills from the order picture type, so the two overwrite
     * each other.
     */
    public static void setOrderType(String orderType) {
        setContent(TAG, ORDER_TYPE, orderType);
    }

    public static String getOrderType() {
        return getContent(TAG, ORDER_TYPE);
    }

    public static void clear() {
        clear(TAG);
    }
}
