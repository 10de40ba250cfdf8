/*
 * Application subclass that inherits Sugar ORM setup from SugarApp and adds nothing to onCreate.
 */
package dalvevex.medic.nemm;

import com.orm.SugarApp;

public class App extends SugarApp {



    @Override
    public void onCreate() {
        super.onCreate();
    }
}
