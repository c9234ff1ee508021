/*
 * Application subclass that sets up process-wide services before any screen opens. In order, it
 * stores the application context and screen size in static fields, points the Fresco image cache
 * at external storage, starts the Baidu map SDK, starts Umeng analytics and push, and logs device
 * details. Umeng custom push messages are parsed from JSON into a PushMessage and posted as system
 * notifications that open MainActivity. MultiDex is installed in attachBaseContext, before
 * onCreate runs. The statics are shared app-wide: context is filled in onCreate and set back to
 * null in onTerminate.
 */
package cn.cytadex.ddd.artery.consigner;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.component.activity.MainActivity;
import cn.cytadex.ddd.artery.consigner.eventbus.VehicleListEvent;
import cn.cytadex.ddd.artery.consigner.model.push.PushMessage;
import cn.cytadex.ddd.artery.consigner.util.AppUtil;
import cn.cytadex.ddd.artery.consigner.util.DeviceUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import cn.norvator.photo.FrescoImageLoader;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.io.File;

public class App extends Application {

    /**
     * 日志输出
     */
    public final static String TAG = App.class.getSimpleName();

    /**
     * Null until onCreate runs and again after onTerminate; getContext returns this same
     * reference.
     */
    public static Context context;

    /**
     * Both sizes come from ScreenUtil once in onCreate and are not refreshed afterwards, for
     * example on rotation.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static String noticeCodeSentTime;

    public static long mServerTimeOffset = 0;

    private PushAgent mPushAgent;

    public static VehicleListEvent mVehicleListEvent;
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        context = getApplicationContext();
        //获取屏幕像素比例
        float density = ScreenUtil.getDensity(context);
        //屏幕像素密度
        float densityDpi = ScreenUtil.getDensityDpi(context);
        //屏幕宽度
        screenWidth = ScreenUtil.getScreenWidth(context);
        //屏幕高度
        screenHeight = ScreenUtil.getScreenHeight(context);

        LogUtil.e(TAG, "density:" + density + " densityDpi:" + densityDpi + " width:" + screenWidth + " height:" + screenHeight);
        // The cache lives under the external storage root in ddd/consigner/image, subfolder
        // "picture"; File(parent, child) resolves the child path against the parent. The cap 1024
        // * 1024 * 1024 is 1,073,741,824 bytes, which is 1 GiB.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig
                .newBuilder(this)
                .setBaseDirectoryPath(
                        new File(Environment
                                .getExternalStorageDirectory()
                                .getAbsoluteFile()
                                , "/ddd/consigner/image/"))
                .setBaseDirectoryName("picture")
                .setMaxCacheSize(1024 * 1024 * 1024)
                .build();
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMainDiskCacheConfig(diskCacheConfig)
                .build();
        // Fresco has to be initialized before any Fresco image is loaded, so this runs before
        // FrescoImageLoader.init further down.
        Fresco.initialize(this, config);
        // The Baidu map SDK must be initialized with the application before any map view or map
        // service is used.
        SDKInitializer.initialize(this);

        float width2 = ScreenUtil.getScreenWidth(getApplicationContext());
        float height2 = ScreenUtil.getScreenHeight(getApplicationContext());
        LogUtil.e(TAG, "屏幕宽度:" + width2);
        LogUtil.e(TAG, "屏幕高度:" + height2);

        // initUmeng reads the static context, so it must run after context is assigned at the top
        // of onCreate.
        initUmeng();
        initUpush();

        FrescoImageLoader.init(this);


        LogUtil.e(TAG, "手机制造商：" + DeviceUtil.getProduct());
        LogUtil.e(TAG, "系统定制商：" + DeviceUtil.getBrand());
        LogUtil.e(TAG, "硬件制造商：" + DeviceUtil.getManufacturer());
        LogUtil.e(TAG, "硬件名称：" + DeviceUtil.getHardWare());
        LogUtil.e(TAG, "型号：" + DeviceUtil.getMode());

    }

    /**
     * Gives code without its own Context access to the application context; callers get null
     * before onCreate or after onTerminate.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        context = null;
    }

    /**
     * Selects the normal analytics scenario and turns on encryption for the data Umeng sends.
     */
    private void initUmeng() {
        /**设置统计场景类型*/
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // 启用加密服务
        MobclickAgent.enableEncrypt(true);
    }

    /**
     * Registers two callbacks on the PushAgent singleton: a message handler for custom
     * (pass-through) messages and a click handler for notifications with a custom action.
     */
    private void initUpush() {
        /** 友盟消息推送 */
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(true);
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             * */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // The Handler binds to the Looper of the thread that invoked the callback, and the
                // parsing and notification work are posted to it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        //自定义消息的展示统计
                        UTrack.getInstance(getApplicationContext()).trackMsgDisplay(msg);
                        String custom = msg.custom;// 自定义消息的内容
                        Gson gson = new Gson();
                        // msg.custom is parsed as JSON. If it is empty or not a PushMessage,
                        // pushMessage can be null, and the message is then only logged.
                        PushMessage pushMessage = gson.fromJson(custom, PushMessage.class);
                        LogUtil.e(TAG, "自定义消息内容:" + custom);
                        if (pushMessage == null) {
                            return;
                        }
                        LogUtil.e(TAG, "pushMessage:" + pushMessage.toString());
                        // Chooses a branch by whether AppUtil reports this package as running;
                        // either way a notification built from the parsed message is posted.
                        if (!AppUtil.isRunning(context, getPackageName())) {
                            // The id is the current time in whole seconds cast to int, e.g.
                            // 1,700,000,000,123 ms gives 1,700,000,000, which fits in an int. Two
                            // messages in the same second get the same id, so the second replaces
                            // the first.
                            int notificationId = (int) (System.currentTimeMillis() / 1000);
                            Log.e(TAG, "notificationId:" + notificationId);
                            NotificationCompat.Builder builderProgress = new NotificationCompat.Builder(context);
                            // The title comes from BizzType.PushType.getDesc with the message's
                            // bizz type and push type; the body text is the message's context
                            // field.
                            builderProgress.setContentTitle(BizzType.PushType.getDesc(pushMessage.getBizzType(), pushMessage.getPushtype()));
                            builderProgress.setContentText(pushMessage.getContext());
                            builderProgress.setSmallIcon(R.mipmap.ic_launcher);
                            builderProgress.setWhen(System.currentTimeMillis());
                            builderProgress.setDefaults(Notification.DEFAULT_LIGHTS);
                            Intent resultIntent = new Intent(context, MainActivity.class);
                            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification
                            // here share one PendingIntent, each opening MainActivity in a new
                            // task.
                            PendingIntent resultPendingIntent =
                                    PendingIntent.getActivity(
                                            context,
                                            0,
                                            resultIntent,
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                    );
                            builderProgress.setContentIntent(resultPendingIntent);
                            Notification notification = builderProgress.getNotification();
                            // This assignment replaces every flag the builder set with
                            // FLAG_AUTO_CANCEL alone, so tapping the notification removes it.
                            notification.flags = Notification.FLAG_AUTO_CANCEL;
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.notify(notificationId, notification);
                        } else {
                            LogUtil.e(TAG, "应用使用中, 不显示推送消息");
                            int notificationId = (int) (System.currentTimeMillis() / 1000);
                            Log.e(TAG, "notificationId:" + notificationId);
                            NotificationCompat.Builder builderProgress = new NotificationCompat.Builder(context);
                            builderProgress.setContentTitle(BizzType.PushType.getDesc(pushMessage.getBizzType(), pushMessage.getPushtype()));
                            builderProgress.setContentText(pushMessage.getContext());
                            builderProgress.setSmallIcon(R.mipmap.ic_launcher);
                            builderProgress.setWhen(System.currentTimeMillis());
                            builderProgress.setDefaults(Notification.DEFAULT_LIGHTS);
                            Intent resultIntent = new Intent(context, MainActivity.class);
                            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            PendingIntent resultPendingIntent =
                                    PendingIntent.getActivity(
                                            context,
                                            0,
                                            resultIntent,
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                    );
                            builderProgress.setContentIntent(resultPendingIntent);
                            Notification notification = builderProgress.getNotification();
                            notification.flags = Notification.FLAG_AUTO_CANCEL;
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.notify(notificationId, notification);
                        }

                    }
                });
            }

            /**
             * 自定义通知栏样式的回调方法
             * */
            @Override
            public Notification getNotification(final Context context, final UMessage msg) {
                // Keeps Umeng's default notification layout for ordinary notification messages.
                return super.getNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        /**
         * 自定义行为的回调处理
         * */
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            // For a notification whose click action is custom, the raw custom payload is shown as
            // a long toast.
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes in secondary dex files load during
        // startup.
        MultiDex.install(this);
    }

}
