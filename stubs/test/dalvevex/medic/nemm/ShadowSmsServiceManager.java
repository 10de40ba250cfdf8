/*
 * Robolectric shadow of android.os.ServiceManager: a stand-in for the device's SMS service
 * ("isms"), which SDK 35's SmsManager asks for before it divides or sends a message. It has a
 * single SIM, subscription 1, and answers every other call with nothing; sending itself is
 * recorded by Robolectric. Every other service is Robolectric's own.
 */
package dalvevex.medic.nemm;

import android.os.Binder;
import android.os.IBinder;
import android.os.ServiceManager;

import com.android.internal.telephony.ISms;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowSmsServiceManager extends ShadowServiceManager {

    @Implementation
    protected static IBinder getService(String name) {
        if (!name.equals("isms")) return ShadowServiceManager.getService(name);
        Binder binder = new Binder();
        ISms sms = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[] {ISms.class},
                (proxy, method, args) -> method.getName().equals("asBinder") ? binder
                        : method.getReturnType() == int.class ? 1
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        binder.attachInterface(sms, ISms.class.getName());
        return binder;
    }
}
