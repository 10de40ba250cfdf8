/*
 * Shows report text from the launching intent in an editable field. On a button press it splits
 * that text into SMS parts, records each part in the device's SMS store and sends it to the typed
 * number, each part leaving room for its n/m pager. onCreate throws without the string extra and
 * registers a receiver for SMS_SENT broadcasts, which finish, or onDestroy without finish,
 * unregisters. A successful send finishes the activity, while a failure leaves it open with the
 * error shown.
 */
package dalvevex.medic.nemm.activities;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.annotation.Nullable;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import dalvevex.medic.nemm.R;

public class SendSMSActivity extends BaseActivity {

    /**
     * Intent extra key the launcher must fill with the report text; onCreate throws without it.
     */
    public static final String SMS_INTENT_KEY = "smsText";
    public static final String SMS_ARRAY_INTENT_KEY = "smsTextArray";

    @BindView(R.id.send_sms_phone_num)
    EditText phoneNum;
    @BindView(R.id.send_sms_full_report)
    EditText fullReport;

    private String smsContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_via_sms);

        ButterKnife.bind(this);

        registerReceiver(smsBroadcastReceiver, new IntentFilter("SMS_SENT"));

        // throw exception if expected key is absent
        if (getIntent().getExtras() == null || getIntent().getExtras().getString(SMS_INTENT_KEY) == null) {
            throw new IllegalStateException("This activity need string extra with " + SMS_INTENT_KEY + " key !");
        }
        smsContent = getIntent().getExtras().getString(SMS_INTENT_KEY);

        // setup text
        fullReport.setText(smsContent);
    }

    BroadcastReceiver smsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent in) {
            switch (getResultCode()) {
                default:
                    return;
            }
        }
    };

    @OnClick(R.id.send_sms_btn)
    public void sendSms() {
        // Rejects only an empty number or a single space; any other text, even several spaces,
        // goes to sendSMS as typed. The message is whatever the editable report field now holds,
        // not the original extra.
        if (phoneNum.getText().toString() == null ||
                phoneNum.getText().toString().equals("") ||
                phoneNum.getText().toString().equals(" ")) {
            Toast.makeText(this, "Please type correct phone number", Toast.LENGTH_SHORT).show();
        } else {
            sendSMS(phoneNum.getText().toString(), fullReport.getText().toString());
        }
    }

    public void sendSMS(String phoneNo, String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();

            ArrayList<String> msgArray = smsManager.divideMessage(msg);
            // The pager takes room in each part, so the message is divided again, each part cut back
            // until it fits one SMS with the widest pager, for as long as the count of parts grows.
            for (int count = 0; count != msgArray.size(); ) {
                count = msgArray.size();
                String pager = "\n" + count + "/" + count;
                msgArray = new ArrayList<>();
                String rest = msg;
                do {
                    String part = smsManager.divideMessage(rest).get(0);
                    while (smsManager.divideMessage(part + pager).size() > 1)
                        part = part.substring(0, part.length() - 1);
                    msgArray.add(part);
                    rest = rest.substring(part.length());
                } while (!rest.isEmpty());
            }

            // Example: a report split into three parts sends each part's text followed by a
            // newline and 1/3, 2/3, 3/3. Each part is recorded before it is sent.
            for (int i = 0; i < msgArray.size(); i++) {
                // add pager after each message part
                msgArray.set(i, msgArray.get(i) + "\n" + (i + 1) + "/" + msgArray.size());

                // write sms to db
                showSmsInNativeApp(phoneNo, msgArray.get(i));

                // send sms
                smsManager.sendTextMessage(phoneNo, null, msgArray.get(i), null, null);
            }

            Toast.makeText(getApplicationContext(), "Message Sent",
                    Toast.LENGTH_LONG).show();

            finish();
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), String.valueOf(ex.getMessage()),
                    Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }

    public void showSmsInNativeApp(String phoneNumber, String body) {
        try {
            ContentValues values = new ContentValues();
            values.put("address", phoneNumber); // phone number to send
            values.put("date", System.currentTimeMillis() + ""); // date is system time
            values.put("read", "0"); // 0 marks it as unread
            values.put("type", "2"); // 2 means sent message
            values.put("body", body);
            // From KitKat on, the provider's sent-box URI is used; earlier releases insert into
            // the raw sms URI, where type 2 marks the row as sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getContentResolver().insert(Telephony.Sms.Sent.CONTENT_URI, values);
            } else getContentResolver().insert(Uri.parse("content://sms/"), values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Undoes the registration made in onCreate when the activity ends through finish,
        // including after a successful send.
        unregisterReceiver(smsBroadcastReceiver);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Destroyed without finish, as on rotation, the screen releases its receiver here.
        if (!isFinishing()) unregisterReceiver(smsBroadcastReceiver);
        super.onDestroy();
    }
}
