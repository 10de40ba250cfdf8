/*
 * The SMS screen: each part of the report is paged, written to the sent box and sent.
 */
package dalvevex.medic.nemm;

import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSmsManager;

import dalvevex.medic.nemm.activities.SendSMSActivity;

import static dalvevex.medic.nemm.Screens.click;
import static dalvevex.medic.nemm.Screens.start;
import static dalvevex.medic.nemm.Screens.text;
import static dalvevex.medic.nemm.Screens.toast;
import static dalvevex.medic.nemm.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test opens the screen with a report, types a number, presses send and then checks what
 * SmsManager sent, what was inserted through the content resolver, the toast and whether the
 * screen closed.
 */
@RunWith(RobolectricTestRunner.class)
public class SendSMSActivityTest {

    /**
     * The report reaches the screen only as an intent extra under SMS_INTENT_KEY, the way another
     * screen would pass it.
     */
    private static SendSMSActivity open(String report) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendSMSActivity.class);
        intent.putExtra(SendSMSActivity.SMS_INTENT_KEY, report);
        return start(SendSMSActivity.class, intent);
    }

    @Test
    public void longReportIsSentInNumberedParts() {
        StringBuilder report = new StringBuilder();
        // The repeated phrase is 23 characters, so the report is 690 characters, far more than one
        // 160-character GSM-7 SMS, and must be split.
        for (int i = 0; i < 30; i++) report.append("Vomiting: Third degree ");
        SendSMSActivity screen = open(report.toString());
        assertEquals(report.toString(), text(screen, R.id.send_sms_full_report));
        type(screen, R.id.send_sms_phone_num, "09120000000");
        click(screen, R.id.send_sms_btn);

        // The expected split comes from the same SmsManager the screen uses, so it matches the
        // screen's parts whatever their count.
        ArrayList<String> parts = SmsManager.getDefault().divideMessage(report.toString());
        assertTrue(parts.size() > 1);
        ShadowSmsManager.TextSmsParams last = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("09120000000", last.getDestinationAddress());
        // Each sent part ends with a newline and an "i/n" pager; the last part's pager is "n/n",
        // for example "\n5/5" when there are five parts.
        String lastPart = parts.get(parts.size() - 1) + "\n" + parts.size() + "/" + parts.size();
        assertEquals(lastPart, last.getText());
        assertEquals("Message Sent", toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachPagedPartOfAPersianReportFitsOneSms() {
        StringBuilder report = new StringBuilder();
        // Persian letters force UCS-2 encoding, at 70 characters per SMS; the phrase is 17
        // characters, so the report's 204 characters need several parts.
        for (int i = 0; i < 12; i++) report.append("استفراغ: درجه سه ");
        SendSMSActivity screen = open(report.toString());
        type(screen, R.id.send_sms_phone_num, "0912");
        click(screen, R.id.send_sms_btn);

        // One insert per part, in sending order, so the index i gives each part's expected pager.
        List<ShadowContentResolver.InsertStatement> parts = shadowOf(screen.getContentResolver()).getInsertStatements();
        assertTrue(parts.size() > 1);
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            String body = parts.get(i).getContentValues().getAsString("body");
            String pager = "\n" + (i + 1) + "/" + parts.size();
            assertTrue(body, body.endsWith(pager));
            // calculateLength's first value is the number of SMS the text needs; a value of 1
            // shows that adding the pager does not push a part into a second message.
            assertEquals(body, 1, SmsMessage.calculateLength(body, false)[0]);
            // Removing the pagers and joining the parts must give back the report exactly, so no
            // character is lost or repeated at a split.
            joined.append(body, 0, body.length() - pager.length());
        }
        assertEquals(report.toString(), joined.toString());
    }

    @Test
    public void eachPartIsWrittenToTheSentBox() {
        // A short report stays in one part, so its pager is "1/1".
        SendSMSActivity screen = open("short report");
        type(screen, R.id.send_sms_phone_num, "0912");
        click(screen, R.id.send_sms_btn);

        assertEquals(1, shadowOf(screen.getContentResolver()).getInsertStatements().size());
        assertEquals(Telephony.Sms.Sent.CONTENT_URI, shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals("short report\n1/1", shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("body"));
    }

    @Test
    public void emptyNumberIsRefused() {
        SendSMSActivity screen = open("report");
        // With the phone number left empty, the screen shows a toast, writes nothing and stays
        // open.
        click(screen, R.id.send_sms_btn);
        assertEquals("Please type correct phone number", toast());
        assertTrue(shadowOf(screen.getContentResolver()).getInsertStatements().isEmpty());
        assertFalse(screen.isFinishing());
    }
}
