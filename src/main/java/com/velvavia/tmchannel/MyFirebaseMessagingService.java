/*
 * Receives Firebase Cloud Messaging pushes and the registration token. onMessageReceived passes
 * messages with a data map to handleData and notification-only messages to handleNotification.
 * handleData decodes the JSON in "message" into text, a numeric flag and optional order and table
 * fields. It then picks the screen the notification opens, shows and sounds it through
 * NotificationUtils, broadcasts the details as a local "MyData" intent and posts a toast through
 * one of three Handlers. Flag 14 marks a waiter call, which is also kept in FastItemsMenuLoad and
 * broadcast on its own. Flags 11 and 12 only stop the sound. onNewToken stores the token under
 * "firebase_token", where the channel login's token refresh reads it.
 */
package com.velvavia.tmchannel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velvavia.tmbillmpos.common.FastItemsMenuLoad;
import com.velvavia.tmbillmpos.model.OpenWaiterCall;
import com.velvavia.tmbillmpos.view.activities.ChooseActivity;
import com.velvavia.tmbillmpos.view.activities.DineInActivity;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmchannel.utils.NotificationUtils;
import com.velvavia.tmchannel.utils.NotificationVO;
import com.velvavia.tmdigital.DigitalOrderActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgingService";
    /**
     * Keys of the data map read in handleData; the value under "message" is itself expected to be
     * a JSON string.
     */
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String BODY = "body";
    private static final String IMAGE = "image";
    private static final String ACTION = "action";
    private static final String DATA = "data";
    private static final String ACTION_DESTINATION = "action_destination";
    private static final String EMPTY = "";
    /**
     * Assigned in onCreate, which runs before the service receives messages; handleData sends
     * every "MyData" intent through it.
     */
    private LocalBroadcastManager broadcaster;

    Context context;
    SoundManager soundManager;

    /**
     * The Handlers are built with the no-argument constructor while the service is constructed, so
     * they post to that thread's looper. handleData uses them to show its toasts there instead of
     * on the thread that delivers messages. They are picked by flag at the end of handleData.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(getApplicationContext(), "You got new Digital Order");
            mdToast.show();
        }
    };

    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(getApplicationContext(), "You got new Online Order");
            mdToast.show();
        }
    };

    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The text is read under the empty-string key, which is the key handleData writes.
            // "Waiter Call..,," is shown when that key is missing or holds null, for example when
            // no "message" field was sent.
            Bundle data = msg.getData();
            String message = data.getString("", "Waiter Call..,,");
            MDToast mdToast = MDToast.makeText(getApplicationContext(), message);
            mdToast.show();
        }
    };

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onCreate() {
        // These are set here, not at declaration, because the application context is only
        // available once the service has been created.
        broadcaster = LocalBroadcastManager.getInstance(this);
        soundManager = SoundManager.getInstance(getApplicationContext());
        context = getApplicationContext();
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        System.out.println("inside onMessageReceived");

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        Log.d(TAG, "mymsg1: " + remoteMessage.getData());
        Map<String, String> data = null;
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            data = remoteMessage.getData();
            handleData(data);
        } else if (remoteMessage.getNotification() != null) {
            // Check if message contains a notification payload.
            Log.d(TAG,
                    "Message Notification Body: " + remoteMessage.getNotification().getBody());
            handleNotification(remoteMessage.getNotification(), data);
        } else {
            Intent i = new Intent();
            Bundle extras = i.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object o = extras.get(key);

                }
                String title = extras.getString(TITLE);

                Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
                System.out.println("Message Notification Body: ");
                String message = extras.getString(BODY);
                if (message != null && message.length() > 0) {
                    Log.d(TAG,
                            "Message Notification Body: " + remoteMessage.getNotification().getBody());
                    System.out.println("Message Notification Body: ");
                }
            }

        }

    }

    /**
     * With a null data map, the body itself must be JSON holding "flag" and "msg". Flag "6" is
     * dropped silently. A non-numeric flag fails in parseInt and is caught, so no notification is
     * shown. A null body is logged and the notification is ignored.
     */
    private void handleNotification(RemoteMessage.Notification RemoteMsgNotification, Map<String, String> data) {

        String message = RemoteMsgNotification.getBody();


        if (data != null) {

            String message1 = data.get(MESSAGE);
            String title = RemoteMsgNotification.getTitle();


            NotificationVO notificationVO = new NotificationVO();
            notificationVO.setTitle(title);
            notificationVO.setMessage(message);


            System.out.println("inside handleNotification --> " + data.toString());
            // If "message" is missing or is not JSON with an integer "flag", flag1 stays 0 and a
            // notification is still shown.
            int flag1 = 0;
            try {

                JSONObject json = new JSONObject(message1);
                flag1 = json.getInt("flag");

            } catch (Exception e) {
                System.out.println("JSON Exception");
                e.printStackTrace();
            }
            Intent resultIntent;
            if (flag1 == 100) {
                resultIntent = new Intent(getApplicationContext(), DigitalOrderActivity.class);

            } else {
                resultIntent = new Intent(getApplicationContext(), DigitalOrderActivity.class);

            }
            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(
                    getApplicationContext(), flag1);

            notificationUtils.displayNotification(notificationVO, resultIntent);
            notificationUtils.playNotificationSound(this);

        } else {
            message = RemoteMsgNotification.getBody();
            if (message != null) {
                try {

                    JSONObject json = new JSONObject(message);
                    // getString also accepts a numeric flag. For a body {"flag":3,"msg":"Hi"},
                    // flag1 becomes "3", which is parsed back to 3 for NotificationUtils below.
                    String flag1 = json.getString("flag");

                    if (flag1.equalsIgnoreCase("6"))
                        return;

                    String msg = json.getString("msg");

                    System.out.println("inside handleNotification --> " + message + "flag11 " + flag1);


                    String title = RemoteMsgNotification.getTitle();

                    NotificationVO notificationVO = new NotificationVO();
                    notificationVO.setTitle(title);
                    notificationVO.setMessage(msg);

                    // Notifications without a data map open ChooseActivity. Data messages open
                    // DigitalOrderActivity or DineInActivity instead.
                    Intent resultIntent = new Intent(getApplicationContext(), ChooseActivity.class);
                    // play notification sound
                    NotificationUtils notificationUtils = new NotificationUtils(
                            getApplicationContext(), Integer.parseInt(flag1));

                    notificationUtils.displayNotification(notificationVO, resultIntent);
                    notificationUtils.playNotificationSound(this);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Log.d(TAG, "Notification without body: " + RemoteMsgNotification.getTitle());
            }
        }
    }

    /**
     * Everything after the parse runs even when it fails. Fields are read in order, so a failure
     * after "msg" leaves message already replaced. A failure before it leaves the raw "message"
     * value or null. A failed flag read leaves flag 0, which opens DigitalOrderActivity and shows
     * the online-order toast.
     */
    private void handleData(Map<String, String> data) {
        System.out.println("inside handleData  " + data);
        String title = data.get(TITLE);
        String message = data.get(MESSAGE);
        String iconUrl = data.get(IMAGE);
        String action = data.get(ACTION);
        String orderData = null;
        int flag = 0;
        String table_id = "", store_id = "", table_name = "";
        try {
            // Example: {"msg":"Table
            // call","flag":14,"table_id":"7","table_name":"T7","store_id":"2"} gives flag 14 with
            // all three table fields set. orderData stays null, because isNull is true for a
            // missing key as well as for a JSON null.
            JSONObject json = new JSONObject(message);
            message = json.getString("msg");
            flag = json.getInt("flag");


            if (!json.isNull("order"))
                orderData = json.getString("order");

            if (!json.isNull("table_id"))
                table_id = json.getString("table_id");

            if (!json.isNull("table_name"))
                table_name = json.getString("table_name");

            if (!json.isNull("store_id"))
                store_id = json.getString("store_id");

        } catch (Exception e) {
            System.out.println("JSON Exception");
            e.printStackTrace();
        }


        NotificationVO notificationVO = new NotificationVO();
        notificationVO.setTitle(title);
        notificationVO.setMessage(message);
        notificationVO.setIconUrl(iconUrl);
        notificationVO.setAction(action);
        notificationVO.setActionDestination("noe");

        Intent resultIntent;


        System.out.println("digi - flag-------->" + String.valueOf(flag));
        OpenWaiterCall openWaiterCall;
        if (flag == 100) {
            System.out.println("call digital order");

            resultIntent = new Intent(getApplicationContext(), DigitalOrderActivity.class);
        } else if (flag == 14) {
            // A waiter call builds an OpenWaiterCall with the title as its request code and keeps
            // it through FastItemsMenuLoad.setWaiterCall. It is broadcast here, ahead of the
            // general broadcast below. "MyData" receivers therefore get two intents for one call:
            // the first carries the object under "msg", the second a String.
            resultIntent = new Intent(getApplicationContext(), DineInActivity.class);

            openWaiterCall = new OpenWaiterCall();
            openWaiterCall.setFlag(flag);
            openWaiterCall.setMsg(message);
            openWaiterCall.setStore_id(store_id);
            openWaiterCall.setRequest_code(title);
            openWaiterCall.setTable_id(table_id);
            openWaiterCall.setTable_name(table_name);

            FastItemsMenuLoad.setWaiterCall(openWaiterCall);

            Intent intent = new Intent("MyData");
            intent.putExtra("msg", openWaiterCall);
            broadcaster.sendBroadcast(intent);


        } else {
            System.out.println("call tmchannel order");
            resultIntent = new Intent(getApplicationContext(), DigitalOrderActivity.class);

        }

        // play notification sound
        NotificationUtils notificationUtils = new NotificationUtils(
                getApplicationContext(), flag);

        if (flag == 11 || flag == 12) {
            // these flags only silence the running alert
            notificationUtils.stopSound();
            // Returning here also skips the "MyData" broadcast and the toast below.
            return;
        } else {
            // Payment-received messages are broadcast but get no notification or sound. If no
            // "message" field was sent, message is null here and no notification is shown
            // either.
            if (message != null && !message.contains("Order Payment Received")) {
                notificationUtils.displayNotification(notificationVO, resultIntent);
                notificationUtils.playNotificationSound(this);
            }
        }

        // Every flag except 11 and 12 reaches this broadcast, including payment-received messages
        // that showed no notification. flag is sent as text, so 14 arrives as "14". A missing
        // title passes through String.valueOf and arrives as the text "null" rather than as null.
        Intent intent = new Intent("MyData");
        intent.putExtra("msg", message);
        intent.putExtra("orderData", orderData);
        intent.putExtra("iconUrl", iconUrl);
        intent.putExtra("flag", String.valueOf(flag));
        intent.putExtra("title", String.valueOf(title));

        broadcaster.sendBroadcast(intent);

        // Flag 100 gives the digital-order toast and 14 the waiter-call toast carrying the
        // message. Any other flag, including 0 after a failed parse, gives the online-order toast.
        if (flag == 100) {
            mHandler.sendEmptyMessage(0);
        } else if (flag == 14) {
            Message msg = new Message();
            Bundle data1 = new Bundle();
            // Stored under the empty-string key that mHandler2 reads back.
            data1.putString("", message);

            msg.setData(data1);
            msg.setTarget(mHandler2);
            mHandler2.sendMessage(msg);
        } else
            mHandler1.sendEmptyMessage(0);


    }
    @Override
    public void onSendError(String msgId, Exception exception) {
        // Only logs the failed upstream message id and error text; nothing is retried.
        Log.d(TAG, "Refreshed onSendError:************************* " + msgId + "  --");
        System.out.println("Error " + exception.getMessage());

    }


    @Override
    public void onMessageSent(String msgId) {
        Log.d(TAG, "Refreshed onMessageSent:************************* " + msgId + "  --");
    }

    /**
     * Called when the FCM registration token is created or updated; stores it for later use.
     */
    @Override
    public void onNewToken(String token) {

        // SharedPref1 is initialised here because this callback can run without any activity
        // having initialised it first.
        SharedPref1.init(getApplicationContext());
        SharedPref1.write("firebase_token", token);

        Log.d(TAG, "Refreshed token:************************* " + token);
    }

}
